/*
 * Hosts a fragment that logs in with a username and password passed in by the caller. actionStart
 * puts both strings into the Intent, handleIntent reads them back into fields, and getFragment
 * passes those fields on as fragment arguments. The toolbar gets a custom back icon and a second
 * right icon that opens the customer-service link.
 */
package com.gardetec.ytb.ui.user.vip.result.login

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class VipResultLoginActivity : ToolbarActivity() {

    var userName = ""
    var pwd = ""

    /**
     * This reads userName and pwd, so handleIntent must fill them first. Otherwise the fragment
     * gets empty strings.
     */
    override fun getFragment(): BaseFragment {
        return VipResultLoginFragment.getInstance(userName, pwd)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra becomes an empty string, so these fields never hold null.
        userName = intent.getStringExtra(RESULT_USER_NAME) ?: ""
        pwd = intent.getStringExtra(RESULT_PWD) ?: ""
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.vip_center))
        // The default back button is hidden and replaced by the left icon. onLeftIvClick handles
        // its click.
        showBackBtn(false)

        showLeftIv(true)
        setColorTitle(R.color.white)
        setLeftIvIcon(R.drawable.white_back)
        setToolbarBackGroundColor(R.color.bg_orange3)

        showRight2Iv(true)
        setRight2IvIcon(R.drawable.white_contacts)
    }

    override fun onLeftIvClick(view: View) {
        super.onLeftIvClick(view)
        onBackPressed()
    }

    override fun onRight2IvClick(view: View) {
        super.onRight2IvClick(view)
        GetLinkAddressUtils.getLinkAddress(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getContentViewId(): Int {
        return R.layout.vip_result_login_activity
    }

    companion object {

        /**
         * These key strings are the same as the fragment's argument keys, but each class declares
         * its own copy.
         */
        private const val RESULT_PWD = "result_pwd"

        private const val RESULT_USER_NAME = "result_user_name"

        fun actionStart(context: Context, userName: String, pwd: String) {
            val intent = Intent(context, VipResultLoginActivity::class.java)
            intent.putExtra(RESULT_USER_NAME, userName)
            intent.putExtra(RESULT_PWD, pwd)
            context.startActivity(intent)
        }
    }
}

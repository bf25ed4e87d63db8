/*
 * Hosts the VIP payment result screen: actionStart passes the success flag as an intent extra,
 * handleIntent copies it into isSuccess, and getFragment hands that flag to VipResultFragment. The
 * toolbar's second right icon opens the customer service link.
 */
package com.gardetec.ytb.ui.user.vip.result

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class VipResultActivity : ToolbarActivity() {

    /**
     * Stays false unless handleIntent finds the extra, so a launch without actionStart shows the
     * failure result.
     */
    private var isSuccess = false

    companion object {

        private const val PAY_SUCCESS = "pay_success"

        /**
         * Use this entry point so the flag is stored under the key that handleIntent reads.
         */
        fun actionStart(context: Context, success: Boolean) {
            val intent = Intent(context, VipResultActivity::class.java).apply {
                putExtra(PAY_SUCCESS, success)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.vip_result_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return  VipResultFragment.getInstance(isSuccess)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        isSuccess = intent.getBooleanExtra(PAY_SUCCESS, false)
    }

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.open_result))

        showRight2Iv(true)
    }

    override fun onRight2IvClick(view: View) {
        super.onRight2IvClick(view)
        GetLinkAddressUtils.getLinkAddress(this, ProtocolCode.CUSTOMER_SERVICE)
    }

}

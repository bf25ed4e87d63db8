/*
 * Shows the VIP center screen. It reads an ask id from the launching intent and passes it to the
 * VipFragment it supplies. It also sets the toolbar title and opens the customer service link from
 * the second right icon. handleIntent must run before getFragment, or the fragment receives the
 * empty initial value.
 */
package com.gardetec.ytb.ui.user.vip

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class VipActivity : ToolbarActivity() {

    /**
     * Starts empty and is filled by handleIntent. getFragment reads it, so the fragment gets
     * whatever value it holds at that moment.
     */
    var askId = ""

    override fun getContentViewId(): Int = R.layout.vip_activity
    override fun getFragmentContentId(): Int = R.id.contentFrame
    override fun getFragment(): BaseFragment = VipFragment.getInstance(askId)

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra becomes "0", the same value actionStart uses when the caller omits
        // askId.
        askId = intent.getStringExtra(ASK_ID) ?: "0"
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.vip_center))
        showRight2Iv(true)
    }

    override fun onRight2IvClick(view: View) {
        super.onRight2IvClick(view)
        GetLinkAddressUtils.getLinkAddress(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    companion object {
        private const val ASK_ID = "ask_id"
        /**
         * The ask id is the only data passed to the screen. It travels as a string extra under
         * ASK_ID.
         */
        fun actionStart(
            context: Context,
            askId: String = "0",
        ) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(ASK_ID, askId)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the withdrawal screen as a toolbar activity that places WithdrawMoneyFragment into the
 * contentFrame container of its own layout. It sets the screen title and shows a second right-side
 * toolbar icon, which opens the customer service link when tapped.
 */
package com.gardetec.ytb.ui.user.money.withdraw

import android.content.Context
import android.content.Intent
import android.view.View

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class WithdrawMoneyActivity : ToolbarActivity() {

    companion object {
        /**
         * Starts the screen with a plain Intent that carries no extras, so callers pass nothing
         * but a context.
         */
        fun actionStart(context: Context){
            context.startActivity(Intent(context,WithdrawMoneyActivity::class.java))
        }
    }
    override fun getFragment(): BaseFragment {
        return WithdrawMoneyFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.withdraw))
        showRight2Iv(true)
    }

    override fun onRight2IvClick(view: View) {
        super.onRight2IvClick(view)
        // Opens the link stored under the customer service protocol code, using this activity as
        // the context.
        GetLinkAddressUtils.getLinkAddress(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun getContentViewId(): Int {
        return R.layout.withdraw_money_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

}

/*
 * Opens the withdrawal history screen. actionStart launches it, and its overrides give the toolbar
 * base class a WithdrawHistoryFragment, the activity layout and the contentFrame container id,
 * then set the title.
 */
package com.gardetec.ytb.ui.user.money.withdraw.history

import android.content.Context
import android.content.Intent

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class WithdrawHistoryActivity : ToolbarActivity() {

    companion object {

        /**
         * The intent carries no extras, so this screen takes no arguments.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
        }
    }

    override fun getFragment(): BaseFragment {
        return WithdrawHistoryFragment.getInstance()
    }

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.withdraw_money_history))
    }

    override fun getContentViewId(): Int {
        return R.layout.withdraw_history_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }


}

/*
 * Shows the coin withdrawal screen by placing a CoinWithdrawalFragment into contentFrame of the
 * shared universal layout under a fixed toolbar title. start launches it with no extras, so the
 * fragment is created without arguments.
 */
package com.gardetec.ytb.ui.coin.withdrawal

import android.content.Context
import android.content.Intent
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.coin.withdrawal.CoinWithdrawalFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

class CoinWithdrawalActivity : ToolbarActivity() {
    override fun createPresenter(): BasePresenter {
        return CoinWithdrawalFragment.newInstance()
    }

    override fun initViews() {
        super.initViews()
        title = "奖学金提现"
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getFrameId(): Int {
        return R.id.contentFrame
    }

    companion object {
        /**
         * The caller's context is used directly and no intent flags are added.
         */
        fun start(context: Context) {
            Intent(context, CoinWithdrawalActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}

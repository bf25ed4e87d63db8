/*
 * Hosts the recharge-history screen in the shared universal layout. handleIntent reads the total
 * recharge amount from the launching intent, and createPresenter hands that amount to a
 * RechargeHistoryFragment shown in contentFrame. Clicking the toolbar's title view opens
 * ConsumeHistoryActivity. createPresenter reads total, so handleIntent has to run before it, or
 * the fragment receives an empty string.
 */
package com.gardetec.ytb.ui.coin.recharge

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.coin.recharge.RechargeHistoryFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.ui.coin.consume.ConsumeHistoryActivity

class RechargeHistoryActivity : ToolbarActivity() {

    /**
     * This is an empty string until handleIntent runs. After that it holds the amount from the
     * intent, or "--" when the extra is absent.
     */
    private var total = ""

    override fun onTitleViewClick(view: TextView) {
        super.onTitleViewClick(view)
        ConsumeHistoryActivity.start(this)
    }

    override fun createPresenter(): BasePresenter {
        return RechargeHistoryFragment.newInstance(total)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        total = intent.getStringExtra(EXTRA_TOTAL_RECHARGE) ?: "--"
    }

    override fun initViews() {
        super.initViews()
        title = "充值记录"
        setRightTextVisible(true)
        setRightText("消费记录")
    }


    companion object {
        private const val EXTRA_TOTAL_RECHARGE = "total_recharge"

        fun start(context: Context, total: String) {
            Intent(context, RechargeHistoryActivity::class.java).apply {
                putExtra(EXTRA_TOTAL_RECHARGE, total)
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getFrameId(): Int {
        return R.id.contentFrame
    }
}

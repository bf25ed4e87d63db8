/*
 * Shows coin income and spending history as three pages (all, income, outgo) in a ViewPager2, each
 * with a tab and an indicator view. The launch intent can choose the first page. Tab clicks and
 * swipes both change the page, and only the page-change callback updates tab selection and
 * indicators. No presenter is created here, because page content comes from HistoryPagerAdapter.
 */
package com.gardetec.ytb.ui.coin.inout

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import kotlinx.android.synthetic.main.activity_incom_and_outgo.*
import lib.ytb.app.base.presenter.BasePresenter
import lib.ytb.app.ui.cache.CacheManager
import lib.ytb.app.ui.coin.inout.adapter.HistoryPagerAdapter

/**
 * 收支记录
 */
class CoinHistoryActivity : ToolbarActivity() {

    /**
     * Page to open on: 0 all, 1 income, 2 outgo. It stays 0 when the extra is absent.
     */
    private var startIndex = 0

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        startIndex = intent.getIntExtra(INDEX_KEY, 0)
    }

    /**
     * Clicks on other views reach only super. Tab highlighting is left to the page callback.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.allTab -> inOutVp.setCurrentItem(0)
            R.id.incomTab -> inOutVp.setCurrentItem(1)
            R.id.outgoTab -> inOutVp.setCurrentItem(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so CacheManager is cleared as this screen is torn down.
        CacheManager.clear()
    }

    override fun createPresenter(): BasePresenter? = null

    override fun setupViews() {
        super.setupViews()
        setTitle(getString(R.string.incom_and_outgo))
        // The callback is registered before the adapter and setCurrentItem, so the jump to
        // startIndex also passes through it and highlights the matching tab. Indicators use
        // INVISIBLE so they keep their space.
        inOutVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                allTab.isSelected = position == 0
                allView.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                incomTab.isSelected = position == 1
                findViewById<View>(R.id.incomView).visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                outgoTab.isSelected = position == 2
                outgoView.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
            }
        })
        inOutVp.apply {
            adapter = HistoryPagerAdapter(this@CoinHistoryActivity)
            setCurrentItem(startIndex)
        }
        allTab.setOnClickListener(this)
        incomTab.setOnClickListener(this)
        outgoTab.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_incom_and_outgo
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object Launcher {

        private const val INDEX_KEY = "index"

        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, CoinHistoryActivity::class.java)
            intent.putExtra(INDEX_KEY, index)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the bursary income and outgo records as three pages in a ViewPager2 with a tab row above
 * it. The start index from the intent picks the first page shown. A page change callback keeps the
 * tabs in sync whichever way the page changes, and tab clicks drive the pager through onClick.
 * There is no presenter; the pages come only from InOutPagerAdapter. The shared CacheManager is
 * cleared when the screen is destroyed.
 */
package com.gardetec.ytb.ui.bursary.inout

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.presenter.BasePresenter
import app.ui.bursary.inout.adapter.InOutPagerAdapter
import app.ui.cache.CacheManager

class BursaryDetailActivity : ToolbarActivity() {

    /**
     * Page to open first, 0 to 2, matching the order all, income, outgo.
     */
    private var index = 0

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        index = intent.getIntExtra(EXTRA_INDEX, 0)
    }

    /**
     * Tabs map to fixed pages 0, 1 and 2; clicks on other views get only the superclass handling.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.allTab -> {
                findViewById<ViewPager2>(R.id.inOutVp).setCurrentItem(0)
            }
            R.id.incomTab -> {
                findViewById<ViewPager2>(R.id.inOutVp).setCurrentItem(1)
            }
            R.id.outgoTab -> {
                findViewById<ViewPager2>(R.id.inOutVp).setCurrentItem(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any CacheManager contents are dropped each time this screen is destroyed, after the base
        // teardown runs.
        CacheManager.clear()
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.incom_and_outgo))
        val inOutVp: ViewPager2 = findViewById(R.id.inOutVp)
        // Highlight the tab and indicator that belong to the selected page
        inOutVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.allTab).isSelected = position == 0
                findViewById<View>(R.id.allView).visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                findViewById<TextView>(R.id.incomTab).isSelected = position == 1
                findViewById<View>(R.id.incomView).visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                findViewById<TextView>(R.id.outgoTab).isSelected = position == 2
                findViewById<View>(R.id.outgoView).visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
            }
        })
        inOutVp.adapter = InOutPagerAdapter(this)
        // For example, start(context, 2) opens on page 2, which selects outgoTab and shows only
        // outgoView.
        inOutVp.setCurrentItem(index)

        val allTab: TextView = findViewById(R.id.allTab)
        val incomTab: TextView = findViewById(R.id.incomTab)
        val outgoTab: TextView = findViewById(R.id.outgoTab)

        allTab.setOnClickListener(this)
        incomTab.setOnClickListener(this)
        outgoTab.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_incom_and_outgo
    }

    /**
     * Returns null because this screen builds its content from the pager adapter rather than a
     * presenter.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_INDEX = "index"

        /**
         * Defaults index to 0, the all-records page.
         */
        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, BursaryDetailActivity::class.java)
            intent.putExtra(EXTRA_INDEX, index)
            context.startActivity(intent)
        }
    }
}

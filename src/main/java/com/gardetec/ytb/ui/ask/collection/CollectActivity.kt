/*
 * Shows saved items in three tabs backed by a ViewPager2 whose pages come from
 * CollectPagerAdapter, with the question list on page 0, exams on page 1 and courses on page 2.
 * Tab clicks, the page-change callback and the right-hand "clear" menu all use this same index
 * mapping, so changing the page order means updating all three places. The fragment references are
 * taken from the adapter once setupViews has attached it. The page callback reads them to colour
 * the clear menu, and the menu click calls clearCollection on the fragment of the visible page.
 */
package com.gardetec.ytb.ui.ask.collection

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter
import com.gardetec.ytb.ui.ask.collection.adapter.CollectPagerAdapter
import com.gardetec.ytb.ui.common.CacheManager
import kotlinx.android.synthetic.main.ask_collection_activity.*

class CollectActivity : ToolbarActivity() {
    companion object{
        private const val INDEX_KEY = "index"
        /**
         * With the default index 0 the screen opens on the question page, not the course tab that
         * appears first in the click handler.
         */
        fun start(context: Context,index: Int = 0) {
            val intent = Intent(context, CollectActivity::class.java)
            intent.putExtra(INDEX_KEY,index)
            context.startActivity(intent)
        }
    }

    private lateinit var courseCollectFragment: CourseCollectFragment
    private lateinit var askCollectFragment: AskCollectFragment
    private lateinit var examCollectFragment: ExamCollectFragment
    // Page to open first. It is read from the Intent in parseIntent and applied in setupViews
    // after the adapter is attached, because setting currentItem before then would not select a
    // page.
    private var currentIndex = 0

    override fun getLayoutId(): Int = R.layout.ask_collection_activity

    override fun createPresenter(): BasePresenter? = null

    override fun getContainerId(): Int = R.id.contentFrame

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        currentIndex = intent.getIntExtra(INDEX_KEY,0)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id){
            // The tab order on screen does not follow the page order: courseTab maps to page 2 and
            // questionTab to page 0.
            R.id.courseTab -> collectVp.currentItem = 2
            R.id.questionTab -> collectVp.currentItem = 0
            R.id.examTab -> collectVp.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached exam info is cleared every time this screen is destroyed, whichever tab was open.
        CacheManager.instance.clearCacheExamInfo()
    }

    override fun setupViews() {
        super.setupViews()
        setTitle(getString(R.string.collection_history))
        showRightMenu(true)
        setRightMenuText(getString(R.string.clear))
        setRightMenuTextColor(R.color.text_unable_click)
        // The callback is registered before the adapter is attached and before the fragment fields
        // are assigned. That is why each branch checks isInitialized first; an early call leaves
        // the menu in its grey default.
        collectVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                courseTab.isSelected = position == 2
                // INVISIBLE rather than GONE keeps each tab's indicator holding its space, so the
                // tab row does not shift when the selection changes.
                courseView.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
                questionTab.isSelected = position == 0
                questionView.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                examTab.isSelected = position == 1
                examView.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                val colorId = R.color.text_unable_click
                // The clear menu is only highlighted when the current page has collected items
                when(position){
                    2 -> if (this@CollectActivity::courseCollectFragment.isInitialized){
                        setRightMenuTextColor(if (courseCollectFragment.collectList().isNotEmpty()) R.color.main else colorId)
                    }
                    0 -> if (this@CollectActivity::askCollectFragment.isInitialized){
                        setRightMenuTextColor(if (askCollectFragment.collectList().isNotEmpty()) R.color.main else colorId)
                    }
                    1 -> if (this@CollectActivity::examCollectFragment.isInitialized){
                        setRightMenuTextColor(if (examCollectFragment.collectList().isNotEmpty()) R.color.main else colorId)
                    }
                }
            }
        })
        val adapter = CollectPagerAdapter(this)
        collectVp.adapter = adapter
        collectVp.currentItem = currentIndex
        // Swiping is turned off, so pages change only through the tab clicks in onClick.
        collectVp.isUserInputEnabled = false
        // The casts assume CollectPagerAdapter puts these exact fragment types at indexes 2, 0 and
        // 1; a different order would throw ClassCastException here.
        courseCollectFragment = adapter.getFragment(2) as CourseCollectFragment
        askCollectFragment = adapter.getFragment(0) as AskCollectFragment
        examCollectFragment = adapter.getFragment(1) as ExamCollectFragment

        courseTab.setOnClickListener(this)
        questionTab.setOnClickListener(this)
        examTab.setOnClickListener(this)
    }

    override fun onRightMenuClick(tv: TextView) {
        super.onRightMenuClick(tv)
        // Only the fragment on the visible page is cleared; an index outside 0–2 does nothing.
        if (collectVp.currentItem == 2){
            courseCollectFragment.clearCollection()
        }else if (collectVp.currentItem == 0){
            askCollectFragment.clearCollection()
        }else if (collectVp.currentItem == 1){
            examCollectFragment.clearCollection()
        }
    }
}

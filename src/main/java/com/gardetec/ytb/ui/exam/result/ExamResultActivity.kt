/*
 * Shows a finished exam's report. The result and paper beans and the exam type are read from the
 * launch intent and drive the title, the score line and the visibility of the tab bar. Two
 * fragments come from CacheManager: index 0 fills the report container and index 1 fills the
 * analysis container. Both are added at once, and tab clicks switch between them by toggling
 * visibility instead of replacing them. CacheManager is cleared when the activity is destroyed.
 */
package com.gardetec.ytb.ui.exam.result

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter
import com.gardetec.ytb.data.bean.exam.ExamPaperBean
import com.gardetec.ytb.data.bean.exam.ExamResultBean
import com.gardetec.ytb.ui.cache.CacheManager
import com.gardetec.ytb.ui.exam.test.ExamTestEnum
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.weight.view.WordImgTextView

class ExamResultActivity : ToolbarActivity() {

    companion object {

        private const val EXTRA_RESULT_BEAN = "exam_result_bean"
        private const val EXTRA_PAPER_BEAN = "exam_paper_bean"
        private const val EXTRA_EXAM_TYPE = "exam_type"


        /**
         * This shared stateless listener does nothing. It is attached to the scroll view in
         * initViews.
         */
        object EmptyScrollListener : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

            }
        }

        /**
         * The exam type defaults to PRACTICE, so readIntentExtras always finds an enum under
         * EXTRA_EXAM_TYPE for launches made through this method.
         */
        fun start(
            context: Context,
            examResultBean: ExamResultBean?,
            examPaperBean: ExamPaperBean?,
            examTest: ExamTestEnum = ExamTestEnum.PRACTICE
        ) {
            val intent = Intent(context, ExamResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_BEAN, examResultBean)
            intent.putExtra(EXTRA_PAPER_BEAN, examPaperBean)
            intent.putExtra(EXTRA_EXAM_TYPE, examTest)
            context.startActivity(intent)
        }
    }

    private var resultBean: ExamResultBean? = null
    private var paperBean: ExamPaperBean? = null
    private lateinit var examType: ExamTestEnum

    /**
     * Both beans may come back null. The exam type is cast to a non-null enum, so an intent that
     * lacks that extra throws here.
     */
    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        resultBean = intent.getParcelableExtra(EXTRA_RESULT_BEAN)
        paperBean = intent.getParcelableExtra(EXTRA_PAPER_BEAN)
        examType = intent.getSerializableExtra(EXTRA_EXAM_TYPE) as ExamTestEnum
    }

    override fun getLayoutId(): Int {
        return R.layout.exam_result_activity
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Each tab exists twice, once in the tab bar and once at the top, and both copies of a tab
     * share one branch. Each branch updates all four views, so the two copies stay in sync.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.analyseTv, R.id.analyseTopTv -> {
                // The analysis tab opens only if at least one item has an itemtype other than 3.
                // return@forEach only moves on to the next item, and once the flag is set it stays
                // true. For example, types [3, 3] give the toast and [3, 1] show the analysis. A
                // null paperBean or a null stlist also gives the toast.
                var hasObjectiveItem = false
                paperBean?.stlist?.forEach {
                    if (it.itemtype != 3) {
                        hasObjectiveItem = true
                        return@forEach
                    }
                }
                if (hasObjectiveItem) {
                    findViewById<TextView>(R.id.reportTv).isSelected = false
                    findViewById<TextView>(R.id.reportTopTv).isSelected = false
                    findViewById<TextView>(R.id.analyseTv).isSelected = true
                    findViewById<TextView>(R.id.analyseTopTv).isSelected = true

                    findViewById<FrameLayout>(R.id.reportFragment).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.analyseFragment).visibility = View.VISIBLE

                } else {
                    ToastUtils.show("暂不支持主观题分析")
                }
            }
            R.id.reportTv, R.id.reportTopTv -> {
                findViewById<TextView>(R.id.reportTv).isSelected = true
                findViewById<TextView>(R.id.reportTopTv).isSelected = true
                findViewById<TextView>(R.id.analyseTv).isSelected = false
                findViewById<TextView>(R.id.analyseTopTv).isSelected = false

                findViewById<FrameLayout>(R.id.reportFragment).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.analyseFragment).visibility = View.GONE

            }
            else -> {

            }
        }
    }

    /**
     * Returns 0 because the fragments go into their own containers in initViews.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    /**
     * Clearing here pairs with the two CacheManager.getFragment calls made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheManager.clear()
    }

    /**
     * Uses the fields that readIntentExtras fills, so it depends on examType having been set.
     */
    override fun initViews() {
        super.initViews()
        setTitle("测试报告")
        findViewById<TextView>(R.id.titleTv).text = paperBean?.title
        resultBean?.let {
            // The completed count is shown in orange over the total. For example, yizuo 7 and
            // allCount 10 display "7/10" with the 7 highlighted. With no result bean, the view
            // keeps its layout text.
            findViewById<WordImgTextView>(R.id.numTv).setImgText(
                this,
                "<font color='#ff9400'>${it.yizuo}</font>" + "/" + "${it.allCount}" + "  完成其他练习考试更进一步"
            )
        }

        // Only practice runs show the report and analysis tab bar. Other exam types see the report
        // container only.
        findViewById<LinearLayout>(R.id.tabLl).visibility =
            if (examType == ExamTestEnum.PRACTICE) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.reportTv).setOnClickListener(this)
        findViewById<TextView>(R.id.reportTopTv).setOnClickListener(this)
        findViewById<TextView>(R.id.analyseTv).setOnClickListener(this)
        findViewById<TextView>(R.id.analyseTopTv).setOnClickListener(this)

        findViewById<NestedScrollView>(R.id.scroll).setOnScrollChangeListener(EmptyScrollListener)

        //添加FRAGMENT
        val reportCacheFragment = CacheManager.getFragment(
            0,
            resultBean,
            paperBean,
            examType
        )
        val analyseCacheFragment = CacheManager.getFragment(
            1,
            resultBean,
            paperBean,
            examType
        )
        // A single transaction adds both fragments, so switching tabs in onClick needs no further
        // fragment work.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.reportFragment, reportCacheFragment)
        transaction.add(R.id.analyseFragment, analyseCacheFragment)
        transaction.commit()

        // The report tab starts out selected, which matches the state set by onClick's report
        // branch.
        findViewById<TextView>(R.id.reportTv).isSelected = true
        findViewById<TextView>(R.id.reportTopTv).isSelected = true

    }

}

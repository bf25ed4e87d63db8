/*
 * Shows a paper's questions one per page in a ViewPager2 so the user can answer, tag, collect,
 * report and submit them, or only review them when the mode is SEE_ANSWER. start() fills in
 * defaults on each question, passes the paper and flags as extras and resets the shared exam
 * timer, and readIntentExtras reads them back into the fields that initData and every handler
 * depend on. Click handlers and page callbacks all work on the question at the shared position
 * field. Observers on ExamTestViewModel update icons after collect calls and chain submit, then
 * result fetch, then a merge into the paper, then the result screen. A background thread advances
 * the on-screen elapsed-time counter once a second unless paused.
 */
package com.gardetec.ytb.ui.exam.test

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseNativeActivity
import com.gardetec.ytb.base.presenter.BasePresenter
import com.gardetec.ytb.data.bean.MessageEvent
import com.gardetec.ytb.data.bean.exam.ExamPaperBean
import com.gardetec.ytb.data.bean.exam.ExamResultBean
import com.gardetec.ytb.data.bean.exam.ExamSubmitBean
import com.gardetec.ytb.data.bean.exam.PaperListItem
import com.gardetec.ytb.ui.exam.correction.CorrectionAddExamActivity
import com.gardetec.ytb.ui.exam.result.ExamResultActivity
import com.gardetec.ytb.ui.exam.test.adapter.ExamTestAdapter
import com.gardetec.ytb.utils.ExamTimeUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.widget.dialog.AlertDialogHelper
import com.gardetec.ytb.widget.dialog.AnswerCardDialog
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.concurrent.thread

/**
 * 刷题页面
 */
class ExamTestActivity : BaseNativeActivity(), View.OnClickListener {

    /**
     * These keys pair the extras written in start() with the reads in readIntentExtras, so a key
     * changed in one place must change in the other.
     */
    companion object {
        private const val EXTRA_SHOW_CARD_DIALOG = "show_card_dialog_on_see_answer"
        private const val EXTRA_SHOW_BOTTOM = "show_bottom_on_see_answer"
        private const val EXTRA_EXAM_TYPE = "exam_type"
        private const val EXTRA_PAPER_POSITION = "paper_position"
        private const val EXTRA_PAPER_DETAIL = "paper_detail"

        /**
         * The passed bean is changed in place before it is put into the intent, so the caller's
         * question objects also receive the defaults below.
         */
        fun start(
            context: Context,
            bean: ExamPaperBean,
            position: Int = 0,
            examTest: ExamTestEnum = ExamTestEnum.PRACTICE,
            showCardDialog: Boolean = false,
            showBottomView: Boolean = true
        ) {
            // A null tag becomes false, so the tag toggle and the icon checks later see a definite
            // value.
            bean.stlist.forEach { item ->
                if (item.isTag == null) {
                    item.isTag = false
                }
            }
            // Answer slots are built only when myAnswerList is null, and existing lists are left
            // as they are. There is one slot per option, and an options value of 0 is raised to 1
            // so at least one slot exists. Saved answers fill the slots by position, for example
            // options 4 and myAnswer "a,c" give ["A", "C", "", ""].
            bean.stlist.forEach { item ->
                if (item.myAnswerList == null) {
                    item.myAnswerList = ArrayList()
                    if (item.options == 0) {
                        item.options = 1
                    }
                    for (i in 0 until item.options) {
                        item.myAnswerList?.add("")
                    }
                    if (item.options > 0) {
                        item.myAnswer?.split(",")?.forEachIndexed { index, s ->
                            item.myAnswerList?.set(index, s.uppercase(Locale.ROOT))
                        }
                    }
                }
            }
            val intent = Intent(context, ExamTestActivity::class.java)
            intent.putExtra(EXTRA_PAPER_DETAIL, bean)
            intent.putExtra(EXTRA_PAPER_POSITION, position)
            intent.putExtra(EXTRA_EXAM_TYPE, examTest)
            intent.putExtra(EXTRA_SHOW_CARD_DIALOG, showCardDialog)
            intent.putExtra(EXTRA_SHOW_BOTTOM, showBottomView)
            context.startActivity(intent)
            // The start time and the paused duration live in ExamTimeUtils, not in this activity.
            // The visible counter in initData counts its own seconds and does not read them.
            ExamTimeUtils.setStartTime(System.currentTimeMillis())
            ExamTimeUtils.setPausedDuration(0L)
        }
    }

    private val viewModel: ExamTestViewModel by viewModels()
    private var paperDetail: ExamPaperBean? = null
    private lateinit var examType: ExamTestEnum
    private var showCardDialog = false
    /**
     * Index of the current question, set by onPageSelected and read by every click handler and
     * observer that touches stlist.
     */
    private var position = 0
    private lateinit var pagerAdapter: ExamTestAdapter
    /**
     * Written on the UI thread and polled by the timer thread, so the counter stops while this is
     * true.
     */
    private var pause = false
    private var elapsedSeconds = 0
    /**
     * Set to false when submitting from the back dialog, so the result observer closes the page
     * without opening the result screen.
     */
    private var needGoResult = true
    private var showBottom = true
    /**
     * Created on first use by showAnswerCard and then reused for the rest of the activity's life.
     */
    private var dialog: AnswerCardDialog? = null

    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        paperDetail = intent.getParcelableExtra(EXTRA_PAPER_DETAIL)
        position = intent.getIntExtra(EXTRA_PAPER_POSITION, 0)
        // The cast with as throws if the extra is missing; start() always supplies it.
        examType = intent.getSerializableExtra(EXTRA_EXAM_TYPE) as ExamTestEnum
        showCardDialog = intent.getBooleanExtra(EXTRA_SHOW_CARD_DIALOG, false)
        showBottom = intent.getBooleanExtra(EXTRA_SHOW_BOTTOM, true)
    }

    /**
     * Outside review mode, back opens a choice instead of leaving. "提交并退出" submits, and the page
     * then closes in the resultData observer. "退出" leaves without submitting. The event at the end
     * is posted as soon as back is handled, whether or not the dialog is shown and before any
     * choice is made.
     */
    override fun onBackPressed() {
        if (examType != ExamTestEnum.SEE_ANSWER) {
            AlertDialogHelper.Builder(this)
                .title("提示")
                .message("尚未提交试卷，退出将无法在记录中查看该试卷。")
                .positiveText("提交并退出")
                .positiveAction {
                    // This must be set before the submit so that the later result callback sees
                    // it.
                    needGoResult = false
                    paperDetail?.let { paperDetail ->
                        when (examType) {
                            ExamTestEnum.PRACTICE -> {
                                viewModel.submitPractice(paperDetail)
                            }
                            ExamTestEnum.LORE_PRACTICE -> {
                                viewModel.submitLorePractice(paperDetail)
                            }
                            ExamTestEnum.DAY_PRACTICE -> {
                                viewModel.submitDayPractice(paperDetail)
                            }
                            else -> {}
                        }
                    }
                }
                .negativeText("退出")
                .negativeAction {
                    // super here is the activity's own default back handling, reached from inside
                    // the dialog lambda.
                    super.onBackPressed()
                }
                .cancelOnTouchOutside(true)
                .build()
                .show()
        } else {
            super.onBackPressed()
        }
        EventBus.getDefault().post(MessageEvent("test_see_answer_to_result", paperDetail))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backIv -> {
                onBackPressed()
            }
            // Pausing records when the pause began and stops the counter. On continue, the pause
            // length is added to the stored paused duration. For example, a stored duration of
            // 5000 ms, a pause at 10000 and a resume at 13000 give 8000 ms.
            R.id.timeTv -> {
                ExamTimeUtils.setPauseStartTime(System.currentTimeMillis())
                pause = true
                val timeText = findViewById<TextView>(R.id.timeTv)
                AlertDialogHelper.Builder(this)
                    .title("暂停")
                    .message("已用时：${timeText.text}")
                    .messageColor(ContextCompat.getColor(this, R.color.main))
                    .cancelable(false)
                    .gravity(Gravity.CENTER)
                    .positiveText("继续做题")
                    .positiveAction {
                        ExamTimeUtils.setPausedDuration(ExamTimeUtils.getPausedDuration() + System.currentTimeMillis() - ExamTimeUtils.getPauseStartTime())
                        pause = false
                    }
                    .build().show()
            }
            // The current collect_status chooses the call. The status and icon change only later,
            // in the collectData or cancelCollectData observers.
            R.id.collectIv,
            R.id.collectTv -> {
                paperDetail?.let { paperDetail ->
                    if (paperDetail.stlist[position].collect_status == "1") {
                        viewModel.cancelCollect(paperDetail.stlist[position].stid.toString())
                    } else {
                        viewModel.collect(paperDetail.stlist[position].stid.toString())
                    }
                }
            }
            R.id.cardTv -> {
                showAnswerCard()
            }
            // Toggles the tag of the current question, treating null as untagged, and swaps the
            // icon to match.
            R.id.tagLl -> {
                paperDetail?.let { paper ->
                    paper.stlist[position].apply {
                        val tag = isTag ?: false
                        isTag = !tag
                    }
                    findViewById<ImageView>(R.id.tagIv).setImageResource(if (paper.stlist[position].isTag == true) {
                        R.drawable.zt_zt_biaoji1
                    } else {
                        R.drawable.zt_zt_biaoji
                    })
                }
            }
            // Passes the current question with the paper's cid and sid as strings.
            R.id.correctionTv -> {
                paperDetail?.let { paper ->
                    CorrectionAddExamActivity.start(this, paper.stlist[position], paper.cid.toString(), paper.sid.toString())
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        showTitleBar(false)
        setToolbarBackground(R.color.main)
        // When no paper arrived, finish() is requested and the let blocks below skip their work.
        paperDetail ?: finish()

        paperDetail?.let { paperDetail ->
            if (examType == ExamTestEnum.SEE_ANSWER || paperDetail.stlist[position].isSeeAnswer == true) {
                findViewById<TextView>(R.id.timeTv).visibility = View.GONE
                findViewById<LinearLayout>(R.id.tagLl).visibility = View.GONE
                findViewById<TextView>(R.id.cardTv).visibility = if (showCardDialog) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                findViewById<ConstraintLayout>(R.id.cl3).visibility = if (showBottom) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                findViewById<TextView>(R.id.numTv).visibility = if (showBottom) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                findViewById<TextView>(R.id.totalTv).visibility = if (showBottom) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                findViewById<TextView>(R.id.toolbarTitle).text = if (showBottom) "" else "试题详情"
            } else {
                findViewById<TextView>(R.id.timeTv).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.tagLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cardTv).visibility = View.VISIBLE
                // The counter is changed only inside runOnUiThread, so the timer thread never
                // writes elapsedSeconds itself. For example, elapsedSeconds 3725 shows 01:02:05.
                thread {
                    // The loop checks isDestroyed once per second, so the thread can outlive the
                    // activity by up to one sleep.
                    while (!isDestroyed) {
                        Thread.sleep(1000)
                        if (!pause) {
                            runOnUiThread {
                                elapsedSeconds++
                                findViewById<TextView>(R.id.timeTv).text = "${"%02d".format(elapsedSeconds / 60 / 60)}:" +
                                        "${"%02d".format(elapsedSeconds / 60 % 60)}:" +
                                        "${"%02d".format(elapsedSeconds % 60)}"
                            }
                        }
                    }
                }
            }
        }

        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // The status and icon are changed for the question at position when the reply arrives,
        // which is the question shown at that time.
        viewModel.collectData.observe(this) {
            paperDetail?.let { paperDetail ->
                ToastUtils.show("收藏成功")
                paperDetail.stlist[position].collect_status = "1"
                findViewById<ImageView>(R.id.collectIv).setImageResource(R.drawable.zt_zt_collect2)
            }
        }

        viewModel.collectError.observe(this) { }

        viewModel.cancelCollectData.observe(this) {
            paperDetail?.let { paperDetail ->
                ToastUtils.show("取消收藏")
                paperDetail.stlist[position].collect_status = "0"
                findViewById<ImageView>(R.id.collectIv).setImageResource(R.drawable.zt_zt_collect1)
            }
        }

        // The returned recid is used to fetch results. PRACTICE and DAY_PRACTICE share
        // getPracticeResult and pass the type along, while LORE_PRACTICE uses getLoreResult. Other
        // types fetch nothing.
        viewModel.submitData.observe(this) { bean ->
            if (examType == ExamTestEnum.PRACTICE || examType == ExamTestEnum.DAY_PRACTICE) {
                viewModel.getPracticeResult(bean.recid.toString(), examType)
            } else if (examType == ExamTestEnum.LORE_PRACTICE) {
                viewModel.getLoreResult(bean.recid.toString())
            }
        }

        // Result items are decrypted only when isDataEncry is 1. Questions are then matched by
        // stid in a nested loop: answer and analyses are copied into the paper, and collect_status
        // is copied the other way into the result. The page always finishes afterwards, whether or
        // not the result screen opens.
        viewModel.resultData.observe(this) { resultBean ->
            if (resultBean.isDataEncry == 1) {
                resultBean.stlist.forEach { item ->
                    item.decrypt()
                }
            }
            // 需要合并一下别的东西
            paperDetail?.let { paperDetail ->
                paperDetail.stlist.forEach { item ->
                    resultBean.stlist.forEach { resultItem ->
                        if (item.stid == resultItem.stid) {
                            item.answer = resultItem.answer
                            item.analyses = resultItem.analyses
                            item.WYanalyses = resultItem.WYanalyses
                            resultItem.collect_status = item.collect_status
                        }
                    }
                }
            }
            // 跳转到试卷结果页面
            if (needGoResult) ExamResultActivity.start(this, resultBean, paperDetail, examType)
            finish()
        }

        // The adapter must be attached before jumping to position. A start position above 0 is
        // shown without animation.
        initPager()
        if (position > 0) {
            findViewById<ViewPager2>(R.id.vpPaper).setCurrentItem(position, false)
        }

        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<TextView>(R.id.timeTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.collectIv).setOnClickListener(this)
        findViewById<TextView>(R.id.collectTv).setOnClickListener(this)
        findViewById<TextView>(R.id.cardTv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tagLl).setOnClickListener(this)
        findViewById<TextView>(R.id.correctionTv).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.exam_test_activity
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContainerId(): Int {
        return 0
    }

    /**
     * The adapter is built from the non-null paper and the mode. The page callback detects swipes
     * past either end and keeps the header in step with the selected question.
     */
    private fun initPager() {
        pagerAdapter = ExamTestAdapter(this, paperDetail!!, examType)
        findViewById<ViewPager2>(R.id.vpPaper).apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page at which the last scroll settled. It starts at -1 so the first settled
                // callback can never match it.
                private var lastPos = -1
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // A settled callback on the same page as the previous settled one means a drag
                    // snapped back. On the last page this opens the answer card (not in review),
                    // and on the first page it shows a toast.
                    if (position == lastPos && positionOffsetPixels == 0) {
                        if (position == pagerAdapter.itemCount - 1) {
                            if (examType != ExamTestEnum.SEE_ANSWER) {
                                showAnswerCard()
                            }
                        } else if (position == 0) {
                            ToastUtils.show("已经是第一道题了~")
                        }
                    }
                    if (positionOffsetPixels == 0) {
                        lastPos = position
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onPageSelected(newPosition: Int) {
                    super.onPageSelected(newPosition)
                    position = newPosition
                    paperDetail?.let { paperDetail ->
                        val item = paperDetail.stlist[newPosition]
                        findViewById<TextView>(R.id.typeTv).text = item.bTitle
                        findViewById<TextView>(R.id.numTv).text = "${position + 1}/"
                        findViewById<TextView>(R.id.totalTv).text = "${paperDetail.stlist.size}"
                        findViewById<ImageView>(R.id.tagIv).setImageResource(if (paperDetail.stlist[newPosition].isTag == true) {
                            R.drawable.zt_zt_biaoji1
                        } else {
                            R.drawable.zt_zt_biaoji
                        })
                        findViewById<ImageView>(R.id.collectIv).setImageResource(if (paperDetail.stlist[position].collect_status == "1") {
                            R.drawable.zt_zt_collect2
                        } else {
                            R.drawable.zt_zt_collect1
                        })
                    }
                }
            })
        }
    }

    private fun goToPreviousPage() {
        goToPage(position - 1)
    }

    fun goToNextPage() {
        goToPage(position + 1)
    }

    /**
     * A position below 0 shows a toast. A position at or past the end opens the answer card
     * outside review, so with 10 questions pos 10 opens the card. Otherwise the pager moves with
     * animation after a 300 ms delay on a background thread.
     */
    fun goToPage(pos: Int) {
        if (pos < 0) {
            ToastUtils.show("已经是第一道题了~")
            return
        }
        val pageCount = paperDetail?.stlist?.size ?: 0
        if (pos >= pageCount) {
            if (examType != ExamTestEnum.SEE_ANSWER) {
                showAnswerCard()
            }
            return
        }
        thread {
            Thread.sleep(300)
            runOnUiThread {
                findViewById<ViewPager2>(R.id.vpPaper).setCurrentItem(pos, true)
            }
        }
    }

    /**
     * Picks the submit call by mode, matching the back dialog. SEE_ANSWER submits nothing.
     */
    private fun submitPaper(paperDetail: ExamPaperBean) {
        when (examType) {
            ExamTestEnum.PRACTICE -> viewModel.submitPractice(paperDetail)
            ExamTestEnum.LORE_PRACTICE -> viewModel.submitLorePractice(paperDetail)
            ExamTestEnum.DAY_PRACTICE -> viewModel.submitDayPractice(paperDetail)
            else -> {}
        }
    }

    /**
     * The dialog is built once, with the paper, the showCardDialog flag, a callback that refreshes
     * the tag icon when the current question's itemtype equals the given pos, and a submit action
     * that asks for confirmation before submitPaper.
     */
    private fun showAnswerCard() {
        if (dialog == null) {
            dialog = AnswerCardDialog(this, paperDetail, showCardDialog, { pos ->
                paperDetail?.let { paperDetail ->
                    if (paperDetail.stlist[position].itemtype == pos) {
                        findViewById<ImageView>(R.id.tagIv).setImageResource(if (paperDetail.stlist[position].isTag == true) {
                            R.drawable.zt_zt_biaoji1
                        } else {
                            R.drawable.zt_zt_biaoji
                        })
                    }
                }
            }) {
                AlertDialogHelper.Builder(this)
                    .title("提示")
                    .message("确认要交卷吗？")
                    .positiveText("确认交卷")
                    .positiveAction {
                        paperDetail?.let { paperDetail ->
                            submitPaper(paperDetail)
                        }
                    }
                    .negativeText("继续做题")
                    .build()
                    .show()
            }
        }
        // Later calls hand the dialog the current paper only when it is not already showing.
        if (dialog?.isShowing == false) {
            dialog?.refresh(paperDetail)
        }
    }
}

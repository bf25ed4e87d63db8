/*
 * Shows the download management screen for one course and switches it between normal and manage
 * mode from the toolbar's right-hand text. The course arrives as a Parcelable extra and
 * parseIntent stores it. createFragment passes it to the fragment and also keeps the fragment, so
 * later taps can reach it.
 */
package com.gardetec.ytb.ui.course.download.manage

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.course.CourseDetailBean
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.download.manage.DownloadManageFragment

class DownloadManageActivity : ToolbarActivity() {
    /**
     * Starts false and each tap flips it. For example, going from false to true shows the cancel
     * label and puts the fragment in manage mode, and a second tap restores the manage label.
     */
    private var isManageMode = false
    /**
     * Assigned only in createFragment, so a right-text tap before that point would throw on
     * access.
     */
    private lateinit var fragment: DownloadManageFragment


    // Toggles between manage and normal mode when the toolbar text is tapped
    override fun onRightTextClick(view: TextView) {
        super.onRightTextClick(view)
        isManageMode = !isManageMode
        setRightText(if (isManageMode) getString(R.string.cancel) else getString(R.string.manage))
        fragment.setManageMode(isManageMode)
    }

    companion object {
        private const val EXTRA_COURSE_DETAIL = "course_detail"
        fun start(context: Context, courseDetail: CourseDetailBean?) {
            val intent = Intent(context, DownloadManageActivity::class.java)
            intent.putExtra(EXTRA_COURSE_DETAIL, courseDetail)
            context.startActivity(intent)
        }
    }

    private var courseDetail: CourseDetailBean? = null

    override fun createFragment(): BasePresenter<*, *> {
        fragment = DownloadManageFragment.newInstance(courseDetail)
        return fragment
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        courseDetail = intent.getParcelableExtra(EXTRA_COURSE_DETAIL)
    }

    override fun initView() {
        super.initView()
        title = getString(R.string.download_video)
        setManageable(true)
        setRightText(getString(R.string.manage))
        setRightTextColor(R.color.black)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame
}

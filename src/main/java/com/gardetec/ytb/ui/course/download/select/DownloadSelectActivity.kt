/*
 * Shows the screen for choosing which videos of one course to download, with the toolbar's
 * right-hand text acting as a link to the management screen. start passes the course as a
 * Parcelable extra, parseIntent stores it, and createFragment gives it to DownloadSelectFragment.
 */
package com.gardetec.ytb.ui.course.download.select

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.course.CourseDetailBean
import com.gardetec.ytb.ui.course.download.manage.DownloadManageActivity
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.download.select.DownloadSelectFragment

class DownloadSelectActivity : ToolbarActivity() {

    companion object {
        private const val EXTRA_COURSE_DETAIL = "course_detail"

        fun start(context: Context, courseDetail: CourseDetailBean?) {
            val intent = Intent(context, DownloadSelectActivity::class.java)
            intent.putExtra(EXTRA_COURSE_DETAIL, courseDetail)
            context.startActivity(intent)
        }
    }

    private var courseDetail: CourseDetailBean? = null

    override fun onRightTextClick(view: TextView) {
        super.onRightTextClick(view)

        // Forwards the same course object, which may be null, so the management screen opens on
        // the course shown here.
        DownloadManageActivity.start(this, courseDetail)

    }

    override fun createFragment(): BasePresenter<*, *> {
        return DownloadSelectFragment.newInstance(courseDetail)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        courseDetail = intent.getParcelableExtra(EXTRA_COURSE_DETAIL)
    }

    override fun initView() {
        super.initView()
        title = getString(R.string.download_video)
        // The management screen passes true here. This screen never changes its manage label after
        // setting it, since its tap opens another screen instead of toggling a mode.
        setManageable(false)
        setRightText(getString(R.string.manage))
        setRightTextColor(R.color.black)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame
}

/*
 * Hosts a NotifyDetailFragment inside contentFrame under a toolbar. actionStart packs a
 * notification id and title into the launching Intent; initView reads the title back for the
 * toolbar, and getFragment reads the id and passes it into the fragment's arguments.
 */
package com.gardetec.ytb.ui.notify.detail

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class NotifyDetailActivity : ToolbarActivity() {

    companion object {
        private const val NOTIFY_ID = "notify_id"
        private const val NOTIFY_TITLE = "notify_title"
        fun actionStart(context: Context, notifyId: String,title: String) {
            val intent = Intent(context, NotifyDetailActivity::class.java)
            intent.putExtra(NOTIFY_ID, notifyId)
            intent.putExtra(NOTIFY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.notify_detail_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun initView() {
        super.initView()
        // A missing extra falls back to an empty title rather than null.
        val notifyTitle = intent.getStringExtra(NOTIFY_TITLE) ?: ""
        setTitle(notifyTitle)
    }

    override fun getFragment(): BaseFragment {
        // Same empty-string fallback, so the fragment then requests details for an empty id.
        val notifyId = intent.getStringExtra(NOTIFY_ID) ?: ""
        return NotifyDetailFragment.getInstance(notifyId)
    }
}

package com.gardetec.ytb.ui.notify

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

/**
 * 消息中心
 */
class NotifyListActivity : ToolbarActivity() {
    override fun getFragment(): BaseFragment {
        // Each call returns a new fragment, because the instance getter builds one on every
        // access.
        return NotifyListFragment.instance
    }

    override fun getContentViewId(): Int {
        return R.layout.notify_list_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.message))
    }

    companion object {
        /**
         * Opens the message center from any Context the caller holds.
         */
        fun actionStart(context: Context){
            val intent = Intent(context, NotifyListActivity::class.java)
            context.startActivity(intent)
        }
    }
}

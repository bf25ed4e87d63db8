/*
 * Hosts the user list screen. This toolbar activity places a new UserListFragment into
 * contentFrame of user_list_activity and sets the title to the user_details string.
 */
package com.gardetec.ytb.ui.user.manage.user.list

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class UserListActivity : ToolbarActivity() {

    companion object {
        /**
         * The intent carries no extras, so the fragment starts from its own default filter and
         * order.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context,UserListActivity::class.java))
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.user_list_activity
    }

    override fun getFragment(): BaseFragment {
        return UserListFragment.getInstance()
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.user_details) )
    }

}

/*
 * Hosts UserManageFragment in a toolbar screen titled with the user-manage string, with the right
 * toolbar icon turned on for sharing; the three overrides give ToolbarActivity the fragment, the
 * layout and the id of the container the fragment is placed in.
 */
package com.gardetec.ytb.ui.user.manage.user

import android.content.Context
import android.content.Intent
import android.view.View

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.utils.ShareUtils

class UserManageActivity : ToolbarActivity() {
    override fun getFragment(): BaseFragment {
        return UserManageFragment.getInstance()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_manage_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    companion object {
        /**
         * Starts the screen from any Context with no extras, so the fragment loads all its own
         * data.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UserManageActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.user_manage))
        showRightIv(true)
    }

    override fun onRightIvClick(view: View) {
        super.onRightIvClick(view)
        // The right icon opens the share dialog that returns to this screen.
        ShareUtils.showShareDialogWithBack(this)
    }
}

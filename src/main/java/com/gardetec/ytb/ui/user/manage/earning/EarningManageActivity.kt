/*
 * Hosts the earning-management screen by filling in the hooks of ToolbarActivity: it supplies the
 * layout, the container id and the EarningManageFragment placed in that container. initView sets
 * the toolbar title and shows the right-hand icon, and tapping that icon opens the share dialog.
 */
package com.gardetec.ytb.ui.user.manage.earning

import android.content.Context
import android.content.Intent
import android.view.View

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.utils.ShareUtils

class EarningManageActivity : ToolbarActivity() {

    companion object {
        /**
         * Needs only a Context, because the screen reads everything it shows from stores and the
         * view model.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, EarningManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return EarningManageFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        title = getString(R.string.earning_manage)
        showRightIv(true)
    }

    override fun onRightIvClick(view: View) {
        super.onRightIvClick(view)
        ShareUtils.showShareDialogWithBack(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.earning_manage_activity
    }

}

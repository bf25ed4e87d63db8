/*
 * Opens the user info screen as a toolbar activity titled user_info. It places a fresh
 * UserInfoFragment into R.id.contentFrame of the user_info_activity layout, and actionStart
 * launches it from any Context.
 */
package com.gardetec.ytb.ui.user.info

import android.content.Context
import android.content.Intent

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class UserInfoActivity : ToolbarActivity() {

    companion object{
        fun actionStart(context: Context){
            context.startActivity(Intent(context,UserInfoActivity::class.java))
        }
    }

    /**
     * Each call creates a separate fragment through getInstance.
     */
    override fun getFragment(): BaseFragment {
        return UserInfoFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.user_info))
    }

    override fun getContentViewId(): Int {
        return R.layout.user_info_activity;
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame;
    }

}

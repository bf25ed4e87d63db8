/*
 * Hosts the password-change screen: the base ToolbarActivity gets the modify_pwd_activity layout
 * and a new ModifyPwdFragment to place in contentFrame, and the title is set to the app name after
 * the base view setup. actionStart opens it from any Context.
 */
package com.gardetec.ytb.ui.login.modify

import android.content.Context
import android.content.Intent

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class ModifyPwdActivity : ToolbarActivity() {

    override fun getFragment(): BaseFragment = ModifyPwdFragment.getInstance()

    override fun initView() {
        super.initView()
        title = getString(R.string.app_name)
    }

    override fun getContentViewId() = R.layout.modify_pwd_activity

    override fun getFragmentContentId() = R.id.contentFrame

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ModifyPwdActivity::class.java))
        }
    }
}

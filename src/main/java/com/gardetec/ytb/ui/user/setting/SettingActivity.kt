/*
 * Hosts SettingFragment in a toolbar activity titled with the setting string; the overrides give
 * the base class the layout, the container id and the fragment to show.
 */
package com.gardetec.ytb.ui.user.setting

import android.content.Context
import android.content.Intent

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class SettingActivity : ToolbarActivity() {

    override fun getContentViewId(): Int = R.layout.setting_activity

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return SettingFragment.getInstance()
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.setting))
    }
}

/*
 * Opens the about screen as a toolbar activity titled with the about_app string. It places a new
 * AboutFragment into R.id.contentFrame of the about_activity layout, and actionStart launches it
 * from any Context.
 */
package com.gardetec.ytb.ui.user.about

import android.content.Context
import android.content.Intent

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class AboutActivity : ToolbarActivity(){

    public companion object{
        fun actionStart(context: Context){
            context.startActivity(Intent(context,AboutActivity::class.java))
        }
    }

    /**
     * Each call returns a separate fragment, because getInstance creates a new one every time.
     */
    override fun getFragment(): BaseFragment {
        return AboutFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.about_app))
    }

    override fun getContentViewId(): Int {
        return R.layout.about_activity;
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame;
    }

}

/*
 * Hosts the phone-binding screen: the toolbar base activity inflates binding_phone_activity,
 * places the fragment returned by getFragment into contentFrame, and initView sets the title after
 * the base setup has run.
 */
package com.gardetec.ytb.ui.login.binding

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class BindingPhoneActivity : ToolbarActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras, so the fragment needs no
         * arguments.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, BindingPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.binding_phone_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return BindingPhoneFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.binding_phone2))
    }
}

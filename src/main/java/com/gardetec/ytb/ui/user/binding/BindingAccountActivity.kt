/*
 * Hosts the account-binding screen. start opens it without extras, the fragment is created with no
 * arguments, and the toolbar title is loaded from the binding_account string resource.
 */
package com.gardetec.ytb.ui.user.binding

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

/**
 * 绑定账号
 */
class BindingAccountActivity: ToolbarActivity() {
    override fun getLayoutResId() = R.layout.universal_activity

    override fun getContentViewId() = R.id.contentFrame

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindingAccountActivity::class.java))
        }
    }
    override fun createContentFragment(): BasePresenter {
        return BindingAccountFragment.newInstance()
    }


    override fun updateTitle() {
        super.updateTitle()
        // The title comes from resources, so it follows the device language where translations
        // exist.
        setTitle(getString(R.string.binding_account))
    }
}

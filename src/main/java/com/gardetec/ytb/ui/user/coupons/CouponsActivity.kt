/*
 * Opens the coupons screen. start launches the activity with a plain intent carrying no extras,
 * and the overrides return the shared universal_activity layout, the contentFrame container id and
 * a fresh CouponsFragment as the presenter. initViews runs the parent setup first, then sets the
 * toolbar flag and the title.
 */
package com.gardetec.ytb.ui.user.coupons

import android.content.Context
import android.content.Intent
import app.main.module.base.presenter.BasePresenter
import app.main.module.ui.user.coupons.CouponsFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * @description : 优惠券
 */
class CouponsActivity : ToolbarActivity() {

    companion object {
        fun start(context: Context) {
            val launch = Intent(context, CouponsActivity::class.java)
            context.startActivity(launch)
        }
    }

    override fun getLayoutId() = R.layout.universal_activity
    override fun getContainerId() = R.id.contentFrame
    override fun createFragment(): BasePresenter = CouponsFragment.newInstance()

    override fun initViews() {
        super.initViews()

        setToolbarFlag(true)
        setTitle("优惠券")
    }
}

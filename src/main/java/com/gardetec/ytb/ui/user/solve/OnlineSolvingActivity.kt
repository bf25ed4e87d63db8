/*
 * Hosts the online problem-solving screen, with the OnlineSolvingFragmentHolder fragment in
 * contentFrame of the shared universal layout. The title is a literal string, not a resource.
 * start() passes no extras.
 */
package com.gardetec.ytb.ui.user.solve

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import shared.app.core.ui.user.solve.OnlineSolvingFragmentHolder

class OnlineSolvingActivity : ToolbarActivity() {

    override fun initView() {
        super.initView()
        title = "优题宝-在线解题"
    }

    override fun createContentFragment() = OnlineSolvingFragmentHolder.create()

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame


    companion object Launcher {

        fun start(context: Context){
            val intent = Intent(context,OnlineSolvingActivity::class.java)
            context.startActivity(intent)
        }
    }
}

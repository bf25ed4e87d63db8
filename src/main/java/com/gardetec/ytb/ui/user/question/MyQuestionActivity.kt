/*
 * Hosts the user's question list. The MyQuestionFragmentHolder fragment goes into contentFrame of
 * the shared universal layout, and the title comes from a string resource. Launcher.start opens
 * the screen without passing any extras.
 */
package com.gardetec.ytb.ui.user.question

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import shared.app.core.ui.user.question.MyQuestionFragmentHolder

class MyQuestionActivity : ToolbarActivity() {

    override fun initView() {
        super.initView()
        title = getString(R.string.my_question)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame
    override fun createContentFragment() = MyQuestionFragmentHolder.create()

    companion object Launcher {

        fun start(context: Context){
            val intent = Intent(context,MyQuestionActivity::class.java)
            context.startActivity(intent)
        }

    }
}

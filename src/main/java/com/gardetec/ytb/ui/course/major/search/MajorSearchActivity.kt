/*
 * Opens the major search screen with an initial keyword. start puts the keyword in the Intent,
 * parseIntent copies it into keyWord, and createFragment passes it to MajorSearchFragment.
 */
package com.gardetec.ytb.ui.course.major.search

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.major.search.MajorSearchFragment

class MajorSearchActivity : ToolbarActivity() {

    companion object {
        private const val EXTRA_KEY_WORD = "key_word"
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, MajorSearchActivity::class.java)
            intent.putExtra(EXTRA_KEY_WORD, keyWord)
            context.startActivity(intent)
        }
    }


    private var keyWord = ""
    override fun createFragment(): BasePresenter<*, *> {
        return MajorSearchFragment.newInstance(keyWord)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra falls back to an empty string, so the fragment gets a non-null keyword.
        keyWord = intent.getStringExtra(EXTRA_KEY_WORD) ?: ""
    }

    override fun initView() {
        super.initView()
        // The toolbar is hidden here, unlike the other screens built on the same universal layout.
        setToolbarVisible(false)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame
}

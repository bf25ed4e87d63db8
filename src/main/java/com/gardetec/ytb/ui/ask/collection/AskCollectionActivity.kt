/*
 * Hosts AskCollectionFragment through the ToolbarActivity hooks and turns the toolbar's right text
 * into a clear button that forwards to the fragment.
 */
package com.gardetec.ytb.ui.ask.collection

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class AskCollectionActivity : ToolbarActivity() {
    /**
     * Looked up in contentFrame on each access; the cast throws if that frame holds no
     * AskCollectionFragment.
     */
    val askCollectionFragment
        get() = supportFragmentManager.findFragmentById(R.id.contentFrame) as AskCollectionFragment
    override fun getContentViewId(): Int {
        return R.layout.ask_collection_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return AskCollectionFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.collection_history))
        showRightTv(true)
        setRightTvText(getString(R.string.clear))
        setRightTvColor(R.color.text_unable_click)
    }

    override fun onRightTvClick(view: TextView) {
        super.onRightTvClick(view)
        // Clearing is left to the fragment; the activity keeps no collection state.
        askCollectionFragment.clearCollection()
    }

    companion object {
        /**
         * Starts with a bare intent, carrying no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AskCollectionActivity::class.java))
        }
    }

}

package com.gardetec.ytb.ui.ask.collection

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class AskCollectionActivity : ToolbarActivity() {
    /**
     * Set only in getFragment; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var askCollectionFragment: AskCollectionFragment
    override fun getContentViewId(): Int {
        return R.layout.ask_collection_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        askCollectionFragment = AskCollectionFragment.getInstance()
        return askCollectionFragment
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
        // Runs after the base handling, and relies on getFragment having already assigned
        // askCollectionFragment.
        askCollectionFragment.clearCollection()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AskCollectionActivity::class.java))
        }
    }

}

/*
 * Shows one asked item by hosting an AskDetailFragment in contentFrame, with the item id carried
 * in the launching Intent. actionStart stores the id under SEARCH_ID, handleIntent copies it into
 * askId, and getFragment passes askId on, so handleIntent has to run before getFragment. Speech
 * recognition results open an AskSearchActivity search instead.
 */
package com.gardetec.ytb.ui.ask.detail

import android.content.Context
import android.content.Intent
import android.view.View

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseSpeakActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.ui.ask.search.AskSearchActivity

class AskDetailActivity : BaseSpeakActivity() {

    /**
     * Looked up on each access and cast without a null check, so it fails if contentFrame holds no
     * AskDetailFragment.
     */
    private val askDetailFragment
        get() = supportFragmentManager.findFragmentById(R.id.contentFrame) as AskDetailFragment

    var askId: String = ""
    companion object {
        private const val SEARCH_ID = "search_id"

        fun actionStart(context: Context, searchId:String) {
            var intent = Intent(context, AskDetailActivity::class.java)
            intent.putExtra(SEARCH_ID,searchId)

            context.startActivity(intent)
        }
    }

    override fun getFragment(): BaseFragment {
        return AskDetailFragment.getInstance(askId)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra becomes an empty id.
        askId = intent.getStringExtra(SEARCH_ID) ?: ""
    }
    override fun onAsrResultString(result: String) {
        AskSearchActivity.actionStart(this,result,"2")
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.app_name))
        showRightIv(true)
    }
    override fun onRightIvClick(view: View) {
        super.onRightIvClick(view)
        askDetailFragment.showShareDialog()
    }
    override fun getContentViewId(): Int {
        return R.layout.ask_detail_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }
}

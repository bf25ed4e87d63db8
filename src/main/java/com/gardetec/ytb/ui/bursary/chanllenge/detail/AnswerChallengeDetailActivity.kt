/*
 * Hosts the detail page of an answer challenge, identified by an answer id and a type id read from
 * the launching intent. parseIntent stores both, createPresenter passes them to
 * AnswerChallengeDetailPresenter, and initViews styles the screen. It reuses the answer challenge
 * layout and transparent toolbar, but always shows a single fixed background whatever the type id
 * is. The presenter gets the stored values only if ToolbarActivity calls parseIntent before
 * createPresenter.
 */
package com.gardetec.ytb.ui.bursary.chanllenge.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.presenter.BasePresenter
import app.ui.bursary.challenge.detail.AnswerChallengeDetailPresenter

class AnswerChallengeDetailActivity : ToolbarActivity(), View.OnClickListener {

    /**
     * Stays empty until parseIntent runs and is empty when the extra is absent.
     */
    private var answerId: String = ""
    private var typeId = 0

    override fun onNavigationClick(view: View) {
        super.onNavigationClick(view)
        onBackPressed()
    }

    override fun createPresenter(): BasePresenter {
        return AnswerChallengeDetailPresenter.newInstance(answerId, typeId)
    }


    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // orEmpty turns a missing or null extra into an empty string, so answerId is never null.
        answerId = intent.getStringExtra(EXTRA_ANSWER_ID).orEmpty()
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, 0)
    }

    override fun initViews() {
        super.initViews()
        setFitSystemWindows(false)
        setNavigationIconRes(R.drawable.white_back)
        setToolbarBackgroundRes(R.color.transparent)
        setImmersiveStatusBar(true)
        setStatusBarDarkFont(false)
        setTitleTextColorRes(R.color.white)
        setShowToolbarDivider(false)
        // Unlike the list screen, the background does not depend on typeId, which only reaches the
        // presenter.
        findViewById<ImageView>(R.id.answer_challeng_bg).setImageResource(R.drawable.dt_zt_bg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_challenge
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_ANSWER_ID = "answer_id"
        private const val EXTRA_TYPE_ID = "type_id"

        /**
         * Because typeid has no default and comes after answerid, a caller that omits answerid
         * must pass typeid by name, as in start(context, typeid = 1).
         */
        fun start(context: Context, answerid: String = "", typeid: Int) {
            val intent = Intent(context, AnswerChallengeDetailActivity::class.java)
            intent.putExtra(EXTRA_ANSWER_ID, answerid)
            intent.putExtra(EXTRA_TYPE_ID, typeid)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the answer challenge screen in two variants chosen by an int type id from the launching
 * intent. parseIntent stores the id, initViews uses it to choose the title and background image,
 * and createPresenter passes the same id to AnswerChallengePresenter. The toolbar is transparent
 * over a full-bleed background with a white back icon and title. The presenter gets the intended
 * id only if ToolbarActivity calls parseIntent before createPresenter.
 */
package com.gardetec.ytb.ui.bursary.chanllenge

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.presenter.BasePresenter
import app.ui.bursary.challenge.AnswerChallengePresenter

class AnswerChallengeActivity : ToolbarActivity(), View.OnClickListener {

    /**
     * Variant selector: 0 is the default variant and any other value selects the second one.
     */
    private var typeId = 0

    override fun onNavigationClick(view: View) {
        super.onNavigationClick(view)
        // The back icon acts the same as the system back button.
        onBackPressed()
    }

    override fun createPresenter(): BasePresenter {
        return AnswerChallengePresenter.newInstance(typeId)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra reads as 0, so the screen falls back to the first variant.
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, 0)
    }

    override fun initViews() {
        super.initViews()
        // Lets the background draw under the status bar, which shows light icons and no dark font
        // over the dark image.
        setFitSystemWindows(false)
        setNavigationIconRes(R.drawable.white_back)
        setToolbarBackgroundRes(R.color.transparent)
        setImmersiveStatusBar(true)
        setStatusBarDarkFont(false)
        setTitleTextColorRes(R.color.white)
        setShowToolbarDivider(false)
        // Only 0 selects the first title and background; any other id, such as 1 or -1, gets the
        // second pair.
        if (typeId == 0) {
            setTitle("答题挑战赛")
            findViewById<ImageView>(R.id.answer_challeng_bg).setImageResource(R.drawable.dttzs_bg)
        } else {
            setTitle("问卷帮帮忙")
            findViewById<ImageView>(R.id.answer_challeng_bg).setImageResource(R.drawable.wjbbm_bg)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_answer_challenge
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_TYPE_ID = "type_id"

        /**
         * Defaults typeid to 0, so start(context) opens the first variant.
         */
        fun start(context: Context, typeid: Int = 0) {
            val intent = Intent(context, AnswerChallengeActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ID, typeid)
            context.startActivity(intent)
        }
    }
}

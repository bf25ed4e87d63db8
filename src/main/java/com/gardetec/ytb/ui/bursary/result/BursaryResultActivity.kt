/*
 * Shows the result screen for a bursary task under a transparent, overlaid toolbar. The body comes
 * from a presenter chosen by a type id and an info string carried in the launch intent.
 * Launcher.start writes both extras, and parseIntent reads them back into fields. createPresenter
 * and setupViews then use those fields.
 */
package com.gardetec.ytb.ui.bursary.result

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import lib.ytb.app.base.presenter.BasePresenter
import lib.ytb.app.ui.bursary.result.ChallengePresenters

/**
 * 助学金结果
 */
class BursaryResultActivity : ToolbarActivity(), View.OnClickListener {

    /**
     * Type selector: 0 gives the first title in setupViews and any other value gives the second. A
     * missing extra also reads as 0.
     */
    private var typeId = 0
    private var info = ""

    override fun onLeftIconClick(view: View) {
        super.onLeftIconClick(view)
        onBackPressed()
    }

    /**
     * The presenter is built from the current field values, so it reflects the intent only if
     * parseIntent has already run.
     */
    override fun createPresenter(): BasePresenter =
        ChallengePresenters.produceResultPresenter(typeId, info)

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        typeId = intent.getIntExtra(TYPE_ID_KEY, 0)
        info = intent.getStringExtra(INFO_KEY) ?: ""
    }

    override fun setupViews() {
        super.setupViews()
        setFitSystemWindow(false)
        setBackIcon(R.drawable.white_back)
        setToolbarOverlay(true)
        setShowDivider(false)
        setTitleTextColor(R.color.white)
        setToolbarBackgroundColor(R.color.transparent)
        setStatusBarDarkText(false)
        findViewById<ImageView>(R.id.answer_challeng_bg).setImageResource(R.drawable.dt_jg_dd_dk_bg)
        if (typeId == 0) {
            setTitle("答题挑战赛")
        } else {
            setTitle("问卷帮帮忙")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_answer_challenge

    override fun getContainerId(): Int = R.id.contentFrame

    companion object Launcher {
        private const val TYPE_ID_KEY = "type_id"
        private const val INFO_KEY = "info"
        /**
         * typeId may be left out and defaults to 0, but info must always be passed.
         */
        fun start(context: Context, typeId: Int = 0, info: String) {
            val intent = Intent(context, BursaryResultActivity::class.java)
            intent.putExtra(TYPE_ID_KEY, typeId)
            intent.putExtra(INFO_KEY, info)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts CorrectionAddExamFragment for one exam paper. start puts a PaperListItem parcelable and
 * two id strings into the Intent, and readIntent reads them back into fields. createFragment
 * forwards all three values to the fragment placed in contentFrame. The title is a fixed literal
 * set in initView.
 */
package com.gardetec.ytb.ui.exam.correction

import android.content.Context
import android.content.Intent
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.exam.correction.CorrectionAddExamFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.exam.PaperListItem

class CorrectionAddExamActivity : ToolbarActivity() {

    /**
     * Nullable end to end: start accepts a null item, and getParcelableExtra yields null when the
     * extra is absent, so the fragment can receive null.
     */
    private var paperItem: PaperListItem? = null
    private var paperCid = ""
    private var paperSid = ""

    override fun createFragment(): BasePresenter<*, *> {
        return CorrectionAddExamFragment.newInstance(paperItem, paperCid, paperSid)
    }

    override fun readIntent(intent: Intent) {
        super.readIntent(intent)
        paperItem = intent.getParcelableExtra(PAPER_ITEM_KEY)
        // Missing string extras become "" rather than null, so both ids reach the fragment as
        // non-null strings.
        paperCid = intent.getStringExtra(PAPER_CID_KEY) ?: ""
        paperSid = intent.getStringExtra(PAPER_SID_KEY) ?: ""
    }

    override fun initView() {
        super.initView()
        setTitle("我要纠错")
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object {

        private const val PAPER_ITEM_KEY = "paper_item"
        private const val PAPER_CID_KEY = "paper_cid"
        private const val PAPER_SID_KEY = "paper_sid"

        fun start(context: Context, paperItem: PaperListItem?, paperCid: String, paperSid: String) {
            val starter = Intent(context, CorrectionAddExamActivity::class.java)
            starter.putExtra(PAPER_ITEM_KEY, paperItem)
            starter.putExtra(PAPER_CID_KEY, paperCid)
            starter.putExtra(PAPER_SID_KEY, paperSid)
            context.startActivity(starter)
        }
    }
}

/*
 * Opens a toolbar screen titled with the tips string and gives the base activity a new
 * PartnerResultFragment, the partner_result_activity layout and the contentFrame container to
 * place the fragment in.
 */
package com.gardetec.ytb.ui.user.partner

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class PartnerResultActivity : ToolbarActivity() {
    companion object {
        fun actionStart(context: Context) {
            // Starts the screen with a bare intent that carries no extras.
            context.startActivity(Intent(context, PartnerResultActivity::class.java))
        }
    }

    override fun getFragment(): BaseFragment = PartnerResultFragment.getInstance()

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.tips))
    }

    override fun getContentViewId(): Int {
        return R.layout.partner_result_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }
}

/*
 * Hosts PosterFragment under a toolbar titled with poster_share and gives the base activity the
 * poster_activity layout and the contentFrame container to place the fragment in.
 */
package com.gardetec.ytb.ui.user.poster

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

/**
 * 我的海报
 */
class PosterActivity : ToolbarActivity() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PosterActivity::class.java))
        }
    }

    /**
     * Declared nullable, but it always returns a new PosterFragment.
     */
    override fun getFragment(): BaseFragment? {
        return PosterFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.poster_share))
    }

    override fun getContentViewId(): Int {
        return R.layout.poster_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }
}

/*
 * Hosts BankcardFragment under a toolbar and passes it an add-or-modify flag read from the
 * launching Intent.
 */
package com.gardetec.ytb.ui.user.money.bankcard

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class BankcardActivity : ToolbarActivity() {
    /**
     * getFragment reads this, so the Intent extra only reaches the fragment if handleIntent has
     * already run.
     */
    var isAdd :Boolean = true
    lateinit var bankcardFragment :BankcardFragment

    companion object {
        private const val IS_ADD_BANK = "is_add_bank"

        /**
         * isAdd chooses add (true) or modify (false) wording on the screen.
         */
        fun actionStart(context: Context, isAdd :Boolean) {
            val intent = Intent(context, BankcardActivity::class.java)
            intent.putExtra(IS_ADD_BANK, isAdd)
            context.startActivity(intent)
        }
    }

    override fun getFragment(): BaseFragment {
        bankcardFragment = BankcardFragment.getInstance(isAdd)
        return bankcardFragment
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra falls back to add mode.
        isAdd = intent.getBooleanExtra(IS_ADD_BANK, true)
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.app_name))
    }

    override fun getContentViewId(): Int = R.layout.bankcard_activity
    override fun getFragmentContentId(): Int = R.id.contentFrame
}

/*
 * Hosts LoginFragment and keeps the toolbar in step with the fragment's loginType. The title names
 * the current mode, and the right-hand text names the other mode. Tapping the right text flips
 * both and asks the fragment to redraw. Back first leaves password mode. After that it leaves the
 * screen, or opens MainActivity if the screen was started for an expired token.
 */
package com.gardetec.ytb.ui.login

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.ui.login.LoginFragment.Companion.TYPE_LOGIN_BY_CODE
import com.gardetec.ytb.ui.login.LoginFragment.Companion.TYPE_LOGIN_BY_PWD
import com.gardetec.ytb.ui.main.MainActivity

class LoginActivity : ToolbarActivity() {

    companion object {
        /**
         * 是否是 token 过期
         */
        private const val IS_TOKEN_EXPIRE = "is_token_expire"

        /**
         * isTokenExpire defaults to false, so a normal login needs only the context.
         */
        fun actionStart(context: Context, isTokenExpire: Boolean = false) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(IS_TOKEN_EXPIRE, isTokenExpire)
            context.startActivity(intent)
        }
    }

    private var isTokenExpire = false
    /**
     * Looked up on every access instead of cached; the cast throws if no LoginFragment sits in
     * contentFrame, so it cannot be read before the fragment is attached.
     */
    private val mFragment
        get() = supportFragmentManager.findFragmentById(R.id.contentFrame) as LoginFragment

    override fun getFragment(): BaseFragment {
        return LoginFragment.newInstance()
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getContentViewId(): Int {
        return R.layout.login_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        isTokenExpire = intent.getBooleanExtra(IS_TOKEN_EXPIRE, false)
    }

    override fun initView() {
        super.initView()
        title = if (mFragment.loginType == TYPE_LOGIN_BY_CODE) {
            getString(R.string.login_by_code)
        } else {
            getString(R.string.login_by_pwd)
        }
        setRightTvText(if (mFragment.loginType == TYPE_LOGIN_BY_CODE) getString(R.string.login_by_pwd) else getString(
            R.string.login_by_code
        ))

        showRightTv(true)
    }

    override fun onRightTvClick(rightTv: TextView) {
        super.onRightTvClick(rightTv)
        // The right text always shows the mode a tap switches to: in code mode it reads
        // login_by_pwd, so a tap takes the else branch and selects password mode.
        if (rightTv.text == getString(R.string.login_by_code)) {
            setRightTvText(getString(R.string.login_by_pwd))
            this.title = getString(R.string.login_by_code)
            mFragment.loginType = TYPE_LOGIN_BY_CODE
        } else {
            setRightTvText(getString(R.string.login_by_code))
            this.title = getString(R.string.login_by_pwd)
            mFragment.loginType = TYPE_LOGIN_BY_PWD
        }
        mFragment.changeUI()
    }

    override fun onBackPressed() {
        // True means the fragment has just moved from password mode to code mode, so the toolbar
        // is reset to match and the screen stays open.
        if (mFragment.onBackPressed()) {
            setRightTvText(getString(R.string.login_by_pwd))
            this.title = getString(R.string.login_by_code)
        } else {
            if (isTokenExpire) {
                MainActivity.actionStart(this)
            } else {
                super.onBackPressed()
            }
        }
    }
}

/*
 * Hosts a two-page ViewPager2 (home and personal) with tab views, voice input, and dialogs for the
 * protocol and the notification permission. initView shows the protocol dialog when
 * firstOpenAppProtocol is false, registers the page callback that keeps the tabs in sync, sets the
 * adapter, then applies the page from the JUMP_PAGE extra; onNewIntent reapplies that extra. Login
 * state gates paging: swiping works only when logged in, actionStart forces page 0 for logged-out
 * users, and tapping the mine tab while logged out opens login instead. Speech results go to the
 * ask search screen, and onDestroy clears the shared fragment cache.
 */
package com.gardetec.ytb.ui.main

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import cn.jpush.android.api.JPushInterface

import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.activity.BaseSpeakActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.main.adapter.SectionsPagerAdapter
import com.gardetec.ytb.utils.ActivityManagerTool
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.utils.preferences.firstOpenAppProtocol
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.dialog.ProtocolDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseSpeakActivity(), View.OnClickListener {

    private var mIsExit = false//按钮返回键监听
    private var protocolDialog: ProtocolDialog? = null
    /**
     * Cached not-agree notice text; while empty, each decline fetches it again, and it stores the
     * returned content whether or not the fetch succeeded.
     */
    var notAgreeText: String = ""

    override fun onAsrResultString(result: String) {
        AskSearchActivity.actionStart(this, result, "2")
    }

    override fun getFragment(): BaseFragment? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.main_activity
    }


    override fun getFragmentContentId(): Int {
        return 0
    }

    companion object {
        private const val JUMP_PAGE = "jump_page"

        /**
         * Logged-out callers always land on page 0 whatever page is passed, e.g. actionStart(ctx,
         * 1) without login opens the home page.
         */
        fun actionStart(context: Context, page: Int = 0) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(JUMP_PAGE, if (!UserStore.isLogin()) 0 else page)
            })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra falls back to page 0.
        findViewById<ViewPager2>(R.id.vpMain).currentItem = intent.getIntExtra(JUMP_PAGE, 0)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so swiping unlocks once the user has logged in elsewhere and
        // come back.
        findViewById<ViewPager2>(R.id.vpMain).isUserInputEnabled = UserStore.isLogin()
    }

    override fun initView() {
        super.initView()
        showToolbar(false)
        if (!firstOpenAppProtocol) {
            showProtocolDialog()
        }
        val sectionsPagerAdapter = SectionsPagerAdapter(this)
        // Registered before the adapter and current item are set, so selecting the initial page
        // can also update the tab states.
        findViewById<ViewPager2>(R.id.vpMain).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.tabHome).isSelected = position == 0
                findViewById<TextView>(R.id.tabMine).isSelected = position == 1
            }
        })
        findViewById<ViewPager2>(R.id.vpMain).adapter = sectionsPagerAdapter
        findViewById<ViewPager2>(R.id.vpMain).currentItem = intent.getIntExtra(JUMP_PAGE, 0)
        // Marks the home tab straight from the current item rather than waiting on the page
        // callback.
        findViewById<TextView>(R.id.tabHome).isSelected = findViewById<ViewPager2>(R.id.vpMain).currentItem == 0
        checkNotificationEnabled()

    }

    private fun showProtocolDialog() {
        if (protocolDialog == null) {
            // Built once and reused; the lambda fetches the not-agree notice on first use and
            // afterwards shows the cached text.
            protocolDialog = ProtocolDialog(this) {
                if (notAgreeText.isEmpty()) {
                    GetLinkAddressUtils.getLinkAddress(
                        this,
                        ProtocolCode.YTB_NOT_AGREE
                    ) { isSuccess, content ->
                        notAgreeText = content

                        // A failed fetch falls back to the bundled string resource for the notice.
                        val text = if (isSuccess.not()) {
                            getString(R.string.please_agree_protocol_then_use_app)
                        } else {
                            content
                        }
                        notAgreeDialog(text)
                    }
                } else {
                    notAgreeDialog(notAgreeText)
                }
            }
        }
        protocolDialog?.show()

    }

    fun notAgreeDialog(content: String) {
        CommonAlertDialog.Builder(this)
            .setTitle(getString(R.string.warm_tips))
            .setContent(content)
            .isSingleButton(true)
            .setConfirmText("下一步")
            .setConfirmListener {
                // The single confirm button returns the user to the protocol dialog, so declining
                // loops back to it.
                showProtocolDialog()
            }
            .build()
            .show()
    }

    private fun checkNotificationEnabled() {
        val isOpen = JPushInterface.isNotificationEnabled(YTBApplication.instance)
        // 0表示关闭，1表示打开
        if (isOpen == 0) {
            // Shown from initView whenever notifications are off; confirming opens the system
            // notification settings for the app.
            CommonAlertDialog.Builder(this)
                .setTitle(getString(R.string.warm_tips))
                .setContent("未开启通知权限")
                .setConfirmText("去开启")
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener {
                    JPushInterface.goToAppNotificationSettings(YTBApplication.instance)
                }
                .setCancelText("下次")
                .build()
                .show()
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tabHome -> {
                findViewById<ViewPager2>(R.id.vpMain).currentItem = 0
            }
            R.id.tabMine -> {
                // Logged-out users are sent to login and the pager stays on its current page.
                if (!UserStore.isLogin()) {
                    LoginActivity.actionStart(this)
                    return
                }
                findViewById<ViewPager2>(R.id.vpMain).currentItem = 1
            }
            R.id.voiceImg -> {
                startAsr()
            }
        }
    }

    /**
     * 按手机返回键的响应
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Double-press to exit: presses at 0 s and 1.5 s exit the app, while presses at 0 s and
        // 2.5 s just show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                ActivityManagerTool.exit()
            } else {
                ToastUtils.show(getString(R.string.exit_app))
                mIsExit = true
                // The reset coroutine runs on GlobalScope, so it is not cancelled with this
                // activity.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(2000)
                    mIsExit = false
                }
            }
            // Consuming the back key keeps the default handling from finishing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the fragment cache so later getFragment calls build new instances rather than
        // returning ones created while this activity was alive.
        FragmentManager.clear()
    }

}

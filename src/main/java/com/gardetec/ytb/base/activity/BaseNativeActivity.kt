/*
 * Template for an activity that hosts one fragment. onCreate inflates getContentViewId, hands the
 * launch intent to handleIntent, adds getFragment's result into the getFragmentContentId container
 * on a fresh start, then calls initView. Subclasses must supply the layout, the fragment and the
 * container id; handleIntent and initView are optional hooks. Helpers wrap status-bar styling and
 * the LoadingDialogUtils loading dialog.
 */
package com.gardetec.ytb.base.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.utils.ActivityUtils
import com.gardetec.ytb.utils.LoadingDialogUtils

/**
 * Activity基类
 * 普通Activity可实现相关回调
 *
 * 获取Fragment
 * 获取XML中来自Fragment的id
 */
abstract class BaseNativeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        // Runs before the fragment is created, so state read from the intent is ready when
        // getFragment builds it.
        handleIntent(intent)
        // After recreation the FragmentManager restores its own fragments, and adding again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            addFragmentToActivity()
        }
        initView()
    }

    /**
     * 将Fragment放入Activity内
     */
    private fun addFragmentToActivity() {
        // A second guard: an occupied container is left as is.
        if (supportFragmentManager.findFragmentById(getFragmentContentId()) == null) {
            val fragment = getFragment()
            if (fragment != null) {
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    getFragmentContentId()
                )
            }
        }
    }

    /**
     * 将Activity的Fragment切换
     */
    open fun replaceFragmentToActivity(): BaseFragment? {
        // Asks getFragment again; if it returns null, nothing is replaced and null is returned.
        val fragment = getFragment()
        if (fragment != null) {
            ActivityUtils.replaceFragment(
                supportFragmentManager,
                fragment,
                getFragmentContentId()
            )
        }
        return fragment
    }

    /**
     * 设置获取布局id
     */
    protected abstract fun getContentViewId(): Int

    /**
     * 获取默认的Fragment
     */
    protected abstract fun getFragment(): BaseFragment?

    /**
     * 获取Fragment的viewId
     */
    protected abstract fun getFragmentContentId(): Int

    /**
     * 处理Intent携带过来的、数据
     */
    protected open fun handleIntent(intent: Intent) {}

    /**
     * 初始化View
     */
    protected open fun initView() {}

    /**
     * 设置状态栏颜色
     */
    protected fun setStatusBarColor(color: Int) {
        // Takes a color resource id, resolved through ContextCompat, not a raw ARGB value.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     *设置状态栏字体颜色
     * true黑色字体
     * false白色字体
     */
    protected fun setStatusBarTextColor(isBlack: Boolean) {
        // Both branches overwrite systemUiVisibility as a whole, clearing any other flags that
        // were set.
        if (isBlack) {
            // 浅色状态栏（黑色字体）需要 Android 6.0 及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // E.g. isBlack = true on API 23 sets LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR;
                // below API 23 the flags stay unchanged.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            // Leaving out LIGHT_STATUS_BAR gives light text on the status bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    fun showLoadingDialog() {
        LoadingDialogUtils.show(this)
    }

    fun hideLoadingDialog(): Dialog? {
        // Calls the no-argument dismiss, unlike onDestroy, which passes the activity, and returns
        // its Dialog result.
        return LoadingDialogUtils.dismiss()
    }
}

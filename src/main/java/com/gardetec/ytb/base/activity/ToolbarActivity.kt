/*
 * Gives pages a toolbar with its own centered title view, back navigation, optional left and right
 * icons and a right text, and routes their clicks to overridable hooks. initView calls
 * initToolbar, which installs the toolbar as the support action bar, hides its built-in title and
 * registers this activity as click listener for each child view. onClick dispatches by view id to
 * the empty hooks that subclasses override. A second tap on the toolbar within 350 ms runs the
 * go-to-top listener, if one is set. Layouts must contain every id looked up here, since the
 * lookups are used without null checks.
 */
package com.gardetec.ytb.base.activity

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gardetec.ytb.R

/**
 * Des   : 只带标题,顶部titlebar的页面
 */
abstract class ToolbarActivity : BaseNativeActivity(), View.OnClickListener {

    override fun initView() {
        super.initView()
        initToolbar()
    }


    private fun initToolbar() {
        // The toolbar must be the support action bar before supportActionBar calls on the next
        // lines and in showBackBtn can take effect.
        setSupportActionBar(findViewById(R.id.toolbar))
        //将title移动到toolBar的中央
        supportActionBar?.setDisplayShowTitleEnabled(false)
        //返回键
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Runs after the toolbar is set up, so every listener points at this activity's onClick.
        setListener()
    }

    override fun setTitle(title: CharSequence?) {
        // Writes the title into the custom centered view and still passes it to the activity so
        // both stay in step.
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = title
        super.setTitle(title)

    }

    fun setColorTitle(@ColorRes color: Int) {
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.setTextColor(ContextCompat.getColor(this, color))
    }

    protected open fun showToolbar(show: Boolean) {
        if (show) {
            // GONE also frees the space the app bar took in the layout.
            findViewById<ConstraintLayout>(R.id.appBarLayout).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.appBarLayout).visibility = View.GONE
        }
    }

    /**
     * 设置显示返回按钮
     */
    protected open fun showBackBtn(show: Boolean) {
        val ab = supportActionBar
        // Does nothing when no support action bar has been set.
        ab?.setDisplayHomeAsUpEnabled(show)
    }


    open fun showLeftIv(show: Boolean) {
        when (show) {
            false -> findViewById<ImageView>(R.id.leftIv).visibility = View.GONE
            else -> findViewById<ImageView>(R.id.leftIv).visibility = View.VISIBLE
        }
    }

    open fun setLeftIvIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.leftIv).setImageResource(resId)
    }

    open fun showRightIv(show: Boolean) {
        when (show) {
            false -> findViewById<ImageView>(R.id.rightIv).visibility = View.GONE
            else -> findViewById<ImageView>(R.id.rightIv).visibility = View.VISIBLE
        }
    }

    /**
     * 右边添加图标
     */
    open fun showRight2Iv(show: Boolean) {
        when (show) {
            false -> findViewById<ImageView>(R.id.right2Iv).visibility = View.GONE
            else -> findViewById<ImageView>(R.id.right2Iv).visibility = View.VISIBLE
        }
    }

    open fun setRight2IvIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.right2Iv).setImageResource(resId)
    }

    open fun showRightTv(show: Boolean) {
        when (show) {
            false -> findViewById<TextView>(R.id.rightTv).visibility = View.GONE
            else -> findViewById<TextView>(R.id.rightTv).visibility = View.VISIBLE
        }
    }

    open fun setRightTvText(text: String) {
        findViewById<TextView>(R.id.rightTv).text = text
    }

    open fun setRightTvColor(@ColorRes color: Int) {
        findViewById<TextView>(R.id.rightTv).setTextColor(ContextCompat.getColor(this, color))
    }

    open fun setToolbarBackGroundColor(@ColorRes color: Int) {
        // A colour resource id is passed as a background resource, which the view resolves as a
        // colour drawable.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(color)
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.leftIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.rightIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.right2Iv).setOnClickListener(this)
        findViewById<TextView>(R.id.rightTv).setOnClickListener(this)
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.leftIv -> {
                onLeftIvClick(view)
            }
            R.id.rightIv -> {
                onRightIvClick(view)
            }
            R.id.right2Iv -> {
                onRight2IvClick(view)
            }
            R.id.rightTv -> {
                // The cast holds because rightTv is a TextView.
                onRightTvClick(view as TextView)
            }
            R.id.toolbar -> {
                //双击标题栏回到顶部
                if (doubleFlag == true) {
                    mGoTopListener?.invoke()
                } else {
                    doubleFlag = true
                    // The no-argument Handler posts the reset to the looper of the current thread,
                    // here the main thread that delivers clicks.
                    Handler().postDelayed({
                        doubleFlag = false
                    }, 350)
                }
            }
            else -> {
            }
        }
    }

    /**
     * True only inside the 350 ms window after an unmatched toolbar tap.
     */
    private var doubleFlag: Boolean = false
    /**
     * While null, a double tap on the toolbar does nothing.
     */
    private var mGoTopListener: (() -> Unit)? = null

    //回到顶部事件
    open fun addGoTopListener(listener: () -> Unit): Unit {
        // Holds one listener; a new call replaces the previous one.
        mGoTopListener = listener
    }

    open fun removeGoTopListener(): Unit {
        mGoTopListener = null
    }

    //左图标点击
    protected open fun onLeftIvClick(view: View) {}

    //右图标点击
    protected open fun onRightIvClick(view: View) {}

    //右侧第二个图标点击
    protected open fun onRight2IvClick(view: View) {}

    //右文字点击
    protected open fun onRightTvClick(view: TextView) {}
}

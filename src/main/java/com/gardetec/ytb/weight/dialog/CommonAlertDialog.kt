/*
 * Shows a styled confirm/cancel alert whose texts, colors, content alignment, cancelability,
 * button count and corners come from a Builder. Builder setters only fill a private params holder.
 * build() fetches the one cached dialog from the companion, creating it if none exists, and hands
 * it those params. onCreate applies the params when the dialog is first shown. The cached instance
 * is cleared when a button is clicked and when onCreate installs the dismiss listener, so the next
 * build() after a show creates a fresh dialog. build() must run before show(), because onCreate
 * reads params.
 */
package com.gardetec.ytb.weight.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardetec.ytb.R

class CommonAlertDialog(context: Context) : AlertDialog(context), View.OnClickListener {
    // AppCompatDialog marks findViewById @Nullable; the views here always exist after setContentView.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
    /**
     * Set only through Builder.build(); showing a dialog that never got params throws when
     * onCreate reads this lateinit field.
     */
    private lateinit var params: BaseDialogParams
    /**
     * Replaces any earlier params, so if build() is called twice before show(), the same cached
     * dialog ends up with the second builder's settings.
     */
    private fun setParams(params: BaseDialogParams) {
        this.params = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_my_alert)
        // 设置控件信息
        if(params.title.isNotEmpty()) findViewById<TextView>(R.id.tvTitle).text = params.title
        if(params.content.isNotEmpty()) findViewById<TextView>(R.id.tvContent).text = params.content
        if(params.confirmText.isNotEmpty()) findViewById<TextView>(R.id.tvConfirm).text = params.confirmText
        if(params.cancelText.isNotEmpty()) findViewById<TextView>(R.id.tvCancel).text = params.cancelText
        // 设置控件颜色
        if(params.titleColor != 0) findViewById<TextView>(R.id.tvTitle).setTextColor(params.titleColor)
        if(params.contentColor != 0) findViewById<TextView>(R.id.tvContent).setTextColor(params.contentColor)
        if(params.confirmColor != 0) findViewById<TextView>(R.id.tvConfirm).setTextColor(params.confirmColor)
        if(params.cancelColor != 0) findViewById<TextView>(R.id.tvCancel).setTextColor(params.cancelColor)
        // 设置内容显示
        // 左 中 右
        findViewById<TextView>(R.id.tvContent).let {
            // Stays Gravity.LEFT when the builder never set it.
            it.gravity = params.contentGravity

        }
        // 设置按钮点击事件
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)

        // 设置窗口背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 设置是否可以取消
        setCancelable(params.canDismiss)
        // 是否只有一个按钮
        findViewById<TextView>(R.id.tvCancel).visibility = if(params.singleButton) View.GONE else View.VISIBLE
        // 是否圆角和背景
        findViewById<ConstraintLayout>(R.id.clDialog).setBackgroundResource(if(params.cornerRound) R.drawable.bg_corner_white_10dp else R.drawable.bg_corner_white_0dp)
        // This goes through the override below, so it also clears the cached instance as soon as
        // the dialog is created.
        setOnDismissListener(params.dismissListener)
    }

    companion object {
        private var instance: CommonAlertDialog? = null
        /**
         * Uses a double check under a lock on the companion. If a dialog is already cached it is
         * returned as is, and the context passed in is ignored.
         */
        private fun getInstance(context: Context): CommonAlertDialog{
            if(instance == null){
                synchronized(this){
                    if(instance == null){
                        instance = CommonAlertDialog(context)
                    }
                }
            }
            return instance!!
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        // Clearing here makes the next build() create a new dialog instead of handing back this
        // one, whose onCreate will not run again to apply new params.
        instance = null
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.tvConfirm -> {
                // The callback runs before dismiss(), so it fires before the dismiss listener
                // does.
                params.confirmListener?.invoke()
                dismiss()
                instance = null
            }
            R.id.tvCancel -> {
                params.cancelListener?.invoke()
                dismiss()
                instance = null
            }
        }
    }

    private class BaseDialogParams{
        var title: String = ""
        var contentColor: Int = 0
        var content: String = ""
        var confirmText: String = ""
        var cancelText: String = ""
        var titleColor: Int = 0
        var confirmColor: Int = 0
        var cancelColor: Int = 0
        /**
         * The builder defaults are left-aligned content, not cancelable, two buttons and rounded
         * corners.
         */
        var contentGravity = Gravity.LEFT
        var confirmListener: (()->Unit)? = null
        var cancelListener: (()->Unit)? = null
        var canDismiss: Boolean = false
        var singleButton: Boolean = false
        var dismissListener: DialogInterface.OnDismissListener? = null
        var cornerRound: Boolean = true
    }
    class Builder(var context: Context){
        private val params = BaseDialogParams()
        /**
         * All builders share the static cached dialog, so builders used before that dialog is
         * shown all configure the same object.
         */
        fun build(): CommonAlertDialog{
            val dialog = getInstance(context)
            dialog.setParams(params)
            return dialog
        }
        fun setTitle(title: String): Builder{
            params.title = title
            return this
        }
        fun setContent(content: String): Builder{
            params.content = content
            return this
        }
        fun setConfirmText(confirmText: String): Builder {
            params.confirmText = confirmText
            return this
        }
        fun setCancelText(cancelText: String): Builder{
            params.cancelText = cancelText
            return this
        }
        fun setTitleColor(titleColor: Int): Builder{
            params.titleColor = titleColor
            return this
        }
        fun setContentColor(contentColor: Int): Builder{
            params.contentColor = contentColor
            return this
        }
        fun setConfirmColor(confirmColor: Int): Builder{
            params.confirmColor = confirmColor
            return this
        }
        fun setCancelColor(cancelColor: Int): Builder{
            params.cancelColor = cancelColor
            return this
        }
        fun setConfirmListener(confirmListener: ()->Unit): Builder{
            params.confirmListener = confirmListener
            return this
        }
        fun setCancelListener(cancelListener: ()->Unit): Builder{
            params.cancelListener = cancelListener
            return this
        }
        fun isCanDismiss(canDismiss: Boolean): Builder{
            params.canDismiss = canDismiss
            return this
        }
        fun isCornerRound(cornerRound: Boolean): Builder{
            params.cornerRound = cornerRound
            return this
        }
        fun isSingleButton(singleButton: Boolean): Builder{
            params.singleButton = singleButton
            return this
        }
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder {
            params.dismissListener = listener
            return this
        }
        /**
         * 设置对齐
         * @param gravity 方向
         * @return builder
         */
        fun setContentGravity(gravity: Int): Builder {
            params.contentGravity = gravity
            return this
        }


    }
}

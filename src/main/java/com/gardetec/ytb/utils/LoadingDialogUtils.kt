package com.gardetec.ytb.utils

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import com.gardetec.ytb.R

/**
 * @Description: loadingDialog
 */
object LoadingDialogUtils {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        // One shared dialog is kept for every caller; later calls reuse it with the first context
        // until dismiss clears it (its screen's onDestroy does too).
        if (null == dialog) {
            dialog = Dialog(context, R.style.LoadingDialogTheme).also {
                val view = View.inflate(context, R.layout.loading_dialog, null)
                view.visibility = View.VISIBLE
                it.setCanceledOnTouchOutside(false)
                it.setContentView(view)
            }
        }
        dialog?.show()
    }

    /**
     * Returns the dismissed dialog, or null if none is showing. Clearing it lets the next show
     * build a fresh dialog.
     */
    fun dismiss(): Dialog? {
        return dialog?.also {
            it.dismiss()
            dialog = null
        }
    }

    /** Dismisses the dialog if [context]'s screen showed it, so that a closed screen is not kept. */
    fun dismiss(context: Context) {
        if ((dialog?.context as? ContextWrapper)?.baseContext === context) dismiss()
    }

}

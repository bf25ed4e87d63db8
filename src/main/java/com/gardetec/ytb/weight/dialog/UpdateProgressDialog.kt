/*
 * Download progress dialog that cannot be cancelled and has a transparent window background. The
 * owner calls start to reset it, setProgress while downloading, and then either success or error.
 * Those last two show an action text whose click runs the callback passed in. All methods look up
 * views on each call, so they only work after onCreate has run.
 */
package com.gardetec.ytb.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gardetec.ytb.R

class UpdateProgressDialog(context: Context) : AlertDialog(context) {
    // AppCompatDialog marks findViewById @Nullable; the views here always exist after setContentView.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither an outside touch nor the back key closes it, so only the owner can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.update_progress_dialog)
        window?.setBackgroundDrawableResource(R.color.transparent)
    }

    fun start() {
        // Resets the bar and hides the action text so a retry does not show leftovers from an
        // earlier success or error.
        findViewById<ProgressBar>(R.id.downloadDialogProgressPb).progress = 0
        findViewById<TextView>(R.id.downloadDialogTitleTv).text = "下载中"
        findViewById<TextView>(R.id.downloadDialogInstallTv).visibility = View.GONE
    }

    fun setProgress(progress: Int) {
        // ProgressBar clamps the value to its own range.
        findViewById<ProgressBar>(R.id.downloadDialogProgressPb).progress = progress
    }

    fun success(block: () -> Unit) {
        findViewById<ProgressBar>(R.id.downloadDialogProgressPb).progress = 100
        findViewById<TextView>(R.id.downloadDialogTitleTv).text = "下载完成"
        findViewById<TextView>(R.id.downloadDialogInstallTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.downloadDialogInstallTv).text = "下载完成，点击安装"
        // Each call replaces the earlier listener, so only the latest block runs. The dialog stays
        // open after the click.
        findViewById<TextView>(R.id.downloadDialogInstallTv).setOnClickListener {
            block.invoke()
        }
    }

    fun error(block: () -> Unit) {
        // On failure the bar drops back to 0, and the click runs the retry callback.
        findViewById<ProgressBar>(R.id.downloadDialogProgressPb).progress = 0
        findViewById<TextView>(R.id.downloadDialogTitleTv).text = "下载失败"
        findViewById<TextView>(R.id.downloadDialogInstallTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.downloadDialogInstallTv).text = "下载失败，点击重新下载"
        findViewById<TextView>(R.id.downloadDialogInstallTv).setOnClickListener {
            block.invoke()
        }
    }
}

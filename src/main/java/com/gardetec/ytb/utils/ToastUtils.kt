/*
 * Shows toasts through one shared Toast created on first use from the application instance and
 * centered; later calls only swap its text and show it again, so the first call's duration sticks.
 */
package com.gardetec.ytb.utils

import android.view.Gravity
import android.widget.Toast

import com.gardetec.ytb.YTBApplication

object ToastUtils {
    private var mToast: Toast? = null

    fun show(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(YTBApplication.instance.resources.getText(resId), duration)
    }

    fun show(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        //判断是否为空，是空的话，就创建一个，否则复用已有的
        if (mToast == null) {
            //写入创建过程
            mToast = Toast.makeText(YTBApplication.instance, text, duration)
            mToast!!.setGravity(Gravity.CENTER, 0, 0)
        }
        mToast!!.setText(text)
        mToast!!.show()
    }
}

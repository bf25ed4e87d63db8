/*
 * Base activity that logs each new activity's class name and registers it with ActivityManagerTool
 * on create, then unregisters it and dismisses the loading dialog tied to it on destroy.
 */
package com.gardetec.ytb.base.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gardetec.ytb.utils.ActivityManagerTool
import com.gardetec.ytb.utils.LoadingDialogUtils
import com.gardetec.ytb.utils.LogUtils

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(localClassName)
        ActivityManagerTool.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManagerTool.removeActivity(this)
        LoadingDialogUtils.dismiss(this)
    }
}

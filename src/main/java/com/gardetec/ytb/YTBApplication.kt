/*
 * Keeps a process-wide handle to the application and starts the third-party SDKs at launch.
 * attachBaseContext stores the instance before onCreate, so getInstance works from the earliest
 * callback. onCreate then sets up install attribution (main process only), logging, the Stetho
 * debug inspector in debug builds, Umeng analytics with WeChat keys taken from NativeClass.get,
 * OCR, JPush and the X5 web engine. The companion's print flag is set from BuildConfig.DEBUG
 * before the Umeng and JPush setup read it to switch their logging.
 */
package com.gardetec.ytb

import android.app.Application
import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.facebook.stetho.Stetho
import com.fm.openinstall.OpenInstall
import com.tencent.smtt.sdk.QbSdk
import com.gardetec.ytb.utils.LogUtils
import com.gardetec.ytb.utils.NativeClass
import com.gardetec.ytb.utils.OCRUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class YTBApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so code that runs before onCreate can already reach the
        // instance.
        setInstance(this)
    }

    override fun onCreate() {
        super.onCreate()
        initAssistData()
    }

    private fun initAssistData() {
        // Application.onCreate runs in every process the app starts, so OpenInstall is set up only
        // in the main one.
        if (OpenInstall.isMainProcess(applicationContext)) {
            OpenInstall.init(applicationContext)
        }
        LogUtils.init()
        // Must come before initUmeng and initJPush, which read print for their log switches; until
        // then it holds its default of true.
        print = BuildConfig.DEBUG
        //初始化Stetho Chrome调试网络请求 Db
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this)
        }


        initUmeng()

        OCRUtils.initOCR()

        initJPush()
        QbSdk.initX5Environment(this, null)
    }

    private fun initJPush() {
        JPushInterface.setDebugMode(print)
        JPushInterface.init(this)
    }


    //    初始化友盟
    private fun initUmeng() {
        UMConfigure.setLogEnabled(print)
        UMConfigure.init(
            this,
            NativeClass.get(3),
            "",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        PlatformConfig.setWeixin(
            NativeClass.get(4),
            NativeClass.get(5)
        )
    }

    companion object {
        /**
         * Renames the Java getter so it does not clash on the JVM with the explicit getInstance
         * function below.
         */
        @get:JvmName("instance")
        lateinit var instance: YTBApplication
            private set

        var print: Boolean = true

        private fun setInstance(application: YTBApplication) {
            YTBApplication.instance = application
        }

        fun getInstance(): YTBApplication {
            return instance
        }
    }
}

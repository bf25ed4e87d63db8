package com.gardetec.ytb.utils

import com.gardetec.ytb.YTBApplication
import java.util.Properties

/**
 * The app's local settings, read from assets/native_config.properties. get(i) returns the value
 * whose key starts with "i." (1 base url, 2 token key, 3 UMeng app key, 4/5 WeChat id/secret).
 */
object NativeClass {
    private val settings: Properties by lazy {
        Properties().apply {
            YTBApplication.instance.assets.open("native_config.properties").use { load(it) }
        }
    }

    fun get(i: Int): String {
        val key = settings.stringPropertyNames().firstOrNull { it.startsWith("$i.") }
        return key?.let { settings.getProperty(it) } ?: ""
    }
}

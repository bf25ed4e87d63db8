/*
 * Wraps the Logger library so every logging call is dropped unless YTBApplication.print is true,
 * and the flag is read on each call, so switching it takes effect at once. init attaches an
 * AndroidLogAdapter, and Logger only prints through the adapters added to it, so init has to run
 * before any output appears.
 */
package com.gardetec.ytb.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.gardetec.ytb.YTBApplication

object LogUtils {
    /**
     * Each call adds another adapter, so calling init twice makes every line print twice.
     */
    fun init() {
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    /**
     * The empty else branch yields Unit, matching the Unit result of the Logger call. Arguments
     * such as interpolated messages are still built before the flag is checked.
     */
    fun log(priority: Int, tag: String, message: String, throwable: Throwable) =
        if (YTBApplication.print) Logger.log(priority, tag, message, throwable) else {
        }

    fun d(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.d(message, *args) else {
        }

    fun d(any: Any) =
        if (YTBApplication.print) Logger.d(any) else {
        }

    fun e(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.e(message, *args) else {
        }

    fun e(throwable: Throwable, message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.e(throwable, message, *args) else {
        }

    fun i(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.i(message, *args) else {
        }

    fun v(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.v(message, *args) else {
        }

    fun w(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.w(message, *args) else {
        }

    fun wtf(message: String, vararg args: Any?) =
        if (YTBApplication.print) Logger.wtf(message, *args) else {
        }

    fun json(message: String) =
        if (YTBApplication.print) Logger.json(message) else {
        }

    fun xml(message: String) = if (YTBApplication.print) Logger.xml(message) else {
    }
}

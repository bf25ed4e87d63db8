/*
 * Gathers device details: a device token derived from the Bluetooth address, ANDROID_ID and
 * serial, a whitespace-free model name, and clipboard copying. getDeviceToken joins the three
 * parts with "|", passes the result to SecretUtils.md5 and appends "_ANDROID".
 */
package com.gardetec.ytb.utils

import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.gardetec.ytb.YTBApplication
import java.util.UUID

object PhoneUtils {

    fun getDeviceToken(): String = "${SecretUtils.md5(getPhoneUniqueNum(YTBApplication.instance))}_ANDROID"

    private fun getPhoneUniqueNum(ctx: Context): String =
        getBluetoothMac() + "|" + getPhoneId(ctx) + "|" + getSERIAL()

    /**
     * Trims leading and trailing characters up to space, then removes all remaining whitespace, so
     * " SM G950 " gives "SMG950"; a null MODEL gives "".
     */
    fun getDeviceModel(): String = Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""

    private fun getBluetoothMac(): String {
        val defaultAdapter =
            BluetoothAdapter.getDefaultAdapter()
        val bluetoothMac = if (defaultAdapter != null) defaultAdapter.address else "NO_BLUETOOTH"
        // A missing adapter and an empty address both yield "NO_BLUETOOTH", so this part of the
        // token is never empty.
        return if (!TextUtils.isEmpty(bluetoothMac)) bluetoothMac else "NO_BLUETOOTH"
    }

    private fun getPhoneId(ctx: Context): String {
        val id =
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        return if (!TextUtils.isEmpty(id)) id else "NO_PHONE_ID"
    }

    /**
     * If reading SERIAL throws, the result is "", leaving the joined string ending in "|".
     */
    private fun getSERIAL(): String = try {
        Build.SERIAL
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private fun getDeviceUUID() = try {
        val board = Build.BOARD.length % 10
        UUID(
            board.toLong(),
            Build.SERIAL.hashCode().toLong()
        ).toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun copy2Clipboard(text: String) {
        val manager: ClipboardManager =
            YTBApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", text)
        manager.setPrimaryClip(clipData)
    }
}

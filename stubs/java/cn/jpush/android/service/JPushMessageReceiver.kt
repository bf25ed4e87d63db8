/*
 * Stand-in for the push service SDK's message receiver base class (not served by any registry). It is a
 * plain stand-in: no push server exists, so no push message ever arrives; a broadcast that reaches the
 * receiver is taken and dropped.
 */
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}

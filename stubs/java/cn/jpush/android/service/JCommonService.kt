/*
 * Stand-in for the push service SDK's background service base class (not served by any registry). It is
 * a plain stand-in: it starts and stays idle, since no push server exists to connect to; it offers no
 * binding.
 */
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class JCommonService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
}

/*
 * Stand-in for the push service SDK's entry point (not served by any registry). It is a plain stand-in:
 * no push server is reached. It keeps the push on/off state and the alias in memory, and reads the
 * real notification setting of the device.
 */
package cn.jpush.android.api

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object JPushInterface {
    private var stopped = false
    var alias: String? = null
        private set

    @JvmStatic
    fun setDebugMode(debug: Boolean) {}

    @JvmStatic
    fun init(context: Context) {
        stopped = false
    }

    @JvmStatic
    fun setAlias(context: Context?, sequence: Int, alias: String) {
        this.alias = alias
    }

    @JvmStatic
    fun isPushStopped(context: Context): Boolean = stopped

    @JvmStatic
    fun stopPush(context: Context) {
        stopped = true
    }

    @JvmStatic
    fun resumePush(context: Context) {
        stopped = false
    }

    /** 1 when the app's notifications are enabled, else 0. */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Int =
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 1 else 0

    @JvmStatic
    fun goToAppNotificationSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

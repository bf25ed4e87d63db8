/*
 * Sends the user back to login after clearing stored partner and user data.
 */
package com.gardetec.ytb.utils

import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginActivity

object ReLoginUtils {
    /**
     * Without a current activity nothing is cleared and the call returns null.
     */
    fun showDialog() = ActivityManagerTool.currentActivity()?.let {
        PartnerInfoStore.clearPartnerInfo()
        UserStore.clearUser()
        LoginActivity.actionStart(it, true)
    }
}

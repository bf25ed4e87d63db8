/*
 * Stand-in for the install-attribution SDK's install callback (not served by any registry). It is a plain
 * stand-in: the caller overrides onInstall, which OpenInstall.getInstall calls with the install data.
 */
package com.fm.openinstall.listener

import com.fm.openinstall.model.AppData

abstract class AppInstallAdapter {
    abstract fun onInstall(appData: AppData)
}

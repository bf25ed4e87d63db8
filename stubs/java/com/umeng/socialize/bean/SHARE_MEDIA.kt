/*
 * Stand-in for the share SDK's platform list (not served by any registry). It is a plain stand-in: the
 * platforms the app shares to, each with the package name of the app that serves it.
 */
package com.umeng.socialize.bean

enum class SHARE_MEDIA(val appPackage: String) {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm")
}

/*
 * Stand-in for the share SDK's platform settings (not served by any registry). It is a plain stand-in:
 * it only keeps the WeChat app id and secret it is given; no share platform is contacted.
 */
package com.umeng.socialize

object PlatformConfig {
    var weixinId: String? = null
        private set
    var weixinSecret: String? = null
        private set

    @JvmStatic
    fun setWeixin(id: String, secret: String) {
        weixinId = id
        weixinSecret = secret
    }
}

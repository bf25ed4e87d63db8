package com.gardetec.ytb.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object IpUtils {
    /**
     * Called on the main thread, so no network request: the device's own non-loopback IPv4
     * address, else "127.0.0.1".
     */
    fun getOutNetIP(index: Int): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .filter { it is Inet4Address && !it.isLoopbackAddress }
            .getOrNull(index)?.hostAddress ?: "127.0.0.1"
    } catch (e: Exception) {
        "127.0.0.1"
    }
}

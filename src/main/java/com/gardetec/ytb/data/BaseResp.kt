/*
 * Wraps a server reply. apiData returns data only when CodeID is the success code and otherwise
 * throws ApiException with CodeID and msg, first showing the re-login dialog on token expiry. The
 * 202 code falls into the plain throw.
 */
package com.gardetec.ytb.data

import com.gardetec.ytb.config.RC_GL_ER_TOKEN_EXPIRE
import com.gardetec.ytb.config.RC_GL_SUCCESS
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.utils.ReLoginUtils

data class BaseResp<T>(var code: String, var CodeID: String, var msg: String, var data: T) {
    fun apiData(): T {
        when (CodeID) {
            RC_GL_SUCCESS -> {
                return data
            }
            RC_GL_ER_TOKEN_EXPIRE -> {
                ReLoginUtils.showDialog()
                throw ApiException(CodeID, msg)
            }
            else -> {
                throw ApiException(CodeID, msg)
            }
        }
    }

    /**
     * The cast is unchecked, so a wrong R fails only where the result is used. JvmName stops both
     * overloads erasing to one JVM signature.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("apiDataAs")
    fun <R> apiData(): R = apiData() as R
}

/*
 * Gathers device and user values into a fresh parameter map on each call, and builds an MD5
 * signature from ordered strings plus TOKEN_KEY.
 */
package com.gardetec.ytb.http

import com.gardetec.ytb.config.TOKEN_KEY
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.utils.PhoneUtils
import com.gardetec.ytb.utils.SecretUtils

object RpcHelper {

    private const val GLOBAL_TYPE_PARAM_KEY = "type"
    private const val GLOBAL_IDEN_PARAM_KEY = "iden"
    private const val GLOBAL_LOCALE_TOKEN_PARAM_KEY = "localetoken"

    /**
     * @return 全局模板参数
     */
    fun genTemplateParam(): HashMap<String, String> = HashMap<String, String>().apply {
        put(GLOBAL_TYPE_PARAM_KEY, PhoneUtils.getDeviceModel())
        put(GLOBAL_IDEN_PARAM_KEY, PhoneUtils.getDeviceToken())
        put(GLOBAL_LOCALE_TOKEN_PARAM_KEY, UserStore.getUserToken())
    }

    /**
     * 将各类参数依次拼接并加上TOKEN_KEY后进行md5，得到MD5Sign。
     *
     * @param params 其他参数
     * @return MD5sign
     */
    fun getMd5Sign(vararg params: String): String {
        val sb = StringBuilder()
        params.forEach {
            sb.append(it)
        }
        // Pieces are joined in call order with no separator, so ("ab","c") and ("a","bc") sign
        // alike; with no params only TOKEN_KEY is hashed.
        return SecretUtils.md5(sb.toString() + TOKEN_KEY)
    }
}

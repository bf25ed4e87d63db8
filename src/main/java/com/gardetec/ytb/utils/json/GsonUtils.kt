/*
 * Shares one Gson instance, created when the object is first initialized, to turn objects into
 * JSON strings and to parse JSON into a given class or a string-keyed map.
 */
package com.gardetec.ytb.utils.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    private var gson: Gson? = null

    init {
        if (gson == null) {
            gson = Gson()
        }
    }

    /**
     * Returns null only if the shared Gson was never created.
     */
    fun GsonString(any: Any): String? {
        var gsonString: String? = null
        if (gson != null) {
            gsonString = gson!!.toJson(any)
        }
        return gsonString
    }

    fun <T> GsonToBean(string: String, cls: Class<T>): T {
        return gson!!.fromJson(string, cls)
    }

    fun <T> GsonToMaps(gsonString: String): Map<String, T>? {
        var map: Map<String, T>? = null
        if (gson != null) {
            map = gson!!.fromJson(gsonString,
                    object : TypeToken<Map<String, T>>() {

                    }.type)
        }
        return map
    }
}

/*
 * Reads and writes typed values in the app's private preferences file, and stores string lists as
 * numbered keys. put and get choose the storage call from the runtime type of the value or
 * default, so a Boolean default ends up in putBoolean and getBoolean. Every access fetches the
 * preferences from the application instance, so that instance must exist before any call. Writes
 * use commit and return its result, while the clear methods use apply.
 */
package com.gardetec.ytb.utils.preferences

import android.content.Context
import com.gardetec.ytb.YTBApplication

object PreferencesUtils {

    private const val PREFERENCE_NAME = "ytb_data" // 数据默认持久化的文件

    /**
     * Returns the commit result for String, Int, Float, Long or Boolean values. Any other type,
     * including null, writes nothing and returns false.
     */
    fun <T> put(key: String, value: T) = when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Float -> putFloat(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        else -> false
    }

    /**
     * The cast to T holds because the default's own type picked the branch. A null or unsupported
     * default is returned as is, without reading.
     */
    operator fun <T> get(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is String -> getString(key, defaultValue) as T
            is Int -> getInt(key, defaultValue) as T
            is Float -> getFloat(key, defaultValue) as T
            is Long -> getLong(key, defaultValue) as T
            is Boolean -> getBoolean(key, defaultValue) as T
            else -> defaultValue
        }
    }


    // 持久化存 与 取 操作
    private fun putString(key: String, value: String): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit()

    private fun getString(key: String, defaultValue: String? = null): String? = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue)

    private fun putInt(key: String, value: Int): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit()

    private fun getInt(key: String, defaultValue: Int = -1): Int = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue)

    private fun putLong(key: String, value: Long): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit()

    private fun getLong(key: String, defaultValue: Long = -1L): Long = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue)

    private fun putFloat(key: String, value: Float): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putFloat(key, value).commit()

    private fun getFloat(key: String, defaultValue: Float = -1f): Float = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue)

    private fun putBoolean(key: String, value: Boolean): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit()

    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = YTBApplication.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue)


    /**
     * apply changes the in-memory values at once but writes to disk in the background, so nothing
     * is returned.
     */
    fun clearAll(context: Context) {
        val sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        sp.edit().clear().apply()
    }

    fun clearAll(fileName: String, context: Context) {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        sp.edit().clear().apply()
    }

    /**
     * An empty list returns false and leaves the file untouched, so older entries stay. For
     * ["a","b"] it writes status_size=2, status_0="a" and status_1="b" in one commit.
     */
    fun saveArray(fileName: String, list: MutableList<String>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        val sp = YTBApplication.instance.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        /*创建一个editor对象*/
        val editor = sp.edit()
        editor.putInt("status_size", list.size)
        /*循环遍历*/
        val size = list.size
        for (i in 0 until size) {
            editor.remove("status_$i")
            editor.putString("status_$i", list[i])
        }
        return editor.commit()
    }

    /**
     * A file that was never saved has no size and yields an empty list. Keys beyond the stored
     * size are ignored.
     */
    fun getArray(fileName: String): List<String> {
        val list = ArrayList<String>()
        /*得到sharePreference中的内容*/
        val sp = YTBApplication.instance.getSharedPreferences(fileName, Context.MODE_PRIVATE)

        /*拿到sharePreference存储String对象的个数*/
        val size = sp.getInt("status_size", 0) /*第一个参数是属性的含义，第二个是默认值*/

        /*循环列表中的每一个String*/
        for (i in 0 until size) { /*得到每一个String值*/
            list.add(sp.getString("status_$i", null))
        }
        return list
    }
}

/*
 * Property delegate that maps a top-level property onto one preferences key, reading through
 * PreferencesUtils.get with its default and writing through put.
 */
package com.gardetec.ytb.utils.preferences

import kotlin.reflect.KProperty

/**
 * Preference 委托 属性
 */
class Saver<T>(private val key: String, private val defaultValue: T) {

    operator fun getValue(thisRef: Nothing?, property: KProperty<*>): T {
        return PreferencesUtils.get(key, defaultValue)
    }

    operator fun setValue(thisRef: Nothing?, property: KProperty<*>, value: T) {
        PreferencesUtils.put(key, value)
    }

}

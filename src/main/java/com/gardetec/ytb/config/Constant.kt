/*
 * Both values come from NativeClass.get at runtime initialisation, not at compile time.
 */
package com.gardetec.ytb.config

import com.gardetec.ytb.utils.NativeClass

val BASE_URL = NativeClass.get(1)
val TOKEN_KEY = NativeClass.get(2)

package com.gardetec.ytb.utils

object RegexUtils {
    /** Mainland mobile number: 11 digits starting 1[3-9]. */
    fun phoneRegex(): Regex = Regex("^1[3-9]\\d{9}$")

    /** Password of 8-20 characters with an upper case letter, a lower case letter and a digit. */
    fun pwdRegex(): Regex = Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).{8,20}$")
}

/*
 * Carries a single nickname string, the class's only field.
 */
package com.gardetec.ytb.data.bean.personal

data class WxBindBean(

    val nickname :String


)

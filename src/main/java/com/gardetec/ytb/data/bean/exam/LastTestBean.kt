/*
 * Plain class, not data, so no equals, hashCode or copy is generated.
 */
package com.gardetec.ytb.data.bean.exam

class LastTestBean(val papername: String, val lastitem: Int, val stid: Int)

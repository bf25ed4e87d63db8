/*
 * Holds one link entry as four plain strings (a description, a name, a file and a path), listed
 * inside ProtocolTipResp.
 */
package com.gardetec.ytb.data.bean.personal

data class Linklist(
    val desc: String,
    val xieyifile: String,
    val xieyiname: String,
    val xieyipath: String
)

/*
 * Holds one version record; _versioncode is a String rather than a number.
 */
package com.gardetec.ytb.data.bean.personal

data class VersionControl(
    val _createtime: String,
    val _id: Int,
    val _iosorandroid: Int,
    val _is_internalpurchase: Int,
    val _market: String,
    val _remarks: String,
    val _status: Int,
    val _version: String,
    val _versioncode: String
)

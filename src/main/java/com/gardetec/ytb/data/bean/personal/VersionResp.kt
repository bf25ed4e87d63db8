/*
 * Immutable version data pairing each version string with an integer code, for both current and
 * most recent forced versions.
 */
package com.gardetec.ytb.data.bean.personal

data class VersionResp(
    val CreateTime: String,
    val Isforce: String,
    val content: String,
    val id: Int,
    val recent_force_version: String,
    val recent_force_versioncode:Int,
    val updateurl: String,
    val version: String,
    val versioncode:Int

)

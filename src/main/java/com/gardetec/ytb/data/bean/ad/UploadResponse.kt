/*
 * Holds three immutable string fields, code, data and CodeID, with value-based equality.
 */
package com.gardetec.ytb.data.bean.ad

data class UploadResponse(
    val code: String,
    val data: String,
    val CodeID: String
)

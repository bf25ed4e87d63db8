/*
 * Holds one selected item's mutable path and picture flag, plus a fixed MIME type.
 */
package com.gardetec.ytb.data.bean.question

class PictureSelectBean(var path: String, val mimeType: String, var isPicture: Boolean)

/*
 * Stand-in for the share SDK's common part of shared media (not served by any registry). It is a plain
 * stand-in: it holds the thumbnail image.
 */
package com.umeng.socialize.media

open class MediaObject {
    var thumbImage: UMImage? = null
        private set

    fun setThumb(thumb: UMImage) {
        thumbImage = thumb
    }
}

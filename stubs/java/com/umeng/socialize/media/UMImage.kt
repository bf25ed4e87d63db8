/*
 * Stand-in for the share SDK's image to share (not served by any registry). It is a plain stand-in: it
 * holds the image's address or drawable resource id; nothing is loaded or uploaded.
 */
package com.umeng.socialize.media

import android.content.Context

class UMImage private constructor(val url: String?, val resId: Int) : MediaObject() {

    constructor(context: Context, url: String) : this(url, 0)

    constructor(context: Context, resId: Int) : this(null, resId)

    override fun toString(): String = "UMImage(url=$url, resId=$resId)"
}

/*
 * Stand-in for the share SDK's web link to share (not served by any registry). It is a plain stand-in:
 * it holds the link, its title and description.
 */
package com.umeng.socialize.media

class UMWeb(val url: String) : MediaObject() {
    var title: String? = null
    var description: String? = null

    override fun toString(): String = "UMWeb(url=$url, title=$title, description=$description)"
}

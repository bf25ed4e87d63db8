/*
 * Stand-in for a banner view library's page holder (not served by any registry). It is a working
 * stand-in's holder: MZBannerView asks it for a page's view and then binds the page's data to it.
 */
package com.zhouwei.mzbanner.holder

import android.content.Context
import android.view.View

interface MZViewHolder<T> {
    fun createView(context: Context): View

    fun onBind(context: Context, position: Int, data: T)
}

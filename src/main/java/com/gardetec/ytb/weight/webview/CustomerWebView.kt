/*
 * A WebView whose constructors all pass the incoming context through adaptContext before the
 * superclass sees it, plus the same lazy id-to-view lookup cache used by TagTextView.
 */
package com.gardetec.ytb.weight.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import java.util.HashMap

class CustomerWebView:WebView {
    private var viewCache:HashMap<Int, View?>? = null
    companion object contextHelper{
        fun adaptContext(context: Context):Context{
            var c = context
            // Below API 23 the WebView gets a context derived with a default Configuration; from
            // API 23 on, the caller's context is used as is.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                val configuration = Configuration()
                c = context.createConfigurationContext(configuration)
            }
            return c
        }
    }

    /**
     * adaptContext sits in the companion because it must run inside the super call, before the
     * instance exists.
     */
    constructor(context: Context):super(contextHelper.adaptContext(context)){

    }

    constructor(context: Context, attrs: AttributeSet?) : super(contextHelper.adaptContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(contextHelper.adaptContext(context), attrs, defStyleAttr)

    // 释放缓存的view
    fun clearViewCache() {
        viewCache?.clear()
    }

    // 查找并缓存view
    fun findCachedView(id: Int): View? {
        // Until the first lookup the map is null, so clearViewCache does nothing before then.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view: View? = viewCache!![id]
        if (null == view) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}

/*
 * A text view that caches findViewById results by id in a map created on first lookup;
 * clearViewCache empties the map but keeps it.
 */
package com.gardetec.ytb.weight.view.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.HashMap

class TagTextView(context: Context, attributeSet:AttributeSet) : AppCompatTextView(context, attributeSet) {
    private var viewCache:HashMap<Int, View?>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // 释放缓存的view
    fun clearViewCache() {
        viewCache?.clear()
    }

    // 查找并缓存view
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view: View? = viewCache!![id]
        // A stored null counts as a miss, so an id that was not found is looked up again on every
        // call.
        if (null == view) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}

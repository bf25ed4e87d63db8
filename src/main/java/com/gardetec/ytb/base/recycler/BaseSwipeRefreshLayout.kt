/*
 * A pull-to-refresh layout that always acts as its own listener. On refresh it runs the stored
 * block, and its spinner always uses the main color.
 */
package com.gardetec.ytb.base.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardetec.ytb.R

class BaseSwipeRefreshLayout(context: Context,attrs: AttributeSet) :
    SwipeRefreshLayout(context,attrs), SwipeRefreshLayout.OnRefreshListener {
    var block: (() -> Unit)? = null

    override fun setColorSchemeColors(vararg colors: Int) {
        // The colors passed in are ignored, so callers cannot change the scheme.
        super.setColorSchemeColors(ContextCompat.getColor(context, R.color.main))
    }

    // Always registers this layout itself as the refresh listener
    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(this)
    }

    init {
        setOnRefreshListener(null)
        setColorSchemeColors()
    }

    override fun onRefresh() {
        block?.invoke()
        // The spinner is cleared as soon as the block returns. Any work the block starts
        // asynchronously will finish with no indicator showing.
        isRefreshing = false
    }

    fun setRefresh(block: () -> Unit) {
        this.block = block
    }
}

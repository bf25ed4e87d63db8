/*
 * A base for BaseQuickAdapter lists that support load-more paging. It takes a layout resource id
 * and an optional initial list, and it gives adapters a helper for loading images into rows.
 */
package com.gardetec.ytb.base.recycler

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.utils.imageload.ImageLoader

/**
 * 封装一个RecyclerViewAdapter(加入上下拉刷新功能)
 *
 */
abstract class BaseRecyclerViewAdapter<T : Any, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule {
    init {

        // This is set during construction, so every subclass uses the RecyclerLoadMoreView footer
        // before any load-more state is drawn.
        loadMoreModule.loadMoreView = RecyclerLoadMoreView()
    }

    fun setImage(url: String, imgView: ImageView) {
        ImageLoader.displayImage(context, url, imgView)
    }
}

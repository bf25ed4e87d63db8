/*
 * Supplies the load-more footer for BaseRecyclerViewAdapter. It inflates recycler_load_more_view
 * and looks up one child view for each state: loading, complete, failed and end.
 */
package com.gardetec.ytb.base.recycler

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R

/**
 * 封装一个RecyclerAdapter上下拉事件刷新UI界面(引用src/main/res/layout/recycler_load_more_view.xml)
 *
 */
class RecyclerLoadMoreView : BaseLoadMoreView() {

    /**
     * The other getters search the holder built on this root, so every id they use must exist in
     * this layout.
     */
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.recycler_load_more_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)
}

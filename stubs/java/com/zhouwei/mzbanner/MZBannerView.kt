/*
 * Stand-in for a banner (carousel) view library (not served by any registry). It is a small working
 * banner: a FrameLayout holding a ViewPager whose pages come from setPages (one page per item, each
 * made and bound by a holder from the creator); the person swipes between them and page-change
 * listeners hear of it.
 */
package com.zhouwei.mzbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class MZBannerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager(context).apply { id = View.generateViewId() }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows one page for each item, replacing any pages shown before. */
    fun setPages(pages: List<T>, creator: MZHolderCreator<out MZViewHolder<T>>) {
        viewPager.adapter = BannerAdapter(pages.toList(), creator)
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    private class BannerAdapter<T>(
        private val pages: List<T>,
        private val creator: MZHolderCreator<out MZViewHolder<T>>
    ) : PagerAdapter() {

        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, page: Any): Boolean = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = creator.createViewHolder()
            val view = holder.createView(container.context)
            container.addView(view)
            holder.onBind(container.context, position, pages[position])
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }
}

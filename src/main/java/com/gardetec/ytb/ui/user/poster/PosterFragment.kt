/*
 * Shows the user's poster images as a swipeable banner and shares the poster on screen. initView
 * subscribes to PosterViewModel's loading and poster LiveData, asks it to load, then wires up the
 * banner and the share button. The URL list and the selected index are shared by the poster
 * observer, the page listener and the click handler, which reads list[selectPosition].
 */
package com.gardetec.ytb.ui.user.poster

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.databinding.PosterFragmentBinding
import com.gardetec.ytb.utils.ShareUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.utils.imageload.ImageLoader
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class PosterFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun getInstance(): PosterFragment {
            return PosterFragment()
        }
    }

    private val viewModel: PosterViewModel by viewModels()
    /**
     * Assigned in initView only after the load has been requested. The poster observer can still
     * use it because postValue always delivers on a later main-thread pass, after initView has
     * returned.
     */
    lateinit var mMZBanner: MZBannerView<String>
    /**
     * Index of the visible banner page; the page listener updates it, and it starts at 0.
     */
    private var selectPosition: Int = 0
    /**
     * Holds the URLs given to the banner. It is cleared on every poster update, so an empty list
     * means there is nothing to share.
     */
    val list = arrayListOf<String>()
    override fun getLayoutView() = PosterFragmentBinding.inflate(layoutInflater).root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this, Observer<Boolean> { isShow ->
            if (isShow) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        viewModel.posterLiveData.observe(this, Observer { poster ->
            list.clear()
            // A null poster, a null URL list and an empty list all end in the same no-poster
            // toast, and each leaves list empty.
            poster?.imageurllist?.let {
                if (it.isNotEmpty()) {
                    list.addAll(it)
                    mMZBanner.setPages(list, object : MZHolderCreator<BannerViewHolder> {
                        override fun createViewHolder(): BannerViewHolder {
                            return BannerViewHolder()
                        }
                    })
                } else {
                    ToastUtils.show("暂无海报")
                }
            } ?: ToastUtils.show("暂无海报")
        })
        viewModel.getPartnerImage()
        this.mMZBanner = view.findViewById<MZBannerView<String>>(R.id.banner)
        mMZBanner.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectPosition = position
            }
        })

        requireView().findViewById<TextView>(R.id.posterShareTv).setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.posterShareTv -> {
                // Without this check, list[selectPosition] would throw on an empty list, because
                // selectPosition starts at 0.
                if (list.size == 0) {
                    ToastUtils.show("暂无海报")
                    return
                }
                mActivity?.let {
                    // With three posters and the third page showing, selectPosition is 2, so
                    // list[2] is the URL that gets shared.
                    ShareUtils.showPosterShareDialog(it, list[selectPosition])
                }
            }
        }


    }


    /**
     * Inner so that image loading can be tied to this@PosterFragment.
     */
    inner class BannerViewHolder : MZViewHolder<String> {
        private lateinit var mImageView: ImageView

        @SuppressLint("InflateParams")
        override fun createView(context: Context): View {
            // 返回Banner页面的布局
            val view =
                LayoutInflater.from(context).inflate(R.layout.poster_item, null)
            // Cached here for onBind, so createView must run on a holder before that holder is
            // bound.
            mImageView = view.findViewById(R.id.banner_image)
            return view
        }

        override fun onBind(context: Context, position: Int, data: String) {
            // 数据绑定
            ImageLoader.displayRoundCornersImageNoCenterCrop(
                this@PosterFragment,
                data, mImageView
            )

        }
    }
}

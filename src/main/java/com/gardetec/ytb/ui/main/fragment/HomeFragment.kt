/*
 * Runs the home screen: a hot-search list, a banner, a search bar and a photo-search button, all
 * driven by MainViewModel. initView requests the loads and registers LiveData observers that
 * toggle the loading dialog, start OCR when the photo check passes, show a VIP dialog when it
 * fails, refill the hot list and pass version info to UpdateUtils. The hot list and its adapter
 * share one MutableList, so the observer edits that list in place and then notifies the adapter.
 * Text recognized by OCR comes back through resultOCR and opens the search screen.
 */
package com.gardetec.ytb.ui.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseOCRFragment
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.data.bean.ask.AskHot
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.databinding.HomeFragmentBinding
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.main.MainViewModel
import com.gardetec.ytb.ui.main.adapter.HotSearchAdapter
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.ui.web.CommonWebActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.UpdateUtils
import com.gardetec.ytb.utils.imageload.ImageLoader
import com.gardetec.ytb.weight.dialog.CommonAlertDialog

class HomeFragment : BaseOCRFragment(), View.OnClickListener {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * The adapter holds this same list by reference, so clearing and refilling it here changes
     * what the adapter shows. It is a val, so it is never replaced.
     */
    private val list = mutableListOf<AskHot>()
    private val hotSearchAdapter = HotSearchAdapter(list)

    override fun getLayoutView(): View {
        // The binding gets the view model and this fragment as lifecycle owner, so LiveData
        // expressions in the layout can update by themselves.
        val binding: HomeFragmentBinding = HomeFragmentBinding.inflate(layoutInflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * Called with the recognized text after startOCR. That text becomes the search query with the
     * argument "1", while the search bar passes an empty query and "3".
     */
    override fun resultOCR(result: String) {
        AskSearchActivity.actionStart(mActivity!!, result, "1")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Old ask info is cleared before the loads are requested. Version info is fetched only
        // here, not on pull-to-refresh.
        viewModel.clearOldAskInfo()
        viewModel.getHotSearch()
        viewModel.getAnswerRecordsCount()
        viewModel.getVersionInfo()
        viewModel.loadingLiveData.observe(this) {
            if (it) showLoadingDialog()
            else hideLoadingDialog()
        }
        // The photo button only asks the view model to check. OCR starts when checkLiveData emits,
        // and the error branch below shows a dialog whose confirm button opens VipActivity.
        viewModel.checkLiveData.observe(this) { startOCR() }
        viewModel.checkErrorLiveData.observe(this) {
            CommonAlertDialog.Builder(mActivity!!)
                .setTitle(getString(R.string.warm_tips))
                .setContent(it.message)
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener { VipActivity.actionStart(mActivity!!) }
                .build()
                .show()
        }
        viewModel.askHotLiveData.observe(this) {
            // A null or empty result only hides the section title. The list and adapter are left
            // untouched, so rows from an earlier load stay on screen.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.hotSearchTv).visibility = View.GONE
            } else {
                // Clear then addAll keeps the instance the adapter holds. For example, 3 old items
                // and 5 new ones leave exactly 5, followed by a full redraw.
                list.clear()
                requireView().findViewById<TextView>(R.id.hotSearchTv).visibility = View.VISIBLE
                list.addAll(it)
                hotSearchAdapter.notifyDataSetChanged()
            }
        }
        viewModel.versionLiveData.observe(this) {
            UpdateUtils.showUpdateDialog(mActivity!!, it)
        }

        ImageLoader.displayRoundCornersImageNoCenterCrop(
            this, R.drawable.home_banner, requireView().findViewById(R.id.joinImg)
        )
        requireView().findViewById<RecyclerView>(R.id.hotSearchRecycler).let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            it.adapter = hotSearchAdapter
            // position indexes the shared list, which matches the adapter's data because both are
            // the same object.
            hotSearchAdapter.setOnItemClickListener { _, _, position ->
                list[position].let { hot ->
                    when (hot.type) {
                        1 -> AskDetailActivity.actionStart(mActivity!!, hot.askid.toString())
                        2 -> CommonWebActivity.actionStart(
                            mActivity!!,
                            hot.title,
                            hot.linkaddress
                        )
                        else -> {}
                    }
                }
            }
        }
        // All four views route to onClick below, which switches on the view id.
        requireView().findViewById<View>(R.id.searchLl).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.joinImg).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bgViewAll).setOnClickListener(this)
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipe).also {
            // Pull-to-refresh reloads only the hot list and the answer record count.
            it.setRefresh {
                viewModel.getHotSearch()
                viewModel.getAnswerRecordsCount()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgViewAll -> {
                // Tapping this view hides the whole tips group at once.
                requireView().findViewById<Group>(R.id.groupTips).visibility = View.GONE
            }
            R.id.imgSearch -> viewModel.checkCanPhoto()
            // Hands the activity and ProtocolCode.OPEN_PARTNER to GetLinkAddressUtils.
            R.id.joinImg -> GetLinkAddressUtils.getLinkAddress(
                mActivity!!,
                ProtocolCode.OPEN_PARTNER
            )
            R.id.searchLl -> {
                // Unlike the other branches, this one skips the call when mActivity is null
                // instead of forcing it with !!.
                mActivity?.let {
                    AskSearchActivity.actionStart(it, "", "3")
                }
            }
        }
    }
}

/*
 * Drives a paged question search screen. A keyword from the arguments, the search box, the search
 * icon, the keyboard search key or an OCR result goes through doSearch, which resets the list and
 * asks the view model for page 1. Each batch that arrives through searchLiveData is appended to
 * the list the adapter shows, and page then moves forward so load-more asks for the next page.
 * Tapping the clear icon calls checkCanPhoto: a checkLiveData emission starts OCR, and a
 * checkErrorLiveData emission shows a dialog whose confirm opens VipActivity.
 */
package com.gardetec.ytb.ui.ask.search

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseOCRFragment
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.databinding.AskSearchFragmentBinding
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.adapter.AskSearchAdapter
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.weight.dialog.CommonAlertDialog

class AskSearchFragment : BaseOCRFragment(), View.OnClickListener {

    companion object {
        private const val SEARCH_KEYWORD = "search_keyword"
        private const val SEARCH_SOURCE = "search_source"

        fun getInstance(keyword: String, source: String): AskSearchFragment {
            val fragment = AskSearchFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_KEYWORD, keyword)
            bundle.putString(SEARCH_SOURCE, source)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * This is the next page to request. doSearch resets it to 1, and it goes up only after a
     * non-null batch arrives.
     */
    private var page = 1
    private var keyword = ""
    /**
     * This is sent with each request. resultOCR sets it to "1" and the search icon sets it to "3".
     * The arguments give its first value, which defaults to "3". The keyboard search key keeps
     * whatever value is current.
     */
    var source = "1"
    /**
     * The adapter shares this list by reference, so item clicks index straight into it. Changes
     * only appear after notifyDataSetChanged.
     */
    private val list = mutableListOf<AskInfo>()
    private val askSearchAdapter = AskSearchAdapter(list)
    val viewModel by viewModels<AskSearchViewModel>()

    override fun resultOCR(result: String) {
        source = "1"
        doSearch(result)
    }

    override fun getLayoutView(): View {
        val binding = AskSearchFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        keyword = arguments?.getString(SEARCH_KEYWORD) ?: ""
        source = arguments?.getString(SEARCH_SOURCE) ?: "3"
        if(keyword.isNotEmpty()){
            doSearch(keyword)
        }
        viewModel.loadingLiveData.observe(this){
            if(it) showLoadingDialog() else hideLoadingDialog()
        }
        observeNew(viewModel.searchLiveData) {
            // A null value means the request failed. The load-more footer switches to its failed
            // state and the list stays unchanged.
            if (it == null) askSearchAdapter.loadMoreModule.loadMoreFail()
            else {
                list.addAll(it)
                page++
                if(it.size < 10)askSearchAdapter.loadMoreModule.loadMoreEnd() else askSearchAdapter.loadMoreModule.loadMoreComplete()
                askSearchAdapter.setKey(keyword)
                askSearchAdapter.notifyDataSetChanged()
            }
        }
        observeNew(viewModel.checkLiveData){
            startOCR()
        }
        viewModel.checkErrorLiveData.observe(this){
            val activity = mActivity!!
            CommonAlertDialog.Builder(activity).setTitle(getString(R.string.warm_tips)).setContent(it.message).setContentGravity(Gravity.CENTER).setConfirmListener { VipActivity.actionStart(activity) }.build().show()
        }
        requireView().findViewById<RecyclerView>(R.id.askSearchRecycler).layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        askSearchAdapter.setOnItemClickListener { _, _, position ->
            AskDetailActivity.actionStart(mActivity!!, list[position].id.toString())
        }
        requireView().findViewById<RecyclerView>(R.id.askSearchRecycler).adapter = askSearchAdapter
        askSearchAdapter.setEmptyView(R.layout.empty_search_result)
        // Load-more reuses the keyword and source of the last search with the current page. This
        // is why doSearch must reset page before it sends its own request.
        askSearchAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.searchAsk(keyword, page.toString(), source)
        }
        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.searchIv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.helpTv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.clearIv).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.searchEt).setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backIv -> {
                mActivity?.finish()
            }

            R.id.clearIv -> {
                viewModel.checkCanPhoto()
            }
            R.id.searchIv -> {
                source = "3"
                doSearch()
            }
            R.id.helpTv -> {
                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.CONTACT_TEACHER)
            }

        }
    }

    /**
     * Makes the search box focusable and focused, then asks the window to keep the soft keyboard
     * visible.
     */
    fun showSoftInput() {
        requireView().findViewById<EditText>(R.id.searchEt).isFocusableInTouchMode = true
        requireView().findViewById<EditText>(R.id.searchEt).isFocusable = true
        requireView().findViewById<EditText>(R.id.searchEt).requestFocus()
        mActivity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }


    /**
     * A non-empty key is first written into the search box, so the box text is always the keyword
     * used. An empty key searches whatever is already typed. An empty box shows a prompt toast and
     * returns without touching the list or page.
     */
    fun doSearch(key: String = "") {
        if(key.isNotEmpty()){
            requireView().findViewById<EditText>(R.id.searchEt).setText(key)
        }
        keyword = requireView().findViewById<EditText>(R.id.searchEt).text.toString()
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入你想搜索的问题")
            return
        }
        // Clearing before the request makes the new results replace the previous search instead of
        // being appended to it.
        list.clear()
        page = 1
        viewModel.searchAsk(keyword, page.toString(), source)
    }

}

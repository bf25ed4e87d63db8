/*
 * Shows AskInfo records as a paged, deletable list backed by SearchHistoryViewModel. initView
 * subscribes to the view model's loading, page, single-delete and delete-all LiveData, requests
 * the first page, then wires the RecyclerView, row clicks and load-more. Every observer edits the
 * shared list the adapter was built on and then calls notifyDataSetChanged. Row taps either open
 * the record's detail screen or ask the view model to delete it. The host activity calls
 * clearSearchHistory to delete everything.
 */
package com.gardetec.ytb.ui.ask.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.databinding.SearchHistoryFragmentBinding
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.history.adapter.SearchHistoryAdapter

class SearchHistoryFragment : BaseFragment() {

    companion object {
        fun getInstance(): SearchHistoryFragment {
            return SearchHistoryFragment()
        }
    }

    private val viewModel: SearchHistoryViewModel by viewModels()
    private var page = 0

    private val list: MutableList<AskInfo> = mutableListOf()
    /**
     * The adapter holds this same list instance, so observers must change list in place and never
     * reassign it, or the adapter would keep showing the old rows.
     */
    private val searchHistoryAdapter: SearchHistoryAdapter = SearchHistoryAdapter(list)

    override fun getLayoutView(): View {
        val binding = SearchHistoryFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SearchHistoryFragment
        }
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) showLoadingDialog() else hideLoadingDialog()
            }
        })
        // A null value marks a failed request, because the view model posts null from its error
        // path. Load-more is flagged as failed and page is left unchanged, so the next load-more
        // asks for the same page again.
        observeNew(viewModel.askListLiveData, object : Observer<List<AskInfo>?> {
            override fun onChanged(it: List<AskInfo>?) {
                if (null == it) {
                    searchHistoryAdapter.loadMoreModule.loadMoreFail()
                    return
                }
                // A page with fewer than 10 items counts as the last one. For example, 7 items end
                // paging through loadMoreEnd, while 10 or more keep load-more open.
                if (it.size < 10) {
                    searchHistoryAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    searchHistoryAdapter.loadMoreModule.loadMoreComplete()
                }
                // page always names the next page to request. It only advances on success; after
                // pages 0 and 1 have loaded it is 2.
                page++
                list.addAll(it)
                searchHistoryAdapter.notifyDataSetChanged()
            }
        })
        viewModel.askDeleteLiveData.observe(this, object : Observer<AskInfo> {
            override fun onChanged(it: AskInfo) {
                // Drops the deleted record's row once the repository has confirmed the delete.
                list.remove(it)
                searchHistoryAdapter.notifyDataSetChanged()
            }
        })
        viewModel.askDeleteAllLiveData.observe(this, object : Observer<Any> {
            override fun onChanged(it: Any) {
                list.clear()
                searchHistoryAdapter.notifyDataSetChanged()
            }
        })
        // First request, for page 0 (the newest 30).
        viewModel.queryAskInfoList(page)
        requireView().findViewById<RecyclerView>(R.id.searchHistoryRecycler)
            .layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.searchHistoryRecycler)
            .apply {
                adapter = searchHistoryAdapter
            }
        searchHistoryAdapter.setEmptyView(R.layout.empty_search_history)
        // Only taps on these two child views reach the listener below. Its position indexes list
        // directly, since list is the adapter's data.
        searchHistoryAdapter.addChildClickViewIds(R.id.content, R.id.right)
        searchHistoryAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                if (v.id == R.id.content) {
                    mActivity?.let { it1 ->
                        AskDetailActivity.actionStart(it1, list[position].id)
                    }
                }else if(v.id == R.id.right){
                    // The row stays visible until askDeleteLiveData reports this record, which
                    // happens only after the repository delete completes.
                    viewModel.doDeleteQuestionById(list[position])
                }
            }
        })
        searchHistoryAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.queryAskInfoList(page)
            }
        })
    }

    /**
     * 清空历史
     */
    fun clearSearchHistory() {
        // Skips the request when nothing is listed, so an empty history makes no delete-all call
        // and shows no toast.
        if (list.isNotEmpty()) viewModel.deleteAskAll()
    }


}

/*
 * Shows the signed-in user's collected questions as a paged list, with pull-to-refresh, load-more,
 * removal of single items and a clear-all action. The fragment owns both the page counter and the
 * list the adapter renders, while the view model only runs requests and posts results through
 * LiveData. Each list result is appended and advances the page, and refresh and clear-all reset
 * the page to 1 and empty the list. Removals and clear-all change the local list only after the
 * view model reports success.
 */
package com.gardetec.ytb.ui.ask.collection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.data.bean.ask.AskCollection
import com.gardetec.ytb.databinding.AskCollectionFragmentBinding
import com.gardetec.ytb.ui.ask.collection.adapter.AskCollectionAdapter
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity

class AskCollectionFragment : BaseFragment() {

    val viewModel by viewModels<AskCollectionViewModel>()
    /**
     * Next page to request: starts at 1 and rises by one after each non-null page result.
     */
    var page = 1
    var pageSize = 10
    /**
     * Passed to the adapter at construction, so each change here is followed by
     * notifyDataSetChanged.
     */
    val list: MutableList<AskCollection> = mutableListOf()
    private val askCollectionAdapter: AskCollectionAdapter = AskCollectionAdapter(list)

    override fun getLayoutView(): View {
        val binding = AskCollectionFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        observeNew(viewModel.listLiveData) {
            // Null means the request failed, and page stays unchanged, so the next load-more
            // retries the same page.
            if (it==null){
                askCollectionAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }
            // Rows first: the adapter ignores the load-more state while its list is empty (after a refresh).
            list.addAll(it)
            // A short page means there is no more data. With pageSize 10, a page of 7 rows ends
            // load-more, while 10 rows leaves it open. The page counter advances in both cases.
            if (it.size < 10) {
                askCollectionAdapter.loadMoreModule.loadMoreEnd()
            } else {
                askCollectionAdapter.loadMoreModule.loadMoreComplete()
            }
            page++
            askCollectionAdapter.notifyDataSetChanged()
        }
        // Ids are compared as strings, so every row whose askid converts to the posted text is
        // removed.
        viewModel.collectionLiveData.observe(this) { askId ->
            // The view model posts the question's id here only after the server call succeeds.
            list.removeAll { it.askid.toString() == askId }
            askCollectionAdapter.notifyDataSetChanged()
        }
        // Clear-all succeeded on the server, so this returns to the first page and a later refresh
        // or load-more starts from the top.
        viewModel.clearCollectionLiveData.observe(this){
            page=1
            list.clear()
            askCollectionAdapter.notifyDataSetChanged()
        }

        viewModel.getAskCollection(page.toString(), pageSize.toString())

        // Refresh empties the list and resets the page before requesting, so the result is
        // appended to an empty list instead of duplicating rows.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipe).setRefresh {
            page = 1
            list.clear()
            askCollectionAdapter.notifyDataSetChanged()
            viewModel.getAskCollection(page.toString(), pageSize.toString())
        }

        requireView().findViewById<RecyclerView>(R.id.askCollectionRecycler).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.askCollectionRecycler).adapter = askCollectionAdapter
        askCollectionAdapter.setEmptyView(R.layout.empty_collect_history)
        // Requests whatever page the counter holds: the one after the last loaded page, or the
        // failed page again.
        askCollectionAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getAskCollection(page.toString(), pageSize.toString())
        }
        askCollectionAdapter.addChildClickViewIds(R.id.content, R.id.right)
        askCollectionAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.content) {
                // When mActivity is null the tap does nothing.
                mActivity?.let {
                    AskDetailActivity.actionStart(it, list[position].askid.toString())
                }
            } else if (view.id == R.id.right) {
                // The row is not removed here. It disappears only when collectionLiveData reports
                // this id.
                viewModel.delCollectionAskId(list[position].askid.toString())
            }
        }
    }

    /**
     * Skips the server call when nothing is shown, so an empty list never sends a clear request.
     */
    fun clearCollection() {
        if (list.isNotEmpty()){
            viewModel.delAskCollection()
        }
    }

    companion object {
        fun getInstance(): AskCollectionFragment {
            return AskCollectionFragment()
        }
    }
}

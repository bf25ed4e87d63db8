/*
 * Shows the withdrawal history as a list that loads one page at a time. The view model fetches
 * each page, and its live data feeds an observer that adds the results to list. The adapter's
 * load-more module asks for the next page when the user reaches the end. The request sends page,
 * which starts at 1 and moves forward only after a non-null response.
 */
package com.gardetec.ytb.ui.user.money.withdraw.history

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.earning.Withdraw
import com.gardetec.ytb.databinding.WithdrawHistoryFragmentBinding
import com.gardetec.ytb.ui.user.money.withdraw.WithdrawViewModel
import com.gardetec.ytb.ui.user.money.withdraw.history.adapter.WithdrawHistoryAdapter

class WithdrawHistoryFragment : BaseFragment() {
    private val viewModel by viewModels<WithdrawViewModel>()

    companion object {

        fun getInstance(): WithdrawHistoryFragment {
            return WithdrawHistoryFragment()
        }
    }

    private val list = ArrayList<Withdraw>()
    private val withdrawHistoryAdapter = WithdrawHistoryAdapter(list)
    /**
     * This is the next page to request. A value of 1 also marks a first load, which clears list
     * before adding to it.
     */
    private var page = 1
    private val pageSize: Int = 10

    override fun getLayoutView(): View {
        return WithdrawHistoryFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) showLoadingDialog() else hideLoadingDialog()
        }

        observeNew(viewModel.withdrawListLiveData) {
            // A null result marks the load as failed and leaves page unchanged, so a retry asks
            // for the same page again.
            if (it==null)
            {
                withdrawHistoryAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }
            if (page == 1) list.clear()
            page++
            list.addAll(it)
            // A short page means there is no more data. With pageSize 10, a page of 4 items ends
            // loading, while a full page of 10 items keeps load-more on.
            if (it.size < pageSize) withdrawHistoryAdapter.loadMoreModule.loadMoreEnd()
            else withdrawHistoryAdapter.loadMoreModule.loadMoreComplete()
            withdrawHistoryAdapter.notifyDataSetChanged()
        }
        viewModel.getWithdrawApplyList(page.toString(), pageSize.toString())
        requireView().findViewById<RecyclerView>(R.id.withdrawHistoryRecycler).layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.withdrawHistoryRecycler).adapter =
            withdrawHistoryAdapter
        withdrawHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getWithdrawApplyList(page.toString(), pageSize.toString())
        }
        withdrawHistoryAdapter.setEmptyView(R.layout.empty_withdraw_history)
    }
}

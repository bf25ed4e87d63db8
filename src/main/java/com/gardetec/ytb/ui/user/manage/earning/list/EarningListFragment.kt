/*
 * Shows the user's income records in a paged list, filtered by a radio group and driven by
 * EarningViewModel. Each request sends the current searchType, page and pageSize. Each non-null
 * result replaces the shared list when page is 1 and otherwise appends to it. The result then
 * advances page and tells the load-more module whether more pages may follow. Changing the filter
 * resets page to 1 and requests again, and reaching the end of the list asks for the next page
 * with the current filter.
 */
package com.gardetec.ytb.ui.user.manage.earning.list

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.earning.Earning
import com.gardetec.ytb.databinding.EarningListFragmentBinding
import com.gardetec.ytb.ui.user.manage.earning.EarningViewModel
import com.gardetec.ytb.ui.user.manage.earning.adapter.EarningManageListAdapter

class EarningListFragment : BaseFragment() {
    private val viewModel: EarningViewModel by viewModels()

    /**
     * This is the same list object the adapter was built with, so clear and addAll below change
     * the adapter's rows directly before notifyDataSetChanged.
     */
    private val list = ArrayList<Earning>()

    private val earningManageListAdapter: EarningManageListAdapter =
        EarningManageListAdapter(list)

    companion object {
        fun getInstance() = EarningListFragment()
    }

    override fun getLayoutView(): View {
        val binding = EarningListFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Index of the next page to request. It starts at 1 and only moves after a successful
     * response.
     */
    private var page = 1
    private val pageSize = 20

    private var searchType = "0"

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.getIncomeList(searchType, page.toString(), pageSize.toString())

        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        observeNew(viewModel.incomeLiveData) {
            if (it == null) {
                // page is left as it was on failure, so a load-more retry asks for the same page
                // again.
                earningManageListAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }

            if (page == 1) {
                list.clear()
            }
            page += 1

            list.addAll(it)

            // A short page means there is no more data. For example, 13 items with a pageSize of
            // 20 ends loading, while a full 20 marks it complete, so the next request uses the
            // incremented page.
            if (it.size < pageSize) {
                earningManageListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                earningManageListAdapter.loadMoreModule.loadMoreComplete()
            }

            earningManageListAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<RadioGroup>(R.id.earningListRg)
            .setOnCheckedChangeListener { _, checkedId ->
                searchType = when (checkedId) {
                    R.id.allRb -> "0"
                    R.id.yesterdayRb -> "1"
                    R.id.weekRb -> "2"
                    R.id.monthRb -> "3"
                    else -> searchType
                }
                page = 1
                viewModel.getIncomeList(searchType, page.toString(), pageSize.toString())
            }

        requireView().findViewById<RecyclerView>(R.id.EarningListRecycler).layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.EarningListRecycler).adapter =
            earningManageListAdapter

        earningManageListAdapter.setEmptyView(R.layout.empty_content)
        earningManageListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getIncomeList(searchType, page.toString(), pageSize.toString())
        }
    }
}

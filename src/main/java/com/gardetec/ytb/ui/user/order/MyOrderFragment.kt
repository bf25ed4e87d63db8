/*
 * Shows the user's orders in a paged list with pull-to-refresh, load-more, pay and cancel actions.
 * The fragment owns the page counter and the list the adapter draws from, and sends every request
 * through the view model. The order-list observer merges each result into that list and advances
 * the page only when a result arrives. Pay opens a signed payment URL in a web page. Cancel asks
 * the view model to delete the order, and the row is removed only when the deleted id comes back.
 */
package com.gardetec.ytb.ui.user.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.databinding.MyOrderFragmentBinding
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.ui.user.order.adapter.MyOrderListAdapter
import com.gardetec.ytb.ui.web.PayWebActivity
import com.gardetec.ytb.utils.LogUtils

class MyOrderFragment : BaseFragment() {
    companion object {
        fun getInstance() = MyOrderFragment()
    }

    private val viewModel: MyOrderViewModel by viewModels()
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private val list = mutableListOf<Order>()
    private val myOrderListAdapter = MyOrderListAdapter(list)
    /**
     * The next page to request, counting from 1. A failed load does not advance it, so the retry
     * asks for the same page.
     */
    private var page = 1
    private val pageSize = 10
    override fun getLayoutView() = MyOrderFragmentBinding.inflate(layoutInflater).root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this){
            if(it)showLoadingDialog()
            else hideLoadingDialog()
        }
        observeNew(viewModel.orderListLiveData){
            // A null result means the request failed, so the list and the page are left as they
            // are.
            if(it == null){
                myOrderListAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }
            // Page 1 replaces the list, on first load or refresh. Later pages are appended to it.
            if(page == 1)list.clear()
            page++
            list.addAll(it)
            // A short page ends paging: 7 items against a page size of 10 calls loadMoreEnd.
            // Exactly 10 items keeps load-more enabled, so one more request is made.
            if(it.size<pageSize){
                myOrderListAdapter.loadMoreModule.loadMoreEnd()
            }else{
                myOrderListAdapter.loadMoreModule.loadMoreComplete()
            }
            myOrderListAdapter.notifyDataSetChanged()
        }
        // The deleted order's id, posted once the server confirms.
        viewModel.orderDelLiveData.observe(this){ id ->
            list.removeAll { it.id.toString() == id }
            myOrderListAdapter.notifyDataSetChanged()
        }

        viewModel.orderList(page.toString(),pageSize.toString())

        // The page is reset before the request so that the observer clears the old rows.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipe).setRefresh { page = 1; viewModel.orderList(page.toString(),pageSize.toString())}
        requireView().findViewById<RecyclerView>(R.id.myOrderRecycler).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.myOrderRecycler).adapter = myOrderListAdapter
        myOrderListAdapter.setEmptyView(R.layout.empty_order_history)
        // Requests the current page, which the last successful result has already advanced.
        myOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.orderList(page.toString(),pageSize.toString())
        }
        myOrderListAdapter.addChildClickViewIds(R.id.payNowTv,R.id.cancelOrderTv)
        myOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.payNowTv){
                val map = HashMap<String,String>()

                val id = list[position].id.toString()
                map["orderid"] = id
                map["token"] = RpcHelper.getMd5Sign(id)
                val str = StringBuilder(BASE_URL + "ZhiFuH5/H5_PayOrderEntrance.aspx?")
                // HashMap gives no fixed key order, so orderid and token can come in either order.
                // Each pair ends with "&".
                for(i in map.keys){
                    str.append(i).append("=").append(map[i]).append("&")
                }
                // drop the trailing "&"
                val url = StringBuilder(str.substring(0, str.length - 1))
                LogUtils.i("pay_url: $url")
                PayWebActivity.actionStart(mActivity!!,"支付", url.toString())
            }else if (view.id == R.id.cancelOrderTv){
                // The list is not changed here. The row is removed only when orderDelLiveData
                // reports the id.
                viewModel.orderDel(list[position].id.toString())
            }
        }
    }

}

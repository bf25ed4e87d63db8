/*
 * Sends order-list and order-delete requests through OrderRepository and publishes the results as
 * LiveData for the fragment. Each request builds on RpcHelper's template parameter map, adds its
 * own fields and a token signed from those same values, and raises loadingLiveData before running
 * the repository call inside launch.
 */
package com.gardetec.ytb.ui.user.order

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.data.repository.OrderRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.ToastUtils

class MyOrderViewModel : BaseViewModel() {
    private val orderRepository by lazy { OrderRepository() }
    /**
     * Holds one page of orders, or null when the second block given to launch runs.
     */
    val orderListLiveData = MutableLiveData<List<Order>>()
    val orderDelLiveData = MutableLiveData<String>()

    fun orderList(page :String,pageSize :String){
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        map["userId"] = userId
        map["pageIndex"] = page
        map["pageSize"] = pageSize
        // The token is signed from userId, page and pageSize in that order, the same strings that
        // are sent.
        map["token"] = RpcHelper.getMd5Sign(userId,page,pageSize)
        loadingLiveData.postValue(true)
        launch({
            val orderList = orderRepository.orderList(map)
            orderListLiveData.postValue(orderList)
        }, {
            orderListLiveData.postValue(null)
        })
    }

    fun orderDel(id :String){
        val map = RpcHelper.genTemplateParam()
        map["id"] = id
        map["token"] = RpcHelper.getMd5Sign(id)
        loadingLiveData.postValue(true)
        launch({
            // If orderDel throws, the toast and the id post are skipped, so the fragment keeps the
            // row.
            orderRepository.orderDel(map)
            ToastUtils.show("删除成功")
            orderDelLiveData.postValue(id)
        })
    }

}

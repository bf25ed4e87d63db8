/*
 * Wraps the notification endpoints of ApiService as suspend calls, so callers must run them inside
 * a coroutine. Each method gets a service from RetrofitUtil, passes the caller's map to the
 * matching endpoint without changing it, and returns what apiData() yields for that response. The
 * class keeps no fields, so calls share no state and need no set order.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.notify.Notify
import com.gardetec.ytb.data.bean.notify.NotifyDetail
import com.gardetec.ytb.data.bean.notify.NotifyUnread
import com.gardetec.ytb.http.ApiService
import com.gardetec.ytb.http.RetrofitUtil

class NotifyRepository {

    //------------------通知接口-------------------

    /**
     * 获取未读通知总数
     */
    suspend fun getNewsUnread(map: Map<String, String>): Int {
        // The service is fetched again on every call instead of being held in a field, and each
        // method below does the same.
        val service = RetrofitUtil.createService<ApiService>()
        // apiData() produces the value returned here, typed as the Int count that callers receive.
        return service.getNewsUnread(map).apiData()
    }

    /**
     * 获取通知分类的未读总数
     */
    suspend fun getNewsUnreadTypeCount(map: Map<String, String>): NotifyUnread {
        val service = RetrofitUtil.createService<ApiService>()
        return service.getNewsUnreadTypeCount(map).apiData()
    }

    /**
     * 通知详情
     */
    suspend fun getNewsModel(map: Map<String, String>): NotifyDetail {
        val service = RetrofitUtil.createService<ApiService>()
        return service.getNewsModel(map).apiData()
    }

    /**
     * 通知列表
     */
    suspend fun getNewsList(map: Map<String, String>): List<Notify> {
        val service = RetrofitUtil.createService<ApiService>()
        return service.getNewsList(map).apiData()
    }

    /**
     * 添加已读记录
     */
    suspend fun newsAdd(map: Map<String, String>): Any {
        val service = RetrofitUtil.createService<ApiService>()
        // The result is typed Any, so callers get nothing typed back from recording a read, and
        // the same holds for newsDel and newsAddBatch.
        return service.newsAdd(map).apiData()
    }

    /**
     * 删除未读公告
     */
    suspend fun newsDel(map: Map<String, String>): Any {
        val service = RetrofitUtil.createService<ApiService>()
        return service.newsDel(map).apiData()
    }

    /**
     * 批量添加已读记录
     */
    suspend fun newsAddBatch(map: Map<String, String>): Any {
        val service = RetrofitUtil.createService<ApiService>()
        return service.newsAddBatch(map).apiData()
    }

//------------------通知接口end-------------------

}

/*
 * Loads, marks read and deletes notification messages for the current user and reports each
 * outcome through LiveData fields that the screen observes. Every method starts from RpcHelper's
 * template parameters, adds the user id and the request's own fields, and signs them into a
 * "token" with getMd5Sign. It then launches a coroutine that calls NotifyRepository and publishes
 * what comes back. Only the list request keeps its Job, so a newer list load can stop an older one
 * from delivering.
 */
package com.gardetec.ytb.ui.notify

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.notify.Notify
import com.gardetec.ytb.data.bean.notify.NotifyUnread
import com.gardetec.ytb.data.repository.NotifyRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import kotlinx.coroutines.Job

class NotifyListViewModel : BaseViewModel() {
    val notifyListLiveData = MutableLiveData<List<Notify>>()
    val notifyDelLiveData = MutableLiveData<String>()
    val notifyNumLiveData = MutableLiveData<NotifyUnread>()
    val allReadLiveData = MutableLiveData<Any>()
    val readLiveData = MutableLiveData<String>()
    private val notifyRepository by lazy { NotifyRepository() }
    /**
     * Holds the most recent list request, so that getNewsList can cancel it before starting the
     * next one.
     */
    private var listJob: Job? = null
    fun getNewsUnread() {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        params["userId"] = userId
        // The unread-count request is signed with the user id alone.
        params["token"] = RpcHelper.getMd5Sign(userId)
        launch {
            val result = notifyRepository.getNewsUnreadTypeCount(params)
            notifyNumLiveData.postValue(result)
        }
    }

    fun getNewsList(level: String, page: String, pageSize: String) {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        params["userId"] = userId
        params["level"] = level
        params["pageIndex"] = page
        params["pageSize"] = pageSize
        // The sign covers the same four values that were put into the map, in the same order: user
        // id, level, page, page size.
        params["token"] = RpcHelper.getMd5Sign(userId, level, page, pageSize)
        loadingLiveData.postValue(true)
        // A list still on its way (another category's, or a page before it) would land in this one.
        listJob?.cancel()
        // The new Job is stored so that the next call to getNewsList can cancel it.
        listJob = launch {
            val result = notifyRepository.getNewsList(params)
            notifyListLiveData.postValue(result)
        }
    }

    fun newsAdd(newsId: String) {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        params["userId"] = userId
        params["newsid"] = newsId
        params["token"] = RpcHelper.getMd5Sign(userId, newsId)
        launch {
            notifyRepository.newsAdd(params)
            // The message's id, set after the repository call returns (on the main thread, so that
            // replies that come together each reach the list).
            readLiveData.value = newsId
        }
    }

    fun newsDel(newsId: String) {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        params["userId"] = userId;
        params["newsid"] = newsId
        params["token"] = RpcHelper.getMd5Sign(userId, newsId)
        launch {
            notifyRepository.newsDel(params)
            // Emits the deleted message's id so that an observer can remove that one entry.
            notifyDelLiveData.value = newsId
        }
    }

    fun newsAddBatch(level: String) {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        params["userId"] = userId
        params["level"] = level
        params["token"] = RpcHelper.getMd5Sign(userId, level)
        launch {
            notifyRepository.newsAddBatch(params)
            // The empty string carries no data and only signals that the batch mark-read for this
            // level has returned.
            allReadLiveData.postValue("")
        }
    }
}

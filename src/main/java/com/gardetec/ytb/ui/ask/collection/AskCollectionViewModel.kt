/*
 * Runs the requests behind the collected-questions screen: fetching a page, removing one question
 * and clearing them all. Each call builds a parameter map from the template, adds the user id and
 * request fields, and adds an MD5 token computed from those same values. It then raises the
 * loading flag and runs the repository call through launch. Results reach the fragment only
 * through the three LiveData fields.
 */
package com.gardetec.ytb.ui.ask.collection

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.ask.AskCollection
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.ToastUtils

class AskCollectionViewModel : BaseViewModel() {

    /**
     * Nullable so that a failed fetch can be posted as null, which the fragment treats as a
     * load-more failure.
     */
    val listLiveData = MutableLiveData<List<AskCollection>?>()
    val collectionLiveData = MutableLiveData<String>()
    val clearCollectionLiveData = MutableLiveData<Any>()
    private val askRepository by lazy { AskRepository() }

    fun getAskCollection(pageIndex: String, pageSize: String) {
        val map = RpcHelper.genTemplateParam()
        val userid = UserStore.getUserId().toString()
        map["userId"] = userid
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        // The token is computed from the same user id, page index and page size that the request
        // carries.
        map["token"] = RpcHelper.getMd5Sign(userid, pageIndex, pageSize)

        loadingLiveData.postValue(true)
        launch(onRequest = {
            val list = askRepository.getAskCollection(map)
            listLiveData.postValue(list)
        }, onError = {
            listLiveData.postValue(null)
        })

    }

    fun delCollectionAskId(askId: String) {
        val map = RpcHelper.genTemplateParam()
        val userid = UserStore.getUserId().toString()
        map["userid"] = userid
        map["askid"] = askId
        map["token"] = RpcHelper.getMd5Sign(userid, askId)

        loadingLiveData.postValue(true)
        // No onError is passed, so collectionLiveData is posted only when the repository call
        // returns normally.
        launch(onRequest = {
            askRepository.delCollectionAskId(map)
            ToastUtils.show("取消收藏")
            collectionLiveData.postValue(askId)
        })
    }

    fun delAskCollection() {
        val map = RpcHelper.genTemplateParam()
        val userid = UserStore.getUserId().toString()
        map["userId"] = userid
        map["token"] = RpcHelper.getMd5Sign(userid)

        loadingLiveData.postValue(true)
        // As with single removal, clearCollectionLiveData is posted only after the repository call
        // returns, and its value carries no meaning.
        launch(onRequest = {
            askRepository.delAskCollection(map)
            ToastUtils.show("清空成功")
            clearCollectionLiveData.postValue("")
        })
    }

}

/*
 * Backs a question detail screen. Each request method fills a template parameter map with the
 * user's name and id from UserStore and an MD5 token from RpcHelper over chosen values, then runs
 * the AskRepository call inside launch and posts the result to a LiveData field the screen
 * observes. Failure handlers react only to particular server codes. Adding and removing a
 * favourite share collectionLiveData, which holds true after an add and false after a removal.
 */
package com.gardetec.ytb.ui.ask.detail

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.ask.AskAnswer
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.bean.ask.ZJAnswer
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.utils.PhoneUtils
import com.gardetec.ytb.utils.ToastUtils

/**
 * 问题详情
 */
class AskDetailViewModel : BaseViewModel() {
    //问题详情数据
    val askInfoLiveData = MutableLiveData<AskInfo>()
    //收藏请求
    val collectionLiveData = MutableLiveData<Boolean>()
    /**
     * Receives only askCollection failures whose code is "202".
     */
    val collectionErrorLiveData = MutableLiveData<ApiException>()

    //最佳答案数据
    val bestAnswerLiveData = MutableLiveData<AskAnswer>()
    //无最佳答案提示语
    val noAnswerLiveData = MutableLiveData<String>()

    //发起拍照检测结果
    val checkLiveData = MutableLiveData<Boolean>()
    /**
     * Receives only checkCanPhoto failures with code "202". Other failures change neither check
     * field.
     */
    val checkErrorLiveData = MutableLiveData<ApiException>()

    /**
     * Created on first use and then kept for the life of this view model.
     */
    private val askRepository by lazy { AskRepository() }

    /**
     * 检测是否可以拍照
     */
    fun checkCanPhoto() {
        val params = RpcHelper.genTemplateParam()
        val sUserName = UserStore.userName
        val sUserID = UserStore.userId.toString()
        params["username"] = sUserName
        params["userid"] = sUserID
        // The token signs user name, user id and device token in that order. The name and id are
        // the same values placed in the map above.
        val mySign = RpcHelper.getMd5Sign(sUserName, sUserID, PhoneUtils.getDeviceToken())
        params["token"] = mySign
        // Posted before the request starts so the screen can show progress while launch runs.
        loadingLiveData.postValue(true)
        launch({
            askRepository.checkCanPhoto(params)
            checkLiveData.postValue(true)
        }, { exception ->
            if (exception.codeID == "202") {
                checkErrorLiveData.postValue(exception)
            }
        })
    }

    /**
     * 获取问题详情
     */
    fun getAskInfo(id: String) {
        val sUserName = UserStore.userName
        val sUserID = UserStore.userId.toString()
        val params = RpcHelper.genTemplateParam()
        params["id"] = id
        params["isNeedTitle"] = "1"
        params["AppVersions"] = "1.0.0"
        params["username"] = sUserName
        params["userid"] = sUserID
        // Unlike checkCanPhoto, the question id comes first in the signed values, ahead of name,
        // id and device token.
        val mySign = RpcHelper.getMd5Sign(id, sUserName, sUserID, PhoneUtils.getDeviceToken())
        params["token"] = mySign
        loadingLiveData.postValue(true)
        launch({
            val askInfo = askRepository.getAskInfo(params)
            // Only the nested askInfo is posted, not the whole response.
            askInfoLiveData.postValue(askInfo.askInfo)
        })
    }

    /**
     * 获取最佳答案
     */
    fun getBestAnswer(id: String) {
        val sUserName = UserStore.userName
        val sUserID = UserStore.userId.toString()
        val params = RpcHelper.genTemplateParam()
        params["id"] = id
        params["isNeedTitle"] = "1"
        params["AppVersions"] = "1.0.0"
        params["username"] = sUserName
        params["userid"] = sUserID
        val mySign = RpcHelper.getMd5Sign(id, sUserName, sUserID, PhoneUtils.getDeviceToken())
        params["token"] = mySign
        loadingLiveData.postValue(true)
        launch({
            val baseResp = askRepository.getBestAnswer(params)
            // If zjAnswer has entries, the first is posted. For example, a list of two answers
            // posts index 0. An empty list posts the server's msg to noAnswerLiveData instead.
            if (baseResp.apiData<ZJAnswer>().zjAnswer.isNotEmpty()) {
                //有最佳答案
                bestAnswerLiveData.postValue(baseResp.apiData<ZJAnswer>().zjAnswer.get(0))
            } else {
                //没有最佳答案
                noAnswerLiveData.postValue(baseResp.msg)
            }
        }, { exception ->
            if (exception.codeID == "202") {
                // Posts null on code "202", so observers of bestAnswerLiveData must accept a null
                // value.
                bestAnswerLiveData.postValue(null)
            }
        })
    }

    /**
     * 问题收藏
     */
    fun askCollection(id: String, title: String) {
        val params = RpcHelper.genTemplateParam()
        val sUserID = UserStore.userId.toString()
        params["askid"] = id
        params["userid"] = sUserID
        params["title"] = title
        // Signs user id, question id and title only, with no user name or device token.
        val mySign = RpcHelper.getMd5Sign(sUserID, id, title)
        params["token"] = mySign
        loadingLiveData.postValue(true)
        launch({
            askRepository.askCollection(params)
            ToastUtils.show("收藏成功")
            collectionLiveData.postValue(true)
        }, { exception ->
            if (exception.codeID == "202") {
                // Code "202" goes to the error LiveData, code "4" is ignored, and any other code
                // is shown as a toast of its message.
                collectionErrorLiveData.postValue(exception)
            } else if (exception.codeID != "4") {
                ToastUtils.show(exception.message)
            }
        })
    }

    /**
     * 取消问题收藏
     */
    fun delCollectionAskId(askId: String) {
        val params = RpcHelper.genTemplateParam()
        val sUserID = UserStore.userId.toString()
        params["userid"] = sUserID
        params["askid"] = askId
        // Signs only user id and askId, in that order.
        val mySign = RpcHelper.getMd5Sign(sUserID, askId)
        params["token"] = mySign
        loadingLiveData.postValue(true)
        launch({
            askRepository.delCollectionAskId(params)
            ToastUtils.show("取消收藏")
            // Posting false on the same field the add uses lets one observer track the current
            // favourite state.
            collectionLiveData.postValue(false)
        })
    }

    /**
     * 保存问题详情到数据库
     * @param askInfo AskInfo 问题详情
     */
    fun doInsertQuestionDB(askInfo: AskInfo) {
        launch({
            // Stores the question locally with no loading flag, no error handler and no posted
            // result.
            askRepository.insertAskInfo(askInfo)
        })
    }

}

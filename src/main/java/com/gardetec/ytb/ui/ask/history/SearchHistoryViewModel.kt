/*
 * Runs the history screen's repository calls through BaseViewModel's launch and reports each
 * outcome on its own LiveData for the fragment. Every call first posts true to loadingLiveData. A
 * page query posts the fetched list, or null on error, so observers can tell a failure from an
 * empty page.
 */
package com.gardetec.ytb.ui.ask.history

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.utils.ToastUtils

class SearchHistoryViewModel : BaseViewModel() {
    private val askRepository: AskRepository by lazy {
        AskRepository()
    }

    val askListLiveData: MutableLiveData<List<AskInfo>> = MutableLiveData<List<AskInfo>>()

    fun queryAskInfoList(page: Int) {
        loadingLiveData.postValue(true)
        launch(block = {
            val questionData = askRepository.queryAskInfoList(page)
            askListLiveData.postValue(questionData)
        }, error = {
            askListLiveData.postValue(null)
        })
    }

    /**
     * Receives the deleted record once the delete finished.
     */
    val askDeleteLiveData: MutableLiveData<AskInfo> = MutableLiveData<AskInfo>()
    fun doDeleteQuestionById(askInfo: AskInfo) {
        loadingLiveData.postValue(true)
        // No error handler is passed, so askDeleteLiveData is posted only after deleteAskById
        // returns.
        launch(block = {
            askRepository.deleteAskById(askInfo)
            ToastUtils.show("删除成功")
            askDeleteLiveData.postValue(askInfo)
        })
    }

    /**
     * The posted value carries no meaning. Any emission just signals that deleteAskAll finished,
     * and the fragment then empties its list.
     */
    val askDeleteAllLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    fun deleteAskAll() {
        loadingLiveData.postValue(true)
        launch(block = {
            askRepository.deleteAskAll()
            ToastUtils.show("清空成功")
            askDeleteAllLiveData.postValue("")
        })
    }

}

/*
 * Gives view models a launch helper that runs a block in viewModelScope, posts false to
 * loadingLiveData when it ends either way, and routes failures. A cancellation goes only to the
 * cancel callback. An ApiException goes to the error callback and then to a toast, unless its code
 * equals RC_GL_ER_NO_VIP. Any other exception goes straight to a toast. The two shorter launch
 * overloads pass null for the callbacks they lack.
 */
package com.gardetec.ytb.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.config.RC_GL_ER_NO_VIP
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.utils.ToastUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * This class only ever posts false; setting it true is left to callers.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * 捕获异常的扩展launch函数
     * 会自动回调onError或者是cancel，并把异常原因传递出去
     * @param block 协程体，相当于你需要在launch{}写的代码
     * @param error 失败回调，相当于catch{}
     * @param cancel 取消回调
     *
     */
    protected fun launch(
        block: suspend () -> Unit,
        error: (suspend (ApiException) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null
    ): Job {
        return viewModelScope.launch {
            try {
                block()
                //请求完成取消loading
                loadingLiveData.postValue(false)
            } catch (e: Exception) {
                //任务失败取消loading
                loadingLiveData.postValue(false)
                // Loading is cleared before dispatch, so it is hidden even when a callback returns
                // early.
                when (e) {
                    is CancellationException -> {
                        // No toast for cancellation; with no cancel callback it is dropped
                        // silently.
                        cancel?.invoke(e)
                    }
                    is ApiException -> {
                        error?.invoke(e)
                        //错误码202不提示
                        if (e.codeID == RC_GL_ER_NO_VIP) {
                            // Ends the coroutine after the caller's error callback has run, so
                            // this code gets no toast.
                            return@launch
                        }
                        onError(e)
                    }
                    else -> {
                        onError(e)
                    }
                }
            }
        }
    }


    /** launch { } : the trailing lambda is the request block. */
    protected fun launch(block: suspend () -> Unit): Job = launch(block, null, null)

    /** launch(onRequest =, onError =). */
    protected fun launch(onRequest: suspend () -> Unit, onError: (suspend (ApiException) -> Unit)? = null): Job =
        launch(onRequest, onError, null)

    /**
     * 取消协程
     */
    protected fun cancelJob(job: Job?): Job? {
        // A null job is passed through unchanged; an active one is cancelled and returned so
        // callers can keep their reference.
        job?.run {
            if (isActive && !isCancelled && !isCompleted) {
                cancel()
            }
        }
        return job
    }

    //错误回调
    private fun onError(e: Exception) {
        // Chooses toast text by exception type, e.g. a SocketTimeoutException shows the
        // network_request_timeout string and a JsonParseException the api_data_parse_error string.
        when (e) {
            is ApiException -> {
                ToastUtils.show(e.message)
            }

            is ConnectException -> {
                ToastUtils.show(YTBApplication.getInstance().getString(R.string.network_connection_failed))
            }
            is SocketTimeoutException -> {
                ToastUtils.show(YTBApplication.getInstance().getString(R.string.network_request_timeout))
            }
            is JsonParseException -> {
                ToastUtils.show(YTBApplication.getInstance().getString(R.string.api_data_parse_error))
            }
            else -> {
                // An unmatched exception with a null message shows nothing.
                e.message?.run { ToastUtils.show(this) }
            }
        }
    }
}

/*
 * Sends question add, user-add, detail, list, delete and update requests through the course API
 * client, passing each string map as given and returning the apiData() result of the response; the
 * class holds no state, and each call asks ApiClientHolder for the client again.
 */
package com.gardetec.ytb.data.repository

import core.network.api.http.ApiClient.ApiClientHolder

class QuestionRepository {
    suspend fun questionAdd(params: Map<String, String>) =
        ApiClientHolder.courseApi().questionAdd(params).apiData()

    suspend fun userQuestionAdd(params: Map<String, String>) =
        ApiClientHolder.courseApi().userQuestionAdd(params).apiData()

    /**
     * These are suspend functions, so callers must run them inside a coroutine.
     */
    suspend fun getQuestionInfo(params: Map<String, String>) =
        ApiClientHolder.courseApi().questionInfo(params).apiData()

    suspend fun getQuestionList(params: Map<String, String>) =
        ApiClientHolder.courseApi().questionList(params).apiData()

    suspend fun questionDel(params: Map<String, String>) =
        ApiClientHolder.courseApi().questionDel(params).apiData()

    suspend fun questionUpdate(params: Map<String, String>) =
        ApiClientHolder.courseApi().questionUpdate(params).apiData()

}

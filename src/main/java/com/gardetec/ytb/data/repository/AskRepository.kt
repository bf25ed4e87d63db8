/*
 * Gathers the question features in one place. Answer search, details, hot searches, photo-answer
 * permission, record counts and favourites go to the Retrofit service, while local search history
 * goes to the Room DAO through the shared AppDatabase. Every method is suspend, so callers run it
 * from a coroutine. Network results pass through apiData, except getBestAnswer, which hands back
 * the service result as it is returned.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.db.AppDatabase
import com.gardetec.ytb.http.RetrofitUtil

/**
 * insertAskInfo sets searchTime on the caller's own AskInfo object before the REPLACE insert. That
 * timestamp drives both the newest-first paging in queryAskInfoList and the 30-day cutoff in
 * deleteOldAskInfo.
 */
class AskRepository {
    //查询图片答案是否开通权限
    suspend fun checkCanPhoto(map: Map<String, String>) = RetrofitUtil.createService()
        .checkCanPhoto(map).apiData()

    //搜索答案
    suspend fun searchAsk(map: Map<String, String>) = RetrofitUtil.createService()
        .searchAsk(map).apiData()

    //答案详情
    suspend fun getAskInfo(map: Map<String, String>) = RetrofitUtil.createService()
        .getAskInfo(map).apiData()

    //热门问题
    suspend fun getHotSearch(map: Map<String, String>) = RetrofitUtil.createService()
        .getHotSearch(map).apiData()

    //查询答题记录总数
    suspend fun getAnswerRecordsCount(map: Map<String, String>) = RetrofitUtil.createService()
        .getAnswerRecordsCount(map).apiData()

    //查询答案解析
    suspend fun getBestAnswer(map: Map<String, String>) = RetrofitUtil.createService()
        .getBestAnswer(map)

    //收藏题目
    suspend fun askCollection(map: Map<String, String>) = RetrofitUtil.createService()
        .askCollection(map).apiData()

    //取消收藏
    suspend fun delCollectionAskId(map: Map<String, String>) = RetrofitUtil.createService()
        .delCollectionAskId(map).apiData()

    //获取已收藏题目列表
    suspend fun getAskCollection(map: Map<String, String>) = RetrofitUtil.createService()
        .getAskCollection(map).apiData()

    //删除已收藏题目
    suspend fun delAskCollection(map: Map<String, String>) = RetrofitUtil.createService()
        .delAskCollection(map).apiData()

    //删除30天前的搜索记录
    suspend fun deleteOldAskInfo() = AppDatabase.getInstance()
        .askInfoDao().deleteOld(System.currentTimeMillis())

    //插入搜索记录
    suspend fun insertAskInfo(askInfo: AskInfo) = AppDatabase.getInstance().askInfoDao()
        .insert(askInfo.apply { searchTime = System.currentTimeMillis() })

    //搜索记录最新列表
    suspend fun queryAskInfoList(page: Int) = AppDatabase.getInstance().askInfoDao()
        .getQuestionDetailsByLimit(page)

    //删除搜索记录
    suspend fun deleteAskById(askInfo: AskInfo) = AppDatabase.getInstance().askInfoDao()
        .delete(askInfo)

    //删除所有搜索记录
    suspend fun deleteAskAll() = AppDatabase.getInstance().askInfoDao().deleteAll()
}

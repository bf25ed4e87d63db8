/*
 * Fetches three kinds of class lists and class search results from the course API, passing each
 * map through unchanged and returning what apiData extracts; the class keeps no state, so calls
 * may come in any order.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.clazz.ClassBean
import com.gardetec.ytb.data.bean.clazz.SearchClazzBean
import com.gardetec.ytb.data.bean.clazz.SubClassBean
import com.gardetec.ytb.data.bean.clazz.ThreeClassBean
import network.remote.http.api.ApiClient

class KtClassRepository {

    suspend fun getClass(map: Map<String, String>): List<ClassBean> {
        return ApiClient.courseApi().classList(map).apiData()
    }
    suspend fun getSubClass(map: Map<String, String>): List<SubClassBean> {
        return ApiClient.courseApi().subClassList(map).apiData()
    }
    suspend fun getThreeClass(map: Map<String, String>): List<ThreeClassBean> {
        return ApiClient.courseApi().threeClassList(map).apiData()
    }
    /**
     * Yields one SearchClazzBean, not a list.
     */
    suspend fun searchClass(map: Map<String, String>): SearchClazzBean {
        return ApiClient.courseApi().searchClass(map).apiData()
    }

}

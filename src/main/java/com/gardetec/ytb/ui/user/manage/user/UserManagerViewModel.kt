/*
 * Builds signed request maps for the user type counts and the invited-user list, runs them through
 * PartnerRepository inside launch, and posts the results to LiveData that UserManageFragment
 * observes. Each request starts from RpcHelper's template map, adds the user id from UserStore and
 * a token from getMd5Sign, and posts true to loadingLiveData before launching.
 */
package com.gardetec.ytb.ui.user.manage.user

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.partner.InviteUser
import com.gardetec.ytb.data.bean.partner.UserTypeCount
import com.gardetec.ytb.data.repository.PartnerRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class UserManagerViewModel : BaseViewModel() {

    private val partnerRepository by lazy { PartnerRepository() }
    val userTypeCountLiveData = MutableLiveData<UserTypeCount>()
    fun getUserTypeCount() {
        val genTemplateParam = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        genTemplateParam["userId"] = userId
        genTemplateParam["token"] = RpcHelper.getMd5Sign(userId)
        loadingLiveData.postValue(true)
        launch {
            val userTypeCount = partnerRepository.getUserTypeCount(genTemplateParam)
            userTypeCountLiveData.postValue(userTypeCount)
        }
    }

    val userListLiveData = MutableLiveData<List<InviteUser>>()
    fun getUserList(page: String, userType: String, pageSize: String, orderBy: String = "desc") {
        val genTemplateParam = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        genTemplateParam["userId"] = userId
        genTemplateParam["userType"] = userType
        genTemplateParam["orderBy"] = orderBy
        genTemplateParam["pageIndex"] = page
        genTemplateParam["pageSize"] = pageSize
        // Signs userId, userType, orderBy, page and pageSize in that order, while getUserTypeCount
        // signs only userId.
        genTemplateParam["token"] = RpcHelper.getMd5Sign(userId, userType, orderBy, page, pageSize)
        loadingLiveData.postValue(true)
        launch({
            val userList = partnerRepository.getUserList(genTemplateParam)
            userListLiveData.postValue(userList)
        }, {
            userListLiveData.postValue(null)
        })
    }
}

/*
 * Declares the app's server endpoints for Retrofit. Every method is a suspend, form-encoded POST.
 * Its fields come from the given map, one field per entry, and its relative path is resolved
 * against the Retrofit instance's base URL. Each result arrives wrapped in BaseResp; where the
 * type argument is Any, the payload is untyped and the caller reads only the wrapper or inspects
 * the data itself. Because these functions suspend and return the body type, a non-2xx HTTP status
 * surfaces as a thrown HttpException rather than as a BaseResp.
 */
package com.gardetec.ytb.http

import com.gardetec.ytb.data.BaseResp
import com.gardetec.ytb.data.bean.ask.Ask
import com.gardetec.ytb.data.bean.ask.AskCollection
import com.gardetec.ytb.data.bean.ask.AskHot
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.bean.ask.ZJAnswer
import com.gardetec.ytb.data.bean.earning.Earning
import com.gardetec.ytb.data.bean.earning.Withdraw
import com.gardetec.ytb.data.bean.notify.Notify
import com.gardetec.ytb.data.bean.notify.NotifyDetail
import com.gardetec.ytb.data.bean.notify.NotifyUnread
import com.gardetec.ytb.data.bean.partner.InviteUser
import com.gardetec.ytb.data.bean.partner.PartnerInfo
import com.gardetec.ytb.data.bean.partner.Poster
import com.gardetec.ytb.data.bean.partner.UserTypeCount
import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.data.bean.personal.Protocol
import com.gardetec.ytb.data.bean.personal.ProtocolTipResp
import com.gardetec.ytb.data.bean.personal.Share
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.data.bean.vip.AskOrder
import com.gardetec.ytb.data.bean.vip.AskVip
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Holds no state; Retrofit's create() builds the implementation, and each call suspends the
 * calling coroutine until the response is parsed.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("AskAndAnswer/GetBestAnswer")
    suspend fun getBestAnswer(@FieldMap params: Map<String, String>): BaseResp<ZJAnswer>

    /**
     * The data is a list, so with Gson an absent or empty JSON array comes back as a null or empty
     * list inside the wrapper.
     */
    @FormUrlEncoded
    @POST("AskAndAnswer/SearchAsk")
    suspend fun searchAsk(@FieldMap params: Map<String, String>): BaseResp<List<AskInfo>>

    /**
     * The payload is typed Any, so callers can rely only on the BaseResp wrapper for the outcome.
     */
    @FormUrlEncoded
    @POST("AskAndAnswer/CheckCanPhoto")
    suspend fun checkCanPhoto(@FieldMap params: Map<String, String>): BaseResp<Any>

    //解题记录
    @FormUrlEncoded
    @POST("AskCollection/GetAnswerrecordsCount")
    suspend fun getAnswerRecordsCount(@FieldMap params: Map<String, String>): BaseResp<Int>

    //问答问题详情
    @FormUrlEncoded
    @POST("AskAndAnswer/GetAskInfo")
    suspend fun getAskInfo(@FieldMap params: Map<String, String>): BaseResp<Ask>

    //热门问题
    @FormUrlEncoded
    @POST("HotSearch/GetHotSearch")
    suspend fun getHotSearch(@FieldMap params: Map<String, String>): BaseResp<List<AskHot>>

    //收藏夹列表
    @FormUrlEncoded
    @POST("AskCollection/GetAskCollection")
    suspend fun getAskCollection(@FieldMap params: Map<String, String>): BaseResp<List<AskCollection>>

    //添加收藏夹
    @FormUrlEncoded
    @POST("AskCollection/Add")
    suspend fun askCollection(@FieldMap params: Map<String, String>): BaseResp<Any>

    //删除收藏夹
    @FormUrlEncoded
    @POST("AskCollection/DelAskCollection")
    suspend fun delAskCollection(@FieldMap params: Map<String, String>): BaseResp<Any>

    //取消收藏
    @FormUrlEncoded
    @POST("AskCollection/CancelCollectionAskId")
    suspend fun delCollectionAskId(@FieldMap params: Map<String, String>): BaseResp<Any>

    //vip套餐
    @FormUrlEncoded
    @POST("AskOrder/LoadAskVIPList")
    suspend fun loadAskVipList(@FieldMap params: Map<String, String>): BaseResp<AskVip>

    //购买套餐
    @FormUrlEncoded
    @POST("AskOrder/SaveAskWithH5LinkOrder")
    suspend fun saveAskOrder(@FieldMap params: Map<String, String>): BaseResp<AskOrder>

    //订单
    @FormUrlEncoded
    @POST("Order/GetOrderList")
    suspend fun orderList(@FieldMap params: Map<String, String>): BaseResp<List<Order>>

    //删除订单
    @FormUrlEncoded
    @POST("Order/Del")
    suspend fun orderDel(@FieldMap params: Map<String, String>): BaseResp<Any>

    //协议地址
    @FormUrlEncoded
    @POST("LinkAddress/GetLinkAddress")
    suspend fun getLinkAddress(@FieldMap params: Map<String, String>): BaseResp<Protocol>

    //注册登录协议
    @FormUrlEncoded
    @POST("LinkAddress/GetAgreementsAndPolicies")
    suspend fun getProtocolTip  (@FieldMap params: Map<String, String>): BaseResp<ProtocolTipResp>

    //密码登录
    @FormUrlEncoded
    @POST("User/LoginP")
    suspend fun loginP(@FieldMap params: Map<String, String>): BaseResp<User>

    //免密登录和聚合注册
    @FormUrlEncoded
    @POST("User/LoginA")
    suspend fun loginA(@FieldMap params: Map<String, String>): BaseResp<User>

    //发送验证码
    @FormUrlEncoded
    @POST("User/Captcha")
    suspend fun captcha(@FieldMap params: Map<String, String>): BaseResp<Any>

    //绑定手机发送验证码
    @FormUrlEncoded
    @POST("User/BindPhoneCaptcha")
    suspend fun bindPhoneCaptcha(@FieldMap params: Map<String, String>): BaseResp<Any>

    //更换手机号
    @FormUrlEncoded
    @POST("User/UpdatePhone")
    suspend fun updatePhone(@FieldMap params: Map<String, String>): BaseResp<Any>

    //更新密码
    @FormUrlEncoded
    @POST("User/Updatepassword")
    suspend fun updatePassword(@FieldMap params: Map<String, String>): BaseResp<Any>

    //获取用户
    @FormUrlEncoded
    @POST("User/GetModel")
    suspend fun getUserModel(@FieldMap params: Map<String, String>): BaseResp<User>

    /**
     * This path has no controller segment, so it resolves directly under the base URL; the data
     * parses into VersionResp.
     */
    @FormUrlEncoded
    @POST("GetVersionInfo")
    suspend fun getVersionInfo(@FieldMap params: Map<String, String>): BaseResp<VersionResp>

    /**
     * Returns the same PartnerInfo type that PartnerInfoStore.updatePartnerInfo encrypts and
     * stores, so a fresh result can be persisted as it is.
     */
    @FormUrlEncoded
    @POST("Partner/GetPartnerInfo")
    suspend fun getPartnerInfo(@FieldMap params: Map<String, String>): BaseResp<PartnerInfo>

    //分成明细
    @FormUrlEncoded
    @POST("Income/GetIncomeList")
    suspend fun getIncomeList(@FieldMap params: Map<String, String>): BaseResp<List<Earning>>

    /**
     * The data parses into a Poster; the path string must match the server route character for
     * character.
     */
    @FormUrlEncoded
    @POST("Partner/GetPartneryImage")
    suspend fun getPartnerImage(@FieldMap params: Map<String, String>): BaseResp<Poster>

    //未读通知类型统计
    @FormUrlEncoded
    @POST("News/GetNewsUnreadTypeCount")
    suspend fun getNewsUnreadTypeCount(@FieldMap params: Map<String, String>): BaseResp<NotifyUnread>

    //邀请用户列表
    @FormUrlEncoded
    @POST("User/GetUserList")
    suspend fun getUserList(@FieldMap params: Map<String, String>): BaseResp<List<InviteUser>>

    //获取未读公告数量
    @FormUrlEncoded
    @POST("News/GetNewsUnread")
    suspend fun getNewsUnread(@FieldMap params: Map<String, String>): BaseResp<Int>

    //公告列表
    @FormUrlEncoded
    @POST("News/GetNewsList")
    suspend fun getNewsList(@FieldMap params: Map<String, String>): BaseResp<List<Notify>>

    //删除通知
    @FormUrlEncoded
    @POST("News/Del")
    suspend fun newsDel(@FieldMap params: Map<String, String>): BaseResp<Any>

    //添加通知
    @FormUrlEncoded
    @POST("News/Add")
    suspend fun newsAdd(@FieldMap params: Map<String, String>): BaseResp<Any>

    //批量添加通知
    @FormUrlEncoded
    @POST("News/AddBatch")
    suspend fun newsAddBatch(@FieldMap params: Map<String, String>): BaseResp<Any>

    //公告详情
    @FormUrlEncoded
    @POST("News/GetModel")
    suspend fun getNewsModel(@FieldMap params: Map<String, String>): BaseResp<NotifyDetail>

    //分享地址
    @FormUrlEncoded
    @POST("LinkAddress/GetShareAddress")
    suspend fun getShareAddress(@FieldMap params: Map<String, String>):BaseResp<Share>

    /**
     * Untyped like checkCanPhoto, so success is judged from the BaseResp wrapper alone.
     */
    @FormUrlEncoded
    @POST("Partner/Add")
    suspend fun partnerAdd(@FieldMap params: Map<String, String>): BaseResp<Any>

    //用户数量类型统计
    @FormUrlEncoded
    @POST("User/GetUserTypeCount")
    suspend fun getUserTypeCount(@FieldMap params: Map<String, String>): BaseResp<UserTypeCount>

    //银行卡信息
    @FormUrlEncoded
    @POST("Partner/GetPartnerBankInfo")
    suspend fun getPartnerBankInfo(@FieldMap params: Map<String, String>): BaseResp<Any>

    //发起提现
    @FormUrlEncoded
    @POST("WithdrawApply/Add")
    suspend fun withdrawAdd(@FieldMap params: Map<String, String>): BaseResp<Any>

    //提现申请记录
    @FormUrlEncoded
    @POST("WithdrawApply/GetWithdrawApplyList")
    suspend fun getWithdrawApplyList(@FieldMap params: Map<String, String>): BaseResp<List<Withdraw>>

}

/*
 * Collects the server API's relative endpoint paths as compile-time string constants, grouped by
 * area such as user, collection, news, orders, withdrawals and partner. Nearly all take a
 * Controller/Action form, and the version check alone has no controller segment. Because each is
 * const, its value is inlined at every use site.
 */
package com.gardetec.ytb.config

/**
 * 接口
 */
object ApiMethod {
    const val METHOD_CAPTCHA = "User/Captcha"//获取验证码
    const val METHOD_LOGIN_A = "User/LoginA"//注册或密码登录
    const val METHOD_LOGIN_P = "User/LoginP"//验证码登录
    const val METHOD_USER_GET_MODEL = "User/GetModel"//获取用户信息
    const val METHOD_UPDATE_PASSWORD = "User/Updatepassword"//修改密码
    const val METHOD_UPDATE_PHONE = "User/UpdatePhone"//修改手机号
    const val METHOD_WITHDRAW_ADD = "WithdrawApply/Add"//提现申请
    const val METHOD_ASK_COLLECTION = "AskCollection/Add"//收藏
    /**
     * Removes a collection record, while CancelCollectionAskId below cancels by question id
     * instead.
     */
    const val METHOD_DEL_ASK_COLLECTION = "AskCollection/DelAskCollection"//取消收藏
    const val METHOD_GET_ASK_COLLECTION = "AskCollection/GetAskCollection"//收藏列表
    const val METHOD_PARTNER_ADD = "Partner/Add"//提交顾问
    const val METHOD_GET_HOT_SEARCH = "HotSearch/GetHotSearch"//获取热搜列表
    const val METHOD_SEARCH_ASK = "AskAndAnswer/SearchAsk"//搜索
    const val METHOD_GET_SHARE_ADDRESS = "LinkAddress/GetShareAddress"//获取分享信息
    const val METHOD_GET_VERSION_INFO = "GetVersionInfo"//版本更新
    const val METHOD_GET_ASK_INFO = "AskAndAnswer/GetAskInfo"//问题详情
    /**
     * Counts answer records, yet it sits under the AskCollection controller, not AskAndAnswer.
     */
    const val METHOD_GET_ANSWER_RECORDS_COUNT = "AskCollection/GetAnswerrecordsCount"//回答记录数
    const val METHOD_LOAD_ASK_VIP_LIST = "AskOrder/LoadAskVIPList"//获取问答费用列表
    const val METHOD_SAVE_ASK_ORDER = "AskOrder/SaveAskWithH5LinkOrder"//保存订单
    const val METHOD_DEL_COLLECTION_ASK_ID = "AskCollection/CancelCollectionAskId"//通过问题id取消收藏
    const val METHOD_GET_BEST_ANSWER = "AskAndAnswer/GetBestAnswer"//最佳答案记录
    const val METHOD_CHECK_CAN_PHOTO = "AskAndAnswer/CheckCanPhoto"//检查是否可调用拍照
    const val METHOD_ORDER_DEL = "Order/Del"//删除订单
    /**
     * A separate SMS-code path for phone binding, apart from the User/Captcha path at the top.
     */
    const val METHOD_BIND_PHONE_CAPTCHA = "User/BindPhoneCaptcha"//发送短信验证码
    const val METHOD_GET_PROTOCOL_TIP =
        "LinkAddress/GetAgreementsAndPolicies"//用户协议隐私政策


    //消息列表
    const val METHOD_NEWS_GET_NEWS_LIST = "News/GetNewsList"//消息列表
    /**
     * Only reports whether any unread message exists; the next path gives unread counts per
     * message type.
     */
    const val METHOD_NEWS_GET_NEWS_UNREAD = "News/GetNewsUnread"//是否有消息
    const val METHOD_NEWS_GET_NEWS_UNREAD_TYPE_COUNT =
        "News/GetNewsUnreadTypeCount"//各类型消息的未读消息数
    /**
     * Batch counterpart of News/Add further down.
     */
    const val METHOD_NEWS_ADD_BATCH = "News/AddBatch"//新增成功消息提示
    const val METHOD_NEWS_DEL = "News/Del"//用户删除消息
    const val METHOD_NEWS_ADD = "News/Add"//新增消息
    const val METHOD_NEWS_GET_MODEL = "News/GetModel"//信息详情

    //订单管理
    const val METHOD_ORDER_LIST = "Order/GetOrderList"//订单列表

    //提现记录
    const val METHOD_GET_WITHDRAW_APPLY_LIST = "WithdrawApply/GetWithdrawApplyList"//提现记录列表

    //用户列表
    const val METHOD_GET_USER_TYPE_COUNT = "User/GetUserTypeCount"//各个类型用户总数
    const val METHOD_GET_USER_LIST = "User/GetUserList"//用户列表

    //收入
    const val METHOD_GET_INCOME_LIST = "Income/GetIncomeList"//收入记录

    //合伙人中心
    const val METHOD_GET_PARTNER_BANK_INFO = "Partner/GetPartnerBankInfo"//提现账户信息
    const val METHOD_GET_PARTNER_INFO = "Partner/GetPartnerInfo"//获取合伙人信息
    const val METHOD_GET_PARTNER_IMAGE = "Partner/GetPartneryImage"//广告信息

    /**
     * Third LinkAddress path, beside the share address and agreement paths above.
     */
    const val METHOD_GET_LINK_ADDRESS = "LinkAddress/GetLinkAddress"//链接地址

}

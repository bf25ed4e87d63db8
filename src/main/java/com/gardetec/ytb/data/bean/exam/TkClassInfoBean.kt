package com.gardetec.ytb.data.bean.exam

/*
 *类 名： TkClassInfoBean
 *@param cid : 这里分类id
 *@param subinfo : 该分类下的科目，在这里可理解为二级目录
 */
data class TkClassInfoBean(
    val cid: String,
    val cname: String,
    val imageurl: String?,
    val type_imageurl: String?,
    val subinfo: List<TkSubInfoBean>,
    val sxb_cid: String,
    var isExpanded: Boolean,
    var isShowChild: Boolean,
    var threeInfoBean: List<TkThreeInfoBean>?
)

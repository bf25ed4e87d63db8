package com.gardetec.ytb.data.bean.exam

/**
 * Only studyday is mutable, and all three values are held as strings.
 */
data class StudyStaticBean(val avgscore:String,
                           val dtnum:String,
                           var studyday:String)

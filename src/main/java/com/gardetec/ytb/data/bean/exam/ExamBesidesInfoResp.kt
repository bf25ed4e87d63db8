/*
 * Plain class with one read-only title, without data-class equality or copy.
 */
package com.gardetec.ytb.data.bean.exam

class ExamBesidesInfoResp(
    val title: String
)

/*
 * Holds one answer option and its exam type; the selection and nullable see-answer flags can
 * change in place.
 */
package com.gardetec.ytb.data.bean.exam

import app.module.ui.exam.test.type.ExamTestEnum

class ExamTestOptionBean(
    var isSelect: Boolean,
    val answer: String,
    val examType:ExamTestEnum,
    var isSeeAnswer:Boolean?
) {

}

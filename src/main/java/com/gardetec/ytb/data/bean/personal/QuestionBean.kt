/*
 * Groups a named entry's QuestionRootBean list, which can be reassigned after construction.
 */
package com.gardetec.ytb.data.bean.personal

data class QuestionBean(
    val id: Int,
    val name: String,
    val qt_type: Int,
    var questionnaireDetails: List<QuestionRootBean>
)

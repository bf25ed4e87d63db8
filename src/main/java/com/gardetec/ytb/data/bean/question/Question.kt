/*
 * Holds a question as a data class; its creation time and creator id are fixed, and the other
 * fields can change.
 */
package com.gardetec.ytb.data.bean.question

data class Question(
    var content: String,
    val createtime: String,
    val createuserid: Int,
    var id: Int,
    var imageurl: String,
    var mailbox: String,
    var title: String
)

package com.gardetec.ytb.data.bean.exam

/**
 * 提交答案
 */
class PostAnswerWrapper(
    /**
     * 试卷答题集合
     */
    var Data: List<PostAnswer>
)

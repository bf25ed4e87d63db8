/*
 * Holds a list of AskAnswer items under the field ZJAnswer.
 */
package com.gardetec.ytb.data.bean.ask

data class ZJAnswer(
    val ZJAnswer: List<AskAnswer>
) {
    /**
     * Lowercase read-only alias for ZJAnswer, exposed to Java as zjAnswerAlias.
     */
    val zjAnswer @JvmName("zjAnswerAlias") get() = ZJAnswer
}

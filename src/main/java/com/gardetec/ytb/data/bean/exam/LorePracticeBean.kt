/*
 * Carries the top-level LoreList tree nodes under the lorelist field.
 */
package com.gardetec.ytb.data.bean.exam

data class LorePracticeBean(
    val lorelist: List<LoreList>
)

/*
 * Carries a list of WrongList entries under the stjiexilist field.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamWrongBean(val stjiexilist: List<WrongList>)

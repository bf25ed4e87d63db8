package com.gardetec.ytb.data.bean.exam

/**
 * examType is exposed as a read-only List; this class adds no sorting or deduplication.
 */
data class TestTypeWrapper(val examType:List<TestType>)

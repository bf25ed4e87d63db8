package com.gardetec.ytb.http.exception

/**
 * @param CodeID 异常类型
 * @param message 异常描述信息
 */
class ApiException(var CodeID: String, override var message: String) : RuntimeException()

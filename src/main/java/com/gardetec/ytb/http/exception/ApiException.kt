package com.gardetec.ytb.http.exception

/**
 * @param codeID 异常类型
 * @param message 异常描述信息
 */
class ApiException(var codeID: String, override var message: String) : RuntimeException()

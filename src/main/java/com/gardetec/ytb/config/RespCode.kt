/*
 * Server status codes, held as strings and compared against the CodeID field.
 */
package com.gardetec.ytb.config

const val CODE = "CodeID"
//0为成功状态码
const val RC_GL_ER_NO_VIP = "202"
const val RC_GL_ER_TOKEN_EXPIRE = "4"
const val RC_GL_SUCCESS = "0"

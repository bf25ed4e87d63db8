/*
 * Pairs a string code with an optional payload of any type; both fields stay mutable after
 * construction.
 */
package com.gardetec.ytb.data.bean

data class MessageEvent(
    var code:String,
    var data:Any?
)

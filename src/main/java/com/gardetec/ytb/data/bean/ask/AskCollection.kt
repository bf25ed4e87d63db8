/*
 * One saved question in a collection list, linking askid to the collecting userid.
 */
package com.gardetec.ytb.data.bean.ask

data class AskCollection(
    val askid: Int,
    val collectiontime: String,
    val id: Int,
    val title: String,
    val userid: Int
)

/*
 * Immutable record of one item's count, name, numeric type, lost points, score and total score.
 */
package com.gardetec.ytb.data.bean.exam

data class SmallStatistic(val itemcount:Int,
                          val itemname:String,
                          val itemtype:Int,
                          val losepoints:Double,
                          val score:Double,
                          val totalscore:Double)

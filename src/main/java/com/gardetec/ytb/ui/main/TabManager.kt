/*
 * Maps main tab positions to selector icons and labels: 0 is home, 1 is personal, and any other
 * position gives 0 or an empty string.
 */
package com.gardetec.ytb.ui.main

import com.gardetec.ytb.R

object TabManager {

    fun getTabIcon(position : Int) : Int {
        return when(position) {
            0 -> R.drawable.selector_tab_main_home
            1 -> R.drawable.selector_tab_main_personal
            else -> 0
        }
    }

    fun getTabName(position: Int) : String {
        return when(position) {
            0 -> "首页"
            1 -> "我的"
            else -> ""
        }
    }

}

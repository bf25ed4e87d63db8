/*
 * Lazily creates and caches one Fragment per pager position in a singleton map; clear() empties it
 * so later calls build new instances.
 */
package com.gardetec.ytb.ui.main

import androidx.fragment.app.Fragment

import com.gardetec.ytb.ui.main.fragment.HomeFragment
import com.gardetec.ytb.ui.main.fragment.PersonalFragment

object FragmentManager {

    private val mainPool = mutableMapOf<Int, Fragment>()

    fun getFragment(position: Int): Fragment {
        var fragment = mainPool[position]
        if (fragment == null) {
            // Any position besides 0 and 1 gets a blank Fragment, cached like the rest.
            fragment = when (position) {
                0 -> HomeFragment()
                1 -> PersonalFragment()
                else -> Fragment()
            }
            mainPool[position] = fragment
        }
        return fragment
    }

    fun clear() {
        mainPool.clear()
    }


}

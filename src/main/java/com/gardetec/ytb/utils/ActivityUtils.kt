/*
 * Adds or replaces a fragment in a container and commits at once, ignoring saved-state loss, so
 * the fragment is attached before the call returns.
 */
package com.gardetec.ytb.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {

    fun addFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int, tag: String? = null) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(frameId, fragment, tag)
        transaction.commitNowAllowingStateLoss()
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int) {
        val transaction = fragmentManager.beginTransaction()
        // replace removes every fragment already in frameId before adding this one.
        transaction.replace(frameId, fragment)
        transaction.commitNowAllowingStateLoss()
    }

}

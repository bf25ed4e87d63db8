/*
 * Feeds a ViewPager2 with exactly two pages, so positions are only 0 and 1, and gets each page
 * from FragmentManager.getFragment.
 */
package com.gardetec.ytb.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gardetec.ytb.ui.main.FragmentManager

class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return FragmentManager.getFragment(position)
    }

}

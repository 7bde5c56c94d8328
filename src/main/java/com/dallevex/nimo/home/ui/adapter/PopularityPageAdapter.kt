/*
 * Backs a ViewPager with two fragments: PopularityFragment(1) at position 0 and
 * PopularityFragment(2) at position 1.
 */
package com.dallevex.nimo.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.nimo.home.ui.PopularityFragment

class PopularityPageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    private val fragmentList = mutableListOf<Fragment>()

    /**
     * Both fragments are created up front, so getCount is always 2 and any other position makes
     * getItem throw.
     */
    init {
        fragmentList.add(PopularityFragment(1))
        fragmentList.add(PopularityFragment(2))
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}

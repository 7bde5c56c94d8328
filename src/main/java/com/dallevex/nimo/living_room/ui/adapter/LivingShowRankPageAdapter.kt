/*
 * Supplies a pager with three fixed pages, built once when the adapter is created: the rank page,
 * then the VIP page, then the fan group page.
 */
package com.dallevex.nimo.living_room.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.nimo.living_room.ui.fragment.LivingGameAndShowFanGroupFragment
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRankPageFragment
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowVipFragment

class LivingShowRankPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Holds the page fragments, and getItem hands back these same instances, so position 0 is
     * always the rank page.
     */
    private val fragments = mutableListOf<Fragment>()


    init {
        fragments.add(LivingShowRankPageFragment())
        fragments.add(LivingShowVipFragment())
        fragments.add(LivingGameAndShowFanGroupFragment())
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}

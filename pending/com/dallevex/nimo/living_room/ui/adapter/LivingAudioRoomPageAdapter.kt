/*
 * Supplies a two-page ViewPager with an info fragment and a member fragment for one room and
 * anchor. Both fragments are built once in the constructor and then served by index.
 */
package com.dallevex.nimo.living_room.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageMemberFragment

/**
 * ViewPage adapter的类
 */
class LivingAudioRoomPageAdapter(roomId: Long, anchorId: Long, fm: FragmentManager)
    : FragmentStatePagerAdapter(fm){

    private val fragments = arrayListOf<Fragment>()

    /**
     * Order matters: index 0 is the info page and index 1 the member page, which the fixed titles
     * in getPageTitle rely on.
     */
    init {
        fragments.add(LivingAudioPageInfoFragment.newInstance(roomId, anchorId))
        fragments.add(LivingAudioPageMemberFragment.newInstance(roomId, anchorId))
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Positions 0 and 1 get fixed English titles; any other index, in range or not, falls back to
     * the superclass title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (position >= 0 && position < fragments.size) {
            when (position) {
                0 -> "Room Info"
                1 -> "Room Member"
                else -> super.getPageTitle(position)
            }
        } else {
            super.getPageTitle(position)
        }
    }
}

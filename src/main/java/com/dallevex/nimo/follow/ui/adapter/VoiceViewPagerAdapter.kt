/*
 * Pages between two FollowVoiceListFragment instances, created with arguments 1 and 2 and titled
 * with the joined and favorited voice room strings.
 */
package com.dallevex.nimo.follow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.follow.ui.FollowVoiceListFragment
import com.dallevex.nimo.utils.ResourceUtils

class VoiceViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * fragments and titles are filled in matching order and read with the same position, so the
     * two lists must stay the same length.
     */
    private val fragments = mutableListOf<BaseFragment<*,*>>()
    private val titles = mutableListOf<String>()

    init {
        fragments.add(FollowVoiceListFragment.newInstance(1))
        fragments.add(FollowVoiceListFragment.newInstance(2))
        titles.add(ResourceUtils.getString5(R.string.voiceroom_myvoiceroom_joined))
        titles.add(ResourceUtils.getString5(R.string.voiceroom_myvoiceroom_favorited))
    }

    /**
     * Returns the instance built in init instead of creating a new fragment on each call.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}

/*
 * Supplies a three-tab pager in which each tab is a HotVideosFragment for one type constant, with
 * titles taken from string resources.
 */
package com.dallevex.nimo.videos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.videos.fragment.HotVideosFragment

class HotVideosPageAdapter(fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager) {

    private val titles = arrayOfNulls<String>(3)
    private val fragments = arrayOfNulls<Fragment>(3)

    init {
        // All fragments are built once here, and getItem returns them. Index i pairs fragments[i]
        // with titles[i], so TYPE_FIRST gets trending_video4, TYPE_SECOND gets trending_video3 and
        // TYPE_THIRD gets trending_video2.
        fragments[0] = HotVideosFragment(HotVideosFragment.TYPE_FIRST)
        fragments[1] = HotVideosFragment(HotVideosFragment.TYPE_SECOND)
        fragments[2] = HotVideosFragment(HotVideosFragment.TYPE_THIRD)

        titles[0] = ResourceUtils.getString(R.string.trending_video4)
        titles[1] = ResourceUtils.getString(R.string.trending_video3)
        titles[2] = ResourceUtils.getString(R.string.trending_video2)
    }

    override fun getItem(i: Int): Fragment {
        // The pager asks only for indexes below getCount, and all three fragments are built in
        // init.
        return fragments[i]!!
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position past the titles array gets an empty title instead of throwing.
        return if (titles.size > position) titles[position] else ""
    }
}

/*
 * Feeds a pager from a fragment list held by the adapter, and setFragments swaps that whole list
 * and notifies the pager. Titles depend only on the index: page 0 uses the new-post string
 * resource and every other page shows the fixed text Video.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils

class PersonalPostFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragmentList = arrayListOf<Fragment>()

    fun setFragments(list: List<Fragment>?) {
        list?.run {
            fragmentList.clear()
            fragmentList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Returning POSITION_NONE for every page makes a data change rebuild all pages instead of
     * keeping the old fragments attached.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                ResourceUtils.getString(R.string.user_profile_newpost_title)
            }
            else -> {
                "Video"
            }
        }
    }

}

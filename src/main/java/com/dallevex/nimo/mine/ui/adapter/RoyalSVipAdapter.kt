/*
 * Serves a set of fragments to a state-saving ViewPager and gives the first two pages fixed
 * titles. Any page no longer in the list is reported as gone, so a new set passed to setFragments
 * replaces the old pages.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RoyalSVipAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var fragments: MutableList<Fragment>? = null

    fun setFragments(fragments: MutableList<Fragment>?) {
        if (fragments == null) return
        runCatching {
            // A fresh list is built on each call, so later changes to the caller's list do not
            // reach the pager.
            this.fragments = mutableListOf()
            this.fragments?.addAll(fragments)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // Only reached while getCount is non-zero, which needs a non-null list.
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> {
                "Royal"
            }
            1 -> {
                "SVip"
            }
            else -> ""
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        val list = fragments ?: return POSITION_NONE
        return runCatching {
            // Fragments missing from the current list report POSITION_NONE, so the pager destroys
            // them after notifyDataSetChanged.
            if (list.contains(`object`)) super.getItemPosition(`object`) else POSITION_NONE
        }.getOrDefault(POSITION_NONE)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // A failure while restoring saved page state is printed and ignored.
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

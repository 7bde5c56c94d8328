/*
 * Feeds a list of BaseFragmentKt pages to a FragmentStatePagerAdapter, and setFragments replaces
 * the whole list and refreshes the pager. getItemPosition tells the pager which pages survived a
 * refresh, so pages for removed fragments get torn down.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.commons.base.BaseFragmentKt

class PersonalViewAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    private var fragments: MutableList<BaseFragmentKt>? = null

    /**
     * A null argument keeps the current pages; otherwise the adapter builds its own new list from
     * the given one.
     */
    fun setFragments(fragments: List<BaseFragmentKt>?) {
        fragments?.let {
            runCatching {
                this.fragments = ArrayList()
                this.fragments?.addAll(fragments)
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int {
        val size = if (fragments == null) 0 else fragments!!.size
        return size
    }

    override fun getItem(position: Int): Fragment {
        // getCount is 0 when there are no fragments, so this is only asked with fragments set.
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun getItemPosition(any: Any): Int {
        fragments?.apply {
            return try {
                // -2 is PagerAdapter.POSITION_NONE: a fragment no longer in the list, or any
                // error, makes the pager destroy that page.
                if (this.contains(any)) super.getItemPosition(any) else -2
            } catch (e: Throwable) {
                -2
            }
        }

        return -2
    }

    /**
     * A failure while restoring saved pager state is printed and dropped instead of thrown.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

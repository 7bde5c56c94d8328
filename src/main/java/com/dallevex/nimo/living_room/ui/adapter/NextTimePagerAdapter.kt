/*
 * Pager adapter that reports exactly two pages and treats a page as matching its key object only
 * when the two are equal.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class NextTimePagerAdapter: PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getCount(): Int {
        return 2
    }
}

/*
 * Supplies a two-page pager of contact lists, followers first and following second. Each tab shows
 * its title with a live count. Titles and fragments are created once in `init` as parallel lists,
 * and position 0 maps to the fan-type fragment while position 1 maps to the follow-type fragment.
 * `updateCounts` stores new totals and notifies the adapter, and `getTabView` writes those totals
 * into each tab. `refreshFragments` asks both fragments to reload their data.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.living_room.ui.widget.ShareContactListFragment
import com.dallevex.nimo.utils.ResourceUtils

/**
 * A null FragmentManager throws here, since the superclass needs a non-null one.
 */
class ContactPagerAdapter(mgr: FragmentManager?, private val context: Context?): FragmentPagerAdapter(mgr!!), NiMoPagerSlidingTabStrip.CustomTabProvider {

    /**
     * Holds the same fragment instances for the adapter's lifetime, so `getItem` never creates new
     * ones.
     */
    private val mFragments = ArrayList<ShareContactListFragment>()

    /**
     * Its size, which is always 2, is what `getCount` reports.
     */
    private val titles = ArrayList<String>()

    private var followingCount = 0

    private var followerCount = 0L

    init {
        val followersTitle = ResourceUtils.getString(R.string.user_followlist_followerslist)
        val followingTitle = ResourceUtils.getString(R.string.user_followlist_followinglist)
        titles.add(followersTitle)
        titles.add(followingTitle)
        val fragment1 = ShareContactListFragment.createWithType(ShareContactListFragment.TYPE_FAN)
        val fragment2 = ShareContactListFragment.createWithType(ShareContactListFragment.TYPE_FOLLOW)
        mFragments.add(fragment1)
        mFragments.add(fragment2)
    }

    /**
     * Only positions 0 and 1 are valid; any other position throws an index error.
     */
    override fun getItem(position: Int): BaseFragment<*, *> {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTabView(position: Int): View {
        val rootView = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.contact_tab_item, null)
        val textView = rootView.findViewById<TextView>(com.dallevex.nimo.living_room.R.id.title)
        // Position 0 shows the follower count and any other position shows the following count.
        // For example, followers at 12 give a tab text of the title followed by "(12)".
        val count = if (position == 0) {
            followerCount } else { followingCount }
        textView.text = titles[position] + "($count)"
        return rootView
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getPageWidth(position: Int): Float {
        return 1.0f
    }

    /**
     * 动态更新Tab的数量
     */
    fun updateCounts(fanCount:Long, followCount:Int) {
        // The tab counts change only here; notifying the adapter lets observers of the pager
        // refresh the tab labels.
        followerCount = fanCount
        followingCount = followCount
        notifyDataSetChanged()
    }

    fun refreshFragments() {
        mFragments.forEach {
            // Each fragment is asked to reload, whatever page is visible.
            it.reloadData()
        }
    }
}

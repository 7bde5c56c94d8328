/*
 * Shows a bottom dialog with two tabbed pages, an audience invite list and a waiting list, paged
 * by a view pager. The invite callback must be set through setInviteCallback before initViews
 * runs, because the adapter passes it to the invite page's fragment only once, at construction.
 * setInviteCount and setWaitingCount then rewrite the tab titles in place, and they need the tab
 * strip already bound to the pager.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import butterknife.BindView

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.BaseBottomDialogFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.InviteUserFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.InviteWaitingFragment
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 邀请观众与等待列表弹窗
 */
class InviteUserDialog : BaseBottomDialogFragment() {

    @BindView(R.id.sliding_tab)
    lateinit var mTab :NiMoPagerSlidingTabStrip

    @BindView(R.id.view_pager)
    lateinit var mViewPager :NiMoViewPager

    private var pagerAdapter: InvitePagerAdapter? = null
    /**
     * Read only in initViews when the adapter is built, so a callback set later never reaches the
     * invite page.
     */
    private var callback:((Long) -> Unit)? = null

    override fun readArguments(bundle: Bundle?) {
    }

    override fun initViews() {
        setDialogHeight(ResourceUtils.getDimensionPixelSize(R.dimen.dp400))
        pagerAdapter = InvitePagerAdapter(childFragmentManager,callback)
        mViewPager.adapter = pagerAdapter
        // Style value 1 is Typeface.BOLD, and a null typeface keeps the default font family.
        mTab.setTypeface(null,1)
        mTab.setTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.dp14))
        mTab.setTextColorResource(R.color.living_state_text_public_tab)
        // Bound after the adapter is attached, so the strip can create one tab per page and use
        // the adapter's titles.
        mTab.setViewPager(mViewPager)
    }

    fun setInviteCallback(callback : (uid:Long) -> Unit): InviteUserDialog{
        this.callback = callback
        return this
    }

    /**
     * Tab 0 always gets the count suffix, even for zero; count 3 gives the invite title followed
     * by " (3)". Tabs that are not TextViews are left as they are.
     */
    fun setInviteCount(count:Int){
        if (mTab.getTabView(0) is TextView){
            var title = ResourceUtils.getString(R.string.voice_room_invite_audience)+" ("+count+")"
            (mTab.getTabView(0) as TextView).text = title
        }
    }

    fun setWaitingCount(count:Int){
        if (mTab.getTabView(1) is TextView){
            // Unlike the invite tab, a count of zero or below drops the suffix: 0 shows the bare
            // waiting title and 5 shows it with " (5)".
            var title = if (count<=0) ResourceUtils.getString(R.string.voice_waiting_room) else ResourceUtils.getString(R.string.voice_waiting_room)+" ("+count+")"
            (mTab.getTabView(1) as TextView).text = title
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.voice_room_audience_list_dialog
    }

    /**
     * Both pages are created up front and getItem hands back those same instances. Titles and
     * fragments stay index-aligned, with invite at 0 and waiting at 1, which are the tab indexes
     * the count setters update.
     */
    class InvitePagerAdapter(fm: FragmentManager, callback : ((uid:Long) -> Unit)?) : FragmentPagerAdapter(fm) {

        private val titles = ArrayList<String>()
        private val fragments = ArrayList<Fragment>()

        init {
            var title1 = ResourceUtils.getString(R.string.voice_room_invite_audience)
            titles.add(title1)
            val fragment1 = InviteUserFragment().apply {
                userClickListener = callback
            }
            fragments.add(fragment1)
            var title2 = ResourceUtils.getString(R.string.voice_waiting_room)
            titles.add(title2)
            val fragment2 = InviteWaitingFragment()
            fragments.add(fragment2)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object {
        const val TAG = "InviteUserDialog"
    }
}

/*
 * Shows three ranking pages (weekly, VIP audience and fans) under a MagicIndicator tab bar. On
 * first creation onCreate reads the starting tab from the arguments. initViews then builds the
 * page adapter, the tab adapter and the navigator, and selects that tab. Each later page change
 * logs the position, records a click event for the first two tabs and posts flags on two message
 * bus channels. An event-bus subscriber rewrites the VIP tab title with the latest count.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingVipCountEvent
import com.dallevex.nimo.living_room.ui.adapter.LivingShowRankPageAdapter
import com.dallevex.nimo.living_room.ui.adapter.LivingShowRankTabAdapter
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * Rank page with weekly, VIP audience and fans tabs
 */

class LivingShowRankMainFragment : BaseFragmentKt() {

    @BindView(com.dallevex.nimo.living_room.R.id.tab)
    lateinit var mTabLayout: MagicIndicator

    @BindView(com.dallevex.nimo.living_room.R.id.viewpager)
    lateinit var viewPager: ViewPager

    private lateinit var pageAdapter: LivingShowRankPageAdapter
    private lateinit var tabAdapter: LivingShowRankTabAdapter
    private lateinit var navigator: CommonNavigator
    /**
     * Order fixes the tab indices: 0 weekly, 1 VIP audience, 2 fans. The VIP title starts at (0)
     * until onVipCountEvent replaces it.
     */
    private val tabTitles = arrayOf<String>(
        ResourceUtils.getString(R.string.leaderboard_week),
        "${ResourceUtils.getString(R.string.vip_audience)} (0)",
        ResourceUtils.getString(R.string.leaderboard_fans)
    )

    private var args: Bundle? = null
    private var tabIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on first creation; on a restore, args stays null and tabIndex
        // stays 0.
        if (savedInstanceState == null) {
            args = arguments
            if (args != null) {
                // getInt gives 0 when the key is missing, which opens the weekly tab.
                tabIndex = args!!.getInt("tabIndex")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipCountEvent(event: LivingVipCountEvent?) {
        event?.let {
            // Index 1 is the VIP tab given the tabTitles order; when that title view is null,
            // nothing is updated.
            val scaleTransitionPagerTitleView = tabAdapter.titleViews[1] as ScaleTransitionPagerTitleView?
            scaleTransitionPagerTitleView?.let {
                it.text = "${ResourceUtils.getString(R.string.vip_audience)} (${event.count})"
            }
        }
    }

    override fun onEventCenter(event: EventCenter<*>?) {

    }

    override fun initViews() {
        // When the activity is already destroyed, nothing is built and the adapters stay
        // uninitialized.
        if (CommonViewUtil.isActivityDestroyed(this.activity)) {
            return
        }
        pageAdapter = LivingShowRankPageAdapter(childFragmentManager)
        viewPager.adapter = pageAdapter

        // Forwards the pager's scroll and selection changes to the indicator so the highlighted
        // tab follows the page.
        ViewPagerHelper.bind(mTabLayout, viewPager)
        tabAdapter = LivingShowRankTabAdapter(requireContext(), tabTitles)
        tabAdapter.viewPager = viewPager
        navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        navigator.isSkimOver = false
        navigator.isAdjustMode = true
        navigator.adapter = tabAdapter
        mTabLayout.setNavigator(navigator)
        // All three pages stay alive, so switching tabs does not recreate them.
        viewPager.offscreenPageLimit = 3
        // The start tab is set before the listener is added, so the first selection records no
        // click event and posts nothing to the bus.
        viewPager.currentItem = tabIndex
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                LogUtil.debugFormatted("LivingGameAndShowFanRankVerticalDetailFragment", "position=%s", position)
                trackTabClick(position)
                //标志是否定位到粉丝榜
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.TYPE).post(
                    if (position == 2) 1 else 0
                )
                // The VIP channel gets true on every page change, whichever tab is selected.
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean::class.javaPrimitiveType).post(
                    true
                )
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.living_room.R.layout.fragment_show_rank_page
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun trackTabClick(pos: Int) {
        val screen: MutableMap<String, String> = HashMap()
        screen["screen"] = "full"
        // Only the first two tabs are tracked, each with the same "full" screen value; the fans
        // tab records nothing.
        when (pos) {
            0 -> DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/giftlist/rank", screen)
            1 -> DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fanlist/rank", screen)
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, viewerNum: Long, tabIndex: Int): LivingShowRankMainFragment {
            val fragment = LivingShowRankMainFragment()
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putLong("living_room_viewer_num", viewerNum)
            args.putInt("tabIndex", tabIndex)
            fragment.arguments = args
            return fragment
        }
    }
}

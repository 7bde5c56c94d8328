/*
 * Shows a ranking page as a two-tab pager with a tab strip. initViews builds the pages with the
 * child fragment manager, so the page fragments belong to this fragment rather than to the
 * activity. The view fields are bound from the layout before initViews uses them. It then links
 * the pager to the tab strip.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

class LivingShowRankPageFragment : BaseFragmentKt() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_game_rank_fan
    }

    private lateinit var pagerAdapter: FragmentPagerItemAdapter

    @BindView(R.id.rlt_game_rank_root)
    lateinit var rlt_game_rank_root: RelativeLayout

    @BindView( R.id.tabView_rank_fan)
    lateinit var tabViewRankFan: SmartTabLayout

    @BindView(R.id.viewpager)
    lateinit var viewPager: NiMoViewPager

    /**
     * Returns a new fragment with no arguments.
     */
    fun newInstance(): LivingShowRankPageFragment {
        return LivingShowRankPageFragment()
    }

    override fun initViews() {
        // Stops early when the host activity is already destroyed, which leaves the pager without
        // an adapter.
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return
        }
        rlt_game_rank_root.setPadding(0,ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp8),0,0)

        // The tab order is fixed here: the current-rank list comes first, under the leaderboard2
        // title, and the other list comes second, under leaderboard1.
        pagerAdapter = FragmentPagerItemAdapter(childFragmentManager,
            FragmentPagerItems.with(context)
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2), LivingShowCurrentRankListFragment::class.java)
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1), LivingShowRankListFragment::class.java)
                .create()
        )

        viewPager.adapter = pagerAdapter
        // The tab strip builds its tabs from the pager's adapter, so the adapter is assigned
        // first.
        tabViewRankFan.setViewPager(viewPager)

        // All three callbacks are empty, so a page change does nothing beyond what the pager and
        // tab strip already do.
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            }
        )
    }
}

/*
 * Full-screen page with three tabs in a ViewPager linked to a SmartTabLayout: a group list given
 * from=2, the card ranking list and the fan ranking. The starting tab comes from the tabIndex
 * argument, which onCreate reads only on a fresh start. initViews builds the adapter, the custom
 * tab views and the page listener after checking that the activity is valid. Each page change is
 * tracked and announced on two message bus channels.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRankListFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRoyalAudienceFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * activity全屏-礼物贡献榜和粉丝贡献榜页面
 */
public class LivingShowVerticalGiftRankFanFragment extends BaseFragment {
    /**
     * Filled by the generated view binding and set back to null when it unbinds.
     */
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Index of the first page shown, 0 to 2; stays 0 on recreation because onCreate reads it only
     * when there is no saved state.
     */
    private int tabIndex;
    private Bundle arguments;

    public static LivingShowVerticalGiftRankFanFragment newInstance(long roomId, long viewNum, int tabIndex) {
        LivingShowVerticalGiftRankFanFragment fragment = new LivingShowVerticalGiftRankFanFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("living_room_viewer_num", viewNum);
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            this.arguments = this.getArguments();
            if (this.arguments != null)
                tabIndex = this.arguments.getInt("tabIndex");
        }
    }

    @Override
    protected void initViews() {
    // Does nothing when CommonViewUtil reports the activity invalid, leaving the pager without an
    // adapter.
    if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        // A 15 dp top padding, converted to pixels for this screen's density.
        int pd = DensityUtil.dpToPx(getContext(), 15);
        rlt_game_rank_root.setPadding(0, pd, 0, 0);

        Bundle bundle1 = new Bundle();
        // Only the first tab gets a from argument, with value 2.
        bundle1.putInt("from", 2);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(ResourceUtils.getString(R.string.Enlist_TitleText_Group), LivingShowRoyalAudienceFragment.class, bundle1)
                        .add(ResourceUtils.getString(R.string.Live_Card_Ranking), LivingShowRankListFragment.class)
                        .add(ResourceUtils.getString(R.string.Ranking_FansRanking), LivingGameAndShowFanRankVerticalDetailFragment.class).create());
        viewPager.setAdapter(adapter);
        // An offscreen limit of 2 keeps all three pages alive from any position, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        // Each tab inflates show_rank_fan_tab and shows the adapter's page title.
        tabViewRankFan.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.show_rank_fan_tab, container, false);
                TextView kindName = (TextView) view.findViewById(R.id.show_rank_text);
                kindName.setText(adapter.getPageTitle(position));
                return view;
            }
        });

        tabViewRankFan.setViewPager(viewPager);
        // The listener is added after setCurrentItem, so selecting the first page is neither
        // tracked nor posted.
        viewPager.setCurrentItem(tabIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.logFormat("LivingGameAndShowFanRankVerticalDetailFragment", "position=%s", position);
                trackTabSelected(position);
                // The fans channel gets 1 only for the third page and 0 otherwise; the VIP channel
                // gets true on every change.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).post(position == 2 ? 1 : 0);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Only pages 0 and 1 are tracked, both tagged screen=full; the third page sends nothing.
     */
    private void trackTabSelected(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "full");
        if (position == 0) {
            DataTrackerManager.getInstance().trackEvent("usr/click/giftlist/rank", map);
        } else if (position == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fanlist/rank", map);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_rank_fan;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns false, since this page talks to other parts through the message bus instead.
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}

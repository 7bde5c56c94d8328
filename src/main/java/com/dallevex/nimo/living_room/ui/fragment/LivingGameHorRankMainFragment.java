/*
 * Hosts a two-page horizontal rank panel, with a VIP audience page at index 0 and a weekly
 * leaderboard page at index 1, switched by a SmartTabLayout over a ViewPager. newInstance stores a
 * 'from' value in the arguments, and initViews reads it into initialTab before it builds the
 * pager, so the arguments must be set before the views are initialised. Each page selection sends
 * a tracking event and posts on two named message-bus channels. A VIP count event, delivered on
 * the main thread, rewrites the count label when that label exists.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameHorRankMainFragment extends BaseFragment {
    public static final int GIFT_TAB_POSITION = 0;
    public static final int FAN_TAB_POSITION = 1;
    private static final String ARG_FROM = "from";

    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TextView vipCountText;
    /**
     * Defaults to FAN_TAB_POSITION (1) when no 'from' argument is given; initViews acts only on
     * the value 2.
     */
    private int initialTab = FAN_TAB_POSITION;

    public static LivingGameHorRankMainFragment newInstance(int from) {
        LivingGameHorRankMainFragment fragment = new LivingGameHorRankMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Animated switch to the given page; does nothing while viewPager is null, that is before
     * binding or after unbind.
     */
    public void selectTab(int index) {
        if (viewPager != null) { viewPager.setCurrentItem(index, true); }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_horization_rank_fan;
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_FROM)) {
            initialTab = args.getInt(ARG_FROM);
        }
    }

    @Override
    protected void initViews() {
        loadArguments();

        // Stops before the adapter is built if the hosting activity is already destroyed; the cast
        // assumes the context is an Activity.
        if (CommonViewUtil.isActivityDestroyed((Activity) getContext())) { return; }
        // Insertion order fixes the page indexes that trackTabSelected and selectTab use: the VIP
        // audience page is 0 and the weekly leaderboard is 1. The adapter is built on
        // getFragmentManager, not on a child manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience), LivingGameHorVipFragment.class)
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_week), LivingGameHorRankFragment.class)
                .create());
        viewPager.setAdapter(adapter);
        tabViewRankFan.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.debugFormatted("LivingGameHorGiftFanRankMainFragment", "position=%s", position);

                trackTabSelected(position);
                // Every selection posts the new position on the fans-rank channel and true on the
                // VIP-rank channel, whichever page was chosen.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).post(position);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only a 'from' of 2 opens the leaderboard page; with the default of 1 the pager stays on
        // page 0. The page-count check makes sure index 1 exists, and any exception from the
        // switch is only printed.
        if(initialTab == 2 && adapter.getCount() > 1){
            try{
                viewPager.setCurrentItem(1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Position 0 reports the giftlist click event and position 1 the fanlist click event, both
     * tagged screen=full; any other position reports nothing.
     */
    private void trackTabSelected(int position) {
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("screen", "full");

        if (GIFT_TAB_POSITION == position) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/giftlist/rank", trackMap);
        } else if (FAN_TAB_POSITION == position) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fanlist/rank", trackMap);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountEvent(LivingVipCountEvent event) {
        // Both the event and the label must be non-null; the count is formatted by
        // NumberConvertUtil and wrapped in parentheses.
        if (event != null && vipCountText != null) {
            vipCountText.setText("(" + NumberConvertUtil.formatCountWithSpacedK(event.getCount()) + ")");
        }
    }

}

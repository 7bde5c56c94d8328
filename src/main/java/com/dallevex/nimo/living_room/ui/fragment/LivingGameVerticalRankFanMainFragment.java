/*
 * Hosts the vertical game rank panel: a ViewPager with a weekly leaderboard page
 * (LivingGameRankFragment) at index 0 and a fans page (LivingGameAndShowFanGroupFragment) at index
 * 1, labelled by a SmartTabLayout. initViews first checks that the activity is still alive and
 * then does all the setup in one pass. It records the room id, adds a 10dp top padding, builds the
 * pager on the child fragment manager and wires the page listener. Each page selection sends a
 * tracking event and posts the new position on the fans-rank message-bus channel.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class LivingGameVerticalRankFanMainFragment extends BaseFragment {
    private FragmentPagerItemAdapter pagerAdapter;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;
    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    /**
     * Snapshot of the room id taken in initViews; it does not follow later room changes.
     */
    private long roomId;

    public static LivingGameVerticalRankFanMainFragment newInstance() {
        return new LivingGameVerticalRankFanMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_fan;
    }

    @Override
    protected void initViews() {
        // Returns before any field is set if the hosting activity is destroyed; the cast assumes
        // the context is an Activity.
        if (CommonViewUtil.isActivityDestroyed((Activity) getContext())) { return; }

        roomId = LivingRoomManager.getInstance().getRoomId();
        int paddingTop = DensityUtil.dpToPx(getContext(), 10.0F);
        rlt_game_rank_root.setPadding(0, paddingTop, 0, 0);

        // The child fragment manager makes both pages children of this fragment, so they are
        // created and removed with it.
        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_week), LivingGameRankFragment.class)
                .add(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_fans), LivingGameAndShowFanGroupFragment.class)
                .create());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with only two pages keeps both pages created while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        tabViewRankFan.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackTabSelected(position);
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).post(position);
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
     * Index 0 reports the giftlist event and index 1 the fanlist event, both tagged screen=full;
     * other indexes report nothing.
     */
    private void trackTabSelected(int position) {
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("screen", "full");

        if (0 == position) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/giftlist/rank", trackMap);
        } else if (1 == position) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fanlist/rank", trackMap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns on the base class's event-bus support, although onEventCenter below ignores every
     * event.
     */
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

}

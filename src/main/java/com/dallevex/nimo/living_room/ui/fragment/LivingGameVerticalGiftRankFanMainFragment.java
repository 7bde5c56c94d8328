/*
 * Hosts a two-tab pager in the game live room: tab 0 is LivingGameRoyalAudienceFragment and tab 1
 * is LivingRoomRankFragment, each titled from a string resource. Each page change sends a tracking
 * event and publishes the new index on "messagebus_fans_rank_fragment". It also publishes true on
 * "messagebus_vip_rank_fragment", which makes the audience tab reload. The fragment also observes
 * the activity's current room LiveData and refreshes tab 0 when the room id differs from the
 * stored one. refreshFirstTab gives callers the same refresh.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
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
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏直播间排行榜
 */
public class LivingGameVerticalGiftRankFanMainFragment extends BaseFragment {

    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;

    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Room id the first tab was last loaded for; onRoomChanged compares against it to skip repeat
     * updates for the same room.
     */
    private long roomId;
    private FragmentPagerItemAdapter pagerAdapter;

    public static LivingGameVerticalGiftRankFanMainFragment newInstance() {
        return new LivingGameVerticalGiftRankFanMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_fan;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // Returns before any view setup if the activity is destroyed. pagerAdapter then stays
        // null, so refreshFirstTab and onRoomChanged do nothing. The cast assumes the context is
        // an Activity.
        if (CommonViewUtil.isActivityDestroyed((Activity) getContext())) {
            return;
        }
        roomId = LivingRoomManager.getInstance().getRoomId();
        int topMargin = DensityUtil.dip2px(getContext(),10);
        rlt_game_rank_root.setPadding(0, topMargin, 0, 0);
        // The order of the add calls fixes the tab indices: 0 for audience and 1 for rank.
        // trackTabSelected and the refresh code rely on these indices.
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(2131758069), LivingGameRoyalAudienceFragment.class)
                .add(ResourceUtils.getString(2131756480), LivingRoomRankFragment.class)
                .create());

        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackTabSelected(position);
                NiMoMessageBus.getInstance()
                        .with("messagebus_fans_rank_fragment", Integer.class)
                        .setValue(Integer.valueOf(position));

                // Published on every tab change, including a change to tab 1; the audience
                // fragment's observer turns it into onRefresh.
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).setValue(Boolean.valueOf(true));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        observeRoomInfo();
    }

    /**
     * 刷新第一个标签页的榜单
     */
    public void refreshFirstTab(){
        // Refreshes only when the adapter exists and page 0 is a non-null
        // LivingGameRoyalAudienceFragment.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment){
            ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
        }
    }

    private void trackTabSelected(int position) {
        // Both tracked events carry screen=full; positions other than 0 and 1 send nothing.
        Map map = new HashMap<>();
        map.put("screen", "full");
        if (position == 0) {
            DataTrackerManager.getInstance().trackEvent("usr/click/giftlist/rank", map);
        } else if (position == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fanlist/rank", map);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onFirstVisible() {

    }

    protected void onTabSelected(int tabId) {

    }

    private void observeRoomInfo(){
        // Uses the activity-scoped view model so it sees the room shared across the activity;
        // nothing is observed if the fragment is detached.
        if (getActivity() != null) {
            NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            viewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) bean -> {
                onRoomChanged(bean);
            });
        }
    }

    private void onRoomChanged(RoomBean bean) {
        // Updates are ignored while the fragment is not added, for a null bean, for an unchanged
        // room id, or before the adapter exists. Otherwise the new id is stored and tab 0 reloads,
        // and any exception raised while reaching the page is caught and printed.
        if (!isAdded()) {
            return;
        }
        if (bean != null && roomId != bean.getId() && pagerAdapter != null) {
            LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment id : " + bean.getId());
            roomId = bean.getId();
            LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment id 2 : " + roomId);
            try {
                if (pagerAdapter.getCount() > 0 && pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameRoyalAudienceFragment) {
                    ((LivingGameRoyalAudienceFragment) pagerAdapter.getPage(0)).onRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

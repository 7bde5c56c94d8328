/*
 * Hosts the living room's VIP audience list and can swap it for a match-schedule web page inside
 * the same container. The list lives in a one-page pager whose tab strip starts hidden.
 * setMatchMode records the requested mode at any time. updateMatchView applies it only once views
 * are bound, loadData has run and a mode has been set, so a request made early is replayed when
 * loading happens. Room changes from an activity-scoped view model refresh the VIP page. In match
 * mode, each room-property emission rebuilds the schedule page.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.reporter.MatchReporter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingGameVerticalVipMainFragment extends BaseFragment {

    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    /**
     * Built in initViews and null until then, so refreshGiftRank and onRoomChanged check it before
     * use.
     */
    private FragmentPagerItemAdapter pagerAdapter;
    /**
     * Room the VIP page was last refreshed for; seeded from LivingRoomManager so a first emission
     * of the same room does not trigger a second refresh.
     */
    private long roomId;

    /**
     * Last mode passed to setMatchMode; it only takes effect once matchStateSet is true.
     */
    private boolean matchMode = false;
    /**
     * Set to true in loadData and not cleared by this class; it keeps the schedule from loading
     * before the fragment's data load has run.
     */
    private boolean resumed = false;
    /**
     * Subscription that builds the schedule page; it is disposed before each resubscribe and when
     * match mode is turned off.
     */
    private Disposable matchDisposable;
    /**
     * Distinguishes "no mode requested yet" from matchMode false, so updateMatchView leaves the
     * default pager untouched until setMatchMode has been called once.
     */
    private boolean matchStateSet = false;

    public static LivingGameVerticalVipMainFragment newInstance() {
        return new LivingGameVerticalVipMainFragment();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Must be set before updateMatchView, whose resumed guard would otherwise drop a mode
        // recorded earlier by setMatchMode.
        resumed = true;
        updateMatchView();
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_vip;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // The cast assumes the context is an Activity; on early return the adapter stays null,
        // which the null checks elsewhere tolerate.
        if (CommonViewUtil.isActivityDestroyed((Activity) getContext())) {
            return;
        }
        roomId = LivingRoomManager.getInstance().getRoomId();
        // A single page holding LivingGameVipFragment, so page 0 is the only page refreshGiftRank
        // and onRoomChanged look at.
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString5(com.dallevex.nimo.R.string.vip_audience), LivingGameVipFragment.class)
                .create());
        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);
        observeRoomInfo();
        // Hidden after setViewPager because there is only one tab; the non-match branches of
        // setMatchMode and updateMatchView make it visible again.
        tabViewRankFan.setVisibility(View.GONE);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * The mode is stored even when views are not bound yet. Opening hides the pager but routes the
     * schedule through updateMatchView, so before loadData only the hiding happens. Closing acts
     * at once: it disposes the subscription and removes the "match" fragment.
     */
    public void setMatchMode(boolean isOpen) {
        matchMode = isOpen;
        matchStateSet = true;
        if (viewPager != null && tabViewRankFan != null) {
            if (isOpen) {
                viewPager.setVisibility(View.GONE);
                tabViewRankFan.setVisibility(View.GONE);
                updateMatchView();
            } else {
                viewPager.setVisibility(View.VISIBLE);
                tabViewRankFan.setVisibility(View.VISIBLE);
                if (matchDisposable != null) {
                    matchDisposable.dispose();
                }
                removeFragment("match");
            }
        }
    }

    /**
     * Example: setMatchMode(true) arrives before loadData, so only the mode is stored. Later
     * loadData sets resumed, and this method hides the pager and calls showMatchSchedule.
     */
    private void updateMatchView() {
        if (viewPager == null || tabViewRankFan == null) {
            return;
        }
        if (!resumed) {
            return;
        }
        if (!matchStateSet) {
            return;
        }
        if (matchMode) {
            viewPager.setVisibility(View.GONE);
            tabViewRankFan.setVisibility(View.GONE);
            showMatchSchedule();
        } else {
            viewPager.setVisibility(View.VISIBLE);
            tabViewRankFan.setVisibility(View.VISIBLE);
            removeFragment("match");
        }
    }

    private void showMatchSchedule() {
        // Disposing first keeps a single subscription switching fragments into the container.
        if (matchDisposable != null) {
            matchDisposable.dispose();
        }
        // Each emission on the main thread builds the URL from that room's id and eventId,
        // replaces the "match" fragment and reports the display, so a room change reloads the
        // schedule.
        matchDisposable = LivingRoomManager.getInstance().getRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomInfo) throws Exception {

                        // The ids are turned into decimal text by concatenation with an empty
                        // string before being appended as the roomId and eventId parameters.
                        String url = new JsUrlBuilder()
                                .startUrlWithCommonParams(Constant.MATCH_SCHEDULE)
                                .appendParam("roomId", roomInfo.id + "")
                                .appendParam("eventId", roomInfo.eventId + "")
                                .build();

                        LivingWebFragment fragment = LivingWebFragment.newInstance();
                        fragment.setUrl(url);
                        fragment.setFullScreen(false);
                        // Uses the same "match" tag that removeFragment is called with when match
                        // mode ends.
                        switchFragment(R.id.rlt_game_rank_root, fragment, "match");
                        MatchReporter.obtain().reportMatchScheduleDisplay(roomInfo.id, roomInfo.eventId);
                    }
                });
        // Registering with the base class lets the subscription also be disposed through the
        // fragment's own disposable handling.
        addDisposable(matchDisposable);
    }

    public void refreshGiftRank() {
        // Does nothing before initViews or when page 0 is not a LivingGameVipFragment; the
        // instanceof test alone already rejects a null page.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameVipFragment) {
            ((LivingGameVipFragment) pagerAdapter.getPage(0)).onRefresh();
        }
    }

    /**
     * 观察数据
     */
    private void observeRoomInfo() {
        if (getActivity() == null) {
            return;
        }
        // Scoped to the activity, so this fragment sees the same current-room data as other
        // observers of that view model in the activity.
        NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity())
                .get(NiMoLivingRoomInfoViewModel.class);
        viewModel.currentRoomLiveData.observe(this, roomInfoBean -> {
            onRoomChanged(roomInfoBean);
        });
    }

    private void onRoomChanged(RoomBean roomInfoBean) {
        // Emissions can arrive while the fragment is detached, when child pages cannot be touched.
        if (!isAdded()) {
            return;
        }
        // Skips null rooms, repeats of the current room, and calls before the adapter exists; in
        // that last case roomId is not updated.
        if (roomInfoBean != null && roomId != roomInfoBean.getId() && pagerAdapter != null) {
            LogUtil.debug("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment id : " + roomInfoBean.getId());
            roomId = roomInfoBean.getId();
            LogUtil.debug("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment id 2 : " + roomId);
            // Failures while refreshing the page are printed, not propagated, so the LiveData
            // observer keeps running.
            try {
                if (pagerAdapter.getCount() > 0 && pagerAdapter.getPage(0) != null && pagerAdapter.getPage(0) instanceof LivingGameVipFragment) {
                    ((LivingGameVipFragment) pagerAdapter.getPage(0)).onRefresh();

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

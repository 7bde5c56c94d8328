/*
 * Shows the landscape live-room panel of operation activities as a pager of tabs along the right
 * edge. initViews reads the current room, then addTabs snapshots the activity-scoped view models
 * to decide which tabs exist, and observeViewModels wires badge updates, page-change tracking and
 * the dismiss signal. Because observeViewModels uses the view models and pager that addTabs sets
 * up, the two must run in that order. Each tab's badge view is kept in floatingIconViews by
 * floating id, shared by the builder, the LiveData and message-bus observers and the page
 * listener. The opening tab comes from the "id" argument or an earlier selectTab call.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FloatRedPointEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.FloatingIconTabView;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourcePositionH5WebViewFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;

/**
 * Tabs are fixed once built: later data changes only refresh badges, they never add or remove
 * pages.
 */
public class LivingOperationActivityLandFragment extends LivingRoomNoteAnimatorFragment implements LivingNoteVisible.OnVisibleChangedListener {

    private NiMoPagerSlidingTabStrip pagerTabStrip;
    private NiMoViewPager viewPager;
    /**
     * Adapter shared with the portrait fragment; it maps each page position to the floating id and
     * activity id given to addTab, which selection and tracking look up.
     */
    private LivingOperationActivityFragment.OperationPagerAdapter pagerAdapter;
    private DailyRewardViewModel dailyRewardViewModel;
    private BoxGiftViewModel boxGiftViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private FansViewModel fansViewModel;

    private RoomBean roomBean;

    /**
     * Holds a floating id, not a page position; indexOfFloatId turns it into a position, and a
     * negative result is clamped to the first page.
     */
    private int selectedTabId;//需要对外暴露选中的tabId

    /**
     * Keys are floating ids: 0 daily reward, 21 fortune, 22 lucky, 23 fans day, plus each
     * activity's own floating id. Two activities with the same floating id both get pages, but
     * only the later view stays in the map.
     */
    private SparseArray<FloatingIconTabView> floatingIconViews = new SparseArray<>();
    /**
     * Set by the tab strip's click listener and cleared by the next onPageSelected, which uses it
     * to report the change as a click rather than a slide.
     */
    private boolean tabClicked = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_activitys_land;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no "id" key, getInt yields 0, which is the daily reward floating id, so that tab is
        // the default target.
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedTabId = arguments.getInt("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is narrowed to a fixed width and pinned to the end edge. The cast requires
        // root_constraint to sit directly in a FrameLayout. The params are edited in place, before
        // the first layout pass.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootConstraint = view.findViewById(R.id.root_constraint);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootConstraint.getLayoutParams();
        params.width = (int) ResourceUtils.getDimension(getContext(), R.dimen.living_operate_view_width);
        params.gravity = Gravity.END;
        rootConstraint.setBackgroundResource(R.drawable.normal_left_bottom_right_top_16_green000000);
        return view;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        // Read before the view check because tab URLs and every tracking call use roomBean.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (getView() == null)
            return;

        pagerTabStrip = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.pager);
        // Pages are nested fragments, so they belong to the child fragment manager.
        pagerAdapter = new LivingOperationActivityFragment.OperationPagerAdapter(getChildFragmentManager(), getContext());

        addTabs();
        observeViewModels();
    }

    //添加tab
    private void addTabs() {
        // Scoped to the activity, so these are the same instances other fragments fill. Only the
        // values present at this moment decide which tabs are created.
        dailyRewardViewModel = ViewModelProviders.of(requireActivity()).get(DailyRewardViewModel.class);
        boxGiftViewModel = ViewModelProviders.of(requireActivity()).get(BoxGiftViewModel.class);
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel.class);
        fansViewModel = ViewModelProviders.of(requireActivity()).get(FansViewModel.class);


        // The tab needs treasure data, and either the login gate is off or the user is logged in.
        // Only logged-in users get a badge: for example, chestCount 3 with chests left shows a
        // badge of 3, and all chests opened hides it.
        if (dailyRewardViewModel.getTreasureData().getValue() != null
                && (!ABTestManager.getInstance().isTreasureBoxLoginEnabled() || UserMgr.getInstance().isLogin())) {
            LivingTreasureBean treasureBean = dailyRewardViewModel.getTreasureData().getValue();
            FloatingIconTabView dailyRewardTab = new FloatingIconTabView(getContext());
            dailyRewardTab.setIconResId(R.drawable.ic_daily_reward);
            dailyRewardTab.setTitle(getString(R.string.Android_chests_g5_TXT));
            if (UserMgr.getInstance().isLogin()) {
                if (treasureBean.isAllChestOpened()) {
                    dailyRewardTab.updateBadge(false, 0);
                } else {
                    dailyRewardTab.updateBadge(treasureBean.chestCount > 0, treasureBean.chestCount);
                }
            }

            floatingIconViews.put(0, dailyRewardTab);
            DailyRewardFragmentDialog rewardFragment = DailyRewardFragmentDialog
                    .newInstance(roomBean.getId(), roomBean.getAnchorId(), true, 1);
            // Arguments are the page fragment, the floating id, the activity id (0 for built-in
            // tabs), the adapter title and the tab view.
            pagerAdapter.addTab(rewardFragment, 0, 0, getString(R.string.Android_chests_g5_TXT), dailyRewardTab);
        }

        // The exclusive activity is paged under floating id 8, which selectTab and tracking
        // ("special") use. Its badge view is keyed by its own getFloatingId, which may differ from
        // 8.
        if (operationActivitiesViewModel.operationActivities.getValue() != null
                && operationActivitiesViewModel.operationActivities.getValue().getExclusiveActivity() != null) {
            ActivityBean exclusiveActivity = operationActivitiesViewModel.operationActivities.getValue().getExclusiveActivity();
            if (exclusiveActivity.getJump() == 0) { //只添加jump为0的活动
                FloatingIconTabView exclusiveTab = new FloatingIconTabView(getContext());
                exclusiveTab.setIconUrl(exclusiveActivity.getPicture());
                exclusiveTab.setTitle(exclusiveActivity.getTitle());
                floatingIconViews.put(exclusiveActivity.getFloatingId(), exclusiveTab);
                ResourcePositionH5WebViewFragment exclusiveH5Fragment = ResourcePositionH5WebViewFragment.newInstance(exclusiveActivity.getRedirectUrl(), 1);
                pagerAdapter.addTab(exclusiveH5Fragment, 8,
                        exclusiveActivity.getId(), exclusiveActivity.getTitle(), exclusiveTab);
            }
        }

        // Needs pool info and loaded gift data.
        if (boxGiftViewModel.fortunePool.getValue() != null && boxGiftViewModel.fortunePool.getValue().tPoolInfo != null
                && GiftDataListManager.getInstance().hasGifts()) {
            FloatingIconTabView fortuneGiftTab = new FloatingIconTabView(getContext());
            fortuneGiftTab.setIconResId(R.drawable.ic_fortune_gift);
            fortuneGiftTab.setTitle(getString(R.string.Backpack_recharge_g5_btn));
            // The preference defaults to true, so the badge shows until the tab is first selected
            // and onPageSelected writes false.
            fortuneGiftTab.updateBadge(SharedPreferenceManager.getBoolean("living_preference", "fortune_gift_red_point_guide", Boolean.valueOf(true)), 0);

            floatingIconViews.put(21, fortuneGiftTab);
            String fortuneFloatUrl = H5InfoUtil.appendRoomParams(Constant.FORTUNE_GIFT_URL, roomBean, 2);
            LivingWebFragment fortuneH5Fragment = LivingWebFragment.newInstance();
            fortuneH5Fragment.setUrl(fortuneFloatUrl);
            fortuneH5Fragment.setFullScreen(true);
            pagerAdapter.addTab(fortuneH5Fragment, 21
                    , 0, getString(R.string.Backpack_recharge_g5_btn), fortuneGiftTab);
        }

        // Needs a permission entry under key 10008 in the black/white list response, the same
        // check the luckyFloatSwitch observer repeats.
        if (boxGiftViewModel.luckyFloatSwitch.getValue() != null && boxGiftViewModel.luckyFloatSwitch.getValue().mIsInList != null
                && boxGiftViewModel.luckyFloatSwitch.getValue().mIsInList.get(10008L) != null
                && boxGiftViewModel.luckyFloatSwitch.getValue().mIsInList.get(10008L).bHasPermission) {
            FloatingIconTabView luckyGiftTab = new FloatingIconTabView(getContext());
            luckyGiftTab.setIconResId(R.drawable.ic_lucky_gift);
            luckyGiftTab.setTitle(getString(R.string.Backpack_luck_g5_title));
            if (UserMgr.getInstance().isLogin()) {
                // The per-user preference shows a badge only when it equals 1. The default 0 and
                // the value 2, written on selection, both hide it.
                luckyGiftTab.updateBadge(SharedPreferenceManager.getInt("living_preference"
                        , "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 0) == 1, 0);
            } else {
                luckyGiftTab.updateBadge(false, 0);
            }

            floatingIconViews.put(22, luckyGiftTab);


            String luckyGiftUrl = H5InfoUtil.appendRoomParams(Constant.LUCKY_GIFIT_URL, roomBean, 2);
            LivingWebFragment luckyH5Fragment = LivingWebFragment.newInstance();
            luckyH5Fragment.setUrl(luckyGiftUrl);
            luckyH5Fragment.setFullScreen(true);
            pagerAdapter.addTab(luckyH5Fragment, 22, 0,
                    getString(R.string.Backpack_luck_g5_title), luckyGiftTab);
        }

        // Added only when isFansDay is exactly 1, and it never gets a badge. The adapter title is
        // the literal "Fan day", while the tab view shows the localized string.
        if (fansViewModel.fansDayIntimate.getValue() != null && fansViewModel.fansDayIntimate.getValue().isFansDay == 1) {
            FloatingIconTabView fansDayTab = new FloatingIconTabView(getContext());
            fansDayTab.setIconResId(R.drawable.ic_fans_day);
            fansDayTab.setTitle(getString(R.string.Fansday_title_g5_txt));

            floatingIconViews.put(23, fansDayTab);
            String fansDayUrl = H5InfoUtil.appendRoomParams(Constant.FANDAY_URL, roomBean, 2);
            LivingWebFragment fansDayH5Fragment = LivingWebFragment.newInstance();
            fansDayH5Fragment.setUrl(fansDayUrl);
            fansDayH5Fragment.setFullScreen(true);
            pagerAdapter.addTab(fansDayH5Fragment, 23, 0, "Fan day", fansDayTab);
        }


        // Normal activities follow the built-in tabs, so page order is daily reward, exclusive,
        // fortune, lucky, fans day, then these in list order. Null entries and entries whose jump
        // is not 0 are skipped.
        if (operationActivitiesViewModel.operationActivities.getValue() != null
                && operationActivitiesViewModel.operationActivities.getValue().getNormalActivityList() != null) {
            List<ActivityBean> activityList = operationActivitiesViewModel.operationActivities.getValue().getNormalActivityList();
            for (int i = 0; i < activityList.size(); i++) {
                ActivityBean activity = activityList.get(i);
                if (activity == null || activity.getJump() != 0)
                    continue;

                FloatingIconTabView tabView = new FloatingIconTabView(getContext());
                tabView.setIconUrl(activity.getPicture());
                tabView.setTitle(activity.getTitle());
                floatingIconViews.put(activity.getFloatingId(), tabView);
                ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(activity.getRedirectUrl(), 1);
                // Unlike the exclusive activity, the same floating id keys both the map and the
                // adapter page.
                pagerAdapter.addTab(fragment, activity.getFloatingId(), activity.getId(), activity.getTitle(), tabView);
            }
        }

        // Set only after every addTab, so the pager sees the full tab list at once.
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so nearby web pages are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        // Example: selectedTabId 22 with daily reward, fortune and lucky present gives position 2;
        // an id with no page falls back to position 0.
        int selectedTabPosition = Math.max(pagerAdapter.indexOfFloatId(selectedTabId), 0);
        // Runs before observeViewModels attaches the page listener, so the opening selection
        // neither fires onPageSelected tracking nor clears a fortune or lucky red point. It is
        // tracked once below instead.
        viewPager.setCurrentItem(selectedTabPosition, false);
        pagerTabStrip.setViewPager(viewPager);
        pagerTabStrip.setTypeface(null, Typeface.BOLD);

        pagerTabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                // Only marks the next page change as a click; onPageSelected reads and resets it.
                tabClicked = true;
            }
        });

        // The only show event for the opening page; later pages are tracked in onPageSelected.
        trackPageShow(selectedTabPosition, pagerAdapter.getFloatIdAt(selectedTabPosition),
                pagerAdapter.getActivityIdAt(selectedTabPosition));
    }


    private void observeViewModels() {
        if (dailyRewardViewModel != null) {
            // Bound to this fragment's lifecycle. LiveData also delivers the current value once
            // the fragment is active, so the badge is re-applied right after setup.
            dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
                @Override
                public void onChanged(@Nullable LivingTreasureBean livingTreasureBean) {
                    onTreasureChanged(livingTreasureBean);
                }

                void onTreasureChanged(LivingTreasureBean livingTreasureBean) {
                    // A missing view means the tab was not created at init. The update is then
                    // dropped, because tabs are not added later.
                    FloatingIconTabView dailyRewardTab = floatingIconViews.get(0);
                    if (UserMgr.getInstance().isLogin() && dailyRewardTab != null) {
                        if (livingTreasureBean.isAllChestOpened()) {
                            dailyRewardTab.updateBadge(false, 0);
                        } else {
                            dailyRewardTab.updateBadge(livingTreasureBean.chestCount > 0, livingTreasureBean.chestCount);
                        }
                    }
                }
            });
        }

        if (boxGiftViewModel != null) {
            boxGiftViewModel.luckyFloatSwitch.observe(this, new Observer<BlackWhiteListRsp>() {
                @Override
                public void onChanged(@Nullable BlackWhiteListRsp blackWhiteListRsp) {
                    onBlackWhiteChanged(blackWhiteListRsp);
                }

                // Repeats the addTabs permission check. The badge itself comes from the
                // preference, so a new response only triggers a re-read.
                void onBlackWhiteChanged(BlackWhiteListRsp rsp) {
                    if (rsp == null || rsp.mIsInList == null) {
                        return;
                    }
                    BlackWhiteListResult result = rsp.mIsInList.get(10008L);
                    if (result == null || !result.bHasPermission) {
                        return;
                    }
                    FloatingIconTabView luckyTab = floatingIconViews.get(22);
                    if (luckyTab == null) {
                        return;
                    }

                    if (UserMgr.getInstance().isLogin()) {
                        luckyTab.updateBadge(SharedPreferenceManager.getInt("living_preference"
                                , "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 0) == 1, 0);
                    } else {
                        luckyTab.updateBadge(false, 0);
                    }
                }
            });
        }

        // A true value, with gifts loaded, re-reads the fortune red-point preference into the
        // badge. A false or null value changes nothing.
        NiMoMessageBus.getInstance().with("messagebus_living_fortune_float_switch", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isBuyCard) {
                        onFortuneSwitchChanged(isBuyCard);
                    }

                    public void onFortuneSwitchChanged(Boolean isBuyCard) {
                        if (isBuyCard != null && isBuyCard && GiftDataListManager.getInstance().hasGifts()) {
                            FloatingIconTabView fortuneTab = floatingIconViews.get(21);
                            if (fortuneTab != null) {
                                fortuneTab.updateBadge(SharedPreferenceManager.getBoolean("living_preference", "fortune_gift_red_point_guide", Boolean.valueOf(true)), 0);
                            }
                        }
                    }
                });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compared against the adapter's current position for each id, so this works
                // wherever the fortune and lucky tabs ended up in the order.
                if (position == pagerAdapter.indexOfFloatId(21)) {
                    // Persisting false keeps the fortune badge hidden in later panels, since
                    // addTabs and the switch observer read this key.
                    SharedPreferenceManager.writeValue("living_preference",
                            "fortune_gift_red_point_guide", Boolean.valueOf(false));
                    FloatingIconTabView tabView = floatingIconViews.get(21);
                    if (tabView != null) {
                        tabView.updateBadge(false, 0);
                    }


                    FloatRedPointEvent floatRedPointEvent = new FloatRedPointEvent();
                    floatRedPointEvent.setFloatingId(21);
                    floatRedPointEvent.setShow(false);
                    // Lets other subscribers hide their red point for floating id 21 as well.
                    EventBusManager.post(floatRedPointEvent);
                } else if (position == pagerAdapter.indexOfFloatId(22)) {
                    SharedPreferenceManager.writeValue("living_preference",
                            "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 2);
                    FloatingIconTabView tabView = floatingIconViews.get(22);
                    if (tabView != null) {
                        tabView.updateBadge(false, 0);
                    }

                    FloatRedPointEvent floatRedPointEvent = new FloatRedPointEvent();
                    floatRedPointEvent.setFloatingId(22);
                    floatRedPointEvent.setShow(false);
                    EventBusManager.post(floatRedPointEvent);
                }

                // A click is reported as "click" and the flag is reset. Any other change,
                // including a swipe or a selectTab that moves the page, is reported as "slide". A
                // show event follows either way.
                if (tabClicked) {
                    trackPageClick(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position), false);
                    trackPageShow(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position));
                    tabClicked = false;
                } else {
                    trackPageClick(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position), true);
                    trackPageShow(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //每日奖励tab正在显示时收起面板
        NiMoMessageBus.getInstance().with("dismiss_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean freeLottery) {
                onDismissDailyReward(freeLottery);
            }

            void onDismissDailyReward(@Nullable Boolean freeLottery) {
                // Hides the panel only while the daily reward page is current, when the message
                // carries true.
                if (freeLottery && pagerAdapter.indexOfFloatId(0) == viewPager.getCurrentItem()) {
                    setVisibleAnimated(false, true);
                }
            }
        });

    }


    @Override
    protected void onNetStateChanged(int netState) {

    }

    /**
     * 对外暴露选定某个tab
     */
    public void selectTab(int tabId) {
        selectedTabId = tabId;
        // The id is stored even when the pager isn't ready, so a call made before initViews()
        // still picks the opening tab in addTabs(). It is applied at once only while the pager is
        // attached.
        if (pagerAdapter == null || viewPager == null || !viewPager.isAttachedToWindow())
            return;

        // Same clamping as the opening selection. ViewPager fires onPageSelected only if the
        // position actually changes.
        int selectedTabPosition = Math.max(pagerAdapter.indexOfFloatId(selectedTabId), 0);
        viewPager.setCurrentItem(selectedTabPosition, false);
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View content, boolean show) {

        if (show) {
            // Showing passes no listener. Hiding passes this fragment, so the hide animation can
            // reach onVisibleChanged.
            return LivingNoteVisible.createHorizontalAnimator(content, true, null);
        } else {
            return LivingNoteVisible.createHorizontalInverseAnimator(content, false, this);
        }
    }


    /**
     * Sends the anchor id as user_id and the room type (templateType 1 is game, 3 is voice,
     * anything else is show). It also sends a 1-based position and the activity id, which is 0 for
     * built-in tabs.
     */
    private void trackPageShow(int index, int floatId, long showId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(roomBean.anchorId));
        param.put("status", "full");
        if (roomBean.templateType == 1) { //Game
            param.put("type", "game");
        } else if (roomBean.templateType == 3) { //Voice
            param.put("type", "voice");
        } else {
            param.put("type", "show");
        }
        param.put("position", String.valueOf(index + 1));

        // Example: floatId 35 maps to "common" and 19 to "betting". The fans day id 23, like any
        // id from 1 to 29 not listed, adds no "tab" key.
        if (floatId == 0) {
            param.put("tab", "gold");
        } else if (floatId == 21) {
            param.put("tab", "rebate");
        } else if (floatId == 22) {
            param.put("tab", "box");
        } else if (floatId == 8) {
            param.put("tab", "special");
        } else if (floatId == 19 || floatId == 20) {
            param.put("tab", "betting");
        } else if (floatId >= 30) {
            param.put("tab", "common");
        }

        param.put("id", String.valueOf(showId));
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/activity_board", param);
    }

    /**
     * Same parameters as trackPageShow, plus "way" set to "slide" or "click" from onSlide.
     */
    private void trackPageClick(int index, int floatId, long showId, boolean onSlide) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(roomBean.anchorId));
        param.put("status", "full");
        if (roomBean.templateType == 1) { //Game
            param.put("type", "game");
        } else if (roomBean.templateType == 3) { //Voice
            param.put("type", "voice");
        } else {
            param.put("type", "show");
        }
        param.put("position", String.valueOf(index + 1));

        if (floatId == 0) {
            param.put("tab", "gold");
        } else if (floatId == 21) {
            param.put("tab", "rebate");
        } else if (floatId == 22) {
            param.put("tab", "box");
        } else if (floatId == 8) {
            param.put("tab", "special");
        } else if (floatId == 19 || floatId == 20) {
            param.put("tab", "betting");
        } else if (floatId >= 30) {
            param.put("tab", "common");
        }

        param.put("id", String.valueOf(showId));
        param.put("way", onSlide ? "slide" : "click");

        DataTrackerManager.getInstance().trackEvent("usr/click/activity_board", param);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Only a hide reaches the parent, and only when the parent is the landscape root fragment.
        // Any other parent is not told.
        if (!visible && getParentFragment() instanceof LivingRoomLandRootFragment) {
            ((LivingRoomLandRootFragment) getParentFragment()).dismissOperationActivity();
        }
    }
}

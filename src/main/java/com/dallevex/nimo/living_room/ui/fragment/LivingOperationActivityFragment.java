/*
 * On view creation the panel reads the current room, fetches four activity-scoped view models and
 * adds a page only for each kind of data already loaded, in a fixed order: daily reward, exclusive
 * activity, fortune gift, lucky gift, fans day, then the normal activities. Each page's
 * FloatingIconTabView is also kept in floatingIconViews by floating id, so later LiveData updates
 * and page visits can change its badge. Selecting a page clears the fortune or lucky red point,
 * both in preferences and through a FloatRedPointEvent, and logs a click and a show event.
 * tabClicked, set by a tab click and reset after each selection, tells a click from a swipe. The
 * panel closes itself when there is no room, no page, or the daily reward page asks.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FloatRedPointEvent;
import com.dallevex.nimo.living_room.R;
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
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Portrait panel of the room's operation activities (daily reward, exclusive activity, fortune and
 * lucky gifts, fans day, the other activities), one page per tab, opened over the room from the
 * bottom. The argument "id" names the floating id of the tab to open on. The landscape panel,
 * LivingOperationActivityLandFragment, builds its pages with the same OperationPagerAdapter.
 */
public class LivingOperationActivityFragment extends BaseDialogFragment {

    private NiMoPagerSlidingTabStrip pagerTabStrip;
    private NiMoViewPager viewPager;
    private OperationPagerAdapter pagerAdapter;
    private DailyRewardViewModel dailyRewardViewModel;
    private BoxGiftViewModel boxGiftViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private FansViewModel fansViewModel;

    private RoomBean roomBean;

    /**
     * A floating id, not a pager position; addTabs turns it into a position once the pages exist.
     */
    private int selectedTabId;

    /**
     * Keyed by floating id for badge updates; a later tab with the same id replaces the earlier
     * view here, while the adapter still keeps both pages.
     */
    private final SparseArray<FloatingIconTabView> floatingIconViews = new SparseArray<>();
    /**
     * Set only by the tab strip's click listener and cleared at the end of every onPageSelected.
     */
    private boolean tabClicked = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the id stays 0, the daily reward tab; when that tab is missing the
            // pager opens on its first page.
            selectedTabId = arguments.getInt("id");
        }
    }

    @Override
    protected void setupWindow(Window window) {
        // A bottom sheet as wide as the screen; the shadow above the content closes it.
        WindowManager.LayoutParams attrs = window.getAttributes();
        // MATCH_PARENT height makes the window cover the whole screen, so the shadow view fills
        // everything above the content and receives the taps; the transparent background keeps the
        // room visible behind it.
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.gravity = Gravity.BOTTOM;
        window.setAttributes(attrs);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operation_activitys, container, false);
        rootView.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss, here and below, lets the close go through even after
                // the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });
        pagerTabStrip = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.pager);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The room is read once; a later change of room does not rebuild the pages.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // The child fragment manager keeps the page fragments inside this dialog, so they go away
        // with it.
        pagerAdapter = new OperationPagerAdapter(getChildFragmentManager(), getContext());
        // Without a room there is nothing to show the activities of.
        if (roomBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // observeViewModels uses the view models that addTabs assigns, so it must run second.
        addTabs();
        observeViewModels();
    }

    private void addTabs() {
        // The view models are scoped to the activity: each tab below is added only when the room
        // has already loaded its data.
        dailyRewardViewModel = ViewModelProviders.of(requireActivity()).get(DailyRewardViewModel.class);
        boxGiftViewModel = ViewModelProviders.of(requireActivity()).get(BoxGiftViewModel.class);
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel.class);
        fansViewModel = ViewModelProviders.of(requireActivity()).get(FansViewModel.class);

        // The daily reward page needs treasure data; when the AB test ties the treasure box to
        // login, a guest gets no such page.
        if (dailyRewardViewModel.getTreasureData().getValue() != null
                && (!ABTestManager.getInstance().isTreasureBoxLoginEnabled() || UserMgr.getInstance().isLogin())) {
            LivingTreasureBean treasureBean = dailyRewardViewModel.getTreasureData().getValue();
            FloatingIconTabView dailyRewardTab = new FloatingIconTabView(getContext());
            dailyRewardTab.setIconResId(R.drawable.ic_daily_reward);
            dailyRewardTab.setTitle(getString(R.string.Android_chests_g5_TXT));
            if (UserMgr.getInstance().isLogin()) {
                // Only a logged-in user sees a chest badge; a guest's tab stays plain.
                updateTreasureBadge(dailyRewardTab, treasureBean);
            }
            // Floating id 0 is the daily reward key, the same id the default selectedTabId and the
            // dismiss_daily_reward check look for.
            floatingIconViews.put(0, dailyRewardTab);
            DailyRewardFragmentDialog rewardFragment = DailyRewardFragmentDialog
                    .newInstance(roomBean.getId(), roomBean.getAnchorId(), false, 1);
            pagerAdapter.addTab(rewardFragment, 0, 0, getString(R.string.Android_chests_g5_TXT), dailyRewardTab);
        }

        if (operationActivitiesViewModel.operationActivities.getValue() != null
                && operationActivitiesViewModel.operationActivities.getValue().getExclusiveActivity() != null) {
            ActivityBean exclusiveActivity = operationActivitiesViewModel.operationActivities.getValue().getExclusiveActivity();
            // Only activities with jump 0 open as a page of their own.
            if (exclusiveActivity.getJump() == 0) {
                FloatingIconTabView exclusiveTab = new FloatingIconTabView(getContext());
                exclusiveTab.setIconUrl(exclusiveActivity.getPicture());
                exclusiveTab.setTitle(exclusiveActivity.getTitle());
                // The badge map uses the activity's own floating id, while the page is registered
                // under floating id 8, which is what selection by id and tracking see.
                floatingIconViews.put(exclusiveActivity.getFloatingId(), exclusiveTab);
                ResourcePositionH5WebViewFragment exclusiveH5Fragment = ResourcePositionH5WebViewFragment.newInstance(exclusiveActivity.getRedirectUrl(), 1);
                pagerAdapter.addTab(exclusiveH5Fragment, 8,
                        exclusiveActivity.getId(), exclusiveActivity.getTitle(), exclusiveTab);
            }
        }

        // The fortune page needs a pool carrying pool info and a loaded gift list.
        if (boxGiftViewModel.fortunePool.getValue() != null && boxGiftViewModel.fortunePool.getValue().tPoolInfo != null
                && GiftDataListManager.getInstance().hasGifts()) {
            FloatingIconTabView fortuneGiftTab = new FloatingIconTabView(getContext());
            fortuneGiftTab.setIconResId(R.drawable.ic_fortune_gift);
            fortuneGiftTab.setTitle(getString(R.string.Backpack_recharge_g5_btn));
            // The stored flag defaults to true, so the badge shows until the page is first visited
            // and markPageVisited writes false.
            fortuneGiftTab.updateBadge(SharedPreferenceManager.readValue("living_preference", "fortune_gift_red_point_guide", Boolean.valueOf(true)), 0);
            floatingIconViews.put(21, fortuneGiftTab);
            LivingWebFragment fortuneH5Fragment = LivingWebFragment.newInstance();
            fortuneH5Fragment.setUrl(H5InfoUtil.appendRoomParams(Constant.FORTUNE_GIFT_URL, roomBean, 2));
            pagerAdapter.addTab(fortuneH5Fragment, 21, 0, getString(R.string.Backpack_recharge_g5_btn), fortuneGiftTab);
        }

        // The lucky page depends only on the black/white list answer; see hasLuckyGiftPermission.
        if (hasLuckyGiftPermission(boxGiftViewModel.luckyFloatSwitch.getValue())) {
            FloatingIconTabView luckyGiftTab = new FloatingIconTabView(getContext());
            luckyGiftTab.setIconResId(R.drawable.ic_lucky_gift);
            luckyGiftTab.setTitle(getString(R.string.Backpack_luck_g5_title));
            updateLuckyBadge(luckyGiftTab);
            floatingIconViews.put(22, luckyGiftTab);
            LivingWebFragment luckyH5Fragment = LivingWebFragment.newInstance();
            luckyH5Fragment.setUrl(H5InfoUtil.appendRoomParams(Constant.LUCKY_GIFIT_URL, roomBean, 2));
            pagerAdapter.addTab(luckyH5Fragment, 22, 0, getString(R.string.Backpack_luck_g5_title), luckyGiftTab);
        }

        // Only an isFansDay value of exactly 1 adds the page; null data or any other value skips
        // it.
        if (fansViewModel.fansDayIntimate.getValue() != null && fansViewModel.fansDayIntimate.getValue().isFansDay == 1) {
            FloatingIconTabView fansDayTab = new FloatingIconTabView(getContext());
            fansDayTab.setIconResId(R.drawable.ic_fans_day);
            fansDayTab.setTitle(getString(R.string.Fansday_title_g5_txt));
            floatingIconViews.put(23, fansDayTab);
            LivingWebFragment fansDayH5Fragment = LivingWebFragment.newInstance();
            fansDayH5Fragment.setUrl(H5InfoUtil.appendRoomParams(Constant.FANDAY_URL, roomBean, 2));
            pagerAdapter.addTab(fansDayH5Fragment, 23, 0, getString(R.string.Fansday_title_g5_txt), fansDayTab);
        }

        if (operationActivitiesViewModel.operationActivities.getValue() != null
                && operationActivitiesViewModel.operationActivities.getValue().getNormalActivityList() != null) {
            List<ActivityBean> activityList = operationActivitiesViewModel.operationActivities.getValue().getNormalActivityList();
            // Null entries and activities whose jump is not 0 are skipped; each other activity is
            // registered under its own floating id, and with duplicate ids indexOfFloatId finds
            // only the first.
            for (ActivityBean activity : activityList) {
                if (activity == null || activity.getJump() != 0) {
                    continue;
                }
                FloatingIconTabView tabView = new FloatingIconTabView(getContext());
                tabView.setIconUrl(activity.getPicture());
                tabView.setTitle(activity.getTitle());
                floatingIconViews.put(activity.getFloatingId(), tabView);
                ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(activity.getRedirectUrl(), 1);
                pagerAdapter.addTab(fragment, activity.getFloatingId(), activity.getId(), activity.getTitle(), tabView);
            }
        }

        // Nothing loaded yet: no panel to show.
        if (pagerAdapter.getCount() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby web pages are
        // not rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(3);
        // A missing id gives -1, which is raised to the first page. Example: pages with ids [0,
        // 21, 22] and selectedTabId 21 open at 1; selectedTabId 23 opens at 0.
        int selectedTabPosition = Math.max(pagerAdapter.indexOfFloatId(selectedTabId), 0);
        viewPager.setCurrentItem(selectedTabPosition, false);
        // The page change listener is added later in observeViewModels, so the first page is
        // marked visited here rather than through onPageSelected.
        markPageVisited(pagerAdapter.getFloatIdAt(selectedTabPosition));
        pagerTabStrip.setViewPager(viewPager);
        pagerTabStrip.setTypeface(null, Typeface.BOLD);
        pagerTabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                tabClicked = true;
            }
        });

        // The show event of the opening page is logged here once; every later page logs its own in
        // onPageSelected.
        trackPageShow(selectedTabPosition, pagerAdapter.getFloatIdAt(selectedTabPosition),
                pagerAdapter.getActivityIdAt(selectedTabPosition));
    }

    /**
     * A null answer, a null map and a missing entry all mean no permission.
     */
    private static boolean hasLuckyGiftPermission(BlackWhiteListRsp rsp) {
        if (rsp == null || rsp.mIsInList == null) {
            return false;
        }
        BlackWhiteListResult result = rsp.mIsInList.get(10008L);
        return result != null && result.bHasPermission;
    }

    /**
     * All chests opened hides the badge; otherwise the count decides. Example: chestCount 3 shows
     * a badge with 3, chestCount 0 hides it.
     */
    private static void updateTreasureBadge(FloatingIconTabView tab, LivingTreasureBean treasureBean) {
        if (treasureBean.isAllChestOpened()) {
            tab.updateBadge(false, 0);
        } else {
            tab.updateBadge(treasureBean.chestCount > 0, treasureBean.chestCount);
        }
    }

    /**
     * The flag is stored per user id, so each account keeps its own; a guest never sees this
     * badge.
     */
    private static void updateLuckyBadge(FloatingIconTabView tab) {
        if (UserMgr.getInstance().isLogin()) {
            tab.updateBadge(SharedPreferenceManager.getInt("living_preference",
                    "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 0) == 1, 0);
        } else {
            tab.updateBadge(false, 0);
        }
    }

    private void observeViewModels() {
        // LiveData delivers the current value when observing starts and each change after it, so
        // the badge is refreshed right away too; nothing changes when no daily reward tab was
        // added or the user is a guest.
        dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(@Nullable LivingTreasureBean livingTreasureBean) {
                FloatingIconTabView dailyRewardTab = floatingIconViews.get(0);
                if (livingTreasureBean != null && UserMgr.getInstance().isLogin() && dailyRewardTab != null) {
                    updateTreasureBadge(dailyRewardTab, livingTreasureBean);
                }
            }
        });

        // Only refreshes the badge of an existing lucky tab; a permission that arrives later does
        // not add the page.
        boxGiftViewModel.luckyFloatSwitch.observe(this, new Observer<BlackWhiteListRsp>() {
            @Override
            public void onChanged(@Nullable BlackWhiteListRsp rsp) {
                FloatingIconTabView luckyTab = floatingIconViews.get(22);
                if (hasLuckyGiftPermission(rsp) && luckyTab != null) {
                    updateLuckyBadge(luckyTab);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                markPageVisited(pagerAdapter.getFloatIdAt(position));
                // A selection with no tab click just before it is logged as a slide.
                trackPageClick(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position), !tabClicked);
                trackPageShow(position, pagerAdapter.getFloatIdAt(position), pagerAdapter.getActivityIdAt(position));
                // Reset so that the next swipe is not logged as a click.
                tabClicked = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The daily reward page asks to close the panel while it is the current page.
        NiMoMessageBus.getInstance().with("dismiss_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean freeLottery) {
                // With no daily reward page the index is -1, which never equals the current item,
                // so the message is ignored.
                if (Boolean.TRUE.equals(freeLottery) && pagerAdapter.indexOfFloatId(0) == viewPager.getCurrentItem()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /** Clears the red point of the fortune (21) or lucky (22) page once it is shown. */
    private void markPageVisited(int floatingId) {
        // Example: opening the fortune page writes false to its stored flag, hides its tab badge
        // and posts a hidden red point for 21; other ids change nothing.
        if (floatingId == 21) {
            SharedPreferenceManager.writeValue("living_preference",
                    "fortune_gift_red_point_guide", Boolean.valueOf(false));
            clearRedPoint(21);
        } else if (floatingId == 22) {
            // 2 marks the lucky page as visited: the badge shows only for 1.
            SharedPreferenceManager.writeValue("living_preference",
                    "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUserId(), 2);
            clearRedPoint(22);
        }
    }

    private void clearRedPoint(int floatingId) {
        FloatingIconTabView tabView = floatingIconViews.get(floatingId);
        if (tabView != null) {
            tabView.updateBadge(false, 0);
        }
        // The event is posted whether or not the tab view exists, so subscribers hear of the
        // cleared red point in every case.
        FloatRedPointEvent floatRedPointEvent = new FloatRedPointEvent();
        floatRedPointEvent.setFloatingId(floatingId);
        floatRedPointEvent.setShow(false);
        EventBusManager.post(floatRedPointEvent);
    }

    /**
     * Shared by the show and click events; roomBean is never null here, since pages exist only
     * when a room was found.
     */
    private HashMap<String, String> trackParams(int index, int floatId, long showId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(roomBean.anchorId));
        param.put("status", "half");
        // Example: templateType 1 gives "game", 3 gives "voice", and any other value, 2 included,
        // gives "show".
        if (roomBean.templateType == 1) {
            param.put("type", "game");
        } else if (roomBean.templateType == 3) {
            param.put("type", "voice");
        } else {
            param.put("type", "show");
        }
        // Positions are logged from 1: page index 2 is sent as "3".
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
        return param;
    }

    private void trackPageShow(int index, int floatId, long showId) {
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/activity_board", trackParams(index, floatId, showId));
    }

    private void trackPageClick(int index, int floatId, long showId, boolean onSlide) {
        HashMap<String, String> param = trackParams(index, floatId, showId);
        // The way is added on top of the show parameters, so click events carry every show field
        // as well.
        param.put("way", onSlide ? "slide" : "click");
        DataTrackerManager.getInstance().trackEvent("usr/click/activity_board", param);
    }

    /**
     * Pages of the operation panels, each with its floating id, its activity id, its title and its
     * tab view (given to NiMoPagerSlidingTabStrip as a custom tab). The lists stay parallel: one
     * index describes one page.
     */
    public static class OperationPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

        /**
         * The five lists are filled only by addTab, each entry at the same index, and are never
         * removed from, so page order is the order of addTab calls.
         */
        private final Context context;
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<Integer> floatIds = new ArrayList<>();
        private final List<Long> activityIds = new ArrayList<>();
        private final List<CharSequence> titles = new ArrayList<>();
        private final List<View> tabViews = new ArrayList<>();

        public OperationPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Appends without checking for a repeated floating id; the call order becomes the tab
         * order.
         */
        public void addTab(Fragment fragment, int floatId, long activityId, CharSequence title, View tabView) {
            fragments.add(fragment);
            floatIds.add(floatId);
            activityIds.add(activityId);
            titles.add(title);
            tabViews.add(tabView);
        }

        /**
         * Position of the first page with this floating id, or -1 when there is none.
         */
        public int indexOfFloatId(int floatId) {
            return floatIds.indexOf(floatId);
        }

        /**
         * Floating id of the page at position, or -1 outside the pages.
         */
        public int getFloatIdAt(int position) {
            // Guarded so callers can pass any position, such as -1 from a failed lookup, without
            // an exception.
            return position >= 0 && position < floatIds.size() ? floatIds.get(position) : -1;
        }

        /**
         * Activity id of the page at position, or 0 outside the pages.
         */
        public long getActivityIdAt(int position) {
            return position >= 0 && position < activityIds.size() ? activityIds.get(position) : 0L;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and stay below getCount, so no range check is made
            // here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public View getTabView(int position) {
            // Past the stored views a blank FloatingIconTabView is returned instead of throwing.
            return position < tabViews.size() ? tabViews.get(position) : new FloatingIconTabView(context);
        }
    }
}

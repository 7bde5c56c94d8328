/*
 * Shows a follow screen as a swipe-locked pager with a tab indicator whose tabs come from
 * FollowViewPagerAdapter. The page count grows to three when the voice room list is non-empty or
 * the shared home view model signals it, and shrinks back on a logged-out event. The first tab
 * carries an unread badge fed by the video view model. Page 1 can show a notification permission
 * tip, throttled by a close count and a close time kept in shared preferences. ViewModels scoped
 * to the activity share state with other screens, while the video one belongs to this fragment.
 */
package com.dallevex.nimo.follow.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel;
import com.dallevex.nimo.common.widget.OpenNotificationGuideFloating;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.adapter.FollowViewPagerAdapter;
import com.dallevex.nimo.follow.ui.event.FollowDynamicClickEvent;
import com.dallevex.nimo.follow.ui.viewmodel.FollowVideoViewModel;
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel;
import com.dallevex.nimo.homepage.util.NotificationCheck;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.tracker.NotificationCoinReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;

import java.util.HashMap;
import java.util.Map;

public class FollowFragment extends BaseFragment {
    /**
     * Preference key for the time in milliseconds when the tip was last closed; written only in
     * recordNotificationTipShown.
     */
    private static final String KEY_SHOW_TIME = "system_notification_setting_show_time";
    /**
     * Preference key for how many times the tip has been closed; 0 selects the first-time tip
     * variant.
     */
    private static final String KEY_SHOW_COUNT = "system_notification_setting_show_count";
    @BindView(R.id.tab_follow)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.post_img)
    ImageView postImg;
    @BindView(R.id.wrap_sys_notification_setting_tips)
    ViewStub wrap_sys_notification_setting_tips_view_stub;
    @BindView(com.dallevex.nimo.R.id.tv_home_search_hint)
    TextView mSearchHint;
    @BindView(R.id.view_pager)
    NimoNoScrollViewPager mViewPager;
    private FollowViewPagerAdapter viewPagerAdapter;
    /**
     * Created in the navigator's getTitleView for index 0, so it stays null until the indicator
     * builds its titles.
     */
    TextView followBadgeView;
    private FollowVideoViewModel videoViewModel;
    private HomeMainViewModel homeViewModel;
    private FollowVoiceViewModel voiceViewModel;
    /**
     * Inflated from the view stub at most once, on first need; null until then.
     */
    View notificationTipView;
    private CommonNavigatorAdapter navigatorAdapter;
    private CommonNavigator commonNavigator;

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netType) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setStatusBarPadding(StatusBarUtil.getStatusBarHeight(getContext()), ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp54));

        // The adapter must exist before navigatorAdapter, because the navigator's count and titles
        // are read from it.
        viewPagerAdapter = new FollowViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setPageMargin(DensityUtil.dpToPx(getContext(), 11));

        // Links the indicator to the pager, so tab highlighting follows page scrolls and
        // selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        mViewPager.setPageMargin(DensityUtil.dpToPx(requireContext(),11));


        // Scoped to the activity, so the show-empty flag observed below is shared with other
        // fragments of the same activity.
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel.class);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // A title is built per page with its id set to the page index; a click jumps
                // straight to that page without a smooth scroll.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(getActivity());
                titleView.setId(index);
                titleView.setText(viewPagerAdapter.getPageTitle(index));
                titleView.setTextSize(16);
                titleView.setMinScale(0.1428F);
                titleView.setNormalColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_level2));
                titleView.setSelectedColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_level1));
                titleView.setOnClickListener(v -> this.onTitleClick(index, v));
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                // Only the first tab gets a badge, anchored a few dp right of the text and level
                // with its top, and hidden until onCountChanged shows it.
                if (index == 0) {
                    followBadgeView = (TextView) LayoutInflater.from(context).inflate(com.dallevex.nimo.R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(followBadgeView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    followBadgeView.setVisibility(View.GONE);
                }
                // With auto-cancel off, selecting the tab does not hide the badge; in this class
                // only clearFollowPostBadge hides it.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            private void onTitleClick(int index, View v) {
                mViewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(getResources().getDimension(com.dallevex.nimo.R.dimen.dp3));
                indicator.setLineWidth(getResources().getDimension(com.dallevex.nimo.R.dimen.dp18));
                indicator.setRoundRadius(getResources().getDimension(com.dallevex.nimo.R.dimen.dp3));
                indicator.setYOffset(getResources().getDimension(com.dallevex.nimo.R.dimen.dp3));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setColors(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_level1));
                return indicator;
            }
        };
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPagerTitleMargin(ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp1));
        commonNavigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

    
        // The listener is added after this call, so it does not see the initial selection of page
        // 1; updateNotificationTip is called by hand below for that reason.
        mViewPager.setCurrentItem(1);
        // A limit of 3 keeps every page, including a third voice page, alive when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The post button shows only on page 0 and only for a logged-in user; on any other
                // page it is hidden.
                int visibility = position == 0 && UserMgr.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE;
                if (postImg != null) {
                    postImg.setVisibility(visibility);
                }

                // The notification tip is re-evaluated on page 1 and hidden when any other page is
                // selected.
                if (position == 1) {
                    updateNotificationTip();
                } else if (notificationTipView != null
                        && notificationTipView.getVisibility() == View.VISIBLE) {
                    notificationTipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateNotificationTip();
        new SearchHotWordTimer(mSearchHint, true);
        // Scoped to this fragment, unlike the home and voice view models, so its unread count
        // lives and dies with this screen.
        videoViewModel = ViewModelProviders.of(this).get(FollowVideoViewModel.class);
        videoViewModel.getUnreadCountData().observe(this, this::onCountChanged);
        // This observer is bound to this fragment's lifecycle.
        homeViewModel.getShowEmpty().observe(this, this::onHomeTabSelected);
        voiceViewModel = ViewModelProviders.of(requireActivity()).get(FollowVoiceViewModel.class);
        // Each room list update may add the voice page, see addVoiceFragment.
        voiceViewModel.getMyRoomListData().observe(this, this::addVoiceFragment);
        postImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.postIfSubscribed(new FollowDynamicClickEvent(1));
            }
        });
    }

    /**
     * Adds the voice page only when the response has at least one card in its join list or its
     * favourite list; a null response or empty lists change nothing.
     */
    private void addVoiceFragment(MyVoiceRoomRsp rsp) {
        if(rsp != null && (rsp.joinList != null && rsp.joinList.cardList != null && rsp.joinList.cardList.size() > 0
                || rsp.favList != null && rsp.favList.cardList != null && rsp.favList.cardList.size() > 0)) {
            // The size check makes repeated updates add the page only once; a third page means it
            // is already there.
            if(viewPagerAdapter.fragments.size() < 3) {
                LogUtil.info("FollowFragment", "addVoiceFragment");
                viewPagerAdapter.addVoiceFragment();
                // The navigator must rebuild its titles after the page count changes, or the tabs
                // no longer match the pages.
                commonNavigator.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reacts to a true show-empty value by making sure the voice page exists and jumping to the
     * last page; null or false is ignored.
     */
    private void onHomeTabSelected(Boolean tabSelected) {
        if (tabSelected != null && tabSelected) {
            if(viewPagerAdapter.fragments.size() < 3) {
                viewPagerAdapter.addVoiceFragment();
                commonNavigator.notifyDataSetChanged();
            }


            // Resetting the flag to false makes each true value act once; the reset reaches this
            // observer again but is ignored as false.
            homeViewModel.getShowEmpty().setValue(false);
            mViewPager.setCurrentItem(viewPagerAdapter.getCount()-1);
        }
    }

    /**
     * Reports an exposure with the count, then shows it on the first-tab badge; null or zero does
     * nothing, so the badge is never hidden here.
     */
    private void onCountChanged(Integer count) {
        if (count != null && count > 0) {
            //曝光上报
            Map<String, String> reportData = new HashMap<>();
            reportData.put("number", String.valueOf(count));
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/follow_post/point", reportData);

            if (followBadgeView != null) {
                // Exactly 20 is shown as "20+", any other positive value as is, for example 7 as
                // "7".
                followBadgeView.setText(count == 20 ? "20+" : String.valueOf(count));
                followBadgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports a user clear with the current unread count when it is positive, resets the count to
     * 0 and hides the badge.
     */
    public void clearFollowPostBadge() {
        Integer count = videoViewModel != null ? videoViewModel.getUnreadCountData().getValue() : null;
        if (count != null && count > 0) {
            //用户清除上报
            Map<String, String> reportData = new HashMap<>();
            reportData.put("number", String.valueOf(count));
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/follow_post/point", reportData);
            // Setting 0 notifies onCountChanged, which ignores non-positive counts, so the badge
            // is hidden explicitly below.
            videoViewModel.getUnreadCountData().setValue(0);
        }
        if (followBadgeView != null) {
            followBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Triggers the video view model's unread fetch only while page 1 is showing; it is skipped
     * before initViews has set the pager and view model.
     */
    private void refreshVideoIfVisible() {
        if (mViewPager != null && mViewPager.getCurrentItem() == 1 && videoViewModel != null) {
            videoViewModel.getFollowPostFeedUnRead();
        }
    }

    /**
     * On each resume the unread fetch for page 1 runs, and a logged-in user's voice rooms are
     * reloaded, which may add the voice page.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshVideoIfVisible();
        if(UserMgr.getInstance().isLoggedIn()) {
            if(voiceViewModel != null) {
                voiceViewModel.loadMyVoiceRooms();
            }

        }
    }

    /**
     * Repeats the onResume refresh when the fragment becomes visible; the null checks cover calls
     * made before initViews has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshVideoIfVisible();
            if(UserMgr.getInstance().isLoggedIn()) {
                if(voiceViewModel != null) {
                    voiceViewModel.loadMyVoiceRooms();
                }

            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({com.dallevex.nimo.R.id.tv_home_search_hint})
    public void onViewClick(View v) {
        if (v.getId() == com.dallevex.nimo.R.id.tv_home_search_hint) {
            // Clicking the search hint posts an EventCenter with code 63 on the event bus and does
            // nothing else here.
            EventBusManager.postIfSubscribed(new EventCenter<>(63));
        }
    }

    /**
     * Handles only code 1, and only while the fragment is attached: logged in reloads voice rooms
     * and shows the post button if page 0 is current; logged out removes the voice page and hides
     * the button.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        int code = eventCenter.getCode();
        if (isAdded()) {
            if (code == 1) {
                if (UserMgr.getInstance().isLoggedIn()) {
                    if(voiceViewModel != null) {
                        voiceViewModel.loadMyVoiceRooms();
                    }
                    if(postImg != null) {
                        if(mViewPager != null && mViewPager.getCurrentItem() == 0) {
                            postImg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Removal runs only with exactly three pages, so repeated events never remove
                    // a page that is not there.
                    if(viewPagerAdapter != null && viewPagerAdapter.fragments.size() == 3) {
                        LogUtil.info("FollowFragment", "removeVoiceFragment");
                        viewPagerAdapter.removeVoiceFragment();
                        commonNavigator.notifyDataSetChanged();
                    }

                    if(postImg != null) {
                        postImg.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Decides whether to show the notification permission tip and which variant to show. It hides
     * the tip when notifications are on or the fragment is not visible. Otherwise it shows the
     * plain variant if the tip has never been closed, or the coin variant once more than seven
     * days have passed since the last close.
     */
    private void updateNotificationTip() {
        boolean shouldShow = !NotificationsUtils.areNotificationsEnabled(getActivity()) && isVisibleToUser;
        if (!shouldShow) {
            if (notificationTipView != null) {
                notificationTipView.setVisibility(View.GONE);
            }
            return;
        }

        // Returns early when the tip is already up, so the guide is not rebuilt and no second show
        // report is sent.
        if (notificationTipView != null && notificationTipView.getVisibility() == View.VISIBLE){
            return;
        }

        long curTime = System.currentTimeMillis();
        // The count and time are written only on close, so a tip that is never closed reappears on
        // every check.
        int showCount = SharedPreferenceManager.getInt("home_preference", KEY_SHOW_COUNT, 0);

        if (showCount == 0) {
            if (notificationTipView == null) {
                // ViewStub can be inflated only once, so the inflated view is kept and reused by
                // both variants.
                notificationTipView = wrap_sys_notification_setting_tips_view_stub.inflate();
            }
            notificationTipView.setVisibility(View.VISIBLE);
            new OpenNotificationGuideFloating()
                    .bind(notificationTipView)
                    .setTipsText(ResourceUtils.getString(com.dallevex.nimo.R.string.push_manage13))
                    .setActionClickListener(new OpenNotificationGuideFloating.OnActionClickListener() {
                        @Override
                        public void onSettingClick(View view) {
                            // Opening settings only records where the user came from; it does not
                            // change the count or time, so the tip can show again.
                            NotificationCheck.INSTANCE.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getFromFollowPage());
                        }

                        @Override
                        public void onCloseClick(View view) {
                            // Closing hides the tip and records the close, after which the coin
                            // variant and its seven-day gap apply.
                            recordNotificationTipShown();
                        }
                    })
                    .apply();
            return;
        }

        // A missing close time reads as 0, which makes dTime the full current time and always past
        // the gap.
        long dTime = curTime - SharedPreferenceManager.getLong("home_preference", KEY_SHOW_TIME, 0);
        LogUtil.debugFormatted("dq-push-m","dTime=%s,showCount=%s", dTime, showCount);
        // The gap is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms; the 1000L keeps the product in
        // long. For example, a tip closed eight days ago is shown again, while one closed six days
        // ago stays hidden.
        if (dTime > 1000L * 60 * 60 * 24 * 7) {
            if (notificationTipView == null) {
                notificationTipView = wrap_sys_notification_setting_tips_view_stub.inflate();
            }
            notificationTipView.setVisibility(View.VISIBLE);
            new OpenNotificationGuideFloating()
                    .bind(notificationTipView)
                    .setIconResId(com.dallevex.nimo.R.drawable.ic_floating_coin)
                    .setTipsText(ResourceUtils.getString(com.dallevex.nimo.R.string.push_permission_5))
                    .setActionClickListener(new OpenNotificationGuideFloating.OnActionClickListener() {
                        @Override
                        public void onSettingClick(View view) {
                            NotificationsUtils.markSettingsReturnWithSource(NotificationsUtils.followScene);
                            NotificationCoinReporter.Companion.reportPushPermissionOpenFollow();

                        }

                        @Override
                        public void onCloseClick(View view) {
                            recordNotificationTipShown();
                            NotificationCoinReporter.Companion.reportPushPermissionCloseFollow();
                        }
                    })
                    .apply();
            // The show report is sent only when this branch actually displays the coin variant.
            NotificationCoinReporter.Companion.reportPushPermissionShowFollow();

        }
    }

    /**
     * Called from a close click, when the tip view has already been inflated; it hides the tip,
     * stores the close time and increments the stored close count.
     */
    private void recordNotificationTipShown() {
        notificationTipView.setVisibility(View.GONE);
        SharedPreferenceManager.putLong("home_preference", KEY_SHOW_TIME, System.currentTimeMillis());

        int showCount = SharedPreferenceManager.getInt("home_preference", KEY_SHOW_COUNT, 0);
        SharedPreferenceManager.putInt("home_preference", KEY_SHOW_COUNT, ++showCount);
    }
}

/*
 * Runs the home screen: a tab strip bound to a view pager whose pages come from
 * HomePageViewPagerAdapter, plus search and language entries, a go-live entrance and a floating
 * daily lottery or coin box panel. Tabs arrive through setTabs, which compares them with the
 * adapter's list and, when they differ, rebuilds the pages, the tab row and the navigator on a
 * later main-thread pass. The shared page listener preloads neighbour pages 300 ms after a
 * selection and reports a click or swipe event, chosen by the tabClicked flag that title clicks
 * set. Web pages report their scrolling through onScrollChange, which collapses or expands the app
 * bar; updateAppBarState resyncs the cached expanded flag.
 */
package com.dallevex.nimo.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.viewmodel.DailyLotteryViewModel;
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.Coinbox;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ChangeLanguageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FeatureInstallStateEvent;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomePageViewPagerAdapter;
import com.dallevex.nimo.home.ui.widget.BroadCaseSlider;
import com.dallevex.nimo.home.ui.widget.HomeWebView;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorNimoGameAppResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.TopTabView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the web view scroll listener so a home web page can collapse or expand the app bar
 * from its own scrolling.
 */
public class HomePageFragment extends BaseFragment implements HomeWebView.OnScrollChangeListener{

    /**
     * One preference file holds both the broadcast tips flag and the per-user lottery click time.
     */
    private static final String PREFERANCE = "home_preference";
    CommonNavigator navigator;

    /**
     * Set in initViews when the "from" argument is "h5" or "push"; while true, refreshPage skips
     * page 1. onStop clears it, so only the first stay after an external launch is affected.
     */
    boolean fromExternal = false;

    @BindView(R.id.search)
    View mSearch;
    @BindView(R.id.toolbar_view)
    View mToolbar;
    @BindView(R.id.tab_container)
    View mTabContainer;

    @BindView(R.id.search_hint)
    TextView mSearchHint;

    @BindView(R.id.iv_broadcast)
    ImageView ivBroadcast;
    @BindView(R.id.iv_broadcast_tips)
    ImageView ivBroadcastTips;
    @BindView(R.id.tv_broadcast_tips)
    TextView tvBroadcastTips;
    @BindView(R.id.language)
    ImageView mLanguage;
    @BindView(R.id.broadcast_entrance)
    ConstraintLayout broadcastEntrance;
    @BindView(R.id.rl_float_daily_lottery)
    FrameLayout rlDailyLotteryPanel;
    @BindView(R.id.lottie_daily_lottery)
    ImageView lottieDailyLottery;
    @BindView(R.id.tv_lottery_count)
    TextView tvLotteryCount;

    @BindView(R.id.app_bar)
    AppBarLayout mAppbar;

    @BindView(R.id.view_pager)
    NimoNoScrollViewPager mViewPager;

    @BindView(R.id.tab_home)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_more_mask)
    ImageView mMoreMask;
    @BindView(R.id.view_more_mask_rtl)
    ImageView mMoreMaskRtl;
    @BindView(R.id.progress_download)
    CircleProgressView broadcastDownloadProgress;

    private BroadCaseSlider broadcastSlider;

    private DiscoveryViewModel discoveryViewModel;
    private DailyLotteryViewModel dailyLotteryViewModel;
    private DailyLotterySwitchDataBean lotterySwitchData;
    /**
     * Created in initViews; the null checks in the page listener and in setUserVisibleHint guard
     * calls made before that.
     */
    HomePageViewPagerAdapter pagerAdapter;
    private String fromSource;
    /**
     * Gates tab title clicks; it is false until setPagerScrollEnabled(true) runs, which setTabs
     * always does.
     */
    private boolean tabScrollEnabled;

    /**
     * Cached collapse state: onScrollChange flips it and updateAppBarState recomputes it from the
     * app bar's position; it starts false.
     */
    private boolean appBarExpanded; //toolbar 展开还是收起
    /**
     * Used twice: as the smallest single scroll step that moves the app bar, and as the offset in
     * the expanded test of updateAppBarState.
     */
    private int scrollThreshold = ResourceUtils.getDimensionPixelSize(R.dimen.dp_40); //toolbar 展开还是收起的滚动阈值

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Last page that was reported; it starts at 0, so selecting page 0 again reports nothing.
     */
    int currentPage = 0;
    /**
     * Set by a title click just before the pager moves, read in the delayed run to pick the event
     * name, then reset.
     */
    boolean tabClicked = false;

    /**
     * Shared by the pager and by setTabs, which calls onPageSelected(0) directly after rebuilding
     * the tabs.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(final int position) {
            if (mViewPager != null) {
                // The work runs 300 ms later on the pager's queue, and pagerAdapter is checked
                // again at that time; position is final so the Runnable can capture it.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pagerAdapter != null) {
                            // Preloads the left neighbour only when its index is above 0. Example:
                            // at position 3 of 5 pages, pages 2 and 4 are refreshed; at position
                            // 1, index 0 fails this check and only page 2 is refreshed.
                            if ((position - 1) > 0) {
                                refreshPage(position - 1);
                            }
                            // The right neighbour must exist; the last page has none.
                            if ((position + 1) < pagerAdapter.getCount()) {
                                refreshPage(position + 1);
                            }
                            // Reports only a real change of page, so a repeated selection of the
                            // same index sends no event.
                            if (currentPage != position) {
                                if (tabClicked) {
                                    reportPageEvent("usr/click/recommend_tab", position);
                                } else {
                                    reportPageEvent("usr/slip/recommend_tab", position);
                                }
                                currentPage = position;
                                tabClicked = false;
                            }

                        }
                    }
                }, 300);
            }
        }

        void refreshPage(int position) {
            // While fromExternal is set, page 1 is never refreshed from here.
            if (!(position == 1 && fromExternal)) {
                Fragment fragment = pagerAdapter.getItem(position);
                // Only these two page types get a load call; any other fragment type is left
                // untouched.
                if (fragment instanceof HomeTabFragment) {
                    ((HomeTabFragment) fragment).loadIfEmpty();
                } else if (fragment instanceof HomeWebFragment) {
                    ((HomeWebFragment) fragment).loadData();
                }
            }
        }
    };

    /**
     * Builds the analytics map from the adapter's data for one page; String.valueOf turns a null
     * title or URL into the text "null". Needs pagerAdapter to be set.
     */
    private void reportPageEvent(String event, int position) {
        HashMap<String, String> args = new HashMap<>();
        args.put("position", String.valueOf(position));
        args.put("name", String.valueOf(pagerAdapter.getPageTitle(position)));
        args.put("id", String.valueOf(pagerAdapter.getItemId(position)));
        // The state tag depends only on whether the current region equals "ABC".
        args.put("state", RegionProvider.getRegion().equals("ABC") ? "world_language_recommend" : "local_language_recommend");
        args.put("type", String.valueOf(pagerAdapter.getPageType(position)));
        args.put("url", String.valueOf(pagerAdapter.getPageUrl(position)));
        DataTrackerManager.getInstance().onEvent(event, args);
    }

    @Override
    protected void initViews() {
        // Order matters: the arguments are read before the adapter is built, because the adapter
        // and refreshPage both depend on fromSource.
        CommonUtil.setTextDirectionForLocale(mSearchHint);
        //调整 marginEnd
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSearch.getLayoutParams();
        lp.setMarginEnd(DensityUtil.dip2px(getContext(), 10));
        mSearch.requestLayout();

        broadcastEntrance.setVisibility(View.GONE);
        Bundle extras = getArguments();
        if (extras != null) {
            fromSource = extras.getString("from");
        }
        // Only these two source values count as an external launch.
        if ("h5".equals(fromSource) || "push".equals(fromSource)) {
            fromExternal = true;
        }

        // Using the child fragment manager makes the pages children of this fragment, so they
        // follow its lifecycle.
        pagerAdapter = new HomePageViewPagerAdapter(getChildFragmentManager(), fromSource);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageMargin(DensityUtil.dip2px(getContext(), 11.0f));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        mViewPager.setPageMargin(DensityUtil.dip2px(requireContext(),11.0f));

        // Reads pagerAdapter on every call, so navigator.notifyDataSetChanged after updateTabs
        // rebuilds the titles from the new tab list.
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(getActivity());
                titleView.setMaxWidth((int) ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.dp_110));
                // Each title view's id equals its tab index.
                titleView.setId(index);
                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setTextSize(14.0f);
                titleView.setMinScale(0.4286f);
                titleView.setNormalColor(ResourceUtils.getColor(context, R.color.color_black_40));
                titleView.setSelectedColor(ResourceUtils.getColor(context, R.color.color_black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks do nothing until scrolling is enabled; tabClicked is set before
                        // the jump so the delayed report records a click, and false skips the
                        // smooth scroll.
                        if (tabScrollEnabled) {
                            tabClicked = true;
                            mViewPager.setCurrentItem(index, false);
                        }
                    }
                });
                return titleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 12 dp wide, 4 dp high line with 3 dp corners, drawn 4 dp from the edge and
                // moved with linear timing.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dip2px(context, 4.0f));
                indicator.setLineWidth(DensityUtil.dip2px(context, 12.0f));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 3.0f));
                indicator.setYOffset(DensityUtil.dip2px(context, 4.0f));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setColors(ResourceUtils.getColor(context, R.color.color_black));
                return indicator;
            }
        };
        navigator = new CommonNavigator(getActivity());
        navigator.setSkimOver(false);
        navigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(navigator);
        // Tied to this fragment's lifecycle; on a day/night change it re-applies the hint colour,
        // rebuilds the titles so their colours are read again, and re-applies the masks.
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mSearchHint.setHintTextColor(getResources().getColor(R.color.hint_color));
                navigator.notifyDataSetChanged();
                updateMoreMask();
            }
        });

        updateTabVisibility();
        initDailyLottery();
    }

    /**
     * With more than one page the tab row shows and the toolbar scrolls away and comes back on any
     * downward scroll; with 0 or 1 page the tabs hide and the toolbar stays pinned. The cast needs
     * an AppBarLayout parent.
     */
    private void updateTabVisibility() {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        if (pagerAdapter.getCount() > 1) {
            mTabContainer.setVisibility(View.VISIBLE);
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            updateMoreMask();
        } else {
            mTabContainer.setVisibility(View.GONE);
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
    }

    /**
     * Safe to call before views are bound: the flag is stored and the pager is only touched when
     * it is already set.
     */
    public void setPagerScrollEnabled(boolean enabled) {
        tabScrollEnabled = enabled;
        if (null != mViewPager) {
            mViewPager.setScanScroll(enabled);
        }
    }

    //与当前 adapter 中的 tab 列表比较，如果不一致就去更新
    public void setTabs(List<TopTabView> tabs) {
        // Scrolling is enabled even when no rebuild follows. Tabs are compared by size, then
        // element by element with equals: cached [A,B] against new [A,C] rebuilds, while an equal
        // list does nothing.
        setPagerScrollEnabled(true);
        List<TopTabView> chaheTabs = pagerAdapter.getTabs();
        boolean needUpdate = true;
        if (chaheTabs.size() != tabs.size()) {
            needUpdate = true;
        } else {
            needUpdate = false;
            for (int i = 0; i < chaheTabs.size(); i++) {
                if (!chaheTabs.get(i).equals(tabs.get(i))) {
                    needUpdate = true;
                    break;
                }
            }
        }

        if (needUpdate) {
            // The rebuild runs later on the pager's message queue, and reads the caller's list at
            // that time.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        pagerAdapter.updateTabs(tabs, HomePageFragment.this);
                        // An offscreen limit equal to the tab count keeps every page alive once it
                        // is created.
                        mViewPager.setOffscreenPageLimit(tabs.size());
                        updateTabVisibility();
                        navigator.notifyDataSetChanged();
                        //update 之后刷新第一页
                        pageChangeListener.onPageSelected(0);

                        // Sends one page-show event for every tab after each rebuild.
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            reportPageEvent("sys/pageshow/recommend_tab", i);
                        }


                    } catch (Throwable ex) {
                        // Any error during the rebuild is printed and not rethrown.
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * ButterKnife sends clicks on these five ids here, and the switch dispatches on the view id.
     */
    @OnClick({R.id.search, R.id.imv_more, R.id.language, R.id.iv_broadcast, R.id.lottie_daily_lottery})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                // The search screen opens with the current hint text, and only when the host is
                // HomeActivity.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openSearch(mSearchHint.getHint().toString());
                }
                break;
            case R.id.imv_more:
                DataTrackerManager.getInstance().onEvent("usr/click/all_category", null);
                PageFly.startPage(getActivity(), "com.dallevex.nimo.room_list.ui.AllGameListActivity");
                break;
            case R.id.language:
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openCountryChooser();
                }
                break;
            case R.id.iv_broadcast:
                // The first go-live tap while the tips show hides them and stores the flag, which
                // stops them from appearing again after an install.
                if (tvBroadcastTips.getVisibility() == View.VISIBLE) {
                    tvBroadcastTips.setVisibility(View.GONE);
                    ivBroadcastTips.setVisibility(View.GONE);
                    SharedPreferenceManager.put(PREFERANCE, "broadcast_tips_showed", Boolean.valueOf(true));
                }
                // The stream tool click is tracked only while the streamer feature is not
                // installed.
                if (!FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                    DataTrackerManager.getInstance().onEvent("usr/click/streamtool", null);
                }
                // Request code 0; the returned result's code is reported once any floating player
                // has been closed.
                AnchorNimoGameAppResult result = AnchorAppJumpUtil.openAnchorLiveForResult(getActivity(), 0);

                if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                    LivingFloatingMediaManager.getInstance().closeFloating(true);
                }
                HomeDataReport.reportGoLiveClick(result.resultCode);
                break;
            case R.id.lottie_daily_lottery:
                // The A/B value is read again on every click and passed on to handleLotteryClick.
                int lotteryAbType = ABTestManager.getInstance().getSwitchValue("luckydrawcoinbox");
                if (UserMgr.getInstance().isLogin()) {
                    HomeDataReport.reportCoinBoxClick(lotteryAbType, "login");
                    handleLotteryClick(lotteryAbType);
                } else {
                    // A logged-out user is reported and sent to login tagged "daily_lottery",
                    // without opening the lottery.
                    HomeDataReport.reportCoinBoxClick(lotteryAbType, "not_login");
                    Bundle loginData = new Bundle();
                    loginData.putString("from", "daily_lottery");
                    LoginUtil.launchLogin(getActivity(), loginData);
                }
                break;
        }
    }

    /**
     * Jumps without animation; ignored while the pager is not bound.
     */
    public void setCurrentTab(int live) {
        if (null != mViewPager) {
            mViewPager.setCurrentItem(live, false);
        }
    }

    /**
     * Acts only when broadcastSlider is non-null.
     */
    public void startBroadcastSlider() {
        if (broadcastSlider != null)
            broadcastSlider.onUserActivity(true);
    }

    protected void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onLoadData(int loadType) {

    }

    /**
     * Hands the search hint and language views to the host activity when it is HomeActivity.
     */
    @Override
    protected void onViewsBound() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bindSearchWidgets(mSearchHint, mLanguage);
        }
    }

    /**
     * Switch value 1 uses the static coin box config; 0 observes the lottery view model; any other
     * value leaves the panel as the layout defines it.
     */
    private void initDailyLottery() {
        int lotteryAbType = ABTestManager.getInstance().getSwitchValue("luckydrawcoinbox");
        if (lotteryAbType == 1) {
            Coinbox coinboxData = SwitchManager.getInstance().getConfig(Coinbox.class);
            if (null != coinboxData && coinboxData.isStatus()) {
                tvLotteryCount.setVisibility(View.GONE);
                rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(getActivity())
                        .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                        .dontAnimate()
                        .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp_8))
                        .into(lottieDailyLottery);
                HomeDataReport.reportCoinBoxShown();
            } else {
                rlDailyLotteryPanel.setVisibility(View.GONE);
            }
        } else if (lotteryAbType == 0) {
            // Both view models are scoped to the activity and the observer follows the activity's
            // lifecycle, not this fragment's.
            discoveryViewModel = ViewModelProviders.of(getActivity()).get(DiscoveryViewModel.class);
            dailyLotteryViewModel = ViewModelProviders.of(getActivity()).get(DailyLotteryViewModel.class);
            dailyLotteryViewModel.getSwitchData().observe(getActivity(), new Observer<DailyLotterySwitchDataBean>() {
                @Override
                public void onChanged(@Nullable final DailyLotterySwitchDataBean bean) {
                    // Cached for handleLotteryClick, even when the panel ends up hidden.
                    lotterySwitchData = bean;
                    // Both flags take the same path; the panel is shown first, then
                    // updateLotteryPanel may hide it again for a null bean or status 0.
                    if (discoveryViewModel.discoveryEnabled) {
                        rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                        updateLotteryPanel(bean);
                    } else if (discoveryViewModel.lotteryEnabled) {
                        rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                        updateLotteryPanel(bean);
                    } else {
                        rlDailyLotteryPanel.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * A null bean or status 0 hides the panel. Logged in with, for example, 3 draws shows "3" and
     * the animated image; 0 or fewer hides the count and uses the static drawable. Logged out
     * always shows "1" with the animation.
     */
    private void updateLotteryPanel(DailyLotterySwitchDataBean bean) {
        if (bean != null) {
            if (bean.getStatus() == 0) {
                rlDailyLotteryPanel.setVisibility(View.GONE);
            } else {
                rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                if (UserMgr.getInstance().isLogin()) {
                    if (bean.getLotteryTimes() > 0) {
                        tvLotteryCount.setVisibility(View.VISIBLE);
                        tvLotteryCount.setText(String.valueOf(bean.getLotteryTimes()));
                        ImageLoadManager.getInstance().with(getActivity())
                                .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                                .dontAnimate()
                                .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp_8))
                                .into(lottieDailyLottery);
                    } else {
                        tvLotteryCount.setVisibility(View.GONE);
                        ImageLoadManager.getInstance().with(getActivity())
                                .res(R.drawable.ic_daily_welfare)
                                .dontAnimate()
                                .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp_8))
                                .into(lottieDailyLottery);
                    }
                } else {
                    // 未登录状态 显示 一次抽奖机会
                    tvLotteryCount.setVisibility(View.VISIBLE);
                    tvLotteryCount.setText("1");
                    ImageLoadManager.getInstance().with(getActivity())
                            .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                            .dontAnimate()
                            .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp_8))
                            .into(lottieDailyLottery);
                }
            }
        } else {
            rlDailyLotteryPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Switch value 1 opens the coin box URL only when the config exists and is enabled; value 0
     * needs a cached bean with status 1 and a non-empty URL, and stores the click time under a key
     * with the user id before invalidating the view model and opening the page. Any other case
     * does nothing.
     */
    private void handleLotteryClick(int lotteryAbType) {
        if (getActivity() == null) return;
        Coinbox coinboxData = SwitchManager.getInstance().getConfig(Coinbox.class);
        if (lotteryAbType == 1 && null != coinboxData && coinboxData.isStatus()) {
            WebBrowserActivity.startPage(getActivity(), Constant.COIN_BOX_URL, "");
        } else if (lotteryAbType == 0) {
            if (null != lotterySwitchData && lotterySwitchData.getStatus() == 1 && !CommonUtil.isEmpty(lotterySwitchData.getDirectUrl())) {
                SharedPreferenceManager.putLong(PREFERANCE, "daily_lottery_click_time" + UserMgr.getInstance().getUserId(), System.currentTimeMillis());
                dailyLotteryViewModel.invalidate();
                WebBrowserActivity.startPage(getActivity(), lotterySwitchData.getDirectUrl(), "");
            }
        }
    }

    @Subscribe
    public void onChangeLanguage(ChangeLanguageEvent event) {
        // A language change can switch RTL, so the masks are set again.
        updateMoreMask();
    }

    /**
     * Exactly one of the two masks is visible, picked by the current RTL direction.
     */
    private void updateMoreMask() {
        mMoreMask.setVisibility(CommonUtil.isRtl() ? View.GONE : View.VISIBLE);
        mMoreMaskRtl.setVisibility(CommonUtil.isRtl() ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes visibility on to the current page's fragment, only when the current index is inside
     * the adapter's count.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && mViewPager != null && mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
            pagerAdapter.getItem(mViewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that after the user returns, page 1 preloads like any other page.
        fromExternal = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureInstallStateChanged(FeatureInstallStateEvent event) {
        if (event != null) {
            if (Feature.streamer_assist.name().equals(event.featureName)) {
                if (event.state == 1) {
                    ToastUtil.showShort(R.string.home_streamer_assist_download_fail);
                } else if (event.state == 2) {
                    broadcastDownloadProgress.setProgress(event.progress);
                    broadcastDownloadProgress.setVisibility(View.VISIBLE);
                    ivBroadcast.setClickable(false);
                } else if (event.state == 5) {
                    broadcastDownloadProgress.setVisibility(View.GONE);
                    ivBroadcast.setClickable(true);
                    ivBroadcast.setImageResource(R.drawable.streamer_assist);
                    // The tips appear only if the shown flag has never been stored as true.
                    if (!SharedPreferenceManager.get(PREFERANCE, "broadcast_tips_showed", Boolean.valueOf(false))) {
                        ivBroadcastTips.setVisibility(View.VISIBLE);
                        tvBroadcastTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tips still visible when the fragment is destroyed count as shown, so they are not
        // offered again.
        super.onDestroy();
        if (tvBroadcastTips.getVisibility() == View.VISIBLE) {
            SharedPreferenceManager.put(PREFERANCE, "broadcast_tips_showed", Boolean.valueOf(true));
        }
    }

    /**
     * Expanded when the app bar top is above threshold minus toolbar height. Example: threshold
     * 120 px and toolbar 168 px give a limit of -48, so top 0 means expanded and top -100 means
     * collapsed.
     */
    public void updateAppBarState() {
        if (mAppbar != null && mToolbar != null) {
            appBarExpanded = mAppbar.getTop() > (scrollThreshold - mToolbar.getHeight());
        }
    }

    @Override
    public void onScrollChange(int x, int y, int oldX, int oldY) {
        // Only a single callback that moves by more than the threshold counts; smaller steps are
        // ignored even when they add up. Scrolling down collapses and scrolling up expands, and
        // the flag stops repeated setExpanded calls.
        if (mAppbar != null && Math.abs(y - oldY) > scrollThreshold) {
            if (y > oldY) {
                if (appBarExpanded) {
                    appBarExpanded = false;
                    mAppbar.setExpanded(false);
                }
            } else {
                if (!appBarExpanded) {
                    appBarExpanded = true;
                    mAppbar.setExpanded(true);
                }
            }
        }
    }
}

/*
 * Shows the rooms of one home tab in a two-column, pull-to-refresh list, with a banner header that
 * stays hidden until it has data, and loads further pages on demand. Pages are requested from the
 * presenter through loadData(boolean), which picks one of two sources by the userVisible flag. The
 * presenter answers through the HomeTabView callbacks: showRooms and showRoomPage replace or
 * append rooms and set the next pageIndex, showBanners fills the header, and the error callbacks
 * switch source or show a message. Both pageIndex and userVisible are shared by these paths, and
 * onRefresh resets both before loading. Visible rooms are reported once scrolling stops, through a
 * Handler that collapses bursts of requests into one report.
 */
package com.dallevex.nimo.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.banner.BannerPageChangeListener;
import com.dallevex.nimo.common.widget.banner.BannerViewContainer;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomeTabRecyclerViewAdapter;
import com.dallevex.nimo.home.ui.presenter.HomeTabPresenter;
import com.dallevex.nimo.home.ui.view.HomeTabView;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.tracker.HomeTabReporter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.TopTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 *Home second-level pages
 */
public class HomeTabFragment extends BaseFragment<HomeTabView, HomeTabPresenter>
        implements OnLoadMoreListener, OnRefreshListener, HomeTabView {
    /**
     * Both views are assigned by HomeTabFragment_ViewBinding and become null again after its
     * unbind.
     */
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.root_container)
    FrameLayout mRootContainer;

    private GridLayoutManager layoutManager;
    private HomeTabRecyclerViewAdapter adapter;
    /**
     * The next page to request. A value of 0 means nothing has been requested yet, which is the
     * condition loadIfEmpty checks before its first load.
     */
    private int pageIndex = 0;
    /**
     * Read from the "tabView" argument in initViews. trackRoomEvent and loadData skip their work
     * while it is null.
     */
    private TopTabView topTabView;
    private CommonLoaderMoreView loadMoreFooter;
    /**
     * Set by a language change and consumed by the next refreshIfVisible, which then forces a
     * refresh.
     */
    private boolean needReload = false;
    private BannerViewContainer bannerContainer;
    /**
     * True when the last showBanners call got more than one banner. It is applied to the container
     * each time the fragment becomes visible.
     */
    private boolean bannerAutoPlay = false;
    /**
     * Picks the data source. When true, loadData requests recommended rooms; when false, it
     * requests the live channel list. Only setEmptyMode writes it.
     */
    private boolean userVisible;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * creates the fragment. onDestroy clears every pending message.
     */
    private Handler handler = new Handler();
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            reportVisibleRooms();
        }
    };

    @Override
    public HomeTabPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The tab is kept in the arguments Bundle, which the system restores when it recreates the
     * fragment; initViews reads it back from there.
     */
    public static HomeTabFragment newInstance(TopTabView tabView) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tabView", tabView);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initData() {
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews() {
        // topTabView must be present by the time the adapter is built below, because its type and
        // game name are read there without a null check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            topTabView = arguments.getParcelable("tabView");
        }

        initBanner();

        loadMoreFooter = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();
        // Fixes the grid at two columns per row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // The boolean passed is true only for tab type 4.
        adapter = new HomeTabRecyclerViewAdapter(getContext(), topTabView.getType() == 4);
        adapter.setTabType(topTabView.getType());
        adapter.setCategoryName(topTabView.getGameName());
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(View view, RoomBean roomBean, int position) {
                if (roomBean != null) {
                    Intent intent = new Intent();
                    intent.setClassName(HomeTabFragment.this.getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "home_tab");
                    bundle.putLong("roomId", roomBean.getId());
                    bundle.putLong("anchorId", roomBean.getAnchorId());
                    bundle.putLong("room_type_list", roomBean.getRoomType());
                    bundle.putInt("templateType", roomBean.getTemplateType());
                    // 添加businessType参数到LivingRoomActivity
                    bundle.putInt("businessType", roomBean.getBusinessType());
                    if (roomBean.getRoomScreenshots() != null) {
                        // The url of the first screenshot whose key is 2 becomes the loading
                        // picture. If no screenshot matches, no "loading_pic_url" is put.
                        for (HomeRoomScreenShotBean homeRoomScreenShotBean : (roomBean.getRoomScreenshots())) {
                            if (homeRoomScreenShotBean.getKey() == 2) {
                                bundle.putString("loading_pic_url", homeRoomScreenShotBean.getUrl());
                                break;
                            }
                        }
                    }
                    intent.putExtras(bundle);
                    // The launch goes through LivingFloatingVideoUtil with both the intent and the
                    // room. The click is tracked afterwards with the room's list position.
                    LivingFloatingVideoUtil.gotoLivingRoomWithBean(getActivity(), intent, roomBean);
                    trackRoomEvent("usr/click/tab/room", position, roomBean.getAnchorId(), roomBean.getStrategy(), roomBean.getSource());
                }
            }
        });

        adapter.setPopularAreaClickListener((view, position, item) -> openPopularity(view, position, item));
        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is non-zero for any vertical movement in either direction. The parent is told
                // only when it is a HomePageFragment.
                if (dy != 0 && getParentFragment() instanceof HomePageFragment) {
                    ((HomePageFragment) getParentFragment()).startBroadcastSlider();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports are scheduled only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleReportVisible();
                }
            }
        });
    }

    private void openPopularity(View v, int position, int item) {
        Intent intent = new Intent(requireActivity(), PopularityActivity.class);
        // The source id and page index are set on the companion before startActivity, so they are
        // already set when the activity starts.
        PopularityActivity.Companion.setSourceId(topTabView.getRoomType());
        PopularityActivity.Companion.setPageIndex(position); // 设置选中第几个页面
        startActivity(intent);

        HomeDataReport.reportPopularAreaButtonClick(position);
    }

    private void initBanner() {
        // The banner starts GONE and stays hidden until showBanners receives at least one banner.
        // It is full width with wrap-content height and a bottom padding of space_10.
        bannerContainer = new BannerViewContainer(requireContext());
        bannerContainer.setOnBannerClickListener((position, bannerBean) -> onBannerClick(position, bannerBean));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        bannerContainer.setLayoutParams(layoutParams);
        bannerContainer.setIndicator(ContextCompat.getDrawable(requireContext(), R.drawable.home_viewstyle_selector_banner_indicator));
        bannerContainer.setIndicatorPosition(1);
        bannerContainer.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.space_10));
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        mRecyclerView.addHeaderView(bannerContainer);
    }

    private void onBannerClick(int position, BannerBean bean) {
        HomeTabReporter.reportBannerClick(position, bean, "tab");
        // The click is reported first, and then the presenter handles the banner.
        presenter.handleBannerClick(requireContext(), bean);
    }

    private void scheduleReportVisible() {
        // Removing the pending runnable before posting makes this a debounce. Calls at 0 ms and
        // 300 ms lead to a single report at 800 ms.
        handler.removeCallbacks(reportRunnable);
        handler.postDelayed(reportRunnable, 500);
    }

    private void reportVisibleRooms() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        // Returns when no item is visible. Otherwise indices first - 1 (at least 0) up to, but
        // not including, last are reported. E.g. first 3 and last 7 report rooms 2 to 6.
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first < 0) {
            return;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(first - 1, 0); i < last; i++) {
            RoomBean roomBean = adapter.getRoomAt(i);
            if (roomBean != null) {
                trackRoomEvent("sys/pageshow/tab/room", i, roomBean.getAnchorId(), roomBean.getStrategy(), roomBean.getSource());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    public HomeTabPresenter newPresenter() {
        return new HomeTabPresenter();
    }

    protected void onFirstShow() {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // count is computed before the null check so the listener below can capture it. It is 0
        // for a null or empty list.
        int count = banners != null ? banners.size() : 0;
        if (bannerContainer == null) {
            return;
        }

        // The listener captures this call's list and count, so shown-banner reports index into the
        // list passed here.
        bannerContainer.setOnPageChangeListener(new BannerPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (count > 0) {
                    // Taking position modulo count keeps the index below count. With 3 banners, a
                    // position of 4 gives 1.
                    HomeTabReporter.reportBannerShow(position % count, banners, isIdle(), "tab");
                }
            }
        });

        if (count > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.setBannerData(banners);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Auto-play is wanted only with two or more banners. The value takes effect when
        // setUserVisibleHint next runs with true.
        this.bannerAutoPlay = count > 1;
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Builds the parameter map from the position, anchor id, tab room type, strategy and source.
     * strategy and source go in as given, null included.
     */
    private void trackRoomEvent(String event, int position, long anchorId, String strategy, String source) {
        if (topTabView == null) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("position", String.valueOf(position));
        paramsMap.put("recommenduser_id", String.valueOf(anchorId));
        paramsMap.put("tab", String.valueOf(topTabView.getRoomType()));
        paramsMap.put("strategy", strategy);
        paramsMap.put("datasource", source);
        DataTrackerManager.getInstance().onEvent(event, paramsMap);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        // Shows the loading state, then starts the first load only if nothing has been requested
        // yet.
        toggleLoading(true, "");
        loadIfEmpty();
    }

    public void loadIfEmpty() {
        // pageIndex becomes 1 here, so a second call skips the load.
        if (pageIndex == 0 && adapter != null && adapter.getItemCount() == 0) {
            pageIndex = 1;
            loadData(true);
            isDataLoaded = true;
        }
    }

    /**
     * Pull-to-Refresh callback
     */
    @Override
    public void onRefresh() {
        // setEmptyMode(false) switches back to the live channel list. Setting pageIndex to 1 and
        // passing refresh as true then reloads both the first page and the banners.
        showContent();
        setEmptyMode(false);
        pageIndex = 1;
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
        loadData(true);
    }

    /**
     * Callback to load more
     */
    @Override
    public void onLoadMore() {
        // Load-more stays disabled until a callback re-enables it, so a second load-more cannot
        // start while one is pending.
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        mRecyclerView.setLoadMoreEnabled(false);
        loadData(false);
    }

    private void loadData(boolean refresh) {
        // Nothing is requested while topTabView or presenter is null. Banners are reloaded only on
        // refresh loads, not on next-page loads.
        if (topTabView != null && presenter != null) {
            if (userVisible) {
                presenter.loadRecommendRooms(topTabView, pageIndex);
            } else {
                presenter.loadLiveChannelList(topTabView, pageIndex);
            }
            if (refresh) {
                presenter.loadBanners(topTabView.roomType);
            }
        }
    }

    private void setEmptyMode(boolean emptyMode) {
        // Passing true switches to the recommended-room source and at once requests its page 1,
        // with load-more disabled. Passing false only changes the flag.
        userVisible = emptyMode;
        if (userVisible) {
            pageIndex = 1;
            mRecyclerView.setLoadMoreEnabled(false);
            loadData(false);
        }
    }

    public void showError(String error) {
        // A null or empty message falls back to the generic network error string. The list is then
        // cleared, and both refresh and load-more stop.
        showErrorMessage(TextUtils.isEmpty(error) ? getString(R.string.nimo_network_network_error) : error);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreEnabled(false);
        if (adapter != null) {
            adapter.setData(null);
        }
    }

    @Override
    public void showLoadError(String error) {
        // In region "ABC" the error is shown. In any other region the list is cleared and the
        // fragment switches to recommended rooms instead.
        if (RegionProvider.getRegion().equals("ABC")) {
            showError("");
            return;
        }

        if (adapter != null) {
            adapter.setData(null);
        }
        setEmptyMode(true);
    }

    @Override
    public void showRoomPage(List<RoomBean> list, int totalItem, int totalPage) {
        if (adapter == null) {
            return;
        }
        showContent();
        mRecyclerView.setRefreshing(false);
        if (list != null) {
            // When totalItem is 1, a marker RoomBean goes in front of the new rooms. It has type
            // 536870912 when the adapter is empty or already starts with that marker, in which
            // case the old rooms are dropped. Otherwise it has type 536870913 and lands after the
            // existing rooms.
            if (totalItem == 1) {
                if (adapter.getItemCount() == 0) {
                    list.add(0, new RoomBean(536870912));
                } else {
                    RoomBean firstRoom = adapter.getRoomAt(0);
                    if (firstRoom != null && firstRoom.getItemType() == 536870912) {
                        adapter.setData(null);
                        list.add(0, new RoomBean(536870912));
                    } else {
                        list.add(0, new RoomBean(536870913));
                    }
                }
                // The split position is the item count before the new list is appended, which is
                // the index where the marker lands. With 10 rooms already shown it is 10, and
                // after the adapter is cleared it is 0.
                adapter.setSplitPosition(adapter.getItemCount());
            }
            adapter.addRooms(list);
        }
        // With totalItem 2 and totalPage 5, the next request is page 3. On the last page,
        // load-more stops and the footer shows its tips state.
        if (totalItem < totalPage) {
            pageIndex = totalItem + 1;
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooter.setStatus(CommonLoaderMoreView.Status.TIPS);
        }
    }

    @Override
    public void showRooms(ArrayList<RoomBean> list, int totalItem, int totalPage) {
        if (adapter == null) {
            return;
        }
        showContent();
        mRecyclerView.setRefreshing(false);
        if (list != null) {
            // When totalItem is 1, the rooms replace the list and the split position is set to
            // Integer.MAX_VALUE. Otherwise the rooms are appended.
            if (totalItem == 1) {
                adapter.setSplitPosition(Integer.MAX_VALUE);
                adapter.setData(list);
                // A visible-room report is scheduled only when the tab is visible to the user.
                if (getUserVisibleHint()) {
                    scheduleReportVisible();
                }
            } else {
                adapter.addRooms(list);
            }
        }
        if (totalItem < totalPage) {
            pageIndex = totalItem + 1;
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
            //Outside region ABC, switch to the other list once every page is loaded
            if (!RegionProvider.getRegion().equals("ABC")) {
                setEmptyMode(true);
            } else {
                // In region "ABC" the list ends here, and the footer shows its tips state.
                mRecyclerView.setLoadMoreEnabled(false);
                loadMoreFooter.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (adapter == null) {
            return;
        }

        // A message becomes the error state only when the list is empty; if rooms are shown, it is
        // dropped.
        if (adapter.getItemCount() == 0) {
            showError(message);
        }
    }

    @Override
    public void showRetryView() {
        mRecyclerView.setRefreshing(false);
        // Load-more is re-enabled so paging can be retried. With an empty list, a loading view is
        // shown whose click shows the content and starts the refresh indicator.
        mRecyclerView.setLoadMoreEnabled(true);
        if (adapter != null && adapter.getItemCount() == 0) {
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeTabFragment.this.showContent();
                    HomeTabFragment.this.mRecyclerView.setRefreshing(true);
                }
            });
        }
    }

    @Subscribe
    public void onLanguageChanged(ResourceLanguageChangeEvent event) {
        // Only code 4000 with data true counts. The parent is moved back to tab 0, and the reload
        // waits until this fragment next runs refreshIfVisible.
        if (event != null && event.getCode() == 4000 && event.getData()) {
            if (getParentFragment() instanceof HomePageFragment) {
                ((HomePageFragment) getParentFragment()).setCurrentTab(0);
            }
            needReload = true;
        }
    }

    @Override
    public void onScrollUpdate(int oldPosition, int newPosition, boolean isBrowse) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and setUserVisibleHint lead to refreshIfVisible. A tab therefore checks
        // for a refresh when its page resumes while it is visible, and also when it becomes
        // visible.
        if (getUserVisibleHint()) {
            refreshIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshIfVisible();
            if (bannerContainer != null) {
                // Auto-play follows the last banner count. Leaving the tab stops it.
                bannerContainer.setAutoPlay(bannerAutoPlay);
            }
        } else {
            if (bannerContainer != null) {
                bannerContainer.stopAutoPlay();
            }
        }
    }

    private void refreshIfVisible() {
        // A refresh runs when the presenter reports its refresh timeout or a reload is pending. A
        // visible-room report is scheduled in either case.
        if (presenter != null && (presenter.isRefreshTimeout() || needReload)) {
            scrollToTopAndRefresh();
            needReload = false;
        }
        scheduleReportVisible();
    }

    private void scrollToTopAndRefresh() {
        // The list scrolls first and the refresh indicator starts 200 ms later. The runnable
        // checks mRecyclerView because the view binding may have nulled it in the meantime.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.postDelayed(new Runnable() {
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(true);
                }
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending report, so reportVisibleRooms cannot run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    protected void onPageSelected(int position) {

    }

    @Override
    public void onPositionChanged(int position) {

    }
}

/*
 * Shows one category's live rooms as a two-column grid that supports pull to refresh and paging,
 * with a sticky label bar (StickHelper) and three header views above it: an events schedule, a
 * game-region notice and a banner. loadData starts the same path as a pull to refresh. onRefresh
 * and reloadData call requestData. On page 1, requestData also loads events, region status and
 * banners. It then loads labels until StickHelper reports them loaded, and after that loads rooms
 * 20 per page. The presenter answers through the CategoriesView callbacks (showRoomList,
 * showLabels, showBanners, showSchedule, hideLoadingView and others), which rebuild the headers,
 * fill the adapter and switch the load-more footer. pageIndex, refreshing and networkErrorShown
 * gate those requests. initView reads categoryId, anchorLabel and subGameItems, so initWithExtras
 * has to fill them before it runs.
 */
package com.dallevex.nimo.room_list.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.banner.BannerPageChangeListener;
import com.dallevex.nimo.common.widget.banner.BannerViewContainer;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshScrollListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.CategoriesRecyclerViewAdapter;
import com.dallevex.nimo.room_list.ui.presenter.CategoriesPresenter;
import com.dallevex.nimo.room_list.ui.view.CategoriesView;
import com.dallevex.nimo.room_list.ui.viewmodel.GameRegionViewModel;
import com.dallevex.nimo.room_list.ui.widget.EventsView;
import com.dallevex.nimo.room_list.ui.widget.GameRegionView;
import com.dallevex.nimo.room_list.ui.widget.stick.StickHelper;
import com.dallevex.nimo.room_list.ui.widget.stick.StickyLayout;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeTabReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.SubGameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示游戏直播间列表界面
 */
public class CategoriesListActivity extends BaseActivity<CategoriesView, CategoriesPresenter> implements OnLoadMoreListener,
        OnRefreshListener, OnRefreshScrollListener, CategoriesView {
    /**
     * Bound by ButterKnife from the layout. The same list also hosts the header container, the
     * refresh header and the load-more footer that the methods below adjust.
     */
    @BindView(R.id.living_list)
    SnapPlayRecyclerView mCategoriesList;
    @BindView(R.id.stick_layout)
    StickyLayout mStickyLayout;
    @BindView(R.id.content)
    View contentView;

    private CategoriesRecyclerViewAdapter adapter;
    private String categoryId;
    private String gameName;
    private CommonLoaderMoreView loadMoreView;
    private View placeholderView;
    /**
     * Page number starting at 1. It is reset to 1 by reloadData, retryLoad, showNetworkError and
     * label clicks. While it equals 1, requestData also reloads the header data, and
     * hideLoadingView shows the retry screen.
     */
    private int pageIndex = 1;
    private GridLayoutManager gridLayoutManager;
    private EventsView eventsView;
    private GameRegionView gameRegionView;
    private GameRegionViewModel gameRegionViewModel;
    private BannerViewContainer bannerContainer;
    /**
     * Layout template for the adapter. showError overwrites it only while its current value is
     * neither 1 nor 2.
     */
    private int templateType;
    /**
     * True when the screen was opened without a game name (set in initToolbar and cleared on a
     * label click that carries a name). It picks the tracking values "all"/"game" and "4"/"1", and
     * the events game id in requestData.
     */
    private boolean gameMode;
    private int homePos;
    /**
     * Entry source. requestData loads events for categoryId when this equals 4, and a label click
     * sets it to 1.
     */
    private int fromSource;
    private SearchHotWordTimer searchHotWordTimer;
    private ImageView logoImage;
    private ImageView backButton;
    AnchorLabelBean anchorLabel;
    /**
     * Set by onRefresh and cleared once any result, empty state or failure callback arrives.
     * reloadData returns early while it is true.
     */
    private boolean refreshing;
    /**
     * Sub games passed in from a parent game. When the list is non-empty, the adapter uses game
     * style and showLabels replaces the presenter's labels with them.
     */
    private ArrayList<SubGameItem> subGameItems;
    /**
     * Row spacing of 12dp. showRoomList attaches it only for template type 2.
     */
    private ItemSpacingDecoration spacingDecoration;
    StickHelper stickHelper;
    /**
     * Set by showRetryView and cleared by retryLoad, so a retry runs only after the retry screen
     * has been shown.
     */
    private boolean networkErrorShown;

    @Override
    public CategoriesPresenter createPresenter() {
        return createCategoriesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categories_layout;
    }

    protected boolean shouldShowTitle() {
        return true;
    }

    /**
     * initToolbar runs first because it sets gameMode, which the adapter constructor reads. The
     * header views are only created here; resetHeaders attaches them to the list each time results
     * arrive.
     */
    @Override
    protected void initView() {
        initToolbar();
        stickHelper = new StickHelper(this, mCategoriesList, mStickyLayout, categoryId);
        stickHelper.bindLabel(anchorLabel);
        eventsView = new EventsView(this, true, true);
        eventsView.setVisibility(View.GONE);
        gameRegionView = new GameRegionView(this);
        bannerContainer = new BannerViewContainer(this);
        bannerContainer.setOnBannerClickListener((position, bean) -> openBanner(position,bean));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerContainer.setLayoutParams(params);
        bannerContainer.setPadding(0, DensityUtil.dip2px(this, 8), 0, DensityUtil.dip2px(this, 8));
        bannerContainer.setIndicator(ContextCompat.getDrawable(this, 2131231932));
        bannerContainer.setIndicatorPosition(1);
        bannerContainer.setBackgroundColor(getResources().getColor(2131100376));

        // The footer is owned by the list. Its status (GONE, LOADING, TIPS) is what onLoadMore
        // checks to avoid starting a second page request.
        loadMoreView = (CommonLoaderMoreView) mCategoriesList.getLoadMoreFooterView();

        gridLayoutManager = new GridLayoutManager(this, 2);
        mCategoriesList.setLayoutManager(gridLayoutManager);
        adapter = new CategoriesRecyclerViewAdapter(this, gameMode, templateType);
        // Game style applies only when the sub game list is non-null and non-empty.
        adapter.setGameStyle(subGameItems != null && !subGameItems.isEmpty());
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(View view, RoomBean item, int position) {
                if (item == null) return;
                // Reports the adapter position minus one. trackRoomPosition replaces it with -1
                // for rooms flagged isNeedShowTag.
                trackRoomPosition(position-1, item.isNeedShowTag());
                trackRoomClick(item);
                mPresenter.openLivingRoom(CategoriesListActivity.this, item, categoryId, 0, homePos);
            }
        });
        // A label tap on a room switches the whole screen to that room's category. It takes the
        // room's type id, name and template, returns to page 1 and then reloads.
        adapter.setLabelClickListener(new CategoriesRecyclerViewAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(RoomBean item, AnchorLabelBean label) {
                categoryId = String.valueOf(item.getRoomType());
                gameName = item.getRoomTypeName();
                templateType = item.getTemplateType();
                pageIndex = 1;
                fromSource = 1;
                if (!TextUtils.isEmpty(gameName)) {
                    gameMode = false;
                    setToolbarTitle(gameName);
                    adapter.setShowRoomType(false);
                }
                if (label != null) {
                    anchorLabel = label;
                    stickHelper.bindLabel(anchorLabel);
                    Map<String, String> labelMap = new HashMap<>();
                    labelMap.put("tag_id", String.valueOf(label.getLabelId()));
                    // gameMode was just cleared when the room has a name, so this reports "game"
                    // in that case. It reports "all" only for a nameless room while gameMode was
                    // already true.
                    labelMap.put("page", gameMode ? "all" : "game");
                    DataTrackerManager.getInstance().onEvent("usr/click/tag/null", labelMap);
                }
                // The new key and the reset are applied before reloadData, because requestData
                // reads stickHelper's isLabelLoaded and getLabelId to choose between a label load
                // and a room load.
                stickHelper.setLabelKey(categoryId);
                stickHelper.reset();
                reloadData();
            }
        });

        mCategoriesList.setRecycleViewAdapter(adapter);
        // Created here but not attached; showRoomList adds or removes it based on the template
        // type of each result.
        spacingDecoration = new ItemSpacingDecoration(
                0, DensityUtil.dip2px(this, 12));

        mCategoriesList.setOnLoadMoreListener(this);
        mCategoriesList.setOnRefreshListener(this);
        mCategoriesList.setOnRefreshScrollListener(this);
        mCategoriesList.setItemAnimator(null);

        reportEnter();

        // 设置游戏地区提示
        gameRegionViewModel = ViewModelProviders.of(this).get(GameRegionViewModel.class);
        // Region status 1 shows the region header for the current category and removes the
        // banner's top padding. Any other status hides the header. In both cases
        // updateHeaderOffset re-measures, because a header's height changed.
        gameRegionViewModel.regionStatusData.observe(this, new Observer<GameRegionStatusResponse>() {
            @Override
            public void onChanged(@Nullable GameRegionStatusResponse data) {
                if (data != null && data.getData() != null) {
                    LogUtil.log("CategoriesListActivity", "checkGameRegionMutableLiveData-200");
                    if (data.getData().getStatus() == 1) {
                        if (gameRegionView == null) {
                            gameRegionView = new GameRegionView(CategoriesListActivity.this);
                        }
                        gameRegionView.setVisibility(View.VISIBLE);
                        gameRegionView.loadRegion("1-1", Integer.parseInt(categoryId));
                        bannerContainer.setPadding(0, 0, 0, DensityUtil.dip2px(CategoriesListActivity.this, 8));
                    } else {
                        gameRegionView.setVisibility(View.GONE);
                    }
                    updateHeaderOffset();
                }
            }
        });

        // A label picked on another screen arrives by message bus. It becomes the sticky label and
        // the data is reloaded, unless a refresh is already running.
        NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer labelId) {
                if (labelId != null && stickHelper != null) {
                    stickHelper.setLabelId(labelId);
                    reloadData();
                }
            }
        });
        mCategoriesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible rooms are reported only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
    }

    private void openBanner(int position, BannerBean bean) {
        HomeTabReporter.reportBannerClick(position, bean , "list");
        ((CategoriesPresenter) mPresenter).openBanner(this, bean);
    }

    /**
     * Sets status 1 and joins the positive label types with commas when the room has labels. For
     * example, types 2, 0 and 5 give tag_type "2,5". If none is positive, tag_type is left out. A
     * room with no labels gets status 0.
     */
    private void trackRoomClick(RoomBean item) {
        Map<String, String> map = new HashMap<>();
        if (item.getAnchorLabels() != null && item.getAnchorLabels().size() > 0) {
            map.put("status", "1");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < item.getAnchorLabels().size(); i++) {

                AnchorLabelBean tag = item.getAnchorLabels().get(i);
                if (tag.getAnchorLabelType() > 0) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(tag.getAnchorLabelType());
                }
            }
            if (stringBuilder.length() > 0) {
                map.put("tag_type", stringBuilder.toString());
            }
        } else {
            map.put("status", "0");
        }
        map.put("game_id", String.valueOf(item.getRoomType()));
        map.put("from", gameMode ? "4" : "1");
        DataTrackerManager.getInstance().onEvent("usr/click/liveroom/all",map);
    }

    private void trackRoomPosition(int position, boolean needShowTag) {
        Map<String, String> map = new HashMap<>();
        map.put("id", categoryId);
        map.put("position", needShowTag ? "-1" : String.valueOf(position));
        map.put("state", needShowTag ? "world_language_recommend" : "local_language_recommend");
        DataTrackerManager.getInstance().onEvent("usr/click/category/page/live", map);
    }

    private void reportEnter() {
        Map<String, String> enterMap = new HashMap<>();
        enterMap.put("type", categoryId);
        DataTrackerManager.getInstance().onEvent("app_gameid_enter", enterMap);
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getToolbarLayoutId() {
        // A layout id of 0 is returned when the toolbar is disabled.
        return isToolbarEnabled() ? R.layout.common_toolbar_layout : 0;
    }

    /**
     * Returns at once without a toolbar, which leaves gameMode at false. With a game name the
     * title is that name. Otherwise category "0" gets a fixed string title and gameMode becomes
     * true.
     */
    private void initToolbar() {
        if (mToolbar == null) return;
        if (!TextUtils.isEmpty(gameName)) {
            gameMode = false;
            setToolbarTitle(gameName);
        } else {
            if (TextUtils.equals("0", categoryId)) {
                setToolbarTitle(2131755098);
            }
            gameMode = true;
        }
        logoImage = mToolbar.findViewById(R.id.right_img);
        backButton = mToolbar.findViewById(R.id.left_img);
        logoImage.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        View childAt = mToolbar.getChildAt(0);
        // The search box is added only when the toolbar's first child is a ConstraintLayout. Value
        // 0 in the constraints is ConstraintLayout's parent id, so the box is centred vertically
        // at the end of the bar.
        if (childAt instanceof ConstraintLayout) {
            TextView title = mToolbar.findViewById(R.id.text_center);
            title.setMaxWidth(getResources().getDimensionPixelSize(2131165470));
            ConstraintLayout layout = (ConstraintLayout) childAt;
            View searchView = LayoutInflater.from(this).inflate(2131493004, layout, false);
            ConstraintLayout.LayoutParams searchParams = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(2131165448)
                    , getResources().getDimensionPixelSize(2131165713));
            searchParams.setMarginEnd(getResources().getDimensionPixelSize(2131165337));
            searchParams.topToTop = 0;
            searchParams.bottomToBottom = 0;
            searchParams.endToEnd = 0;
            layout.addView(searchView, searchParams);

            TextView hintView = mToolbar.findViewById(R.id.tv_search_hint);
            searchHotWordTimer = new SearchHotWordTimer(hintView, true);
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    // The current rotating hint is both tracked and handed to the search page as
                    // the word to search, started for result with request code 2.
                    String s = hintView.getHint() + "";
                    map.put("content", s);
                    DataTrackerManager.getInstance().onEvent("usr/click/search_button/category", map);

                    Bundle bundle = new Bundle();
                    bundle.putString("hot_word_to_search", s);
                    PageFly.startPageForResultWithArgs(CategoriesListActivity.this, "com.dallevex.nimo.search.SearchActivity", bundle, 2);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerContainer != null) {
            bannerContainer.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        // Banner auto-play is stopped before super.onPause and restarted in onResume, so it only
        // runs while the screen is in front.
        if (bannerContainer != null) {
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        // Runs every time finish is called, including the early finish in initWithExtras, so the
        // home-return event is sent on each exit.
        if (searchHotWordTimer != null) {
            searchHotWordTimer.stopRotation();
        }
        reportHomeReturn();
        super.finish();
    }

    private void reportHomeReturn() {
        Map<String, String> enterMap = new HashMap<>();
        enterMap.put("from", "all_lives_return");
        DataTrackerManager.getInstance().onEvent("home_enter", enterMap);
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Restores state only when the bundle is non-null. homePos defaults to -1, while the other
     * ints default to 0. Without a category id the screen finishes at once.
     */
    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryId");
            gameName = savedInstanceState.getString("gameName");
            templateType = savedInstanceState.getInt("templateType");
            homePos = savedInstanceState.getInt("homePos", -1);
            fromSource = savedInstanceState.getInt("from");
            anchorLabel = (AnchorLabelBean) savedInstanceState.getSerializable("anchorLabel");
            subGameItems = savedInstanceState.getParcelableArrayList("subGameItemList");
            if (TextUtils.isEmpty(categoryId)) {
                //如果没有分类id，直接退出
                finish();
            }
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void showNetworkError() {
        // Forces page 1, so the hideLoadingView that follows shows the retry screen.
        pageIndex = 1;
    }

    /**
     * Returns the label count from stickHelper, or 0 without it. As a side step, room types are
     * shown only when subGameItems is non-null and that count is 0.
     */
    @Override
    public int getCurrentPage() {
        int labelId = 0;
        if (stickHelper != null) {
            labelId = stickHelper.getLabelCount();
        }
        if (adapter != null) {
            adapter.setShowRoomType(subGameItems != null && labelId == 0);
        }
        return labelId;
    }

    @Override
    public void onPositionChanged(int position) {

    }

    /**
     * The early return keeps a running refresh from being doubled. Paging is switched off and the
     * footer hidden until showRoomList turns them back on for the new first page.
     */
    public void reloadData() {
        if (refreshing) {
            return;//防止重复刷新和加载
        }
        ((CategoriesPresenter) mPresenter).loadCategories(0, true);
        this.pageIndex = 1;
        this.loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mCategoriesList.setLoadMoreEnabled(false);
        requestData();
        ((CategoriesPresenter) mPresenter).setLoadMore(true);
    }

    @Override
    public void onScrollUpdate(int page, int status, boolean hasMore) {

    }

    @Override
    public void onLoadMore() {
        //上拉加载
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            this.loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            this.pageIndex++;
            requestData();
            ((CategoriesPresenter) mPresenter).setLoadMore(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    /**
     * Does nothing unless showRetryView ran first. It hides the retry overlay and starts again
     * from page 1.
     */
    protected void retryLoad(int i) {
        if (networkErrorShown) {
            toggleLoading(false, (View.OnClickListener) null);
            networkErrorShown = false;
            this.pageIndex = 1;
            requestData();
            ((CategoriesPresenter) mPresenter).setLoadMore(true);
        }
    }

    protected void onEmptyClick() {

    }

    @Override
    public void onRefresh() {
        ((CategoriesPresenter) mPresenter).setSubGameItems(subGameItems);
        refreshing = true;
        ((CategoriesPresenter) mPresenter).loadCategories(0, true);
        mCategoriesList.setRefreshing(true);
        requestData();
        ((CategoriesPresenter) mPresenter).setLoadMore(true);
    }

    /**
     * The screen's first load is the same as a pull to refresh.
     */
    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * Public factory used by createPresenter, so a subclass can supply a different presenter.
     */
    public CategoriesPresenter createCategoriesPresenter() {
        return new CategoriesPresenter();
    }

    @Override
    public void showRoomList(RoomListBean roomListBean, int label, boolean refresh) {
        // Keeps at most one decoration. It is added for template 2 when none is attached, and
        // removed when exactly one is attached and the template is something else.
        if (mCategoriesList.getItemDecorationCount() == 0 && roomListBean.getTemplateType() == 2) {
            mCategoriesList.addItemDecoration(spacingDecoration);
        } else if (mCategoriesList.getItemDecorationCount() == 1 && roomListBean.getTemplateType() != 2) {
            mCategoriesList.removeItemDecoration(spacingDecoration);
        }
        mCategoriesList.setLoadMoreEnabled(true);
        resetHeaders();
        mCategoriesList.setRefreshing(false);
        refreshing = false;
        if (adapter != null) {
            // When more pages exist, the footer shrinks back to wrap content and is hidden. On the
            // last page, the footer shows its tips state at a fixed 160dp and paging is switched
            // off.
            if (roomListBean.isLoadMore()) {
                mCategoriesList.setLoadMoreEnabled(true);
                if (loadMoreView != null) {
                    ViewGroup.LayoutParams layoutParams = loadMoreView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                ViewGroup.LayoutParams layoutParams = loadMoreView.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(this, 160);
                loadMoreView.setLayoutParams(layoutParams);
                loadMoreView.requestLayout();
                mCategoriesList.setLoadMoreEnabled(false);
            }
            // Only results for the label currently selected in stickHelper are applied, so a late
            // answer for a previous label is dropped.
            if (stickHelper != null && label == stickHelper.getLabelId()) {
                stickHelper.incrementScrollCount();
                if (refresh) {
                    // A refresh replaces the items and reports exposure 500ms later, after the new
                    // rows have been laid out.
                    adapter.setItems(roomListBean.getLiveRoomViewList(), stickHelper.isLabelLoaded());
                    mCategoriesList.postDelayed(scrollRunnable, 500);
                } else if (roomListBean.getLiveRoomViewList().size() == 0
                        || !roomListBean.getLiveRoomViewList().get(0).isNeedShowTag()
                        || !roomListBean.getLiveRoomViewList().get(0).getLcid().equals(RegionProvider.getLcid())) {
                    // 首条为当前地区的世界语言推荐时不追加
                    adapter.appendItems(roomListBean.getLiveRoomViewList());
                }
                notifyStickHelper();
            }
        }
    }

    /**
     * Posted from showRoomList after a refresh so the exposure report reads the laid-out rows.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            reportVisibleItems();
        }
    };

    /**
     * Maps layout positions to item indexes. The last visible position is lowered by 3, a first
     * position of 2 becomes 0, and a first position above 2 is lowered by one. For example, first
     * 5 and last 10 give items 4 to 7. The last index is clamped to the item count, and only item
     * types 0 and 1 are reported.
     */
    private void reportVisibleItems() {
        int fCur = gridLayoutManager.findFirstVisibleItemPosition();
        int fLast = gridLayoutManager.findLastVisibleItemPosition() - 3;
        if (fCur == 2) {
            fCur = 0;
        } else if (fCur > 2) {
            fCur--;
        }
        if (fLast >= adapter.getItemCount()) {
            fLast = adapter.getItemCount() - 1;
        }
        if (fCur >= 0 && fLast >= 0 && fLast >= fCur && fLast < adapter.getItemCount()) {
            while (fCur <= fLast) {
                if (adapter == null || adapter.getItems() == null || fCur >= adapter.getItems().size()) {
                    return;
                }
                RoomBean bean = adapter.getItems().get(fCur);
                if (bean != null && (bean.getItemType() == 0 || bean.getItemType() == 1)) {
                    HashMap<String, String> map = new HashMap<>();
                    boolean needShowTag = bean.isNeedShowTag();
                    map.put("position", needShowTag ? "-1" : (fCur + ""));
                    map.put("id", bean.getRoomType() + "");
                    map.put("state", needShowTag ? "world_language_recommend" : "local_language_recommend");
                    DataTrackerManager.getInstance().onEvent("sys/show/category_page_live", map);
                }
                fCur++;
            }
        }
    }

    /**
     * Clears and re-adds the headers in a fixed order: events, region, banner. The container is
     * empty right after removeAllViews, so addEventsHeader always adds the events view first.
     */
    private void resetHeaders() {
        mCategoriesList.getHeaderContainer().removeAllViews();
        mCategoriesList.setPadding(0, 0, 0 ,0);
        addEventsHeader();
        addGameRegionHeader();
        addBannerHeader();
    }

    /**
     * Handles the no-rooms case. It rebuilds the headers, adds the adapter's empty item, sizes it
     * to the space left below the headers, stops refreshing and switches off paging.
     */
    @Override
    public void showLoadingView() {
        resetHeaders();
        adapter.addEmptyItem();
        updateHeaderOffset();
        mCategoriesList.setRefreshing(false);
        refreshing = false;
        mCategoriesList.setLoadMoreEnabled(false);
        DataTrackerManager.getInstance().onEvent("game_list_norecommend", null);
    }

    /**
     * The listener removes itself on its first call, so it measures only once per request. It
     * passes the list height minus the refresh header and visible header heights. For example, a
     * 1800px list with a visible 400px banner and a hidden region view gives 1400.
     */
    private void updateHeaderOffset() {
        mCategoriesList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCategoriesList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int basePadding = mCategoriesList.getMeasuredHeight();
                View refreshHeaderView = mCategoriesList.getRefreshHeaderView();
                int paddingTop = refreshHeaderView == null ? 0 : mCategoriesList.getRefreshHeaderView().getMeasuredHeight();
                if (mCategoriesList.getHeaderContainer() != null && mCategoriesList.getHeaderContainer().getChildCount() > 0) {
                    LinearLayout headerView = mCategoriesList.getHeaderContainer();
                    int headerViewCount = headerView.getChildCount();
                    for (int i = 0; i < headerViewCount; i++) {
                        if (headerView.getChildAt(i).getVisibility() == View.VISIBLE) {
                            paddingTop += headerView.getChildAt(i).getMeasuredHeight();
                        }
                    }
                }
                adapter.setListHeight(basePadding - paddingTop);
            }
        });
    }

    private boolean hasVisibleHeader() {
        if (mCategoriesList != null && mCategoriesList.getHeaderContainer() != null
                && mCategoriesList.getHeaderContainer().getChildCount() > 0) {
            LinearLayout headerContainer = mCategoriesList.getHeaderContainer();
            int headerViewCount = headerContainer.getChildCount();
            for (int i = 0; i < headerViewCount; i++) {
                if (headerContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * The retry screen appears only when the first page failed. A failed later page leaves the
     * rooms already shown in place.
     */
    @Override
    public void hideLoadingView() {
        mCategoriesList.setRefreshing(false);
        refreshing = false;
        if (pageIndex == 1) {
            showRetryView();
        }
    }

    /**
     * The retry button repeats the first-page load and hides the overlay. The flag set here lets
     * retryLoad act.
     */
    public void showRetryView() {
        mCategoriesList.setRefreshing(false);
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CategoriesPresenter) mPresenter).loadCategories(0, true);
                mCategoriesList.setRefreshing(true);
                requestData();
                ((CategoriesPresenter) mPresenter).setLoadMore(true);
                toggleLoading(false, (View.OnClickListener) null);
            }
        });
        networkErrorShown = true;
    }

    /**
     * Creates the events view if needed, fills and shows it, and removes the banner's top padding.
     * Schedule status 2 opens the live room. Other statuses open the competition page with the
     * schedule id.
     */
    @Override
    public void showSchedule(EventsDataBean.Schedule schedule) {
        if (eventsView == null) {
            eventsView = new EventsView(this, true, true);
            eventsView.setEventsData(schedule.getScheduleViewList());
        } else {
            eventsView.setEventsData(schedule.getScheduleViewList());
        }
        eventsView.setVisibility(View.VISIBLE);
        eventsView.setOnEventClickListener(new EventsView.OnEventClickListener() {

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onEventClick(EventsDataBean.Schedule.ScheduleBean item, int position) {
                //go live room
                if (item.getScheduleStatus() == 2) {
                    handleScheduleClick(item);
                } else {
                    String from = gameMode ? "all" : "game";
                    Bundle bundle = new Bundle();
                    bundle.putLong("competitionId", item.getScheduleId());
                    bundle.putString("from", from);
                    PageFly.start(CategoriesListActivity.this, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity",
                            bundle);
                    Map<String, String> enterMap = new HashMap<>();
                    enterMap.put("from", from);
                    DataTrackerManager.getInstance().onEvent("esport_enter", enterMap);
                }
            }

            @Override
            public void onEventButtonClick(EventsDataBean.Schedule.ScheduleBean item, View view, int position) {
                // Button statuses 2 and 5 open the live room, 1 tracks a reserve tap and 4 tracks
                // an unreserve tap. Any other status does nothing.
                if (item.getScheduleStatus() == 2
                        || item.getScheduleStatus() == 5) {
                    handleScheduleClick(item);
                } else if(item.getScheduleStatus() == 1){
                    trackEvent("columns_reserve_button_click", item.getEventName());
                }  else if(item.getScheduleStatus() == 4){
                    trackEvent("columns_unreserve_button_click", item.getEventName());
                }

            }

            @Override
            public void onCompetitionClick(EventsDataBean.Schedule.ScheduleBean item, int position) {
                String from = gameMode ? "all" : "game";
                Bundle bundle = new Bundle();
                bundle.putLong("competitionId", item.getScheduleId());
                bundle.putString("from", from);
                PageFly.start(CategoriesListActivity.this, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity",
                        bundle);
                Map<String, String> enterMap = new HashMap<>();
                enterMap.put("from", from);
                DataTrackerManager.getInstance().onEvent("esport_enter", enterMap);
            }
        });
        bannerContainer.setPadding(0, 0, 0,  DensityUtil.dip2px(this, 8));
        updateHeaderOffset();
    }

    @Override
    public void onRefreshComplete() {
        mCategoriesList.setLoadMoreEnabled(true);
        if (mCategoriesList != null && stickHelper != null && stickHelper.isLabelLoaded()) {
            mCategoriesList.setLoadMoreEnabled(false);
            mCategoriesList.setRefreshing(false);
            refreshing = false;
            stickHelper.stickLabel();
        }
    }

    @Override
    public void showLabels(List<LabelDataBean.Data.LabelListBean> labelList) {
        if (stickHelper == null || labelList == null) {
            return;
        }
        // With sub games, only the first label is kept and one label per sub game is appended.
        // Each copies the id and sort of the first label's LabelBean and uses the game name as its
        // title. For example, labels [A, B, C] with sub games [X, Y] become [A, X, Y]. The list
        // passed in is changed in place.
        if (subGameItems != null && !subGameItems.isEmpty() && !labelList.isEmpty()) {//显示从父游戏带过来的子游戏信息
            LabelDataBean.Data.LabelListBean labelListBean = labelList.get(0);
            LabelDataBean.Data.LabelListBean.LabelBean labelBean = labelListBean.getLabel();
            labelList.clear();
            labelList.add(labelListBean);//加上默认分类
            for (SubGameItem item : subGameItems) {
                LabelDataBean.Data.LabelListBean label = new LabelDataBean.Data.LabelListBean();
                if (labelBean != null) {
                    LabelDataBean.Data.LabelListBean.LabelBean newLabelBean = new LabelDataBean.Data.LabelListBean.LabelBean();
                    newLabelBean.setId(labelBean.getId());
                    newLabelBean.setSort(labelBean.getSort());
                    newLabelBean.setTitle(item.getGameName());
                    label.setLabel(newLabelBean);
                }
                label.setLabelName(item.getGameName());
                label.setLabelType(labelListBean.getLabelType());
                label.setLevelType(labelListBean.getLevelType());
                label.setSort(labelListBean.getSort());
                labelList.add(label);
            }
        }
        stickHelper.initLabels(labelList, anchorLabel);
    }

    @Override
    public void showEmpty() {
        if (eventsView != null) {
            eventsView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty game name replaces the title. The template is taken from the result only while
     * the current one is neither 1 nor 2. For example, current 0 and incoming 2 switch the adapter
     * to mode 2, while current 1 stays 1.
     */
    @Override
    public void showError(int templateType, String gameName) {
        if (!TextUtils.isEmpty(gameName)) {
            this.gameName = gameName;
            setToolbarTitle(this.gameName);
        }
        if (this.templateType != 2
                && this.templateType != 1){
            this.templateType = templateType;
            if (adapter != null) {
                adapter.setMode(this.templateType);
            }
        }
    }


    @Override
    public void showBanners(List<BannerBean> banners) {
        // The count is captured for the page listener. Banner pages can run past the count, so
        // position 7 with 3 banners reports banner 1 (7 % 3). Null banners count as 0 and hide the
        // container. Auto-play runs only with more than one banner.
        int bannerCount = banners != null ? banners.size() : 0;
        if (bannerContainer != null) {
            bannerContainer.setOnPageChangeListener(new BannerPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (bannerCount > 0) {
                        HomeTabReporter.reportBannerShow(position % bannerCount , banners,
                                isIdle(), "list");
                    }
                }
            });
            if (bannerCount > 0) {
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.setBannerData(banners);
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
            bannerContainer.setAutoPlay(bannerCount > 1);
        }
        updateHeaderOffset();
    }

    @Override
    public void hideEmpty() {
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    public void notifyStickHelper() {
        if (stickHelper != null) {
            stickHelper.updateLabelView();
        }
    }

    /**
     * Added only into an empty container, which keeps the events view as the first header.
     */
    private void addEventsHeader() {
        if (eventsView != null && mCategoriesList.getHeaderContainer().getChildCount() == 0) {
            mCategoriesList.setPadding(0, 0, 0, 0);
            mCategoriesList.addHeaderView(eventsView);
        }
    }

    private void addGameRegionHeader() {
        if (gameRegionView != null) {
            mCategoriesList.addHeaderView(gameRegionView);
        }
    }

    private void addBannerHeader() {
        if (bannerContainer != null) {
            mCategoriesList.addHeaderView(bannerContainer);
        }
    }

    private void trackEvent(String eventId, String scheduleName){
        Map<String, String> map = new HashMap<>();
        map.put("from" , gameMode ? "all" : "game");
        // The event name is left out for the live-button event and kept for every other event id.
        if(!"columns_live_button_click".equals(eventId)){
            map.put("eventname" , scheduleName);
        }
        DataTrackerManager.getInstance().onEvent(eventId , map);
    }

    /**
     * On page 1, events load for categoryId when fromSource is 4 or gameMode is false, and for "0"
     * otherwise. A non-numeric category id skips both the region and banner loads, because they
     * share one try block. Labels load until stickHelper has them, then rooms, 20 per page.
     */
    private void requestData() {
        if (pageIndex == 1) {
            String eventGameId = fromSource == 4 || !gameMode ? categoryId : "0";
            ((CategoriesPresenter) mPresenter).loadEvents(eventGameId);
            try {
                gameRegionViewModel.loadRegionStatus(Integer.parseInt(categoryId));
                ((CategoriesPresenter) mPresenter).loadBanners(Long.parseLong(categoryId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (stickHelper != null) {
            if (!stickHelper.isLabelLoaded()) {
                ((CategoriesPresenter) mPresenter).loadLabels(pageIndex, 20, categoryId, stickHelper.getLabelId());
            } else {
                ((CategoriesPresenter) mPresenter).loadRoomList(pageIndex, 20, categoryId, stickHelper.getLabelId());
            }
        }
    }

    /**
     * Builds a RoomBean holding only the anchor and room ids. It passes 1 where list item clicks
     * pass 0.
     */
    private void handleScheduleClick(EventsDataBean.Schedule.ScheduleBean item) {
        trackEvent("columns_live_button_click", item.getEventName());
        RoomBean bean = new RoomBean();
        bean.setAnchorId(item.getAnchorId());
        bean.setId(item.getRoomId());
        this.mPresenter.openLivingRoom(this, bean, categoryId, 1 , homePos);
    }

    /**
     * Does nothing without both stickHelper and adapter. The items are optionally cleared before
     * the label bar is adjusted to the given position.
     */
    public void refreshLabelSelection(int labelPos, boolean clearAdapter) {
        if (stickHelper != null) {
            if (adapter != null) {
                if (clearAdapter) {
                    adapter.clearItems();
                }
                stickHelper.adjustHeaderOnScroll(labelPos);
            }
        }
    }

    /**
     * The label id is ignored; only the sticky layout is reset.
     */
    @Override
    public void onScrollOffset(int labelId) {
        if (stickHelper != null) {
            stickHelper.resetStickyLayout();
        }
    }
}

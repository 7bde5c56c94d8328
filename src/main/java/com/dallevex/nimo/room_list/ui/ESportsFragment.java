/*
 * Turns the match-zoom response from ESportsViewModel into a flat list of typed ESportsItem rows
 * and shows them in a two-span grid with snap-and-play video. A pull-to-refresh or a retry calls
 * requestMatchData, which asks the view model to load and schedules the refresh indicator to stop
 * after 3 s. The LiveData observer clears and refills mItems, the same list the adapter holds,
 * then notifies the adapter. PlayerViewManager starts playback when scrolling settles, when a
 * refresh ends, when the fragment becomes visible or when certain bus events arrive, and it stops
 * playback on invisibility, on destroy and on a non-1 home status. initViews must run before any
 * request, because it creates mViewModel and registers this fragment on the event bus, and
 * onDestroyView undoes that registration.
 */
package com.dallevex.nimo.room_list.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.app_main.viewmodel.ESportsViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshEndListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HomeActivityChangeEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.repository.room_list.bean.ESportsResponseBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.ESportsAdapter;
import com.dallevex.nimo.room_list.ui.domain.AnchorRecommendViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveRoomViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveVideoViewItem;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.room_list.ui.domain.SubTitle;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ESportsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "ESportsFragment";

    @BindView(R.id.esports_main_root_container)
    RelativeLayout mRootContainer;
    @BindView(R.id.discovery_main_rv)
    SnapPlayRecyclerView mEsportsRvView;

    /**
     * This is the same list instance handed to ESportsAdapter in initViews. The observer mutates
     * it in place and then calls notifyDataSetChanged, so assigning a new list here would leave
     * the adapter showing the old one.
     */
    protected ArrayList<ESportsItem> mItems = new ArrayList<>();
    private ESportsAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private ESportsViewModel mViewModel;
    /**
     * The scroll listener writes this flag and mPlayVideoRunnable reads it 100 ms later, so
     * playback starts only if the list is still idle when the runnable runs.
     */
    private boolean mIsScrollIdle;
    /**
     * A language-change event with code 4000 sets this flag. onVisible consumes it exactly once by
     * scrolling to the top and showing the refresh indicator, then clears it.
     */
    private boolean mNeedReload = false;

    public static ESportsFragment newInstance() {
        ESportsFragment fragment = new ESportsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {

            @Override
            public void attachView(Object o1) {
                super.attachView(o1);
            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // Both delayed runnables are cancelled first, so neither can run against the recycler view
        // after the view is torn down.
        mEsportsRvView.removeCallbacks(mPlayVideoRunnable);
        mEsportsRvView.removeCallbacks(mStopRefreshRunnable);
        super.onDestroyView();
        EventBusManager.unregister(this);
        // Playback stops here as well as in onInvisible, so a destroyed view leaves no player
        // running.
        PlayerViewManager.getInstance().stopPlayer(true);
    }

    @Override
    protected void loadData() {
        // This only shows the refresh indicator and records the show event. It does not call
        // requestMatchData itself.
        mEsportsRvView.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("status", "success");
        DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter", params);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void initViews() {
        EventBusManager.register(this);
        // ViewModelProviders.of(this) scopes the view model to this fragment. A recreated view
        // therefore observes the same LiveData and receives its latest value again.
        mViewModel = ViewModelProviders.of(this).get(ESportsViewModel.class);
        mViewModel.esportsLiveData.observe(this, new Observer<ESportsResponseBean>() {
            @Override
            public void onChanged(final ESportsResponseBean esportsResponseBean) {
                // Every outcome, whether error, empty or data, ends the refresh indicator first.
                mEsportsRvView.setRefreshing(false);

                // The retry handler hides the loading view, re-enables pull-to-refresh and
                // requests again. mItems is left untouched in this branch.
                if (esportsResponseBean.isError()) {
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleLoading(false, (View.OnClickListener) null);
                            mEsportsRvView.setRefreshEnabled(true);
                            mEsportsRvView.setRefreshing(true);
                            requestMatchData();
                        }
                    });
                } else if (esportsResponseBean.isEmpty()) {
                    // Unlike the data branch, this branch calls neither showContent nor
                    // setRefreshEnabled.
                    mItems.clear();
                    // 8: empty placeholder item
                    ESportsItem esportsItem = new ESportsItem(8, null);
                    mItems.add(esportsItem);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Example: two categories, column A with 3 rooms, and column B with 2 rooms
                    // and 5 anchors give these rows: 0, then 1, 2, 3, 3 for A, then 4, 2, 9 for B,
                    // then 5 and four rows of type 6, which is 13 rows in all.
                    mItems.clear();
                    if (esportsResponseBean.getMatchCategoryList() != null && esportsResponseBean.getMatchCategoryList().size() > 0) {
                        ESportsItem esportsItem = new ESportsItem(0, esportsResponseBean.getMatchCategoryList());
                        mItems.add(esportsItem);
                    }

                    if (esportsResponseBean.getMatchZoomColumnList() != null && esportsResponseBean.getMatchZoomColumnList().size() > 0) {
                        // The first column skips the non-empty filter below and passes through
                        // addLiveRooms only. Its anchor and video lists never become rows, and if
                        // it has no rooms it adds nothing at all.
                        MatchZoomColumnView topLeaguMatchColumn = (MatchZoomColumnView) esportsResponseBean.getMatchZoomColumnList().get(0);
                        addLiveRooms(topLeaguMatchColumn, 1);
                        for (int i = 1; i < esportsResponseBean.getMatchZoomColumnList().size(); i++) {
                            MatchZoomColumnView matchColumn = (MatchZoomColumnView) esportsResponseBean.getMatchZoomColumnList().get(i);
                            // keep only columns that have at least one non-empty list
                            if (matchColumn != null &&
                                    ((matchColumn.getLiveRoomViewList() != null && matchColumn.getLiveRoomViewList().size() != 0) ||
                                            (matchColumn.getAnchorRecommendItemList() != null && matchColumn.getAnchorRecommendItemList().size() != 0) ||
                                            (matchColumn.getLiveVideoViewList() != null && matchColumn.getLiveVideoViewList().size() != 0))) {

                                // Each kept column adds a type 4 header row, then its rooms, then
                                // its anchors, then its videos, and the order of these four calls
                                // sets the order on screen.
                                ESportsItem esportsItem = new ESportsItem(4, matchColumn);
                                mItems.add(esportsItem);
                                addLiveRooms(matchColumn, 2);
                                addAnchorRecommendItems(matchColumn);
                                addLiveVideos(matchColumn);
                            }
                        }
                    }
                    // showContent hides any loading or error view left by an earlier failure
                    // before the new rows appear.
                    showContent();
                    mEsportsRvView.setRefreshEnabled(true);
                    mAdapter.notifyDataSetChanged();

                }


            }
        });
        mAdapter = new ESportsAdapter(getContext(), mItems);
        // Two spans per row, so two cards of type 3, 6 or 9 share a row. Every other type,
        // including 2 play rows and 7 video rows, returns 2 and fills its row.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mEsportsRvView.getAdapter().getItemViewType(position);
                // room cards take half of the row, everything else the full row
                if (type == 6 || type == 3 || type == 9) {
                    return 1;
                }
                return 2;
            }
        });
        mEsportsRvView.setItemAnimator(null);
        // The whole list comes from one response, so load-more stays off and onLoadMore is empty.
        mEsportsRvView.setLoadMoreEnabled(false);
        mEsportsRvView.setOnRefreshListener(this);
        mEsportsRvView.setRecycleViewAdapter(mAdapter);
        mEsportsRvView.setLayoutManager(mLayoutManager);
        mEsportsRvView.setSnapEnabled(true);
        mEsportsRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.d(TAG, "onScrollStateChanged---" + newState);
                // Each transition to idle cancels any pending play and posts a new one. A run of
                // idle states therefore yields a single play, 100 ms after the last one.
                mIsScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (mIsScrollIdle) {

                    mEsportsRvView.removeCallbacks(mPlayVideoRunnable);
                    mEsportsRvView.postDelayed(mPlayVideoRunnable, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mEsportsRvView.setOnRefreshEndListener(new OnRefreshEndListener() {
            @Override
            public void onRefreshEnd() {
                // Playback after a refresh needs the fragment to be shown, marked visible to the
                // user, and the recycler view to have some on-screen area.
                if (isVisible() && isVisibleToUser) {
                    LogUtil.d(TAG, "onRefreshEnd---");
                    if (mEsportsRvView != null && isRecyclerViewVisible()) {
                        LogUtil.d(TAG, "onRefreshEnd---");
                        PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
                    }
                }
            }
        });

        // When this config is 1, data is fetched as soon as the views are set up. With the default
        // 0, initViews starts no request.
        if (ABTestManager.getInstance().getIntConfig("home_esports_tab_order", 0) == 1) {
            onRefresh();
        }
    }

    /**
     * Adds a subtitle row carrying the localized "related recommendations" text, then one type 6
     * row per anchor, each holding its index. With 7 anchors that gives 1 subtitle row plus 4
     * anchor rows.
     */
    private void addAnchorRecommendItems(MatchZoomColumnView matchColumn) {
        if (matchColumn.getAnchorRecommendItemList() != null && matchColumn.getAnchorRecommendItemList().size() > 0) {
            SubTitle title = new SubTitle();
            title.subTitle = getContext().getString(R.string.Related_Recommendations);
            ESportsItem esportsItem = new ESportsItem(5, title);
            mItems.add(esportsItem);
            int count = matchColumn.getAnchorRecommendItemList().size();
            // The cap is 4 anchors, so one or two full rows of half-width cards.
            count = count >= 4 ? 4 : count;
            for (int i = 0; i < count; i++) {
                AnchorRecommendViewItem floodRoom = new AnchorRecommendViewItem();
                floodRoom.anchorItem = (AnchorRecommendItem) matchColumn.getAnchorRecommendItemList().get(i);
                floodRoom.position = i;
                esportsItem = new ESportsItem(6, floodRoom);
                mItems.add(esportsItem);
            }

        }
    }

    /**
     * The type argument selects the layout. With 1, a type 1 header comes first and the rooms
     * become type 3 rows. With 2, the rooms become type 9 rows. The value is also stored in
     * SportsPlayItem.position.
     */
    private void addLiveRooms(MatchZoomColumnView matchColumn, int type) {
        if (matchColumn != null && matchColumn.getLiveRoomViewList() != null &&
                matchColumn.getLiveRoomViewList().size() > 0) {
            if (type == 1) {
                ESportsItem esportsItem = new ESportsItem(1, matchColumn);
                mItems.add(esportsItem);
            }
            SportsPlayItem sportsPlayItem = new SportsPlayItem();
            sportsPlayItem.matchColumn = matchColumn;
            sportsPlayItem.position = type;
            ESportsItem esportsItem = new ESportsItem(2, sportsPlayItem);
            mItems.add(esportsItem);
            int count = matchColumn.getLiveRoomViewList().size();
            // The cap is 5, so with 8 rooms the loop covers indices 1 to 4 and adds 4 room rows
            // after the play row.
            count = count >= 5 ? 5 : count;
            // the first room is shown by the play item above
            for (int i = 1; i < count; i++) {
                LiveRoomViewItem floodRoom = new LiveRoomViewItem();
                floodRoom.roomView = (LiveRoomView) matchColumn.getLiveRoomViewList().get(i);
                floodRoom.position = i;
                if (type == 1) {
                    esportsItem = new ESportsItem(3, floodRoom);
                } else {
                    esportsItem = new ESportsItem(9, floodRoom);
                }
                mItems.add(esportsItem);
            }
        }
    }

    /**
     * The video subtitle carries the column itself and no text, unlike the anchor subtitle, which
     * gets a string. Up to 4 type 7 rows follow, each taking a full row.
     */
    private void addLiveVideos(MatchZoomColumnView matchColumn) {
        if (matchColumn != null && matchColumn.getLiveVideoViewList() != null &&
                matchColumn.getLiveVideoViewList().size() > 0) {
            SubTitle title = new SubTitle();
            title.matchColumn = matchColumn;
            ESportsItem esportsItem = new ESportsItem(5, title);
            mItems.add(esportsItem);
            int count = matchColumn.getLiveVideoViewList().size();
            count = count >= 4 ? 4 : count;
            for (int i = 0; i < count; i++) {
                LiveVideoViewItem floodRoom = new LiveVideoViewItem();
                floodRoom.videoView = (LiveVideoView) matchColumn.getLiveVideoViewList().get(i);
                floodRoom.position = i;
                esportsItem = new ESportsItem(7, floodRoom);
                mItems.add(esportsItem);
            }

        }
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isHeaderEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_e_sports_layout;
    }

    @Override
    protected void onEventCenter(EventCenter event) {
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume: " + isVisibleToUser + " " + isVisible());
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onScrollUpdate(int start, int count, boolean last) {

    }

    /**
     * Pull-to-refresh lands here and goes straight to the same request path that the retry buttons
     * use.
     */
    @Override
    public void onRefresh() {
        requestMatchData();
    }

    public void requestMatchData() {
        // This ends the refresh indicator after 3000 ms even if no result arrives. Each call posts
        // another copy, and only onDestroyView removes them.
        mEsportsRvView.postDelayed(mStopRefreshRunnable, 3000);
        // The load is issued whether or not the network is up. Offline, the check below only
        // changes the UI: it disables pull-to-refresh, stops the indicator and shows a retry.
        mViewModel.loadMatchZoom();
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            mEsportsRvView.setRefreshEnabled(false);
            mEsportsRvView.setRefreshing(false);
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry runs only when Lock.tryAcquire() returns true, so repeated taps do
                    // not start extra requests.
                    if (Lock.tryAcquire()) {
                        toggleLoading(false, (View.OnClickListener) null);
                        mEsportsRvView.setRefreshEnabled(true);
                        mEsportsRvView.setRefreshing(true);
                        requestMatchData();
                    }
                }
            });
        }
    }


    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The reload runs once per flagged language change, and the flag is cleared right after.
        if (mNeedReload) {
            scrollToTopAndRefresh(true);
            mNeedReload = false;
        }
        LogUtil.d(TAG, "onUserVisible---");

        // The show event and playback need the recycler view to have some on-screen area, so a
        // fragment that is visible but covered does neither.
        if (mEsportsRvView != null && isRecyclerViewVisible()) {
            LogUtil.d(TAG, "findView---");
            Map<String, String> params = new HashMap<>();
            params.put("status", "success");
            DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter", params);
            PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        LogUtil.d(TAG, "onUserInvisible---");
        PlayerViewManager.getInstance().stopPlayer(true);
    }

    @Subscribe
    public void onResourceLanguageChanged(ResourceLanguageChangeEvent event) {
        if (event == null) return;
        // Only code 4000 sets the reload flag. Any other code is ignored.
        if (event.getCode() == 4000) {
            mNeedReload = true;
        }
    }

    protected void onIndexHook(int index) {
    }

    /**
     * This jumps to position 0 and shows the refresh indicator 100 ms later. The needLoadMore
     * argument is not read here.
     */
    public void scrollToTopAndRefresh(boolean needLoadMore) {
        mEsportsRvView.scrollToPosition(0);
        mEsportsRvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEsportsRvView.setRefreshing(true);
            }
        }, 100);


    }

    @Subscribe
    public void onHomeActivityChanged(HomeActivityChangeEvent event) {
        LogUtil.d(TAG, "onHomeActivityTabChanged event---");
        if (event != null) {
            // Status 1 plays only when the parent DiscoveryFragment has the esports tab selected
            // and this list is on screen. Any other status stops the player.
            if (event.status == 1) {
                if (getParentFragment() instanceof DiscoveryFragment && ((DiscoveryFragment) getParentFragment()).isESportsTabSelected()
                        && isVisibleToUser && isVisible() && isRecyclerViewVisible()) {
                    LogUtil.d(TAG, "onHomeActivityTabChanged---");
                    Map<String, String> params = new HashMap<>();
                    params.put("status", "success");
                    DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter", params);
                    PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
                }
            } else {
                PlayerViewManager.getInstance().stopPlayer(true);
            }
        }
    }


    /**
     * The runnable rechecks mIsScrollIdle when it runs, because scrolling may have resumed during
     * the 100 ms delay.
     */
    private Runnable mPlayVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsScrollIdle) {
                PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
            }
        }
    };

    /**
     * Posted by requestMatchData as a timeout for the refresh indicator.
     */
    private Runnable mStopRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mEsportsRvView.setRefreshing(false);
        }
    };

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible on screen, such as
     * when it is detached or fully clipped. The rectangle itself is discarded.
     */
    public boolean isRecyclerViewVisible() {
        final Rect rect = new Rect();
        if (mEsportsRvView.getGlobalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public void onCloseFloatLiving(CloseFloatLivingEvent event) {
        // Only type 1 events are handled. Unlike onHomeActivityChanged, this handler also requires
        // isResumed before it plays.
        if (event.type == 1 &&
                getParentFragment() instanceof DiscoveryFragment &&
                ((DiscoveryFragment) getParentFragment()).isESportsTabSelected()) {
            LogUtil.d(TAG, "onFloatLivingState---");
            if (isVisibleToUser && isVisible() && isRecyclerViewVisible() && isResumed) {
                LogUtil.d(TAG, "onFloatLivingState------");
                Map<String, String> params = new HashMap<>();
                params.put("status", "success");
                DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter", params);
                PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
            }
        }
    }
}

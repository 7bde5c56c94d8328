/*
 * Shows a two-column grid of live rooms and a horizontal strip of tags, both fed by a
 * DiscoveryViewModel scoped to the hosting activity. initViews builds the adapters, starts the
 * first load and subscribes to the view model. refreshContent and onLoadMore ask the view model
 * for data, and the discoveryLiveData observer then replaces or extends the grid, sets each cell's
 * column span and updates the load-more footer. Tag clicks and the filter dialog opened by
 * feedTypeLiveData lead back to scrollToTopAndRefresh. Room clicks, idle scrolls and finished
 * refreshes send tracking events built from the same item fields.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.repository.room_list.bean.NewDiscoveryResponseBean;
import com.dallevex.nimo.repository.room_list.bean.RoomScreenshotsBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.DiscoveryAdapter;
import com.dallevex.nimo.room_list.ui.adapter.LiveTagAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The recycler view calls onRefresh and onLoadMore on this fragment, because initViews registers
 * it as both listeners.
 */
public class LiveFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "LiveFragment";

    @BindView(R.id.discovery_main_root_container)
    CoordinatorLayout mRootContainer;

    @BindView(R.id.discovery_main_rv)
    SnapPlayRecyclerView mDiscoveryRvView;

    @BindView(R.id.rv_live_tag)
    RecyclerView mTagRvView;

    @BindView(R.id.abl_live_main)
    AppBarLayout mAppBarLayout;

    /**
     * Holds FindRecommendedInfoList items: a refresh replaces the whole list, and a later page is
     * appended to it.
     */
    private DiscoveryAdapter discoveryAdapter;
    private LiveTagAdapter tagAdapter;
    /**
     * Number of grid columns, and also the span returned for rows that must fill the full width.
     */
    private static final int SPAN_COUNT = 2;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager tagLayoutManager;
    private DiscoveryViewModel viewModel;
    /**
     * Footer taken from the recycler view; onLoadMore uses its LOADING status to avoid starting a
     * second page load.
     */
    private CommonLoaderMoreView loadMoreView;
    /**
     * Set by onLanguageChanged and cleared by onVisible once that method has started a reload.
     */
    private boolean languageChanged = false;
    /**
     * Kept as a field so that removeCallbacks can cancel a pending run before it is posted again,
     * so two quick refreshes send only one show event.
     */
    private Runnable trackVisibleRunnable = new Runnable() {
        @Override
        public void run() {
            trackVisibleItems();
        }
    };
    /**
     * Fallback posted by refreshContent that hides the spinner after 3000 ms;
     * handleDiscoveryResult removes it when a result arrives first.
     */
    private Runnable stopRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mDiscoveryRvView.setRefreshing(false);
        }
    };

    /**
     * Span for positions outside the header, the items and the footer, which is one column of the
     * two.
     */
    private static final int TYPE_DEFAULT = 1;

    /**
     * Delay between setItems and reading visible positions, which gives the grid time to lay out
     * the new items.
     */
    private static final int REFRESH_DELAY_MS = 300;

    /**
     * The argument bundle is left empty; the fragment reads all of its state from the shared view
     * model.
     */
    public static LiveFragment newInstance(){
        Bundle bundle = new Bundle();
        LiveFragment fragment = new LiveFragment() ;
        fragment.setArguments(bundle);
        return fragment ;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_main_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected boolean isTrackEnabled() {
        return true;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void onFirstVisible() {

    }

    /**
     * Loads labels only when Lock.tryAcquire returns true and the tag list holds 22 or fewer
     * entries; the position argument does not affect the result.
     */
    protected void loadMoreIfNeeded(int position){
        if (Lock.tryAcquire()) {
            if (viewModel.tagList.size() <= 22) {
                viewModel.loadLabels();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }


    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * The view model must be fetched before the adapters are built, because the tag adapter is
     * created from viewModel.tagList.
     */
    @Override
    protected void initViews() {
        EventBusManager.register(this);
        viewModel = ViewModelProviders.of(getActivity()).get(DiscoveryViewModel.class);
        // Resets the counter that the idle-scroll listener below increments and sends as "times".
        viewModel.currentTab = 0;

        // Cast to CommonLoaderMoreView so that its status can be read and set in onLoadMore and in
        // the result handler.
        loadMoreView = (CommonLoaderMoreView) mDiscoveryRvView.getLoadMoreFooterView();
        discoveryAdapter = new DiscoveryAdapter(new ArrayList());
        gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mDiscoveryRvView.setItemAnimator(null);
        gridLayoutManager.setItemPrefetchEnabled(true);

        mDiscoveryRvView.setOnRefreshListener(this);
        mDiscoveryRvView.setOnLoadMoreListener(this);

        mDiscoveryRvView.setLayoutManager(gridLayoutManager);
        mDiscoveryRvView.setRecycleViewAdapter(discoveryAdapter);

        tagAdapter = new LiveTagAdapter(viewModel.tagList);
        tagLayoutManager = new LinearLayoutManager(getActivity());
        tagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mTagRvView.setLayoutManager(tagLayoutManager);
        mTagRvView.setAdapter(tagAdapter);

        observeViewModel();
        observeDayNightChange();

        discoveryAdapter.setOnItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openLivingRoom(view, position);
            }
        });

        mDiscoveryRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.d(TAG, "onScrollStateChanged---" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Counts every time scrolling comes to rest since initViews; the third stop is
                    // sent as times "3".
                    viewModel.currentTab ++;
                    HashMap<String, String> paramMap = new HashMap<>();
                    paramMap.put("times", "" + viewModel.currentTab);
                    DataTrackerManager.getInstance().trackEvent("usr/slip/alllive_down", paramMap);

                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Reports the clicked tag to the view model with source "1", then scrolls up and shows the
        // refresh indicator; passing feedType 0 leaves the stored feed type unchanged.
        tagAdapter.setOnItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LiveTagBean tag = tagAdapter.getItems().get(position);
                viewModel.onTagClicked(view, tag, "1");
                scrollToTopAndRefresh(0, false);
            }
        });

        // Only records the pull-down gesture; data loading is driven by onRefresh.
        mDiscoveryRvView.setOnReleaseRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.d(TAG, "setOnReleaseRefreshListener");
                HashMap<String, String> map = new HashMap<>();
                DataTrackerManager.getInstance().trackEvent("usr/click/slide_down", map);
            }
        });

        // The config value defaults to 0 when absent, so the first load runs unless the value is
        // exactly 1; in that case content loads later from onVisible, once a refresh is due or the
        // language has changed.
        int esportTabOrder = ABTestManager.getInstance().getIntConfig("home_esports_tab_order", 0);
        if(esportTabOrder != 1){
            onRefresh();
        }

    }

    /**
     * Starts the room screen, found by class name, with extras taken from the clicked item, then
     * sends a click event and a filter event; nothing happens if the position is past the end of
     * the list or the item is null.
     */
    private void openLivingRoom(View itemView, int position) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        List<FindRecommendedInfoList> items = discoveryAdapter.getItems();
        if (items != null && position < items.size()) {
            FindRecommendedInfoList item = items.get(position);
            if (item == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("from", "discover");
            bundle.putLong("roomId", item.getId()); //房间id
            bundle.putLong("anchorId", item.getAnchorId()); //主播id
            bundle.putInt("templateType", item.getTemplateType()); //房间页模板
            bundle.putInt("businessType", item.getBusinessType());
            bundle.putInt("loc", item.getLoc());

            // Feed type 1 is labelled "Audience size" and every other value "AI recommend"; the
            // same rule is used in both tracking maps.
            bundle.putString("discovery_from", viewModel.getFeedType() == 1
                    ? "Audience size" : "AI recommend");
            // Falls back to an empty trace id when no discovery result has arrived yet.
            if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                bundle.putString("discovery_traceid", viewModel.discoveryLiveData.getValue().getTraceid());
            } else {
                bundle.putString("discovery_traceid", "");
            }

            bundle.putInt("discovery_reason", item.getRecommendReasonId());
            // Positions sent on are 1-based, so the first cell is sent as 1.
            bundle.putInt("discovery_position", position + 1);
            if(!CommonUtil.isEmpty(String.valueOf(item.getRoomType()))){
                bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(item.getRoomType())));
            }

            // Only the first screenshot with key 2 supplies loading_pic_url; when none matches,
            // the extra is not added.
            List<RoomScreenshotsBean> roomScreenshots = item.getRoomScreenshots();
            if(roomScreenshots!=null){
                for (RoomScreenshotsBean roomScreenshotsBean : roomScreenshots) {
                    if(roomScreenshotsBean.getKey() == 2){
                        String url = roomScreenshotsBean.getUrl();
                        bundle.putString("loading_pic_url", url);
                        break;
                    }
                }
            }

            intent.putExtras(bundle);

            viewModel.requestPending = true;

            // Carries the same room fields as the extras, for LivingFloatingVideoUtil, which opens
            // the room with both the intent and this bean.
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomType(item.getRoomType());
            roomBean.setTemplateType(item.getTemplateType());
            roomBean.setBusinessType(item.getBusinessType());
            roomBean.setId(item.getId());
            roomBean.setAnchorId(item.getAnchorId());
            roomBean.setmStreamPkg(item.getmStreamPkg());

            LivingFloatingVideoUtil.gotoLivingRoomWithBean(getActivity(), intent, roomBean);

            HashMap<String, String> map = new HashMap<>();
            map.put("position", "" + (position + 1));
            map.put("streamerudbid", "" + item.getAnchorId());    //主播Udb id
            map.put("liveroomid", "" + item.getId());
            map.put("state", viewModel.getFeedType() == 1
                    ? "Audience size" : "AI recommend");
            map.put("cref", "Live页/" + (position + 1));
            map.put("crefid", "6");
            map.put("ref", "");
            map.put("refid", "");
            if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                map.put("traceid", viewModel.discoveryLiveData.getValue().getTraceid());
            } else {
                map.put("traceid", "");
            }
            map.put("reason", "" + item.getRecommendReasonId());
            map.put("loc", ""+item.getLoc());
            DataTrackerManager.getInstance().trackEvent("usr/click/alllive_recommend_live", map);

            // Filter params are built with index 1 for tag, 0 for language and 2 for label, the
            // same mapping used by the dialog's onApply.
            HashMap<String, String> filterMap = new HashMap<>();
            filterMap.put("tag", viewModel.buildFilterParam(1));
            filterMap.put("language", viewModel.buildFilterParam(0));
            filterMap.put("label", viewModel.buildFilterParam(2));
            DataTrackerManager.getInstance().trackEvent("usr/alllive_filter/click_live_withtag", filterMap);
        }
    }

    /**
     * The observer is bound to the view lifecycle, so it stops when the view is destroyed and is
     * added again on the next initViews; each change redraws the tag strip.
     */
    private void observeDayNightChange() {
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onDayNightChanged(aBoolean);
            }
        });
    }

    private void onDayNightChanged(Boolean aBoolean){
        if(tagAdapter!=null){
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a single multi-param show event with one map per visible item. If the grid reports
     * position 1 as the first visible one, it is moved back to 0: visible 1..5 becomes 0..5,
     * giving six maps. If nothing is laid out, the positions are -1 and nothing is sent. As soon
     * as an index falls past the adapter's item list, the method returns without sending anything.
     */
    public void trackVisibleItems() {
        int firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if (firstItemPosition == 1) {
            firstItemPosition = 0;
        }
        int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        List<Map<String, String>> mapList = new ArrayList<>();

        if (firstItemPosition >= 0 && lastItemPosition >= 0 && lastItemPosition >= firstItemPosition) {
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                if (discoveryAdapter != null
                        && discoveryAdapter.getItems() != null
                        && i < discoveryAdapter.getItems().size()) {
                    FindRecommendedInfoList item = discoveryAdapter.getItems().get(i);
                    if (item != null) {
                        HashMap<String, String> itemmap = new HashMap<>();
                        itemmap.put("position", "" + (i + 1));
                        itemmap.put("streamerudbid", "" + item.getAnchorId());    //主播Udb id
                        itemmap.put("liveroomid", "" + item.getId());
                        itemmap.put("state", viewModel.getFeedType() == 1
                                ? "Audience size" : "AI recommend");
                        itemmap.put("cref", "Live页/" + (i + 1));
                        itemmap.put("crefid", "6");
                        // Unlike the click event, which uses empty strings, this event fills
                        // missing ref, refid and trace id with "not_fill".
                        itemmap.put("ref", "not_fill");
                        itemmap.put("refid", "not_fill");
                        itemmap.put("loc", ""+item.getLoc());
                        if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                            itemmap.put("traceid", viewModel.discoveryLiveData.getValue().getTraceid());
                        } else {
                            itemmap.put("traceid", "not_fill");
                        }
                        itemmap.put("reason", "" + item.getRecommendReasonId());
                        mapList.add(itemmap);
                    }
                } else {
                    return;
                }
            }
            DataTrackerManager.getInstance().trackMultiParamEvent("sys/show/alllive_recommend_live", mapList, null);
        }
    }

    protected void showRefreshing() {
        mDiscoveryRvView.setRefreshing(true);
    }

    /**
     * Repeated calls are ignored while the footer shows LOADING; the result handler moves it to
     * TIPS or GONE when a non-empty page arrives.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadDiscovery(false);
        }
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    /**
     * Posts the 3000 ms spinner fallback before starting the load so that a stalled request still
     * clears the spinner. When offline, it disables pull-to-refresh and shows the loading view;
     * its retry click re-enables pull-to-refresh and turns the spinner back on. Labels are
     * reloaded while 22 or fewer are held.
     */
    public void refreshContent(){
        mDiscoveryRvView.postDelayed(stopRefreshRunnable, 3000);
        viewModel.loadDiscovery(true);

        LogUtil.log(TAG, "refresh");

        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            mDiscoveryRvView.setRefreshEnabled(false);
            mDiscoveryRvView.setRefreshing(false);
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Lock.tryAcquire()) {
                        toggleLoading(false, (View.OnClickListener) null);
                        mDiscoveryRvView.setRefreshEnabled(true);
                        mDiscoveryRvView.setRefreshing(true);
                    }
                }
            });
        }

        if (viewModel.tagList.size() <= 22) {
            viewModel.loadLabels();
        }
    }

    @Subscribe
    public void onLanguageChanged(ResourceLanguageChangeEvent event){
        // Only type 4000 marks the list for reload; the reload itself happens in the next
        // onVisible.
        if (event!=null && event.getCode() == 4000){
            languageChanged = true;
        }
    }

    /**
     * Any login state change makes the view model refresh its stored user id.
     */
    @Subscribe
    public void onLoginStateChanged(LoginStateEvent loginStateEvent){
        viewModel.updateUdbUserId();
    }


    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews, which runs once per view creation.
        EventBusManager.unregister(this);
    }

    @Override
    public void onScrollUpdate(int positionStart, int itemCount, boolean isRefresh) {

    }

    /**
     * All three observers are tied to the view lifecycle, so each view creation registers them
     * once again on the activity-scoped view model.
     */
    private void observeViewModel() {
        viewModel.discoveryLiveData.observe(getViewLifecycleOwner(), new Observer<NewDiscoveryResponseBean>() {
            @Override
            public void onChanged(@Nullable NewDiscoveryResponseBean o) {
                handleDiscoveryResult(o);
            }

            // Removes the fallback and stops the spinner before branching, so every outcome
            // (error, empty or data) ends the refresh indicator.
            public void handleDiscoveryResult(@Nullable NewDiscoveryResponseBean findVideoList) {
                mDiscoveryRvView.removeCallbacks(stopRefreshRunnable);
                mDiscoveryRvView.setRefreshing(false);
                // On error, load-more is turned off and the loading view offers a retry that turns
                // pull-to-refresh and the spinner back on.
                if (findVideoList.isError()) {
                    mDiscoveryRvView.setLoadMoreEnabled(false);
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleLoading(false, (View.OnClickListener) null);
                            mDiscoveryRvView.setRefreshEnabled(true);
                            mDiscoveryRvView.setRefreshing(true);
                        }
                    });

                } else if (findVideoList.isEmpty()) {
                    // Every position spans both columns, so the empty-state view takes the full
                    // width.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 2;
                        }
                    });
                    mDiscoveryRvView.setLoadMoreEnabled(false);
                    discoveryAdapter.setEmptyShown(true);
                    discoveryAdapter.setItems(findVideoList.getFindRecommendedInfoList());
                } else {
                    // On the last page, load-more is disabled and the footer shows TIPS; otherwise
                    // the footer is hidden and more pages can load.
                    mDiscoveryRvView.setLoadMoreEnabled(!findVideoList.isIsLastDate());
                    if (findVideoList.isIsLastDate()) {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                    } else {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                    }

                    if (findVideoList.isRefresh()) {
                        // Position 0 and position size+1 fill the row, and a null list makes every
                        // position fill it. With 4 items: positions 0 and 5 span 2, positions 1 to
                        // 4 take the span sizes of items 0 to 3, and any other position gets
                        // TYPE_DEFAULT.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (findVideoList.getFindRecommendedInfoList() == null) {
                                    return SPAN_COUNT;
                                }

                                if (position == findVideoList.getFindRecommendedInfoList().size() + 1 || position == 0) {
                                    return SPAN_COUNT;
                                } else if (position <= findVideoList.getFindRecommendedInfoList().size() && (position - 1) >= 0) {
                                    return findVideoList.getFindRecommendedInfoList().get(position - 1).getSpanSize();
                                } else {
                                    return TYPE_DEFAULT;
                                }
                            }
                        });

                        showContent();
                        mDiscoveryRvView.setRefreshEnabled(true);
                        // Replaces the list after the new span lookup is set, so the lookup and
                        // the items describe the same list.
                        discoveryAdapter.setItems(findVideoList.getFindRecommendedInfoList());

                        // A pending run from an earlier refresh is cancelled first, so only one
                        // show event follows the newest list.
                        mDiscoveryRvView.removeCallbacks(trackVisibleRunnable);
                        mDiscoveryRvView.postDelayed(trackVisibleRunnable, REFRESH_DELAY_MS);
                    } else {
                        // Pad with a placeholder item before a page that starts with view type 3
                        if ((discoveryAdapter.getItemCount() % SPAN_COUNT == 0)
                                && findVideoList.getFindRecommendedInfoList() != null
                                && findVideoList.getFindRecommendedInfoList().size() != 0
                                && findVideoList.getFindRecommendedInfoList().get(0).getViewType() == 3
                                && viewModel.reachedEnd
                                && discoveryAdapter.getItemCount() != 0) {
                            // All conditions must hold: the current count is even, the page is
                            // non-empty, its first item has view type 3, viewModel.reachedEnd is
                            // true and the adapter is not empty. With 10 items, such a page gets a
                            // placeholder first, so it starts at index 11 rather than 10.
                            discoveryAdapter.getItems().add(new FindRecommendedInfoList(true));
                        }
                        discoveryAdapter.addItems(findVideoList.getFindRecommendedInfoList());
                    }
                }
            }
        });

        // Feed type 0 scrolls up and refreshes, and 1 opens the filter dialog; null and any other
        // value do nothing.
        viewModel.feedTypeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer feedType) {
                handleFeedType(feedType);
            }

            public void handleFeedType(@Nullable Integer feedType) {
                if (feedType == null) return;
                switch (feedType) {
                    case 0:
                        scrollToTopAndRefresh(0, true);
                        break;
                    case 1:
                        // onApply passes the feed type chosen in the dialog; a value of 0 leaves
                        // the stored type as it was.
                        DiscoveryBottomDialog discoveryBottomDialog = new DiscoveryBottomDialog(getContext(), viewModel) {
                            @Override
                            public void onApply(int feedType) {
                                tagAdapter.notifyDataSetChanged();
                                scrollToTopAndRefresh(feedType, false);
                                HashMap<String, String> filterMap = new HashMap<>();
                                filterMap.put("language", viewModel.buildFilterParam(0));
                                filterMap.put("tag", viewModel.buildFilterParam(1));
                                filterMap.put("label", viewModel.buildFilterParam(2));
                                DataTrackerManager.getInstance().trackEvent("usr/alllive_filter/apply", filterMap);
                            }

                            @Override
                            public void onReset() {
                                tagAdapter.notifyDataSetChanged();
                            }
                        };
                        discoveryBottomDialog.show();
                        break;
                }
            }
        });

        // A true result redraws the tag strip; a false or null result calls loadLabels again right
        // away, and this happens on each such result.
        viewModel.tagLoadResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loaded) {
                handleTagLoadResult(loaded);
            }

            public void handleTagLoadResult(@Nullable Boolean loaded) {
                if (loaded != null && loaded && tagAdapter != null) {
                    tagAdapter.notifyDataSetChanged();
                } else {
                    viewModel.loadLabels();
                }
            }
        });

    }

    /**
     * A non-zero feedType is stored before scrolling. The method expands the app bar, jumps to the
     * first position, and turns the refresh indicator on 100 ms later.
     */
    public void scrollToTopAndRefresh(int feedType, boolean setFeedType) {
        if(feedType != 0){
            viewModel.setFeedType(feedType);
        }
        mAppBarLayout.setExpanded(true);
        mDiscoveryRvView.scrollToPosition(0);
        mDiscoveryRvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDiscoveryRvView.setRefreshing(true);
            }
        }, 100);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // This can run before initViews has created the view model.
        if (viewModel == null){
            return;
        }
        // A language change or a due refresh triggers a reload and a label load; otherwise the
        // items already visible are reported again each time the fragment becomes visible.
        if (languageChanged || viewModel.isRefreshDue()) {
            scrollToTopAndRefresh(0, true);
            viewModel.loadLabels();
            languageChanged = false;
        } else {
            trackVisibleItems();
        }
    }
}

/*
 * Shows e-sports live rooms in a two-column grid, with pull-to-refresh, paged load-more, and
 * click-through into a living room. initViews sets up the toolbar, creates the view model and
 * adapter, subscribes to roomPageData and then requests the first page. Pages from both refresh
 * and load-more arrive through that one observer, which uses the returned offset to choose between
 * replacing and appending rows, and decides whether more pages remain. The offset and isLastPage
 * fields are shared between that observer and onLoadMore. Shown rooms and clicked rooms are both
 * sent to DataTrackerManager.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.StarLiveAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.room_list.ui.viewmodel.ESportsViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.HashMap;
import java.util.Map;

public class ESportsLiveAllActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, ESportsCategoryItemClickListener {

    /**
     * Opens the screen with an empty extras bundle; this class reads nothing back from its intent.
     */
    public static void start(@NonNull Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ESportsLiveAllActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.llt_root)
    LinearLayout llt_root;

    @BindView(R.id.rlv_live_all)
    SnapPlayRecyclerView rlv_live_all;

    ESportsViewModel viewModel;
    StarLiveAdapter adapter;
    /**
     * Serves as both the requested page length and the threshold for paging: a response with fewer
     * than 20 rows ends load-more.
     */
    private static final int pageSize = 20;//每页显示的条数
    /**
     * Holds the offset that the server reported in its last page control; load-more asks for
     * offset + pageSize, so a stored 20 makes the next request use 40.
     */
    private int offset = 0;//当前数据偏移量
    private boolean isLastPage = false;// 第一页不需要设置为最后一页

    /**
     * Posted 3 seconds after each online refresh, so the spinner stops even if no page arrives;
     * the observer also stops it when a page lands.
     */
    private Runnable stopRefreshTask = new Runnable() {
        @Override
        public void run() {
            rlv_live_all.setRefreshing(false);
        }
    };

    /**
     * @return 返回对应布局id
     */
    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.sports_live_all_layout;
    }

    /**
     * Always requests from offset 0, so the observer replaces any existing rows rather than
     * appending.
     */
    protected void requestData() {
        viewModel.loadRoomPage(0, pageSize, 0);
        rlv_live_all.setRefreshing(true);
    }

    /**
     * 返回一个空实现的 Presenter
     */
    @Override
    public AbsBasePresenter createPresenter() {
        // Adds nothing beyond the base attachView; all data work goes through the view model.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return llt_root;
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void initListeners() {

    }


    /**
     * initRecyclerView must run before observeData, because observeData dereferences the adapter
     * and viewModel that initRecyclerView creates.
     */
    @Override
    protected void initViews() {
        initToolbar();
        initRecyclerView();
        observeData();
        requestData();
    }

    private void initToolbar() {
        // When the layout provides no toolbar, the title and back button are skipped silently.
        if (toolbar != null) {
            setToolbarTitle(getResources().getString(R.string.live_team_str0140));
            toolbar.findViewById(R.id.right_btn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        }
    }


    private void initRecyclerView() {
        viewModel = new ESportsViewModel();
        adapter = new StarLiveAdapter(this);
        adapter.setShowLiveStatus(true);
        // With no item animator, rows that the observer replaces or appends show up without change
        // animations.
        rlv_live_all.setItemAnimator(null);
        rlv_live_all.setOnRefreshListener(this);
        rlv_live_all.setOnLoadMoreListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setItemPrefetchEnabled(true);
        rlv_live_all.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this, 3), DensityUtil.dip2px(this, 5)));
        rlv_live_all.setLayoutManager(layoutManager);
        rlv_live_all.setRecycleViewAdapter(adapter);
    }

    private void observeData() {
        adapter.setItemClickListener(this);
        viewModel.roomPageData.observe(this, new Observer<LiveRoomPageView>() {
            @Override
            public void onChanged(@Nullable LiveRoomPageView liveRoomPageView) {
                onPageLoaded(liveRoomPageView);
            }
            private void onPageLoaded(@Nullable LiveRoomPageView liveRoomPageView) {
                rlv_live_all.setRefreshing(false);
                // A null page, null room list or null page control counts as a failure. The
                // loading view then offers a retry, which only reruns onRefresh when
                // Lock.tryAcquire() returns true.
                if (liveRoomPageView == null || liveRoomPageView.liveRoomViewList == null || liveRoomPageView.pageControlView == null) {
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Lock.tryAcquire()) {
                                toggleLoading(false, "");
                                rlv_live_all.setRefreshEnabled(true);
                                rlv_live_all.setRefreshing(true);
                                onRefresh();
                            }
                        }
                    });
                    return;
                }
                // A refresh response reporting offset 0 replaces the list; a load-more response
                // reporting, say, offset 20 appends to it.
                offset = liveRoomPageView.pageControlView.offset;
                if (offset > 0) {
                    adapter.appendRooms(liveRoomPageView.liveRoomViewList);
                } else {
                    adapter.replaceRooms(liveRoomPageView.liveRoomViewList);
                }
                // More pages remain only when the page is full and offset is below totalCount. For
                // example, 20 rows with offset 20 and totalCount 45 keeps load-more on, while 15
                // rows marks the last page. Load-more is re-enabled only here.
                if (liveRoomPageView.liveRoomViewList.size() >= pageSize && offset < liveRoomPageView.pageControlView.totalCount) {
                    isLastPage = false;
                    rlv_live_all.setLoadMoreEnabled(true);
                } else {
                    isLastPage = true;
                }

                for (int i = 0; i < liveRoomPageView.liveRoomViewList.size(); i++) {
                    //视图事件统计
                    int position = offset + i + 1;
                    LiveRoomView liveRoomView = liveRoomPageView.liveRoomViewList.get(i);
                    Map<String, String> map = new HashMap<>();
                    map.put("position", String.valueOf(position));
                    map.put("uid", "" + liveRoomView.anchorId);
                    DataTrackerManager.getInstance().trackEvent("sys/show/matchcenter/hotmatch_secpage", map);
                }

            }
        });
    }


    @Override
    public void onLoadMore() {
        // Without a network, or once the last page is reached, load-more is switched off; only a
        // later full page in the observer turns it back on.
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext()) && !isLastPage) {
            rlv_live_all.setLoadMoreEnabled(true);
            viewModel.loadRoomPage(0, pageSize, offset + pageSize);
        } else {
            rlv_live_all.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onScrollUpdate(int state, int num, boolean hasMore) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onRefresh() {
        // When offline, refresh is disabled and a retry view is shown. Tapping it re-enables
        // refresh and calls onRefresh again, which repeats this check.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            rlv_live_all.setRefreshEnabled(false);
            rlv_live_all.setRefreshing(false);
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Lock.tryAcquire()) {
                        toggleLoading(false, "");
                        rlv_live_all.setRefreshEnabled(true);
                        rlv_live_all.setRefreshing(true);
                        onRefresh();
                    }
                }
            });
        } else {
            rlv_live_all.setRefreshing(true);
            rlv_live_all.postDelayed(stopRefreshTask, 3000);//3 秒后停止刷新动画
            // Restarts from offset 0, so the observer replaces the list and recomputes isLastPage.
            viewModel.loadRoomPage(0, pageSize, 0);
        }
    }

    public void onIndexChanged(int index) {

    }

    @Override
    public void onLiveRoomItemClick(View view, int position, LiveRoomView bean) {
        Intent intent = new Intent();
        // The target activity is named by a string and resolved at runtime, so this module needs
        // no compile-time reference to it.
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        // A null bean makes the click do nothing: no navigation and no tracking.
        if (bean != null) {
            Bundle data = new Bundle();
            data.putString("from", "discover");
            data.putLong("roomId", bean.getId());
            data.putLong("anchorId", bean.getAnchorId());
            data.putInt("templateType", bean.getTemplateType());
            data.putInt("businessType", bean.getBusinessType());
            // The room type is turned into a string and parsed back as an int, then stored as a
            // long under "room_type_list".
            if (!CommonUtil.isEmpty(String.valueOf(bean.getRoomType()))) {
                data.putLong("room_type_list", Integer.parseInt(String.valueOf(bean.getRoomType())));
            }
            if (bean.getRoomScreenshots() != null) {
                for (RoomScreenshotsView vo : bean.getRoomScreenshots()) {
                    // The first screenshot whose key equals 2 supplies the loading picture URL;
                    // later matches are ignored.
                    if (vo.getScreenshotKey() == 2) {
                        data.putString("loading_pic_url", vo.getUrl());
                        break;
                    }
                }
            }
            intent.putExtras(data);
            // The RoomBean repeats the ids and types from the extras and is handed to the
            // floating-video helper together with the intent.
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomType(bean.getRoomType());
            roomBean.setTemplateType(bean.getTemplateType());
            roomBean.setBusinessType(bean.getBusinessType());
            roomBean.setId(bean.getId());
            roomBean.setAnchorId(bean.getAnchorId());
            LivingFloatingVideoUtil.gotoLivingRoomWithBean(this, intent, roomBean);
            Map<String, String> map = new HashMap<>();
            // Click positions are tracked 1-based, so the first card is reported as 1.
            map.put("position", String.valueOf(position + 1));
            map.put("uid", "" + bean.anchorId);
            DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter/hotmatch_secpage", map);
        }
    }

    @Override
    public void onAnchorItemClick(View view, int position, AnchorRecommendItem item) {

    }
}

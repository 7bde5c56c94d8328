/*
 * Shows a paged list of recommended videos for one source video, fed by a ViewModel shared with
 * the host activity. setVideoInfo stores the request key and resets the paging cursor. onLoadMore
 * asks the ViewModel for the next page. Each result arrives through LiveData in handleVideoList,
 * which clears the list on a first page, appends the items and keeps the returned cursor for the
 * next request. The footer status and the load-more flag stop a new request while one is pending
 * or after the server reports no more items.
 */
package com.dallevex.nimo.demand.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.adapter.DemandVideoInfoItemDecoration;
import com.dallevex.nimo.demand.activity.adapter.DemandVideoListAdapter;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.LiveVideoListView;

import java.util.Arrays;
import java.util.HashMap;

public class DemandRecommendFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.root_container)
    FrameLayout mRoot;

    private DemandVideoListAdapter videoListAdapter;
    private DemandVideoInfoViewModel viewModel;
    private CommonLoaderMoreView loadMoreView;

    private long sourceId;
    private long sourceType;
    private String videoId;
    /**
     * Opaque paging cursor from the last response. Null means the next response is handled as a
     * first page, so the list is cleared before items are added.
     */
    public byte[] pageContext = null;
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_recommend;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        videoListAdapter = new DemandVideoListAdapter(getActivity());
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DemandVideoInfoItemDecoration());
        mRecyclerView.setRecycleViewAdapter(videoListAdapter);
        // If header inflation fails, the list still works without a header. Inflating with a null
        // parent means the header's root layout params are not resolved against a parent.
        try {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_demand_info, null);
            mRecyclerView.setHeaderView(headerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setOnLoadMoreListener(this);
        // handleVideoList and onLoadMore both drive this footer's status, so it must be assigned
        // before the first LiveData emission.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();

        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so this observer sees the same
            // videoListLiveData as anything else in that activity. Without an activity no observer
            // is registered, and requestVideoList does nothing.
            viewModel = ViewModelProviders.of(getActivity()).get(DemandVideoInfoViewModel.class);
            viewModel.videoListLiveData.observe(this, liveVideoListView -> {
                handleVideoList(liveVideoListView);
            });
        }

    }

    @Override
    protected void onEventCenter(EventCenter event) {
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    /**
     * Resets paging so that the next response replaces the list. It sends no request itself; the
     * next load comes from onLoadMore. Re-enabling load-more undoes an earlier end-of-list state.
     * The view and adapter are null-checked, so this may run before initViews.
     */
    public void setVideoInfo(long sourceId, long sourceType, String videoId) {
        if (mRecyclerView != null) {
            mRecyclerView.setLoadMoreEnabled(true);
        }
        pageContext = null;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.videoId = videoId;
        if (videoListAdapter != null) {
            videoListAdapter.setCurrentVideoId(videoId);
        }
    }

    private void requestVideoList() {
        if (viewModel != null) {
            viewModel.loadVideoList(pageContext, sourceId, sourceType, videoId, -1L);
        }
    }

    /**
     * A null payload shows the loading view and leaves the list alone. Example: a first response
     * with iHasMore 1 and three items clears the list, sends the tracking event, adds the three
     * items and stores the cursor. A later page with iHasMore 0 appends its items, disables
     * load-more and sets the footer to TIPS.
     */
    private void handleVideoList(LiveVideoListView liveVideoListView) {
        // Hiding the footer first ends a pending LOADING state; the checks below may then set
        // TIPS.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        if (liveVideoListView != null) {
            LogUtil.e("DemandRecommendFragment", "iHasMore:" + liveVideoListView.iHasMore + ", pageContext:" + Arrays.toString(liveVideoListView.pageContext));
            // The cursor is still null, so this response is the first page for the current video.
            if (pageContext == null) {
                hideLoading2();
                videoListAdapter.clearVideos();
                // 统计视频推荐展示，加载成功并且有推荐视频数据才报
                if (liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty()) {
                    HashMap<String, String> videoRecommendMap = new HashMap<>();
                    videoRecommendMap.put("vid", videoId);
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/videorecommend", videoRecommendMap);
                }
            }
            if (liveVideoListView.liveVideoViewList != null) {
                videoListAdapter.addVideos(liveVideoListView.liveVideoViewList);
            }
            if (liveVideoListView.iHasMore == 0) {
                mRecyclerView.setLoadMoreEnabled(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            // An empty list overrides the TIPS footer: load-more is disabled and the footer is
            // hidden.
            if (videoListAdapter.getItemCount() == 0) {
                mRecyclerView.setLoadMoreEnabled(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
            // The cursor is stored last so that the first-page check above still sees the previous
            // value.
            pageContext = liveVideoListView.pageContext;
        } else {
            showLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // Skips while a request is pending. The status leaves LOADING only when handleVideoList
        // runs.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            requestVideoList();
        }
    }

    @Override
    public void onPositionChanged(int centerItemPosition) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onScrollUpdate(int offsetX, int offsetY, boolean tureOrFalse) {

    }
}

/*
 * Shows the user's follow list, paged from ImSettingViewModel. initView obtains the ViewModel,
 * sets up the toolbar, the adapter and the refresh and load-more listeners, then observes
 * followListLiveData. onRefresh and onLoadMore ask the ViewModel for the page held in the page
 * field. The observer applies each response and moves page on, so requests and responses share
 * that one counter.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.ImFollowListAdapter;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.utils.LogUtil;

public class ImFollowsActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "ImFollowsActivity";

    @BindView(R.id.rcv_follows)
    SnapPlayRecyclerView rcv_follows;//关注列表

    @BindView(R.id.flt_follows)
    FrameLayout flt_follows;//关注列表容器

    @BindView(R.id.llt_no_follows)
    LinearLayout llt_no_follows;//无关注-展示无关注页

    private ImFollowListAdapter adapter;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Next page to request: it starts at 1 and grows after each loaded page while more pages
     * exist. It becomes -1 once the last page or a null response arrives, which stops onLoadMore.
     */
    private int page = 1;

    ImSettingViewModel viewModel;

    private void initRecyclerView() {

        if (this.mToolbar != null) {
            TextView toolbar_title = (TextView) this.mToolbar.findViewById(R.id.toolbar_title);
            ImageView rlLeftIcon = (ImageView) this.mToolbar.findViewById(R.id.rl_left_icon);
            toolbar_title.setText(R.string.common_message_chooseafriend);
            rlLeftIcon.setOnClickListener(this);
        }

        rcv_follows.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImFollowListAdapter(this);
        rcv_follows.setRecycleViewAdapter(adapter);
        // The footer is cast to CommonLoaderMoreView so that its status can mark a load in
        // progress and be hidden after each response.
        loadMoreView = (CommonLoaderMoreView) rcv_follows.getLoadMoreFooterView();
        rcv_follows.setOnLoadMoreListener(this);
        rcv_follows.setOnRefreshListener(this);
        // Shows the refresh indicator while the first data is pending; the observer turns it off
        // on each response.
        setRefreshing(true);
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_follows;
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        initRecyclerView();
        observeFollowList();
    }

    protected void initViewModel() {

    }

    /**
     * Observed with the activity as lifecycle owner, so updates arrive only while it is active and
     * stop when it is destroyed.
     */
    private void observeFollowList() {
        viewModel.followListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleFollowList((FollowListWithFriendRsp) o);
            }

            public void handleFollowList(@Nullable FollowListWithFriendRsp followListWithFriendRsp) {
                LogUtil.d(TAG, "followListWithFriendRsp============");
                setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                setRefreshing(false);
                if (followListWithFriendRsp != null && followListWithFriendRsp.data != null) {
                    // A total below 1 shows the empty-state layout and returns early, leaving page
                    // and load-more as they were.
                    if (followListWithFriendRsp.data.totalCount < 1) {
                        llt_no_follows.setVisibility(View.VISIBLE);
                        flt_follows.setVisibility(View.GONE);
                        return;
                    } else {
                        llt_no_follows.setVisibility(View.GONE);
                        flt_follows.setVisibility(View.VISIBLE);
                    }
                    // page still holds the requested number here: page 1 replaces the adapter
                    // data, and later pages append to it.
                    if (page == 1) {
                        adapter.setFollows(followListWithFriendRsp.data.content, followListWithFriendRsp.data.totalCount);
                    } else {
                        adapter.addFollows(followListWithFriendRsp.data.content, followListWithFriendRsp.data.totalCount);
                    }
                    // Example with a page count of 3: after page 1 loads, page becomes 2, and
                    // after page 2 it becomes 3. After page 3 the check 3 < 3 fails, so page is
                    // set to -1 and load-more is switched off.
                    if (followListWithFriendRsp.data.pageControlView != null
                            && page < followListWithFriendRsp.data.pageControlView.getPageCount()) {
                        page++;
                    } else {
                        page = -1;
                        rcv_follows.setLoadMoreEnabled(false);
                    }

                } else {
                    // A null response or null data also ends paging.
                    rcv_follows.setLoadMoreEnabled(false);
                    page = -1;
                }
            }
        });
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter logic is used; the list data comes only from the ViewModel.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object target) {
                super.attachView(target);
            }
        };
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int netWorkType) {

    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected void onRetry() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_follows;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_left_icon) {//返回icon
            finish();
        }
    }

    public void setRefreshing(Boolean refresh) {
        rcv_follows.setRefreshing(refresh);
    }

    /**
     * 上拉加载status
     */
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested after the last page, or while the footer still shows a load in
        // progress, so repeated scrolling does not send the same page twice.
        if (page == -1) return;
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowList(page);
        }
    }


    @Override
    public void onRefresh() {
        // Restarts from page 1 and re-enables load-more, which a finished list had turned off.
        page = 1;
        rcv_follows.setLoadMoreEnabled(true);
        viewModel.loadFollowList(page);
    }

    @Override
    public void onScrollUpdate(int index, int pageSize, boolean find) {

    }

    @Override
    public void onPositionChanged(int position) {

    }
}

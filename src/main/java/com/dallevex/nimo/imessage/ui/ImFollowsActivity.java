/*
 * Shows a pull-to-refresh, load-more list of the accounts the user follows, under a
 * choose-a-friend title. ImSettingViewModel.loadFollowList(page) is called from onRefresh and
 * onLoadMore, and each response comes back through the followList LiveData observer, which fills
 * the adapter and picks the next page. The page field is the shared cursor: 1 means the next
 * result replaces the list, a larger number means it is appended, and -1 means paging has stopped.
 * A response whose total count is below one swaps the list container for the empty-state layout.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.ImFollowListAdapter;
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 关注用户列表页
 */
public class ImFollowsActivity extends BaseActivityKt implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "ImFollowsActivity";
    @BindView(R.id.rcv_follows) SnapPlayRecyclerView rcv_follows;
    @BindView(R.id.flt_follows) FrameLayout flt_follows;
    @BindView(R.id.llt_no_follows) LinearLayout llt_no_follows;
    ImSettingViewModel viewModel;
    private ImFollowListAdapter adapter;
    private CommonLoaderMoreView loadMoreView;


    /**
     * Next page to request; -1 blocks onLoadMore until onRefresh resets it to 1.
     */
    private int page = 1;


    private void initFollowViews() {
        if (toolbar != null) {
            TextView tv_title = toolbar.findViewById(com.dallevex.nimo.R.id.title_text_view);
            tv_title.setText(com.dallevex.nimo.R.string.common_message_chooseafriend);
            ImageView iv_back = toolbar.findViewById(com.dallevex.nimo.R.id.back_btn);
            iv_back.setOnClickListener(this);
        }

        rcv_follows.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImFollowListAdapter(this);
        rcv_follows.setRecycleViewAdapter(adapter);
        loadMoreView = (CommonLoaderMoreView) rcv_follows.getLoadMoreFooterView();
        rcv_follows.setOnLoadMoreListener(this);
        rcv_follows.setOnRefreshListener(this);
        // Shows the refresh indicator at start-up. This method sends no request itself, since
        // loadFollowList is called only from onRefresh and onLoadMore.
        setRefreshing(true);
    }


    @Override
    protected View getLoadingTargetView() {
        return flt_follows;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_follows;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initView() {
        // The view model must exist before observeFollows registers on its followList.
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        initFollowViews();
        observeFollows();
    }

    private void observeFollows() {
        viewModel.followList.observe(this, new Observer<FollowListWithFriendRsp>() {
            @Override
            public void onChanged(FollowListWithFriendRsp followListWithFriendRsp) {
                LogUtil.debug(TAG, "followListWithFriendRsp============");
                // Every response, even a null one, clears the footer and the refresh indicator,
                // which lets onLoadMore send again.
                setFooterStatus(CommonLoaderMoreView.Status.GONE);
                setRefreshing(false);
                // A null response or body stops paging and leaves the current rows and the
                // empty-state view as they were.
                if (followListWithFriendRsp == null || followListWithFriendRsp.data == null) {
                    rcv_follows.setLoadMoreEnabled(false);
                    page = -1;
                } else {
                    if (followListWithFriendRsp.data.totalCount < 1) {
                        llt_no_follows.setVisibility(View.VISIBLE);
                        flt_follows.setVisibility(View.GONE);
                    } else {
                        llt_no_follows.setVisibility(View.GONE);
                        flt_follows.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows, so a refresh drops earlier pages; later pages
                        // are appended.
                        if (page == 1) {
                            adapter.refresh(followListWithFriendRsp.data.content, followListWithFriendRsp.data.totalCount);
                        } else {
                            adapter.appendData(followListWithFriendRsp.data.content, followListWithFriendRsp.data.totalCount);
                        }
                        // Advances only while the cursor is below the server page count. With a
                        // count of 3, pages 1 and 2 move it to 2 and 3, and page 3 sets it to -1
                        // and disables load-more. A missing pageControlView also stops paging.
                        if (followListWithFriendRsp.data.pageControlView != null && page < followListWithFriendRsp.data.pageControlView.getPageCount()) {
                            page++;
                        } else {
                            page = -1;
                            rcv_follows.setLoadMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.dallevex.nimo.R.id.back_btn) {
            this.finish();
        }
    }


    /**
     * The scroll and position callbacks of the listener interfaces are not used by this page.
     */
    @Override
    public void onScrollUpdate(int firstVisibleItem, int visibleItemCount, boolean isMoveToBottom) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    public void setFooterStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        if (page == -1)
            return;
        // A footer already in LOADING means a request is pending, so repeated scroll-to-bottom
        // events send nothing more until the observer resets it.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            setFooterStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowList(page);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the cursor and re-enables load-more, which an exhausted or failed load had turned
        // off.
        page = 1;
        rcv_follows.setLoadMoreEnabled(true);
        viewModel.loadFollowList(page);
    }

    public void setRefreshing(Boolean isRefreshing) {
        rcv_follows.setRefreshing(isRefreshing);
    }
}

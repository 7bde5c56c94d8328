/*
 * Shows the signed-in user's fans page by page, with a total count above the list,
 * pull-to-refresh, load-more and a user card on tap. loadData asks the presenter for page
 * pageIndex; showFans clears the adapter when that page is 1, appends the adapter-filtered entries
 * and advances pageIndex. onLoadMore marks the footer LOADING before loading, and that status
 * serves as the guard for both further loads and refreshes. Follow-state changes arrive over
 * EventBus and are passed to the adapter.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MyFansAdapter;
import com.dallevex.nimo.mine.ui.presenter.FansPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IFansView;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansActivity extends BaseActivity<IFansView, FansPresenterImpl> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, MyFansAdapter.OnItemClickListener, IFansView {
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R.id.ll_root_content)
    LinearLayout mRootView;

    @BindView(R.id.rcv_all_fans)
    SnapPlayRecyclerView rcvFans;

    private CommonLoaderMoreView loadMoreView;

    private MyFansAdapter fansAdapter;

    /**
     * Count text with one placeholder, filled with "0" at start and with the server total after
     * each page.
     */
    private String fansCountFormat;

    /**
     * Next page to request, starting at 1; only showFans advances it, so an empty or failed reply
     * leaves it unchanged and the next load asks for the same page.
     */
    private int pageIndex = 1;

    private int pageSize = 20;

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(2131756010);
        fansAdapter = new MyFansAdapter(this);
        fansAdapter.setOnItemClickListener(this);
        rcvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvFans.setRecycleViewAdapter(fansAdapter);

        fansCountFormat = ResourceUtils.getString(2131756138);
        tvFansCount.setText(String.format(fansCountFormat, "0"));

        // The footer's status is the shared in-progress flag checked by onLoadMore and onRefresh;
        // the presenter updates it through showFansLoadMoreStatus.
        loadMoreView = (CommonLoaderMoreView) rcvFans.getLoadMoreFooterView();
        rcvFans.setOnLoadMoreListener(this);
        rcvFans.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        // Nothing is requested while the user is signed out.
        if (UserMgr.getInstance().isLogin()) {
            long udbUserId = UserMgr.getInstance().getUserInfo().udbUserId;
            mPresenter.loadFans(udbUserId, pageIndex, pageSize);
        }
    }

    @Override
    public FansPresenterImpl createPresenter() {
        return newPresenter();
    }

    public FansPresenterImpl newPresenter() {
        return new FansPresenterImpl();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void showFans(List<FanListResponse.Content> list, int total) {
        if (fansAdapter != null) {
            // Page 1 means a first load or a refresh, so old rows are dropped before appending.
            // Example: after two pages pageIndex is 3; a refresh resets it to 1, the reply
            // replaces the rows and pageIndex becomes 2.
            if (pageIndex == 1) {
                fansAdapter.clearFans();
            }
            showContent();
            tvFansCount.setVisibility(View.VISIBLE);
            tvFansCount.setText(String.format(fansCountFormat, String.valueOf(total)));
            List msgFansList = fansAdapter.filterNewFans(list);
            fansAdapter.addFans(msgFansList);
            pageIndex = pageIndex + 1;
        }
    }

    @Override
    public void showFansEmpty() {

        // Only the count is hidden and a toast shown; rows already in the adapter stay.
        tvFansCount.setVisibility(View.GONE);
        ToastUtil.showShort(ResourceUtils.getString(2131756228));
    }

    @Override
    public void showFansError() {
        tvFansCount.setVisibility(View.GONE);
        showErrorMessage(ResourceUtils.getString(2131757023));
    }

    @Override
    public void setRefreshing(Boolean refreshing) {
        rcvFans.setRefreshing(refreshing);
    }

    @Override
    public void showFansLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    public void onLoadMore() {
        // Skips while a load is marked LOADING, so repeated scroll callbacks send one request.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // A page is still loading; its response would be taken for page 1.
        if (loadMoreView.getStatus() == CommonLoaderMoreView.Status.LOADING) {
            // Turns the pull indicator off since this refresh sends no request.
            setRefreshing(false);
            return;
        }
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onNetStateChanged(int i) {

    }

    @Override
    public void onScrollUpdate(int i, int j, boolean b) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onFollowStateChanged(Boolean state) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position, FanListResponse.Content content) {
        // The fan's fanID is passed on as the udb id for the user card.
        showUserCard(content.fanID);
    }

    private void showUserCard(long udbId) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        Bundle argument = new Bundle();
        argument.putLong("currentUdbId", udbId);
        argument.putString("from", "from_my_fan");
        Fragment fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.usercard.ui.UserCardDialog", argument);
        // A created fragment that is not a NimoBaseDialogFragment shows nothing; otherwise
        // canShowDialog decides.
        if (fragment instanceof NimoBaseDialogFragment) {
            NimoBaseDialogFragment dialog = (NimoBaseDialogFragment) fragment;
            if (dialog.canShowDialog(MyFansActivity.this)) {
                dialog.show(getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
            }
        }
    }

    /**
     * Delivered on the main thread since it updates the adapter; null events, or events before the
     * adapter exists, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (event != null && fansAdapter != null) {
            fansAdapter.updateRelationship(event.roomId, event.source);
        }
    }
}

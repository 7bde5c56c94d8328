/*
 * Shows a paged list of RoyalDiamondDetail items with pull-to-refresh and load-more. onRefresh
 * resets pageIndex to 0 and onLoadMore advances it. Both send the request through requestData to
 * the presenter, and results arrive in showUpcomingCharges or showUpcomingError. pageIndex is the
 * shared state: page 0 replaces the adapter data and later pages append. Load-more stays off from
 * setup until a non-empty page arrives, and again while a page is pending.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.ChargeUpcomingAdapter;
import com.dallevex.nimo.payments.ui.presenter.ChargeUpcomingPresenter;
import com.dallevex.nimo.payments.ui.view.ChargeUpcomingView;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetail;

import java.util.List;

public class ChargeUpcomingActivity extends BaseActivity<ChargeUpcomingView, ChargeUpcomingPresenter>
        implements OnLoadMoreListener, OnRefreshListener, ChargeUpcomingView {


    @BindView(R.id.content)
    FrameLayout mContentView;
    @BindView(R.id.details_list)
    SnapPlayRecyclerView mDetailsList;

    private int pageIndex;
    private ChargeUpcomingAdapter adapter;
    private CommonLoaderMoreView loadMoreView;


    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeUpcomingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The title view lives in the toolbar layout, so it is found through toolbar rather than
        // bound.
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title_text_view);
        titleTextView.setText(R.string.upcoming_title);
        adapter = new ChargeUpcomingAdapter();

        mDetailsList.setLayoutManager(new LinearLayoutManager(this));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setLoadMoreEnabled(false);
    }


    @Override
    protected void loadData() {
        // Only sets the list's refreshing state; no request is sent from here directly.
        mDetailsList.setRefreshing(true);
    }

    protected void initListeners() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 0;


        // Hides the footer so a leftover TIPS or LOADING state does not show during a refresh.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        requestData();
    }

    @Override
    public void onPositionChanged(int status) {

    }

    @Override
    public void onLoadMore() {
        // Incremented before requestData so the request asks for the next page, e.g. 0 becomes 1.
        pageIndex++;
        requestData();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        // Disabled while the page is pending so scrolling cannot fire a second onLoadMore;
        // showUpcomingCharges enables it again only for a non-empty page.
        mDetailsList.setLoadMoreEnabled(false);
    }

    @Override
    public void onScrollUpdate(int index, int total, boolean visible) {

    }

    public void requestData() {
        if (mPresenter != null) {
            // Sends the current pageIndex with the fixed values 20 and 6; nothing is sent before
            // the presenter exists.
            mPresenter.loadUpcoming(pageIndex, 20, 6);
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_upcoming;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    public void showUpcomingCharges(int totalHistory, List<RoyalDiamondDetail> list) {
        mDetailsList.setRefreshing(false);

        if (list != null && list.size() > 0) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);
            if (adapter != null) {
                if (pageIndex == 0) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
            }
        } else {
            // An empty first page means no data at all, so the no-data view covers the content; an
            // empty later page marks the end and shows the footer's TIPS state.
            if (pageIndex < 1) {
                toggleLoading(true, getString(R.string.noData), (View.OnClickListener) null);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void showUpcomingError(String error) {

        mDetailsList.setRefreshing(false);
        showNetworkError();
    }

    public void showNetworkError() {
        // The retry click hides the error view and calls loadData, which starts again from the
        // refreshing state.
        toggleLoading(true, v -> {
            toggleLoading(false, (View.OnClickListener) null);
            loadData();
        });
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void setupBackButton(int id) {
        // Always passes back_btn, whatever id was given.
        super.setupBackButton(R.id.back_btn);
    }

    @Override
    public ChargeUpcomingPresenter createPresenter() {
        return new ChargeUpcomingPresenter();
    }

}

/*
 * Shows a paged list of account detail records for an account type that each subclass supplies,
 * with pull-to-refresh and load-more on a SnapPlayRecyclerView. A refresh sets page to 0, and
 * loadData then asks the presenter for a notice and the first 20 details. Each load-more raises
 * page and sends the deal time of the last shown item as a cursor. The presenter answers through
 * showNotice, showDetails and showError, which set the list's refreshing and load-more state and
 * pass rows to the adapter. page and lastDealTime are shared across these calls, so the cursor
 * only matches the page that was last delivered.
 */
package com.dallevex.nimo.payments.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.AccountDetailsPresenter;
import com.dallevex.nimo.payments.ui.view.AccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public abstract class AbsAccountDetailsFragment extends BaseFragment<AccountDetailsView, AccountDetailsPresenter>
    implements OnLoadMoreListener, OnRefreshListener, AccountDetailsView {

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R.id.content)
    View mContentView;

    /**
     * Zero-based page index. 0 means a refresh, which also requests the notice and clears the
     * cursor.
     */
    protected int page;
    /**
     * Passed unchanged to loadDetails. It starts at 1 and setPageType can change it before
     * loading.
     */
    protected int pageType = 1;
    protected CommonLoaderMoreView loadMoreView;
    protected AccountDetailsAdapter adapter;

    /**
     * Built on the first non-null notice and never cleared here, so later notices are ignored and
     * the dialog appears at most once per fragment instance.
     */
    private BaseCommonDialog noticeDialog;

    // deal time of the last loaded item, sent as the paging cursor
    private String lastDealTime = "";

    /**
     * Each call builds a fresh presenter through createPresenter rather than returning the
     * attached one.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    protected View getLoadingTargetView(){
        return mContentView;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    /**
     * The footer is cast to CommonLoaderMoreView, so the list must carry that footer type or the
     * cast throws.
     */
    protected void initRecyclerView() {
        adapter = new AccountDetailsAdapter();

        mDetailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreView = (CommonLoaderMoreView)mDetailsList.getLoadMoreFooterView();
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
    }

    protected void onFirstVisible() {
        showRefreshing();
    }

    /**
     * The null check covers calls made before binding or after unbind, which sets mDetailsList
     * back to null.
     */
    public void showRefreshing(){
        if(mDetailsList != null) {
            mDetailsList.setRefreshing(true);
        }
    }

    /**
     * Re-enables load-more, which an earlier empty page may have turned off. With page 0, loadData
     * also reloads the notice and drops the cursor.
     */
    public void onRefresh() {
        page = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        loadData();
    }

    /**
     * Moves to the next page before loading, for example from 0 to 1. Load-more stays off until
     * showDetails or showError turns it back on, which keeps a second request for the same page
     * from starting.
     */
    public void onLoadMore() {
        ++page;
        loadData();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mDetailsList.setLoadMoreEnabled(false);
    }

    /**
     * Does nothing when no presenter is attached. Every call asks for 20 items of the current
     * page, using pageType and the current cursor.
     */
    public void loadData() {
        if(presenter != null) {
            if(page == 0) {
                presenter.loadNotice(getAccountType(), LanguageUtil.getAppLanguage());
                // Clearing the cursor makes the first page start from the top instead of after a
                // stale deal time.
                lastDealTime = "";
            }

            presenter.loadDetails(getAccountType(), page, 20, pageType, lastDealTime);
        }
    }

    public AccountDetailsPresenter createPresenter() {
        return new AccountDetailsPresenter();
    }

    /**
     * Clicking the retry overlay hides it and shows the refresh indicator again.
     */
    public void showRetry() {
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLoading(false, (View.OnClickListener) null);
                showRefreshing();
            }
        });
    }

    @Override
    public void showEmptyState() {

    }

    /**
     * A notice with an icon gets an image dialog and any other notice gets a text dialog. A null
     * message becomes an empty string. Back can close the dialog, but a touch outside cannot.
     */
    @Override
    public void showNotice(final AccountNoticeBean notice) {
        if(noticeDialog == null && notice != null){
            if(notice.isHasIcon()){
                noticeDialog = new CommonImageDialog(getActivity()).setImageUrl(notice.getIcon());
            }else {
                noticeDialog = new CommonTextDialog(getActivity());
            }
            noticeDialog
                .setTitle(ResourceUtils.getString(R.string.tx_personal_notes))
                .setPositiveText(ResourceUtils.getString(R.string.how_to_exchange))
                .setMessage(notice.getLangValue() == null ? "" : notice.getLangValue())
                .setPositiveVisible(!TextUtils.isEmpty(notice.getJumpPage()))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        new PageDispatcher.Builder()
                            .setContext(getActivity())
                            .putString("url", notice.getJumpPage())
                            .putString("title", notice.getTitle())
                            .build()
                            .launchActivity(WebBrowserActivity.class);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .show();
        }

    }

    /**
     * A result that is null or empty turns load-more off until the next refresh.
     */
    @Override
    public void showDetails(int requestPage, List<? extends DetailsBean> list) {
        mDetailsList.setRefreshing(false);

        if (list != null && list.size() > 0) {
            int detailListlSize = list.size();
            // The last item's deal time becomes the cursor. For example, items with deal times t1,
            // t2 and t3 make t3 the cursor for the next request.
            lastDealTime = list.get(detailListlSize - 1).getSourceDealTime();

            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mDetailsList.setLoadMoreEnabled(true);

            if (adapter != null) {
                // page > 0 tells the adapter whether this is the first page or a later one.
                adapter.setDetails(list, page > 0);
            }

        } else {
            // An empty first page shows the empty view. An empty later page means the end of the
            // list, so the footer switches to its tips state.
            if(page < 1){
                showEmptyView(ResourceUtils.getString(R.string.tips_no_data_temp));
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }else{
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }
    }

    /**
     * Stops the refresh indicator and reopens load-more so the user can try again. For example, a
     * failure while loading page 2 leaves page at 1.
     */
    @Override
    public void showError(int code, String msg) {
        mDetailsList.setRefreshing(false);
        mDetailsList.setLoadMoreEnabled(true);
        // A failed load-more returns to the last loaded page, so the next load-more asks again.
        if (page > 0) page--;
        showRetry();
    }

    protected int getLayoutId() {
        return R.layout.fragment_account_details_layout;
    }

    protected boolean isLazyLoadEnabled(){
        return false;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected void onPageSelected(int position){

    }

    public void onScrollUpdate(int position, int count, boolean isRemove){

    }

    /**
     * Sets which page the next loadData requests. Setting it to 0 reloads the notice and drops the
     * cursor.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * The account type sent with both the notice request and the details request.
     */
    protected abstract String getAccountType();

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    public void onPositionChanged(int position) {
    }

    @Override
    public void showBonuses(List<BonusBean> bonuses) {
    }
}

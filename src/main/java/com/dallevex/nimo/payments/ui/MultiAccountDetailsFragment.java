/*
 * Shows a paged list of account transactions for one of three sources (commission, gemstone or
 * operative), chosen by the "from" argument. The list's refresh and load-more callbacks set pageNo
 * and call requestData, which picks a presenter call for the source. The presenter answers through
 * showDetails, showError, showNotice and showBonuses. For the charge sources, the deal time of the
 * last item shown is sent back as a paging cursor. For the gemstone source, a balance listener
 * registered in initViews updates the total card, each showDetails asks BalanceManager for a fresh
 * balance, and onDestroy removes the listener.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.MultiAccountDetailsPresenter;
import com.dallevex.nimo.payments.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemstoneTotalCardView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class MultiAccountDetailsFragment extends BaseFragment<MultiAccountDetailsView, MultiAccountDetailsPresenter> implements OnLoadMoreListener, OnRefreshListener, MultiAccountDetailsView {
    public static final String TAG = "MultiAccountDetailsFragment";
    /**
     * Argument keys read by parseArguments and written by newInstance.
     */
    public static final String ARG_FROM = "from";
    public static final String ARG_INIT = "init";

    /**
     * Values of the "from" argument; they select the business id, the presenter call, the
     * empty-state text and whether the gemstone balance listener is registered.
     */
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_GEMSTONE = 1;
    public static final int SOURCE_OPERATIVE = 2;

    @BindView(R.id.content)
    protected View mContentView;
    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    protected CommonLoaderMoreView loadMoreView;
    protected AccountDetailsAdapter adapter;
    /**
     * Zero-based page index; 0 means a refresh that replaces the list, and higher values append to
     * it.
     */
    protected int pageNo;

    /**
     * Month value passed to every detail request; showAccountSection replaces it.
     */
    protected int month = 1;
    private int sourceType;
    @BindView(R.id.account_gems_total_layout)
    protected GemstoneTotalCardView gemsTotalLayout;
    @BindView(R.id.account_gems_total_tips)
    protected TextView totalTipsText;
    @BindView(R.id.account_gems_detail_tips)
    protected TextView detailTipsText;
    /**
     * Source deal time of the last item received, used as the cursor for the next charge-details
     * page; requestData clears it to empty whenever pageNo is 0.
     */
    private String lastDealTime = "";
    private BalanceUpdateListener balanceListener;
    /**
     * One-shot flag from ARG_INIT; requestData clears it after the first notice request, so later
     * refreshes do not request the notice again.
     */
    private boolean needsInit = false;
    /**
     * Notice dialog; once it is set, showNotice ignores further notices for the lifetime of this
     * fragment.
     */
    private BaseCommonDialog dialog;
    /**
     * Builds a new presenter on every call through createPresenter.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    public MultiAccountDetailsPresenter createPresenter() {
        return new MultiAccountDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_account_detail_fragment;
    }

    protected void onPageChanged(int index) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onScrollUpdate(int oldSize, int items, boolean isRefreshing) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onVisible() {

    }

    /**
     * Packs the source type and the init flag into the arguments, where parseArguments reads them
     * back in initViews.
     */
    public static MultiAccountDetailsFragment newInstance(int from, boolean needsInit) {
        MultiAccountDetailsFragment fragment = new MultiAccountDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        args.putBoolean(ARG_INIT, needsInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showAccountSection(int month) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
        this.month = month;
    }

    @Override
    protected void initViews() {
        // Must run before initBalanceListener, because the listener is only registered once
        // sourceType is known to be SOURCE_GEMSTONE.
        parseArguments();

        initBalanceListener();

        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Assumes the list's load-more footer is a CommonLoaderMoreView; every later footer status
        // change goes through this reference.
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);

    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        // Without arguments, the defaults stay in place: SOURCE_DEFAULT and needsInit false.
        if (arguments == null) return;
        if (arguments.containsKey(ARG_FROM)) {
            sourceType = arguments.getInt(ARG_FROM);
        }

        if (arguments.containsKey(ARG_INIT)) {
            needsInit = arguments.getBoolean(ARG_INIT);
        }
    }

    private void initBalanceListener() {
        // Registers only for the gemstone source, and only once; the non-null check stops a second
        // registration if initViews runs again.
        if (sourceType != SOURCE_GEMSTONE || balanceListener != null) return;
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean bean) {
                if (bean == null) return;
                refreshGemstoneCard(bean);
            }
        };

        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void showDetails(int type, List<? extends DetailsBean> details) {
        // Stops the refresh spinner for every result, whether it is empty or not.
        mDetailsList.setRefreshing(false);

        if (sourceType == SOURCE_GEMSTONE) {
            // Each page loaded for the gemstone source also triggers a balance reload, which
            // reaches refreshGemstoneCard through the listener.
            BalanceManager.getInstance().loadBalance();
        }

        // A non-empty page records its last item's deal time as the next cursor, hides the footer,
        // and replaces the list on page 0 or appends otherwise; the early return leaves load-more
        // enabled.
        if (details != null && details.size() > 0) {
            lastDealTime = details.get(details.size() - 1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                adapter.setDetails(details, pageNo > 0);
            }
            return;
        } else if (pageNo < 1) {
            if (sourceType == SOURCE_DEFAULT) showEmptyView(getString(R.string.account_no_commission_records));
            else if (sourceType == SOURCE_GEMSTONE) showEmptyView(getString(R.string.account_no_gems_records));
            else showEmptyView(getString(R.string.account_no_commission_records));

            adapter.setDetails(details, false);
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        } else {
            // An empty later page shows the TIPS footer, e.g. pageNo 2 with no items gives TIPS
            // and then disables load-more.
            loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
        }

        // Any empty result disables load-more until onRefresh turns it back on.
        mDetailsList.setLoadMoreEnabled(false);
    }

    private void refreshGemstoneCard(BalanceGemstoneV3Bean bean) {
        // The tip texts are only shown when isConfig equals "1"; any other value leaves their
        // visibility unchanged.
        if (gemsTotalLayout == null) return;

        if (sourceType == SOURCE_GEMSTONE) {
            gemsTotalLayout.bind(bean);
            if (bean != null && "1".equals(bean.getIsConfig())) {
                totalTipsText.setVisibility(View.VISIBLE);
                detailTipsText.setVisibility(View.VISIBLE);
                totalTipsText.setText(getResources().getString(R.string.account_gems_tips));
                detailTipsText.setText(getResources().getString(R.string.account_about_gems_tips));
            }
        } else {
            gemsTotalLayout.setVisibility(View.GONE);
            totalTipsText.setVisibility(View.GONE);
            detailTipsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int i, String s) {
        // Stops the spinner and shows the error view; tapping it hides the view and reloads from
        // page 0 through onRefresh.
        mDetailsList.setRefreshing(false);
        showErrorView();
    }

    public void showErrorView() {
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLoading(false, (View.OnClickListener) null);
                onRefresh();
            }
        });
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it, then shows the loading footer.
        pageNo += 1;
        requestData();
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        // Resets to page 0 and re-enables load-more, which showDetails turns off after an empty
        // result.
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.debug(TAG, "jdoe " + TAG + " onRefresh pageNo : " + pageNo);
        requestData();
    }

    private void requestData() {
        if (presenter != null) {
            // Page 0 is requested without a cursor, so a refresh does not continue from the
            // previous list.
            if (pageNo == 0) {
                lastDealTime = "";
            }

            // Business ids are "1000" for commission (used here only for logging and the notice),
            // "1004" for gemstone and "1041" for operative; any other sourceType keeps "0" and
            // requests no details.
            String businessId = "0";

            if (sourceType == SOURCE_DEFAULT) {
                businessId = "1000";
                presenter.loadCommissionDetails(pageNo, month);
            } else if (sourceType == SOURCE_GEMSTONE) {
                businessId = "1004";
                presenter.loadChargeDetails(businessId, pageNo, 20, month, lastDealTime);
            } else if (sourceType == SOURCE_OPERATIVE) {
                businessId = "1041";
                presenter.loadChargeDetails(businessId, pageNo, 20, month, lastDealTime);
            }

            LogUtil.debug(TAG, "jdoe " + TAG + " onLoadDataRequest mMouth : " + month + "      businessId : " + businessId + "      lastDealTime : " + lastDealTime);

            // Only on page 0: the notice is requested once per fragment if init was asked for, and
            // the bonus list is reloaded for the commission source.
            if (pageNo == 0) {
                if (needsInit) {
                    presenter.loadAccountNotice(businessId, LanguageUtil.getLanguage());
                    needsInit = false;
                }

                if (sourceType == SOURCE_DEFAULT) {
                    presenter.loadBonusList();
                }
            }
        }
    }

    /**
     * Uses an image dialog when the notice has an icon, otherwise a text dialog. The OK button is
     * only visible when the notice has a jump page, and tapping it opens that page in
     * WebBrowserActivity with the notice's title; a null message is shown as empty text.
     */
    @Override
    public void showNotice(AccountNoticeBean notice) {
        // 显示弹窗
        if (dialog == null && notice != null && getActivity() != null) {
            if (notice.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity())
                        .setImageUrl(notice.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }

            dialog.setPositiveText(ResourceUtils.getString(R.string.dialog_ok))
                    .setNegativeText(ResourceUtils.getString(R.string.dialog_cancel_text))
                    .setMessage(notice.getLangValue() == null ? "" : notice.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(notice.getJumpPage()))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            new PageDispatcher.Builder()
                                    .setContext(getActivity())
                                    .putString("url", notice.getJumpPage())
                                    .putString("title", notice.getTitle())
                                    
                                    .build().launchActivity(WebBrowserActivity.class);
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener only for the gemstone source, the only case where
        // initBalanceListener registered one.
        if (sourceType == SOURCE_GEMSTONE && balanceListener != null) {
            BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        }
        super.onDestroy();
    }

    @Override
    public void showBonuses(List<BonusBean> bonuses) {
        // Bonuses go straight to the adapter; a call before initViews has created the adapter is
        // ignored.
        if (adapter != null) {
            adapter.setBonuses(bonuses);
        }
    }
}

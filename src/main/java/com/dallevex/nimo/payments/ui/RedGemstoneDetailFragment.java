/*
 * Shows a paged list of gem account detail records for one month, for the business code passed in
 * the arguments. onRefresh resets pageNo to 0 and calls requestData, and onLoadMore advances
 * pageNo and calls it again. requestData sends the page number, the dealTime cursor and the
 * selected month to the presenter. The presenter answers through showRedBlueDetails or showError,
 * which update the total, the adapter, the footer and the load-more switch. Tapping the date
 * selector opens a month picker. A chosen month updates dateSelect, is reported to analytics, and
 * puts the list back into refreshing at page 0. A notice is requested once with the first page and
 * shown in a dialog at most once per fragment instance.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the presenter's view. The list's refresh and load-more callbacks drive paging, and the
 * presenter's result and error callbacks render each page.
 */
public class RedGemstoneDetailFragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter> implements  OnLoadMoreListener, OnRefreshListener, RedBlueAccountDetailsView {

    public static final String TAG = "RedGemstoneDetailFragment";
    /**
     * Argument keys read by readArguments. KEY_FROM picks the business code, and KEY_INIT decides
     * whether the first page also requests the account notice.
     */
    public static final String KEY_FROM = "from";
    public static final String KEY_INIT = "init";

    @BindView(R.id.content)
    protected View mContentView;
    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;
    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;
    @BindView(R.id.total_text)
    protected TextView totalText;

    /**
     * Footer view obtained from the list in initViews. Its status is GONE, LOADING or TIPS
     * depending on the paging outcome.
     */
    protected CommonLoaderMoreView loadMoreView;
    /**
     * Zero-based page index. It is 0 for a first load or refresh and is incremented by onLoadMore;
     * the result and error handlers treat pageNo < 1 as the first page.
     */
    protected int pageNo;
    protected AccountDetailsAdapter adapter;

    private DateSelectBean dateSelect;
    private Drawable dateIcon;

    private int fromType;
    /**
     * Paging cursor holding the source deal time of the last item in the most recent non-empty
     * page. It is sent with the next request and cleared whenever pageNo is 0.
     */
    private String dealTime = "";

    /**
     * Set by the first showNotice call that builds a dialog; once it is non-null, later notices
     * are ignored.
     */
    private BaseCommonDialog dialog;
    /**
     * Business codes taken from the arguments. Code 1 sends bizCode "1" and code 2 sends "2"; any
     * other value makes requestData send no detail request.
     */
    public static final int TYPE_BIZ_CODE_1 = 1;
    public static final int TYPE_BIZ_CODE_2 = 2;

    /**
     * Cleared right after the notice is requested, so later refreshes do not request it again.
     */
    private boolean initFlag = false;
    /**
     * Returns a new presenter on each call rather than the one the base fragment holds.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    /**
     * The arguments are read back in readArguments during initViews.
     */
    public static RedGemstoneDetailFragment newInstance(int from, boolean flag) {
        RedGemstoneDetailFragment fragment = new RedGemstoneDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        bundle.putBoolean(KEY_INIT, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Time of the last accepted load-more, in epoch milliseconds. It is used to drop calls that
     * come within one second of each other.
     */
    private long lastLoadMoreTime = 0;

    /**
     * Despite its name, this is also used after a month is picked. The code argument is ignored;
     * it restarts paging at page 0 and shows the refresh indicator.
     */
    @Override
    public void showRedBlueError(String code) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
    }

    /**
     * readArguments must run first because fromType decides what requestData sends.
     * initDefaultDate must run before any request so the query carries the current month. The
     * footer cast assumes the list's load-more footer is a CommonLoaderMoreView.
     */
    protected void initViews() {
        readArguments();
        initDefaultDate();
        bindDateSelectClick();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();

        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);

        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);

        BalanceManager.getInstance().loadBalance();

        // The icon chosen here is applied later by updateDateText each time the date text changes.
        if (NightShiftManager.getInstance().isNightMode()) {
            dateIcon = getResources().getDrawable(R.drawable.ic_tendency_black);
        } else {
            dateIcon = getResources().getDrawable(R.drawable.ic_tendency);
        }
    }

    /**
     * The click handler calls showEmptyState, which here opens the month picker.
     */
    private void bindDateSelectClick() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmptyState();
            }
        });
    }

    /**
     * Keys that are missing leave fromType at 0 and initFlag at false. With fromType 0,
     * requestData sends no detail request.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        try {
            if (bundle.containsKey(KEY_FROM)) {
                fromType = bundle.getInt(KEY_FROM);
            }

            if (bundle.containsKey(KEY_INIT)) {
                initFlag = bundle.getBoolean(KEY_INIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRedBlueDetails(int lastPage, double totalFee, List<? extends DetailsBean> details) {
        try {
            if (totalText != null) {
                totalText.setText(formatTotal("" + totalFee));
            }
            mDetailsList.setRefreshing(false);
            gemDataSelectView.setClickable(true);
            if (details == null || details.size() <= 0) {
                if (pageNo < 1) {
                    if (fromType == TYPE_BIZ_CODE_1) {
                        showEmptyView(getString(R.string.no_rubies_charge_record));
                    } else if (fromType == TYPE_BIZ_CODE_2) {
                        showEmptyView(getString(R.string.no_rubies_dividend_record));
                    }

                    // Passing false replaces the adapter contents with the empty or null list
                    // instead of appending.
                    adapter.setDetails(details, false);
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    //加载更多的情况，没有新数据了，提示“没有更多了”
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
                mDetailsList.setLoadMoreEnabled(false);
                return;
            }

            // The last item of this page becomes the cursor for the next onLoadMore request.
            dealTime = details.get(details.size() - 1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);

            if (adapter != null) {
                // On page 0 the list is replaced; on any later page the new items are appended.
                adapter.setDetails(details, pageNo > 0);

                // The listener is set again on every page. Only items whose info title type is
                // "applyWeekly" or "buff" open a page; other items do nothing.
                adapter.setOnItemDetailClickListener(new AccountDetailsAdapter.OnItemDetailClickListener() {
                    @Override
                    public void onDetailClick(View view, DetailsBean detailsBean, int pos) {
                        if (detailsBean.getInfo() != null && "applyWeekly".equals(detailsBean.getInfo().getTitleType())) {
                            // The withdraw-detail page gets business id 1004, the item's order id,
                            // the app language and a theme of "1" for day mode or "2" for night
                            // mode.
                            String multipleWeeklyUrl = Constant.WITHDRAW_DETAIL_H5_URL + "?"
                                    + "_businessId=1004" + "&" + "_orderId=" + detailsBean.getOrderId()
                                    + "&" + "_lang=" + LanguageUtil.getLanguage()
                                    + "&" + "_theme="
                                    + (!NightShiftManager.getInstance().isNightMode() ? "1" : "2");
                            WebBrowserActivity.startPage(getContext(), multipleWeeklyUrl, "");
                        } else if (detailsBean.getInfo() != null && "buff".equals(detailsBean.getInfo().getTitleType())) {
                            // The country code is read from the current user info, so this branch
                            // needs that user info to be present.
                            String url = Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html" +
                                    "?_lang=" + LanguageUtil.getLanguage() +
                                    "&_citizenship=" + UserMgr.getInstance().getUserInfo().countryCode +
                                    "&_theme=" + (!NightShiftManager.getInstance().isNightMode() ? "1" : "2");
                            WebBrowserActivity.startPage(getContext(), url, "");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Floors the value and then prints it with no decimals in the English locale. For example,
     * "12.9" becomes "12" and "-0.5" becomes "-1". An unparseable string parses to 0 and prints
     * "0".
     */
    private String formatTotal(String total) {
        try {
            double result = parseDoubleSafe(total);
            String mNumberStr = String.format(Locale.ENGLISH, "%.0f", Math.floor(result));

            return mNumberStr;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Returns 0 for a null, empty or unparseable string instead of throwing.
     */
    private double parseDoubleSafe(String number) {
        double result = 0;

        if (TextUtils.isEmpty(number)) {
            return result;
        }
        try {
            result = Double.parseDouble(number);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Nothing is sent when the presenter is null. For business codes 1 and 2, it requests 20
     * records for business id 1004 with the cursor and the selected month as yyyyMM. The date
     * selector is disabled until a result or error re-enables it. The notice is requested only on
     * page 0 while initFlag is set; with any other code, the business id sent is "0".
     */
    private void requestData() {
        try {
            if (presenter != null) {
                if (pageNo == 0) {
                    dealTime = "";
                }

                ChargeAccountDetailsReqBean chargeAccountDetailsReqBean = new ChargeAccountDetailsReqBean();
                LogUtil.d(TAG, "huehn RedGemstoneDetailFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : ""));
                String businessId = "0";
                if (fromType == TYPE_BIZ_CODE_1) {
                    gemDataSelectView.setClickable(false);
                    businessId = "1004";
                    chargeAccountDetailsReqBean.setBusinessId(businessId).setBizCode("1").setDealTime(dealTime).setPageNo(pageNo).setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    presenter.loadChargeDetails(chargeAccountDetailsReqBean);
                } else if (fromType == TYPE_BIZ_CODE_2) {
                    gemDataSelectView.setClickable(false);
                    businessId = "1004";
                    chargeAccountDetailsReqBean.setBusinessId(businessId).setBizCode("2").setDealTime(dealTime).setPageNo(pageNo).setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    presenter.loadChargeDetails(chargeAccountDetailsReqBean);
                }

                // Runs even when no detail request was sent, so the label always follows
                // dateSelect.
                updateDateText();

                if (pageNo == 0 && initFlag) {
                    presenter.loadAccountNotice(businessId, LanguageUtil.getLanguage());
                    initFlag = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current month shows the localized "this month" text. Any other month shows the year, a
     * dash and a two-digit month, so month 3 displays as "03" after the year.
     */
    private void updateDateText() {
        if (dateSelect == null || gemDataSelectView == null) {
            return;
        }

        try {
            if (dateSelect.isNowIsCurrentMonth()) {
                gemDataSelectView.setDateText(ResourceUtils.getString(R.string.this_month));
            } else {
                int month = dateSelect.getMonth();
                String monthStr = month + "";
                if (month < 10) {
                    monthStr = "0" + monthStr;
                }

                String strDate = "";
                if (dateSelect != null) {
                    strDate = dateSelect.getYear() + "-" + monthStr;
                }
                gemDataSelectView.setDateText(strDate);
            }
            gemDataSelectView.setDateImg(dateIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns load-more back on and hides the footer, since an empty page or an error turned them
     * off. It then requests page 0, which also clears the cursor.
     */
    @Override
    public void onRefresh() {
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.d(TAG, "huehn RedGemstoneDetailFragment onRefresh pageNo : " + pageNo);
        requestData();
    }

    @Override
    public void onLoadMore() {
        //防止加载更多过快导致的问题
        if (System.currentTimeMillis() - lastLoadMoreTime > 1000) {
            pageNo++;
            lastLoadMoreTime = System.currentTimeMillis();
            requestData();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.d(TAG, "huehn RedGemstoneDetailFragment onLoadMore");
        }
    }

    /**
     * Builds dateSelect for the current month. Months are 1-based here, as Calendar.MONTH is
     * 0-based. The year-and-month string has no padding, so month 3 gives five digits.
     * Re-formatting the parsed date gives the six-digit yyyyMM value that is sent as the query
     * time.
     */
    private void initDefaultDate() {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            LogUtil.d(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);
            SimpleDateFormat dayDate = new SimpleDateFormat("yyyyMM", Locale.US);
            String date = year + "" + month;
            Date dayTime = dayDate.parse(date);
            String time = dayDate.format(dayTime);
            dateSelect = new DateSelectBean(dayTime, time, year, month);
            // The "now" year and month are kept so the picker callback can tell whether the chosen
            // month is the current one.
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);
            LogUtil.d(TAG, "huehn RedGemstoneDetailFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first moment of the current month in the default time zone, in epoch
     * milliseconds, or 0 if parsing fails. It is passed to the date picker.
     */
    private long getDefaultDateMillis() {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat dayDate = new SimpleDateFormat("yyyyMM", Locale.US);
            String date = year + "" + month;
            Date dayTime = dayDate.parse(date);

            return dayTime.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Fills sourceValue's two format slots with searchValue and insertValue, then colors the first
     * occurrence of insertValue. For example, "%s gives %s" with "A" and "B" becomes "A gives B"
     * with characters 8 to 9 colored. If any input is empty, the result is an empty span. The
     * bounds check and the catch both return the formatted text uncolored.
     */
    private SpannableString buildHighlightText(String sourceValue, String searchValue, String insertValue, int color, int fontSize) {
        if (!TextUtils.isEmpty(sourceValue) && !TextUtils.isEmpty(searchValue) && !TextUtils.isEmpty(insertValue)) {
            try {
                sourceValue = String.format(sourceValue, searchValue, insertValue);
                SpannableString spannableString = new SpannableString(sourceValue);
                int startIndex = sourceValue.indexOf(insertValue);
                int endIndex = startIndex + insertValue.length();
                if (endIndex <= startIndex || endIndex > sourceValue.length()) {
                    return new SpannableString(sourceValue);
                }

                LogUtil.d(TAG, "huehn getSpannableString source : " + sourceValue);

                ForegroundColorSpan colorSpan = new
                        ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                return spannableString;
            } catch (Exception e) {
                e.printStackTrace();
                return new SpannableString(sourceValue);
            }
        } else {
            return new SpannableString("");
        }
    }

    @Override
    public void showNotice(AccountNoticeBean data) {
        //弹窗只创建一次
        if (dialog != null) {
            return;
        }
        if (data != null && getActivity() != null) {
            if (data.isHasIcon()) {
                dialog = new CommonImageDialog(getActivity())
                        .setImageUrl(data.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }
            // The negative button is visible only when the notice has a jump page. The positive
            // button dismisses the dialog and then, if a jump page is set, opens it in the web
            // browser with the notice title.
            dialog.setTitle(ResourceUtils.getString(R.string.important_notice)).setPositiveText(ResourceUtils.getString(R.string.got_it))
                    .setMessage(data.getLangValue() == null ? "" : data.getLangValue())
                    .setNegativeVisible(!TextUtils.isEmpty(data.getJumpPage()))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            if (TextUtils.isEmpty(data.getJumpPage())) {
                                return;
                            }
                            new PageDispatcher.Builder()
                                    .with(getActivity())
                                    .putString("url", data.getJumpPage())
                                    .putString("title", data.getTitle())
                                    
                                    .build().launchActivity(WebBrowserActivity.class);
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
    }

    /**
     * Parses the value and subtracts 1 exactly, clamping negative results to 0. For example,
     * "1.25" gives 0.25, "0.8" gives 0, and empty or unparseable input gives 0.
     */
    private double getMultiplePercent(String multiDividend) {
        if (!TextUtils.isEmpty(multiDividend)) {
            try {
                double percentDouble = Double.parseDouble(multiDividend);
                double result = doubleSub(percentDouble, 1l);

                if (result >= 0) {
                    LogUtil.d(TAG, "huehn getMultiplePercent result : " + result);
                    return result;
                } else {
                    LogUtil.d(TAG, "huehn getMultiplePercent -1");
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.d(TAG, "huehn getMultiplePercent empty -1");
        return 0;
    }

    //提供精确的减法运算
    public double doubleSub(double v1, double v2) {
        try {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            LogUtil.d(TAG, "huehn getMultiplePercent doubleSub 1 : " + b1.subtract(b2).doubleValue());
            return b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        double result = v1 - v2;
        LogUtil.d(TAG, "huehn getMultiplePercent doubleSub 2 : " + result);
        return result;
    }

    /**
     * Launches only when both the builder and the URL are present.
     */
    private void jumpToWebPage(PageDispatcher.Builder builder, String webUrl, String title) {
        if (!TextUtils.isEmpty(webUrl) && builder != null) {
            builder.putString("url", webUrl)
                    .putString("title", "")
                    .build()
                    .launchActivity(WebBrowserActivity.class);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    public void showBalance(double balance) {

    }

    @Override
    public void showDetails(int lastPage, List<? extends DetailsBean> details) {

    }

    @Override
    public void showError(int errCode, String message) {
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        try {
            if (pageNo < 1) {
                if (totalText != null) {
                    totalText.setText(formatTotal("0"));
                }

                adapter.setDetails(null, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);

                if (errCode == 200 || errCode == 13018) {
                    if (fromType == TYPE_BIZ_CODE_1) {
                        showEmptyView(getString(R.string.no_rubies_charge_record));
                    } else if (fromType == TYPE_BIZ_CODE_2) {
                        showEmptyView(getString(R.string.no_rubies_dividend_record));
                    }
                } else {
                    showErrorMessage("");
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBonuses(List<BonusBean> list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gemstone_detail_fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int newStatus) {

    }

    @Override
    public void onScrollUpdate(int action, int position, boolean loadMoreFailure) {

    }

    @Override
    public void showEmptyState() {
        if ((DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName()) != null) {
            return;
        }
        try {
            if (dateSelect == null) {
                initDefaultDate();
                if (dateSelect == null) {
                    return;
                }
            }

            if (dateSelect.getDate() == null) {
                return;
            }

            DatePickerDialogFragment datePickerFrag = DatePickerDialogFragment.newInstance(true, getDefaultDateMillis());

            datePickerFrag.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    LogUtil.d(TAG, "huehn RedGemstoneDetailFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                    try {
                        SimpleDateFormat dayDate = new SimpleDateFormat("yyyyMM", Locale.US);
                        String date = year + "" + month;
                        Date dayTime = dayDate.parse(date);
                        String time = dayDate.format(dayTime);

                        if (dateSelect == null) {
                            dateSelect = new DateSelectBean(dayTime, time, year, month);
                        } else {
                            dateSelect.update(dayTime, time, year, month);
                        }

                        if (dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month) {
                            dateSelect.setNowIsCurrentMonth(true);
                        } else {
                            dateSelect.setNowIsCurrentMonth(false);
                        }

                        RedGemstoneDetailFragment.this.showRedBlueError(time);
                        reportDateSelect("usr/click/selecttime/redgemdetail", dateSelect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            LogUtil.d(TAG, "huehn RedGemstoneDetailFragment showOptionDialog default year : " + dateSelect.getYear() + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
            // Preselects the currently selected year and month, with the day fixed at 1.
            datePickerFrag.setDate(dateSelect.getYear(), dateSelect.getMonth(), 1, true);
            getChildFragmentManager().beginTransaction().add(datePickerFrag, DatePickerDialogFragment.class.getName()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RedBlueDetailPresenter createPresenter() {
        return new RedBlueDetailPresenter();
    }

    /**
     * Reports how many months back the selection is, clamped to 0 through 6. For example, with
     * "now" at month 3 and month 11 of the previous year selected, (1 × 12) + 3 − 11 = 4, which
     * reports "4". The current month or a later one reports "0", and anything over six months
     * reports "6".
     */
    public static void reportDateSelect(String pageName, DateSelectBean dateSelectBean) {
        if (dateSelectBean == null)
            return;
        try {
            int dateSelectYear = dateSelectBean.getYear();
            int dateSelectMonth = dateSelectBean.getMonth();

            int diffMonth = (dateSelectBean.getNowYear() - dateSelectYear) * 12 + dateSelectBean.getNowMonth() - dateSelectMonth;

            Map<String, String> map = new HashMap<>();
            if (diffMonth <= 0) {
                map.put("result", "0");
            } else if (diffMonth > 6) {
                map.put("result", "6");
            } else {
                map.put("result", diffMonth + "");
            }

            LogUtil.d(TAG, "huehn reportDateSelect map : " + map.get("result"));

            DataTrackerManager.getInstance().onEvent(pageName, map);

            LogUtil.d(TAG, "huehn reportDateSelect diff : " + diffMonth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }
}

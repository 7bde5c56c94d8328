/*
 * Shows a paged list of commission records for one chosen month, with a total above it and a month
 * picker. initViews reads the arguments, sets the current month as selectedDate, wires the list
 * and asks the presenter for that month's summary. loadData, driven by onRefresh and onLoadMore,
 * requests one page of details and, on page 0, the one-time notice and the bonus list. The
 * presenter answers through the view callbacks (showDetails, showBalance, showError, showNotice,
 * showBonuses), which update the list, footer and total. pageNo and selectedDate are shared across
 * all these paths; choosing a month restarts from page 0.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailsAdapter;
import com.dallevex.nimo.payments.ui.presenter.RedBlueDetailPresenter;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.payments.ui.widget.AccountDetailItemDecoration;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommissionDetailV4Fragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter>
        implements OnLoadMoreListener, OnRefreshListener, RedBlueAccountDetailsView {

    /**
     * Log tag for the LogUtil calls in this fragment.
     */
    public static final String TAG = "RedGemstoneDetailFragment";
    /**
     * Created in initViews; the null checks in showDetails and showBonuses cover callbacks that
     * arrive before that.
     */
    protected AccountDetailsAdapter adapter;
    /**
     * fromType value that turns on detail paging, the empty-list text and the bonus list; any
     * other value only loads the notice, with account type "0".
     */
    public static final int DETAIL_TYPE_COMMISSION = 3;

    /**
     * Argument keys written by newInstance and read back by readArguments.
     */
    public static final String KEY_FROM = "from";
    public static final String KEY_INIT = "init";


    @BindView(R.id.content)
    protected View mContentView;

    /**
     * Zero-based page index: set to 0 by refresh and month changes, raised by onLoadMore, lowered
     * by showError; above 0 it marks a follow-on page.
     */
    protected int pageNo;

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;

    @BindView(R.id.total_text)
    protected TextView totalText;
    /**
     * Month being shown; created by initDefaultDate, changed in place by the month picker and
     * passed to every summary and detail request.
     */
    private DateSelectBean selectedDate;

    private int fromType;
    private Drawable dateIcon;
    /**
     * Source deal time of the last item on the latest non-empty page; cleared whenever page 0 is
     * loaded.
     */
    private String lastDealTime = "";
    /**
     * When true, the first page-0 load asks for the account notice and then clears it, so later
     * refreshes skip the notice.
     */
    private boolean needInit = false;
    protected CommonLoaderMoreView loadMoreView;

    @Override
    protected int getLayoutId() {
        return R.layout.commission_detail_fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void onRetry() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    public RedBlueDetailPresenter createPresenter() {
        return createRedBlueDetailPresenter();
    }

    /**
     * Stores type and needInit in the arguments so they are read back even if the fragment is
     * recreated; for example the detail activity passes 3 and true.
     */
    public static CommissionDetailV4Fragment newInstance(int type, boolean needInit) {
        CommissionDetailV4Fragment gemstoneDetailFragment = new CommissionDetailV4Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, type);
        bundle.putBoolean(KEY_INIT, needInit);
        gemstoneDetailFragment.setArguments(bundle);
        return gemstoneDetailFragment;
    }


    @Override
    protected void initViews() {
        // Arguments are read first so that fromType and needInit are set before any load; the
        // default month must exist before the summary request below.
        readArguments();
        initDefaultDate();

        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter(adapter);
        mDetailsList.setRefreshEnabled(true);
        // The spinner stays on until showDetails or showError turns it off.
        mDetailsList.setRefreshing(true);
        // The arrow icon is picked once here from the night-mode state; updateDateText only
        // applies it to months other than the current one.
        if (NightShiftManager.getInstance().isNightMode()) {
            dateIcon = getResources().getDrawable(R.drawable.dark_arrow);
        } else {
            dateIcon = getResources().getDrawable(R.drawable.small_down_arrow);
        }
        presenter.loadCommissionSummary(selectedDate);
    }

    // RxBaseFragment calls this right after initViews.
    @Override
    protected void initListeners() {
        gemDataSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionDialog();
            }
        });
    }

    /**
     * A missing bundle or key leaves the defaults: fromType 0 and needInit false.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) return;
        if (bundle.containsKey(KEY_FROM)) {
            fromType = bundle.getInt(KEY_FROM);
        }
        if (bundle.containsKey(KEY_INIT)) {
            needInit = bundle.getBoolean(KEY_INIT);
        }
    }

    @Override
    public void showRedBlueDetails(int amount, double bean, List<? extends DetailsBean> data) {
        showDetails(amount, data);
    }

    @Override
    public void showBalance(double balance) {
        // The balance goes through its string form, so 1234.9 shows as "1234".
        totalText.setText(formatAmount("" + balance));
    }

    @Override
    public void showDetails(int requestCode, List<? extends DetailsBean> datas) {
        try {
            // Stops the spinner and re-enables the month selector that loadData disabled for
            // commission loads.
            mDetailsList.setRefreshing(false);
            gemDataSelectView.setClickable(true);
            if (null != datas && datas.size() > 0) {
                lastDealTime = datas.get(datas.size() - 1).getSourceDealTime();
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                // The second flag is true for every page after the first.
                if (adapter != null) adapter.setDetails(datas, pageNo > 0);
            } else {

                //如果非第一页，显示已加载全部
                if (pageNo >= 1) {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                } else {
                    // Empty first page: the empty message is shown only for the commission type,
                    // and the adapter still receives the empty or null list.
                    if (fromType == DETAIL_TYPE_COMMISSION) {
                        showEmptyView(getString(R.string.commission_empty));
                    }
                    adapter.setDetails(datas, false);
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                }
                // Any empty page turns load-more off until onRefresh turns it back on.
                mDetailsList.setLoadMoreEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Floors the value and prints it without decimals in the English locale: "12.7" gives "12",
     * while zero, negative or unparsable input gives "0".
     */
    private String formatAmount(String sBalance) {
        String bean = "0";
        try {
            double balance = parseAmount(sBalance);
            if (balance > 0) {
                bean = String.format(Locale.ENGLISH, "%.0f", Math.floor(balance));
            }
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * Null, empty or unparsable input gives 0 instead of throwing.
     */
    private double parseAmount(String sBalance) {
        if (TextUtils.isEmpty(sBalance)) return 0;

        double balance = 0;
        try {
            balance = Double.parseDouble(sBalance);
        } catch (Exception ignored) {
        }
        return balance;
    }

    @Override
    public void showError(int requestCode, String message) {
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        // A failed load-more returns to the last loaded page, so the next load-more asks again.
        if (pageNo > 0) pageNo--;
        if (totalText != null) {
            // A failed request also resets the total to "0".
            totalText.setText(formatAmount("0"));
        }
        showErrorMessage("");
    }

    @Override
    protected void loadData() {
        try {
            // Skips the request when the fragment is detached or has no presenter.
            if (!isAdded() || presenter == null) return;
            // Account type sent only with the notice request: "1000" for the commission type and
            // "0" otherwise.
            String accountType = "1000";
            if (pageNo == 0) lastDealTime = "";
            LogUtil.log(TAG, "jdoe BlueGemstoneFragment onLoadDataRequest : time : " + (selectedDate != null ? selectedDate.getTime() : "") + "      pageNo : " + pageNo);
            if (fromType == DETAIL_TYPE_COMMISSION) {
                presenter.loadCommissionDetails(pageNo, selectedDate);
                // The month selector stays disabled until showDetails or showError answers, so the
                // month cannot change while a page is loading.
                gemDataSelectView.setClickable(false);
            } else {
                accountType = "0";
            }
            updateDateText();
            // The notice and the bonus list belong to the first page only, so load-more never
            // repeats them.
            if (pageNo == 0) {
                if (needInit) {
                    presenter.loadAccountNotice(accountType, LanguageUtil.getAppLanguage());
                    needInit = false;
                }
                if (fromType == DETAIL_TYPE_COMMISSION) {
                    presenter.loadBonusList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDateText() {
        if (selectedDate == null) return ;
        // The current month shows the "this month" label with no icon. Other months show
        // year-month with a two-digit month: month 7 becomes "07", and month 11 stays "11".
        if(selectedDate.isNowIsCurrentMonth()) {
            gemDataSelectView.setDateText(ResourceUtils.getString(R.string.this_month));
        } else {
            int month = selectedDate.getMonth();
            String tmpMonth = "" + month;
            if(month < 10) tmpMonth = "0" + tmpMonth;
            gemDataSelectView.setDateText(selectedDate != null ? selectedDate.getYear() + "-" + tmpMonth : "");
            gemDataSelectView.setDateImg(dateIcon);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 0 and re-enables load-more, which an earlier empty page may have turned
        // off.
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.log(TAG, "jdoe BlueGemstoneFragment onRefresh pageNo : " + pageNo);
        loadData();
    }

    /**
     * Time of the last accepted load-more, used as a throttle.
     */
    private long lastLoadTime = 0;

    @Override
    public void onLoadMore() {
        // Accepts at most one load-more per 1000 ms; a second call 400 ms after the first is
        // ignored, and pageNo stays unchanged.
        if (System.currentTimeMillis() - lastLoadTime > 1000) {
            pageNo++;
            lastLoadTime = System.currentTimeMillis();
            loadData();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.log(TAG, "jdoe BlueGemstoneFragment onLoadMore");
        }
    }

    /**
     * Builds selectedDate for the current month and records the current year and month, which the
     * picker callback compares against. Calendar.MONTH is zero-based, hence the +1.
     */
    private void initDefaultDate() {
        try {
            Calendar ca = Calendar.getInstance();
            int year = ca.get(Calendar.YEAR);//获取年份
            int month = ca.get(Calendar.MONTH) + 1;
            int day = ca.get(Calendar.DAY_OF_MONTH);
            LogUtil.log(TAG, "jdoe BlueGemstoneFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            // The Date comes from the year and month digits read through the yyyyMM pattern, and
            // strDate is that Date formatted back the same way.
            Date date = sdf.parse("" + year + month);
            String strDate = sdf.format(date);
            selectedDate = new DateSelectBean(date, strDate, year, month);
            selectedDate.setNowYear(year);
            selectedDate.setNowMonth(month);
            //默认当前月
            selectedDate.setNowIsCurrentMonth(true);
            LogUtil.log(TAG, "jdoe BlueGemstoneFragment initDefaultDate : time : " + selectedDate.getTime() + "      year : " + selectedDate.getYear() + "      month : " + selectedDate.getMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same current-month Date as initDefaultDate, as epoch milliseconds, or 0 if parsing fails; it
     * is passed to the picker.
     */
    private long getDefaultDateMillis() {
        try {
            Calendar ca = Calendar.getInstance();
            int year = ca.get(Calendar.YEAR);//获取年份
            int month = ca.get(Calendar.MONTH) + 1;
            int day = ca.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = sdf.parse("" + year + month);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void showOptionDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // A picker already added under this tag means one is open, so repeated taps do not stack
        // dialogs.
        DatePickerDialogFragment datePickerDialogFragment = (DatePickerDialogFragment) fragmentManager.findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (datePickerDialogFragment != null) {
            return;
        }
        try {
            // Tries once more to build the default month, and gives up if there is still no month
            // or no Date.
            if (selectedDate == null) {
                initDefaultDate();
                if (selectedDate == null) {
                    return;
                }
            }
            if (selectedDate.getDate() == null) {
                return;
            }
            DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(true, getDefaultDateMillis());
            dialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    LogUtil.log(TAG, "jdoe BlueGemstoneFragment showOptionDialog year : " + year + "      month : " + month
                            + "      day : " + dayOfMonth);
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
                        Date date = sdf.parse("" + year + month);
                        String strDate = sdf.format(date);
                        if (selectedDate == null) {
                            selectedDate = new DateSelectBean(date, strDate, year, month);
                        } else {
                            selectedDate.update(date, strDate, year, month);
                        }
                        // Marks the choice as the current month only when both year and month
                        // match the values recorded at init.
                        if(selectedDate.getNowYear() == year && selectedDate.getNowMonth() == month) {
                            selectedDate.setNowIsCurrentMonth(true);
                        } else {
                            selectedDate.setNowIsCurrentMonth(false);
                        }
                        // Reuses showRedBlueError to reset paging and reload the summary for the
                        // newly chosen month.
                        showRedBlueError(strDate);
                        RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/commissiondetail", selectedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LogUtil.log(TAG, "jdoe BlueGemstoneFragment showOptionDialog default year : " + selectedDate.getYear()
                    + "      month : " + selectedDate.getMonth() + "      day : " + selectedDate.getDay());
            // Opens the picker on day 1 of the month now selected.
            dialogFragment.setDate(selectedDate.getYear(), selectedDate.getMonth(), 1, true);
            // Added under the same tag that the lookup above checks.
            fragmentManager.beginTransaction().add(dialogFragment, DatePickerDialogFragment.class.getName()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyState() {
        showOptionDialog();
    }

    @Override
    public void showRedBlueError(String srcTime) {
        // srcTime is not read; the list returns to page 0 with the spinner on, and the summary is
        // requested for selectedDate.
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;
        presenter.loadCommissionSummary(selectedDate);
    }

    protected void onPageSelected(int position) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    public RedBlueDetailPresenter createRedBlueDetailPresenter() {
        return new RedBlueDetailPresenter();
    }

    /**
     * Notice dialog, created once; while it is non-null every later notice is ignored for the
     * fragment's lifetime.
     */
    private BaseCommonDialog dialog;

    @Override
    public void showNotice(AccountNoticeBean bean) {
        if (dialog == null && bean != null && getActivity() != null) {
            // Notices with an icon use the image dialog loaded from the icon URL; the others use a
            // plain text dialog.
            if (bean.isHasIcon()) {
                dialog = (new CommonImageDialog(getActivity()))
                        .setImageUrl(bean.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }
            dialog.setTitle(ResourceUtils.getString(R.string.notice))
                    .setPositiveText(ResourceUtils.getString(R.string.enter))
                    .setMessage(bean.getLangValue() == null ? "" : bean.getLangValue())
                    .setPositiveVisible(!TextUtils.isEmpty(bean.getJumpPage()))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            // Opens the web browser page with the notice's jump URL and title.
                            new PageDispatcher.Builder().with(getActivity())
                                    .putString("url", bean.getJumpPage())
                                    .putString("title", bean.getTitle())
                                    
                                    .build().launchActivity(WebBrowserActivity.class);
                        }
                    })
                    .setCanceledOnTouchOutside(false).setCancelable(true).show();
        }
    }

    @Override
    public void showBonuses(List<BonusBean> bonuses) {
        if (adapter != null) adapter.setBonuses(bonuses);
    }

    @Override
    public void onScrollUpdate(int index, int type, boolean isMonth) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

}

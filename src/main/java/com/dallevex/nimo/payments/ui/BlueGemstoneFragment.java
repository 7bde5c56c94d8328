/*
 * Shows a paged list of gem account records for one source type and one selected month, with the
 * month's total above the list and a month picker. A refresh or load-more gesture calls
 * requestDetails, which builds a ChargeAccountDetailsReqBean from pageNo, the lastDealTime cursor
 * and the selected month and hands it to the presenter. The presenter answers through
 * showRedBlueDetails, showError or showNotice. These paths share pageNo, lastDealTime and
 * dateSelect: pageNo 0 means a fresh first page, and each non-empty page moves lastDealTime
 * forward for the next request. requestDetails disables the month picker for source types 1 to 3,
 * and either answer enables it again.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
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
import com.dallevex.nimo.repository.payments.bean.ChargeInfoBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BlueGemstoneFragment extends BaseFragment<RedBlueAccountDetailsView, RedBlueDetailPresenter>
        implements  OnLoadMoreListener, OnRefreshListener, RedBlueAccountDetailsView {

    /**
     * Used as the log tag for every LogUtil call in this class.
     */
    public static final String TAG = "RedGemstoneDetailFragment";
    /**
     * The source type picks the bizCode of the request: 1, 2 and 3 send "1", "2" and "3", and any
     * other value loads no details at all.
     */
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;

    /**
     * Bundle keys that newInstance writes and readArguments reads back.
     */
    public static final String ARG_FROM = "from";
    public static final String ARG_INIT = "init";

    /**
     * When true, the first-page request also asks the presenter for the account notice;
     * requestDetails then clears it, so later refreshes do not fetch the notice again.
     */
    private boolean needsInitialLoad = false;
    /**
     * Time in milliseconds of the last accepted load-more, used for the one-second throttle; the
     * starting value 0 lets the first call through.
     */
    private long lastLoadTime = 0;

    @BindView(R.id.content)
    protected View mContentView;

    @BindView(R.id.details_list)
    protected SnapPlayRecyclerView mDetailsList;

    @BindView(R.id.date_select_view)
    protected GemDataSelectView gemDataSelectView;

    @BindView(R.id.total_text)
    protected TextView totalText;

    /**
     * Zero-based page index. At 0, the cursor is reset, an empty answer shows the empty view and
     * an error resets the total to "0". Higher values mean follow-up pages.
     */
    protected int pageNo;
    /**
     * Paging cursor: the source deal time of the last item of the latest non-empty page. It is
     * cleared before every first-page request.
     */
    private String lastDealTime = "";

    protected CommonLoaderMoreView loadMoreView;

    protected AccountDetailsAdapter adapter;//列表数据适配器

    /**
     * The notice dialog is only assigned and never cleared, so showNotice shows at most one notice
     * while this fragment lives.
     */
    private BaseCommonDialog dialog;

    /**
     * The selected month. initDefaultDate creates it for the current month and the picker updates
     * it. Its time string is sent as queryTime, and an empty string is sent if it is null.
     */
    private DateSelectBean dateSelect;
    /**
     * Read from ARG_FROM. It stays 0 when the argument is missing, and then requestDetails sends
     * no detail request.
     */
    private int sourceType;
    /**
     * 创建presenter
     */
    public AbsBasePresenter getBasePresenter() {
        // Each call builds a new presenter through createPresenter; it does not return the
        // existing presenter field.
        return createPresenter();
    }

    /**
     * Stores the source type and the notice flag in the arguments bundle, so they survive fragment
     * re-creation; initViews reads them back through readArguments.
     */
    public static BlueGemstoneFragment newInstance(int sourceType, boolean needsInitialLoad) {

        Bundle args = new Bundle();
        BlueGemstoneFragment fragment = new BlueGemstoneFragment();
        args.putInt(ARG_FROM, sourceType);
        args.putBoolean(ARG_INIT, needsInitialLoad);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Ignores its time argument. It only resets pageNo to 0 and turns the refresh indicator back
     * on; it sends no request itself.
     */
    @Override
    public void showRedBlueError(String time) {
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        pageNo = 0;


    }

    /**
     * 初始化ui的view
     */
    @Override
    protected void initViews() {

        // Arguments and the default month are set before the list listeners are attached, so any
        // request made afterwards already has sourceType and dateSelect.
        readArguments();
        initDefaultDate();
        bindDateSelectClick();
        adapter = new AccountDetailsAdapter();
        mDetailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer that the list supplies is cast to CommonLoaderMoreView; its status later
        // switches between GONE, LOADING and TIPS.
        loadMoreView = (CommonLoaderMoreView) mDetailsList.getLoadMoreFooterView();
        mDetailsList.addItemDecoration(new AccountDetailItemDecoration(getContext(), 0));
        mDetailsList.setOnRefreshListener(this);
        mDetailsList.setOnLoadMoreListener(this);
        mDetailsList.setRecycleViewAdapter( adapter);
        mDetailsList.setRefreshEnabled(true);
        // The list starts with the refresh indicator showing; no request is issued directly here.
        mDetailsList.setRefreshing(true);


        // The calendar icon is chosen once, by night mode; updateDateText applies it only when a
        // past month is shown.
        if (NightShiftManager.getInstance().isNightMode()) {
            dateImage = getResources().getDrawable(R.drawable.icon_app_date_night);
        } else {
            dateImage = getResources().getDrawable(R.drawable.icon_app_date);
        }
    }

    /**
     * Tapping the month selector opens the date picker through showEmptyState.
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
     * 初始化数据data
     */
    @Override
    protected void loadData() {

    }

    /**
     * A missing bundle or key leaves the defaults in place (sourceType 0, needsInitialLoad false);
     * any exception is printed and swallowed.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        try {
            if (bundle.containsKey(ARG_FROM)) {
                sourceType = bundle.getInt(ARG_FROM);
            }
            if (bundle.containsKey(ARG_INIT)) {
                needsInitialLoad = bundle.getBoolean(ARG_INIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter's answer to loadChargeDetails. The total is floored to a whole number, so sum
     * 1234.56 becomes "1234". An empty answer turns load-more off until the next onRefresh, and
     * any exception is printed and swallowed.
     */
    @Override
    public void showRedBlueDetails(int type, double sum, List<? extends DetailsBean> list) {

        try {
        if(totalText!=null){
            totalText.setText(formatAmount("" + sum));
        }

        gemDataSelectView.setClickable(true);
        mDetailsList.setRefreshing(false);
        if (list == null || list.size() <= 0) {
            // All three source types show the same empty text; a sourceType outside 1 to 3 shows
            // no empty view but still clears the adapter.
            if (pageNo < 1) {
                if (sourceType == SOURCE_TYPE_1) {
                    showEmptyView(getString(R.string.empty_text));
                } else if (sourceType == SOURCE_TYPE_2) {
                    showEmptyView(getString(R.string.empty_text));
                } else if (sourceType == SOURCE_TYPE_3) {
                    showEmptyView(getString(R.string.empty_text));
                }
                adapter.setDetails(list, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        } else {
            // The last item's deal time becomes the cursor, so the next load-more asks for records
            // after this item.
            lastDealTime = list.get(list.size() - 1).getSourceDealTime();
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            if (adapter != null) {
                // The second argument is true only for pages after the first, which tells the
                // adapter that this page follows earlier ones.
                adapter.setDetails(list, pageNo > 0);
                // The click listener is set again on every non-empty page. Item clicks open a web
                // page only for the two titleTypes checked below.
                adapter.setOnItemDetailClickListener(new AccountDetailsAdapter.OnItemDetailClickListener() {
                    @Override
                    public void onDetailClick(View v, DetailsBean bean, int position) {
                        ChargeInfoBean info = bean.getInfo();
                        // "applyWeekly" opens the order detail page with the order id, the app
                        // language and theme "2" in night mode or "1" otherwise. A null info or
                        // any other titleType does nothing.
                        if (info != null && "applyWeekly".equals(bean.getInfo().getTitleType())) {
                            String url = AppConfig.ORDER_DETAIL_URL.getValue() + "?_businessId=1041&_orderId=" + bean.getOrderId() +
                                    "&_lang=" + LanguageUtil.getAppLanguage() +
                                    "&_theme=" + (NightShiftManager.getInstance().isNightMode()?"2":"1");
                            WebBrowserActivity.startPage(getContext(),url,"");
                        } else if (bean.getInfo() != null && "buff".equals(bean.getInfo().getTitleType())) {
                            // "buff" opens the static gems page with the app language, the user's
                            // country code and the same theme flag.
                            String url = Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html?" +
                                    "_lang=" + LanguageUtil.getAppLanguage() +
                                    "&_citizenship=" + UserMgr.getInstance().getUserInfo().countryCode +
                                    "&_theme=" + (NightShiftManager.getInstance().isNightMode()?"2":"1");
                            WebBrowserActivity.startPage(getContext(),url,"");
                        }
                    }
                });
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Parses, floors toward negative infinity and prints with no decimals in the English locale.
     * For example, "12.9" gives "12", "-0.5" gives "-1" and "1.0E10" gives "10000000000". Empty or
     * unparseable input parses as 0 and gives "0".
     */
    private String formatAmount(String amount) {
        try {
            double d = parseAmount(amount);
            return String.format(Locale.ENGLISH, "%.0f", Math.floor(d));

        } catch (Exception e) {
        }
        return "0";
    }


    /**
     * Null or empty input and unparseable text both return 0, the same as the input "0".
     */
    private double parseAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        double d = 0;
        try {
            d = Double.parseDouble(amount);
        } catch (Exception e) {

        }
        return d;
    }


    /**
     * Does nothing without a presenter. For source types 1 to 3 it sends business id "1041", a
     * bizCode equal to the source type, the cursor, pageNo, a page size of 20 and the month, and
     * it disables the month picker until an answer arrives. Any exception is printed and
     * swallowed.
     */
    private void requestDetails() {

        try {
            if (presenter != null) {
                // A first page restarts the cursor, so results start from the top of the selected
                // month.
                if (pageNo == 0) {
                    lastDealTime = "";
                }
                final ChargeAccountDetailsReqBean bean = new ChargeAccountDetailsReqBean();
                LogUtil.log(TAG,"jdoe BlueGemstoneFragment onLoadDataRequest : time : " + (dateSelect != null ? dateSelect.getTime() : ""));
                // bid stays "0" when sourceType is outside 1 to 3, and that value is what the
                // notice request then carries.
                String bid = "0";
                if (sourceType == SOURCE_TYPE_1) {
                    bid = "1041";
                    gemDataSelectView.setClickable(false);
                    bean.setBusinessId(bid)
                            .setBizCode("1")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    presenter.loadChargeDetails(bean);
                } else if (sourceType == SOURCE_TYPE_2) {
                    bid = "1041";
                    gemDataSelectView.setClickable(false);
                    bean.setBusinessId(bid)
                            .setBizCode("2")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    presenter.loadChargeDetails(bean);
                } else if (sourceType == SOURCE_TYPE_3) {
                    bid = "1041";
                    gemDataSelectView.setClickable(false);
                    bean.setBusinessId(bid)
                            .setBizCode("3")
                            .setDealTime(lastDealTime)
                            .setPageNo(pageNo)
                            .setPageSize(20)
                            .setQueryTime(dateSelect != null ? dateSelect.getTime() : "");
                    presenter.loadChargeDetails(bean);
                }
                // The month label is refreshed after each request, whatever the source type.
                updateDateText();

                // The notice is requested only with the first page and only while the flag is
                // still set.
                if (pageNo == 0 && needsInitialLoad) {
                    presenter.loadAccountNotice(bid, LanguageUtil.getAppLanguage());
                    needsInitialLoad = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The night or day calendar icon, chosen in initViews.
     */
    private Drawable dateImage;

    /**
     * Shows the "this month" label for the current month. Otherwise it shows year-month with a
     * two-digit month, so month 7 shows as "07" and month 11 as "11".
     */
    private void updateDateText() {

        if (dateSelect != null && gemDataSelectView != null) {

            if (dateSelect.isNowIsCurrentMonth()) {
                gemDataSelectView.setDateText(ResourceUtils.getString(R.string.this_month));
            } else {
                int month = dateSelect.getMonth();
                String monthText = "" + month;
                if (month < 10) {
                    // Adding int 0 to a String concatenates, which puts a leading "0" in front of
                    // single-digit months.
                    monthText = 0 + monthText;
                }
                gemDataSelectView.setDateText(dateSelect != null ? dateSelect.getYear() + "-" + monthText : "");
                // The icon is set only in this branch; for the current month the selector keeps
                // whatever image it already had.
                gemDataSelectView.setDateImg(dateImage);

            }
        }
    }

    @Override
    public void onPositionChanged(int index) {

    }

    /**
     * 刷新view，重新拉去数据
     */
    @Override
    public void onRefresh() {
        // Returns to the first page and turns load-more back on, since an empty page or an error
        // turns it off. It hides the footer, then requests.
        pageNo = 0;
        mDetailsList.setLoadMoreEnabled(true);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        mDetailsList.setRefreshEnabled(true);
        mDetailsList.setRefreshing(true);
        LogUtil.log(TAG,"jdoe BlueGemstoneFragment onRefresh pageNo : " + pageNo);
        requestDetails();
    }


    /**
     * 滑动到底，请求数据，加载更多
     */
    @Override
    public void onLoadMore() {
        // Calls within 1000 ms of the last accepted one are ignored. For example, calls at 400 ms
        // and 1200 ms after an accepted one at time T lead to a request only at 1200 ms.
        if (System.currentTimeMillis() - lastLoadTime > 1000) {
            pageNo++;
            lastLoadTime = System.currentTimeMillis();
            requestDetails();
            // The footer is set to LOADING after the request is issued; the answer then sets it to
            // GONE or TIPS.
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            LogUtil.log(TAG,"jdoe BlueGemstoneFragment onLoadMore");
        }
    }

    /**
     * Builds the notice dialog only when none exists yet, the bean is non-null and the fragment is
     * attached to an activity.
     */
    @Override
    public void showNotice(final AccountNoticeBean bean) {

        if (dialog == null && bean != null && getActivity() != null) {
            final AccountNoticeBean b = bean;
            if (bean.isHasIcon()) {
                // With an icon, an image dialog loads the bean's icon URL; otherwise a plain text
                // dialog is used.
                dialog = new CommonImageDialog(getActivity()).setImageUrl(bean.getIcon());
            } else {
                dialog = new CommonTextDialog(getActivity());
            }

            // A null message shows as empty text, and the "view details" button appears only when
            // jumpPage is non-empty. Touching outside does not dismiss the dialog, but it stays
            // cancelable.
            dialog.setTitle(ResourceUtils.getString(R.string.Label_Notice)).setPositiveText(ResourceUtils.getString(R.string.Label_ViewDetails))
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
                            // Opens the notice's jumpPage and title in WebBrowserActivity after
                            // dismissing the dialog.
                            new PageDispatcher.Builder().setContext(getActivity()).putString("url", b.getJumpPage())
                                    .putString("title", b.getTitle())
                                    .build().launchActivity(WebBrowserActivity.class);

                        }
                    }).setCanceledOnTouchOutside(false).setCancelable(true).show();
        }
    }

    /**
     * The content view is handed to BaseFragment as the target for its loading views.
     */
    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.operative_detail_fragment;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }


    /**
     * Types 200 and 13018 are shown as an empty result, and any other type shows an error message.
     * Paging is then handled as for an empty answer: on page 0 the total becomes "0" and the
     * adapter gets a null list; on later pages the footer shows TIPS. In both cases load-more is
     * turned off.
     */
    @Override
    public void showError(int type, String errorMessage) {
        mDetailsList.setRefreshing(false);
        gemDataSelectView.setClickable(true);
        try {
            if(type == 200 || type == 13018){
                if (sourceType == SOURCE_TYPE_1) {
                    showEmptyView(getString(R.string.empty_text));
                } else if (sourceType == SOURCE_TYPE_2) {
                    showEmptyView(getString(R.string.empty_text));
                } else if (sourceType == SOURCE_TYPE_3) {
                    showEmptyView(getString(R.string.empty_text));
                }
            }else{
                showErrorMessage("");
            }
            if (pageNo < 1) {
                if(totalText!=null){
                    totalText.setText(formatAmount("0"));
                }
                adapter.setDetails(null, false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
            mDetailsList.setLoadMoreEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public RedBlueDetailPresenter createPresenter() {
        return new RedBlueDetailPresenter();
    }

    /**
     * Builds the current month. Calendar months start at 0, hence the +1. Formatting the parsed
     * date gives a six-character yyyyMM string with a two-digit month, which becomes the query
     * time. The now year and month are recorded for the picker's current-month check. On failure
     * dateSelect is left as it was, which is null on the first call.
     */
    private void initDefaultDate() {
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            LogUtil.log(TAG,"jdoe BlueGemstoneFragment initDefaultDate : year : " + year + "      month : " + month + "      day : " + day);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = format.parse(year + "" + (month));
            String time = format.format(date);
            dateSelect = new DateSelectBean(date, time, year, month);
            dateSelect.setNowYear(year);
            dateSelect.setNowMonth(month);
            dateSelect.setNowIsCurrentMonth(true);

            LogUtil.log(TAG,"jdoe BlueGemstoneFragment initDefaultDate : time : " + dateSelect.getTime() + "      year : " + dateSelect.getYear()
                    + "      month : " + dateSelect.getMonth()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsing yyyyMM fixes day 1 at 00:00 in the default time zone, so this returns the epoch
     * milliseconds at which the current month begins, or 0 on failure; the value is passed to the
     * date picker.
     */
    private long getCurrentMonthMillis() {
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
            Date date = format.parse(year + "" + (month));
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * View callbacks that this screen does not use are left empty.
     */
    @Override
    public void showDetails(int type, List<? extends DetailsBean> list) {

    }

    @Override
    public void showBonuses(List<BonusBean> bonuses) {

    }

    protected void onEmptyState(int stateType) {

    }

    /**
     * Opens the month picker. It returns early while a picker added under the class-name tag is
     * still attached, so a second tap cannot stack two pickers.
     */
    @Override
    public void showEmptyState() {

        DatePickerDialogFragment b = (DatePickerDialogFragment) getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());

        if (b != null) {
            return;
        }

       try {
           // dateSelect is rebuilt if it is missing; the method gives up if it is still null or
           // has no date.
           if(dateSelect==null){
               initDefaultDate();
               if(dateSelect==null){
                   return;
               }
           }
           if(dateSelect.getDate()==null){
               return;
           }

           b = DatePickerDialogFragment.newInstance(true, getCurrentMonthMillis());
           b.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {

               // The day is ignored: year and month are parsed and formatted into a yyyyMM string.
               // The bean is compared with the now year and month recorded in initDefaultDate to
               // set the current-month flag, then paging is reset through showRedBlueError.
               @Override
               public void onDateChoose(int year, int month, int day) {
                   LogUtil.log(TAG,"jdoe BlueGemstoneFragment showOptionDialog year : " + year + "      month : " + month + "      day : " + day);
                   try {
                       SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
                       Date date = format.parse(year + "" + (month));
                       String time = format.format(date);
                       if (dateSelect == null) {
                           dateSelect = new DateSelectBean(date, time, year, month);
                       } else {
                           dateSelect.update(date, time, year, month);
                       }

                       if (dateSelect.getNowYear() == year && dateSelect.getNowMonth() == month) {
                           dateSelect.setNowIsCurrentMonth(true);
                       } else {
                           dateSelect.setNowIsCurrentMonth(false);
                       }
                       showRedBlueError(time);
                       // Reports the chosen month through RedGemstoneDetailFragment's static
                       // helper, under the blue gem detail event path.
                       RedGemstoneDetailFragment.reportDateSelect("usr/click/selecttime/bluegemdetail",dateSelect);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

           });

           LogUtil.log(TAG,"jdoe BlueGemstoneFragment showOptionDialog default year : " + dateSelect.getYear()
                   + "      month : " + dateSelect.getMonth() + "      day : " + dateSelect.getDay());
           // Preselects day 1 of the currently selected month.
           b.setDate(dateSelect.getYear(), dateSelect.getMonth(), 1, true);

           // The tag used here is the one the early-return check at the top of this method looks
           // up.
           getChildFragmentManager().beginTransaction().add(b, DatePickerDialogFragment.class.getName()).commit();

       }catch (Exception e){
           e.printStackTrace();
       }

    }

    @Override
    public void onScrollUpdate(int position, int containerId, boolean firstCall) {

    }

    @Override
    public void showBalance(double balance) {

    }
}

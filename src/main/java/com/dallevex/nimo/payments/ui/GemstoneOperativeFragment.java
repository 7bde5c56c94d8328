/*
 * Shows a streamer's red and blue gem balance cards and an optional commission section, and sends
 * clicks to detail screens, help pages and the commission web page. initViews registers a
 * BalanceManager listener, uses remote switch configs to decide which panels and buttons appear,
 * reads the "from" argument, requests balances and then wires the click listeners. Balance data
 * arrives later through the listener, which feeds updateBalance and updateBalanceText. Balance
 * strings are parsed leniently, so bad input shows "0". isConfigUser and isWhiteUser are set from
 * red gem data and read later by the question-click handler and by a one-time stats report.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.CommissionSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.payments.ui.widget.GemstoneOperativeCardView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.repository.payments.request.CommissionH5Request;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

public class GemstoneOperativeFragment extends BaseFragment<CommissionFlowView, CommissionFlowPresenter> implements CommissionFlowView {
    /**
     * Used as the log tag for this class's tagged log lines.
     */
    public static final String FRAGMENT_TAG = "GemstoneOperativeFragment";
    /**
     * Argument key for the source. The same key is reused in the bundles sent to the detail
     * screens and to the bind-phone screen.
     */
    public static final String ARG_FROM = "from";
    /**
     * The accepted values of sourceFrom. Only SOURCE_COMMISSION shows the commission layout; each
     * of the two values picks a different tracking value.
     */
    public static final String SOURCE_COMMISSION = "commission_source";
    public static final String SOURCE_CENTER = "center";
    /**
     * Minimum gap in milliseconds between accepted card clicks, measured against lastClickTime.
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    @BindView(value = R.id.root)
    protected LinearLayout root;
    @BindView(value = R.id.account_streamer_gemstone_layout)
    protected GemstoneOperativeCardView gemstoneLayout;
    @BindView(value = R.id.account_streamer_operative_layout)
    protected GemstoneOperativeCardView operativeLayout;
    @BindView(value = R.id.withdraw_entrance_layout)
    protected LinearLayout withdrawEntranceLayout;
    @BindView(value = R.id.account_streamer_gemstone_tips)
    protected TextView tipsText;
    @BindView(value = R.id.commission_layout)
    protected RelativeLayout commissionLayout;
    @BindView(value = R.id.commission_balance_text)
    protected TextView balanceText;
    @BindView(value = R.id.notify_panel)
    protected ConstraintLayout notifyPanel;
    @BindView(value = R.id.notify_title)
    protected TextView notifyTitle;
    @BindView(value = R.id.notify_content)
    protected TextView notifyContent;
    @BindView(value = R.id.py_commission_btn)
    protected View mPyCommissionBtn;
    @BindView(value = R.id.aw_commission_btn)
    protected View mAwCommissionBtn;
    @BindView(value = R.id.iv_point_commission_one)
    protected ImageView mPointOne;
    @BindView(value = R.id.iv_point_commission_two)
    protected ImageView mPointTwo;
    @BindView(value = R.id.tv_title_gems)
    protected TextView mAirwallexText;
    @BindView(value = R.id.tv_title_commission)
    protected TextView mPayoneerText;
    /**
     * One instance is shared by both cards. Its from argument is 1 or 2, as set through setFrom in
     * initViews, and selects the red or blue path.
     */
    private GemstoneOperativeCardView.IViewListener cardListener;
    /**
     * Stays empty unless readArguments finds ARG_FROM. Empty matches neither source constant, so
     * the commission section is hidden and no source tracking is sent.
     */
    private String sourceFrom = "";
    /**
     * Both flags are false until the first red gem bean arrives, so a question click before that
     * opens the non-config page.
     */
    private boolean isWhiteUser = false;
    private boolean isConfigUser = false;
    /**
     * Makes reportBalanceEntry send its event only once per fragment instance, even though red gem
     * updates can repeat.
     */
    private boolean statsReported = false;
    /**
     * Time of the last accepted card click, from System.currentTimeMillis; both card callbacks
     * share it.
     */
    private long lastClickTime = 0;
    private boolean abTestEnabled = false;
    /**
     * Null beans from the manager are ignored. The commission string is passed on without checks;
     * updateBalanceText filters it.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean balanceGemstoneBean) {
            if (balanceGemstoneBean != null) {
                updateBalance(balanceGemstoneBean);
            }
        }

        @Override
        public void onOperativeBalanceBean(@Nullable BalanceOperativeV3Bean balanceOperativeBean) {
            if (balanceOperativeBean != null) {
                updateBalance(balanceOperativeBean);
            }
        }

        @Override
        public void onCommissionUpdated(String commission) {
            updateBalanceText(commission);
        }
    };

    /**
     * Stores the source in the fragment arguments, where readArguments picks it up during
     * initViews.
     */
    public static GemstoneOperativeFragment newInstance(String from) {
        GemstoneOperativeFragment fragment = new GemstoneOperativeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gemstone_operative_fragment;
    }

    @Override
    protected void initViews() {
        // Registered before loadBalances runs below, so updates caused by that request reach this
        // listener.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        gemstoneLayout.setBackgroundResource(R.drawable.account_stream_gemstone_bg);
        operativeLayout.setBackgroundResource(R.drawable.account_streamer_blue_bg);
        // These ids come back as from in cardListener callbacks: 1 for the red card and 2 for the
        // blue card.
        gemstoneLayout.setFrom(1);
        operativeLayout.setFrom(2);
        gemstoneLayout.setBalanceUnitImg(R.drawable.ic_red_gemstone);
        operativeLayout.setBalanceUnitImg(R.drawable.ic_bule_gemstone_smal);
        String redTitle = getResources().getString(R.string.look_redgem_details);
        String blueTitle = getResources().getString(R.string.look_bluegem_details);
        gemstoneLayout.setTitle(redTitle);
        operativeLayout.setTitle(blueTitle);

        abTestEnabled = ABTestManager.getInstance().isShowGemTips();
        mPyCommissionBtn.setBackgroundResource(R.drawable.shape_tip_bg);
        mAwCommissionBtn.setBackgroundResource(R.drawable.shape_tip_bg);

        AirwallexEntrySwitchBean airwallexEntrySwitchBean = (AirwallexEntrySwitchBean) SwitchManager.getInstance().getConfig(AirwallexEntrySwitchBean.class);
        // Only status 1 shows the aw button, the first dot and the text next to it; a missing
        // config hides all three.
        if (airwallexEntrySwitchBean != null && airwallexEntrySwitchBean.getStatus() == 1) {
            mAwCommissionBtn.setVisibility(View.VISIBLE);
            mPointOne.setVisibility(View.VISIBLE);
            mAirwallexText.setVisibility(View.VISIBLE);
        } else {
            mAwCommissionBtn.setVisibility(View.GONE);
            mPointOne.setVisibility(View.GONE);
            mAirwallexText.setVisibility(View.GONE);
        }

        CommissionSwitchBean commissionSwitchBean = (CommissionSwitchBean) SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        if (commissionSwitchBean != null) {
            if (commissionSwitchBean.getCloseCommissionWithdraw() == 1) {
                withdrawEntranceLayout.setVisibility(View.VISIBLE);
            } else {
                withdrawEntranceLayout.setVisibility(View.GONE);
            }
            // When the close date is empty, notifyContent keeps the text it already has.
            if (commissionSwitchBean.getCloseBlueGem() == 1) {
                notifyPanel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(commissionSwitchBean.getCloseBlueGemDate())) {
                    notifyContent.setText(getString(R.string.close_blue_gem, commissionSwitchBean.getCloseBlueGemDate()));
                }
            } else {
                notifyPanel.setVisibility(View.GONE);
            }
        } else {
            // With no commission config, both the withdraw entrance and the notice panel are
            // shown.
            withdrawEntranceLayout.setVisibility(View.VISIBLE);
            notifyPanel.setVisibility(View.VISIBLE);
        }
        // Must run before updateCommissionVisibility, which depends on sourceFrom.
        readArguments();
        updateCommissionVisibility();
        loadBalances();
        setupListeners();
    }

    private void setupListeners() {
        // Without an activity no click listener is attached, so the cards and buttons do nothing.
        if (getActivity() == null) {
            return;
        }
        // One builder is captured by the question-click handler and reused for every page it
        // opens; each openWebPage call writes the url again.
        PageDispatcher.Builder build = new PageDispatcher.Builder().with(getActivity());
        cardListener = new GemstoneOperativeCardView.IViewListener() {
            @Override
            public void onLookDetailsClick(int from) {
                if (getActivity() == null) {
                    return;
                }
                // Debounce example: with clicks at 5000 and 5600 ms, the second is dropped because
                // 600 < 1000. The timestamp only moves when a click is accepted.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                if (from == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ARG_FROM, 1);
                    // The detail activity is started by class name through PageFly, with from set
                    // to 1; the blue branch passes 2.
                    PageFly.start(getActivity(), "com.dallevex.nimo.payments.ui.RedGemstoneDetailsActivity", bundle);
                    DataTrackerManager.getInstance().onEvent("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().onEvent("usr/click/detail/redgem", null);
                } else if (from == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ARG_FROM, 2);
                    PageFly.start(getActivity(), "com.dallevex.nimo.payments.ui.BlueGemstoneDetailsActivity", bundle);
                    // Source tracking is sent only when sourceFrom matches one of the two known
                    // values.
                    if (SOURCE_COMMISSION.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "commissionfrom");
                    } else if (SOURCE_CENTER.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonudetail/anchor-enter", "from", "mygem");
                    }
                    DataTrackerManager.getInstance().onEvent("anchoraccount_gemdetail_click", null);
                    DataTrackerManager.getInstance().onEvent("usr/click/detail/bluegem", null);
                }
            }

            @Override
            public void onCommissionQuestionClick(int from) {
                // Uses the same lastClickTime as onLookDetailsClick, so a detail click also blocks
                // a question click for one second. Unlike that handler, this one has no activity
                // check.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                if (from == 1) {
                    if (build == null) {
                        return;
                    }
                    // Config users get a page with language, user country and theme (2 in night
                    // mode, otherwise 1). Other users get a different page with only the language.
                    if (isConfigUser) {
                        openWebPage(build, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems2.html?_lang="
                                + LanguageUtil.getLanguage()
                                + "&_citizenship=" + UserMgr.getInstance().getUserInfo().countryCode
                                + "&_theme=" + (NightShiftManager.getInstance().isNightMode() ? "2" : "1"), "");
                    } else {
                        openWebPage(build, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems1.html?_lang="
                                + LanguageUtil.getLanguage(), "");
                    }
                    if (SOURCE_COMMISSION.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "commissionfrom");
                    } else if (SOURCE_CENTER.equals(sourceFrom)) {
                        trackEvent("usr/click/operatebonuQA/anchor-enter", "from", "mygem");
                    }
                } else if (from == 2) {
                    // The blue card's question opens a third page and sends no source tracking.
                    openWebPage(build, Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getGems3.html?_lang="
                            + LanguageUtil.getLanguage(), "");
                }
            }
        };
        gemstoneLayout.setiViewListener(cardListener);
        operativeLayout.setiViewListener(cardListener);

        // Each button opens the commission page with its own flag. The tracking event is sent
        // afterwards, including when the user is redirected to phone binding.
        mPyCommissionBtn.setOnClickListener(v -> {
            openCommissionPage(false);
            DataTrackerManager.getInstance().onEvent("usr/click/commission/payoneer", null);
        });
        mAwCommissionBtn.setOnClickListener(v -> {
            openCommissionPage(true);
            DataTrackerManager.getInstance().onEvent("usr/click/commission/airwallex", null);
        });
        // The dots have no action of their own; they forward to the help text views through
        // performClick.
        mPointOne.setOnClickListener(v -> {
            mAirwallexText.performClick();
        });
        mPointTwo.setOnClickListener(v -> {
            mPayoneerText.performClick();

        });

        // Opens a language-specific intro page in WebBrowserActivity with an empty title.
        mAirwallexText.setOnClickListener(v -> {
            new PageDispatcher.Builder().with(getActivity())
                    .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getLanguage() + "/airwallex-intro.html")
                    .putString("title", "")
                    
                    .build().launchActivity(WebBrowserActivity.class);
            DataTrackerManager.getInstance().onEvent("usr/click/commission/airwallex_help", null);
        });
        mPayoneerText.setOnClickListener(v -> {
            new PageDispatcher.Builder().with(getActivity())
                    .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getLanguage() + "/payoneer-intro.html")
                    .putString("title", "")
                    
                    .build().launchActivity(WebBrowserActivity.class);
            DataTrackerManager.getInstance().onEvent("usr/click/commission/payoneer_help", null);
        });
    }

    private void readArguments() {
        // If the argument is missing, sourceFrom keeps its initial empty value.
        if (getArguments() != null && getArguments().containsKey(ARG_FROM)) {
            sourceFrom = getArguments().getString(ARG_FROM);
        }
    }

    /**
     * @param isAirwallex true Airwallex  false Payoneer
     */
    private void openCommissionPage(Boolean isAirwallex) {
        // Sends the tracking event first. isAirwallex true selects AIRWALLEX_COMMISSION_H5_URL;
        // false selects COMMISSION_H5_URL.
        DataTrackerManager.getInstance().onEvent("anchoraccount_charge_click", null);
        String url;
        if (isAirwallex) {
            url = Constant.AIRWALLEX_COMMISSION_H5_URL;
        } else {
            url = Constant.COMMISSION_H5_URL;
        }
        // Users with no user info or an empty mobileMask go to the bind-phone screen with request
        // code 100, and the web page is not opened.
        if (UserMgr.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_FROM, "commission");
            PageFly.startPageForResultWithArgs(getActivity(), "com.dallevex.nimo.account.ui.BindPhoneActivity", bundle, 100);
            return;
        }
        // The current time in milliseconds is appended as time_stamp, so each launch gets a
        // different URL. The header map from CommissionH5Request is passed as a serializable
        // extra, and the page is started for a result with the same code, 100.
        new PageDispatcher.Builder().with(getActivity())
                .putString("url", url
                        + "?time_stamp=" + System.currentTimeMillis())
                .putString("title", "")
                .putSerializable("header", (HashMap) new CommissionH5Request().buildCommonParams())
                
                .build().launchActivityForResult(WebBrowserActivity.class, 100);
    }

    private void updateCommissionVisibility() {
        // The commission section and tips appear only for SOURCE_COMMISSION; SOURCE_CENTER or an
        // empty source hides both.
        if (SOURCE_COMMISSION.equals(sourceFrom)) {
            commissionLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            commissionLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }
    }

    private void loadBalances() {
        //加载蓝宝石红宝石数据
        BalanceManager.getInstance().loadBalance();
        BalanceManager.getInstance().loadCommission();
    }

    private void openWebPage(PageDispatcher.Builder builder, String url, String title) {
        // Nothing is launched when the url is empty or the builder is null.
        if (TextUtils.isEmpty(url) || builder == null) {
            return;
        }
        builder.putString("url", url)
                .putString("title", "")
                .build()
                .launchActivity(WebBrowserActivity.class);
    }

    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    public void showCommissionFlow(CommissionFlowBean bean) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    protected boolean isLazyLoad() {
        return false;
    }

    protected void onPageShow() {

    }

    /**
     * Dispatches on the runtime type; any other type is ignored. Exceptions are caught and printed
     * so a failure while updating views does not propagate out of the listener callback.
     */
    public <T> void updateBalance(T data) {
        try {
            if (data instanceof BalanceGemstoneV3Bean) {
                updateGemstoneBalance((BalanceGemstoneV3Bean) data);
            } else if (data instanceof BalanceOperativeV3Bean) {
                updateOperativeBalance((BalanceOperativeV3Bean) data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the floored red balance, then adds the tips line only when getOriginalUSD is non-empty,
     * then refreshes the user flags and sends the one-time report.
     */
    private void updateGemstoneBalance(BalanceGemstoneV3Bean balanceGemstoneBean) {
        if (balanceGemstoneBean != null && gemstoneLayout != null) {
            String redGems = (balanceGemstoneBean != null) ? (String.valueOf(balanceGemstoneBean.usableBalance)) : ("0");
            // usableBalance goes through String.valueOf and formatWholeBalance. For example, 12.9
            // becomes "12.9" and then "12"; zero or a negative value shows "0".
            gemstoneLayout.setBalance(formatWholeBalance(redGems));
            int color = getResources().getColor(R.color.app_color_2);
            if (!TextUtils.isEmpty(balanceGemstoneBean.getOriginalUSD())) {
                String tips = getResources().getString(R.string.account_streamer_red_tips);
                // The USD amount is padded with spaces and inserted into the tips template at size
                // 15 dp. For example, "1234.567" shows as "1234.56".
                gemstoneLayout.setTips(getSpannableString(tips, " " + formatBalance(balanceGemstoneBean.getOriginalUSD()) + " ", color, 15));
            }
            // Each flag is true only for the exact string "1"; any other value, including null,
            // gives false.
            isConfigUser = ("1".equals(balanceGemstoneBean.getIsConfig()));
            isWhiteUser = ("1".equals(balanceGemstoneBean.getIsWhite()));
            reportBalanceEntry("use/enter/gem/anchor-enter", isWhiteUser, isConfigUser);
        }

    }

    /**
     * Works like updateGemstoneBalance but reads getUSD and uses the same tips string resource. It
     * leaves the user flags and the report untouched.
     */
    private void updateOperativeBalance(BalanceOperativeV3Bean balanceOperativeBean) {
        if (balanceOperativeBean != null && operativeLayout != null) {
            String blueGems = (balanceOperativeBean != null) ? (String.valueOf(balanceOperativeBean.usableBalance)) : ("0");
            operativeLayout.setBalance(formatWholeBalance(blueGems));
            int color = getResources().getColor(R.color.app_color_2);
            if (!TextUtils.isEmpty(balanceOperativeBean.getUSD())) {
                String tips = getResources().getString(R.string.account_streamer_red_tips);
                operativeLayout.setTips(getSpannableString(tips, " " + formatBalance(balanceOperativeBean.getUSD()) + " ", color, 15));
            }
        }
    }

    private void updateBalanceText(String balance) {
        // Returns early when balanceText is GONE or the input is empty, so earlier text stays on
        // screen.
        if (balanceText == null
                || balanceText.getVisibility() == View.GONE
                || TextUtils.isEmpty(balance)) {
            return;
        }
        String result = formatBalance(balance);
        balanceText.setText(result);
    }

    /**
     * Floors positive values and returns "0" for everything else. For example, "99.99" gives "99",
     * "-5" gives "0", "abc" parses to 0 and gives "0", and "NaN" fails the > 0 check and gives
     * "0".
     */
    private String formatWholeBalance(String strBalance) {
        String result = "0";
        try {
            double balance = parseBalance(strBalance);
            if (balance > 0) {
                result = String.format(Locale.ENGLISH, "%.0f", Math.floor(balance));
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Keeps at most two fraction digits, rounded with FLOOR. Grouping size 0 suppresses thousands
     * separators, and the decimal separator follows the default locale. For example, "1234.567"
     * gives "1234.56", "3.10" gives "3.1", and non-positive input gives "0".
     */
    private String formatBalance(String strBalance) {
        String result = "0";
        try {
            double balance = parseBalance(strBalance);
            if (balance <= 0) {
                return result;
            }
            DecimalFormat format = new DecimalFormat();
            format.setMaximumFractionDigits(2);
            format.setGroupingSize(0);
            format.setRoundingMode(RoundingMode.FLOOR);
            result = format.format(balance);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Parses the string and subtracts 1 through doubleSub. Negative results, empty strings and
     * unparsable text all give 0. For example, "1.25" gives 0.25 and "0.8" gives 0.
     */
    private double getMultiplePercent(String percent) {
        if (!TextUtils.isEmpty(percent)) {
            try {
                double result = doubleSub(Double.parseDouble(percent), 1d);
                if (result >= 0) {
                    LogUtil.logTagged(FRAGMENT_TAG, "huehn getMultiplePercent result : " + result);
                    return result;
                }
                LogUtil.logTagged(FRAGMENT_TAG, "huehn getMultiplePercent -1");
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.logTagged(FRAGMENT_TAG, "huehn getMultiplePercent empty -1");
        return 0;
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public double doubleSub(double v1, double v2) {
        // Building each BigDecimal from Double.toString uses the shortest decimal form, so 1.1 -
        // 1.0 gives 0.1 instead of 0.10000000000000009. NaN or infinite inputs make the
        // constructor throw, and the plain double subtraction below is used instead.
        try {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            LogUtil.logTagged(FRAGMENT_TAG, "huehn getMultiplePercent doubleSub 1 : " + b1.subtract(b2).doubleValue());
            return b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logTagged(FRAGMENT_TAG, "huehn getMultiplePercent doubleSub 2 : " + (v1 - v2));
        return v1 - v2;
    }

    private double parseBalance(String strBalance) {
        // Null or empty input gives 0, and unparsable text is swallowed and also gives 0. "NaN"
        // does parse, to Double.NaN.
        if (TextUtils.isEmpty(strBalance)) {
            return 0;
        }
        double balance = 0;
        try {
            balance = Double.parseDouble(strBalance);
        } catch (Exception e) {
        }
        return balance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of initViews.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }


    /**
     * source is a format template and keyWord is inserted into it with String.format. The whole
     * text is colored, and only the keyword is made bold and sized in dp. Empty input gives an
     * empty SpannableString. If the formatted text lacks the keyword, indexOf returns -1 and
     * setSpan throws; the catch then returns the unstyled formatted text.
     */
    private SpannableString getSpannableString(String source, String keyWord, int keyWordColor, int size) {
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(keyWord)) {
            try {
                source = String.format(source, keyWord);
                SpannableString spannableString = new SpannableString(source);
                int sIndex = source.indexOf(keyWord);
                int eIndex = sIndex + keyWord.length();
                // Rejects ranges that are empty or run past the end of the text, returning the
                // text without styling.
                if (eIndex <= sIndex || eIndex > source.length()) {
                    return new SpannableString(source);
                }
                LogUtil.logTagged(FRAGMENT_TAG, "huehn getSpannableString source : " + source);
                spannableString.setSpan(new ForegroundColorSpan(keyWordColor), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), sIndex, eIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(getActivity(), size)), sIndex, eIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new SpannableString(source);
        }
        return new SpannableString("");
    }

    /**
     * The three branches cover every flag combination: config but not white gives "lvlshow",
     * config and white gives "lvlup", and not config gives "old". The parameters shadow the fields
     * of the same names. statsReported is set afterwards, so later calls return at once.
     */
    private void reportBalanceEntry(String page, boolean isWhiteUser, boolean isConfigUser) {
        if (statsReported) {
            return;
        }

        if (isConfigUser && !isWhiteUser) {
            // 新体系展示版
            trackEvent(page, "type", "lvlshow");
        } else if (isConfigUser && isWhiteUser) {
            // 升级版
            trackEvent(page, "type", "lvlup");
        } else if (!isConfigUser) {
            // 老体系
            trackEvent(page, "type", "old");
        }

        statsReported = true;
    }

    private void trackEvent(String event, String key, String value) {
        // Each event carries exactly one key-value pair.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        DataTrackerManager.getInstance().onEvent(event, params);
    }

    protected void onTabChanged(int position) {

    }
}

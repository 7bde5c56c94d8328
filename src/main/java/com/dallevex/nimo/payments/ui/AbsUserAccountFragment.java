/*
 * Lets a user pick a charge package from a grid and pays for it through the purchase controller of
 * the hosting UserAccountActivity, then reports the result with a reused status dialog, a bonus
 * dialog and tracking events. Subclasses supply getChargeType and getChargeSource, and these pick
 * the package set, the event names, the dialog style and, for type 3, a royal-level gate. The
 * presenter loads packages and a whitelist status and answers through the UserAccountView
 * callbacks. setLoading(true) replaces the bottom area with an embedded web charge page and flags
 * the balance for reload on each later resume. A view-model item stream feeds a second purchase
 * path guarded by Lock.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.NiMoFitScaleImageView;
import com.dallevex.nimo.common.widget.dialog.PaymentBonusDialog;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.MarqueeView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.presenter.UserAccountPresenter;
import com.dallevex.nimo.payments.ui.view.UserAccountView;
import com.dallevex.nimo.payments.ui.viewmodel.UserAccountViewModel;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.payments.ui.widget.RoyalTipsDialog;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Base screen for one charge type; it is the view for UserAccountPresenter and also receives
 * purchase results as a PurchaseView.
 */
public abstract class AbsUserAccountFragment extends BaseFragment<UserAccountView, UserAccountPresenter> implements
        PurchaseView, UserAccountView {

    /**
     * When the "from" extra equals this or SOURCE_FIRST_B, the value is sent unchanged as
     * "resource" in success tracking.
     */
    public static final String SOURCE_FIRST_A = "first_a";

    public static final String SOURCE_FIRST_B = "first_b";

    /**
     * Tag that lets showWebChargeFragment find a web page already added, so the container holds at
     * most one.
     */
    private static final String TAG_WEB_FRAGMENT = "web_fragment";

    @BindView(R.id.charge_grid)
    ChargePkgGridView mChargeGrid;

    @BindView(R.id.charge_package_fail)
    TextView mChargePackageFail;

    @BindView(R.id.pay_channel_container)
    protected View mPayChannelContainer;

    @BindView(R.id.pay_channel_btn)
    protected ImageView mPayChannelImg;

    @BindView(R.id.pay_channel_name)
    protected TextView mPayChannelName;

    @BindView(R.id.pay_channel_arrow)
    protected ImageView mPayChannelArrow;

    @BindView(R.id.bottom_layout)
    protected FrameLayout mBottomLayout;

    @BindView(R.id.charge_risk_tips)
    protected View mChargeRiskTips;

    @BindView(R.id.ln_coin_dealer)
    protected LinearLayout mLnCoinDealer;

    //marquee area
    @BindView(R.id.ln_marquee)
    protected LinearLayout mLnMarquee;
    @BindView(R.id.tv_marquee_notice)
    protected MarqueeView mMarqueeTextView;
    protected BonusNotifyMarqueeAdapter mBonusAdapter;
    //marquee area end

    @BindView(R.id.iv_banner)
    protected NiMoFitScaleImageView mIvBanner;

    @BindView(R.id.view_banner)
    protected NiMoShapeView mBannerView;

    // tips area
    @BindView(R.id.coin_tips_layout)
    protected RelativeLayout mRlCoinTips;

    @BindView(R.id.diamond_tips_layout)
    protected RelativeLayout mRlDiamondTips;

    @BindView(R.id.tv_tips_refresh_time)
    protected TextView mTvTipsRefreshTime;
    // tips area end

    private boolean mNeedBalanceRefresh;

    /**
     * Created lazily by showPaymentDialog and reused afterwards. Callers pass state 1 for loading,
     * 4 for empty, 2 for success and 3 for failure.
     */
    private PaymentDialog mPaymentDialog;
    /**
     * Created on first use, then updated in place with the new amount and type.
     */
    private PaymentBonusDialog mPaymentBonusDialog;
    /**
     * True while the grid is shown; onArrowViewClicked flips it after each toggle.
     */
    private boolean mGridExpanded = true;

    /**
     * Stays "" when the activity has no extras; becomes "user_account" only when extras exist but
     * lack "from".
     */
    private String mFromSource = "";

    /**
     * While false, becoming visible may trigger loadChargePackagesIfEmpty.
     */
    protected boolean mChargeLoaded;
    private UserAccountViewModel mViewModel;
    /**
     * Maps to the success "resource" field: 2 gives "show", 1 gives "game", anything else gives
     * "wallet".
     */
    private int mBusinessFrom = 0;

    /**
     * Each call returns a new presenter, so the base class should call it only once.
     */
    public AbsBasePresenter createBasePresenter() {
        return createPresenter();
    }

    public UserAccountPresenter createPresenter() {
        return new UserAccountPresenter();
    }

    /**
     * Reads the launch extras from the host activity's intent, so the fragment must be attached by
     * onCreate for them to apply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null) {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                mFromSource = extras.getString("from", "user_account");
                mBusinessFrom = extras.getInt("businessFrom", 0);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_account_layout;
    }

    protected boolean isPaymentEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // Scoped to this fragment, so the same view model and its live data are returned across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(UserAccountViewModel.class);
        // Hidden until setLoading makes it visible, whether or not the web charge page is added.
        mBottomLayout.setVisibility(View.GONE);
        // channel "300" is the Huawei channel, anything else is Google Pay
        boolean isHuaweiChannel = "300".equals(PurchaseManager.getChannelId());
        mPayChannelImg.setImageResource(isHuaweiChannel ? 2131232686 : 2131232685);
        mPayChannelName.setText(isHuaweiChannel ? "Huawei" : "Google pay");
        // Set before any data arrives so the grid lays out items for this charge type.
        mChargeGrid.setChargeType(getChargeType());
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int index) {
                try {
                    // not in user account page, return
                    if (!(getActivity() instanceof UserAccountActivity)) {
                        return;
                    }
                    // Uses the grid's own selection rather than the index argument; a stale
                    // selection throws and is caught below.
                    int selIndex = mChargeGrid.getCurrentSelected();
                    ChargePkgItemBean item = mChargeGrid.getData().get(selIndex);
                    // Type 3 is gated on royal level. With no level the dialog gets 0,0. With
                    // level 2 and an item needing 4 it gets (2, 4, ...). Only when the level is
                    // high enough does the purchase start directly.
                    if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() <= 0) {
                        purchaseWithRoyalLevel(0, 0, item.getChannelId(), item.getProductId());
                    } else if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() < item.getRoyalLevel()) {
                        purchaseWithRoyalLevel(UserRoyalMgr.getInstance().getRoyalLevel(), item.getRoyalLevel(), item.getChannelId(), item.getProductId());
                    } else {
                        startPurchase(item, getChargeSource());
                    }

                    // Tracking fires after the purchase is started and only for types 2 and 1;
                    // type 3 sends no click event. A price of 4.99 is sent as "4.99USD".
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (getChargeType() == 2) {
                        params.put("coins", String.valueOf(item.getDiamond()));
                        params.put("money", item.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/recharge", params);
                    } else if (getChargeType() == 1) {
                        params.put("diamond_number", String.valueOf(item.getDiamond()));
                        params.put("money_number", item.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("charge_chargebtn_click", params);
                    }
                } catch (Exception e) {
                    LogUtil.e("Charge", "exception:%s", e.getMessage());
                }
            }
        });
        // Bound to the fragment's lifecycle, so items are delivered only while it is at least
        // started.
        mViewModel.chargePkgItemLiveData.observe(this, new Observer<ChargePkgItemBean>() {
            @Override
            public void onChanged(ChargePkgItemBean item) {
                if (item != null) {
                    // The purchase starts only when Lock.tryAcquire() succeeds. If it fails, the
                    // emitted item is dropped, not queued. This path always uses business id
                    // "1002" rather than getChargeSource().
                    if (Lock.tryAcquire()) {
                        startPurchase(item, "1002");
                    }
                }
            }
        });
    }

    /**
     * Builds PaymentParams with product type 0 and channel and amount as strings. requireNonNull
     * throws when the fragment is detached, and the cast requires a UserAccountActivity host.
     */
    private void startPurchase(ChargePkgItemBean bean, String businessId) {
        ((UserAccountActivity) Objects.requireNonNull(getActivity())).getPurchaseController().startPurchase(PaymentParams
                .newBuilder()
                .productId(bean.getProductId())
                .productType(0)
                .productName(bean.getProductName())
                .businessId(businessId)
                .channelId(String.valueOf(bean.getChannelId()))
                .amount(String.valueOf(bean.getMoney()))
                .countryCode(RegionProvider.getCountryCode())
                .build());
    }

    /**
     * Asks the view model to load a package for the level gap, then shows RoyalTipsDialog. If no
     * fragment manager is available the dialog is skipped, but the load is still requested. Errors
     * only print a stack trace.
     */
    private void purchaseWithRoyalLevel(int userLevel, int targetLevel, int channelId, String productId) {
        try {
            mViewModel.loadNormalPkg(channelId, productId, userLevel, targetLevel);
            RoyalTipsDialog dialog = new RoyalTipsDialog();
            dialog.setLevels(userLevel, targetLevel);
            FragmentManager manager = getCompatFragmentManager();
            if (manager != null) {
                manager.beginTransaction()
                        .add(dialog, RoyalTipsDialog.class.getName())
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set only by setLoading(true) and is not cleared here, so once the web page has
     * been shown every resume reloads the balance.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNeedBalanceRefresh) {
            BalanceManager.getInstance().loadBalance();
        }
    }

    /**
     * Packages load only when the page is visible to the user; otherwise setUserVisibleHint loads
     * them later. A whitelist switch with status 1 defers the loading state to the presenter. In
     * any other case setLoading(false) just reveals the bottom area.
     */
    protected void loadData() {
        if (presenter != null) {
            if (getUserVisibleHint()) {
                presenter.loadChargePackages(PurchaseManager.getChannelId(), getChargeSource());
            }
            PaymentWhiteListBean bean = (PaymentWhiteListBean) SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
            if (bean != null && bean.getStatus() == 1) {
                presenter.loadWhitelistStatus();
            } else {
                setLoading(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While mChargeLoaded is false, becoming visible loads packages, but only if the grid
            // holds no data. This avoids repeating the load from loadData.
            if (!mChargeLoaded) {
                loadChargePackagesIfEmpty();
            }
        }
    }

    /**
     * Checks for a null presenter and grid because visibility hints can arrive before the views
     * are bound.
     */
    private void loadChargePackagesIfEmpty() {
        if (presenter != null && mChargeGrid != null) {
            if (mChargeGrid.getData() == null || mChargeGrid.getData().isEmpty()) {
                presenter.loadChargePackages(PurchaseManager.getChannelId(), getChargeSource());
            }
        }
    }

    /**
     * Collapsing hides the grid and swaps the arrow image; expanding reverses it. Type 3 uses its
     * own pair of images.
     */
    @OnClick(R.id.pay_channel_arrow)
    public void onArrowViewClicked(View v) {
        if (mGridExpanded) {
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? 2131232015 : 2131232014);
            mChargeGrid.setVisibility(View.GONE);
        } else {
            mChargeGrid.setVisibility(View.VISIBLE);
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? 2131232013 : 2131232012);
        }
        mGridExpanded = !mGridExpanded;
    }

    @Override
    public void setLoading(boolean v) {
        mBottomLayout.setVisibility(View.VISIBLE);
        if (v) {
            hideBottomViews();
            //打开webview 充值
            showWebChargeFragment(getChargeType());
            mNeedBalanceRefresh = true;
        }
    }

    /**
     * Appends language, country, theme (2 for night, 1 otherwise) and type. Language "en", country
     * "US", day mode and type 1 give "?_lang=en&_clang=US&_theme=1&type=1".
     */
    protected void showWebChargeFragment(int type) {
        FragmentManager fm = getChildFragmentManager();
        WebChargeFragment webChargeFragment = (WebChargeFragment) fm.findFragmentByTag(TAG_WEB_FRAGMENT);
        if (webChargeFragment == null) {
            boolean isNightTheme = NightShiftManager.getInstance().isNightMode();
            String langCode = LanguageUtil.getAppLanguage();
            String countryCode = RegionProvider.getCountryLanguage();
            StringBuilder sb = new StringBuilder();
            sb.append("?_lang=").append(langCode).append("&_clang=").append(countryCode).append("&_theme=").append(isNightTheme ? "2" : "1");
            sb.append("&type=").append(type);
            webChargeFragment = WebChargeFragment.newInstance(Constant.WEB_CHARGE_URL + sb.toString());
        }
        // A fragment found by tag is reused, and it is committed only if it is not already added.
        if (!webChargeFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.bottom_layout, webChargeFragment, TAG_WEB_FRAGMENT);
            ft.commit();
        }
    }

    /**
     * Does nothing without user info. Otherwise it formats the configured dealer URL, adds the
     * common parameters and opens it.
     */
    protected void openCoinDealer() {
        if (UserMgr.getInstance().getUserInfo() != null) {
            String coinDealerUrl = UrlUtil.formatUrl(AppConfig.COIN_DEALER_URL.getValue(), false);
            coinDealerUrl = UrlUtil.appendCommonParams(coinDealerUrl);
            CoinDealerActivity.Companion.launch(getActivity(), coinDealerUrl, "");
        }
    }

    /**
     * Hides every current child, then the risk tips; the web page added afterwards into the same
     * container stays visible.
     */
    private void hideBottomViews() {
        for (int i = 0; i < mBottomLayout.getChildCount(); i++) {
            mBottomLayout.getChildAt(i).setVisibility(View.GONE);
        }
        mChargeRiskTips.setVisibility(View.GONE);
    }

    @Override
    public void showPackage(@NonNull ChargePkgBean v) {
        if (v.getChargePkgList() != null && v.getChargePkgList().size() > 0) {
            mChargeGrid.setData(presenter.sortChargePackages(v.getChargePkgList()));
            mChargeGrid.setVisibility(View.VISIBLE);
            mChargePackageFail.setVisibility(View.GONE);
            // Only INVISIBLE risk tips are revealed, so tips set to GONE by hideBottomViews stay
            // hidden.
            if (mChargeRiskTips.getVisibility() == View.INVISIBLE) {
                mChargeRiskTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAccountError(int errorCode, String errorMsg) {
        // Error code 500 with "timeout" is shown as "[500] timeout", using the default locale for
        // the number.
        mChargePackageFail.setText(String.format(Locale.getDefault(), "[%d] %s", errorCode, errorMsg));
        mChargePackageFail.setVisibility(View.VISIBLE);
        mChargeGrid.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoadingVisible(boolean v) {
        // Loading maps to dialog state 1; false dismisses the dialog whatever state it was in.
        showPaymentDialog(v, 1);
    }

    @Override
    public void setEmptyVisible(boolean v) {
        // Empty maps to dialog state 4; false dismisses the dialog.
        showPaymentDialog(v, 4);
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        if (getActivity() instanceof UserAccountActivity) {
            ((UserAccountActivity) getActivity()).refreshBalances();
        }
        if (getChargeType() == 1
                ||
                getChargeType() == 3) {
            if (result != null && result.getPurchaseData() != null && result.getPurchaseData().getLuckUser() == 1) {
                // lucky users get the bonus dialog with the returned app currency
                showBonusDialog(true, result.getPurchaseData().getAppCurrency());
            } else {
                showPaymentDialog(true, 2);
            }
        } else {
            showPaymentDialog(true, 2);
        }
        TopicSubscribe.getInstance().subscribe("android_push_theme_recharge");
        HashMap<String, String> params = new HashMap<String, String>();
        // With a null result the amount is sent as "0USD" and the order id as the text "null".
        params.put("money_number", (result == null ? (Object) 0 : result.getAmount()) + "USD");
        params.put("orderId", result != null ? result.getBusinessOrderId() : "null");
        // The two first-charge sources take precedence over businessFrom when the resource is
        // picked.
        if (SOURCE_FIRST_A.equals(mFromSource) || SOURCE_FIRST_B.equals(mFromSource)) {
            params.put("resource", mFromSource);
        } else {
            if (mBusinessFrom == 2) {
                params.put("resource", "show");
            } else if (mBusinessFrom == 1) {
                params.put("resource", "game");
            } else {
                params.put("resource", "wallet");
            }
        }
        EventBusManager.post(new PayChargeEvent(2));

        if (getChargeType() == 2) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge/success", params);
        } else if (getChargeType() == 1) {
            DataTrackerManager.getInstance().onEvent("charge_success_shown", params);
        }
    }

    @Override
    public void showNetworkError() {
        if (presenter.shouldShowRicherPrompt()) {
            DataTrackerManager.getInstance().onEvent("bigR_shown", null);
            new VipADDialog(getActivity()).setTitle(ResourceUtils.getString(2131757314)).setMessage(ResourceUtils.getString(2131757313)).setPositiveText(ResourceUtils.getString(2131757315))
                    .setNegativeText(ResourceUtils.getString(2131757312))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog v, View composer) {
                    DataTrackerManager.getInstance().onEvent("bigR_inneed", null);
                    v.dismiss();
                }

                @Override
                public void onPositiveClick(BaseCommonDialog v, View composer) {
                    // The fragment's activity is passed for the phone binding flow.
                    presenter.openBindPhone(AbsUserAccountFragment.this.getActivity());
                    DataTrackerManager.getInstance().onEvent("bigR_tiephone", null);
                    v.dismiss();
                }
            }).show();
            presenter.markRicherPromptShown();
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        int code = result.getReasonCode();
        showPaymentDialog(true, 3);
        ToastUtil.show("[response code]:" + code + "-----" + getErrorMessage(PaymentUtils.parsedResponseCode(code)));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("reason", String.valueOf(code));
        params.put("orderId", result.getBusinessOrderId());
        if (getChargeType() == 2) {
            DataTrackerManager.getInstance().onEvent("sys/shown/fail/coin_recharge/fail", params);
        } else if (getChargeType() == 1) {
            DataTrackerManager.getInstance().onEvent("charge_fail_shown", params);
        }
    }

    /**
     * Maps only the listed parsed codes to strings; any other code, such as 103 or 110, gets the
     * default message.
     */
    private String getErrorMessage(int paymentCode) {
        String message;
        switch (paymentCode) {
            case 101:
                message = ResourceUtils.getString(2131757303);
                break;
            case 102:
                message = ResourceUtils.getString(2131757261);
                break;
            case 105:
                message = ResourceUtils.getString(2131757475);
                break;
            case 109:
                message = ResourceUtils.getString(2131757270);
                break;
            case 112:
                message = ResourceUtils.getString(2131757301);
                break;
            case 113:
                message = ResourceUtils.getString(2131755501);
                break;
            case 114:
                message = ResourceUtils.getString(2131757267);
                break;
            case 115:
                message = ResourceUtils.getString(2131757269);
                break;
            case 116:
                message = ResourceUtils.getString(2131757306);
                break;
            case 117:
                message = ResourceUtils.getString(2131757260);
                break;
            case 118:
                message = ResourceUtils.getString(2131757305);
                break;
            case 119:
                message = ResourceUtils.getString(2131757304);
                break;
            case 120:
                message = ResourceUtils.getString(2131757271);
                break;
            case 121:
                message = ResourceUtils.getString(2131757310);
                break;
            case 122:
                message = ResourceUtils.getString(2131757268);
                break;
            default:
                message = ResourceUtils.getString(2131757936);
        }
        return message;
    }

    /**
     * Values 1, 2 and 3 each get their own handling here; any other value gets no tracking and the
     * plain success dialog.
     */
    protected abstract int getChargeType();

    /**
     * Sent as the business id for grid purchases and package loads, while the view-model path
     * always sends "1002".
     */
    protected abstract String getChargeSource();

    /**
     * Empty hook that subclasses may override.
     */
    protected void onPaymentStatusChanged(int status) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * Each subclass must implement this.
     */
    public abstract void onPaymentReset();

    /**
     * Empty hook that subclasses may override.
     */
    protected void onPageVisible() {

    }

    /**
     * The dialog takes the charge type at its first creation only. When it is already showing,
     * only the state changes, so it is never shown twice.
     */
    private void showPaymentDialog(boolean v, int status) {
        if (mPaymentDialog == null) {
            mPaymentDialog = new PaymentDialog(getActivity(), getChargeType()).setListener(new PaymentDialog.PayDialogListener() {
                @Override
                public void onStateChanged(int stauts) {
                    // Success state 2 closes the activity when the screen was opened from one of
                    // the three in-room charge sources.
                    if ((mFromSource.equals("give_gift_lack_of_money_charge") || mFromSource.equals("half_screen_charge") || mFromSource.equals("full_screen_charge")) && stauts == 2) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
        }
        if (v) {
            if (mPaymentDialog.isShowing()) {
                mPaymentDialog.setState(status);
            } else {
                mPaymentDialog.setState(status).show();
            }
        } else {
            mPaymentDialog.dismiss();
        }
    }

    private void showBonusDialog(boolean v, int amount) {
        // Dismisses the status dialog first so the two dialogs never overlap.
        if (mPaymentDialog != null && mPaymentDialog.isShowing()) {
            mPaymentDialog.dismiss();
        }
        if (mPaymentBonusDialog == null) {
            mPaymentBonusDialog = new PaymentBonusDialog(getActivity(), getChargeType(), amount)
                    .setListener(new PaymentBonusDialog.PayDialogListener() {
                        @Override
                        public void onDialogDismissed() {
                            // Closing the bonus dialog closes the activity for the same three
                            // sources as the status dialog.
                            if ((mFromSource.equals("give_gift_lack_of_money_charge") || mFromSource.equals("half_screen_charge") || mFromSource.equals("full_screen_charge")) && getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        } else {
            // A reused dialog gets the new amount and the current type before it is shown again.
            mPaymentBonusDialog.setAmount(amount);
            mPaymentBonusDialog.setBonusType(getChargeType());
            mPaymentBonusDialog.updateBonusViews();
        }
        if (v) {
            mPaymentBonusDialog.show();
        } else {
            mPaymentBonusDialog.dismiss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mPayChannelContainer;
    }

    @Override
    public void showErrorMessage(String code) {
        super.showErrorMessage(code);
        mPayChannelContainer.setVisibility(View.VISIBLE);
    }
}

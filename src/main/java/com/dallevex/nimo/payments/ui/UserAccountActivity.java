/*
 * Shows the user's wallet: avatar, nickname, four balance counters and a tabbed pager of payment
 * pages. onCreate sets up a purchase controller and fetches the coin dealer white list. initViews
 * fills the header, links the pager and tabs, and builds a balance listener that is registered
 * with BalanceManager from onStart to onStop. onResume rereads the cached balances. Selecting a
 * page recolours the tabs, clears a one-time red point and sends tracking events. Loading, empty,
 * network and purchase states from the controller are forwarded through the adapter to the
 * fragment on the current page.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountPagerAdapter;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class UserAccountActivity extends BaseActivity implements PurchaseView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.balance_diamond)
    TextView tvBalanceDiamond;
    @BindView(R.id.balance_r_diamond)
    TextView tvBalanceRDiamond;
    @BindView(R.id.balance_coin)
    TextView tvBalanceCoin;
    @BindView(R.id.balance_chips)
    TextView tvBalanceChips;

    @BindView(R.id.tab_account)
    NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    NiMoViewPager accountPager;
    private AccountPagerAdapter pagerAdapter;
    private PurchaseController purchaseController;
    private CoinDealerWhiteListViewModel whiteListViewModel;

    /**
     * First page to show, read from the currentPage extra, with 0 when it is missing. Tracking
     * names page 0 diamond, page 1 r_diamond and page 2 coin.
     */
    private int currentPage = 0;
    /**
     * Becomes true once entry to the coin page has been tracked. This stops the swipe path from
     * sending coin_enter_all again.
     */
    private boolean coinTabVisited = false;
    /**
     * Built in initViews. It is added to BalanceManager in onStart and removed in onStop.
     */
    private BalanceUpdateListener balanceListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataTrackerManager.getInstance().onEvent("wallet_shown", null);
        // The controller gets this activity both as its PurchaseView in the constructor and as its
        // host activity through attachActivity.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachActivity(this);
        // Loads the current user's royal level. startWithFrom reads that level to choose the
        // opening page.
        UserRoyalMgr.getInstance().loadUserRoyalLevel(UserMgr.getInstance().getUserId(), 1);

        // The view model is scoped to this activity, so onEventCenter works on the same instance
        // that is fetched here.
        whiteListViewModel = ViewModelProviders.of(this).get(CoinDealerWhiteListViewModel.class);
        whiteListViewModel.fetchCoinDealerWhiteList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the purchase controller when one exists.
        if (purchaseController != null) {
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }

    public PurchaseController getPurchaseController() {
        return purchaseController;
    }

    public static void start(Context context, int currentPage) {
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("currentPage", currentPage);
        context.startActivity(intent);
    }

    public static void startWithFrom(Context context, String strFrom, int scene) {
        // Royal users open on page 1 and others on page 0. For example, royal level 3 gives page 1
        // and level 0 gives page 0.
        int page = UserRoyalMgr.getInstance().getRoyalLevel() > 0 ? 1 : 0;
        startWithBusiness(context, strFrom, scene, page);
    }

    /**
     * Stores the source string, the scene and the page as extras. Of these, only currentPage is
     * read back in this class.
     */
    public static void startWithBusiness(Context context, String strFrom, int scene, int page) {
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("from", strFrom);
        intent.putExtra("businessFrom", scene);
        intent.putExtra("currentPage", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void setupBackButton(int back_btn) {
        super.setupBackButton(R.id.back_btn);
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // Opening straight on page 2 is tracked with from=live_gift. The flag set here then keeps
        // the coin_tab event from firing when that page is first selected.
        currentPage = savedInstanceState.getInt("currentPage", 0);
        if (currentPage == 2) {
            Map<String, String> params = new HashMap<>();
            params.put("from", "live_gift");
            DataTrackerManager.getInstance().onEvent("coin_enter_all", params);
            coinTabVisited = true;
        }
    }
    protected void onReload() {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Only event code 1 is handled. When the user is logged out the white list value is set to
        // null; otherwise the list is fetched again.
        if (eventCenter != null) {
            if (eventCenter.getCode() == 1) {
                if (!UserMgr.getInstance().isLogin()) {
                    whiteListViewModel.whiteListLiveData.setValue(null);
                } else {
                    whiteListViewModel.fetchCoinDealerWhiteList();
                }
            }
        }
    }
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int loadState) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    private void updateTabColors(int position) {
        // Page 1 uses one colour for both the indicator and the text. Every other page uses a
        // separate indicator colour and text colour.
        accountTab.setIndicatorColorResource(position == 1 ? 2131100093 : 2131100515);
        accountTab.setTextColorResource(position == 1 ? 2131100093 : 2131100707);
    }

    @Override
    protected void initViews() {
        setupTitleBar();
        loadUserInfo();

        WalletBannerViewModel walletBannerViewModel = ViewModelProviders.of(this).get(WalletBannerViewModel.class);
        walletBannerViewModel.loadWalletBanner();
        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager(), this);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        accountPager.setOffscreenPageLimit(3);
        accountPager.setAdapter(pagerAdapter);
        // This is set before the strip is attached and the colours are applied, so both match
        // currentPage. The listener is added later, so this first page sends no wallet_tab_click.
        accountPager.setCurrentItem(currentPage);
        accountTab.setTypeface(null, Typeface.BOLD);
        accountTab.setViewPager(accountPager);
        updateTabColors(currentPage);

        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
                // The R-diamond tab shows a red point until it is opened for the first time.
                if (position == 1 && SharedPreferenceManager.getBoolean("account_charge_config", "account_pager_r_diamond_red_point", true)) {
                    // The flag defaults to true. The first visit to page 1 finds it true, turns it
                    // off for good and hides the point, and later visits skip this block.
                    SharedPreferenceManager.putBoolean("account_charge_config", "account_pager_r_diamond_red_point", false);
                    if (pagerAdapter != null) {
                        // The adapter, the tab view and the point view may each be null. Any null
                        // leaves the point as it is, while the flag stays cleared.
                        View rDiamondPage = pagerAdapter.getTabView(position);
                        if (rDiamondPage != null) {
                            View redPoint = rDiamondPage.findViewById(R.id.red_point);
                            if (redPoint != null) {
                                redPoint.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // This fires only when no entry was tracked yet, whether that entry came from the
                // extra or from an earlier swipe.
                if (position == 2 && !coinTabVisited) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", "coin_tab");
                    DataTrackerManager.getInstance().onEvent("coin_enter_all", params);
                    coinTabVisited = true;
                }

                // Maps the position to a tracked channel: 0 gives diamond, 2 gives coin, and 1 or
                // any other index gives r_diamond.
                Map<String, String> params = new HashMap<>();
                String channel = "r_diamond";
                if (position == 0) {
                    channel = "diamond";
                } else if (position == 2) {
                    channel = "coin";
                }
                params.put("from", channel);
                DataTrackerManager.getInstance().onEvent("wallet_tab_click", params);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Each callback writes its long value as plain decimal text. For example, 1500 is shown as
        // "1500".
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                tvBalanceDiamond.setText(String.valueOf(diamond));
            }

            @Override
            public void onRDiamondUpdated(long rDiamond) {
                tvBalanceRDiamond.setText(String.valueOf(rDiamond));
            }

            @Override
            public void onCoinUpdated(long coin) {
                tvBalanceCoin.setText(String.valueOf(coin));
            }

            @Override
            public void onChipsUpdated(long chips) {
                tvBalanceChips.setText(String.valueOf(chips));
            }
        };
    }

    /**
     * Sets the title and hooks the help icon to openHelp and the right text to refreshCurrentPage.
     * The whole step is skipped when there is no toolbar.
     */
    private void setupTitleBar() {
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(2131755065);
            ImageView helpIcon = toolbar.findViewById(R.id.help_icon);
            helpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHelp();
                }
            });
            TextView helpRefresh = toolbar.findViewById(R.id.right_text);
            helpRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCurrentPage();
                }
            });
        }
    }

    public void openHelp() {
        DataTrackerManager.getInstance().onEvent("useraccount_help_click", null);
        // The page URL is the static article constant, then the app language, then /deposit.html.
        // The title comes from a string resource.
        new PageDispatcher.Builder()
                .with(this)
                .putString("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getAppLanguage() + "/deposit.html")
                .putString("title", getString(2131755064))
                
                .build().launchActivity(WebBrowserActivity.class);
    }

    /**
     * Calls onPaymentReset on the current page's fragment. Nothing happens if the adapter or that
     * fragment is missing.
     */
    private void refreshCurrentPage() {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).onPaymentReset();
        }
    }

    private void loadUserInfo() {
        // Without user info, the header keeps its layout defaults. An empty avatar URL or an empty
        // nickname leaves that view untouched.
        if (UserMgr.getInstance().getUserInfo() != null) {
            String url = UserMgr.getInstance().getUserInfo().avatarUrl;
            if (!CommonUtil.isEmpty(url)) {
                // Loads the avatar with the application context as a circular image. The same
                // drawable serves as both placeholder and error image.
                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .url(url)
                        .asCircle()
                        .placeHolder(2131233141)
                        .error(2131233141)
                        .into(ivAvatar);
            }

            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().nickName)) {
                tvNickName.setText(UserMgr.getInstance().getUserInfo().nickName);
            }
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_user_toolbar_layout;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Updates reach the views only while the screen is started. After registering, loadBalance
        // asks for fresh values.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        BalanceManager.getInstance().loadBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached values right away, before any listener update arrives.
        refreshBalances();
    }

    @Override
    public void onStop() {
        super.onStop();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    /**
     * Reads all four cached amounts from BalanceManager and writes each one as decimal text.
     */
    public void refreshBalances() {
        tvBalanceCoin.setText(String.valueOf(BalanceManager.getInstance().getCoin()));
        tvBalanceDiamond.setText(String.valueOf(BalanceManager.getInstance().getDiamond()));
        tvBalanceRDiamond.setText(String.valueOf(BalanceManager.getInstance().getRDiamond()));
        tvBalanceChips.setText(String.valueOf(BalanceManager.getInstance().getChips()));
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // This method, setEmptyVisible, the two purchase callbacks and showNetworkError all
        // forward to the fragment of the page shown now. The call is dropped when that fragment
        // cannot be found.
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).setLoadingVisible(visible);
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).setEmptyVisible(visible);
        }
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).onPurchaseSucceeded(result);
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).onPurchaseFailed(result);
        }
    }

    @Override
    public void showNetworkError() {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).showNetworkError();
        }
    }
}

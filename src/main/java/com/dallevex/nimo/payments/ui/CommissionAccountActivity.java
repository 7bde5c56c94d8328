/*
 * Shows a commission account screen with a USD balance, Payoneer and Airwallex payout entries,
 * help and detail links, and a tips bar for the latest conversion record. initViews reads remote
 * switch configs to decide which entries and notices appear, wires the click handlers, and
 * registers a balance listener that onDestroy removes again. loadData asks BalanceManager for
 * fresh balances and the presenter for the conversion record, which is drawn in
 * showCommissionFlow; onResume redraws the cached commission balance. Several handlers share one
 * lastClickTime, so repeat taps within a second are ignored. Returning from request code 100
 * reloads data, and a RESULT_OK result logs the user out and opens login.
 */
package com.dallevex.nimo.payments.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.AirwallexEntrySwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.CommissionSwitchBean;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.repository.payments.request.CommissionH5Request;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The activity is both the screen and the CommissionFlowView named in BaseActivity's type
 * parameters, with CommissionFlowPresenter as its presenter.
 */
public class CommissionAccountActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter> implements CommissionFlowView {
    @BindView(R.id.withdraw_entrance_layout)
    protected LinearLayout withdrawEntranceLayout;
    @BindView(R.id.py_commission_btn)
    protected View mPyCommissionBtn;
    @BindView(R.id.commission_select_btn)
    protected TextView mCommissionSelectBtn;
    @BindView(R.id.account_coin_layout)
    protected RelativeLayout mCoinAccount;
    @BindView(R.id.iv_point_commission_one)
    protected ImageView mPointOne;
    @BindView(R.id.iv_point_commission_two)
    protected ImageView mPointTwo;
    @BindView(R.id.aw_commission_btn)
    protected View mAwCommissionBtn;
    @BindView(R.id.tv_jump)
    protected TextView tvJump;
    @BindView(R.id.notify_content)
    protected TextView notifyContent;
    @BindView(R.id.notify_panel)
    protected ConstraintLayout notifyPanel;
    /**
     * These three are not bound by annotation. initViews finds them inside mCoinAccount, and
     * updateBalanceText and initListeners rely on that having happened first.
     */
    private TextView balanceText;
    private ImageView questionIcon;
    private TextView lookDetailsText;
    @BindView(R.id.tv_title_gems)
    protected TextView mAirwallexText;
    @BindView(R.id.tv_title_commission)
    protected TextView mPayoneerText;
    /**
     * A ViewStub holds no content until showCommissionFlow makes it visible, which inflates its
     * layout on the first call.
     */
    @BindView(R.id.tips_layout)
    protected ViewStub mTipsLayout;
    @BindView(R.id.go_to_detail)
    protected TextView detailText;

    /**
     * Created in initListeners and registered with BalanceManager in initViews; onDestroy
     * unregisters this same instance.
     */
    private BalanceUpdateListener balanceUpdateListener;

    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Shared debounce time for the withdraw, look-details, detail, question-icon and status-bar
     * taps. A tap at 5000 ms stores 5000, a tap at 5600 is dropped (600 < 1000), and a tap at 6100
     * passes. Because the field is shared, an accepted tap on any one of these blocks the others
     * for a second.
     */
    private long lastClickTime = 0;

    /**
     * Starts the screen with a plain intent; no extras are passed or read.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommissionAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from BalanceManager's cached commission value each time the screen returns to
        // the foreground, without waiting for a listener callback.
        updateBalanceText(BalanceManager.getInstance().getCommissionBalance());
    }

    
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        TextView title = (TextView) toolbar.findViewById(R.id.title_text_view);
        title.setText(R.string.commission_account);
        TextView rightText = (TextView) toolbar.findViewById(R.id.right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.payment_withdraw);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-second guard as the other handlers; see lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                openWithdrawPage();
            }
        });

        // The account card's children are looked up here. Only balanceText, questionIcon and
        // lookDetailsText are kept in fields, because later methods use them.
        TextView unitText = mCoinAccount.findViewById(R.id.account_unit);
        TextView unitIconText = mCoinAccount.findViewById(R.id.account_unit_icon);
        balanceText = mCoinAccount.findViewById(R.id.account_balance);
        questionIcon = mCoinAccount.findViewById(R.id.commission_question);
        lookDetailsText = mCoinAccount.findViewById(R.id.look_details);

        mCoinAccount.setBackgroundResource(R.drawable.coin_acc_bg_pic);
        unitText.setText(2131755613);
        // The unit label's background is cleared, so only the plain USD text shows.
        unitIconText.setBackground(null);
        unitIconText.setText("USD");
        questionIcon.setVisibility(View.VISIBLE);
        lookDetailsText.setText(getResources().getString(R.string.detail_view));
        // Bobs the question icon at most once per day of the month, using coin as the preference
        // key prefix; see shakeView.
        shakeView(questionIcon, "coin");
        // initListeners must run before the registration below, because it creates
        // balanceUpdateListener; registering first would pass null. It also needs lookDetailsText
        // and questionIcon, which are found above.
        initListeners();
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
        AirwallexEntrySwitchBean awEntryBean = (AirwallexEntrySwitchBean) SwitchManager.getInstance().getConfig(AirwallexEntrySwitchBean.class);

        // Airwallex entries show only when the switch config exists and its status is exactly 1. A
        // missing config or any other status hides the button, its help dot and its intro title.
        if (awEntryBean != null && awEntryBean.getStatus() == 1) {
            mAwCommissionBtn.setVisibility(View.VISIBLE);
            mPointOne.setVisibility(View.VISIBLE);
            mAirwallexText.setVisibility(View.VISIBLE);
        } else {
            mAwCommissionBtn.setVisibility(View.GONE);
            mPointOne.setVisibility(View.GONE);
            mAirwallexText.setVisibility(View.GONE);
        }

        CommissionSwitchBean commissionSwitchBean = (CommissionSwitchBean) SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        // A value of 1 hides the withdraw entrance; otherwise its visibility is left as the layout
        // defines it.
        if (commissionSwitchBean != null && commissionSwitchBean.getCloseCommissionWithdraw() == 1) {
            withdrawEntranceLayout.setVisibility(View.GONE);
        }

        // The close notice appears only when showCommissionCloseNotify is 1. Without a close date
        // the panel keeps its layout text; with one, the date and a fixed string fill the
        // commission_close_notify template.
        if (commissionSwitchBean != null && commissionSwitchBean.getShowCommissionCloseNotify() == 1) {
            notifyPanel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(commissionSwitchBean.getCloseCommissionDate())) {
                notifyContent.setText(getString(R.string.commission_close_notify, commissionSwitchBean.getCloseCommissionDate(), "1.9.77"));
            }
            // The jump link is wired only in this branch, since the panel is hidden otherwise.
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openOperativeAccount();
                }
            });
        } else {
            notifyPanel.setVisibility(View.GONE);
        }
    }


    /**
     * Creates the balance listener and most of the click handlers; initViews calls it once, before
     * the listener is registered.
     */
    private void initListeners() {
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onCommissionUpdated(String balance) {
                // BalanceManager delivers the commission as a string; updateBalanceText parses it
                // and falls back to 0.
                updateBalanceText(balance);
            }
        };
        mPyCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false selects the Payoneer page and true the Airwallex one. Both go through the
                // phone-binding check in openCommissionH5.
                openCommissionH5(false);
                DataTrackerManager.getInstance().trackEvent("usr/click/commission/payoneer", null);
            }
        });
        mAwCommissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCommissionH5(true);
                DataTrackerManager.getInstance().trackEvent("usr/click/commission/airwallex", null);
            }
        });
        // The small help dots forward to the title texts, so a dot and its title open the same
        // intro page and log the same event.
        mPointOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAirwallexText.performClick();
            }
        });
        mPointTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayoneerText.performClick();
            }
        });
        mAirwallexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Intro page URLs are built from the static article host, the current language as
                // a path segment and a fixed file name, with an empty title.
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getLanguage() + "/airwallex-intro.html")
                        .putString("title", "")
                        
                        .build().launchActivity(WebBrowserActivity.class);
                DataTrackerManager.getInstance().trackEvent("usr/click/commission/airwallex_help", null);
            }
        });
        mPayoneerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/" + LanguageUtil.getLanguage() + "/payoneer-intro.html")
                        .putString("title", "")
                        
                        .build().launchActivity(WebBrowserActivity.class);
                DataTrackerManager.getInstance().trackEvent("usr/click/commission/payoneer_help", null);
            }
        });
        lookDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Each accepted tap opens the detail screen by class name and logs two events.
                PageFly.startPage(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionV4DetailActivity");
                DataTrackerManager.getInstance().trackEvent("usr/click/commissionfrom/anchor-enter", null);
                DataTrackerManager.getInstance().trackEvent("usr/click/detail/commission", null);
            }
        });
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 0);
                PageFly.startPageWithArgs(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.MultiAccountDetailsActivity", bundle);
                DataTrackerManager.getInstance().trackEvent("anchoraccount_commissiondetail_click", null);
                DataTrackerManager.getInstance().trackEvent("usr/click/commissiondetail/anchor-enter", null);
            }
        });
        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Unlike the intro pages, this help page takes the language as a _lang query
                // parameter.
                new PageDispatcher.Builder()
                        .setContext(CommissionAccountActivity.this)
                        .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/getCommission.html?_lang=" + LanguageUtil.getLanguage())
                        .putString("title", "")
                        
                        .build().launchActivity(WebBrowserActivity.class);
                DataTrackerManager.getInstance().trackEvent("anchoraccount_commissionhelp_click", null);
            }
        });
    }

    @Override
    protected void setupBackButton(int backButtonId) {
        // Ignores the id passed in and always uses back_btn.
        super.setupBackButton(R.id.back_btn);
    }


    private void openWithdrawPage() {
        // Tracks first, then opens the withdraw web page, titled with the localized withdraw
        // string.
        DataTrackerManager.getInstance().trackEvent("anchoraccount_help_click", null);
        new PageDispatcher.Builder()
                .setContext(this)
                .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/withdrawNew.html?_lang=" + LanguageUtil.getLanguage())
                .putString("title", getString(R.string.payment_withdraw))
                
                .build().launchActivity(WebBrowserActivity.class);
    }


    private void openOperativeAccount() {
        // Reached only from the close-notice jump link.
        OperativeAccountActivity.start(this);
    }


    @Override
    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }

    @Override
    protected void loadData() {
        // Requests fresh balance and commission. The commission text is refreshed through
        // balanceUpdateListener's onCommissionUpdated, not in this method.
        BalanceManager.getInstance().loadBalance();
        BalanceManager.getInstance().loadCommission();
        // The flow request is skipped when presenter is null.
        if (presenter != null) {
            presenter.loadFlow("", "0");
        }
    }

    private void updateBalanceText(String value) {
        // "12.5" parses to 12.5 and is formatted through the payment_commission_unit template. "0"
        // or "-3" shows "0". "abc" throws NumberFormatException and null throws
        // NullPointerException; both are caught and also show "0".
        try {
            double balance = Double.parseDouble(value);
            balanceText.setText(balance > 0 ? String.format(Locale.ENGLISH, getString(R.string.payment_commission_unit), balance) : "0");
        } catch (Exception e) {
            balanceText.setText("0");
        }
    }


    /**
     * The payout web page opens only when the user info has a non-empty mobileMask; otherwise the
     * user is sent to bind a phone first. Both paths use request code 100, so onActivityResult
     * treats them alike.
     */
    private void openCommissionH5(Boolean fromAirwallex) {
        DataTrackerManager.getInstance().trackEvent("anchoraccount_charge_click", null);
        String url = fromAirwallex ? Constant.AIRWALLEX_COMMISSION_H5_URL : Constant.COMMISSION_H5_URL;
        if ((UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask))) {
            new PageDispatcher.Builder()
                    .setContext(this)
                    .putString("url", url + "?time_stamp=" + System.currentTimeMillis())
                    .putString("title", "")
                    .putSerializable("header", (HashMap) new CommissionH5Request().buildCommonParams())
                    
                    .build().launchActivityForResult(WebBrowserActivity.class, 100);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "commission");
            PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.account.ui.BindPhoneActivity", bundle, 100);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from request 100, whatever the result, reloads balances and the conversion
        // record.
        if (requestCode == 100) {
            loadData();
        }
        // RESULT_OK from either page ends the session. logout runs only if the user is still
        // logged in, then this screen finishes and login opens.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (UserMgr.getInstance().isLogin()) {
                AccountMgr.getInstance().logout();
            }
            finish();
            PageFly.startPage(this, "com.dallevex.nimo.account.ui.LoginActivity");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showCommissionFlow(CommissionFlowBean bean) {
        // Status 0 leaves nothing to show, so the stub stays uninflated or is hidden again.
        if (bean.getStatus() == 0) {
            mTipsLayout.setVisibility(View.GONE);
            return;
        }
        mTipsLayout.setVisibility(View.VISIBLE);
        // Making the stub visible inflates it, so status_layout can be found on the activity from
        // here on.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.status_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "");
                bundle.putInt("from", 0);
                PageFly.startPageWithArgs(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                DataTrackerManager.getInstance().trackEvent("anchoraccount_conversionbar_click", null);
            }
        });
        TextView deductionView = layout.findViewById(R.id.deduction_amount);
        TextView incomeView = layout.findViewById(R.id.income_amount);
        ImageView statusIcon = layout.findViewById(R.id.status_icon);
        LinearLayout operativeLayout = layout.findViewById(R.id.operative_layout);
        try {
            // Gems are floored and shown without decimals, and commission is shown with two:
            // gemAmount 1234.7 gives "-1234", and commissionAmount 12.3 gives "+12.30".
            deductionView.setText(("-").concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getGemAmount()))));
            incomeView.setText(("+").concat(String.format(Locale.ENGLISH, "%.2f", bean.getCommissionAmount())));
            // A bonus of 0 still shows the operative row as "-0"; only negative bonuses hide it.
            if (bean.getBonus() >= 0) {
                operativeLayout.setVisibility(View.VISIBLE);
                TextView operativeView = layout.findViewById(R.id.operative_amount);
                operativeView.setText(("-").concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(bean.getBonus()))));
            } else {
                operativeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Formatting errors are only logged, so the status icon and dialog steps below still
            // run.
            e.printStackTrace();
        }

        // Status 1 is the deduction case with a minus icon, and status 4 is the increase case with
        // a plus icon. Any other non-zero status falls to the last branch.
        if (bean.getStatus() == 1) {
            // Each dialog type shows at most once per calendar month. isFirstShowThisMonth also
            // records the month, so calling it is not free of side effects.
            if (isFirstShowThisMonth(0)) {
                showTipDialog(getString(R.string.commission_deduction), 0);
                DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_shown", null);
            }
            statusIcon.setImageResource(R.drawable.icon_v4_minus);
        } else if (bean.getStatus() == 4) {
            if (isFirstShowThisMonth(1)) {
                showTipDialog(getString(R.string.commission_increase), 1);
                DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_shown", null);
            }
            statusIcon.setImageResource(R.drawable.icon_v4_plus);
        } else {
            // Other statuses override the income text with 0.00 and use the enabled-plus icon.
            incomeView.setText("0.00");
            statusIcon.setImageResource(R.drawable.icon_v4_plus_enable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance that initViews added.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }


    /**
     * type 0 is the deduction dialog and any other value the increase dialog; it only changes
     * which events are logged. The negative handler just dismisses, and onPositiveClick opens the
     * conversion details.
     */
    private void showTipDialog(String content, int type) {
        final CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setTitle(getString(R.string.commission_revenue));
        dialog.setNegativeText(getString(R.string.i_see));
        dialog.setMessage(content);
        dialog.setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                if (type == 0) {
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_know_click", null);
                } else {
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_know_click", null);
                }
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "");
                bundle.putInt("from", 0);
                PageFly.startPageWithArgs(CommissionAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", bundle);
                if (type == 0) {
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_view_click", null);
                } else {
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_view_click", null);
                }
            }
        });
        dialog.show();
    }

    /**
     * Compares the stored value with Calendar.MONTH, which runs from 0 for January to 11 for
     * December. The -1 default never matches, so the first call for a type returns true and stores
     * the month, while a match returns false without writing. Only the month is kept, not the
     * year: if nothing was shown for a whole year, the same month returns false.
     */
    private boolean isFirstShowThisMonth(int type) {
        boolean isFirstTime;
        int month = Calendar.getInstance().get(Calendar.MONTH);
        if (type == 0) {
            // Type 0 uses the under_review_mouth key, and any other type uses reviewed_mouth.
            if (SharedPreferenceManager.getInt("home_preference", "under_review_mouth", -1) != month) {
                SharedPreferenceManager.putInt("home_preference", "under_review_mouth", month);
                isFirstTime = true;
            } else {
                isFirstTime = false;
            }
        } else {
            if (SharedPreferenceManager.getInt("home_preference", "reviewed_mouth", -1) != month) {
                SharedPreferenceManager.putInt("home_preference", "reviewed_mouth", month);
                isFirstTime = true;
            } else {
                isFirstTime = false;
            }
        }
        return isFirstTime;
    }

    private void shakeView(View view, String key) {
        // With key coin this reads coin_shake_old_day. The default 0 never equals a day of the
        // month (1 to 31), so the first visit shakes. Only the day number is kept, so the same day
        // of the next month skips the shake if nothing was stored in between.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int oldDay = SharedPreferenceManager.getInt("home_preference", key + "_shake_old_day", 0);
        if (currentDay != oldDay) {
            // One run plus three reversed repeats gives four 300 ms passes between +5 and -5
            // pixels, about 1.2 s in total.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{5, -5});
            animator.setDuration(300);
            animator.setRepeatCount(3);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            SharedPreferenceManager.putInt("home_preference", key + "_shake_old_day", currentDay);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_account_layout;
    }
    /**
     * No post-init work is needed here.
     */
    protected void onPostInit() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }
    protected boolean shouldShowLoading() {
        return false;
    }

    /**
     * Network state changes and event-center events are ignored on this screen.
     */
    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }
}

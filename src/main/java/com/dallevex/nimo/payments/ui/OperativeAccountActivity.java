/*
 * Hosts the operative account page: it places GemstoneOperativeFragment ("center") in the content
 * layout, opens a help web page from the toolbar's right text, and shows a commission conversion
 * status bar from a CommissionFlowBean. A single lastClickTime throttles both the help link and
 * the status bar to one tap per second. For status 1 or 4, a dialog is shown at most once per
 * calendar month for each kind, tracked in shared preferences. Both the status bar and the
 * dialog's positive button open the conversion details page.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

import java.util.Calendar;
import java.util.Locale;

public class OperativeAccountActivity extends AbsUserAccountForStreamActivity {
    /**
     * Shared by the help click and the status bar click, so a tap on either one blocks the other
     * within the interval.
     */
    private long lastClickTime = 0;
    private final static int CLICK_INTERVAL_MS = 1000;

    @Override
    protected int getContainerId() {
        return R.id.content_layout;
    }

    @Override
    public Fragment getFragment() {
        return createFragment();
    }

    public void onTabSelected(int position) {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OperativeAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.account_operative_title);
    }

    public BaseFragment createFragment() {
        return GemstoneOperativeFragment.newInstance("center");
    }


    @Override
    public void onRightTextClick() {
        // A tap less than 1000 ms after the last accepted one is ignored, e.g. taps at 5000 and
        // 5600 ms keep only the first.
        if (System.currentTimeMillis() - lastClickTime  < CLICK_INTERVAL_MS){
            return ;
        }
        lastClickTime = System.currentTimeMillis();
        DataTrackerManager.getInstance().trackEvent("anchoraccount_help_click",null);

        // The help URL is built from a constant base path with the current language appended as
        // _lang.
        new PageDispatcher.Builder()
                .setContext(this)
                .putString("url", Constant.WEB_NEW_ARTICLE_STATIC_URL + "/p/multi/withdrawNew.html?_lang=" + LanguageUtil.getLanguage())
                .putString("title", getString(R.string.account_url_title))
                
                .build().launchActivity(WebBrowserActivity.class);
    }

    @Override
    public void showCommissionFlow(CommissionFlowBean commissionFlow) {
        // Status 0 hides the bar; any other status shows it and fills it in below.
        if (mTipsLayout == null) return;

        if (commissionFlow.getStatus() == 0) {
            mTipsLayout.setVisibility(View.GONE);
            return;
        }

        mTipsLayout.setVisibility(View.VISIBLE);

        RelativeLayout statusLayout = findViewById(R.id.status_layout);
        if (statusLayout == null) return;
        // The click listener is replaced on each call, so repeated calls add no extra handlers.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime  < CLICK_INTERVAL_MS){
                    return ;
                }
                lastClickTime = System.currentTimeMillis();
                // 跳转到扣减转化列表
                Bundle b = new Bundle();
                b.putString("orderId", "");
                b.putInt("from", 0);
                PageFly.startPageWithArgs(OperativeAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", b);

                DataTrackerManager.getInstance().trackEvent("anchoraccount_conversionbar_click",null);
            }
        });

        TextView deductionTextView = statusLayout.findViewById(R.id.deduction_amount);
        TextView incomeTextView = statusLayout.findViewById(R.id.income_amount);
        ImageView iconImageView = statusLayout.findViewById(R.id.status_icon);
        LinearLayout operativeLayout = statusLayout.findViewById(R.id.operative_layout);

        // Gem amount and bonus are floored with no decimals and a minus sign, and the commission
        // gets two decimals and a plus sign, e.g. 12.7 gives "-12" and 3.456 gives "+3.46";
        // Locale.ENGLISH keeps the dot as separator. Any exception here is printed, and the status
        // handling below still runs.
        try {
            deductionTextView.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(commissionFlow.getGemAmount()))));
            incomeTextView.setText("+".concat(String.format(Locale.ENGLISH, "%.2f", commissionFlow.getCommissionAmount())));
            // The bonus row is shown for zero and positive bonuses, and hidden only for negative
            // ones.
            if (commissionFlow.getBonus() >= 0) {
                operativeLayout.setVisibility(View.VISIBLE);
                TextView bonusTextView = statusLayout.findViewById(R.id.operative_amount);
                bonusTextView.setText("-".concat(String.format(Locale.ENGLISH, "%.0f", Math.floor(commissionFlow.getBonus()))));
            } else {
                operativeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 1 uses the audit icon and the deduction tip, status 4 the tips icon and the
        // increase tip, and any other non-zero status overwrites the income text with "0.00" and
        // shows the arrow icon.
        if (commissionFlow.getStatus() == 1) {
            if (shouldShowTip(0)) {
                String message = getString(R.string.account_about_deduction_tips_url);
                showStatusDialog(message, 0);

                DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_shown",null);
            }
            iconImageView.setImageResource(R.drawable.ic_commission_convent_detaile_audit);
        } else if (commissionFlow.getStatus() == 4) {
            if (shouldShowTip(1)) {
                String message = getString(R.string.account_about_increase_tips_url);
                showStatusDialog(message, 1);

                DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_shown",null);
            }
            iconImageView.setImageResource(R.drawable.ic_commission_convent_detaile_tips);
        } else {
            incomeTextView.setText("0.00");
            iconImageView.setImageResource(R.drawable.ic_commission_convent_detaile_arrow);
        }
    }

    private void showStatusDialog(String message, int type) {
        // The type (0 for deduction, 1 for increase) only chooses which tracking events the two
        // buttons send; the positive button opens the same details page as the status bar.
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setNegativeText(getString(R.string.account_let_you_know));
        dialog.setPositiveText(getString(R.string.account_view));
        dialog.setMessage(message);
        dialog.setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog baseDialog, View view) {
                baseDialog.dismiss();

                if(type == 0){
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_know_click",null);
                }else{
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_know_click",null);
                }
            }

            @Override
            public void onPositiveClick(BaseCommonDialog baseDialog, View view) {
                baseDialog.dismiss();
                // 跳转到扣减转化列表
                Bundle b = new Bundle();
                b.putString("orderId", "");
                b.putInt("from", 0);
                PageFly.startPageWithArgs(OperativeAccountActivity.this, "com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity", b);
                if(type == 0){
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_deduction_view_click",null);
                }else{
                    DataTrackerManager.getInstance().trackEvent("anchoraccount_increase_view_click",null);
                }
            }
        });

        dialog.show();
    }

    /**
     * Returns true the first time it is called for a type in a given month, and stores that month
     * at once, so the tip counts as shown before the dialog appears.
     */
    private boolean shouldShowTip(int type) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (0 to 11); the stored default of -1 never matches, so the
        // first call ever returns true.
        int currentMonth = calendar.get(Calendar.MONTH);

        if (type == 0) {// 查询是否已经显示过审核结果你知道了提示
            int underReviewMonth = SharedPreferenceManager.getInt("home_preference", "under_review_mouth", -1);
            if (underReviewMonth != currentMonth) {
                SharedPreferenceManager.putInt("home_preference", "under_review_mouth", currentMonth);
                return true;
            }
        } else {
            int reviewedMonth = SharedPreferenceManager.getInt("home_preference", "reviewed_mouth", -1);
            if (reviewedMonth != currentMonth) {
                SharedPreferenceManager.putInt("home_preference", "reviewed_mouth", currentMonth);
                return true;
            }
        }

        return false;
    }
}

/*
 * Shows one reward or invite popup chosen by a numeric stage, taken either from an
 * ActivityRewardBean or passed in directly. createContentView picks the layout and the three
 * tracking keys for the stage, fills in the reward title and a regional coin exchange-rate line,
 * and registers show and dismiss listeners that send tracking events and clear the stored activity
 * reward. onClick routes the claim button to login or a web page according to the same stage, then
 * dismisses. Stages without a layout produce no content view.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

public class ActivityRewardDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stage values match ActivityRewardBean.awardStage. STAGE_NONE, STAGE_ONE and STAGE_INVITE_102
     * have no layout in createContentView, so those stages yield a null view.
     */
    public final static int STAGE_NONE = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_DAY2 = 2;
    public static final int STAGE_DAY3 = 3;
    public static final int STAGE_NO3_INVITE = 4;
    public static final int STAGE_DAY1 = 100;
    public static final int STAGE_NORMAL_INVITE = 101;
    public static final int STAGE_INVITE_102 = 102;

    /**
     * Inserted into the congratulation string format to build the title.
     */
    public static final String REWARD_AMOUNT = "200";

    private Context context;
    /**
     * Drives three things: the layout, the tracking keys and the claim-button destination.
     */
    private int rewardStage;
    /**
     * The three tracking keys are set only in createContentView and stay null for stages without a
     * layout; the listeners skip empty keys.
     */
    private String showTrackKey;
    private String closeTrackKey;
    private String clickTrackKey;


    public ActivityRewardDialog(Context context, ActivityRewardBean activityRewardBean) {
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        super((Activity) context);
        this.context = context;
        this.rewardStage = activityRewardBean.awardStage;
        // Touching outside does not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public ActivityRewardDialog(Context context, int rewardStage) {
        super((Activity) context);
        this.context = context;
        this.rewardStage = rewardStage;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {

        View view = null;
        switch (rewardStage) {
            case STAGE_DAY1:
                view = layoutInflater.inflate(R.layout.dialog_activity_day1, null);
                showTrackKey = "invite_home_1rewardsshow";
                clickTrackKey = "invite_home_1rewardsclick";
                closeTrackKey = "invite_home_1rewardsclose";
                break;
            case STAGE_NORMAL_INVITE:
                view = layoutInflater.inflate(R.layout.dialog_activity_normal_invite, null);
                showTrackKey = "invite_home_joinshow";
                clickTrackKey = "invite_home_joinclick";
                closeTrackKey = "invite_home_joinclose";
                break;
            case STAGE_DAY2:
                view = layoutInflater.inflate(R.layout.dialog_activity_day2, null);
                showTrackKey = "invite_home_2rewardsshow";
                clickTrackKey = "invite_home_2rewardsclick";
                closeTrackKey = "invite_home_2rewardsclose";
                break;
            case STAGE_DAY3:
                view = layoutInflater.inflate(R.layout.dialog_activity_day3, null);
                showTrackKey = "invite_home_3rewardsshow";
                clickTrackKey = "invite_home_3rewardsclick";
                closeTrackKey = "invite_home_3rewardsclose";
                break;
            case STAGE_NO3_INVITE:
                view = layoutInflater.inflate(R.layout.dialog_activity_reward_invite, null);
                showTrackKey = "invite_home_no3rewardsshow";
                clickTrackKey = "invite_home_no3rewardsclick";
                closeTrackKey = "invite_home_no3rewardsclose";
                break;
            // Any stage not listed above, including STAGE_NONE, STAGE_ONE and STAGE_INVITE_102,
            // leaves view null.
            default:
                break;
        }



        if (view == null) {
            return null;
        }

        TextView tvTitle = view.findViewById(R.id.txt_congratulations_reward);
        TextView tvDesc = view.findViewById(R.id.txt_exchange_rate);
        // Each layout may lack the title or description view, so both are null-checked; the claim
        // and close views further down are not.
        if (tvTitle != null) {
            // With a format such as "Congrats %s", the title becomes "Congrats 200" followed
            // directly by the coin name string.
            tvTitle.setText(String.format(ResourceUtils.getString(R.string.homepage_reward_congratulation), REWARD_AMOUNT) + ResourceUtils.getString(R.string.app_coin_name_new));
        }
        if (tvDesc != null) {
            String region = TopSubscriptionConfig.getCountryCode();
            String desc;
            // 65535 is the largest char value and serves as "no region matched", which lands in
            // the default branch below.
            char regionIndex = 65535;
            // Matches the country code in two steps, first its hashCode and then equals to rule
            // out collisions. For example "ID" hashes to 73*31+68 = 2331, so it takes that case
            // and gets index 0.
            switch (region.hashCode()) {
                case 2128:
                    if (region.equals("BR")) {
                        regionIndex = 4;
                    }
                    break;
                case 2331:
                    if (region.equals("ID")) {
                        regionIndex = 0;
                    }
                    break;
                case 2341:
                    if (region.equals("IN")) {
                        regionIndex = 5;
                    }
                    break;
                case 2552:
                    if (region.equals("PH")) {
                        regionIndex = 1;
                    }
                    break;
                case 2676:
                    if (region.equals("TH")) {
                        regionIndex = 2;
                    }
                    break;
                case 2744:
                    if (region.equals("VN")) {
                        regionIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            // Index 4 (BR) is the only rate given per 10000 coins; the others are per 1000.
            switch (regionIndex) {
                case 0:
                    desc = "1000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈14801IDR";
                    break;
                case 1:
                    desc = "1000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈5.31PHP";
                    break;
                case 2:
                    desc = "1000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈3.30THB";
                    break;
                case 3:
                    desc = "1000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈2332.5VND";
                    break;
                case 4:
                    desc = "10000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈3.73BRL";
                    break;
                case 5:
                    desc = "1000" + ResourceUtils.getString(R.string.app_coin_name_new) + "≈7.04 INR";
                    break;
                default:
                    // Any other region, or one not matched above, shows "100" coins "=1" followed
                    // by the region_portuguese string.
                    desc = "100" + ResourceUtils.getString(R.string.app_coin_name_new) + "=1" + ResourceUtils.getString(R.string.region_portuguese);
                    break;
            }
            tvDesc.setText(desc);
        }
        TextView tvClaim = view.findViewById(R.id.txt_action);
        ImageView imvClose = view.findViewById(R.id.imv_close);

        // Every stage layout must contain txt_action and imv_close; if either is missing, these
        // calls throw a NullPointerException.
        tvClaim.setOnClickListener(this);
        imvClose.setOnClickListener(this);

        setShowStateListener(new DialogShowStateListener() {
            @Override
            public void onDialogShown() {
                // The show event is sent only when the stage set a key, which holds for every
                // stage that got this far.
                if (!StringUtil.isEmpty(showTrackKey)) {
                    DataTrackerManager.getInstance().onEvent(showTrackKey, null);
                }
            }

            @Override
            public void onDialogDismissed() {
                UserMgr.getInstance().setActivityReward(null);//每次弹框关闭后清空弹窗
                if (!StringUtil.isEmpty(closeTrackKey)) {
                    DataTrackerManager.getInstance().onEvent(closeTrackKey, null);
                }
            }
        });


        return view;
    }

    /**
     * Only the claim button navigates, by stage; the close button just dismisses, and no click
     * event is tracked for it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_action) {
            Bundle bundle = new Bundle();
            switch (rewardStage) {
                case ActivityRewardDialog.STAGE_DAY1:
                    bundle.putString("from", "homerewards");
                    // STAGE_DAY1 opens login with the source "homerewards" in the bundle instead
                    // of a web page.
                    LoginUtil.launchLogin((Activity) context, -1, bundle);
                    break;
                case ActivityRewardDialog.STAGE_DAY2:
                    // STAGE_DAY2 and STAGE_NO3_INVITE open the same invite page with isLogin=1;
                    // STAGE_NORMAL_INVITE uses isLogin=0 and a different source.
                    String strUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                    WebBrowserActivity.startPage(context, strUrl, "");
                    break;
                case ActivityRewardDialog.STAGE_DAY3:
                    strUrl = Constant.ACTIVITY_LOTTERY_URL;
                    WebBrowserActivity.startPage(context, strUrl, "");
                    break;
                case ActivityRewardDialog.STAGE_NO3_INVITE:
                    strUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                    WebBrowserActivity.startPage(context, strUrl, "");
                    break;
                case ActivityRewardDialog.STAGE_NORMAL_INVITE:
                    strUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=homeactivity";
                    WebBrowserActivity.startPage(context, strUrl, "");
                    break;
                default:
                    break;
            }
            // The click event is sent after navigation starts and before the dialog is dismissed.
            if (!StringUtil.isEmpty(clickTrackKey)) {
                DataTrackerManager.getInstance().onEvent(clickTrackKey, null);
            }
            dismiss();
        } else if (id == R.id.imv_close) {
            dismiss();
        }
    }
}

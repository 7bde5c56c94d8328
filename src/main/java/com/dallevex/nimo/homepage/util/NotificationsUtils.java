/*
 * Shows the dialogs that guide users to turn on notifications, self-start and battery-optimization
 * exemption, and keeps state across those flows in static fields. permissionDialog and coinDialog
 * hold single dialog instances, and guideSource picks the permission dialog variant and the origin
 * reported on accept. Two pending flags plus sourceTag record that the user accepted a coin
 * dialog, so a later caller can check hasPendingNotificationPermission and show the follow-up
 * dialogs, which report with sourceTag. The three should* checks gate guides on a shared
 * last-shown timestamp that showNotificationCoinDialog writes. The permission and self-start
 * guides hold FragmentTaskManager's pending-reward flag while open, then release it and show the
 * reward dialog when dismissed.
 */
package com.dallevex.nimo.homepage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.dallevex.nimo.common.push.StartManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog;
import com.dallevex.nimo.common.widget.dialog.NotificationCoinDialog;
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.tracker.NotificationCoinReporter;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

/**
 * 通知权限引导及相关弹窗工具
 */
public class NotificationsUtils {

    /**
     * Scene tags are plain mutable statics; homeScene is the tag stored as sourceTag when the coin
     * dialog's positive button is tapped.
     */
    public static String homeScene = "home";
    public static String followScene = "follow";
    public static String messageScene = "message";
    /**
     * Last value passed to showPermissionDialogFrom, or -1 through showPermissionDialog. 20
     * selects the V2 dialog, and 2 or 20 makes an accept report the after-follow origin. It is
     * read again at click time, so a later call changes what an older dialog reports.
     */
    private static int guideSource = -1; // 记录引导来源
    /**
     * The most recent permission dialog; its identity lets a dismiss callback tell whether its own
     * dialog is still the current one.
     */
    private static CommonPermissionDialog permissionDialog;
    /**
     * Kept so showNotificationCoinDialog does nothing while a previous coin dialog is still
     * showing.
     */
    private static NotificationCoinDialog coinDialog;
    /**
     * Set by markSettingsReturnWithSource; cleared by resetPendingFlags and by
     * showNotificationCoinSettingsDialog.
     */
    public static boolean hasPendingSettingsReturn;
    /**
     * Set by markSettingsReturn; cleared only by resetPendingFlags.
     */
    public static boolean hasPendingSettingsReturnAlt;
    /**
     * Origin given to markSettingsReturnWithSource, later handed to the reporters of the settings,
     * guide and reward dialogs; null until the first such call.
     */
    public static String sourceTag;

    /**
     * 检查系统通知权限是否开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 检查是否有待处理的通知权限变更
     * @param context 上下文
     * @return 如果有待处理的权限变更且通知已启用，返回true；否则返回false
     */
    public static boolean hasPendingNotificationPermission(Context context) {
        // Either flag counts, but the live system switch must also be on; the flags are not
        // cleared here, so callers reset them with resetPendingFlags once handled.
        return (hasPendingSettingsReturn || hasPendingSettingsReturnAlt) && areNotificationsEnabled(context);
    }

    /**
     * 重置待处理状态
     */
    public static void resetPendingFlags() {
        hasPendingSettingsReturn = false;
        hasPendingSettingsReturnAlt = false;
    }

    /**
     * 引导用户开启通知权限，跳转系统的设置页面
     */
    public static void openAppSettings() {
        Intent intent = new Intent();
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // android 2.3及以上
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme with this app's package name opens the detail page of this app
            // rather than the settings root.
            Uri uri = Uri.fromParts("package", CommonApplication.getContext().getPackageName(),
                    null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // android 2.2及以下
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    CommonApplication.getContext().getPackageName());
        }
        CommonApplication.getContext().startActivity(intent);
    }

    /**
     * 标记从设置页面返回，设置来源标识
     * 用于跟踪从不同入口进入的设置流程
     *
     * @param source 来源标识，如"home", "follow", "message"
     */
    public static void markSettingsReturnWithSource(String source){
        // Records both the flag and the origin tag, then marks the settings visit as coming from
        // the generic other path.
        hasPendingSettingsReturn = true;
        sourceTag = source;
        NotificationCheck.INSTANCE.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getFromOther());
    }

    /**
     * 设置从系统设置页面返回的标记
     */
    public static void markSettingsReturn() {
        // Uses the Alt flag and leaves sourceTag untouched, so later reports keep the origin from
        // the last markSettingsReturnWithSource call.
        hasPendingSettingsReturnAlt = true;
        NotificationCheck.INSTANCE.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getFromOther());
    }

    /**
     * Picks the variant from the static guideSource, so it must run after showPermissionDialogFrom
     * has stored the new value.
     */
    private static CommonPermissionDialog createPermissionDialog(Activity context) {
        if (guideSource == 20) {
            return PermissionDialogFactory.createNotificationPermissionDialogV2(context);
        }
        return PermissionDialogFactory.createNotificationPermissionDialog(context);
    }

    public static void showPermissionDialog(Activity context) {
        // -1 matches neither 20 nor 2, giving the default dialog and the other origin on accept.
        showPermissionDialogFrom(context, -1);
    }

    public static void showPermissionDialogFrom(Activity context, int from) {
        guideSource = from;
        // Both events are tracked before the destroyed-activity check, so they are logged even
        // when no dialog appears.
        DataTrackerManager.getInstance().trackEventWithoutExtra("message_guide_show",null);
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_pushpermission_close",null);
        if (CommonViewUtil.isActivityDestroyed(context)) {
            return;
        }
        // Set after the early return. Inside this method, only the dismiss callback below clears
        // it.
        FragmentTaskManager.getInstance().setPendingReward(true);
        // One map is shared by both button callbacks; each overwrites result and scene before
        // tracking.
        HashMap<String, String> map = new HashMap<>();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            CommonPermissionDialog previous = permissionDialog;
            // The field is cleared before dismissing, so the old dialog's dismiss callback sees it
            // is no longer current and leaves the pending-reward flag for the new dialog to
            // release.
            permissionDialog = null;
            previous.dismiss();
        }

        // Held in a final local so the dismiss callback can compare it with the field at dismiss
        // time.
        final CommonPermissionDialog newDialog = createPermissionDialog(context);
        (permissionDialog = newDialog)
               .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                   @Override
                   public void onPositiveClick(CommonPermissionDialog dialog, View v) {
                       super.onPositiveClick(dialog, v);
                       String source = NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getFromOther();
                       // Example: showPermissionDialogFrom(activity, 20) shows the V2 dialog and
                       // reports after-follow on accept, while an origin of 5 shows the default
                       // dialog and reports other.
                       if (guideSource == 2 || guideSource == 20) {
                           source =  NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getFromAfterFollow();
                       }
                       NotificationCheck.INSTANCE.updateSettingFrom(source);
                       StartManager.getInstance().openPermissionGuideSecondPage();
                       map.put("result", "agree");
                       // The scene is read from DialogEjectManager at click time, not when the
                       // dialog was built.
                       map.put("scene", DialogEjectManager.getCurrentScene());
                       DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notification_pop_up",map);
                   }

                   @Override
                   public void onCloseClick(CommonPermissionDialog dialog, View v) {
                       super.onCloseClick(dialog, v);
                       map.put("result", "disagree");
                       map.put("scene", DialogEjectManager.getCurrentScene());
                       DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notification_pop_up",map);
                   }
               })
               .setShowStateListener(new BaseDialog.DialogShowStateListener() {
                   @Override
                   public void onDialogShown() {

                   }

                   @Override
                   public void onDialogDismissed() {
                       // The reward dialog waits while this dialog is open. It is shown after any
                       // close, whichever button was used, unless a newer dialog replaced this one.
                       if (permissionDialog != newDialog) {
                           return;
                       }
                       FragmentTaskManager.getInstance().setPendingReward(false);
                       FragmentTaskManager.getInstance().showRewardDialog();
                   }
               });
        permissionDialog.show();
    }

    /**
     * 检查是否应该展示，第一次进入app 3次，且距上次展示超过7天
     */
    public static boolean shouldShowEnterGuide(){
        // Only reads preferences. Example: count 1 and last shown 8 days ago gives 8 days > 7 days
        // (604,800,000 ms), so true; a count of 0 is true at once and 3 or more is always false.
        int enterTimes = SharedPreferenceManager.getInt("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_num", 0);
        if(enterTimes == 0) return true;
        if(enterTimes >= 3) return false;
        long lastShowGuideTime = SharedPreferenceManager.getLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time",0);
        // A count of 1 or 2 with no stored time also allows the guide.
        if(lastShowGuideTime == 0) return true;
        long interval = System.currentTimeMillis() - lastShowGuideTime;
        return interval > 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * 检查是否满足引导条件，首次引导成功进入app再次引导，距上次引导5min
     */
    public static boolean shouldShowAgainGuide() {
        // Without the enter-again flag the guide never shows, whatever the time.
        if (!SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", false)) {
            return false;
        }
        long lastShowGuideTime = SharedPreferenceManager.getLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time", 0);
        if (lastShowGuideTime == 0) return true;
        long interval = System.currentTimeMillis() - lastShowGuideTime;
        // 5 minutes is 300,000 ms, measured from the timestamp that showNotificationCoinDialog
        // writes.
        return interval > 5 * 60 * 1000L;
    }

    /**
     * 距上次引导需要5天间隔
     */
    public static boolean shouldShowGuideAfterInterval(Activity activity) {
        long lastShowGuideTime = SharedPreferenceManager.getLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time", 0);
        // With no recorded show, the result is the inverse of the enter-again flag.
        if (lastShowGuideTime == 0) {
            return !SharedPreferenceManager.getBoolean("sp_key_dialog_eject_manager", "sp_value_enter_app_again", false);
        }
        long interval = System.currentTimeMillis() - lastShowGuideTime;
        // 5 days is 432,000,000 ms; for example a guide shown 6 days ago gives true.
        return interval > 5 * 24 * 60 * 60 * 1000L;
    }
    public static boolean hasPendingSettingsFlag(Activity activity) {
        // Only the primary flag is checked, not the Alt flag, and the notification switch is not
        // read, unlike hasPendingNotificationPermission.
        return hasPendingSettingsReturn;
    }

    /**
     * 显示金币奖励对话框
     */
    public static void showNotificationCoinDialog(Activity context) {
        // 防止activity已销毁
        if (CommonViewUtil.isActivityDestroyed(context)) {
            return;
        }
        // A coin dialog still on screen is left as is, so repeated calls do not stack dialogs or
        // update the shown time.
        if (coinDialog != null && coinDialog.isShowing()) {
            return;
        }
        coinDialog = PermissionDialogFactory.createPushCoinDialog(context);
        // The dialog is not cancelable by back press or outside touch, so only its buttons close
        // it.
        coinDialog.setButtonClickListener(new NotificationCoinDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(NotificationCoinDialog dialog, View v) {
                super.onPositiveClick(dialog, v);
                // Accepting stores the primary pending flag with the home tag, which
                // hasPendingNotificationPermission later checks.
                markSettingsReturnWithSource(homeScene);
                NotificationCoinReporter.Companion.reportPushPermissionOpenFollow();
            }
            @Override
            public void onCloseClick(NotificationCoinDialog dialog, View v) {
                super.onCloseClick(dialog, v);
                NotificationCoinReporter.Companion.reportPushPermissionCloseFollow();
            }
        })
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .show();
        // 记录展示时间
        SharedPreferenceManager.putLong("sp_key_dialog_eject_manager", "sp_value_enter_app_show_notification_guide_time", System.currentTimeMillis());
        // The show time written just above is the shared timestamp read by all three should*
        // checks, and it is written on every show, whichever button is tapped later.
        NotificationCoinReporter.Companion.reportPushPermissionShowFollow();
    }

    /**
     * 显示设置通知对话框
     */
    public static void showNotificationCoinSettingsDialog(Activity context) {
        if (CommonViewUtil.isActivityDestroyed(context)) {
            return;
        }
        // Non-cancelable; accepting sets the Alt flag through markSettingsReturn and leaves
        // sourceTag as it was.
        PermissionDialogFactory.createPushConfirmDialog(context).setButtonClickListener(new NotificationCoinDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(NotificationCoinDialog dialog, View v) {
                super.onPositiveClick(dialog, v);
                markSettingsReturn();
                NotificationCoinReporter.Companion.reportPushPermissionOpenMessage();
            }

            @Override
            public void onCloseClick(NotificationCoinDialog dialog, View v) {
                super.onCloseClick(dialog, v);
                NotificationCoinReporter.Companion.reportPushPermissionCloseMessage();
            }
        }).setCancelable(false).setCanceledOnTouchOutside(false).show();
        // The report uses the sourceTag stored by the earlier coin flow.
        NotificationCoinReporter.Companion.reportPushPermissionFail(sourceTag);
        // Cleared right after showing, so hasPendingSettingsFlag returns false from here on, while
        // a tap on this dialog's positive button can still set the Alt flag.
        hasPendingSettingsReturn = false;
    }

    /**
     * 显示金币计数对话框
     */
    public static void showNotificationGuideDialog(Activity context, int coinCount) {
        // 防止activity已销毁
        if (CommonViewUtil.isActivityDestroyed(context)) {
            return;
        }
        PermissionDialogFactory.createCoinCountDialog(context, coinCount).setButtonClickListener(new NotificationCoinDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(NotificationCoinDialog dialog, View v) {
                super.onPositiveClick(dialog, v);
            }

            @Override
            public void onCloseClick(NotificationCoinDialog dialog, View v) {
                super.onCloseClick(dialog, v);
            }
        }).show();
        // Reported as soon as the dialog is shown, with sourceTag as origin; both buttons keep
        // only the base dialog behavior.
        NotificationCoinReporter.Companion.reportPushPermissionSuccess(sourceTag);
    }

    /**
     * 显示奖励对话框
     */
    public static void showNotificationRewardDialog(Activity context) {
        // 防止activity已销毁
        if (CommonViewUtil.isActivityDestroyed(context)) {
            return;
        }
        PermissionDialogFactory.createPushRewardDialog(context).setButtonClickListener(new NotificationCoinDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(NotificationCoinDialog dialog, View v) {
                super.onPositiveClick(dialog, v);

            }

            @Override
            public void onCloseClick(NotificationCoinDialog dialog, View v) {
                super.onCloseClick(dialog, v);
            }
        }).show();
        // Reported on show, like the guide dialog, with sourceTag as origin.
        NotificationCoinReporter.Companion.reportAlreadyClaimed(sourceTag);
    }

    public static void showNotificationPlaceholder(Activity context) {
    }


    /**
     * 弹出权限指引弹窗
     */
    public static void showSelfStartGuide(Activity activity) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        // 检查权限配置
        if (TopSubscriptionConfig.isSelfStartPermitted()) {
            return;
        }
        // 检查是否为三星设备
        if (RomUtil.isSamsung() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 (API 23), Samsung devices get the battery-optimization exemption
            // dialog instead; that method sets and releases the pending-reward flag itself.
            showSelfStartPermissionDialog(activity);
            return;
        }
        // Held until the dialog is dismissed, so the reward dialog waits; here any dismissal
        // releases it, with no check for a newer dialog.
        FragmentTaskManager.getInstance().setPendingReward(true);
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_inlaunch_guideshow", null);

        PermissionDialogFactory.createSelfStartDialog(activity).setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(CommonPermissionDialog dialog, View v) {
                super.onPositiveClick(dialog, v);
                StartManager.getInstance().jumpToSelfStartSettings();
            }

            @Override
            public void onCloseClick(CommonPermissionDialog dialog, View v) {
                super.onCloseClick(dialog, v);
            }
        }).setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {

            }

            @Override
            public void onDialogDismissed() {
                FragmentTaskManager.getInstance().setPendingReward(false);
                FragmentTaskManager.getInstance().showRewardDialog();
            }
        }).show();
        // Recorded right after showing, whether or not the user goes on to the settings.
        SharedPreferenceManager.putBoolean("self_start_permission_record", "self_start_permission", true);
    }

    /**
     * 对三星的机型，主动弹出电池白名单弹窗
     */
    public static void showSelfStartPermissionDialog(Activity activity) {
        // Nothing is asked when the app is already exempt, and the pending-reward flag is not
        // touched in that case.
        if (StartManager.getInstance().isBatteryOptimizationIgnored()) {
            return;
        }
        FragmentTaskManager.getInstance().setPendingReward(true);
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_inlaunch_guideshow", null);
        // Both buttons dismiss explicitly, the positive one before asking the system for the
        // exemption; the dialog is non-cancelable, so only these buttons close it.
        PermissionDialogFactory.createSelfStartTextDialog(activity).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                StartManager.getInstance().requestIgnoreBatteryOptimization(activity);
            }
        }).setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {

            }

            @Override
            public void onDialogDismissed() {
                FragmentTaskManager.getInstance().setPendingReward(false);
                FragmentTaskManager.getInstance().showRewardDialog();
            }
        }).setCanceledOnTouchOutside(false).setCancelable(false).show();
        // Same key as the self-start dialog, so both paths mark the guide as shown.
        SharedPreferenceManager.putBoolean("self_start_permission_record", "self_start_permission", true);
    }
}

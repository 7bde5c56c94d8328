/*
 * Static factory methods that build preconfigured permission and push-reward dialogs from string
 * and drawable resources using each dialog's chained setters. CommonPermissionDialog serves the
 * notification, self-start, microphone, camera and location prompts. Each of these uses either an
 * asset animation (a data.json plus an images folder) or a header image, and several also set a
 * tracking key. NotificationCoinDialog serves the push coin and reward prompts, and
 * CommonTextDialog serves a plain self-start prompt. The dialogs are returned unshown, so callers
 * decide when to display them.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.utils.ResourceUtils;

public class PermissionDialogFactory {

    /**
     * 创建通知权限对话框
     */
    public static CommonPermissionDialog createNotificationPermissionDialog(Activity activity) {
        // Uses an animation from assets with no tracking key, and a positive button that leads to
        // settings.
        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_notification/data.json",
                        "anim/dialog_notification/images/")
                .setTitleText(ResourceUtils.getString5(R.string.notification_popup_title))
                .setMessageText(ResourceUtils.getString5(R.string.notification_popup_text))
                .setPositiveText(ResourceUtils.getString5(R.string.button_click_to_set));
    }

    /**
     * 版本2：创建通知权限对话框
     */
    public static CommonPermissionDialog createNotificationPermissionDialogV2(Activity activity) {
        // Reuses the first version and only replaces the message text, so both versions share the
        // animation, title and button text.
        return createNotificationPermissionDialog(activity)
                .setMessageText(ResourceUtils.getString5(R.string.notification_popup_text_2));
    }

    public static NotificationCoinDialog createPushCoinDialog(Activity activity) {
        // The button gets both an icon and text, so NotificationCoinDialog draws the icon in front
        // of the label.
        return new NotificationCoinDialog(activity)
                .setTitle(ResourceUtils.getString5(R.string.push_permission_4))
                .setMessage(ResourceUtils.getString5(R.string.push_permission_5))
                .setButtonIconResId(R.drawable.ic_dialog_coin)
                .setButtonText(ResourceUtils.getString5(R.string.push_permission_8));
    }

    public static NotificationCoinDialog createCoinCountDialog(Activity activity, int coin) {
        // The coin number is formatted into push_permission_20, and the result is then embedded in
        // push_permission_19. For example, coin 50 with the formats "%s coins" and "You got %s!"
        // gives "You got 50 coins!".
        String coinCount = String.format(activity.getResources().getString(R.string.push_permission_20),
                String.valueOf(coin));
        String content = String.format(activity.getResources().getString(R.string.push_permission_19),
                coinCount);
        int color = activity.getResources().getColor(R.color.color_ff9966ff);
        SpannableStringBuilder spannableMsg = new SpannableStringBuilder(content);
        // Colors the first occurrence of the embedded part. In the example above, "50 coins" is
        // colored from index 8 to 16.
        spannableMsg.setSpan(new ForegroundColorSpan(color),
                content.indexOf(coinCount),
                content.indexOf(coinCount) + coinCount.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets a picture and a spannable message but no button icon, so the button shows plain
        // text.
        return new NotificationCoinDialog(activity)
                .setTitle(ResourceUtils.getString5(R.string.push_permission_12))
                .setSpannableMessage(spannableMsg)
                .setPicResId(R.drawable.ic_dialog_coin_pic)
                .setButtonText(ResourceUtils.getString5(R.string.push_permission_14));

    }

    public static NotificationCoinDialog createPushRewardDialog(Activity activity) {
        return new NotificationCoinDialog(activity)
                .setTitle(ResourceUtils.getString5(R.string.push_permission_9))
                .setMessage(ResourceUtils.getString5(R.string.push_permission_10))
                .setButtonIconResId(R.drawable.ic_dialog_coin)
                .setButtonText(ResourceUtils.getString5(R.string.push_permission_11));
    }

    public static NotificationCoinDialog createPushConfirmDialog(Activity activity) {
        // There is no title and the close image is hidden, so the OK button is the only control.
        // Its label is a literal string rather than a resource.
        return new NotificationCoinDialog(activity)
                .setMessage(ResourceUtils.getString5(R.string.push_permission_18))
                .setButtonText("OK")
                .setCloseHidden(true);
    }


    public static CommonPermissionDialog createSelfStartDialog(Activity activity) {
        // The same kind of animated permission dialog as the notification one, plus a tracking
        // key.
        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_self_start/data.json",
                        "anim/dialog_self_start/images/")
                .setTitleText(ResourceUtils.getString5(R.string.selfstart_popup_title))
                .setMessageText(ResourceUtils.getString5(R.string.selfstart_popup_text))
                .setPositiveText(ResourceUtils.getString5(R.string.button_click_to_set))
                .setTrackKey("selfstart_pop_up");
    }

    public static BaseCommonDialog createSelfStartTextDialog(Activity activity) {
        // A plain text dialog with positive and negative buttons, returned as BaseCommonDialog.
        // The cast makes setPositiveText take a CharSequence.
        return new CommonTextDialog(activity)
                .setTitle(ResourceUtils.getString5(R.string.self_start_tilte))
                .setMessage(ResourceUtils.getString5(R.string.self_start_text))
                .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.self_start_yes))
                .setNegativeText(ResourceUtils.getString5(R.string.self_start_no));
    }

    /**
     * 创建麦克风权限对话框
     */
    public static CommonPermissionDialog createMicrophonePermissionDialog(Activity activity) {
        // Uses a static header image in place of an animation, and sets its own tracking key.
        return new CommonPermissionDialog(activity)
                .setHeaderImageRes(R.drawable.bg_dialog_header_mic)
                .setTitleText(ResourceUtils.getString5(R.string.microphone_popup_title))
                .setMessageText(ResourceUtils.getString5(R.string.microphone_popup_text))
                .setPositiveText(ResourceUtils.getString5(R.string.button_click_to_set))
                .setTrackKey("microphone_pop_up");
    }

    /**
     * 创建相机权限对话框
     */
    public static CommonPermissionDialog createCameraPermissionDialog(Activity activity) {
        // Built the same way as the microphone dialog, with the camera header image, texts and
        // tracking key.
        return new CommonPermissionDialog(activity)
                .setHeaderImageRes(R.drawable.bg_dialog_header_camera)
                .setTitleText(ResourceUtils.getString5(R.string.camera_popup_title))
                .setMessageText(ResourceUtils.getString5(R.string.camera_popup_text))
                .setPositiveText(ResourceUtils.getString5(R.string.button_click_to_set))
                .setTrackKey("camera_pop_up");
    }

    /**
     * 创建位置信息权限对话框
     */
    public static CommonPermissionDialog createLocationPermissionDialog(Activity activity) {
        // Uses an animation from assets, like the notification dialog, and adds its own tracking
        // key.
        return new CommonPermissionDialog(activity)
                .setAnimation("anim/dialog_location/data.json", "anim/dialog_location/images/")
                .setTitleText(ResourceUtils.getString5(R.string.location_popup_title))
                .setMessageText(ResourceUtils.getString5(R.string.location_popup_text))
                .setPositiveText(ResourceUtils.getString5(R.string.button_click_to_set))
                .setTrackKey("location_pop_up");
    }
}

/*
 * Shows a prompt asking the user to turn on notifications after following a streamer, at most once
 * per 24 hours and only while notifications are off. showAfterFollowGuide first drops invalid
 * activities, then asks shouldShowAfterFollowGuide. It then needs a LivingRoomActivity and a
 * non-empty anchor name from the current room before it adds the dialog fragment. The time it
 * stores under "last_open_notification_guide_time_after_follow" in "living_preference" is the
 * value shouldShowAfterFollowGuide compares against, so both methods depend on that key.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.dialog.NotificationGuideAfterFollowDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class NotificationGuideAfterFollowDialogUtil {

    /**
     * 展示关注引导
     * @param activity
     */
    public static void showAfterFollowGuide(Activity activity) {
        if(CommonViewUtil.isActivityInvalid(activity)){
            return;
        }
        if (shouldShowAfterFollowGuide(activity)){
            if (activity instanceof LivingRoomActivity){
                // Stays null when the room property has no value; the guide is then skipped and no
                // time is stored.
                String streamerName = null;
                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getValue();
                if (null != roomBean){
                    streamerName = roomBean.getAnchorName();
                }
                if (!CommonUtil.isNullOrEmpty(streamerName)){
                    ((LivingRoomActivity)activity).addFragmentWithoutId(NotificationGuideAfterFollowDialog.newInstance(streamerName),"NotificationGuideAfterFollowDialog");
                    // The time is written only after the fragment is added, so a skipped attempt
                    // does not start the 24-hour wait.
                    SharedPreferenceManager.putLong("living_preference","last_open_notification_guide_time_after_follow",System.currentTimeMillis());
                }
            }
        }

    }

    /**
     * 是否展示关注引导
     * @param context
     * @return
     */
    public static boolean shouldShowAfterFollowGuide(Context context){
        // Enabled notifications always suppress the guide, whatever the stored time.
        if (NotificationsUtils.areNotificationsEnabled(context)){
            return false;
        }
        // A default of 0 means "never shown", so the difference from now is far beyond a day and
        // the guide is allowed.
        long lastOpenTime = SharedPreferenceManager.getLong("living_preference","last_open_notification_guide_time_after_follow",0L);
        // 24*60*60*1000 is 86,400,000 ms and fits in an int; the check is strict, so last shown at
        // T gives false at T+86,400,000 and true at T+86,400,001.
        return System.currentTimeMillis() - lastOpenTime > 24 * 60 * 60 * 1000;
    }
}

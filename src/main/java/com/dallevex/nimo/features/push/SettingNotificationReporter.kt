/*
 * Sends analytics events for the notification-settings screens through DataTrackerManager, with
 * each method building a fresh string map and firing one named event. All entry points live in the
 * companion object, so callers use them without an instance. A SwitchStatusView switch counts as
 * on only when it equals 1. reportNotificationManageShow encodes switches as "1"/"0" under the
 * shared key constants, while reportImPushSettingShow uses "open"/"close". The two me_setting
 * methods take the event id from the caller.
 */
package com.dallevex.nimo.features.push

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.calnorel.wup.nimo_buss.SwitchStatusView

/**
 * 消息设置页埋点
 */
class SettingNotificationReporter {

    companion object {

        /**
         * status is sent as "true" or "false", unlike the "1"/"0" encoding used by
         * reportNotificationManageShow.
         */
        fun reportSingleFollowingLiveShow(uid: Long, status: Boolean) {
            val map = HashMap<String, String>()
            map["uid"] = uid.toString()
            map["status"] = status.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/notification/singlefollowinglive", map)
        }

        /**
         * Uses the same fields as reportSingleFollowingLiveShow but logs the click event.
         */
        fun clickSingleFollowingLive(uid: Long, status: Boolean) {
            val map = HashMap<String, String>()
            map["uid"] = uid.toString()
            map["status"] = status.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/followinglive/single", map)
        }

        fun reportFollowingLiveShow(status: Boolean) {
            val map = HashMap<String, String>()
            map["following_live_status"] = status.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/notification/followinglive", map)
        }

        // 推送设置状态参数
        const val pushPermissionStatusKey = "push_permission_status"
        const val followingLiveStatusKey = "following_live_status"
        const val followingInteractiveStatusKey = "following_interactive_status"
        const val recommendLiveStatusKey = "recommend_live_status"
        const val recommendVideoStatusKey = "recommend_video_status"
        const val engagementLikeStatusKey = "engagement_like_status"
        const val engagementCommentStatusKey = "engagement_comment_status"
        const val chatStatusKey = "chat_status"

        /**
         * A null notificationStatus sends nothing, even though headStatus is known. Any switch
         * value other than 1, for example 0 or 2, is reported as "0".
         */
        fun reportNotificationManageShow(headStatus: Boolean, notificationStatus: SwitchStatusView?) {
            notificationStatus ?: return
            val map = HashMap<String, String>()
            // 推送总开关状态
            map[pushPermissionStatusKey] = if (headStatus) "1" else "0"
            // 关注的开播推送
            map[followingLiveStatusKey] = if (notificationStatus.liveOnPushSwitch == 1) "1" else "0"
            // 关注的互动推送
            map[followingInteractiveStatusKey] = if (notificationStatus.interactivePushSwitch == 1) "1" else "0"
            // 直播的智能推送
            map[recommendLiveStatusKey] = if (notificationStatus.recommendPushSwitch == 1) "1" else "0"
            // 视频的智能推送
            map[recommendVideoStatusKey] = if (notificationStatus.recommendVideoPushSwitch == 1) "1" else "0"
            // 互动喜欢推送
            map[engagementLikeStatusKey] = if (notificationStatus.videoLikePushSwitch == 1) "1" else "0"
            // 互动评论推送
            map[engagementCommentStatusKey] = if (notificationStatus.videoCommentPushSwitch == 1) "1" else "0"
            // 聊天推送
            map[chatStatusKey] = if (notificationStatus.chatPushSwitch == 1) "1" else "0"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/manage/notification", map)
        }

        /**
         * Reports four switches as open or close, and like the manage event, a null status drops
         * the event.
         */
        fun reportImPushSettingShow(notificationStatus: SwitchStatusView?) {
            notificationStatus ?: return
            val map = HashMap<String, String>()
            // 点赞推送开关
            map["like_setting"] = if (notificationStatus.videoLikePushSwitch == 1) "open" else "close"
            // 评论推送开关
            map["comment_setting"] = if (notificationStatus.videoCommentPushSwitch == 1) "open" else "close"
            // @ 推送开关
            map["at_setting_"] = if (notificationStatus.atMsgPushSwitch == 1) "open" else "close"
            // 私信推送开关
            map["dm_setting"] = if (notificationStatus.chatPushSwitch == 1) "open" else "close"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_push_setting", map)
        }

        fun reportPushPermissionManageShow() {
            val map = HashMap<String, String>()
            map["from"] = "manage"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/manage/pushpermission", map)
        }

        /**
         * position is "yes" when push permission is on and "no" otherwise.
         */
        fun clickPushPermissionSetting(pushPermissionStatus: Boolean) {
            val map = HashMap<String, String>()
            map["position"] = if (pushPermissionStatus) { "yes" } else { "no" }
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/setting/pushpermission", map)
        }

        /**
         * Sends the new toggle state as type "1"/"0", while reportMeSettingResult reports the
         * state as result "open"/"close". The caller's eventId decides which event is logged.
         */
        fun reportMeSettingToggle(eventId: String, newState: Boolean) {
            val map = HashMap<String, String>()
            map["type"] = if (newState) "1" else "0"
            map["from"] = "me_setting"
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, map)
        }

        fun reportMeSettingResult(eventId: String, isOn: Boolean) {
            val map = HashMap<String, String>()
            map["result"] = if (isOn) "open" else "close"
            map["from"] = "me_setting"
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, map)
        }
    }
}

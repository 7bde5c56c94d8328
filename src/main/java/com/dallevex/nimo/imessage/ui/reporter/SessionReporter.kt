/*
 * Sends analytics events for the chat, group and message-setting screens. Each companion method
 * builds a fresh string-to-string map from its arguments, the signed-in user or the current unread
 * counters, then passes an event path and that map, or null, to DataTrackerManager's
 * trackEventWithoutExtra. Nothing is stored between calls, so the methods can be called in any
 * order. Integer codes become text labels: level codes of 0 become nolimit, and switch or boolean
 * values become open/close or 1/0.
 */
package com.dallevex.nimo.imessage.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager
import com.calnorel.wup.nimo_buss.SwitchStatusView

class SessionReporter {

    companion object {

        /**
         * Public so callers can pass it as a page value; nothing in this class reads it.
         */
        const val chatSlide = "chat_slide"

        const val chatDetail = "chat_detail"

        /**
         * Label sent for a true flag or an enabled switch in most boolean fields below.
         */
        const val openStatus = "open"

        const val closeStatus = "close"

        /**
         * Sent in place of a level code of 0, and for any unknown type in
         * reportSpecialReminderUsers.
         */
        const val noLimit = "nolimit"


        /**
         * Chosen by clickMuteChatSession when messageDisturb is anything other than 1.
         */
        private const val unmuteChatSessionEvent = "usr/click/unmute/chatsession"

        private const val muteChatSessionEvent = "usr/click/mute/chatsession"

        /**
         * Event paths are matched by the tracking backend as written, so their spelling must not
         * change here alone.
         */
        private const val whoCanJoinGroupSettingEvent = "usr/click/managewhocanjoin/gourpsettting"

        private const val whoCanJoinChangeEvent = "usr/click/changesetting/managewhocanjoin"

        /**
         * Public map keys used by reportNotificationSettings.
         */
        const val engagementLikeStatus = "engagement_like_status"

        const val engagementCommentStatus = "engagement_comment_status"

        const val chatStatus = "chat_status"

        private const val sessionIdKey = "sessionid"

        private const val pageKey = "page"

        private const val statusKey = "status"

        /**
         * Key for the user id in the who-can-join events; clickMessageNotice uses uidKey instead
         * for the same value.
         */
        private const val userIdKey = "userid"

        private const val uidKey = "uid"

        private const val groupIdKey = "groupid"

        @JvmStatic
        fun clickMuteChatSession(sessionId : Long, messageDisturb: Int, from : String) {
            val map = HashMap<String, String>()
            map[sessionIdKey] = sessionId.toString()
            map[pageKey] = from
            // Only the value 1 counts as muted; 0, 2 or any other value sends the unmute event.
            if (messageDisturb == 1) {
                // muted
                DataTrackerManager.getInstance().trackEventWithoutExtra(muteChatSessionEvent, map)
            } else {
                // unmuted
                DataTrackerManager.getInstance().trackEventWithoutExtra(unmuteChatSessionEvent, map)
            }
        }

        @JvmStatic
        fun clickWhoCanJoinSetting(type: Int, groupId : Long) {
            val map = HashMap<String, String>()
            // The user id is read from UserMgr at call time, so it reflects whoever is signed in
            // when the tap is reported.
            map[userIdKey] = UserMgr.getInstance().userInfo.udbUserId.toString()
            // Only types 0, 1 and 2 set the status field; any other type sends the event without a
            // status key at all.
            when(type) {
                0 -> map[statusKey] = "everyone"
                1 -> map[statusKey] = "myfollower"
                2 -> map[statusKey] = "myfollowing"
            }
            map[groupIdKey] = groupId.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(whoCanJoinGroupSettingEvent, map)
        }

        @JvmStatic
        fun changeWhoCanJoinSetting(type: Int, groupId : Long) {
            val map = HashMap<String, String>()
            map[userIdKey] = UserMgr.getInstance().userInfo.udbUserId.toString()
            when(type) {
                0 -> map[statusKey] = "everyone"
                1 -> map[statusKey] = "myfollower"
                2 -> map[statusKey] = "myfollowing"
            }
            map[groupIdKey] = groupId.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(whoCanJoinChangeEvent, map)
        }

        @JvmStatic
        fun clickLikeBox() {
            // Events without parameters pass null rather than an empty map.
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_likebox", null)
        }

        @JvmStatic
        fun showLikeBox() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_likebox", null)
        }

        @JvmStatic
        fun clickStrangerBox() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_strangerbox", null)
        }

        @JvmStatic
        fun showStrangerBox() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_strangerbox", null)
        }

        @JvmStatic
        fun clickConversionReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/conversion_modify_setting_reminder", null)
        }

        @JvmStatic
        fun showConversionReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/conversion_modify_setting_reminder", null)
        }

        @JvmStatic
        fun clickStrangerReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/strangerbox_modify_setting_reminder", null)
        }

        @JvmStatic
        fun showStrangerReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/strangerbox_modify_setting_reminder", null)
        }

        @JvmStatic
        fun clickClearStrangerMessages() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting_clear_stranger_message", null)
        }

        @JvmStatic
        fun clickMarkAllAsRead() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting_mark_all_as_read", null)
        }

        @JvmStatic
        fun clickUserLevelSetting(state: Int, result: Int) {
            val map = HashMap<String, String>()
            // A level of 0 is reported as nolimit; any other value is sent as its number, so state
            // 0 and result 5 give nolimit and 5.
            map["state"] = if (state == 0) noLimit else state.toString()
            map["result"] = if (result == 0) noLimit else result.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting_user_level", map)
        }

        @JvmStatic
        fun clickInChattingReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/inchatting_specialreminder_modify_entrance", null)
        }

        @JvmStatic
        fun showInChattingReminder() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/inchatting_specialreminder_modify_entrance", null)
        }

        /**
         * Joins the reminder user types into comma-separated labels;
         * an unknown type replaces the whole list with nolimit.
         */
        @JvmStatic
        fun reportSpecialReminderUsers(state: ArrayList<Int>, result: ArrayList<Int>) {
            val map = HashMap<String, String>()
            var stateString = ""
            var resultString = ""
            // Codes map to fanclub, all_royal and above_duke, joined with commas in list order;
            // for example, [2, 3] becomes all_royal,above_duke. An empty list adds no labels.
            state.forEachIndexed { index, i ->
                if (index > 0) {
                    stateString += ","
                }
                when(i) {
                    1 -> stateString += "fanclub"
                    2 -> stateString += "all_royal"
                    3 -> stateString += "above_duke"
                    else -> stateString = noLimit
                }
            }

            // The result list goes through the same mapping as the state list; the two copies must
            // be kept in step.
            result.forEachIndexed { index, i ->
                if (index > 0) {
                    resultString += ","
                }
                when(i) {
                    1 -> resultString += "fanclub"
                    2 -> resultString += "all_royal"
                    3 -> resultString += "above_duke"
                    else -> resultString = noLimit
                }
            }

            // Both keys are always present, even when their lists were empty.
            map["state"] = stateString
            map["result"] = resultString
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_special_remider_userid", map)
        }

        @JvmStatic
        fun clickSpecialReminderUserLevel(state: Int,  result: Int) {
            val map = HashMap<String, String>()
            map["state"] = if (state == 0) noLimit else state.toString()
            map["result"] = if (result == 0) noLimit else result.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_special_reminder_userlever", map)
        }

        @JvmStatic
        fun reportGreetingConfirm(isEmpty: Boolean) {
            val map = HashMap<String, String>()
            // The caller decides emptiness; this only turns the flag into empty or filled.
            map["state"] = if (isEmpty) "empty" else "filled"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_special_reminder_greeting_comfirm", map)
        }

        @JvmStatic
        fun clickSpecialReminderSwitch(isOpen: Boolean) {
            val map = HashMap<String, String>()
            // The switch position is sent under button_result, not state or result.
            map["button_result"] = if (isOpen) openStatus else closeStatus
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_special_remider_switch", map)
        }

        @JvmStatic
        fun showSpecialReminderSetting() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_special_reminder_setting", null)
        }

        @JvmStatic
        fun clickStrangerButton(state: Boolean, result: Boolean) {
            val map = HashMap<String, String>()
            map["state"] = if (state) openStatus else closeStatus
            map["result"] = if (result) openStatus else closeStatus
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting_stranger_button", map)
        }

        @JvmStatic
        fun clickSettingEntrance() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting_entrance", null)
        }

        @JvmStatic
        fun showSettingEntrance(state: Boolean, userLevelState: Int, specialReminderState: Int) {
            val map = HashMap<String, String>()
            map["button_state"] = if (state) openStatus else closeStatus
            // For example, (true, 0, 2) gives button_state open, user_level_state nolimit and
            // special_reminder_state 2.
            map["user_level_state"] = if (userLevelState == 0) noLimit else userLevelState.toString()
            map["special_reminder_state"] = if (specialReminderState == 0) noLimit else specialReminderState.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_setting_entrance", map)
        }

        @JvmStatic
        fun clickFollowButton(result: Boolean) {
            val map = HashMap<String, String>()
            // True is reported as follow and false as unfollow.
            map["result"] = if (result) "follow" else "unfollow"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_user_profile_follow", map)
        }

        @JvmStatic
        fun clickFollowSuccess() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_user_profile_follow_success", null)
        }

        @JvmStatic
        fun clickViewProfile() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_user_profile_viewprofile", null)
        }

        @JvmStatic
        fun showProfileCard() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_user_profile_card", null)
        }

        @JvmStatic
        fun clickQuickResponse(position: Int) {
            val map = HashMap<String, String>()
            map["position"] = position.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_quick_response", map)
        }

        @JvmStatic
        fun showQuickResponse(position: Int) {
            val map = HashMap<String, String>()
            map["position"] = position.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_quick_response", map)
        }

        @JvmStatic
        fun clickEmoteEntrance() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_emote_entrance", null)
        }

        @JvmStatic
        fun showEmoteEntrance() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_emote_entrance", null)
        }

        @JvmStatic
        fun clickMessageNotice(noticeType: Long) {
            val map = HashMap<String, String>()
            map[uidKey] = UserMgr.getInstance().userInfo.udbUserId.toString()
            // The Long is narrowed with toInt, which keeps its low 32 bits. Code -3 sends the
            // comment event and -4 the like event; any other code builds the map but sends
            // nothing.
            when(noticeType.toInt()) {
                -3 -> DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/mymessagecomment/push", map)
                -4 -> DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/mymessagelike/push", map)
            }
        }

        @JvmStatic
        fun clickDirectMessage(contentID: Long) {
            val map = HashMap<String, String>()
            map["contentid"] = contentID.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_direct_message", map)
        }

        @JvmStatic
        fun showDirectMessage(contentID: Long) {
            val map = HashMap<String, String>()
            map["contentid"] = contentID.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_direct_message", map)
        }

        @JvmStatic
        fun clickGroupMessage(contentID: Long) {
            val map = HashMap<String, String>()
            map["contentid"] = contentID.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_group_message", map)
        }

        @JvmStatic
        fun showGroupMessage(contentID: Long) {
            val map = HashMap<String, String>()
            map["contentid"] = contentID.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_group_message", map)
        }

        /**
         * Reports the notification-management page with the like, comment and chat push switches.
         */
        fun reportNotificationSettings(settingNotifications: SwitchStatusView?) {
            // A null switch set returns early and no page event is sent.
            if (settingNotifications == null) {
                return
            }
            val map = HashMap<String, String>()
            // Only a switch value of 1 is reported as 1; 0, 2 or any other value becomes 0.
            map[engagementLikeStatus] = if (settingNotifications.videoLikePushSwitch == 1) "1" else "0"
            map[engagementCommentStatus] = if (settingNotifications.videoCommentPushSwitch == 1) "1" else "0"
            map[chatStatus] = if (settingNotifications.chatPushSwitch == 1) "1" else "0"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/manage/notification", map)
        }

        /**
         * Reads the same kind of switch object as reportNotificationSettings but labels values
         * open/close and adds the at-mention switch.
         */
        fun reportPushSettings(settings: SwitchStatusView?) {
            // Null settings send nothing.
            if (settings == null) {
                return
            }
            val map = HashMap<String, String>()
            // A switch value of 1 becomes open and any other value becomes close.
            map["like_setting"] = if (settings.videoLikePushSwitch == 1) openStatus else closeStatus
            map["comment_setting"] = if (settings.videoCommentPushSwitch == 1) openStatus else closeStatus
            map["at_setting_"] = if (settings.atMsgPushSwitch == 1) openStatus else closeStatus
            map["dm_setting"] = if (settings.chatPushSwitch == 1) openStatus else closeStatus
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_push_setting", map)
        }


        /**
         * Sends a caller-chosen event path with type 1 or 0 and a fixed from value of im_setting.
         */
        fun trackImSettingEvent(eventID: String, type: Boolean) {
            val map = HashMap<String, String>()
            map["type"] = if (type) "1" else "0"
            map["from"] = "im_setting"
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventID, map)
        }

        /**
         * Like trackImSettingEvent, but the flag goes under result as open or close. The literals
         * match openStatus and closeStatus.
         */
        fun trackImSettingResult(eventID: String, type: Boolean) {
            val map = HashMap<String, String>()
            map["result"] = if (type) "open" else "close"
            map["from"] = "im_setting"
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventID, map)
        }

        /**
         * Sends the unread count for the message category the user tapped. The count is read from
         * MsgCenterNotifyManager at call time, before any reset the tap may cause elsewhere.
         */
        fun reportUnreadMessageCount(noticeType: Int) {
            val map = HashMap<String, String>()
            // Codes -3, -4, -8 and -9 select the comment, like, mention and follower counters. Any
            // other code sends nothing.
            when(noticeType) {
                -3 -> {
                    map["unread_message_num"] = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.commentCount.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/message_comment", map)
                }
                -4 -> {
                    map["unread_message_num"] = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.likeCount.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/message_like", map)
                }
                -8 -> {
                    map["unread_message_num"] = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.mentionCount.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/message_metion", map)
                }
                -9 -> {
                    map["unread_message_num"] = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.followerCount.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/message_follower", map)
                }
            }
        }

    }
}

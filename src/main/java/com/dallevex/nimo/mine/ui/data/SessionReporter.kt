/*
 * Builds string-keyed parameter maps for chat-session tracking events and passes each one to
 * DataTrackerManager's onEvent under a fixed event path. The companion's static functions hold no
 * state. The two join-permission reports share the same status-to-label mapping and current-user
 * id lookup, and differ only in the event path they send.
 */
package com.dallevex.nimo.mine.ui.data

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr

class SessionReporter {
    companion object {
        /**
         * These two page values are public, unlike the event paths and keys below, so code outside
         * this class can refer to them.
         */
        const val chatSlideSource = "chat_slide"
        const val chatDetailSource: String = "chat_detail"
        private const val unmuteChatSessionEvent = "usr/click/unmute/chatsession"
        private const val muteChatSessionEvent: String = "usr/click/mute/chatsession"
        private const val manageJoinSettingEvent: String = "usr/click/managewhocanjoin/gourpsettting"
        private const val changeJoinSettingEvent: String = "usr/click/changesetting/managewhocanjoin"

        private const val sessionIdKey = "sessionid"
        private const val pageKey = "page"
        private const val statusKey = "status"
        private const val userIdKey = "userid"
        private const val groupIdKey = "groupid"

        // 静音推送
        @JvmStatic
        fun reportMuteChat(sessionId: Long, status: Int, from: String) {
            val map: MutableMap<String, String> = HashMap()
            map[sessionIdKey] = sessionId.toString()
            map[pageKey] = from
            // Only status 1 counts as mute. Every other value, including 0 or negatives, sends the
            // unmute event.
            if (status == 1) {
                DataTrackerManager.getInstance().onEvent(muteChatSessionEvent, map)
            } else {
                DataTrackerManager.getInstance().onEvent(unmuteChatSessionEvent, map)
            }
        }

        // 加群权限设置
        @JvmStatic
        fun reportJoinPermission(status: Int, sessionId: Long) {
            val map = HashMap<String, String>()
            // Reads the current user's id when the report is made and sends it as a string.
            map[userIdKey] = UserMgr.getInstance().getUserInfo().udbUserId.toString()
            // Values other than 0, 1 or 2 match no branch, so the status key is left out of the
            // map rather than sent empty.
            when (status) {
                0 -> map[statusKey] = "everyone"
                1 -> map[statusKey] = "myfollower"
                2 -> map[statusKey] = "myfollowing"
            }
            map[groupIdKey] = sessionId.toString()
            DataTrackerManager.getInstance().onEvent(manageJoinSettingEvent, map)
        }

        // 更新加群权限
        @JvmStatic
        fun reportJoinPermissionChange(status: Int, sessionId: Long) {
            val map = HashMap<String, String>()
            map[userIdKey] = UserMgr.getInstance().getUserInfo().udbUserId.toString()
            // Same mapping as reportJoinPermission; only the event path below differs, so change
            // both together.
            when (status) {
                0 -> map[statusKey] = "everyone"
                1 -> map[statusKey] = "myfollower"
                2 -> map[statusKey] = "myfollowing"
            }
            map[groupIdKey] = sessionId.toString()
            DataTrackerManager.getInstance().onEvent(changeJoinSettingEvent, map)
        }
    }
}

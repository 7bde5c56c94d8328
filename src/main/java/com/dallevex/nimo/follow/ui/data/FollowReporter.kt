/*
 * Sends analytics events for the follow page by building a string map of parameters and passing it
 * to DataTrackerManager's onEvent under one of the path constants below. Activity-subscription
 * events carry the activity id, user id and a status label that toStatusLabel derives from the
 * numeric status. Recommendation events carry a 1-based position, the category, the anchor id and
 * the login state. Every function lives in the companion object and keeps no state, and only some
 * are marked @JvmStatic for Java callers.
 */
package com.dallevex.nimo.follow.ui.data

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowReporter {
    companion object {
        private const val showFollowActivityPath = "sys/show/follow_activity"
        private const val showFollowActivityListPath = "sys/show/follow_activity/list"
        private const val clickFollowActivityPath = "usr/click/follow_activity"
        private const val clickFollowActivityMorePath = "usr/click/follow_activity/more"
        private const val clickFollowActivityListPath = "usr/click/follow_activity/list"
        private const val clickFollowActivityListMorePath = "usr/click/follow_activity/list/more"
        private const val pageShowRecommendFollowPath = "sys/pageshow/recommend/follow"
        private const val clickRecommendFollowPath = "usr/click/recommend/follow"

        /**
         * Labels written to the "status" parameter by toStatusLabel; "coming" doubles as the
         * fallback for unknown codes.
         */
        private const val statusComing = "coming"
        private const val statusProcessing = "processing"
        private const val statusOver = "over"

        /**
         * Keys shared by reportRecommendShow and reportRecommendClick so show and click events
         * carry identical parameter names.
         */
        private const val positionKey = "position"
        private const val categoryIdKey = "category_id"
        private const val categoryNameKey = "category_name"
        private const val recommendUserIdKey = "recommenduser_id"
        private const val userLoginStatusKey = "user_login_status"

        @JvmStatic
        fun showFollowActivity() {
            // Sent with an empty map, so the event has a path but no parameters.
            val map = HashMap<String, String>()
            DataTrackerManager.getInstance().onEvent(showFollowActivityPath, map)
        }

        @JvmStatic
        fun showFollowActivityList(bean: ActivitySubscribeListVo) {
            val map = HashMap<String, String>()
            // The same three fields (id, user_id, status) are built identically in
            // clickFollowActivity and clickFollowActivityList; only the event path differs.
            map["id"] = bean.activityId.toString()
            map["user_id"] = bean.udbUserId.toString()
            map["status"] = toStatusLabel(bean.status)
            DataTrackerManager.getInstance().onEvent(showFollowActivityListPath, map)
        }

        @JvmStatic
        fun clickFollowActivity(bean: ActivitySubscribeListVo) {
            val map = HashMap<String, String>()
            map["id"] = bean.activityId.toString()
            map["user_id"] = bean.udbUserId.toString()
            map["status"] = toStatusLabel(bean.status)
            DataTrackerManager.getInstance().onEvent(clickFollowActivityPath, map)
        }

        @JvmStatic
        fun clickFollowActivityMore() {
            // Passes null instead of a map, unlike showFollowActivity, which passes an empty
            // HashMap.
            DataTrackerManager.getInstance().onEvent(clickFollowActivityMorePath, null)
        }

        @JvmStatic
        fun clickFollowActivityList(bean: ActivitySubscribeListVo) {
            val map = HashMap<String, String>()
            map["id"] = bean.activityId.toString()
            map["user_id"] = bean.udbUserId.toString()
            map["status"] = toStatusLabel(bean.status)
            DataTrackerManager.getInstance().onEvent(clickFollowActivityListPath, map)
        }

        @JvmStatic
        fun clickFollowActivityListMore() {
            DataTrackerManager.getInstance().onEvent(clickFollowActivityListMorePath, null)
        }

        fun reportRecommendShow(position: Int, infoBean: AnchorInfoBean) {
            val map = HashMap<String, String>()
            // Converts the zero-based adapter position to one-based, so the first card (position
            // 0) is reported as "1".
            map[positionKey] = (position + 1).toString()
            map[categoryIdKey] = infoBean.roomType.toString()
            map[categoryNameKey] = infoBean.typeLabel.toString()
            map[recommendUserIdKey] = infoBean.anchorID.toString()
            // "1" when logged in, "2" otherwise
            val userLoginStatus = if (UserMgr.getInstance().isLogin()) "1" else "2"
            map[userLoginStatusKey] = userLoginStatus
            DataTrackerManager.getInstance().onEvent(pageShowRecommendFollowPath, map)
        }

        /**
         * Builds the same parameters as reportRecommendShow and differs only in sending them under
         * the click path.
         */
        fun reportRecommendClick(position: Int, infoBean: AnchorInfoBean) {
            val map = HashMap<String, String>()
            map[positionKey] = (position + 1).toString()
            map[categoryIdKey] = infoBean.roomType.toString()
            map[categoryNameKey] = infoBean.typeLabel.toString()
            map[recommendUserIdKey] = infoBean.anchorID.toString()
            // "1" when logged in, "2" otherwise
            val userLoginStatus = if (UserMgr.getInstance().isLogin()) "1" else "2"
            map[userLoginStatusKey] = userLoginStatus
            DataTrackerManager.getInstance().onEvent(clickRecommendFollowPath, map)
        }

        /**
         * Maps status code 1 to "processing", 2 to "coming" and 3 to "over". Any other value, for
         * example 0 or 4, also yields "coming".
         */
        private fun toStatusLabel(status: Int): String {
            return when (status) {
                1 -> statusProcessing
                2 -> statusComing
                3 -> statusOver
                else -> statusComing
            }
        }

        /**
         * The watch history entry above the frequently watched anchors was tapped.
         */
        fun reportWatchHistoryClick() {
            // Uses an inline path string rather than a companion constant, and sends an empty
            // parameter map.
            DataTrackerManager.getInstance().onEvent("usr/click/follow/watch_history", HashMap<String, String>())
        }
    }
}

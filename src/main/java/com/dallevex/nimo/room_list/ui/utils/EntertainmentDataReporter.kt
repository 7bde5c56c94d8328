/*
 * Sends explore-page analytics events through DataTrackerManager, each as an event name plus a
 * string map. Live-room events share one set of room fields. Video events start from
 * buildVideoParams and then add or overwrite keys. The only state is lastReportTime, a shared
 * timestamp that reportVideoPlay sets and reportVideoPlayStop reads to work out playback length,
 * so a play report must come before its stop report for that length to mean anything.
 */
package com.dallevex.nimo.room_list.ui.utils

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView

class EntertainmentDataReporter {

    companion object {
        /**
         * Lives in the companion, so it is shared by all callers; it starts at the moment the
         * companion is first initialised, so a stop with no prior play measures from that point.
         */
        private var lastReportTime = System.currentTimeMillis()

        fun getLastReportTime() = lastReportTime

        fun setLastReportTime(time: Long) {
            lastReportTime = time
        }

        /**
         * The three live-room reports build the same map from the room and differ only in the
         * event name: view, click or auto play.
         */
        fun reportLiveView(position: Int, room: LiveRoomView) {
            val map = HashMap<String, String>()
            map["position"] = "$position"
            map["recommenduser_id"] = "${room.anchorId}"
            map["category_id"] = "${room.roomType}"
            map["strategy"] = room.strategy.toString()
            map["datasource"] = room.source.toString()
            map["from"] = "explore"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/live/view", map)
        }

        fun reportLiveClick(position: Int, room: LiveRoomView) {
            val map = HashMap<String, String>()
            map["position"] = "$position"
            map["recommenduser_id"] = "${room.anchorId}"
            map["category_id"] = "${room.roomType}"
            map["strategy"] = room.strategy.toString()
            map["datasource"] = room.source.toString()
            map["from"] = "explore"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/live/click", map)
        }

        fun reportLiveAutoPlay(position: Int, room: LiveRoomView) {
            val map = HashMap<String, String>()
            map["position"] = "$position"
            map["recommenduser_id"] = "${room.anchorId}"
            map["category_id"] = "${room.roomType}"
            map["strategy"] = room.strategy.toString()
            map["datasource"] = room.source.toString()
            map["from"] = "explore"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/live/auto_play", map)
        }

        /**
         * Sent with a null map, so this event carries no parameters.
         */
        fun reportExploreRecommendShow() {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/explore_recommend", null)
        }

        fun reportExplorePageSlip(typeFlag: Boolean) {
            val map = HashMap<String, String>()
            map["type"] = if (typeFlag) "1" else "0"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/slip/explore_page", map)
        }

        fun reportExploreTabClick(tabName: String) {
            val map = HashMap<String, String>()
            map["tab"] = tabName
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/explore_tab", map)
        }


        /**
         * status records where the avatar click led: liveroom when isLiveRoom is true,
         * personal_page otherwise. The id goes under user_id, unlike the banner report, which uses
         * recommenduser_id.
         */
        fun reportAvatarClick(userId: Long, isLiveRoom: Boolean) {
            val map = HashMap<String, String>()
            map["status"] = if (isLiveRoom) "liveroom" else "personal_page"
            map["user_id"] = "$userId"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/creater_avatar", map)
        }

        fun reportStreamerBannerClick(userId: Long, isLiveRoom: Boolean) {
            val map = HashMap<String, String>()
            map["status"] = if (isLiveRoom) "liveroom" else "personal_page"
            map["recommenduser_id"] = "$userId"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/streamer_banner", map)
        }

        fun reportVideoPlay(demandVideoInfoBean: LiveVideoView) {
            // Stamped before sending so that a later reportVideoPlayStop can measure elapsed time
            // from this play.
            setLastReportTime(System.currentTimeMillis())
            val map = buildVideoParams(demandVideoInfoBean)
            DataTrackerManager.getInstance().trackEventWithoutExtra("videoplayer_play", map)
        }

        fun reportVideoPlay5s(demandVideoInfoBean: LiveVideoView) {
            val map = buildVideoParams(demandVideoInfoBean)
            DataTrackerManager.getInstance().trackEventWithoutExtra("videoplayer_5s_play", map)
        }

        /**
         * Sets position and source after building the base map, so they replace the session type
         * and session key that buildVideoParams wrote under those keys.
         */
        fun reportVideoPlaytime(demandVideoInfoBean: LiveVideoView, playtime: Long, position: Int, source: String) {
            val map = buildVideoParams(demandVideoInfoBean)
            map["position"] = "$position"
            map["source"] = source
            map["playtime"] = "$playtime"
            DataTrackerManager.getInstance().trackEventWithoutExtra("videoplayer_playtime", map)
        }

        fun reportVideoPlayEnd(demandVideoInfoBean: LiveVideoView, playtime: Long) {
            val map = buildVideoParams(demandVideoInfoBean)
            map["playtime"] = "$playtime"
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/video/playend", map)
        }

        fun reportVideoPlayStop(demandVideoInfoBean: LiveVideoView) {
            // Playtime is milliseconds since the last play report: a play stamped at 10000 and a
            // stop at 15500 gives 5500. It falls back to 0 only when the stored time is not
            // positive.
            val playtime = if (getLastReportTime() > 0) System.currentTimeMillis() - getLastReportTime() else 0
            val map = buildVideoParams(demandVideoInfoBean)
            map["playtime"] = "$playtime"
            DataTrackerManager.getInstance().trackEventWithoutExtra("videoplayer_playend", map)
        }

        /**
         * Builds its own smaller map instead of using buildVideoParams: video id, type, failure
         * reason, audit state and session key, with null strings sent as empty.
         */
        fun reportVideoFail(demandVideoInfoBean: LiveVideoView, reason: Int) {
            val map = HashMap<String, String>()
            map["vid"] = demandVideoInfoBean.resourceId ?: ""
            map["type"] = "${demandVideoInfoBean.dotType}"
            map["reason"] = "$reason"
            map["status"] = demandVideoInfoBean.auditSpotState ?: ""
            map["source"] = DemandPlayerManager.getInstance().sessionKey ?: ""
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/videoplayer_fail", map)
        }

        /**
         * Returns a new mutable map on each call, so callers can add or overwrite keys. Nullable
         * strings become empty values, and numeric fields are written as text. position here comes
         * from the player's session type.
         */
        fun buildVideoParams(demandVideoInfoBean: LiveVideoView): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["vid"] = demandVideoInfoBean.resourceId ?: ""
            map["uid"] = "${demandVideoInfoBean.anchorId}"
            map["gameid"] = "${demandVideoInfoBean.gameId}"
            map["cid"] = "${demandVideoInfoBean.authorId}"
            map["content"] = "${demandVideoInfoBean.lcid}"
            map["type"] = "${demandVideoInfoBean.dotType}"
            map["from"] = "explore"
            map["position"] = DemandPlayerManager.getInstance().getSessionType().toString()
            // Tag ids are joined with slashes and the trailing slash is dropped, so tags 3 and 7
            // give 3/7. A null or empty list leaves tagid out entirely.
            demandVideoInfoBean.tagList?.let { list ->
                if (list.isNotEmpty()) {
                    var s = ""
                    list.forEach {
                        s += "${it.tagId}/"
                    }
                    map["tagid"] = s.dropLast(1)
                }
            }
            map["activity_type"] = demandVideoInfoBean.activityType ?: ""
            map["activity_id"] = demandVideoInfoBean.activityId ?: ""
            map["teamid"] = demandVideoInfoBean.teamId ?: ""
            map["schedule"] = demandVideoInfoBean.scheduleId ?: ""
            map["status"] = demandVideoInfoBean.auditSpotState ?: ""
            map["source"] = DemandPlayerManager.getInstance().sessionKey ?: ""
            return map
        }
    }
}

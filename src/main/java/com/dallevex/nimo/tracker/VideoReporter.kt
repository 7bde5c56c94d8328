/*
 * Turns video beans and page state into flat string maps and sends each one as a single tracking
 * event through DataTrackerManager. Everything sits in the companion, so callers use the reports
 * statically and they share process-wide state. reportVideoPageTabShow stores the tab id, source
 * video and uid, which the tab and end-page reports read back. reportVideoPlayStart stores the
 * start time that the durations are measured from. Page clicks write sessionType and extraTag into
 * DemandPlayerManager, and the shared builders copy those values into later playback events. The
 * day of the last first-view report is kept in preferences across restarts.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * 视频统计上报
 */

class VideoReporter {
    /**
     * Every member is declared here, so the reports are called as VideoReporter.reportX without an
     * instance, and each mutable field below holds one value for the whole process.
     */
    companion object {

        /**
         * These are public so they can be read outside the class. Within this group,
         * reportVideoFullScreen sends showVideoFullScreen and reportPageTabShow sends
         * showTrendingPage as event ids.
         */
        const val videoPageHashtag = "video_page_hastag" //视频页面话题标签页

        const val videoPageTrending = "video_page_trending" //视频页面Trending流页

        const val trendingVideo = "trending_video" //Trending流视频卡片

        const val communitiesTrendingVideo = "comunities_trending_video" //Communities趋势流视频卡片

        const val communitiesPost = "comunities_post" //Communities趋势流主播卡片

        const val clickVideoFullCreator = "usr/click/video/fullcreartor" // 全屏状态底部点击主播信息路径

        const val clickVideoFullFollow = "usr/click/video/fullfollow" // 全屏状态底部点击关注路径

        const val clickVideoFullList = "usr/click/video/fulllist" // 全屏状态侧边栏路径

        const val showVideoFullList = "sys/show/video/fulllist"

        const val showVideoFullScreen = "sys/show/video/fullscreen"

        const val showTrendingPage = "sys/show/trending_page" //Trending流页面显示

        const val verticalVideoFullpageEnd = "vertical_video_fullpage_end"

        const val horizontalVideoFullpageEnd = "horizontal_video_fullpage_end"

        const val horizontalVideoHalfpageEnd = "horizontal_video_halfpage_end"

        const val clickVerticalVideoEndRecommend = "usr/click/vertical_video/full_screen_end_recommend"

        const val showVerticalVideoEndRecommend = "sys/show/vertical_video/full_screen_end_recommend"

        const val showVerticalVideoEnd = "sys/show/vertical_video/full_screen_end"

        const val showVerticalVideoFullScreen = "sys/show/vertical_video/full_screen"

        //Pageshow、pageclick
        private const val showVideoPageShow = "sys/show/video/pageshow"

        /**
         * All three PageClick reports (live, demand and bean) share this event id, just as all
         * three PageShow reports share showVideoPageShow above.
         */
        private const val clickVideoPageClick = "usr/click/video/pageclick" // pageclick link

        //pageenter-详情页曝光
        private const val showVideoPageEnter = "sys/show/videopage_enter"

        //pageenter-点击直播主或者上传主
        private const val clickVideoPageStreamerIncluded = "usr/click/videopage/streamer_included"

        //pageenter-直播主或者上传主曝光
        private const val showVideoPageStreamerIncluded = "sys/pageshow/videopage/streamer_included"

        //pageenter-点击作者信息条从而进供稿页
        private const val clickVideoPageUploadUser = "usr/click/videopage/upload_user"

        //pageenter-弹窗
        private const val showVideoPagePopUp = "sys/pageshow/videopage/pop_up"

        /**
         * reportPopUpClick sends this id and reportPopUpShow sends showVideoPagePopUp. Both build
         * the same showuid and identity pair from the video.
         */
        private const val clickVideoPagePopUp = "usr/click/videopage/pop_up"

        //推荐双 Tab 页曝光
        private const val showVideoPageTab = "sys/show/videopage/tab"

        //推荐双Tab查看更多点击
        private const val clickVideoPageTabMore = "usr/click/videopage/tab_more"

        //推荐双Tab中点击视频封面
        private const val clickVideoPageTab = "usr/click/videopage/tab"

        //视频详情页播放完成后推荐下一个视频框的曝光
        private const val showVideoPageEndPage = "sys/show/videopage/endpage"

        //视频详情页播放完成后推荐下一个视频框点击播放按钮
        private const val clickVideoPageEndPagePlay = "usr/click/videopage/endpage_play"

        //视频详情页播放完成后推荐下一个视频框点击重播按钮
        private const val clickVideoPageEndPageReplay = "usr/click/videopage/endpage_replay"

        //视频详情页播放完成后推荐下一个视频框点击关闭按钮
        private const val clickVideoPageEndPageClose = "usr/click/videopage/endpage_close"

        //房间内视频推荐点击
        private const val clickRoomVideoRecommend = "usr/click/room/video_recommend"

        //房间内视频推荐曝光
        private const val showRoomVideoRecommend = "sys/show/room/video_recommend"

        //房间页中视频tab页Item点击
        private const val clickRoomVideoTab = "usr/click/room/video_tabvideo"

        //房间页中视频tab页Item曝光
        private const val showRoomVideoTab = "sys/show/room/video_tabvideo"

        //房间页中视频tab页曝光
        private const val showRoomVideoTabList = "sys/show/room/video_tablist"

        //视频播放失败
        const val showVideoPlayerFail = "sys/show/videoplayer_fail"

        //视频播放开始
        const val videoPlayerPlay = "videoplayer_play"

        //视频5s播放量
        const val videoPlayer5sPlay = "videoplayer_5s_play"

        //视频播放时长
        const val videoPlayerPlayTime = "videoplayer_playtime"

        //视频播放结束
        const val videoPlayerPlayEnd = "videoplayer_playend"

        //视频播放结束
        const val showVideoPlayEnd = "sys/show/video/playend"

        //视频会话首次播放量
        const val showVideoFirstView = "sys/show/video/fisrt_view"

        //视频搜索-视频
        const val searchResultVideo = "search_result_video"

        // 在线搜索all页视频
        const val searchResultAllVideoTag = "search_result_all_videotag"

        // 在线搜索all页视频
        const val searchResultAllPersonal = "search_result_all_personal"

        // 在线搜索all页视频
        const val searchResultAllRelate = "search_result_all_relate"

        const val videoPageRelated = "video_page_related"

        const val videoPageFullRelated = "video_page_fullrelated"

        const val videoPageNextVideo = "video_page_nextvideo"

        const val followRelated = "follow_related"

        const val followPost = "follow_post"

        // 个人推荐视频
        const val personalPost = "personal_post"

        // 直播间推荐视频
        const val liveRoomRecommend = "liveroom_recommend"

        // 电竞视频
        const val esport = "esport"

        // 默认
        const val other = "other"

        // 视频进行点赞、评论等操作，传递评论列表中的相关视频
        const val commendAndLike = "commend_and_like"

        //个人中心推荐
        const val personalPrefix = "personal_"

        const val h5 = "h5"

        //直播间内视频列表
        const val roomVideoTab = "room_video_tab"

        //视频详情页列表
        const val videoPageTabs = "video_page_tabs"

        /**
         * Recommend-tab id, 0 until setTabId or reportVideoPageTabShow runs. The tab-more,
         * tab-click and end-page reports send it as tabid.
         */
        private var tabId = 0

        /**
         * Video id recorded by reportVideoPageTabShow, empty until first set.
         * reportVideoPageTabClick sends it as from_vid, while the tab-more and end-page reports
         * send it as vid.
         */
        private var fromVid = ""

        /**
         * Uid recorded together with the tab show, 0 until set. reportVideoPageTabClick sends it
         * as from_uid and the end-page reports send it as uid.
         */
        private var uid = 0L

        /**
         * reportPageEnter reads this to decide whether to try the daily first-view event. Within
         * this class it changes only through setFirstViewReported, and it starts false each time
         * the process starts.
         */
        private var firstViewReported = false

        /**
         * Writes only the tab id. reportVideoPageTabShow sets it together with fromVid and uid.
         */
        fun setTabId(tabId: Int) {
            VideoReporter.tabId = tabId
        }

        /**
         * Changes only the in-memory copy and leaves the shared preference untouched. A value set
         * here therefore lasts only until the process restarts, while reportPageEnter updates
         * both.
         */
        fun setLastReportTime(lastReportTime: Long) {
            VideoReporter.lastReportTime = lastReportTime
        }

        fun setFromVid(fromVid: String) {
            VideoReporter.fromVid = fromVid
        }

        fun setFirstViewReported(firstViewReported: Boolean) {
            VideoReporter.firstViewReported = firstViewReported
        }

        /**
         * Reflects only what setFirstViewReported last stored. reportPageEnter never changes it.
         */
        fun isFirstViewReported() = firstViewReported

        /**
         * Read once, when the companion is initialised, from the living_preference store. It is 0
         * when the key has never been written.
         */
        private var lastReportTime: Long =
            SharedPreferenceManager.getLong(
                "living_preference",
                "video_last_report_time", 0
            )

        /**
         * Wall-clock milliseconds of the last reportVideoPlayStart, 0 until then. The finish and
         * pop-up reports check for 0 and send 0, rather than a duration measured from the epoch.
         */
        private var playStartTime = 0L

        fun getLastReportTime() = lastReportTime

        fun setUid(uid: Long) {
            VideoReporter.uid = uid
        }

        fun getTabId(): Int {
            return tabId
        }

        /**
         * reportVideoPlayStart also calls this with the current time. Passing 0 switches the
         * duration fields back to reporting 0.
         */
        fun setPlayStartTime(playTime: Long) {
            playStartTime = playTime
        }

        fun getFromVid(): String {
            return fromVid
        }

        fun getUid(): Long {
            return uid
        }

        fun getPlayStartTime() = playStartTime

        /**
         * 详情页曝光埋点
         */
        fun reportPageEnter(demand: DemandVideoInfoBean) {
            // The page-enter exposure is always sent, before and independent of the first-view
            // check below.
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageEnter, buildDemandVideoParams(demand)
            )

            // 上报视频会话首次播放
            if (!isFirstViewReported()) {
                // 同一天内的，只在第一次上报
                if (!TimeUtils.isToday(lastReportTime)) {
                    // Reached only when the flag is false and the stored time is not today, for
                    // example a report last sent yesterday evening and a page entered this
                    // morning. A second page enter on the same day finds today's time and sends
                    // nothing more.
                    DataTrackerManager.getInstance().trackEventWithoutExtra(
                        showVideoFirstView, buildDemandVideoParams(demand)
                    )
                    // Persisting the time lets the once-a-day rule survive restarts, because
                    // lastReportTime is reloaded from this key when the companion initialises.
                    SharedPreferenceManager.putLong(
                        "living_preference",
                        "video_last_report_time",
                        System.currentTimeMillis()
                    )
                    // Keeps the in-memory copy in step, so later calls in this process see today's
                    // time without rereading preferences. The flag itself is not set here.
                    setLastReportTime(System.currentTimeMillis())
                }
            }
        }

        /**
         *  PageShow
         */
        fun reportDemandVideoPageShow(
            position: Int,
            from: String,
            it: DemandVideoInfoBean
        ) {
            // Carries the same fields as buildDemandVideoParams, with three differences: position
            // and from come from the arguments instead of DemandPlayerManager, source comes from
            // the video instead of extraTag, and uploader_status is added.
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                put("from", from)
                // tagid is present only for a non-empty list. Tags with ids 3 and 7 build 3/7/,
                // and dropLast removes the trailing slash to give 3/7. A null or empty list leaves
                // the key out rather than sending an empty value.
                it.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in it.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        // Because the list is non-empty here, at least one slash was appended, so
                        // dropLast(1) always removes a separator and never a digit.
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                put("activity_type", it.activityType ?: "")
                put("activity_id", it.activityId ?: "")
                put("teamid", it.teamId ?: "")
                put("schedule", it.scheduleId ?: "")
                put("status", it.auditSpotState ?: "")
                put("source", it.source ?: "")
                // Only liveStreamStatus 1 counts as live. A missing author room or any other
                // status gives nolive.
                put(
                    "uploader_status",
                    if (it.authorLiveRoomInfo?.liveStreamStatus == 1) "live" else "nolive"
                )

            }
            // Shares the showVideoPageShow event id with the live and bean variants, so the three
            // differ only in how their maps are filled.
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageShow,
                values
            )
        }

        /**
         *  PageShow
         */
        fun reportLiveVideoPageShow(
            position: Int,
            from: String,
            it: LiveVideoView
        ) {
            // Mirrors reportDemandVideoPageShow field for field, reading the same property names
            // from a LiveVideoView instead of a DemandVideoInfoBean.
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                put("from", from)
                // Same join as the demand variant: a non-empty list becomes its ids joined by
                // slashes, otherwise there is no tagid key.
                it.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in it.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                put("activity_type", it.activityType ?: "")
                put("activity_id", it.activityId ?: "")
                put("teamid", it.teamId ?: "")
                put("schedule", it.scheduleId ?: "")
                put("status", it.auditSpotState ?: "")
                put("source", it.source ?: "")
                put(
                    "uploader_status",
                    if (it.authorLiveRoomInfo?.liveStreamStatus == 1) "live" else "nolive"
                )
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageShow,
                values
            )
        }

        /**
         *  详情页房间内tab曝光
         */
        fun reportRoomVideoTabShow(
            position: Int,
            tabId: Int,
            liveStatus: Int,
            from: String,
            it: DemandVideoInfoBean
        ) {
            // Room-tab exposure carries the base ids, the status and the tab id, but none of the
            // tag, activity or source fields.
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                // Same mapping as toLiveStatusText: 0 gives live, 1 gives replay, and any other
                // value, such as 2 or -1, gives no_live. Here 0 means live, whereas
                // uploader_status treats liveStreamStatus 1 as live.
                put(
                    "status",
                    when (liveStatus) {
                        0 -> "live"
                        1 -> "replay"
                        else -> "no_live"
                    }
                )
                put("tabid", tabId.toString())
                put("from", from)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showRoomVideoTab,
                values
            )
        }

        /**
         *  房间内视频推荐曝光
         */
        fun reportRoomVideoRecommendShow(
            position: Int,
            tabId: Int,
            liveStatus: Int,
            from: String,
            it: DemandVideoInfoBean
        ) {
            // The keys are the same as in reportRoomVideoTabShow, only put in a different order,
            // which a HashMap does not keep anyway. The event id alone separates recommend
            // exposure from tab exposure.
            val values = HashMap<String, String>().apply {
                put(
                    "status",
                    when (liveStatus) {
                        0 -> "live"
                        1 -> "replay"
                        else -> "no_live"
                    }
                )
                put("tabid", tabId.toString())
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                put("from", from)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showRoomVideoRecommend,
                values
            )
        }

        /**
         *  PageShow
         */
        fun reportLiveVideoBeanShow(
            position: Int,
            from: String,
            it: LiveVideoViewBean
        ) {
            // Each id is read with a safe call and falls back to an empty string, so a missing id
            // is sent as empty. This map has no tag, activity, status or source keys.
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId?.toString() ?: "")
                put("gameid", it.gameId?.toString() ?: "")
                put("cid", it.authorId?.toString() ?: "")
                put("content", it.lcid?.toString() ?: "")
                put("type", it.dotType?.toString() ?: "")
                put("position", position.toString())
                put("from", from)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageShow,
                values
            )
        }

        /**
         *  PageClick
         */
        fun reportLiveVideoPageClick(
            sessionType: Int,
            from: String,
            it: LiveVideoView,
            clickInfo: Boolean
        ) {
            // Stored before the event is built. Later playback reports read sessionType and
            // extraTag through buildDemandVideoParams, and reportVideoPlayFail reads extraTag, so
            // they carry this click's position and the video's source, or empty when it has none.
            DemandPlayerManager.getInstance().sessionType = sessionType
            DemandPlayerManager.getInstance().extraTag = it.source ?: ""
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                // position is the sessionType argument, the same value just written into
                // DemandPlayerManager.
                put("position", sessionType.toString())
                put("from", from)
                it.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in it.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                this["activity_type"] = it.activityType ?: ""
                put("activity_id", it.activityId ?: "")
                put("teamid", it.teamId ?: "")
                put("schedule", it.scheduleId ?: "")
                put("status", it.auditSpotState ?: "")
                put("source", it.source ?: "")
                put(
                    "uploader_status",
                    if (it.authorLiveRoomInfo?.liveStreamStatus == 1) "live" else "nolive"
                )
                // clickInfo true sends click_area info; false sends content.
                put(
                    "click_area", if (clickInfo) "info" else "content"
                )
            }

            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageClick, values
            )
        }

        /**
         *  PageClick
         */
        fun reportDemandVideoPageClick(
            sessionType: Int,
            from: String,
            it: DemandVideoInfoBean,
            clickInfo: Boolean
        ) {
            // Same order rule as the live click: the session values are stored first, so playback
            // events built afterwards pick up this sessionType and this video's source.
            DemandPlayerManager.getInstance().sessionType = sessionType
            DemandPlayerManager.getInstance().extraTag = it.source ?: ""
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", sessionType.toString())
                put("from", from)
                // Same slash-joined tagid as the page-show reports, and it is omitted for a null
                // or empty list.
                it.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in it.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                put("activity_type", it.activityType ?: "")
                put("activity_id", it.activityId ?: "")
                put("teamid", it.teamId ?: "")
                put("schedule", it.scheduleId ?: "")
                put("status", it.auditSpotState ?: "")
                put("source", it.source ?: "")
                put(
                    "uploader_status",
                    if (it.authorLiveRoomInfo?.liveStreamStatus == 1) "live" else "nolive"
                )
                put(
                    "click_area", if (clickInfo) "info" else "content"
                )
            }

            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageClick, values
            )
        }

        /**
         * Click counterpart of reportRoomVideoTabShow, with the same keys and status mapping, sent
         * as clickRoomVideoTab. Unlike the page clicks, it leaves DemandPlayerManager unchanged.
         */
        fun reportRoomVideoTabClick(
            position: Int,
            tabId: Int,
            liveStatus: Int,
            from: String,
            it: DemandVideoInfoBean
        ) {
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put(
                    "status", when (liveStatus) {
                        0 -> "live"
                        1 -> "replay"
                        else -> "no_live"
                    }
                )
                put("tabid", tabId.toString())
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                put("from", from)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickRoomVideoTab,
                values
            )
        }

        /**
         * Click counterpart of reportRoomVideoRecommendShow. It also leaves the player session
         * values untouched, so later playback events keep whatever sessionType and extraTag were
         * stored before.
         */
        fun reportRoomVideoRecommendClick(
            position: Int,
            tabId: Int,
            liveStatus: Int,
            from: String,
            it: DemandVideoInfoBean
        ) {
            val values = HashMap<String, String>().apply {
                put(
                    "status", when (liveStatus) {
                        0 -> "live"
                        1 -> "replay"
                        else -> "no_live"
                    }
                )
                put("tabid", tabId.toString())
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId.toString())
                put("gameid", it.gameId.toString())
                put("cid", it.authorId.toString())
                put("content", it.lcid.toString())
                put("type", it.dotType.toString())
                put("position", position.toString())
                put("from", from)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickRoomVideoRecommend,
                values
            )
        }

        /**
         *  PageClick
         */
        fun reportLiveVideoBeanPageClick(
            sessionType: Int,
            from: String,
            it: LiveVideoViewBean
        ) {
            // Clears extraTag, since the bean supplies no source. A later buildDemandVideoParams
            // or play-fail report then sends an empty source instead of one left over from an
            // earlier click.
            DemandPlayerManager.getInstance().sessionType = sessionType
            DemandPlayerManager.getInstance().extraTag = ""
            val values = HashMap<String, String>().apply {
                put("vid", it.resourceId ?: "")
                put("uid", it.anchorId?.toString() ?: "")
                put("gameid", it.gameId?.toString() ?: "")
                put("cid", it.authorId?.toString() ?: "")
                put("content", it.lcid?.toString() ?: "")
                put("type", it.dotType?.toString() ?: "")
                put("position", sessionType.toString())
                put("from", from)
            }

            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageClick, values
            )
        }

        /**
         * Reuses the shared demand fields, so from, position and source reflect whatever
         * sessionKey, sessionType and extraTag DemandPlayerManager holds at call time.
         */
        fun reportVideoFullScreen(info:DemandVideoInfoBean){
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoFullScreen,
                buildDemandVideoParams(info)
            )
        }


        /**
         * 上报点播埋点
         */
        fun reportDemandEvent(eventId: String?, info: DemandVideoInfoBean?) {
            // A null event id or video drops the report silently: nothing is sent and no error is
            // raised.
            if (eventId == null || info == null) return
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                eventId,
                buildDemandVideoParams(info)
            )
        }

        /**
         * 上报直播埋点
         */
        fun reportLiveEvent(eventId: String?, info: LiveVideoView?) {
            // Same null guard as reportDemandEvent, but the map comes from buildLiveVideoParams.
            if (eventId == null || info == null) return
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                eventId,
                buildLiveVideoParams(info)
            )
        }


        /**
         * 视频页-推荐双tab模式展现
         */
        fun reportVideoPageTabShow(tabId: Int, fromVid: String, uid: Long, num: Int) {
            // Storing the tab state first lets the later tab-more, tab-click and end-page reports
            // fill tabid, from_vid and uid without being passed them again. If this never ran,
            // they send the defaults 0 and empty.
            setTabId(tabId)
            setFromVid(fromVid)
            setUid(uid)
            val values = HashMap<String, String>().apply {
                put("tabid", tabId.toString())
                put("from_vid", fromVid)
                put("uid", uid.toString())
                put("num", num.toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageTab,
                values
            )
        }

        /**
         * 视频页-查看更多按钮
         */
        fun reportVideoPageTabMoreClick() {
            // Relies on the state stored by reportVideoPageTabShow. The vid sent here is the
            // stored fromVid, not a video inside the tab.
            val values = HashMap<String, String>().apply {
                put("tabid", getTabId().toString())
                put("vid", getFromVid())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageTabMore,
                values
            )
        }

        /**
         * 视频页-双信息流中视频点击
         */
        fun reportVideoPageTabClick(position: Int, vid: String, uid: String) {
            // vid and uid describe the tapped video, while from_vid, from_uid and tabid come from
            // the stored tab state. This ties the click to the page that showed the tabs.
            val values = HashMap<String, String>().apply {
                put("position", position.toString())
                put("vid", vid)
                put("uid", uid)
                put("from_vid", getFromVid())
                put("from_uid", getUid().toString())
                put("tabid", getTabId().toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageTab,
                values
            )
        }

        /**
         * 推荐下一个视频框的曝光
         */
        fun reportEndPageShow(nextVid: String) {
            // vid is the stored fromVid and next_vid is the recommended video. tabid and uid
            // likewise come from the state set at tab show.
            val values = HashMap<String, String>().apply {
                put("vid", getFromVid())
                put("next_vid", nextVid)
                put("tabid", getTabId().toString())
                put("uid", getUid().toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPageEndPage,
                values
            )
        }


        /**
         * 推荐下一个视频框点击播放按钮
         */
        fun reportEndPagePlayClick(nextVid: String, position: Long, path: String) {
            // time is the position argument turned into text in whatever unit the caller passes,
            // and path is forwarded unchanged.
            val values = HashMap<String, String>().apply {
                put("vid", getFromVid())
                put("next_vid", nextVid)
                put("tabid", getTabId().toString())
                put("uid", getUid().toString())
                put("time", position.toString())
                put("path", path)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageEndPagePlay,
                values
            )
        }

        /**
         * 推荐下一个视频框点击重播按钮
         */
        fun reportEndPageReplayClick(from: String, nextVid: String, position: Long) {
            // The only end-page report with a from key. Otherwise its fields match the close
            // report.
            val values = HashMap<String, String>().apply {
                put("from", from)
                put("vid", getFromVid())
                put("next_vid", nextVid)
                put("tabid", getTabId().toString())
                put("uid", getUid().toString())
                put("time", position.toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageEndPageReplay,
                values
            )
        }

        /**
         * 推荐下一个视频框点击关闭页面按钮
         */
        fun reportEndPageCloseClick(nextVid: String, position: Long) {
            // Same fields as the play click, minus path.
            val values = HashMap<String, String>().apply {
                put("vid", getFromVid())
                put("next_vid", nextVid)
                put("tabid", getTabId().toString())
                put("uid", getUid().toString())
                put("time", position.toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                clickVideoPageEndPageClose,
                values
            )
        }

        /**
         * 房间页中视频tab页曝光
         */
        fun reportRoomVideoTabListShow(
            uid: Long,
            liveStatus: Int,
            tabId: Int,
            type: Int
        ) {
            // type is sent as the plain number. status goes through toLiveStatusText, so 0 gives
            // live, 1 gives replay and anything else gives no_live.
            val values = HashMap<String, String>().apply {
                put("uid", uid.toString())
                put("status", toLiveStatusText(liveStatus))
                put("tabid", tabId.toString())
                put("type", type.toString())
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showRoomVideoTabList,
                values
            )
        }

        /**
         * 视频播放开始
         */
        fun reportVideoPlayStart(info: DemandVideoInfoBean) {
            // The start time is taken before the event, so reportVideoPlayFinish and the pop-up
            // reports measure from this moment. Calling start again restarts the clock.
            setPlayStartTime(System.currentTimeMillis())
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                videoPlayerPlay,
                buildDemandVideoParams(info)
            )
            // After the start event, the player manager is enabled and the default player gets the
            // five_play_upload group value set to true. This class never reads either value back.
            DemandPlayerManager.getInstance().isEnabled = true
            DemandPlayerManager.getInstance().defaultPlayer.setGroupValue(
                "five_play_upload", true
            )
        }

        /**
         * Sends only the shared demand fields and checks no time itself, so deciding when five
         * seconds have passed is up to the caller.
         */
        fun reportVideoPlay5s(info: DemandVideoInfoBean) {
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                videoPlayer5sPlay,
                buildDemandVideoParams(info)
            )
        }

        /**
         *  播放进度上报
         */
        fun reportVideoPlayTime(
            info: DemandVideoInfoBean,
            playTime: Long,
            sessionType: Int,
            from: String
        ) {
            // Starts from the shared map and then overwrites position, source and playtime, so the
            // arguments win. For example, sessionType 3 replaces the stored sessionType, and from
            // replaces extraTag as source.
            val values = buildDemandVideoParams(info)
            values["position"] = sessionType.toString()
            values["source"] = from
            values["playtime"] = playTime.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                videoPlayerPlayTime,
                values
            )
        }

        /**
         *  播放结束上报
         */
        fun reportVideoPlayEnd(info: DemandVideoInfoBean, endPlayTime: Long) {
            // playtime is the endPlayTime argument as given, not computed from playStartTime as in
            // reportVideoPlayFinish.
            val values = buildDemandVideoParams(info)
            values["playtime"] = endPlayTime.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPlayEnd,
                values
            )
        }

        fun reportVideoPlayFinish(info: DemandVideoInfoBean) {
            // Elapsed milliseconds since reportVideoPlayStart: a start at 10000 and a finish at
            // 25500 give 15500, and with no recorded start the value is 0. playStartTime is not
            // reset here, so a second finish measures from the same start.
            val stopTime = if (getPlayStartTime() > 0) System.currentTimeMillis() - getPlayStartTime() else 0
            val values = buildDemandVideoParams(info)
            values["playtime"] = stopTime.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                videoPlayerPlayEnd,
                values
            )
        }

        /**
         * 播放失败
         */
        fun reportVideoPlayFail(info: DemandVideoInfoBean, failReason: Int) {
            // A reduced map built without buildDemandVideoParams. source still comes from
            // extraTag, so it holds whatever a page click last stored, or empty after a bean
            // click.
            val values = HashMap<String, String>().apply {
                put("vid", info.resourceId ?: "")
                put("type", info.dotType.toString())
                put("reason", failReason.toString())
                put("status", info.auditSpotState ?: "")
                put("source", DemandPlayerManager.getInstance().extraTag)
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                showVideoPlayerFail,
                values
            )
        }

        /**
         * Common payload for demand events. Video ids come from the bean, from and position from
         * the player's sessionKey and sessionType, and source from extraTag, so the output depends
         * on what the click reports stored earlier. A null sessionKey becomes empty.
         */
        private fun buildDemandVideoParams(info: DemandVideoInfoBean): HashMap<String, String> {
            return HashMap<String, String>().apply {
                put("vid", info.resourceId ?: "")
                put("uid", info.anchorId.toString())
                put("gameid", info.gameId.toString())
                put("cid", info.authorId.toString())
                put("content", info.lcid.toString())
                put("type", info.dotType.toString())
                put("from", DemandPlayerManager.getInstance().sessionKey ?: "")
                put("position", DemandPlayerManager.getInstance().sessionType.toString())
                // Same tag join as the page reports: ids 3 and 7 give tagid 3/7, and a null or
                // empty list leaves tagid out.
                info.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in info.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                put("activity_type", info.activityType ?: "")
                put("activity_id", info.activityId ?: "")
                put("teamid", info.teamId ?: "")
                put("schedule", info.scheduleId ?: "")
                put("status", info.auditSpotState ?: "")
                put("source", DemandPlayerManager.getInstance().extraTag)
            }
        }

        /**
         * Same keys and session sources as buildDemandVideoParams, read from a LiveVideoView.
         * Within this class, only reportLiveEvent calls it.
         */
        private fun buildLiveVideoParams(info: LiveVideoView): HashMap<String, String> {
            return HashMap<String, String>().apply {
                put("vid", info.resourceId ?: "")
                put("uid", info.anchorId.toString())
                put("gameid", info.gameId.toString())
                put("cid", info.authorId.toString())
                put("content", info.lcid.toString())
                put("type", info.dotType.toString())
                put("from", DemandPlayerManager.getInstance().sessionKey ?: "")
                put("position", DemandPlayerManager.getInstance().sessionType.toString())
                info.tagList?.let { list ->
                    if (list.isNotEmpty()) {
                        var tagG = ""
                        for (tag in info.tagList) {
                            tagG = tagG + tag.tagId + "/"
                        }
                        this["tagid"] = tagG.dropLast(1)
                    }
                }
                put("activity_type", info.activityType ?: "")
                put("activity_id", info.activityId ?: "")
                put("teamid", info.teamId ?: "")
                put("schedule", info.scheduleId ?: "")
                put("status", info.auditSpotState ?: "")
                put("source", DemandPlayerManager.getInstance().extraTag)
            }
        }

        /**
         * Maps 0 to live, 1 to replay and every other value to no_live. The four room-tab and
         * recommend show and click reports repeat this mapping inline.
         */
        private fun toLiveStatusText(role: Int): String {
            return when (role) {
                0 -> "live"
                1 -> "replay"
                else -> "no_live"
            }
        }


        /**
         * Trending流页面显示
         */
        fun reportPageTabShow(tab: String, page: String) {
            // tab and page are forwarded unchanged as the only two keys.
            val values = HashMap<String, String>()
            values["tab"] = tab
            values["page"] = page
            DataTrackerManager.getInstance().trackEventWithoutExtra(showTrendingPage, values)
        }

        //pageenter-点击直播主或者上传主
        fun reportStreamerIncludedClick(item : DemandVideoInfoBean) {
            // relateuid is the anchor id and uploaduid the author id, the same pair the exposure
            // report sends, plus the clicking user.
            val values = HashMap<String, String>()
            values["vid"] = item.resourceId ?: ""
            values["relateuid"] = item.anchorId.toString()
            values["uploaduid"] = item.authorId.toString()
            values["gameid"] = item.gameId.toString()
            values["content"] = item.lcid.toString()
            // A logged-out viewer is sent as clickuid 0 instead of reading udbUserId.
            values["clickuid"] = if(UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"
            DataTrackerManager.getInstance().trackEventWithoutExtra(clickVideoPageStreamerIncluded, values)
        }

        //pageenter-直播主或者上传主曝光
        fun reportStreamerIncludedShow(item : DemandVideoInfoBean) {
            // Same ids as the click report, minus clickuid.
            val values = HashMap<String, String>()
            values["vid"] = item.resourceId ?: ""
            values["relateuid"] = item.anchorId.toString()
            values["uploaduid"] = item.authorId.toString()
            values["gameid"] = item.gameId.toString()
            values["content"] = item.lcid.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(showVideoPageStreamerIncluded, values)
        }

        //pageenter-点击作者信息条从而进供稿页
        fun reportUploadUserClick(item : DemandVideoInfoBean) {
            val values = HashMap<String, String>()
            values["vid"] = item.resourceId ?: ""
            values["uploaduid"] = item.authorId.toString()
            values["relateuid"] = item.anchorId.toString()
            values["gameid"] = item.gameId.toString()
            values["content"] = item.lcid.toString()
            values["clickuid"] = if(UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"
            values["type"] = item.dotType.toString()
            // status here is 1 or 0, from the same author-room check that gives live or nolive in
            // the page reports.
            values["status"] = if(item.authorLiveRoomInfo?.liveStreamStatus == 1) "1" else "0"
            DataTrackerManager.getInstance().trackEventWithoutExtra(clickVideoPageUploadUser, values)
        }

        //pageenter-弹窗点击事件
        fun reportPopUpClick(item : DemandVideoInfoBean, isSmall : Boolean) {
            val values = HashMap<String, String>()
            values["vid"] = item.resourceId ?: ""
            values["clickuid"] = if(UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"
            values["gameid"] = item.gameId.toString()
            values["content"] = item.lcid.toString()
            values["type"] = item.dotType.toString()
            // Whole seconds since reportVideoPlayStart, truncated by integer division: 15500 ms
            // gives 15. With no recorded start it is 0.
            values["playtime"] = (if(getPlayStartTime() > 0)
                (System.currentTimeMillis() - getPlayStartTime()) / 1000 else 0).toString()
            // isSmall true sends status small; false sends big.
            values["status"] = if(isSmall) "small" else "big"
            // The shown user is chosen from onlineLiveRoomInfo, not the authorLiveRoomInfo used
            // elsewhere. When that room has status 1, the anchor id is sent with identity
            // relateuid. Otherwise, including when the room info is null, the author id is sent
            // with identity uploader.
            if (item.onlineLiveRoomInfo?.liveStreamStatus == 1) {
                values["showuid"] = item.anchorId.toString()
                values["identity"] = "relateuid"
            } else {
                values["showuid"] = item.authorId.toString()
                values["identity"] = "uploader"
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(clickVideoPagePopUp, values)
        }

        //pageenter-弹窗曝光事件
        fun reportPopUpShow(item : DemandVideoInfoBean) {
            val values = HashMap<String, String>()
            values["vid"] = item.resourceId ?: ""
            // clickuid is filled for an exposure too, with 0 for a logged-out viewer.
            values["clickuid"] = if(UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId.toString() else "0"
            values["gameid"] = item.gameId.toString()
            values["content"] = item.lcid.toString()
            values["type"] = item.dotType.toString()
            // showtime uses the same whole-second calculation as playtime in reportPopUpClick.
            values["showtime"] = (if(getPlayStartTime() > 0)
                (System.currentTimeMillis() - getPlayStartTime()) / 1000 else 0).toString()
            // Same choice of shown user as the click report, so for the same video state the show
            // and click events carry the same showuid and identity.
            if (item.onlineLiveRoomInfo?.liveStreamStatus == 1) {
                values["showuid"] = item.anchorId.toString()
                values["identity"] = "relateuid"
            } else {
                values["showuid"] = item.authorId.toString()
                values["identity"] = "uploader"
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(showVideoPagePopUp, values)
        }


        /**
         * A tab of the trending videos page was chosen; tab names the list, from the entry.
         */
        fun reportVideoTab(tab: String, from: String) {
            val values = HashMap<String, String>()
            values["tab"] = tab
            values["from"] = from
            // Unlike the other reports, this calls trackEvent rather than trackEventWithoutExtra
            // and passes the event id as a literal instead of a constant.
            DataTrackerManager.getInstance().trackEvent("usr/click/trending_video/tab", values)
        }

    }
}

/*
 * Sends search analytics events to DataTrackerManager, each as a fresh string map under a fixed
 * event name. Public methods choose the event name, and private builders (videoParams,
 * anchorParams, userParams, scheduleParams) assemble shared key sets, which some callers extend
 * with one extra key before tracking. Where no query is passed in, it is read from SearchManager's
 * current keyword at call time, so such events must fire while that keyword still matches the
 * shown results. reportResultShown chains into the button-click event; apart from that, methods
 * call only the builders.
 */
package com.dallevex.nimo.search.utils

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.manager.SearchManager

/**
 * 搜索数据上报
 */
object SearchDataReporter {

    @JvmStatic
    fun reportResultShown(hasResult: Boolean) {
        // type carries the source name rather than a tab, and only the event name tells whether
        // results came back. The same "search_no_result" name is also sent by
        // SearchRecommendReporter, with from, query and page keys.
        val map = HashMap<String, String>()
        map.put("type", SearchManager.getInstance().sourceName)
        map.put("query", SearchManager.getInstance().keyword)
        if (hasResult) {
            // 有结果
            DataTrackerManager.getInstance().trackEvent("search_have_result", map)
        } else {
            // 无结果
            DataTrackerManager.getInstance().trackEvent("search_no_result", map)
        }

        // 点击搜索按钮
        reportSearchButtonClick(hasResult)
    }

    private fun reportSearchButtonClick(hasResult: Boolean) {
        // Only searches whose SearchManager source type is 0 count as a button press; for any
        // other source type, the result event above is the only one sent.
        if (SearchManager.getInstance().sourceType != 0) {
            return
        }
        val map = HashMap<String, String>()
        map.put("result", if (hasResult) "have_result" else "no_result")
        DataTrackerManager.getInstance().trackEvent("search_search_button_click", map)
    }

    /**
     * 搜索结果曝光 （从sug提示词入口）
     */
    fun reportSuggestExposure(key: String, isStreamer: Boolean, query: String, streamerId: Long, position: Int) {
        // uid is added only for streamer suggestions, while keyword suggestions carry type
        // "keyword" and no uid key. reportSuggestClick builds the identical map under the click
        // event name.
        val map = HashMap<String, String>()
        map.put("enter", key)
        if (isStreamer) {
            map.put("type", "streamer")
            map.put("uid", streamerId.toString())
        } else {
            map.put("type", "keyword")
        }
        map.put("query", query)
        map.put("position", position.toString())
        DataTrackerManager.getInstance().trackEvent("sys/show/search/suggest", map)
    }

    /**
     * 搜索结果点击 （从sug提示词入口）
     */
    fun reportSuggestClick(key: String, isStreamer: Boolean, query: String, streamerId: Long, position: Int) {
        val map = HashMap<String, String>()
        map.put("enter", key)
        if (isStreamer) {
            map.put("type", "streamer")
            map.put("uid", streamerId.toString())
        } else {
            map.put("type", "keyword")
        }
        map.put("query", query)
        map.put("position", position.toString())
        DataTrackerManager.getInstance().trackEvent("usr/click/search/suggest", map)
    }


    fun reportSearchMethod(searchType: String, query: String) {
        val map = HashMap<String, String>()
        map.put("type", searchType)
        map.put("query", query)
        DataTrackerManager.getInstance().trackEvent("search_have_method", map)
    }

    @JvmStatic
    fun reportResultClick(searchType: String, result: String, query: String, from: String) {
        // All four values are sent exactly as given; here query comes from the caller, not from
        // SearchManager.
        val map = HashMap<String, String>()
        map.put("type", searchType)
        map.put("result", result)
        map.put("query", query)
        map.put("from", from)

        DataTrackerManager.getInstance().trackEvent("search_result_click", map)
    }

    /**
     * A video of the video tab (type names the tab) was tapped; position is the card's index.
     */
    fun reportVideoClick(position: Int, type: String, dotType: Int, vid: String?, authorId: Long, anchorId: Long) {
        // The video-tab events and the all-tab video events share videoParams, so they carry the
        // same keys and differ only in event name and in what fills type.
        DataTrackerManager.getInstance().trackEvent("usr/click/search/video", videoParams(position, type, dotType, vid, authorId, anchorId))
    }

    fun reportVideoShow(position: Int, type: String, dotType: Int, vid: String?, authorId: Long, anchorId: Long) {
        DataTrackerManager.getInstance().trackEvent("sys/show/search/video", videoParams(position, type, dotType, vid, authorId, anchorId))
    }

    /**
     * A video in a streamer's row of the "all" tab was tapped; anchorName names the row.
     */
    fun reportAllVideoClick(position: Int, anchorName: String?, dotType: Int, vid: String?, authorId: Long, anchorId: Long) {
        DataTrackerManager.getInstance().trackEvent("usr/click/search/all/video", videoParams(position, anchorName, dotType, vid, authorId, anchorId))
    }

    fun reportAllVideoShow(position: Int, anchorName: String?, dotType: Int, vid: String?, authorId: Long, anchorId: Long) {
        DataTrackerManager.getInstance().trackEvent("sys/show/search/all/video", videoParams(position, anchorName, dotType, vid, authorId, anchorId))
    }

    /**
     * The map holds non-null strings, so a null type or vid is stored as an empty value. authorId
     * goes out as uploader_uid, anchorId as uid, and query is read from SearchManager at call
     * time.
     */
    private fun videoParams(position: Int, type: String?, dotType: Int, vid: String?, authorId: Long, anchorId: Long): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("position", position.toString())
        map.put("type", type ?: "")
        map.put("dot_type", dotType.toString())
        map.put("vid", vid ?: "")
        map.put("uploader_uid", authorId.toString())
        map.put("uid", anchorId.toString())
        map.put("query", SearchManager.getInstance().keyword)
        return map
    }

    /**
     * A live room in the streamers row of the "all" tab was tapped or shown.
     */
    fun reportAnchorClick(query: String, position: Int, anchorId: Long) {
        // Expose and click send the same three keys from anchorParams, using the caller's query.
        DataTrackerManager.getInstance().trackEvent("usr/click/search/all/streamer", anchorParams(query, position, anchorId))
    }

    fun reportAnchorExpose(query: String, position: Int, anchorId: Long) {
        DataTrackerManager.getInstance().trackEvent("sys/show/search/all/streamer", anchorParams(query, position, anchorId))
    }

    /**
     * A live room in the games row of the "all" tab was tapped.
     */
    fun reportGameClick(position: Int, gameId: Long, anchorId: Long) {
        // Reuses the streamer key set with the current SearchManager keyword as query and adds
        // gameid, so a game click carries query, position, uid and gameid.
        val map = anchorParams(SearchManager.getInstance().keyword, position, anchorId)
        map.put("gameid", gameId.toString())
        DataTrackerManager.getInstance().trackEvent("usr/click/search/all/game", map)
    }

    private fun anchorParams(query: String, position: Int, anchorId: Long): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("query", query)
        map.put("position", position.toString())
        map.put("uid", anchorId.toString())
        return map
    }

    /**
     * A streamer of the results was tapped; showType names the row style, tab the result tab.
     */
    fun reportUserClick(query: String, position: Int, uid: Long, nickName: String, isLive: Boolean,
                        authed: Int, showType: String, tab: String) {
        DataTrackerManager.getInstance().trackEvent("usr/click/search/streamer",
                userParams(query, position, uid, nickName, isLive, authed, showType, tab))
    }

    fun reportUserShow(query: String, position: Int, uid: Long, nickName: String, isLive: Boolean,
                       authed: Int, showType: String, tab: String) {
        DataTrackerManager.getInstance().trackEvent("sys/show/search/streamer",
                userParams(query, position, uid, nickName, isLive, authed, showType, tab))
    }

    /**
     * The follow button of a streamer row was tapped; follow is true when it follows.
     */
    fun reportFollowClick(follow: Boolean, query: String, position: Int, uid: Long, nickName: String,
                          isLive: Boolean, authed: Int, showType: String, tab: String) {
        val map = userParams(query, position, uid, nickName, isLive, authed, showType, tab)
        // The base keys come from userParams; action is the only extra key, "follow" when follow
        // is true and "unfollow" otherwise.
        map.put("action", if (follow) "follow" else "unfollow")
        DataTrackerManager.getInstance().trackEvent("usr/click/search/streamer/follow", map)
    }

    private fun userParams(query: String, position: Int, uid: Long, nickName: String, isLive: Boolean,
                           authed: Int, showType: String, tab: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("query", query)
        map.put("position", position.toString())
        map.put("uid", uid.toString())
        map.put("nickname", nickName)
        // isLive becomes status "live" or "offline"; authed is sent as its number, so 1 goes out
        // as "1".
        map.put("status", if (isLive) "live" else "offline")
        map.put("authed", authed.toString())
        map.put("show_type", showType)
        map.put("tab", tab)
        return map
    }

    /**
     * The subscribe (match reminder) and vote entries of a certified streamer's row: shown with
     * their current status, and tapped.
     */
    fun reportSubscribe(nickName: String, uid: Long, bookStatus: Int) {
        // The show events add the given status number as status, while the click events below send
        // only nickname, uid and query.
        val map = scheduleParams(nickName, uid)
        map.put("status", bookStatus.toString())
        DataTrackerManager.getInstance().trackEvent("sys/show/search/streamer/subscribe", map)
    }

    fun reportVote(nickName: String, uid: Long, voteStatus: Int) {
        val map = scheduleParams(nickName, uid)
        map.put("status", voteStatus.toString())
        DataTrackerManager.getInstance().trackEvent("sys/show/search/streamer/vote", map)
    }

    fun reportSubscribeClick(nickName: String, uid: Long) {
        DataTrackerManager.getInstance().trackEvent("usr/click/search/streamer/subscribe", scheduleParams(nickName, uid))
    }

    fun reportVoteClick(nickName: String, uid: Long) {
        DataTrackerManager.getInstance().trackEvent("usr/click/search/streamer/vote", scheduleParams(nickName, uid))
    }

    /**
     * query is the current SearchManager keyword, so all four schedule events tag whichever
     * keyword is in effect when they fire.
     */
    private fun scheduleParams(nickName: String, uid: Long): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("nickname", nickName)
        map.put("uid", uid.toString())
        map.put("query", SearchManager.getInstance().keyword)
        return map
    }

    /**
     * A result tab was shown for the current keyword.
     */
    @JvmStatic
    fun reportTabShow(tab: String) {
        // Each call sends one event, so showing the same tab twice for one keyword is reported
        // twice.
        val map = HashMap<String, String>()
        map.put("tab", tab)
        map.put("query", SearchManager.getInstance().keyword)
        DataTrackerManager.getInstance().trackEvent("sys/show/search/tab", map)
    }
}

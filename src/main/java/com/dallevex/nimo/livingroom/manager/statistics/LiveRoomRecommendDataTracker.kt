/*
 * Reports recommendation-list and live-room events to DataTrackerManager: cards and rooms shown in
 * a range of list positions, clicks on rooms, videos and buttons, room entries and swipes. Each
 * public method picks an event id, fills a string map and passes both to report, which drops the
 * event if the id or map is empty. Room events share the field set built by buildRoomParams or
 * trackRoomShow. Most user_id values come from getUserId, which reads LivingRoomManager's
 * anchorId; trackLiveShow instead takes the id from its caller. Room clicks, room entries and
 * swipe-in shows also store the room's source on LivingRoomManager as roomSourceSubTab.
 */
package com.dallevex.nimo.livingroom.manager.statistics

import android.text.TextUtils
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * 直播间推荐数据统计
 */
object LiveRoomRecommendDataTracker {
    /**
     * Values for subTabIndex. Only TYPE_LIVE is tested, so any other value, not just TYPE_OFF,
     * selects the off-live event ids and the off_page kind.
     */
    const val TYPE_LIVE = 0
    const val TYPE_OFF = 1

    /**
     * 曝光，多个
     */
    @JvmStatic
    fun trackCards(startIndex:Int,endIndex:Int, subTabIndex: Int, cards:List<Card?>?, isLET:Boolean){
        // The range is inclusive at both ends. An inverted range, or a null or empty list, reports
        // nothing.
        if(cards == null || cards.isEmpty() || startIndex > endIndex) return

        var index = startIndex
        while (index <= endIndex) {
            // Indices past the end of the list are skipped without ending the loop, and null cards
            // are skipped too; for example, start 3 and end 6 on a 5-card list reports positions 3
            // and 4.
            if (index < cards.size) {
                cards[index]?.let {
                    trackCard(subTabIndex, index, it, isLET)
                }
            }
            index++
        }
    }


    /**
     * Reports one card's exposure by cardType: type 1 uses the first live room view and type 2
     * uses the first video view. Any other type, or a matching type whose view list is null or
     * empty, reports nothing, so only one view per card is counted.
     */
    private fun trackCard(subTabIndex:Int, position: Int, card: Card, isLET: Boolean) {
        // 直播间
        if (card.cardType == 1) {
            val roomViews = card.liveRoomView
            if (!roomViews.isNullOrEmpty()) {
                val liveRoomView = roomViews[0]
                val eventId = if(subTabIndex == TYPE_LIVE) "sys/pageshow/recommend/room_live" else "sys/pageshow/recommend/room_off"
                report(eventId, buildRoomParams(position, liveRoomView))
                return
            }
        }

        // 视频
        if (card.cardType == 2) {
            val videoViews = card.liveVideoView
            if (!videoViews.isNullOrEmpty()) {
                val liveRoomView = videoViews[0]
                val eventId = "sys/pageshow/video/room_me"
                val params = HashMap<String, String>()
                params["position"] = "$position"
                // A true isLET maps to off_live and a false one to on_live; every status field in
                // this file uses the same mapping.
                params["status"] = "${if(isLET) "off_live" else "on_live"}"
                params["kind"] = "${if (subTabIndex == TYPE_LIVE) "live_page" else "off_page"}"
                params["user_id"] = "${getUserId()}"
                params["vid"] = liveRoomView.id
                params["cid"] = "${liveRoomView.authorId}"

                report(eventId, params)
            }
        }
    }

    /**
     * 点击
     */
    @JvmStatic
    fun trackRoomClick( subTabIndex:Int,position: Int, liveRoomView: LiveRoomView) {
        val eventId = if(subTabIndex == TYPE_LIVE) "usr/click/recommend/room_live" else "usr/click/recommend/room_off"
        report(eventId, buildRoomParams(position, liveRoomView))

        // Stores the source of the clicked room. trackRoomEnter and trackRoomLiveShow write the
        // same field, so whichever of these runs last sets the value.
        LivingRoomManager.getInstance().roomSourceSubTab = liveRoomView.source
    }

    /**
     * 点击
     */
    fun trackVideoClick( subTabIndex:Int,position: Int, videoView: LiveVideoView,isLET:Boolean) {
        val eventId = "usr/click/video/room_me"
        val params = HashMap<String, String>()
        params["position"] = "$position"
        params["status"] = "${if(isLET) "off_live" else "on_live"}"
        params["kind"] = "${if (subTabIndex == TYPE_LIVE) "live_page" else "off_page"}"
        params["user_id"] = "${getUserId()}"
        params["vid"] = videoView.id
        params["cid"] = "${videoView.authorId}"
        report(eventId, params)
    }

    /**
     * 点击进入直播间
     */
    @JvmStatic
    fun trackRoomEnter( position: Int, liveRoomView: LiveRoomView, enterType: String) {
        val eventId = "usr/click/recommend/enter"
        // Adds the caller's entry type to the shared room fields.
        val params = buildRoomParams(position, liveRoomView).apply {
            put("type", enterType)
        }
        report(eventId, params)

        LivingRoomManager.getInstance().roomSourceSubTab = liveRoomView.source
    }

    /**
     * 进入直播间、上下滑动直播间
     */
    @JvmStatic
    fun trackRoomSlip( isSwitch: Boolean) {
        val eventId = "usr/slip/room_live"
        val params = HashMap<String, String>().apply {
            put("user_id", "${getUserId()}")
            // A true isSwitch sends on and a false one sends off.
            put("result", if(isSwitch) "on" else "off")
        }
        report(eventId, params)
    }

    /**
     * 即将开播tab 中关注按钮
     */
    @JvmStatic
    fun trackFollowButtonClick() {
        val eventId = "usr/click/follow_button/room_off"
        val params = HashMap<String, String>().apply {
            put("user_id", "${getUserId()}")
        }
        report(eventId, params)
    }

    /**
     * 即将开播tab 中关闭按钮
     */
    @JvmStatic
    fun trackCloseButtonClick() {
        val eventId = "usr/click/close_button/room_off"
        val params = HashMap<String, String>().apply {
            put("user_id", "${getUserId()}")
        }
        report(eventId, params)
    }

    /**
     * 进入直播间时的曝光
     */
    @JvmStatic
    fun trackLiveShow(userId: Long, from: String) {
        val eventId = "sys/pageshow/live_show"
        val params = HashMap<String, String>().apply {
            // Unlike the other events here, user_id comes from the caller and not from getUserId.
            put("user_id", "$userId")
            put("from", from)
        }
        report(eventId, params)
    }

    /**
     * 点击 more按钮 离开直播间
     */
    @JvmStatic
    fun trackMoreClick(way: String) {
        val eventId = "usr/click/more/live_show"
        val params = HashMap<String, String>().apply {
            put("user_id", "${getUserId()}")
            put("way", way)
        }
        report(eventId, params)
    }

    /**
     * 划过多个时的曝光
     */
    @JvmStatic
    fun trackCardListShow(start: Int, end: Int, isLET: Boolean, cardList: List<Card?>?) {
        // Returns early when start is past the end of the list; end may be larger than the list,
        // because the loop also stops at listSize.
        if(cardList == null || cardList.isEmpty() ||start >= cardList.size) return

        var index = start
        val listSize = cardList.size
        // Walks from start until end (inclusive) or the end of the list, whichever comes first.
        // The first live room view of each card is reported whatever its cardType; cards with a
        // null or empty view list, or a null first view, are skipped. For example, start 2 and end
        // 10 on a 4-card list reports positions 2 and 3.
        while (index < listSize) {
            if(index <= end){
                cardList[index]?.liveRoomView?.let {
                    if(!it.isNullOrEmpty()) {
                        val view: LiveRoomView? = it[0]
                        if (view != null) {
                            trackRoomShow(index,isLET,view)
                        }
                    }
                }
            }else{
                return
            }
            index++
        }
    }

    /**
     * 划过板块时的曝光
     */
    @JvmStatic
    private fun trackRoomShow(index:Int,isLET:Boolean,liveRoomView:LiveRoomView) {
        val userId = getUserId()
        val params = HashMap<String, String>()
        params.put("user_id", userId.toString())
        params.put("position",index.toString())
        params.put("recommenduser_id", "${liveRoomView.anchorId}")
        params.put("status",if(isLET) "off_live" else "on_live" )
        params.put("category_id", "${liveRoomView.roomType}")
        params.put("category_name", liveRoomView.roomTypeName)
        params.put("datasource", liveRoomView.source)
        report("sys/pageshow/recommend/live_show", params)
    }

    /**
     * 进入直播间时，上滑下滑进入不同直播间
     */
    @JvmStatic
    fun trackRoomLiveShow(position: Int, isLET: Boolean, liveRoomView: LiveRoomView) {
        val userId = getUserId()
        val params = HashMap<String, String>()
        params.put("user_id", "$userId")
        params.put("position", "$position")
        params.put("recommenduser_id", "${liveRoomView.anchorId}")
        params.put("status",if(isLET) "off_live" else "on_live" )
        params.put("category_id", "${liveRoomView.roomType}")
        params.put("category_name", liveRoomView.roomTypeName)
        params.put("datasource", liveRoomView.source)
        // Same fields as trackRoomShow, but sent as a click event that also records the room
        // source.
        report("usr/click/recommend/live_show", params)
        //记录每个直播间的sourceTab
        LivingRoomManager.getInstance().roomSourceSubTab = liveRoomView.source
    }

    /**
     * Builds the six room fields shared by card exposure, room click and room enter events.
     * Because this map is never empty, report only rejects these events on an empty event id.
     */
    private fun buildRoomParams(position: Int, roomView: LiveRoomView) : HashMap<String, String>{
        val userId = getUserId()
        return HashMap<String, String>().apply {
            put("position", "$position")
            put("user_id", "$userId")
            put("recommenduser_id", "${roomView.anchorId}")
            put("category_id", "${roomView.roomType}")
            put("category_name", roomView.roomTypeName)
            put("datasource", roomView.source)
        }
    }

    /**
     * Reads LivingRoomManager's anchorId, so every user_id filled from this helper carries that
     * value.
     */
    private fun getUserId(): Long {
        return  LivingRoomManager.getInstance().anchorId
    }

    private fun report(eventId: String?, params: HashMap<String, String>?) {
        // Empty event ids, null maps and empty maps are dropped without being sent.
        if(TextUtils.isEmpty(eventId) || params == null || params.size == 0)   return

        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
    }

    /**
     * 直播间列表的曝光: the rooms at start..end, both inclusive and clipped to the list, each
     * reported as shown. Null rooms are skipped.
     */
    @JvmStatic
    fun trackRoomListShow(start: Int, end: Int, isLET: Boolean, rooms: List<LiveRoomView?>?) {
        if (rooms == null) return
        // A negative start is clamped to 0. The loop stops at end (inclusive) or at the list size;
        // for example, start -2 and end 5 on a 3-room list reports rooms 0, 1 and 2.
        var index = maxOf(start, 0)
        while (index <= end && index < rooms.size) {
            rooms[index]?.let { trackRoomShow(index, isLET, it) }
            index++
        }
    }
}

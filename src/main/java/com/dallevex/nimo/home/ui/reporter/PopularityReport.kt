/*
 * Sends tracking events to DataTrackerManager for completely visible rooms, single room clicks and
 * tab switches. Page-show and click events carry position, room id and the room's strategy as
 * source. Both pick the new-streamer event when type is 2 and the hot-streamer event otherwise.
 * The tab event instead maps 0 to hot.
 */
package com.dallevex.nimo.home.ui.reporter

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil

import java.util.HashMap

object PopularityReport {

    private const val NEW_STREAMER_PAGE_SHOW = "sys/pageshow/newstreamer"
    private const val NEW_STREAMER_CLICK = "usr/click/newstreamer"
    private const val HOT_STREAMER_PAGE_SHOW = "sys/pageshow/hoteststreamer"
    private const val HOT_STREAMER_CLICK = "usr/click/hoteststreamer"
    private const val POPULAR_AREA_TAB_CLICK = "usr/click/populararea/tab"

    private const val ROOM_ID_KEY = "roomid"
    private const val DEFAULT_VALUE = "default"

    private const val NEW_STREAMER_TYPE = "newstreamer"
    private const val HOT_STREAMER_TYPE = "hotstreamer"

    /**
     * Returns without sending anything for a null or empty list or a missing layout manager.
     */
    fun reportPageShow(list: List<RoomBean>?, manager: LinearLayoutManager?, type: Int) {
        if (list.isNullOrEmpty() || manager == null) {
            return
        }
        var firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
        // A first completely visible position of 1 is pulled back to 0, and the last one is taken
        // two lower. With first 1 and last 7, rooms 0 to 5 are reported. With a 5-room list that
        // range ends at 5, so nothing is sent.
        if (firstVisibleItemPosition == 1) {
            firstVisibleItemPosition = 0
        }
        val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition() - 2
        LogUtil.d("Xel.pos", "$firstVisibleItemPosition  $lastVisibleItemPosition  ${list.size}")
        // The whole report is skipped if the range is inverted, ends at 0 or below, or runs past
        // the list. For example, first 0 with the last completely visible position 5 reports indexes 0 to 3.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition <= 0
            || lastVisibleItemPosition < firstVisibleItemPosition || lastVisibleItemPosition >= list.size) {
            return
        }
        // Sends one event per index, each with a fresh params map.
        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
            LogUtil.d("Xel.index", "$index")
            val room = list[index]
            val params = HashMap<String, String>()
            params["position"] = index.toString()
            params["roomid"] = room.id.toString()
            params["source"] = room.strategy
            LogUtil.d("Xel.roomName", room.roomTheme)
            if (type == 2) {
                DataTrackerManager.getInstance().onEvent(NEW_STREAMER_PAGE_SHOW, params)
            } else {
                DataTrackerManager.getInstance().onEvent(HOT_STREAMER_PAGE_SHOW, params)
            }
        }
    }

    fun reportClick(roomBean: RoomBean, position: Int, type: Any) {
        val params = HashMap<String, String>()
        params["position"] = position.toString()
        params["roomid"] = roomBean.id.toString()
        params["source"] = roomBean.strategy
        LogUtil.d("Xel.roomName", roomBean.roomTheme)
        // type is Any, so this is an equals check: only a boxed Int 2 selects the new-streamer
        // event, while 2L or "2" fall through to hot.
        if (type == 2) {
            DataTrackerManager.getInstance().onEvent(NEW_STREAMER_CLICK, params)
        } else {
            DataTrackerManager.getInstance().onEvent(HOT_STREAMER_CLICK, params)
        }
    }

    fun reportSlide(type: Int) {
        LogUtil.d("Xel.", "slideReport")
        val params = HashMap<String, String>()
        // Here 0 means hot and every other value means new. This differs from the type used by the
        // other two methods.
        params["type"] = if (type == 0) HOT_STREAMER_TYPE else NEW_STREAMER_TYPE
        DataTrackerManager.getInstance().onEvent(POPULAR_AREA_TAB_CLICK, params)
    }
}

/*
 * Sends analytics events for the replay page: one per click, tagged with the row position and
 * video id, and one show event with no tags.
 */
package com.dallevex.nimo.room_list.ui.viewmodel

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

import java.util.HashMap

class MatchReplayReport {
    companion object {
        // 点击视频
        const val CLICK_REPLAY_EVENT = "usr/click/matchcenter/category_replay_thrpage"
        // 展示
        const val SHOW_REPLAY_EVENT = "sys/show/matchcenter/category_replay_thrpage"

        const val KEY_POSITION= "position"
        const val KEY_VID= "vid"
    }

    fun trackReplayClick(position: Int, vid: String) {
        val paramMap = HashMap<String, String>()
        // Sent as a decimal string, so position 3 becomes "3".
        paramMap[KEY_POSITION] = position.toString()
        paramMap[KEY_VID] = vid
        DataTrackerManager.getInstance().onEvent(CLICK_REPLAY_EVENT, paramMap)
    }

    fun trackReplayShow() {
        // Passes null instead of an empty map.
        DataTrackerManager.getInstance().onEvent(SHOW_REPLAY_EVENT, null)
    }
}

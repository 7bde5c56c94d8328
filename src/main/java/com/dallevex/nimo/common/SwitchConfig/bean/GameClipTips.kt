/*
 * Holds a tip's text, an offset, start and end times, and a comma-separated list of room types.
 * containsRoomType answers whether a given game id appears in that list.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.utils.LogUtil
import java.io.Serializable

class GameClipTips : IConfig(), Serializable {
    @SerializedName("show_time_offset")
    var showTimeOffset = 0

    @SerializedName("start_time")
    var startTime: Long = 0

    @SerializedName("end_time")
    var endTime: Long = 0

    // e.g: 1,2,3
    @SerializedName("room_type")
    var roomType: String? = null

    @SerializedName("content")
    var content = ""

    override fun initDefaultValue() {}
    fun containsRoomType(baseGameId: Long): Boolean {
        if (roomType == null) {
            return false
        }
        // Each piece is compared to the id as an exact string, so spaces count. For example,
        // "1,2,3" with id 2 gives true, while "1, 2" with id 2 gives false because the piece is "
        // 2".
        val split =  roomType!!.split(",")
        LogUtil.d("GameClipTips", "Bright.clip $split ${split.contains(baseGameId.toString())}")
        return split.contains(baseGameId.toString())
    }
}

/*
 * Sends click events from the more-functions dialog to DataTrackerManager and logs each set of
 * params at debug level first. The entry click carries only the room type code. An item click
 * carries the item name and the room type code, and its event id is chosen by the function type.
 */
package com.dallevex.nimo.living_room.more_dialog

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil

import kotlin.jvm.JvmStatic

object MoreFunctionHandler {
    private const val TAG = "MoreFunctionHandler"

    /**
     * 上报事件定义：
     * 1.点击更多功能入口上报
     */
    @JvmStatic
    fun reportCenterEntranceClick(roomType: MoreFunctionRoomType) {
        // GameRoom sends "1" and ShowRoom sends "2".
        val params: Map<String, String> = mapOf(
                "type" to roomType.typeCode.toString()
        )
        LogUtil.debug(TAG, "reportCenterEntranceClick:: params:$params")
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/center/click", params)
    }

    /**
     * 2.更多功能内容点击上报
     */
    @JvmStatic
    fun reportItemClick(
            itemName: String?,
            functionType: MoreFunctionType,
            roomType: MoreFunctionRoomType
    ) {
        // A null item name means nothing is logged or sent.
        if (itemName != null) {
            val eventId: String
            val params: Map<String, String>
            // The when covers every subclass of the sealed type, so both vals are always assigned.
            // A new subclass needs its own branch here.
            when (functionType) {
                MoreFunctionType.Activities -> {
                    eventId = "usr/center/eventclick"
                    params = mapOf(
                            "activityname" to itemName,
                            "roomtype" to roomType.typeCode.toString()
                    )

                }
                MoreFunctionType.InteractivePlay -> {
                    eventId = "usr/center/gameclick"
                    params = mapOf(
                            "activityname" to itemName,
                            "roomtype" to roomType.typeCode.toString()
                    )

                }
            }
            LogUtil.debug(TAG, "reportItemClick:: eventId:$eventId params:$params")
            DataTrackerManager.getInstance()
                    .trackEventWithoutExtra(eventId, params)
        }
    }
}

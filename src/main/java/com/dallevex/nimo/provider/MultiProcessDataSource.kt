/*
 * Shares the background flag and the current room and anchor IDs across processes through
 * SharedPreferenceManager, using the first argument 2 and one fixed preference name. Setters
 * always write. Readers consult the store only while ProcessUtil reports the main process running,
 * and otherwise return true or 0L without reading.
 */
package com.dallevex.nimo.provider

import com.dallevex.nimo.utils.ProcessUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

object MultiProcessDataSource {

    @JvmStatic
    fun setBackground(isBackground: Boolean) {
        SharedPreferenceManager.putBoolean(2, "preference_name_multi_process_datasource", "preference_key_is_background", isBackground)
    }

    @JvmStatic
    fun setCurrentRoomId(roomId: Long) {
        SharedPreferenceManager.putLong(2, "preference_name_multi_process_datasource", "preference_key_current_room_id", roomId)
    }

    @JvmStatic
    fun setCurrentAnchorId(anchorId: Long) {
        SharedPreferenceManager.putLong(2, "preference_name_multi_process_datasource", "preference_key_current_anchor_id", anchorId)
    }

    /**
     * Yields true both when the main process is not running and when the key was never written.
     */
    @JvmStatic
    val isBackground: Boolean
        get() = if (ProcessUtil.isMainProcessRunning(AppProvider.getContext())) {
            SharedPreferenceManager.getBoolean(2, "preference_name_multi_process_datasource", "preference_key_is_background", true)
        } else {
            true
        }

    @JvmStatic
    fun getCurrentRoomId(): Long = if (ProcessUtil.isMainProcessRunning(AppProvider.getContext())) {
        SharedPreferenceManager.getLong(2, "preference_name_multi_process_datasource", "preference_key_current_room_id", 0L)
    } else {
        0L
    }

    @JvmStatic
    fun getCurrentAnchorId(): Long = if (ProcessUtil.isMainProcessRunning(AppProvider.getContext())) {
        SharedPreferenceManager.getLong(2, "preference_name_multi_process_datasource", "preference_key_current_anchor_id", 0L)
    } else {
        0L
    }
}

/*
 * Decides whether an event-schedule popup may appear, using a per-schedule switch, a per-schedule
 * shown flag and a one-hour cooldown kept in shared preferences. markShown stores the current time
 * and clears canShow. updateScheduleId resets both flags when a different id arrives, so callers
 * pass the id before checking shouldShow or isCanShow.
 */
package com.dallevex.nimo.living_room.ui.utils

import com.dallevex.nimo.utils.SharedPreferenceManager

class EventScheduleHelper {

    var scheduleId: Long = 0L

    //服务器下发的唱起开关
    var enabled: Boolean = true

    //赛程进房曝光时用户是否关闭
    var canShow: Boolean = true


    fun shouldShow(): Boolean {
        // This is true only when the switch is on and more than an hour has passed since the last
        // markShown. It does not consult canShow.
        return enabled && isScheduleExpired()
    }

    /**
     * 用户在当前赛程(scheduleId)中是否没有操作过关闭弹窗
     */
    fun isCanShow(): Boolean {
        //赛程进房曝光 && 用户没有操作过关闭
        return canShow
    }

    /**
     * 服务下发唱起开关
     */
    fun disable() {
        this.enabled = false
    }

    /**
     * 曝光
     */
    fun markShown() {
        SharedPreferenceManager.putLong(
            "living_preference",
            "event_schedule_timestamp",
            System.currentTimeMillis()
        )
        canShow = false
    }

    /**
     * @return 距上次曝光是否已超过一小时
     */
    private fun isScheduleExpired(): Boolean {
        val lastScheduleTimeInSp: Long = SharedPreferenceManager.getLong(
            "living_preference",
            "event_schedule_timestamp",
            0
        )

        // The result is in elapsed seconds. With no stored time, the default 0 makes this the
        // whole epoch span, so a first show passes. For example, a show stored at 10:00:00 checked
        // at 11:00:01 gives 3601 > 3600, which is true.
        val duration = ((System.currentTimeMillis() - lastScheduleTimeInSp) / 1000)
        return duration > 1 * 60 * 60
    }

    fun updateScheduleId(scheduleId: Long = 0L) {
        // A new id restores enabled and canShow. Repeating the same id keeps an earlier disable or
        // markShown in effect.
        if (scheduleId != this.scheduleId) {
            this.scheduleId = 0L
            enabled = true
            canShow = true
        }
        this.scheduleId = scheduleId
    }
}

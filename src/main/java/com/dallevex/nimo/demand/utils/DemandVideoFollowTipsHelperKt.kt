/*
 * Decides whether to show a follow prompt on demand videos and limits how often it shows, using
 * three values in the "living_preference" store: the last anchor id, the start time of the current
 * window and a show count.
 */
@file:JvmName("DemandVideoFollowTipsHelperKt")

package com.dallevex.nimo.demand.utils

import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 * Only a change of anchor id can return true, and the new id is saved first, so a second call with
 * the same id returns false.
 */
fun shouldShowFollowTips(followId: Long): Boolean {
    // 先比较主播ID是否相同
    if (isDifferentFollowId(followId)) {
        // 保存新的主播ID
        saveFollowId(followId)
        // 上次记录的时间戳
        val lastTimestamp = SharedPreferenceManager.getLong("living_preference", "demand_video_follow_timestamp",
            0)
        val currentTimeMillis = System.currentTimeMillis()
        // A window lasts 86,400,000 ms from its first show; a stored 0 means the first call always
        // opens a new window.
        if (currentTimeMillis - lastTimestamp > 24 * 60 * 60 * 1000) {
            // 如果超过24小时
            SharedPreferenceManager.putLong("living_preference",
                "demand_video_follow_timestamp",
                currentTimeMillis)
            SharedPreferenceManager.putInt("living_preference", "demand_video_follow_times", 1)
            return true
        } else {
            val beforeTimes = SharedPreferenceManager.getInt("living_preference", "demand_video_follow_times", 0)
            // Counts 1 through 4 increment, so at most five tips show in one window.
            if (beforeTimes < 5) {
                SharedPreferenceManager.putInt("living_preference", "demand_video_follow_times", beforeTimes + 1)
                return true
            }
        }
    }
    return false
}

fun isDifferentFollowId(followId: Long): Boolean {
    val id = SharedPreferenceManager.getLong("living_preference", "demand_video_follow_id", 0)
    return id != followId
}

fun saveFollowId(followId: Long) {
    SharedPreferenceManager.putLong("living_preference", "demand_video_follow_id", followId)
}

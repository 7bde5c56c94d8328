/*
 * Remembers, per room and logged-in user, when the fan day tip was last shown, so that the tip is
 * offered at most once per 30 minutes. On first access the singleton reads a JSON map from shared
 * preferences and drops entries older than the window. The map goes from key to millisecond
 * timestamp string. markShown writes the current time and saves the whole map again, and
 * shouldShowTips reads the same in-memory map.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp

/**
 * description: 控制粉丝日提示流程
 */
class FanDayTipsHelper private constructor() {
    /**
     * Each key comes from buildKey. Each value is a millisecond timestamp held as a decimal
     * string, so the map serialises as a plain string-to-string JSON object.
     */
    private lateinit var shownTimes: HashMap<String, String> // K -> 房间id, V -> 展示时间
    private val logTag = "FanDayTipsHelper"
    private val keyPrefix = "room_"
    /**
     * 30 minutes: 1000 * 60 * 30 = 1,800,000 ms.
     */
    private val expireMillis = 1000 * 60 * 30L

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FanDayTipsHelper() }

        @JvmStatic
        val instance by instanceLazy
    }

    init {
        // 从sp中读取数据
        loadFromPrefs()
    }

    private fun loadFromPrefs() {
        val showTimesSpJson = SharedPreferenceManager.getString("living_preference", "pref_key_living_room_show_fanday_tips_", "")
        LogUtil.debug(logTag, showTimesSpJson)
        shownTimes = if (showTimesSpJson.isNullOrEmpty()) {
            hashMapOf()
        } else {
            val gson = Gson()
            gson.fromJson(showTimesSpJson, object : TypeToken<HashMap<String, String>>() {}.type)
        }
        // Pruning here changes only memory; pruned entries stay in preferences until the next
        // markShown saves the map.
        removeExpired()
    }

    private fun removeExpired() {
        val nowTimeMillis = System.currentTimeMillis()
        val iterator = shownTimes.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val time = next.value.toLong()
            if (expireMillis < nowTimeMillis - time) {
                iterator.remove()
            }
        }
    }

    private fun buildKey(id: Long): String {
        // The user id is part of the key, so one account's record does not hide the tip for
        // another; room 42 and user 7 give "room_42_7".
        return "$keyPrefix$id" + "_" + UserMgr.getInstance().userId
    }

    // 标识已经展示过
    fun markShown(id: Long) {
        val nowTimeMillis = System.currentTimeMillis()
        val key = buildKey(id)
        shownTimes[key] = nowTimeMillis.toString()
        saveToPrefs()
    }

    fun shouldShowTips(id: Long, fansDayIntimateRsp: FansDayIntimateRsp): Boolean {
        if (fansDayIntimateRsp.isFansDay != 1) {
            return false
        }
        val showCount = isShownRecently(id)
        if (showCount > 0) {
            return false
        }
        return true
    }

    private fun isShownRecently(id: Long): Int {
        val key = buildKey(id)
        if (shownTimes.containsKey(key)) {
            val timestamp = shownTimes[key]
            if (!timestamp.isNullOrEmpty()) {
                val nowMillis = System.currentTimeMillis()
                val lastShowMillis = timestamp.toLong()
                // The difference must be strictly under the window: shown 1,000,000 ms ago returns
                // 1 (tip blocked), while shown 1,800,000 ms ago returns 0.
                if (expireMillis > nowMillis - lastShowMillis) {
                    return 1
                }
            }
        }
        return 0
    }

    private fun saveToPrefs() {
        val gson = Gson()
        val jsonString = gson.toJson(shownTimes, object : TypeToken<HashMap<String, String>>() {}.type)
        SharedPreferenceManager.putString("living_preference", "pref_key_living_room_show_fanday_tips_", jsonString)
    }
}

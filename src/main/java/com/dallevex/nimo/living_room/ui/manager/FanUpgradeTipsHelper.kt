/*
 * Limits the fan upgrade tip per room and logged-in user by remembering when it was shown. Each
 * key maps to a comma-separated list of millisecond timestamps, oldest first, which recordView
 * caps at two. The map is persisted as JSON in shared preferences, and the singleton loads and
 * prunes it on first access. recordView appends the current time and saves. shouldShowTips first
 * checks the badge info, then allows the tip only when no recorded show is under 24 hours old and
 * at most one is under 30 days old.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView

/**
 * description: 控制粉丝升级提示的流程
 */
class FanUpgradeTipsHelper private constructor() {
    /**
     * Each key comes from buildKey. Each value looks like "t1" or "t1,t2", with millisecond
     * timestamps and the newest last.
     */
    private lateinit var shownTimes: HashMap<String, String> // K -> 房间id, V -> 展示时间
    private val logTag = "FanUpgradeTipsHelper"
    private val keyPrefix = "room_"
    private val dailyWindowMillis = 1000 * 60 * 60 * 24L
    /**
     * 24 hours is 86,400,000 ms. 30 days is 86,400,000 * 30 = 2,592,000,000 ms, which is past the
     * Int range, so the trailing 30L keeps the product in Long.
     */
    private val monthlyWindowMillis = 1000 * 60 * 60 * 24 * 30L

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FanUpgradeTipsHelper() }

        @JvmStatic
        val instance by instanceLazy
    }

    init {
        // 从sp中读取数据
        loadFromPrefs()
    }

    private fun loadFromPrefs() {
        val showTimesSpJson = SharedPreferenceManager.getString("living_preference", "pref_key_living_room_show_fan_upgrade_tips_", "")
        LogUtil.debug(logTag, showTimesSpJson)
        shownTimes = if (showTimesSpJson.isNullOrEmpty()) {
            hashMapOf()
        } else {
            val gson = Gson()
            gson.fromJson(showTimesSpJson, object : TypeToken<HashMap<String, String>>() {}.type)
        }
        removeExpired()
    }

    private fun removeExpired() {
        val nowTimeMillis = System.currentTimeMillis()
        val iterator = shownTimes.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val values = next.value.split(",")
            if (values.isEmpty()) {
                continue
            }
            // Only the last timestamp, the newest, is compared, so "t1,t2" is kept while t2 is
            // under 30 days old, even if t1 is older.
            val time = values[values.size -1].toLong()
            if (monthlyWindowMillis < nowTimeMillis - time) {
                iterator.remove()
            }
        }
    }

    private fun buildKey(id: Long): String {
        return "$keyPrefix$id" + "_" + UserMgr.getInstance().userId
    }

    // 标识已经展示过
    fun recordView(id: Long) {
        val nowTimeMillis = System.currentTimeMillis()
        val key = buildKey(id)
        if (shownTimes.containsKey(key)) {
            val timeStr = shownTimes[key]
            if (!timeStr.isNullOrEmpty()) {
                val times = timeStr.split(",")
                // Dropping times[0] keeps the two newest shows: "t1,t2" becomes "t2,now", which is
                // all countInMonthly needs to reach its limit of two.
                val nextTimeStr = if (times.size == 2) {
                    // 如果次数为2，加入时间前需要移除一个
                    times[1] + "," + nowTimeMillis
                } else { // 否则直接加入可以
                    timeStr + "," + nowTimeMillis
                }
                shownTimes[key] = nextTimeStr
                saveToPrefs()
                return
            }
        }
        // With no key, or an empty value, recording starts a fresh single-timestamp list.
        shownTimes[key] = nowTimeMillis.toString()
        saveToPrefs()
    }

    // 是否应该展示粉丝升级提示
    fun shouldShowTips(id: Long, badgeBaseInfo: BadgeBaseInfoView): Boolean {
        // A max of 0 in the badge info suppresses the tip before any history is read.
        if (badgeBaseInfo.max == 0) {
            return false
        }
        val showCount = countInDaily(id)
        if (showCount > 0) {
            return false
        }
        // Two shows inside 30 days block the tip. For "t1,t2" both 10 days old, countInDaily gives
        // 0 but this gives 2, so the result is false.
        if (countInMonthly(id) > 1) {
            return false
        }
        return true
    }

    /**
     * Counts stored timestamps less than 24 hours old. countInMonthly does the same against the
     * 30-day window.
     */
    private fun countInDaily(id: Long): Int {
        val key = buildKey(id)
        var showCount = 0
        if (shownTimes.containsKey(key)) {
            val timeStrs = shownTimes[key]
            if (!timeStrs.isNullOrEmpty()) {
                val nowTimeMillis = System.currentTimeMillis()
                val times = timeStrs.split(",")
                for (item in times) {
                    val time = item.toLong()
                    if (dailyWindowMillis > nowTimeMillis - time) {
                        ++showCount
                    }
                }
            }
        }
        return showCount
    }

    private fun countInMonthly(id: Long): Int {
        val key = buildKey(id)
        var showCount = 0
        if (shownTimes.containsKey(key)) {
            val timeStrs = shownTimes[key]
            if (!timeStrs.isNullOrEmpty()) {
                val nowTimeMillis = System.currentTimeMillis()
                val times = timeStrs.split(",")
                for (item in times) {
                    val time = item.toLong()
                    if (monthlyWindowMillis > nowTimeMillis - time) {
                        ++showCount
                    }
                }
            }
        }
        return showCount
    }

    private fun saveToPrefs() {
        val gson = Gson()
        val jsonString = gson.toJson(shownTimes, object : TypeToken<HashMap<String, String>>() {}.type)
        SharedPreferenceManager.putString("living_preference", "pref_key_living_room_show_fan_upgrade_tips_", jsonString)
    }
}

/*
 * Keeps the charm board from CharmValueRsq replies. applyCharmValues replaces the per-guest charm
 * map and recomputes the top value, and applyHatInfo replaces the per-user hat URL map. The
 * getters return 0 or an empty string for unknown uids. reset clears both maps, the operation and
 * the version, so the next reply is accepted.
 */
package com.dallevex.nimo.livingroom.manager.voice

import com.calnorel.wup.charmvalueservant.CharmValueRsq

/**
 * 管理魅力值信息
 */
class CharmManager {

    /**
     * 金额操作方式
     */
    private var operationType: Int = 0     // 2 清除
    /**
     * 房间中个人最高魅力值
     */
    var topCharmValue: Long = 0
    /**
     * 魅力榜具体信息
     */
    var guestCharmValues: HashMap<Long, Long> = HashMap()
    /**
     * 表盘最新资源Url
     */
    private var hatInfos: HashMap<Long, String> = HashMap()
    /**
     * 表盘版本号
     */
    private var version : Long = -1
    /**
     * 重置魅力值信息
     */
    fun reset() {
        guestCharmValues.clear()
        hatInfos.clear()
        operationType = 0
        version = -1     // 重置版本号
    }

    /**
     * 控制是否增加魅力值信息和设置魅力值信息
     *
     * @param charmValueBody
     */
    fun applyCharmValues(charmValueBody: CharmValueRsq?) {
        charmValueBody?.let {
            // Only older versions are dropped, and an equal version is applied again. After reset
            // (-1), any non-negative version passes; for example, a stored 5 rejects 4 but accepts
            // 5.
            if (charmValueBody.lVersion < version) return  // 不处理版本号回滚数据
            version = charmValueBody.lVersion
            operationType = charmValueBody.iOperations
            guestCharmValues?.clear()
            charmValueBody.mGuestCharmValue?.let {
                guestCharmValues = charmValueBody.mGuestCharmValue as HashMap<Long, Long>
            }
            topCharmValue = 0
            guestCharmValues?.maxByOrNull {
                it.value
            }?.let {
                topCharmValue = it.value
            }
            // The top value is computed before this clear, so after a clear operation
            // topCharmValue keeps the old maximum while the map is empty.
            if (charmValueBody.iOperations == 2) {  // 当为清除操作时需要清楚本地魅力榜信息
                guestCharmValues?.clear()
            }
        }

    }

    fun applyHatInfo(charmValueBody: CharmValueRsq?) {
        charmValueBody?.let {
            hatInfos?.clear()
            charmValueBody.mHatInfo?.let {
                hatInfos = charmValueBody.mHatInfo as HashMap<Long, String>
            }
        }
    }

    fun hasPendingOperation() : Boolean{
        return operationType != 0
    }

    fun isGuestCharmEmpty() : Boolean{
        return guestCharmValues.isNullOrEmpty()
    }

    fun getGuestCharmValue(uid : Long): Long{
        return guestCharmValues[uid] ?: 0
    }

    fun getHatInfo(uid: Long) : String {
        return hatInfos[uid] ?: ""
    }
}

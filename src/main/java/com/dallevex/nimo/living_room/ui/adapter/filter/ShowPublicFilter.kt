/*
 * Filters chat notices for show rooms: mode 3 passes types 51 and 52, while other modes always
 * pass type 7 and gate type 51 through a three-count limit and time window that reset clears.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter

import com.dallevex.nimo.event.AbsNotice

class ShowPublicFilter(var mode: Int) : ChatAdapterFilter() {
    var lastTime: Long = 0
    var lastShowTime: Long = 0
    var showCount = 0

    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
     */
    private val windowMillis = 3 * 60 * 1000L

    init {
        this.noticeTypes.add(7)
    }

    override fun accept(notice: AbsNotice<*>): Boolean {
        return if (mode == 3) {
            51 == notice.type
                    || 52 == notice.type
        } else {
            if (7 == notice.type) {
                true
            } else if (notice.type == 51) {
                // The time and count are recorded only when the check is false, so after three
                // recordings every later check returns true until reset.
                val isThrottle = isThrottled()
                if (!isThrottle) {
                    lastShowTime = System.currentTimeMillis()
                    showCount++
                }
                return isThrottle
            } else false

        }

    }

    // 已计满3次，或距上次记录不足时间窗口
    private fun isThrottled(): Boolean =
        if (showCount >= 3) {
            true
        } else
            System.currentTimeMillis() - lastShowTime < windowMillis

    fun reset(time: Long) {
        lastTime = time
        lastShowTime = 0
        showCount = 0
    }


}

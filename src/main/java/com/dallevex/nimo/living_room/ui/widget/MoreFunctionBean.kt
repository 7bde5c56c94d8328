/*
 * Holds the data for one more-functions grid cell, ordered by id, with badge text that never
 * exceeds three characters.
 */
package com.dallevex.nimo.living_room.ui.widget

import androidx.annotation.Keep

@Keep
class MoreFunctionBean(//标题
    var title: String,
    //图标
    var imageResourceId: Int,
    //功能点ID
    var id: Int
) : Comparable<MoreFunctionBean> {
    //通知数
    var noticeNumber = -1

    var showNoticeRedPoint = false

    //是否可以点击
    var isItemClickable = true

    /**
     * Gives the badge text: 150 gives 99+, 5 gives 5, and 0 or the default -1 gives an empty
     * string, which the grid treats as no badge.
     */
    fun getNoticeCount(): String {
        return if (noticeNumber > 99) {
            "99+"
        } else if (noticeNumber > 0) {
            noticeNumber.toString()
        } else {
            ""
        }
    }

    override fun compareTo(other: MoreFunctionBean): Int {
        return this.id - other.id
    }
}

/*
 * One more-functions entry with its notice state, where entries sort by ascending id.
 */
package com.dallevex.nimo.living_room.more_dialog

/**
 * 更多功能页item数据对象
 */
class MoreFunctionBean(var title: String, var imageResourceId: Int, var id: Int) : Comparable<MoreFunctionBean> {

    override fun compareTo(other: MoreFunctionBean): Int {
        return id - other.id
    }
    var noticeNumber = -1
    var showNoticeRedPoint = false
    var isItemClickable=true
    fun getNoticeCount(): String {

        // A count of 150 shows "99+", 7 shows "7", and zero or the default -1 shows an empty
        // string.
        return when {
            noticeNumber > 99 -> "99+"
            noticeNumber > 0 -> noticeNumber.toString()
            else -> ""
        }
    }


}

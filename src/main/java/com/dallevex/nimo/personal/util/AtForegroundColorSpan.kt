/*
 * Foreground colour span that also carries the mentioned user's name, id and start offset, which
 * getTextToServer matches against its regex hits.
 */
package com.dallevex.nimo.personal.util

import android.text.style.ForegroundColorSpan

class AtForegroundColorSpan(
    color: Int,
    name: String?,
    udbUserId: Long,
    startIndex: Int
) : ForegroundColorSpan(color) {

    var color: Int = color
    var udbUserId: Long = udbUserId
    var name: String? = name
    /**
     * A plain field, so it stays the same when the text is edited unless update() is called.
     */
    var startIndex: Int = startIndex

    /**
     * 更新位置信息
     *
     * */
    fun update(udbUserId: Long, name: String?, startIndex: Int) {
        this.udbUserId = udbUserId
        this.name = name
        this.startIndex = startIndex
    }
}

/*
 * Passes a chat notice only when its type is 51 or 52, the two types registered at construction.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter

import com.dallevex.nimo.event.AbsNotice

class GamePublicFilter : ChatAdapterFilter() {
    init {
        this.noticeTypes.add(51)
        this.noticeTypes.add(52)
    }

    override fun accept(notice: AbsNotice<*>): Boolean {
        return this.noticeTypes.contains(notice.type)
    }
}

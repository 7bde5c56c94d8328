package com.dallevex.nimo.living_room.ui.adapter.filter

import com.dallevex.nimo.event.AbsNotice

class GamePublicFilter : ChatAdapterFilter() {
    init {
        // Only message types 51 and 52 pass this filter.
        this.acceptTypes.add(51)
        this.acceptTypes.add(52)
    }

    override fun accept(notice: AbsNotice<*>): Boolean {
        return this.acceptTypes.contains(notice.type)
    }
}

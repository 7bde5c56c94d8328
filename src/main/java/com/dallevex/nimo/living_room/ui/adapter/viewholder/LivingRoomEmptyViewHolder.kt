/*
 * A chat row whose bindMessage does nothing, so binding any event leaves the inflated view
 * unchanged.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View
import com.dallevex.nimo.event.LivingRoomMessageEvent

/**
 *
 * @desc  空时直播
 */
class LivingRoomEmptyViewHolder(context: Context?, view: View?, viewType: Int) : BaseLivingRoomViewHolder(context, view, viewType) {
    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {

    }
}

/*
 * Gives confession messages a game-room bubble background. Only show-love holders whose event
 * carries a ConfessionMessageNotice are changed, and clear makes no change to the view.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowLoveViewHolder
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice

/**
 * 展示爱心气泡背景--游戏直播间
 */
class BubbleBackgroundDecorationGame:ChatViewDecorator() {

    override fun decorate(holder: BaseLivingRoomViewHolder?, event: LivingRoomMessageEvent<*>?) {
        if (holder !is LivingRoomShowLoveViewHolder) return
        val data = event?.data
        if (data is ConfessionMessageNotice) {
            // Type 2 gets the super background and every other type gets the normal one. Both then
            // get 6 dp of padding on all sides, converted to pixels.
            if (data.iConfessType == 2) {
                holder.itemView.setBackgroundResource(R.drawable.bg_super_show_love_game)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_normal_show_love_game)
            }
            val padding = DensityUtil.dpToPx(NiMoApplication.getContext(), 6f)
            holder.itemView.setPadding(padding, padding, padding, padding)
        }
    }

    override fun clear(holder: BaseLivingRoomViewHolder?) {}
}

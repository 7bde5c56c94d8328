/*
 * Callbacks that send message events and the subscribe-click switch to a sticky host view.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import com.dallevex.nimo.event.LivingRoomMessageEvent

interface StickyNoticeListener {
    /**
     * 消息事件
     */
    fun onNoticeEvent(event: LivingRoomMessageEvent<*>?)

    /**
     * 是否响应订阅点击
     */
    fun setSubscribeEnabled(enabled: Boolean)
}

/*
 * Contract for chat-row styling hooks: decorate styles a holder for one message, and clear
 * receives the holder alone.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;

public interface IChatViewDecorator {
    void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent msg);
    void clear(BaseLivingRoomViewHolder holder);
}

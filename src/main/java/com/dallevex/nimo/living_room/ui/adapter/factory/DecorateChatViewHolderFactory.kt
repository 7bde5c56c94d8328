/*
 * Maps chat message events to view types through the base factory, then binds each holder after
 * running an optional decorator over it. Construction registers extra view-type pairs and copies
 * two A/B switches into settings shared by every holder of those classes.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.ui.adapter.decorator.ChatViewDecorator
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowChatViewHolder

/**
 * 可以被装饰的聊天消息类型
 */
abstract class DecorateChatViewHolderFactory(showLoveChat: Boolean) : ViewHolderFactory(true) {
    /**
     * Stays null until setChatViewDecorator is called, and while it is null binding skips
     * decoration.
     */
    private var chatViewDecorator: ChatViewDecorator? = null

    constructor() : this(false) {

    }

    /**
     * Runs on every construction, so the holder-wide flags below are re-read from ABTestManager
     * each time a factory is created.
     */
    init {
        registerViewType(15, TYPE_FAVOR)
        registerViewType(18, TYPE_FOLLOW_GUIDE)
        registerViewType(19, TYPE_SPEAK_GUIDE)
        registerViewType(42, TYPE_VOICE_UP_GUIDE)
        registerViewType(47, 41)
        LivingRoomShowChatViewHolder.lightAnimEnabled = ABTestManager.getInstance().isRoyalLightShow
        LivingRoomChatWithAvatarViewHolder.setAvatarHidden(ABTestManager.getInstance().isVoicePublicAvatarClosed)
    }

    override fun getViewType(event: LivingRoomMessageEvent<*>?): Int {
        return resolveViewType(event)
    }

    override fun bindViewHolder(holder: BaseLivingRoomViewHolder, position: Int, event: LivingRoomMessageEvent<*>?) {
        // Decoration runs first, so anything bindMessage then sets on the same views replaces what
        // the decorator set.
        chatViewDecorator?.decorate(holder, event)
        holder.bindMessage(event)
    }

    fun setChatViewDecorator(chatViewDecorator: ChatViewDecorator?) {
        this.chatViewDecorator = chatViewDecorator
    }

    companion object {

        private const val TAG = "DecorateChatViewHolderFactory"
    }
}

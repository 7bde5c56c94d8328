package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.event.LivingRoomMessageEvent

/**
 * Implemented by the RecyclerView adapter. StickyFrameLayout only updates sticky views when the
 * adapter implements this.
 */
interface ISticky {
    /**
     * create a new view holder
     *
     * @param container parent of the new view holder
     * @return a new view holder which can be placed on the top of recyclerview
     */
    fun createViewHolder(container: ViewGroup?): RecyclerView.ViewHolder?

    /**
     * bind data
     *
     * @param viewHolder view holder created by [createViewHolder]
     * @param messageEvent data which you need to show on view holder
     */
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, messageEvent: LivingRoomMessageEvent<*>?)

    /**
     * handle a sticky event
     */
    fun onStickyEvent(messageEvent: LivingRoomMessageEvent<*>?)

    /**
     * is sticky position
     */
    fun isStickyPosition(position: Int): Boolean

    fun setStickyEnabled(enable: Boolean)

    /**
     * Returns the event to show for a sticky position.
     */
    fun getStickyEvent(position: Int): LivingRoomMessageEvent<*>?
}

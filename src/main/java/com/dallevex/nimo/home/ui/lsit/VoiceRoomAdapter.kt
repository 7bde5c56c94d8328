/*
 * Shows voice room cards in a RecyclerView. The constructor gives the card list to the base
 * adapter, and each view holder is a VoiceRoomViewHolder inflated from item_my_voice_room.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.home.R
import com.calnorel.wup.card.Card

class VoiceRoomAdapter(list: List<Card>) : BaseRecycleViewAdapter(){

    init {
        this.items = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createVoiceRoomViewHolder(parent,viewType)
    }

    /**
     * viewType is not used, so every row gets the same layout.
     */
    fun createVoiceRoomViewHolder(parent: ViewGroup, viewType: Int): VoiceRoomViewHolder {
        val viewHolder = createItemView(parent, R.layout.item_my_voice_room)

        return VoiceRoomViewHolder(viewHolder)

    }
}

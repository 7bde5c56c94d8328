/*
 * Creates invite rows from the voice-room audience item layout; data binding is left to
 * `InviteUserViewHolder`.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.living_room.R

class InviteUserAdapter : BaseRecycleViewAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteUserViewHolder {
        return InviteUserViewHolder(createItemView(parent, R.layout.item_voice_room_audience_list))
    }
}

/*
 * Lists member privileges: the given list becomes the base adapter's items, and each row is a
 * VoiceRoomViewHolder inflated from the privilege item layout.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.voiceroomclub.MemberPrivilege

class VoiceMemberPrivilegeAdapter(list: List<MemberPrivilege>) : BaseRecycleViewAdapter() {

    init {
        items = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceRoomViewHolder {
        val itemView: View = createItemView(parent, R.layout.item_voice_member_privileges)
        return VoiceRoomViewHolder(itemView)
    }
}

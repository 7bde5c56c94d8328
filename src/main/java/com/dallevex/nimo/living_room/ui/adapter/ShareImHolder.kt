/*
 * Holds references to the views of a share contact row so binding code can reach them without
 * repeated lookups.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.living_room.R

class ShareImHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemRoot = itemView
    /**
     * Each lookup uses !!, so a layout missing one of these IDs throws when the holder is
     * constructed.
     */
    val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    val selectedView: ImageView = itemView.findViewById(R.id.iv_selected)!!
    val userNameView: TextView = itemView.findViewById(R.id.tv_user)!!
    val idView: TextView = itemView.findViewById(R.id.tv_id)!!
    val genderView: ImageView = itemView.findViewById(R.id.iv_gender)!!
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)!!
}

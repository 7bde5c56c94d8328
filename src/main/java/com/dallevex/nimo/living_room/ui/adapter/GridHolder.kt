/*
 * Holds the views of one grid cell that shows a user: a shape frame, an avatar, a selection mark,
 * a name and the clickable root layout.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.shape.NiMoShapeView

class GridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootView = itemView

    /**
     * Each lookup here is asserted non-null, so a layout lacking any of these ids fails when the
     * holder is built.
     */
    val shapeAvatar: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)!!

    val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!

    val selectedView: ImageView = itemView.findViewById(R.id.iv_selected)!!

    val userNameView: TextView = itemView.findViewById(R.id.tv_user_name)!!

    val rootLayout: RelativeLayout = itemView.findViewById(R.id.root)!!
}

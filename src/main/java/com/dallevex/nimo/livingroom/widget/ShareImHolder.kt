/*
 * Holds the views of one share_im_item, found once per holder; each !! makes construction throw if
 * the layout lacks that id.
 */
package com.dallevex.nimo.livingroom.widget

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.shape.NiMoShapeView

class ShareImHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val containerView: View = itemView
    val avatarShape: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)!!
    val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    val selectedView: ImageView = itemView.findViewById(R.id.iv_selected)!!
    val nameView: TextView = itemView.findViewById(R.id.tv_user_name)!!
    val rootLayout: RelativeLayout = itemView.findViewById(R.id.root)!!
}

/*
 * Holds the views of one horizontal live-room list item and fills them from a search room bean.
 * The views are looked up once, when the holder is built. Binding loads the screenshot through the
 * image loader, which uses the same placeholder drawable while loading and on error. It then sets
 * the avatar and text fields, and hides the game label when the room type string is null or empty.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.repository.search.bean.SearchRoomBean
import com.dallevex.nimo.search.R
import com.dallevex.nimo.utils.CommonUtil

import huya.com.image.manager.ImageLoadManager

class AnchorLiveHorizontalViewHolder(itemView: View) : AbsViewHolder(itemView) {

    companion object {
        @JvmField
        @LayoutRes
        val ITEM_LAYOUT = R.layout.anchor_live_list_horizontal_item
    }
    /**
     * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
     * constructed.
     */
    val screenIcon: ImageView = itemView.findViewById(R.id.iv_screen_icon)!!
    val gameName: TextView = itemView.findViewById(R.id.game_name)!!
    val roomName: TextView = itemView.findViewById(R.id.tv_room_name)!!
    val anchorName: TextView = itemView.findViewById(R.id.tv_anchor_name)!!
    val viewerCount: TextView = itemView.findViewById(R.id.tv_viewer_count)!!
    val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!
    val liveStatus: TextView = itemView.findViewById(R.id.tv_live_status)!!
    val isCompactScreen: Boolean = CommonUtil.isRtlLayout()
    var cornerRadius: Float = NiMoApplication.getContext().resources.getDimension(com.dallevex.nimo.R.dimen.dp3)

    fun bindRoom(roomBean: SearchRoomBean){
        ImageLoadManager.getInstance().with(itemView.context)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                .error(com.dallevex.nimo.R.drawable.place_holder_list)
                .url(roomBean.screenShowUrl)
                .into(screenIcon)
        avatarView.setAvatar(roomBean.avatarUrl)
        roomName.text = roomBean.roomTheme
        anchorName.text = roomBean.anchorName
        // Popularity is shown as its raw number, so 1500 appears as "1500" with no grouping or
        // units.
        viewerCount.text = roomBean.popularity.toString()
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous room's state.
        if (roomBean.roomTypeStr.isNullOrEmpty()) {
            gameName.visibility = View.GONE
        } else {
            gameName.text = roomBean.roomTypeStr
            gameName.visibility = View.VISIBLE
        }
    }


}

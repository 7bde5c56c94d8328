/*
 * Binds one followed anchor: bindData switches the NiMoAnimationView and the avatar background
 * together on liveStreamStatus, then loads the avatar URL and sets the name. The three views are
 * looked up once in init and also exposed through getters, so callers can work on them outside
 * bindData.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.follow.R
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * 关注列表主播-主播观众
 */

class AnchorWatchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView){

    private val avatarView: AvatarView
    private val animationView : NiMoAnimationView
    private val nameView : TextView

    init {
        avatarView = itemView.findViewById(R.id.iv_avatar)!!
        animationView = itemView.findViewById(R.id.shake_vg)!!
        nameView = itemView.findViewById(R.id.tv_name)!!
    }

    fun getAvatarView(): AvatarView{
        return avatarView
    }

    fun getAnimationView(): NiMoAnimationView{
        return animationView
    }

    fun getNameView(): TextView{
        return nameView
    }

    /**
     * Holders are recycled, so the else branch must hide the animation and clear the background;
     * otherwise a status-1 row's decoration would stay on a reused row.
     */
    fun bindData(data : LiveRoomView){
        if(data.liveStreamStatus == 1){
            animationView.visibility = View.VISIBLE
            avatarView.background = itemView.resources.getDrawable(com.dallevex.nimo.R.drawable.bg_match_player_head)
        }else{
            animationView.visibility = View.GONE
            avatarView.background = null
        }
        avatarView.loadAvatar(data.anchorAvatarUrl,"")
        nameView.text = data.anchorName
    }
}

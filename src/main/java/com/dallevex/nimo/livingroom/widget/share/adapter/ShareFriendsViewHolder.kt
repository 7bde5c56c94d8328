/*
 * Binds one followed user to a share-list cell, showing the avatar, the name and a click-through
 * to the adapter's item click listener. The item's status field switches the cell into a "more"
 * entry or an already-invited entry. Because holders are recycled, each bind resets the overlay
 * and clickability for items that aren't invited.
 */
package com.dallevex.nimo.livingroom.widget.share.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.FollowInfo
import huya.com.image.manager.ImageLoadManager

class ShareFriendsViewHolder constructor(itemView: View) : BaseViewHolder<FollowInfo?>(itemView) {

    val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
    val nameView = itemView.findViewById<TextView>(R.id.tv_name)!!

    /**
     * A null item binds nothing, so the views keep whatever they last showed.
     */
    override fun bind(t: FollowInfo?, position: Int) {
        t?.apply {
            ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(image)
                    .asCircle()
                    .into(avatarView)
            nameView.text = name

            //更多分享
            if (status == ShareVoiceFriendsAdapter.STATUS_MORE) {
                // The "more" entry replaces the avatar and the name that were just loaded.
                avatarView.setImageResource(R.drawable.ic_voice_share_more)
                nameView.text = ResourceUtils.getString(R.string.share_more)
            }
            // The listener passes the adapter position that was bound here.
            avatarView.setDebounceClickListener {
                itemClickListener.onItemClick(it, position)
            }
            //已邀请过
            if (status == ShareVoiceFriendsAdapter.STATUS_SHARED) {
                //显示蒙层
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // View foreground needs API 23, so below it invited cells get no overlay, only
                    // the changed name.
                    avatarView.foreground = ResourceUtils.getDrawable(R.drawable.bg_friends_shared)
                }
                nameView.text = ResourceUtils.getString(R.string.voiceroom_share_invited)
                // Set after the click listener is attached, so this value decides whether invited
                // cells react to taps.
                avatarView.isClickable = false
            } else {
                //去除蒙层
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Clears the overlay that a recycled holder may still carry from an invited
                    // item.
                    avatarView.foreground = ResourceUtils.getDrawable(R.color.color_transparent)
                }
                avatarView.isClickable = true
            }
        }
    }
}

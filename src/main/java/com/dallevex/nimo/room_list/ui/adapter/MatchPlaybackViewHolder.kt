/*
 * Fills one replay row from a LiveVideoView: the anchor, title, duration and play count texts, the
 * anchor avatar, and a rounded cover image fetched through a size-adjusting URL replacer. The
 * views are injected by annotation into lateinit fields, so they must be bound before bindData
 * runs.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.image.manager.ImageLoadManager

class MatchPlaybackViewHolder(itemView: View) : BaseViewHolder<LiveVideoView>(itemView) {

    @BindView(R.id.img_cover)
    lateinit var imgCover:ImageView
    @BindView(R.id.avatar)
    lateinit var avater: AvatarView

    @BindView(R.id.tv_room_name)
    lateinit var tvRoomName:TextView
    @BindView(R.id.tv_anchor)
    lateinit var tvAnchor:TextView
    @BindView(R.id.tv_play_time)
    lateinit var tvPlayTime:TextView
    @BindView(R.id.tv_play_volume)
    lateinit var tvPlayVolume:TextView

    /**
     * One replacer per holder, set again to 121 by 74 on every bind instead of being rebuilt.
     */
    private val imageUrlReplacer = ImageRequestUrlReplaceImpl()

    override fun bindData(item: LiveVideoView, position: Int) {

        tvAnchor.text = item.anchorName
        tvPlayTime.text = TimeUtils.formatDuration(item.playDuration)
        // Shown as the raw number, so 1500 becomes "1500" with no grouping.
        tvPlayVolume.text = "${item.playNum}"
        tvRoomName.text = item.title

        avater.setAvatar(item.anchorAvatarUrl)


        ImageLoadManager.getInstance()
            .with(imgCover.context)
            .imageRequestUrlReplace(imageUrlReplacer.setWidth(121).setHeight(74))
            //圆角
            .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.space_6))
            .url(item.showScreenshots)
            .into(imgCover)

        // Replaced on every bind, so the click callback gets the position this row was last bound
        // with.
        itemView.setOnClickListener {
            clickListener.onItemClick(it, position)
        }
    }
}

/*
 * Binds one voice room card into a list row. Row 0 is treated as the user's own room: it gets the
 * owner label, and when it has no live room it shows the empty-room layout instead of the content
 * layout. Other rows show the first live room's cover, theme and viewer count, labelled joined or
 * favorited by its action type.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.home.R
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.card.Card
import huya.com.image.manager.ImageLoadManager

class VoiceRoomViewHolder(itemView: View) : BaseViewHolder<Card?>(itemView) {
    /**
     * Each id must exist in the inflated layout, or the !! makes construction throw.
     */
    private val coverView: ImageView = itemView.findViewById(R.id.cover)!!
    private val typeView: TextView = itemView.findViewById(R.id.tv_type)!!
    private val roomNameView: TextView = itemView.findViewById(R.id.room_name)!!
    private val viewerCountView: TextView = itemView.findViewById(R.id.viewer_count)!!
    private val hasContentLayout : View = itemView.findViewById(R.id.lay_has_content)!!
    private val noRoomLayout : View = itemView.findViewById(R.id.lay_no_room)!!
    override fun bind(item: Card?, position: Int) {
        // The listeners are set again on every bind, so the position they report matches the item
        // now bound. Both layouts report clicks in the same way.
        noRoomLayout.setDebounceClickListener {
            itemClickListener.onItemClick(it, position)
        }
        hasContentLayout.setDebounceClickListener {
            itemClickListener.onItemClick(it, position)
        }

        when{
            // A null card or an empty liveRoomView list counts as no room. Only row 0 switches to
            // the empty-room layout; other rows keep the content layout visible.
            item == null || item.liveRoomView.isNullOrEmpty() -> {
                if (position == 0) {
                    hasContentLayout.visibility = View.GONE
                    noRoomLayout.visibility = View.VISIBLE
                    showOwnerLabel()
                } else {
                    hasContentLayout.visibility = View.VISIBLE
                    noRoomLayout.visibility = View.GONE
                }
            }
            else -> {
                hasContentLayout.visibility = View.VISIBLE
                noRoomLayout.visibility = View.GONE
            }
        }

        // Only the first entry of liveRoomView is shown, and only when that entry is non-null.
        if(item != null && !item.liveRoomView.isNullOrEmpty() && item.liveRoomView[0] != null){
            val liveRoomView = item.liveRoomView[0]
            ImageLoadManager.getInstance().with(itemView.context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4))
                    .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getCoverInstance())
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                    .url(GameRoomUtils.getRoomCoverUrl(liveRoomView))
                    .into(coverView)
            roomNameView.text = liveRoomView.roomTheme
            viewerCountView.text = liveRoomView.viewerNum.toString()

            // Row 0 keeps the owner label even when it has a room. For other rows, actionType 1
            // means joined and any other value means favorited.
            if (position == 0) {
                showOwnerLabel()
            } else {
                if (liveRoomView.actionType == 1) {
                    typeView.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_myvoiceroom_joined)
                } else {
                    typeView.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_myvoiceroom_favorited)
                }
            }

        }
    }

    private fun showOwnerLabel(){
        // Builds a spannable that places the voice anchor icon before the mine string.
        typeView.text = TextHelper.SpannableBuilderAddMode()
            .appendImage("s", ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_voice_anchor),
                ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp17),
                ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp15))
            .append(ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_myvoiceroom_mine)).getSpannable()
    }


}

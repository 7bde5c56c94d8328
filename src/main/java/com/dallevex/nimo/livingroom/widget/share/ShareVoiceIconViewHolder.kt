/*
 * Binds the icon of one ShareItem and reports clicks on it together with the bound position.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.View
import android.widget.ImageView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.list.BaseViewHolder

class ShareVoiceIconViewHolder constructor(
    itemView: View
) : BaseViewHolder<ShareItem>(itemView) {

    val iconImageView: ImageView = itemView.findViewById(R.id.img_icon)!!

    override fun bind(t: ShareItem?, position: Int) {
        // A null item leaves the view as it was, with no new icon or click listener.
        t?.let {
            iconImageView.setImageResource(it.iconResId)
            iconImageView.setOnClickListener {
                // Inside this listener, it is the clicked View, which is passed with the position
                // to the base class's itemClickListener.
                onIconClick(this@ShareVoiceIconViewHolder, position, it)
            }
        }
    }

    private fun onIconClick(viewHolder: ShareVoiceIconViewHolder, position: Int, view: View) {
        viewHolder.itemClickListener.onItemClick(view, position)
    }
}

/*
 * Binds award-winner entries into a RecyclerView list, showing each winner's nickname and avatar.
 * Items come from the base adapter's `items` list, which may be null. The list size sets
 * `getItemCount`, and `onBindViewHolder` reads the entry at the same position. Views are inflated
 * from `box_gift_last_award_item` and held by the nested holder.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.boxgift.BoxGiftAwardData

import huya.com.image.manager.ImageLoadManager

class BoxGiftLastAwardAdapter(var context: Context) : BaseRcvAdapter<BoxGiftAwardData, BoxGiftLastAwardAdapter.LastAwardUserViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LastAwardUserViewHolder {
        return LastAwardUserViewHolder(LayoutInflater.from(context).inflate(R.layout.box_gift_last_award_item, viewGroup, false))
    }

    override fun onBindViewHolder(baseViewHolder: LastAwardUserViewHolder, position: Int) {
        // A position outside the list, or a null list, gives a null item, and then nothing in the
        // row is set.
        val item = items?.let {
            if (position < it.size) {
                it[position]
            } else null
        }
        item?.let {
            baseViewHolder.nicknameView.text = item.sAwardNick
            // If the avatar URL fails to load, the circular placeholder avatar is shown instead.
            ImageLoadManager.getInstance()
                    .with(context)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(item.sAwardAvatarUrl)
                    .into(baseViewHolder.avatarView)
        }
    }

    class LastAwardUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion throws while the holder is built if the layout lacks this id.
         */
        var nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)!!
        var avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

}

/*
 * Binds activity entries to cover images, each with a new badge and a click callback. Covers load
 * through Glide with a placeholder. The badge depends on the item's remindStrategy and on whether
 * its id is stored in the living_more_function_preference file, which MoreFunctionViewModel writes
 * while adjusting the same items.
 */
package com.dallevex.nimo.living_room.more_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.ActivityPosition

class MoreActivitiesAdapter : RecyclerView.Adapter<MoreActivitiesAdapter.MoreActivitiesViewHolder>() {

    var items: List<ActivityPosition> = mutableListOf()

    var itemClickListener: ((Int, ActivityPosition) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreActivitiesViewHolder {
        return MoreActivitiesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.show_more_function_activity_item, parent, false)).apply {
            // Corners are rounded once per holder at creation, so rebinding does not repeat the
            // work.
            coverImage.setRoundCorners(ResourceUtils.getDimensionPixelSize3R(com.dallevex.nimo.R.dimen.dp4))
        }
    }

    override fun onBindViewHolder(holder: MoreActivitiesViewHolder, position: Int) {
        holder.let { h ->
            items.getOrNull(position)?.apply {
                Glide.with(h.coverImage)
                        .load(this.picture)
                        .placeholder(com.dallevex.nimo.R.drawable.bg_border_shadow)
                        .into(h.coverImage)
            }
        }
        // Strategy 2 always shows the badge. Strategy 1 shows it only while its id has no stored
        // key, and any other value hides it. An out-of-range position gives null, so no badge is
        // shown.
        val isNew = items.getOrNull(position)?.remindStrategy == 2 ||
                (items.getOrNull(position)?.remindStrategy == 1 &&
                        !SharedPreferenceManager.contains("living_more_function_preference", items.getOrNull(position)?.id.toString()))
        holder.let { h ->
            h.newLabel.visibility = if (isNew) View.VISIBLE else View.GONE
        }


        // The position is read when the click happens, so a moved row reports its current slot. A
        // holder with no position gives -1, getOrNull returns null, and the click is dropped.
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.adapterPosition)?.let { item ->
                itemClickListener?.invoke(holder.adapterPosition, item)
            }
        }
    }


    override fun getItemCount() = items.size

    inner class MoreActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val coverImage : ImageView = itemView.findViewById(R.id.activity_function_item_cover)!!
        val newLabel : View = itemView.findViewById(R.id.activity_new_label)!!
    }
}

/*
 * Shows a list of ActivityPosition entries as grid items and reports taps on them. Each item gets
 * a fixed-size image loaded with Glide, with a circular placeholder for loading and errors, plus
 * the entry's title and a "New" badge. The caller must assign activityPositions and notify the
 * adapter before items appear. It should also set itemClickCallback, which is read again on every
 * tap.
 */
package com.dallevex.nimo.living_room.more_dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityPosition

class MoreInteractivePlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * afterward; getItemCount reads this list's size directly.
     */
    var activityPositions: List<ActivityPosition> = ArrayList()
    var itemClickCallback: ((Int, ActivityPosition) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        bindItem(holder as MoreActivitiesViewHolder, position)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): MoreActivitiesViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)

        val itemView = inflater.inflate(R.layout.audio_more_function_item_layout, parent, false)
        return MoreActivitiesViewHolder(itemView).apply {
            // Width and height are both forced to the dp50 dimension when the holder is created,
            // replacing the values in the layout, so every recycled holder keeps that size.
            imageView.layoutParams.height = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp50)
            imageView.layoutParams.width = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp50)

        }
    }

    fun bindItem(holder: MoreActivitiesViewHolder, position: Int) {
        // getOrNull skips binding for a position past the list's end, so the holder keeps whatever
        // it showed before.
        activityPositions.getOrNull(position)?.let {
            Glide.with(holder.imageView)
                .load(it.picture)
                .placeholder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .into(holder.imageView)

            holder.descText.text = it.title

            holder.noticeCountText.text = "New"
            // The badge text never changes; only its visibility does, and any remindType other
            // than 1 hides it.
            holder.noticeCountText.setVisibility(if (it.remindType == 1) View.VISIBLE else View.GONE)

        }

        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a moved
            // item still reports correctly; NO_POSITION (-1) makes getOrNull return null and no
            // callback fires.
            activityPositions.getOrNull(holder.adapterPosition)?.let {
                itemClickCallback?.invoke(holder.adapterPosition, it)
            }
        }
    }

    override fun getItemCount(): Int {
        return activityPositions.size
    }

    inner class MoreActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.function_item_image)!!
        val descText: TextView = itemView.findViewById(R.id.function_item_desc)!!
        val noticeCountText: TextView = itemView.findViewById(R.id.function_item_notice_count)!!
        val redPointView: ImageView = itemView.findViewById(R.id.function_item_red_point)!!
    }
}

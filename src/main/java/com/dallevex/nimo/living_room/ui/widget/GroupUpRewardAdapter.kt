/*
 * Lists lottery prize records in a RecyclerView, one row per winner with avatar, nickname, gift
 * icon and amount. Data arrives through replaceRecords, which copies the elements into the
 * adapter's own list and redraws everything. The context captured when a holder is created is
 * reused for image loading when rows are bound.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord

import huya.com.image.manager.ImageLoadManager

import java.util.ArrayList

class GroupUpRewardAdapter : BaseRcvAdapter<OpenLotteryPrizeRecord, GroupUpRewardAdapter.GroupUpEndViewHolder>() {
    private val records: MutableList<OpenLotteryPrizeRecord> = ArrayList()
    /**
     * Assigned from the parent in inflateViewHolder; RecyclerView creates a holder before binding
     * it, so the context is set by the time onBindViewHolder loads images.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): GroupUpEndViewHolder {
        return this.inflateViewHolder(group, viewType)
    }

    fun inflateViewHolder(group: ViewGroup, viewType: Int): GroupUpEndViewHolder {
        context = group.getContext()
        val view: View = LayoutInflater.from(context).inflate(R.layout.nm_room_group_up_winner_item_layout, group, false)
        return GroupUpEndViewHolder(view)
    }

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them; a
     * non-null list invalidates the whole data set.
     */
    fun replaceRecords(list: List<OpenLotteryPrizeRecord>?) {
        if (list == null) {
            return
        }
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GroupUpEndViewHolder, position: Int) {
        val record: OpenLotteryPrizeRecord = records[position]
        if (!TextUtils.isEmpty(record.sAvatarUrl)) {
            // A non-empty avatar URL loads as a circle crop with the default icon on error; an
            // empty one shows that icon directly.
            ImageLoadManager.getInstance().with(context).url(record.sAvatarUrl).error(R.drawable.common_default_icon).asCircle().into(holder.pickImage)
        } else {
            holder.pickImage.setImageResource(R.drawable.common_default_icon)
        }
        holder.pickNameText.setText(record.sNickName)
        // The amount gets an uppercase X prefix, so 3 shows as X3.
        holder.giftNumText.setText("X" + record.iAmount)
        if (!TextUtils.isEmpty(record.sIcon)) {
            ImageLoadManager.getInstance().with(context).url(record.sIcon).placeHolder(R.drawable.default_icon_room_gift).error(R.drawable.default_icon_room_gift).into(holder.giftImage)
        } else {
            holder.giftImage.setImageResource(R.drawable.default_icon_room_gift)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    class GroupUpEndViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pickImage: ImageView
        val pickNameText: TextView
        val giftImage: ImageView
        val giftNumText: TextView

        /**
         * Each lookup is asserted non-null, so the item layout must contain all four ids or
         * creating the holder throws.
         */
        init {
            pickImage = view.findViewById(R.id.pick_img)!!
            pickNameText = view.findViewById(R.id.pick_name_text)!!
            giftImage = view.findViewById(R.id.iv_pm_failed_gift)!!
            giftNumText = view.findViewById(R.id.tv_pm_failed_gift_num)!!
        }
    }
}

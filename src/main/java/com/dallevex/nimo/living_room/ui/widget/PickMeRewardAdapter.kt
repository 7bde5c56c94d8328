/*
 * Lists pick-me winners in a RecyclerView, each row showing avatar, nickname and the winner's
 * message. When an encouragement award is set, each row also shows the award's gift icon and
 * count. replaceWinners swaps in the winners and the award together and redraws. The context
 * captured at holder creation is reused for image loads, and gift icons come from
 * GiftDataListManager by gift id.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.calnorel.wup.nimobase.PMEncourageAward
import com.calnorel.wup.nimobase.PickMeWinner

import huya.com.image.manager.ImageLoadManager

import java.util.ArrayList

class PickMeRewardAdapter : BaseRcvAdapter<PickMeWinner, PickMeRewardAdapter.PickMeEndViewHolder>() {
    private val winners: MutableList<PickMeWinner> = ArrayList()
    /**
     * One award is shared by every row and is replaced only together with a non-null winner list.
     */
    private var encourageAward: PMEncourageAward? = null
    private var context: Context? = null

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): PickMeEndViewHolder {
        return inflateViewHolder(group, viewType)
    }

    fun inflateViewHolder(group: ViewGroup, viewType: Int): PickMeEndViewHolder {
        context = group.getContext()
        val view: View = LayoutInflater.from(context).inflate(
            com.dallevex.nimo.living_room.
                R.layout.nm_room_pick_me_winner_item_layout, group, false
        )
        return PickMeEndViewHolder(view)
    }

    /**
     * A null list returns early, so the award passed with it is dropped too, and the old rows and
     * award stay.
     */
    fun replaceWinners(list: List<PickMeWinner>?, encourageAward: PMEncourageAward?) {
        if (list == null) {
            return
        }
        winners.clear()
        winners.addAll(list)
        this.encourageAward = encourageAward
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PickMeEndViewHolder, position: Int) {
        val winner = winners[position]
        // Winners without tPickMePartic are still bound, with an empty message.
        val tPickMePartic = winner.tPickMePartic
        // The avatar URL goes to the loader as is, cropped to a circle, with the default icon as
        // the error image.
        ImageLoadManager.getInstance().with(context).url(winner.sAvatarUrl).error(R.drawable.common_default_icon).asCircle().into(holder.pickImage)
        holder.pickNameText.setText(winner.sNickName)
        if (tPickMePartic?.sMessage != null) {
            holder.contentText.setText(tPickMePartic?.sMessage)
        } else {
            holder.contentText.setText("")
        }
        // The gift row is made visible and filled only when an award is set.
        if (encourageAward != null) {
            holder.giftWrap.setVisibility(View.VISIBLE)
            val addInfo = GiftDataListManager.getInstance().getGiftItem(encourageAward!!.iGiftId)
            // The icon stays an empty string when the gift id has no known item or the item has no
            // resource; that empty URL is still passed to the loader.
            var icon: String? = ""
            if (addInfo?.tGiftResource != null) {
                icon = addInfo.tGiftResource.sIcon
            }
            ImageLoadManager.getInstance().with(context).url(icon).placeHolder(R.drawable.default_icon_room_gift).error(R.drawable.default_icon_room_gift).into(holder.giftImage)
            // The count uses a lowercase x, so an iGiftNum of 5 shows as x5.
            holder.giftNumText.setText(("x" + encourageAward!!.iGiftNum))
        }
    }

    override fun getItemCount(): Int {
        return winners.size
    }

    class PickMeEndViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val pickImage: ImageView
        val pickNameText: TextView
        val contentText: TextView
        val giftWrap: View
        val giftImage: ImageView
        val giftNumText: TextView

        /**
         * Every lookup is asserted non-null, so the row layout must define all six ids.
         */
        init {
            pickImage = view.findViewById(R.id.pick_img)!!
            pickNameText = view.findViewById(R.id.pick_name_text)!!
            contentText = view.findViewById(R.id.pick_content_text)!!
            giftWrap = view.findViewById(R.id.wrap_pm_failed_gift)!!
            giftImage = view.findViewById(R.id.iv_pm_failed_gift)!!
            giftNumText = view.findViewById(R.id.tv_pm_failed_gift_num)!!
        }
    }
}

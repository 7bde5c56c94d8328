/*
 * Shows a horizontal strip of LiveRoomView entries: bindData casts itemView itself to
 * FrequentlyWatchHorizontalView, so the holder must be built around that view, then sets its
 * background and passes the whole list in.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.follow.ui.widget.FrequentlyWatchHorizontalView
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * 关注列表主播-最常经过
 */

class FrequentlyWatchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView){

    fun bindData(data : List<LiveRoomView>){
        val horizontalView = itemView as FrequentlyWatchHorizontalView
        horizontalView.setBackgroundColor(itemView.context.resources.getColor(R.color.common_bg_level1))
        horizontalView.setData(data)
    }
}

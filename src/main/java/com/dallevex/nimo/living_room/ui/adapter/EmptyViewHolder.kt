/*
 * Holds an empty list row and, for videos of one particular business type, sets the row height to
 * the `dp230` dimension before display.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.utils.ResourceUtils

class EmptyViewHolder(itemView: View) : AbsViewHolder(itemView) {

    fun bindVideo(video: DemandVideoInfoBean) {
        // For any other business type the existing layout params are left as they are.
        if (video.businessType == 536870912) {
            val layoutParams = itemView.layoutParams
            layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp230)
            itemView.layoutParams = layoutParams
        }
    }

}

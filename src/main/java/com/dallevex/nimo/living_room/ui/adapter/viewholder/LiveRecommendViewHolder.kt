/*
 * Looks up the views of one recommendation card once, when the holder is created. In compact mode
 * it also shrinks the text and the type label so the card fits a smaller layout. The adapter then
 * writes into these fields on every bind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.DensityUtil

class LiveRecommendViewHolder(itemView: View, isCompact: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup is force-unwrapped, so the inflated layout must contain every one of these ids.
     */
    var tvLiveType: TextView = itemView.findViewById(R.id.tv_live_type_name)!! //直播分类名称
    var tvAnchorName: TextView = itemView.findViewById(R.id.tv_anchor_name)!!//主播昵称
    var tvViewerCount: TextView = itemView.findViewById(R.id.tv_viewer_count)!! //观看人数
    var tvLiveTitle: TextView = itemView.findViewById(R.id.tv_live_title)!! //直播间名称
    var ivLiveCover: ImageView = itemView.findViewById(R.id.iv_live_cover)!! //直播封面
    var animLiving: NiMoAnimationView = itemView.findViewById(R.id.anim_living)!!
    var viewFg: View = itemView.findViewById(R.id.view_fg)!!
    var viewBorder: View = itemView.findViewById(R.id.view_border)!!
    var contentTag: ContentTag = itemView.findViewById(R.id.content_tag)!! // 超级标签

    init {
        // Compact sizes: labels at 10sp, the title at 12sp over at most two lines, and the type
        // label 15dp high.
        if (isCompact) {
            tvLiveType.textSize = 10f
            val height = DensityUtil.dip2px(itemView.getContext(), 15f)
            // The cast requires tv_live_type's parent to be a RelativeLayout. The height is set on
            // both the params and the view.
            val layoutParams: ViewGroup.LayoutParams = tvLiveType.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).height = height
            tvLiveType.height = height

            tvAnchorName.textSize = 10f
            tvViewerCount.textSize = 10f
            tvLiveTitle.textSize = 12f
            tvLiveTitle.maxLines = 2
        }
    }
}

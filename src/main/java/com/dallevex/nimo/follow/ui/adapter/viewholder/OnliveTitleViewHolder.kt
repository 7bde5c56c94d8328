/*
 * Holds the views of the followed-list title row inflated from layoutId.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.follow.R

import kotlin.jvm.JvmField

class OnliveTitleViewHolder(view: View): AbsViewHolder(view) {
    @JvmField var titleIcon: ImageView = view.findViewById(R.id.iv_title_icon)!!
    @JvmField var followCountView: TextView = view.findViewById(R.id.tv_follow_count)!!
    @JvmField var titleView: TextView = view.findViewById(R.id.tv_title)!!
    @JvmField var notificationIcon: ImageView = view.findViewById(R.id.iv_notification_icon)!!
    @JvmField var pushTipsView: TextView = view.findViewById(R.id.tv_anchor_push_tips)!! //建议打开订阅提示

    companion object {
        /**
         * Callers inflate this layout before building the holder, so the view ids looked up above
         * must exist in it.
         */
        const val layoutId = R.layout.follow_list_title
    }

}

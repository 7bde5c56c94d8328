/*
 * Holds the header's two tab labels. Construction throws if the inflated layout lacks either view.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.base.AbsViewHolder

class CommunityPostHeaderViewHolder(itemView: View) : AbsViewHolder(itemView) {

    val allText = itemView.findViewById<TextView>(R.id.all_text)!!
    val videoText = itemView.findViewById<TextView>(R.id.video_text)!!
}

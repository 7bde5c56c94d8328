/*
 * Holds the nested RecyclerView found in a footer row built by CommunityPostListAdapter.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.base.AbsViewHolder

class CommunityPostListViewHolder(itemView: View) : AbsViewHolder(itemView) {
    val recyclerView: RecyclerView = itemView.findViewById(R.id.rv)!!
}

/*
 * Header holder for CommunityEntryAdapter. It finds the RecyclerView with id rv once, at
 * construction, and the adapter sets its layout manager and adapter on each bind.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.room_list.R

class CommunityEntryLayoutViewHolder(itemView: View):AbsViewHolder(itemView) {
    val recyclerView: RecyclerView = itemView.findViewById(R.id.rv)!!

}

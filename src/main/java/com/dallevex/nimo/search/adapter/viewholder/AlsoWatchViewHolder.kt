/*
 * Wraps a horizontal anchor live list view as a recycler row, passing it a view type and a list of
 * search beans.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.repository.search.bean.BaseSearchBean
import com.dallevex.nimo.search.widget.AnchorLiveListHorizontalView

class AlsoWatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

     /**
      * The cast throws ClassCastException unless the item view is an AnchorLiveListHorizontalView.
      */
     var liveListView: AnchorLiveListHorizontalView = itemView as AnchorLiveListHorizontalView

     fun bindData(viewType:Int,data: List<BaseSearchBean>){
        liveListView.setViewType(viewType)
        liveListView.setData(data)
    }
}

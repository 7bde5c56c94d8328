/*
 * Binds a horizontally scrolling row of event items under a title bar. Each call to
 * onBindViewHolder builds a new EventAdapter and layout manager for the given list. The title is
 * wired to open the full event list and report a click, and each item is wired to open its
 * activity page and report it. getRootLayout gives callers access to the root view.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.list.IOnRecycleViewItemClickListener
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.EventAdapter
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class EventLayoutViewHolder(view:View): AbsViewHolder(view){
    private val recyclerView  = view.findViewById<RecyclerView>(R.id.rv_event)!!
    private val titleLayout  = view.findViewById<RelativeLayout>(R.id.rl_title)!!
    /**
     * Assigned only in onBindViewHolder, so it must not be read before the first bind.
     */
    private lateinit var mAdapter: EventAdapter
    private val rootLayout = view.findViewById<RelativeLayout>(R.id.root_layout)!!

    fun getRootLayout() : RelativeLayout {
        return rootLayout
    }

    fun onBindViewHolder(list: List<ActivitySubscribeListVo>) {
        mAdapter = EventAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,RecyclerView.HORIZONTAL,false)
        recyclerView.adapter = mAdapter

        titleLayout.setOnClickListener {
            // The whole list given to this bind is passed on, not just the items visible in the
            // row.
            FollowPageHelper.openEventList(it.context,list)
            FollowReporter.clickFollowActivityMore()
        }

        mAdapter.setOnItemClickListener(object : IOnRecycleViewItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                list?.let { list  ->
                    val activeItem = list.get(position)
                    FollowPageHelper.openActivityPage(v.context,activeItem)
                    FollowReporter.clickFollowActivity(activeItem)
                }
            }

        })
    }
}

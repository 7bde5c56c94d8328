/*
 * Shows recommended anchors as a horizontally scrolling row: a FrameLayout that builds and hosts a
 * RecyclerView in code. Every constructor calls initRecyclerView, so the list and adapter exist
 * before setData can be called. setData stores the list and refreshes the whole adapter. The inner
 * adapter reads the outer items field directly, binds each row through OnlineAnchorViewHolder, and
 * reports show and click events through FollowReporter.
 */
package com.dallevex.nimo.follow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.ResourceUtils

class RecommendFollowHorizontalView : FrameLayout {
    /**
     * Assigned in initRecyclerView, which each constructor runs, so it is set before any other
     * member is used.
     */
    private lateinit var recyclerView: RecyclerView
    private var adapter: RecommendAdapter? = null
    /**
     * Stays null until setData runs; getItemCount then returns 0, so no row is bound.
     */
    private var items: List<AnchorInfoBean>? = null

    constructor(context: Context) : super(context) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView = RecyclerView(context)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val itemDecoration = ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize(R.dimen.space_12))
        recyclerView.addItemDecoration(itemDecoration)
        adapter = RecommendAdapter()
        recyclerView.adapter = adapter
        // Fills the width and wraps the height, so the row is as tall as its item views.
        val layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(recyclerView, layoutParams)
    }

    fun setData(data: List<AnchorInfoBean>) {
        // The list reference is stored as given, not copied. notifyDataSetChanged rebinds every
        // row, which reports every visible row as shown again.
        this.items = data
        adapter?.notifyDataSetChanged()
    }

    private inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.follow_list_recommend_horizontal_item, parent, false)
            return OnlineAnchorViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as OnlineAnchorViewHolder
            // The `!!` holds because getItemCount is only nonzero after setData has assigned
            // items.
            val itemData = items!![position]
            vh.bind(itemData)
            // The listener captures this bind's position and item, so a click reports the same
            // position the row was bound with.
            vh.itemView.setOnClickListener {
                FollowPageHelper.openLivingRoom(it.context, itemData)
                FollowReporter.reportRecommendClick(position, itemData)
            }
            // Fires on every bind, so a row that scrolls off and is rebound, or is refreshed by
            // setData, produces another show event.
            FollowReporter.reportRecommendShow(position, itemData)
        }

        override fun getItemCount() = items?.size ?: 0
    }
}

/*
 * Builds a RecyclerView in code with a horizontal LinearLayoutManager and a spacing decoration,
 * and adds it to this FrameLayout at full width and content height. setData stores a new list and
 * refreshes the whole adapter, and the inner adapter reads that list for its count and its rows.
 * Each row is inflated from follow_list_anchor_watch_item and bound by AnchorWatchViewHolder. A
 * tap calls LivingFloatingVideoUtil with the room's anchor id, id and template type, and the
 * source tag follow_frequently_watch.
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
import com.dallevex.nimo.follow.ui.adapter.viewholder.AnchorWatchViewHolder
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * One horizontal row of the anchors the user watched most; a tap opens the anchor's room.
 */
class FrequentlyWatchHorizontalView : FrameLayout {
    private lateinit var recyclerView: RecyclerView
    private val adapter = WatchAdapter()
    /**
     * The adapter reads this at bind time. setData stores the given list itself, so it starts
     * empty and getItemCount is 0 until the first setData.
     */
    private var items: List<LiveRoomView> = emptyList()

    constructor(context: Context) : super(context) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initRecyclerView()
    }

    /**
     * Every constructor calls this, which is what sets the lateinit recyclerView before setData or
     * a bind can use it.
     */
    private fun initRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize(R.dimen.space_12)))
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: List<LiveRoomView>) {
        items = data
        adapter.notifyDataSetChanged()
    }

    private inner class WatchAdapter : RecyclerView.Adapter<AnchorWatchViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorWatchViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.follow_list_anchor_watch_item, parent, false)
            return AnchorWatchViewHolder(view)
        }

        override fun onBindViewHolder(holder: AnchorWatchViewHolder, position: Int) {
            val room = items[position]
            holder.bindData(room)
            // Set anew on each bind, so a recycled holder opens the room it now shows, taken from
            // room, and not one it showed before.
            holder.itemView.setOnClickListener {
                LivingFloatingVideoUtil.gotoLivingRoomById(it.context, room.anchorId, room.id, room.templateType, "follow_frequently_watch")
            }
        }

        override fun getItemCount() = items.size
    }
}

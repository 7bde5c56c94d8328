/*
 * Supplies one section of a sectioned list. It has a title header that opens the watch history
 * page and an item row that hands a list of LiveRoomView to a FrequentlyWatchHorizontalView. The
 * section has no footer, because createFooterViewHolder returns null and footer binding does
 * nothing.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.viewholder.FrequentlyWatchViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.follow.ui.widget.FrequentlyWatchHorizontalView
import com.dallevex.nimo.router.PageFly
import com.calnorel.wup.nimo_buss.LiveRoomView

class FrequentlyWatchHorizontalAdapter : SectionDelegateAdapter<Any?>() {

    /**
     * contentObject must be a List<LiveRoomView>, and holder must be a FrequentlyWatchViewHolder.
     * At runtime the cast checks only that contentObject is a List, not its element type.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, contentObject: Any?) {
        bindContent(holder, position, contentObject as List<LiveRoomView>)
    }

    /**
     * The label and the arrow both open the same page and report the same click. Their listeners
     * are reattached on every bind.
     */
    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, headerObject: Any?) {
        val viewHolder = holder as WatchTitleViewHolder
        viewHolder.titleView.setOnClickListener { openWatchHistoryFromLabel(it) }
        viewHolder.arrowView.setOnClickListener { openWatchHistoryFromArrow(it) }
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                WatchTitleViewHolder.layoutRes,
                parent,
                false
        )
        return WatchTitleViewHolder(
                view
        )
    }
    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, footerObject: Any?) {

    }

    /**
     * The item view is built in code from the context instead of being inflated from a layout.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return FrequentlyWatchViewHolder(
                FrequentlyWatchHorizontalView(context)
        )
    }

    private fun openWatchHistoryFromLabel(view: View) {
        // Starts the page by its class name string through PageFly, then reports the click.
        PageFly.startPage(view.context, "com.dallevex.nimo.mine.ui.WatchHistoryActivity")
        FollowReporter.reportWatchHistoryClick()
    }

    private fun openWatchHistoryFromArrow(view: View) {
        PageFly.startPage(view.context, "com.dallevex.nimo.mine.ui.WatchHistoryActivity")
        FollowReporter.reportWatchHistoryClick()
    }

    fun bindContent(holder: RecyclerView.ViewHolder, position: Int, contentObject: List<LiveRoomView>) {
        (holder as FrequentlyWatchViewHolder).bindData(contentObject)
    }

    class WatchTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_arrow_label)!!
        val arrowView = itemView.findViewById<ImageView>(R.id.iv_arrow_right)!!

        companion object {
            @JvmField
            val layoutRes = R.layout.follow_list_anchor_watch_title
        }
    }
}

/*
 * Shows one section of a profile list whose single item is a PersonalChannelView filled from a
 * GameListView. The section's creation hooks build that view in code and give it full-width,
 * content-height layout params; the bind hook hands the view the adapter's userId and the
 * section's game list. There is no header, and the footer is an inflated empty-item layout.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.PersonalChannelView
import com.calnorel.wup.nimo_buss.GameListView

class UserChannelAdapter(
    private val context: Context,
    private val userId: Long? = 0L
) : SectionDelegateAdapter<GameListView>() {
    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return createChannelViewHolder(viewGroup)
    }

    /**
     * A view built in code usually has no layout params yet, so both branches are needed: existing
     * params are edited in place, otherwise new MATCH_PARENT by WRAP_CONTENT params are set, so
     * the row fills the list width.
     */
    fun createChannelViewHolder(viewGroup: ViewGroup): ChannelViewHolder {
        val personalChannelView = PersonalChannelView(viewGroup.context)
        val lp = personalChannelView.layoutParams
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            personalChannelView.layoutParams = lp
        } else {
            personalChannelView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ChannelViewHolder(personalChannelView)
    }

    /**
     * Only ChannelViewHolder instances are bound, and any other holder is ignored; the index i is
     * not used, and the userId passed on may be null because the constructor allows it.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, gameListView: GameListView) {
        if (viewHolder is ChannelViewHolder) {
            val channel = viewHolder.channel
            channel?.let {
                channel?.setChannels(userId, gameListView.gameDetailList)
            }
        }
    }

    /**
     * Keeps a typed reference to the channel view so binding needs no cast; it is set from the
     * constructor argument.
     */
    class ChannelViewHolder(itemView: PersonalChannelView) : RecyclerView.ViewHolder(itemView) {
        var channel: PersonalChannelView? = itemView
    }

    /**
     * Returning null means this section supplies no header holder.
     */
    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }

    /**
     * Inflated against the parent with attachToRoot false, so the parent's layout params apply but
     * RecyclerView still adds the view itself; the bind hook below leaves it unchanged.
     */
    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_empty_item_view, viewGroup, false)
        return ItemEmptyViewHolder(view)
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }
}

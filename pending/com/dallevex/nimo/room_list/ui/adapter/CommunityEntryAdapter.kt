/*
 * A section adapter whose only visible part is its header, a horizontally scrolling row of
 * community entrances. Items and footer create no views. Each header bind attaches one shared
 * CommunityEntryItemAdapter to the header's RecyclerView and replaces its items with the
 * category's entranceConfigList. A tap on an entrance opens its address as a web page and reports
 * the click. backgroundResIds is read by CommunityEntryItemViewHolder to choose a background for
 * each position.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityCategory
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig

class CommunityEntryAdapter: SectionDelegateAdapter<CommunityCategory>() {

    /**
     * One item adapter is shared by every header bind, so the row always shows the category bound
     * most recently.
     */
    private val itemAdapter = CommunityEntryItemAdapter(mutableListOf())

    init {
        itemAdapter.setOnItemClickListener { view, position ->
            if (position < itemAdapter.itemCount) {
                // The nullable cast lets a null entry in the list be skipped without throwing.
                val item = itemAdapter.getItems()[position] as CommunityEntranceConfig?
                if (item != null) {
                    // Opens the entrance address with the common request parameters added by
                    // JsUrlBuilder.
                    JsUrlBuilder().startUrlWithCommonParams(item.address)
                        .openWebPage(view.context, "")

                    // The click is reported with the game id of the fragment's current selection,
                    // not one stored on the entrance.
                    CommunityReporter.reportEntranceClick(CommunityFragment.getCurrentGameId(),
                        item.displayName, item.type, item.address)
                }
            }
        }
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(com.dallevex.nimo.room_list.R.layout.layout_community_entry, viewGroup, false)
        return CommunityEntryLayoutViewHolder(view)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
        val entry = viewHolder as CommunityEntryLayoutViewHolder
        val recyclerView:RecyclerView = entry.recyclerView
        recyclerView.run {
            // The layout manager and adapter are set again on every bind, because the holder may
            // be new or recycled.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = itemAdapter
        }
        // contentObject must be a CommunityCategory; any other type throws ClassCastException
        // here.
        val items = (contentObject as CommunityCategory).entranceConfigList
        itemAdapter.setItems(items)
    }

    /**
     * Left empty because createItemViewHolder returns null, so there are no item rows to bind.
     */
    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: CommunityCategory
    ) {

    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {

    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    companion object{

        /**
         * Backgrounds are used in a cycle by position modulo the list size; with seven entries,
         * position 9 gives index 2, the third drawable.
         */
        val backgroundResIds = listOf(
            R.drawable.bg_community_entry1,
            R.drawable.bg_community_entry2,
            R.drawable.bg_community_entry3,
            R.drawable.bg_community_entry4,
            R.drawable.bg_community_entry5,
            R.drawable.bg_community_entry6,
            R.drawable.bg_community_entry7
        )

    }
}

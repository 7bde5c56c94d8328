/*
 * Holds one section of a RecyclerView list: an optional header at position 0, then the items, then
 * an optional footer at the last position. The adapter registers an observer on itself, so every
 * change notification it sends is passed on to dataObserver with positions shifted by
 * positionOffset. A container holding several sections can use this to map section positions into
 * its own. Subclasses create and bind the three kinds of view holder. onBindViewHolder turns an
 * adapter position back into an item index by dropping the header slot.
 */
package com.dallevex.nimo.commons.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectionDelegateAdapter<T>() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view type ids come from this instance's hashCode, so each adapter instance has its own
     * set. For example, a hash of 100 gives header 101, footer 102 and item 103.
     */
    val TYPE_HEADER = hashCode() + 1
    val TYPE_FOOTER = hashCode() + 2
    val TYPE_ITEM = hashCode() + 3
    var items = mutableListOf<T>()
    private var headerData: Any? = null
    private var footerData: Any? = null
    /**
     * This is added to every forwarded position. For example, with an offset of 5, an insert at
     * section position 1 is reported at 6.
     */
    var positionOffset: Int = 0
    var dataObserver: SectionAdapterDataObserver? = null

    /**
     * This observer only forwards to dataObserver when one is set, and it keeps itemCount and the
     * payload unchanged.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (null != this@SectionDelegateAdapter.dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionChanged(this@SectionDelegateAdapter)
            }
        }

        override fun onItemRangeChanged(position: Int, itemCount: Int) {
            if (null != this@SectionDelegateAdapter.dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionItemRangeChanged(this@SectionDelegateAdapter, position + positionOffset, itemCount)
            }
        }

        override fun onItemRangeChanged(position: Int, itemCount: Int, payload: Any?) {
            if (null != dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionItemRangePayloadChanged(this@SectionDelegateAdapter, position + positionOffset, itemCount, payload)
            }
        }

        override fun onItemRangeInserted(position: Int, itemCount: Int) {
            if (null != dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionItemRangeInserted(this@SectionDelegateAdapter, position + positionOffset, itemCount)
            }
        }

        override fun onItemRangeRemoved(position: Int, itemCount: Int) {
            if (null != dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionItemRangeRemoved(this@SectionDelegateAdapter, position + positionOffset, itemCount)
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (null != dataObserver) {
                this@SectionDelegateAdapter.dataObserver!!.onSectionItemRangeMoved(this@SectionDelegateAdapter, fromPosition + positionOffset, toPosition + positionOffset, itemCount)
            }
        }

    }

    /**
     * Registration happens during construction, so the notifications sent by the setters and list
     * methods below all reach dataObserver.
     */
    init {
        registerAdapterDataObserver(adapterObserver)
    }

    fun hasHeader(): Boolean {
        return headerData != null
    }

    fun hasFooter(): Boolean {
        return footerData != null
    }

    open fun setHeaderData(data: Any?) {
        // The old state is read before assigning: the first header is reported as an insert at 0,
        // later ones as a change, and null as a removal.
        val hasHeader = hasHeader()
        headerData = data
        if (hasHeader) {
            if (data == null) notifyItemRemoved(0) else notifyItemChanged(0)
        } else if (data != null) {
            notifyItemRangeInserted(0, 1)
        }
    }

    fun setFooterData(data: Any?) {
        val hasFooter = hasFooter()
        footerData = data
        // the footer is always the last adapter position
        if (hasFooter) {
            // itemCount is read after footerData has been assigned. On removal it no longer counts
            // the footer, so it equals the footer's old index. For example, with a header, 3 items
            // and a footer, the footer was at 4, and after clearing the footer itemCount is 4.
            if (data == null) notifyItemRemoved(itemCount) else notifyItemChanged(itemCount - 1)
        } else if (data != null) {
            notifyItemRangeInserted(itemCount - 1, 1)
        }
    }

    open fun replaceAll(addList: List<T>) {
        items.clear()
        items.addAll(addList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<T> {
        return items
    }

    fun appendItems(addList: List<T>) {
        // New items go after the existing items and before the footer. For example, with a header
        // and 3 items, appending 2 notifies an insert of 2 starting at position 4.
        val start = (if (hasHeader()) 1 else 0) + 0 + items.size
        items.addAll(addList)
        notifyItemRangeInserted(start, addList.size)
    }

    fun removeHeader() {
        if (hasHeader()) {
            headerData = null
            notifyItemRemoved(0)
        }
    }

    fun clearItems() {
        // The removed range starts after the header slot, and the footer stays in place.
        val start = (if (hasHeader()) 1 else 0) + 0
        val removeCount = items.size
        items.clear()
        notifyItemRangeRemoved(start, removeCount)
    }

    fun clearAll() {
        // The count is taken before anything is cleared, because itemCount drops to 0 afterwards.
        val removeCount = itemCount
        headerData = null
        footerData = null
        items.clear()
        notifyItemRangeRemoved(0, removeCount)
    }

    /**
     * The position here is an index into items, not an adapter position. Any index outside the
     * list returns null.
     */
    fun getItem(position: Int): T? {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each factory result is non-null asserted, so a subclass returning null throws here. Any
        // view type other than header or footer gets an item holder.
        return when (viewType) {
            TYPE_HEADER -> createHeaderViewHolder(viewGroup)!!
            TYPE_FOOTER -> createFooterViewHolder(viewGroup)!!
            else -> createItemViewHolder(viewGroup)!!
        }
    }

    abstract fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    abstract fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    abstract fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val viewType = getItemViewType(pos)
        if (viewType == TYPE_HEADER) {
            bindHeaderViewHolder(viewHolder, headerData)
        } else if (viewType == TYPE_FOOTER) {
            bindFooterViewHolder(viewHolder, footerData)
        } else {
            // This maps the adapter position back to an item index. For example, with a header,
            // adapter position 3 binds items[2].
            val position = if (hasHeader()) pos - 1 else pos
            bindItemViewHolder(viewHolder, position, items[position])
        }
    }

    abstract fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, positions: Int, item: T)

    abstract fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?)

    abstract fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?)

    override fun getItemViewType(position: Int): Int {
        // The header is checked first. With a header, a footer and no items, position 0 is the
        // header and position 1 is the footer.
        if (hasHeader() && position == 0) {
            return TYPE_HEADER
        } else if (hasFooter() && position == itemCount - 1) {
            return TYPE_FOOTER
        }

        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return (0
                + (if (hasHeader()) 1 else 0)
                + (if (hasFooter()) 1 else 0)
                + items.size)
    }

    /**
     * This matches only the three ids of this instance, not ids from another section adapter.
     */
    open fun isFixedViewType(viewType: Int): Boolean {
        return viewType == TYPE_HEADER || viewType == TYPE_ITEM || viewType == TYPE_FOOTER
    }
}

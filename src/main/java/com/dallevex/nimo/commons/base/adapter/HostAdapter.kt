/*
 * Merges several section adapters into one RecyclerView list. It keeps parallel tables that map
 * each global position to its section and to its position inside that section, plus each section's
 * start. Sections report changes through SectionDataObserver, which turns them into notify calls
 * on the host. HostDataObserver then rebuilds the tables on every such call. View types are routed
 * back by asking each section whether it claims the type, so creation goes through
 * findSectionAdapter, while binding and type lookup go through the tables.
 */
package com.dallevex.nimo.commons.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.LogUtil
import java.util.Collections

/**
 * 将多个子Adapter合并为一个RecyclerView.Adapter
 */
class HostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = "HostAdapter"
    private val hostDataObserver = HostDataObserver()
    private val sectionDataObserver = SectionDataObserver()
    private val sections = mutableListOf<SectionDelegateAdapter<*>>() // 子Adapter列表
    private val sectionIndexes = mutableListOf<Int>() // 各item所属子Adapter的index
    private val itemPositions = mutableListOf<Int>() // 子Adapter中item的position
    /**
     * Cached total that only rebuildIndex and buildIndex change.
     */
    private var itemCount = 0
    /**
     * Returned when the type lookup throws; unless a section claims -1, it leads to an
     * IgnorableViewHolder.
     */
    private val fallBackItemType = -1
    private val sectionStartPositions = mutableListOf<Int>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The tables are rebuilt only here and through this observer, so changes made while
        // detached are counted at the next attach.
        registerAdapterDataObserver(hostDataObserver) // RecyclerView自我监听
        rebuildIndex()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // From here on, notify calls no longer rebuild the tables until the adapter is attached
        // again.
        unregisterAdapterDataObserver(hostDataObserver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * 添加子Adapter
     */
    fun addSection(sectionAdapter: SectionDelegateAdapter<*>) {
        // Adding notifies the host, which rebuilds the index while attached.
        sections.add(sectionAdapter)
        sectionAdapter.dataObserver = sectionDataObserver // 子Adapter接受HostAdapter的数据监听
        notifyDataSetChanged()
    }

    fun addSection(index: Int, sectionAdapter: SectionDelegateAdapter<*>) {
        // index follows MutableList.add: it must lie in 0..sections.size, otherwise
        // IndexOutOfBoundsException is thrown.
        sections.add(index, sectionAdapter)
        sectionAdapter.dataObserver = sectionDataObserver
        notifyDataSetChanged()
    }

    /**
     * 移除子Adapter
     */
    fun removeSection(sectionAdapter: SectionDelegateAdapter<*>) {
        // An adapter that is not in the list is ignored and causes no notify.
        if (sections.contains(sectionAdapter)) {
            sections.remove(sectionAdapter)
            sectionAdapter.dataObserver = null
            notifyDataSetChanged()
        }
    }

    /**
     * 交换两个Section
     */
    fun swapSections(sectionAdapter: SectionDelegateAdapter<*>, sectionAdapter2: SectionDelegateAdapter<*>) {
        val index1 = sections.indexOf(sectionAdapter)
        val index2 = sections.indexOf(sectionAdapter2)
        if (index1 >= 0 && index2 >= 0) {
            Collections.swap(sections, index1, index2)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sectionAdapter = findSectionAdapter(viewType)
        // A view type that no section claims gets an empty placeholder View, which
        // onBindViewHolder then skips.
        return sectionAdapter?.onCreateViewHolder(parent, viewType) ?: IgnorableViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IgnorableViewHolder) return
        // Turns the global position into a section-local one; with the example at buildIndex,
        // global 3 is section 2, local 1.
        val sectionAdapterIndex = sectionIndexes[position]
        val sectionAdapter = sections[sectionAdapterIndex]
        sectionAdapter.onBindViewHolder(holder, itemPositions[position])
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            getSectionItemViewType(position)
        } catch (e: Exception) {
            // A lookup that throws, such as a position beyond the tables, is logged, and the
            // fallback type is returned.
            LogUtil.error(
                tag,
                e.message
            )
            return fallBackItemType
        }
    }

    fun getSectionItemViewType(position: Int): Int {
        val sectionIndex = sectionIndexes[position]
        val localPosition = itemPositions[position]
        return sections[sectionIndex].getItemViewType(localPosition)
    }

    override fun getItemCount() = itemCount

    /**
     * Clearing first matters: buildIndex only appends, so old entries would otherwise stay ahead
     * of the new ones.
     */
    private fun rebuildIndex() {
        sectionIndexes.clear()
        itemPositions.clear()
        sectionStartPositions.clear()
        itemCount = 0
        buildIndex()
    }

    /**
     * Example: sections with 2, 0 and 3 items give sectionStartPositions [0, 2, 2], sectionIndexes
     * [0, 0, 2, 2, 2], itemPositions [0, 1, 0, 1, 2] and itemCount 5. An empty section still gets
     * a start and a positionOffset, but no rows.
     */
    private fun buildIndex() {
        for (sectionIndex in (sections.indices)) {
            val sectionAdapter = sections[sectionIndex]
            sectionAdapter.positionOffset = itemCount
            sectionStartPositions.add(itemCount)
            val sectionCount = sectionAdapter.getItemCount()
            if (sectionCount <= 0) continue
            (0 until sectionCount).forEach {
                sectionIndexes.add(sectionIndex)
                itemPositions.add(it)
                itemCount++
            }
        }
    }

    fun findSectionAdapter(viewType: Int): SectionDelegateAdapter<*>? {
        for (adapter in sections) {
            // The first section in list order that claims the type wins, so a type shared by two
            // sections always goes to the earlier one.
            if (adapter.isFixedViewType(viewType)) {
                return adapter
            }
        }
        LogUtil.error(tag, "getSectionAdapterBelong $viewType null , sectionAdaptes $sections ")
        return null
    }

    /**
     * Host监听Section改变
     */
    inner class SectionDataObserver : SectionAdapterDataObserver() {
        override fun onSectionChanged(sectionAdapter: SectionDelegateAdapter<*>) {
            notifyDataSetChanged()
        }

        /**
         * Positions are forwarded unchanged to the host, so sections have to report host-level
         * positions here.
         */
        override fun onSectionItemRangeChanged(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onSectionItemRangePayloadChanged(
            sectionAdapter: SectionDelegateAdapter<*>,
            positionStart: Int,
            itemCount: Int,
            payload: Any?
        ) {
            notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onSectionItemRangeInserted(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onSectionItemRangeRemoved(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onSectionItemRangeMoved(sectionAdapter: SectionDelegateAdapter<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // A move is reported to RecyclerView as a full data change, not as a move.
            notifyDataSetChanged()
        }

    }

    /**
     * Host监听自己item改变，重新Build坐标Index
     */
    inner class HostDataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Every kind of notification, fine-grained or not, rebuilds the whole index.
         */
        override fun onChanged() {
            rebuildIndex()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            rebuildIndex()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildIndex()
        }
    }

    /**
     * Holder for view types that no section claims; binding skips it.
     */
    class IgnorableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

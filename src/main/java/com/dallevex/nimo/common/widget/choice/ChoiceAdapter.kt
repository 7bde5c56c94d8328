/*
 * Shows a list of strings as selectable rows in a RecyclerView and records the chosen row indices
 * in selectedPositions. onBindViewHolder reads that list to draw each row either bold with a check
 * icon or plain with the icon hidden. Selection changes go through selectPosition,
 * unselectPosition, setSelectedPositions and clearSelection, and each of them triggers a redraw. A
 * row click goes either wholly to the intercept listener, or toggles the row under a
 * keep-one-selected rule and then reports to the item click listener. setItems does not notify, so
 * items must be set before the list is drawn.
 */
package com.dallevex.nimo.common.widget.choice

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R

/**
 * 选择的适配器
 */
class ChoiceAdapter(private val singleChoice: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<String> = ArrayList()
    /**
     * Holds indices into items, not item values. selectPosition keeps it to at most one entry in
     * single-choice mode, but setSelectedPositions accepts any list.
     */
    private var selectedPositions = ArrayList<Int>()
    private var selectable = true
    private var interceptListener: OnItemChoiceClickInterceptListener? = null
    private var itemClickListener: OnItemChoiceClickListener? = null

    fun isSingleChoice(): Boolean = singleChoice

    fun setItems(items: List<String>) {
        this.items = items
    }

    fun getItems(): List<String> {
        return this.items
    }

    fun getSelectedPositions(): ArrayList<Int> {
        return this.selectedPositions
    }

    /**
     * The copy is taken before clearing because a caller may pass back the live list from
     * getSelectedPositions, which clear() would empty before addAll ran.
     */
    fun setSelectedPositions(value: ArrayList<Int>) {
        val copy = ArrayList(value)
        this.selectedPositions.clear()
        this.selectedPositions.addAll(copy)

        notifyDataSetChanged()
    }

    fun setSelectable(value: Boolean) {
        this.selectable = value
    }

    fun isSelectable(): Boolean {
        return this.selectable
    }

    fun setInterceptListener(listener: OnItemChoiceClickInterceptListener?) {
        this.interceptListener = listener
    }

    fun getInterceptListener(): OnItemChoiceClickInterceptListener? {
        return this.interceptListener
    }

    fun setItemClickListener(listener: OnItemChoiceClickListener?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener(): OnItemChoiceClickListener? {
        return this.itemClickListener
    }

    /**
     * Out-of-range and already-selected positions are ignored. In single-choice mode, selecting 3
     * while 1 is selected replaces [1] with [3]. The full refresh is needed because row 1 must
     * also be redrawn as unselected.
     */
    fun selectPosition(position: Int) {
        if (position < 0 || position >= this.items.size) return
        if (this.selectedPositions.contains(position)) return

        if (this.singleChoice) {
            this.selectedPositions.clear()
            this.selectedPositions.add(position)
            notifyDataSetChanged()
        } else {
            this.selectedPositions.add(position)
            notifyItemChanged(position)
        }
    }

    /**
     * In single-choice mode the list can hold only this position, so clearing it is equivalent to
     * removing it.
     */
    fun unselectPosition(position: Int) {
        if (position < 0 || position >= this.items.size) return

        if (this.selectedPositions.contains(position)) {
            if (this.singleChoice) {
                this.selectedPositions.clear()
            } else {
                // Boxes the Int so that it removes the value rather than the element at that
                // index.
                this.selectedPositions.remove(position)
            }
            notifyItemChanged(position)
        }
    }

    fun clearSelection() {
        this.selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.dialog_choice_item, null)
        return ChoiceViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // selected and position are captured by the click listener below, so they reflect the
        // state at bind time. Each select or unselect notifies, which rebinds the row with fresh
        // values.
        val selected = this.selectedPositions.contains(position)
        val holder = viewHolder as ChoiceViewHolder

        if (selected) {
            holder.getTitleView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.getIconView().setImageResource(
                if (this.singleChoice) R.drawable.ic_hashtag_check else R.drawable.ic_choose
            )
            holder.getIconView().visibility = View.VISIBLE
        } else {
            holder.getTitleView().typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when
            // the row toggles.
            holder.getIconView().visibility = View.INVISIBLE
        }

        holder.getTitleView().text = this.items[position]
        holder.itemView.setOnClickListener { view ->
            if (this.interceptListener != null) {
                // With an interceptor set, the adapter does not change the selection itself. The
                // interceptor decides what happens.
                this.interceptListener?.onInterceptItemClick(view, position, selected)
            } else {
                if (selected) {
                    // keep at least one item selected
                    val minSelectCount = 1
                    // In single-choice mode the size is 1, so clicking the selected row does
                    // nothing. In multi-choice mode with [0, 2], clicking row 2 leaves [0], but
                    // clicking row 0 of [0] is refused.
                    if (this.selectedPositions.size > minSelectCount) {
                        this.unselectPosition(position)
                    }
                } else {
                    this.selectPosition(position)
                }

                // isSelected is the state before this click, not the result of it.
                this.itemClickListener?.onItemClick(view, position, selected)
            }
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` throws at creation if the item layout lacks either view id.
         */
        private val titleView: TextView = itemView.findViewById(R.id.tv_choice_text)!!
        private val iconView: ImageView = itemView.findViewById(R.id.iv_choice_icon)!!

        fun getTitleView(): TextView = this.titleView

        fun getIconView(): ImageView = this.iconView
    }

    interface OnItemChoiceClickListener {
        fun onItemClick(view: View, position: Int, isSelected: Boolean)
    }

    interface OnItemChoiceClickInterceptListener {
        fun onInterceptItemClick(view: View, position: Int, isSelected: Boolean)
    }
}

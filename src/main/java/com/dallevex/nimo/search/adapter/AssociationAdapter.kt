/*
 * Holds one flat suggestion list made of two segments: anchor users first, then hot-word strings.
 * Positions below anchors.size map to anchors and the rest to hots; for example, 2 anchors and 3
 * hots give 5 rows, and position 3 is hots[1]. updateData replaces both segments and clearData
 * empties them, and both force a full rebind. searchWord is handed unchanged to every view holder
 * bind for reporting.
 */
package com.dallevex.nimo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.adapter.viewholder.SearchHotAnchorViewHolder
import com.dallevex.nimo.search.adapter.viewholder.SearchHotTextViewHolder
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser

class AssociationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val TYPE_ANCHOR = 1
    private val TYPE_TEXT = 2


    /**
     * The adapter's own lists; addAll copies the caller's elements into them, so later changes to
     * the caller's lists do not reach the adapter.
     */
    private val anchors = arrayListOf<SearchNimoUser>()
    private val hots = arrayListOf<String>()

    var searchWord: String = ""

    /**
     * A null argument leaves that segment empty instead of keeping its old contents.
     */
    fun updateData(anchors: List<SearchNimoUser>?, hots: List<String>?) {
        this.anchors.clear()
        this.hots.clear()
        anchors?.run { this@AssociationAdapter.anchors.addAll(this) }
        hots?.run { this@AssociationAdapter.hots.addAll(this) }
        notifyDataSetChanged()
    }

    fun clearData() {
        this.anchors.clear()
        this.hots.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_ANCHOR gets a text holder.
        return when (i) {
            TYPE_ANCHOR -> SearchHotAnchorViewHolder(LayoutInflater.from(viewGroup.context).inflate(SearchHotAnchorViewHolder.LAYOUT_ID, viewGroup, false))
            else -> SearchHotTextViewHolder(LayoutInflater.from(viewGroup.context).inflate(SearchHotTextViewHolder.LAYOUT_ID, viewGroup, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        if (item != null) {
            // A bind happens only when the holder type and the item type agree; any other pairing
            // leaves the holder as it was.
            when {
                (viewHolder is SearchHotAnchorViewHolder&& item is SearchNimoUser )-> viewHolder.bind(searchWord, item, i)
                (viewHolder is SearchHotTextViewHolder&& item is String )-> viewHolder.bind(searchWord, item, i)
            }
        }
    }

    override fun getItemCount(): Int {
        return anchors.size + hots.size
    }

    override fun getItemViewType(position: Int): Int {
        // With no anchors the range is 0..-1, which is empty, so every position is TYPE_TEXT.
        return if (position in 0..(anchors.size - 1)) {
            TYPE_ANCHOR
        } else {
            TYPE_TEXT
        }
    }

    /**
     * Returns null for any position outside 0 until itemCount rather than throwing.
     */
    private fun getItem(i: Int): Any? {
        return when {
            (i in 0 until itemCount) ->
                when {
                    (i in 0..(anchors.size - 1)) -> this.anchors[i]
                    else -> this.hots[i - anchors.size]
                }
            else -> {
                null
            }
        }
    }
}

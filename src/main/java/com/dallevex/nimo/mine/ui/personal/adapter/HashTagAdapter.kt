/*
 * Shows a list of hashtags with a check mark on the one whose id equals the selected tag, and
 * reports taps on the other rows. Callers drive the selection through setSelectedTag, which
 * refreshes only the affected rows. Each bind reads the shared selectedTag field to decide whether
 * its check icon is shown. Tapping a row that is already selected does nothing, so the click
 * listener from the base class only hears about rows that would change the selection.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.mine.R
import com.calnorel.wup.nimo_buss.HashTagRsp

class HashTagAdapter : BaseRcvAdapter<HashTagRsp, RecyclerView.ViewHolder>() {
    private var selectedTag: String? = null

    // Refreshes the previously selected item, then the newly selected one.
    fun setSelectedTag(hashTagId:String?){
        // The old row is only looked up when there was a selection and it differs from the new
        // one, so passing the same id twice refreshes just that one row, in the second loop.
        if(null != selectedTag &&hashTagId != selectedTag){
            for (index in 0 until items.size) {
                val model = items[index]
                if(selectedTag == model.hashTagId){
                    selectedTag = ""
                    notifyItemChanged(index)
                    break
                }
            }
        }
        // Passing null clears the selection, and the second loop is skipped; rows rebound from
        // then on hide their check icon.
        selectedTag = hashTagId
        if (hashTagId != null) {
            for (index in 0 until items.size) {
                val model = items[index]
                // Exact match: the row whose id equals hashTagId is refreshed, as bind
                // shows the check only on an exact id match.
                if(hashTagId == model.hashTagId){
                    notifyItemChanged(index)
                    break
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_personal_search_hashtag_item, parent, false);
        return HashTagViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        if (holder is HashTagViewHolder) {
            holder.bind(model, position)
        }
        // The listener is set again on every bind and captures this bind's model and position.
        holder.itemView.setOnClickListener { v: View ->
            if (selectedTag != model.hashTagId) {
                onItemClickListener?.onItemClick(
                    v,
                    model,
                    position
                )
            }

        }
    }

    inner class HashTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tagText: TextView
        private val checkIcon: ImageView
        /**
         * Only a "#" at the very start is stripped, and only one: "#music" shows "music", "##x"
         * shows "#x" and "a#b" is left as is.
         */
        fun bind(model: HashTagRsp?, position: Int) {
            var text = model?.hashTagName ?: ""
            val index = text.indexOf("#")
            if (index == 0) {
                text = text.substring(1)
            }
            tagText.text = text
            // The icon shows only when a selection exists and equals this row's id. A null
            // selection, or a null model, hides it.
            selectedTag?.apply {
                if(this == model?.hashTagId){
                    checkIcon.visibility = View.VISIBLE
                }else{
                    checkIcon.visibility = View.GONE
                }
            } ?: kotlin.run {
                checkIcon.visibility = View.GONE
            }
        }

        /**
         * The `!!` makes inflation fail at once if the layout lacks either view.
         */
        init {
            tagText = itemView.findViewById(R.id.tv_hashtag)!!
            checkIcon = itemView.findViewById(R.id.iv_check)!!
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

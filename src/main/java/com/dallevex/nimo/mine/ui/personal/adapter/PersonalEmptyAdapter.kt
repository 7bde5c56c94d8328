/*
 * Supplies a section whose single kind of row is a fixed empty-state view inflated from
 * personal_empty_adapter. No header or footer holder is ever built, and every bind method is
 * empty, so the layout is shown as inflated and the String content is ignored.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.R

class PersonalEmptyAdapter : SectionDelegateAdapter<String>() {
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createEmptyViewHolder(parent)
    }

    /**
     * Returns null here and in createFooterViewHolder, so this section builds no header or footer
     * holder.
     */
    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
         return null
    }


    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, contentObject: String) {

    }


    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {

    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {

    }

    /**
     * Inflates with attachToRoot false, leaving RecyclerView to add the view to parent itself.
     */
    fun createEmptyViewHolder(parent: ViewGroup): PersonalEmptyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.personal_empty_adapter, parent, false)
        return PersonalEmptyViewHolder(view)
    }

    class PersonalEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

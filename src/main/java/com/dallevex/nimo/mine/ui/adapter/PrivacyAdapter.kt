/*
 * Lists privacy categories by name and opens PrivacySubConfigActivity for the tapped one, passing
 * its type code and name. setItems replaces the whole list, and every row uses the same
 * ItemViewHolder layout.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.PrivacySubConfigActivity
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean

class PrivacyAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    private val items: MutableList<PrivacyDataBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only holder factory.
        bindItemViewHolder(holder as ItemViewHolder, position)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: MutableList<PrivacyDataBean>?) {
        // Null input keeps the current list.
        if (null == data) {
            return
        }
        runCatching {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.privacy_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, i: Int) {
        // Binding errors are swallowed, so a bad index or view leaves the row unbound instead of
        // crashing.
        kotlin.runCatching {
            holder.textView?.let {
                it.setText(items[i]?.typeName ?: "")
            }
            // The index is captured at bind time and items[i] is read on click; a missing code
            // falls back to 0 and a missing name to an empty string.
            holder.contentLayout?.setOnClickListener {
                PrivacySubConfigActivity.start(
                    it.context, items[i]?.typeCode ?: 0,
                    items[i]?.typeName?:""
                )
            }

        }
    }

    class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var textView: TextView? = null
        var contentLayout: ViewGroup? = null

        /**
         * Either view stays null if the layout lacks its id; binding uses safe calls.
         */
        init {
            textView =
                view.findViewById(R.id.text) as TextView?
            contentLayout =
                view.findViewById(R.id.content_layout) as ViewGroup?
        }
    }
}

/*
 * Holds a list row whose only content is the given view, kept as rootView.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var rootView: View? = itemView
}

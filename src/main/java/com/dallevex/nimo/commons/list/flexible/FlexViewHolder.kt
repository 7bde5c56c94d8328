/*
 * Base view holder that runs ButterKnife binding against itemView once, when the holder is
 * constructed. It keeps a click listener that the adapter sets on each bind. Subclasses read the
 * listener through getClickListener to report clicks, and they fill their views in bindData.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class FlexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: Any?, position: Int)
    private var clickListener: ItemClickListenerFromViewHolder? = null
    protected fun getClickListener(): ItemClickListenerFromViewHolder? {
        return clickListener
    }

    /**
     * This writes the same field as setClickListener, but only subclasses can call it.
     */
    protected fun assignClickListener(clickListener: ItemClickListenerFromViewHolder?) {
        this.clickListener = clickListener
    }

    fun setClickListener(clickListener: ItemClickListenerFromViewHolder?) {
        this.clickListener = clickListener
    }

    interface ItemClickListenerFromViewHolder {
        fun onItemClick(view: View?, position: Int)
    }

    init {
        ButterKnife.bind(this, itemView)
    }
}

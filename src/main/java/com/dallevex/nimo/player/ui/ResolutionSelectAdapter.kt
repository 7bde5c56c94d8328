/*
 * Shows one text row per resolution in a RecyclerView, each bound to the item's resolution string.
 * setResolutions swaps the whole list, announcing the removal of the old rows before the insertion
 * of the new ones.
 */
package com.dallevex.nimo.player.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.R

class ResolutionSelectAdapter : RecyclerView.Adapter<ResolutionSelectViewHolder>() {

    private val resolutions: MutableList<MediaPlayer.Resolution> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolutionSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.resolution_select_item_layout, parent, false)
        return ResolutionSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResolutionSelectViewHolder, position: Int) {
        val resolution = resolutions[position]
        holder.resolutionText.text = resolution.resolution
    }

    /**
     * Items are copied in, so later changes to the caller's list are not seen; an empty list
     * leaves the adapter empty.
     */
    fun setResolutions(resolutionInfoList: List<MediaPlayer.Resolution>) {
        if (resolutions.size > 0) {
            val size = resolutions.size
            resolutions.clear()
            notifyItemRangeRemoved(0, size)
        }
        resolutions.addAll(resolutionInfoList)
        notifyItemRangeInserted(0, resolutionInfoList.size)
    }

    override fun getItemCount(): Int = resolutions.size
}

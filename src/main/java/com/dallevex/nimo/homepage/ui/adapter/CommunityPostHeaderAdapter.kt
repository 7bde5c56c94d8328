/*
 * Renders one header row with two tabs for a sectioned list and keeps their highlight in step with
 * the selected tab. The content object bound to the header is the current tab number, and binding
 * paints the tabs from it. Each debounced tap reports its tab number to tabClickListener and
 * repaints the header in place, without a rebind. This adapter builds no item or footer rows.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.commons.utils.setDebounceClickListener

class CommunityPostHeaderAdapter : SectionDelegateAdapter<Any>() {

    /**
     * Receives 1 or 2 on each tab tap. When it is null, a tap only repaints the tabs.
     */
    var tabClickListener: ((currentTab: Int) -> Unit?)? = null

    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View = inflater.inflate(R.layout.layout_community_post_header, viewGroup, false)
        return CommunityPostHeaderViewHolder(view)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
        // This cast throws if the content object is null or not an Int, so the section must always
        // supply the tab number.
        val currentTab: Int = contentObject as Int
        val headerViewHolder = viewHolder as CommunityPostHeaderViewHolder
        applyTabSelection(headerViewHolder, currentTab)

        // Tab 1 shows all posts, tab 2 shows video posts
        headerViewHolder.allText.setDebounceClickListener {
            // The listener runs first and the header then repaints itself, so the highlight
            // changes even if the caller never rebinds the row.
            tabClickListener?.invoke(1)
            applyTabSelection(headerViewHolder, 1)
        }

        headerViewHolder.videoText.setDebounceClickListener {
            tabClickListener?.invoke(2)
            applyTabSelection(headerViewHolder, 2)
        }
    }

    private fun applyTabSelection(headerViewHolder: CommunityPostHeaderViewHolder, currentTab: Int) {
        if (headerViewHolder.itemView.context == null) {
            return
        }
        val res: Resources = headerViewHolder.itemView.context.resources ?: return
        // Any value other than 1, such as 0 or 3, highlights the video tab.
        if (currentTab == 1) {
            headerViewHolder.allText.setTextColor(res.getColor(R.color.white))
            headerViewHolder.allText.background = res.getDrawable(R.drawable.bg_622df7_12_radius)
            headerViewHolder.videoText.setTextColor(res.getColor(R.color.color_999999))
            headerViewHolder.videoText.setBackgroundColor(res.getColor(R.color.color_transparent))
        } else {
            headerViewHolder.allText.setTextColor(res.getColor(R.color.color_999999))
            headerViewHolder.allText.setBackgroundColor(res.getColor(R.color.color_transparent))
            headerViewHolder.videoText.setTextColor(res.getColor(R.color.white))
            headerViewHolder.videoText.background = res.getDrawable(R.drawable.bg_622df7_12_radius)
        }
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, absPosition: Int, contentObject: Any) {
    }

    /**
     * Returning null here and from createItemViewHolder means this section supplies no footer or
     * item views.
     */
    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }
}

/*
 * Keeps a RecyclerView list of feed posts. appendPosts wraps each non-null incoming
 * InformationFeedVo in a BusinessInformationFeedVo, adds it to the base adapter's item list and
 * notifies the change. onBindViewHolder passes the item at a position to a PersonalDynamicHelper,
 * along with the click listener stored by the last append. The list belongs to
 * BasePersonalDynamicAdapter and is reached only through getItems and setItems, so posts,
 * getItemCount and binding all read the same list.
 */
package com.dallevex.nimo.homepage.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * 帖子列表，适配 RecyclerView
 */
class PostListAdapter : BasePersonalDynamicAdapter() {

    private var clickListener: IPersonalDynamicClick? = null

    private var helper: PersonalDynamicHelper? = PersonalDynamicHelper()

    val posts: MutableList<BusinessInformationFeedVo>?
        get() = getItems()

    /**
     * Starting with an empty list makes getItemCount return 0 before the first append.
     */
    init {
        setItems(arrayListOf())
        setFrom(3)
        setFrom(3)
    }

    /**
     * Each call replaces the stored click listener, so later binds use the newest listener even
     * for rows added earlier. A null list changes only the listener.
     */
    fun appendPosts(list: MutableList<InformationFeedVo>?, clickListener: IPersonalDynamicClick?) {
        this.clickListener = clickListener
        try {
            if (null != list) {
                if (getItems() == null) {
                    setItems(arrayListOf())
                }
                // The old row count is read before appending, so it is the start index of the new
                // rows. For example, 10 existing rows plus a list of 4 with one null give an
                // insert at 10 with count 3.
                val siteSize = getItems()?.size ?: 0
                val size = list.count { it != null }
                list.forEach { it?.let { getItems()?.add(BusinessInformationFeedVo(it)) } }
                // A ranged insert is used only when rows already existed and the incoming list has
                // non-null elements. A first fill falls back to a full refresh.
                if (siteSize > 0 && size > 0) {
                    this.notifyItemRangeInserted(siteSize, size)
                } else {
                    this.notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val size = getItems()?.size
            // A position outside the current list is skipped and leaves the holder unbound.
            if (size != null && position >= 0 && position < size) {
                val businessInformationFeed = getItems()?.get(position)
                helper?.bindHolder(holder, position, businessInformationFeed!!, clickListener)
            }
        } catch (e: Throwable) {
        }

    }

    override fun getItemCount(): Int {
        LogUtil.debug("PersonalDynamicAdapter", "PersonalDynamicAdapter : getItemCount size : " + (getItems()?.size ?: 0))
        return getItems()?.size ?: 0
    }

}

/*
 * Lists followed users for sharing and builds every row as a ShareFriendsViewHolder. It defines
 * the negative status markers that the holder checks to draw the "more" and already-invited cells.
 */
package com.dallevex.nimo.livingroom.widget.share.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.calnorel.wup.nimo_buss.FollowInfo

class ShareVoiceFriendsAdapter constructor(list: ArrayList<FollowInfo>) : BaseRecycleViewAdapter() {

    /**
     * These negative markers are compared against FollowInfo.status by the view holder.
     */
    companion object {
        //更多分享
        const val STATUS_MORE = -123
        //已邀请过
        const val STATUS_SHARED = -124
    }


    init {
        // Casts the list to a read-only List<Any> for the base adapter.
        items = list as List<Any>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createFriendsViewHolder(parent, viewType)
    }

    /**
     * viewType is not used, so every row gets the same layout and holder.
     */
    fun createFriendsViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FollowInfo?> {
        val view = createItemView(parent, R.layout.item_share_voice_friends)
        return ShareFriendsViewHolder(view)
    }
}

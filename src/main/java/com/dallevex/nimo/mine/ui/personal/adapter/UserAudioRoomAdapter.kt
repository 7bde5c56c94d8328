/*
 * A section adapter for the personal page that shows a user's audio rooms. Each section's content
 * object is treated as a list of LiveRoomView and passed whole to one UserAudioRoomView, together
 * with the anchor id and go-room listener given at construction. Footers use an inflated
 * empty-item layout. Headers are disabled by returning null, and both bind hooks for headers and
 * footers do nothing.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.UserAudioRoomView
import com.calnorel.wup.nimo_buss.LiveRoomView

class UserAudioRoomAdapter(private val context: Context, private var anchorId: Long? = 0L, private var goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom?) : SectionDelegateAdapter<Any>() {
    /**
     * 每个section绑定到ViewHolder之后的回调
     *
     * @param holder
     * @param section
     * @param o
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, o: Any) {
        // Section content must be a List<LiveRoomView>; any other payload fails the cast here.
        bindRoomList(holder, section, o as List<LiveRoomView>)
    }

    class UserAudioRoomViewHolder(itemView: UserAudioRoomView) : RecyclerView.ViewHolder(itemView) {
        var roomView: UserAudioRoomView? = itemView
    }

    /**
     * Whether or not the new view already has layout params, the row ends up full width with
     * wrap-content height.
     */
    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val itemView = UserAudioRoomView(viewGroup.context)
        itemView.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = it
        } ?: run {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return UserAudioRoomViewHolder(itemView)
    }

    fun bindRoomList(viewHolder: RecyclerView.ViewHolder, i: Int, contentObject: List<LiveRoomView>) {
        if (viewHolder is UserAudioRoomViewHolder) {
            // Holders of any other type, such as the footer, are left unchanged.
            viewHolder.roomView?.updateRooms(anchorId, contentObject, goRoomListener)
        }
    }

    /**
     * @return 如果要创建footer , 一定要有对应的ViewHolder.
     * 不想要该特性,直接return null
     */
    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot set to false so the parent's layout params apply without
        // adding the view yet.
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_empty_item_view, viewGroup, false)
        return ItemEmptyViewHolder(view)
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
    }
}

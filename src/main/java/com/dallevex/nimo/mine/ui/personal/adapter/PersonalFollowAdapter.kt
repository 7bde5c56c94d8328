/*
 * Feeds a RecyclerView with a growing list of FollowInfo rows, all drawn by PersonalFollowItemView
 * at 80dp tall and full width. Rows arrive only through appendFollows, which picks a ranged insert
 * or a full refresh. updateFollowStatus edits the status of matching rows in place and redraws one
 * position. The constructor viewType (0 followers, 1 following) is reported for every position and
 * chooses the bind path, while userId and clickListener go unchanged to each row's bind call.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.PersonalFollowItemView
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.FollowInfo

/**
 *@Description 个人主页关注关注页的适配器
 */
class PersonalFollowAdapter(
    private var viewType: Int,
    private var userId: Long,
    private var clickListener: IPersonalAdapterClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every method; nothing here removes rows, and itemCount is its size.
     */
    private var follows: MutableList<FollowInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createFollowViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because createFollowViewHolder is the only place holders are made.
        bindHolder(viewHolder as FollowViewHolder, i)
    }

    /**
     * Sets status on every row whose udbUserId equals uid, with a null uid treated as 0, and index
     * ends at the last match. With no match index stays 0, so the first row is redrawn when the
     * list is non-empty. Any exception is swallowed.
     */
    fun updateFollowStatus(uid: Long? = 0, status: Int = 0) {
        try {
            var index = 0
            follows.forEachIndexed { i, followInfo ->
                if (followInfo.udbUserId == (uid ?: 0L)) {
                    followInfo.status = status
                    index = i
                }
            }

            // Keeps notifyItemChanged from running on an empty list, where index 0 is not below an
            // itemCount of 0.
            if (index >= 0 && index < itemCount) {
                notifyItemChanged(index)
            }
        } catch (e: Throwable) {
        }
    }

    fun appendFollows(newFollows: MutableList<FollowInfo>?) {
        try {
            newFollows?.let {
                val oldSize = follows.size
                val appendSize = it.size
                follows.addAll(it)

                // Example: 10 existing rows plus 5 new gives notifyItemRangeInserted(10, 5). An
                // empty list before, or an empty batch, falls back to a full refresh, and a null
                // batch changes nothing.
                if (oldSize > 0 && appendSize > 0) {
                    notifyItemRangeInserted(oldSize, appendSize)
                } else {
                    notifyDataSetChanged()
                }
            }

        } catch (e: Throwable) {
        }
    }

    /**
     * Keeps its own reference to the row view; setItemView changes what getItemView returns but
     * not the RecyclerView's itemView.
     */
    class FollowViewHolder(itemView: PersonalFollowItemView) : RecyclerView.ViewHolder(itemView) {
        private var followItemView = itemView

        fun getItemView() = followItemView

        fun setItemView(itemView: PersonalFollowItemView) {
            this.followItemView = itemView
        }
    }

    private fun createFollowViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FollowViewHolder {
        // Edits existing layout params in place, otherwise sets new ones, so every row ends 80dp
        // high and as wide as the parent.
        return FollowViewHolder(PersonalFollowItemView(parent.context).apply {
            val params = this.layoutParams
            if (params == null) {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(parent.context, 80f)
                )
            } else {
                params.height = DensityUtil.dpToPx(parent.context, 80f)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        })
    }

    /**
     * Any viewType other than 0 or 1 binds nothing, leaving a recycled row with its earlier
     * content. Both branches pass the same arguments to bind.
     */
    private fun bindHolder(viewHolder: FollowViewHolder, i: Int) {
        // 0：粉丝列表，1：关注列表
        when (viewType) {
            0 -> bindAsFollowers(viewHolder, i)
            1 -> bindAsFollowing(viewHolder, i)
        }
    }

    private fun bindAsFollowers(viewHolder: FollowViewHolder, i: Int) {
        // An out-of-range follows[i] or a failing bind is caught and ignored.
        try {
            viewHolder.getItemView().let {
                it.bind(userId, follows[i], i, clickListener)
            }
        } catch (e: Throwable) {
        }
    }

    private fun bindAsFollowing(viewHolder: FollowViewHolder, i: Int) {
        try {
            viewHolder.getItemView().let {
                it.bind(userId, follows[i], i, clickListener)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Every position reports the constructor viewType, and bindHolder reads that field rather than
     * the holder's type.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun getItemCount(): Int = follows.size

    companion object {
        const val TAG = "PersonalFollowAdapter"
    }
}

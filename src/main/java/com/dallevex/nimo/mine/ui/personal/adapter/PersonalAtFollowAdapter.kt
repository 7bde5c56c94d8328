/*
 * Shows a list of followed users for a dialog, with every row drawn by a PersonalAtFollowItemView
 * fixed at 80dp high. The mode given at construction is used as the view type of every row, is
 * passed to each item view, and decides whether bind runs. Rows are only appended, through
 * addBeans, and updateStatus rewrites the status of a given user in place. Each bind passes the
 * owner's userId and the dialog listener through to the item view.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAtDialog
import com.dallevex.nimo.mine.ui.personal.view.PersonalAtFollowItemView
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBean
import com.dallevex.nimo.utils.DensityUtil

class PersonalAtFollowAdapter(
    private val mode: Int,
    private val userId: Long,
    private val listener: PersonalAtDialog.IOnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PersonalFollowAdapter"
    }

    private val beans: MutableList<PersonalAtFollowBean>? = ArrayList()
    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(group, type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as PostAtFollowViewHolder, position)
    }

    fun createItemViewHolder(parent: ViewGroup, type: Int): PostAtFollowViewHolder {
        val itemView = PersonalAtFollowItemView(parent.context)
        val layoutParams = itemView.layoutParams
        // Whether or not the new view already has layout parameters, it ends up full width and
        // 80dp high.
        if (null == layoutParams) {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(parent.context, 80f))
        } else {
            layoutParams.height = DensityUtil.dpToPx(parent.context, 80f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        itemView.setType(mode)
        return PostAtFollowViewHolder(itemView)
    }

    fun bindItemViewHolder(holder: PostAtFollowViewHolder, position: Int) {
        fun bindFollowItem() {
            beans?.runCatching {
                holder.atFollowItemView.bind(userId, get(position), position, listener)
            }
        }

        fun bindAtFollowItem() {
            beans?.runCatching {
                holder.atFollowItemView.bind(userId, get(position), position, listener)
            }

        }

        // Modes 0 and 1 bind rows in the same way; any other mode binds nothing, so its rows keep
        // whatever the item view already shows.
        when (mode) {
            0 -> bindFollowItem()
            1 -> bindAtFollowItem()
        }
    }

    /**
     * A null uid matches users whose id equals 0.
     */
    fun updateStatus(uid: Long? = 0L, status: Int = 0) {
        beans?.runCatching {
            var index = 0
            // Every bean with a matching id gets the status, but only the last match is refreshed.
            // With no match, index stays 0, so row 0 is refreshed whenever the list is not empty.
            forEachIndexed { i, personalAtFollowBean ->
                if (personalAtFollowBean.data?.udbUserId == uid ?: 0L) {
                    personalAtFollowBean.data?.status = status
                    index = i
                }
            }
            if (index >= 0 && index < itemCount) notifyItemChanged(index)
        }
    }

    fun addBeans(beans: List<PersonalAtFollowBean>?) {
        // Inside this block `beans` names the parameter, not the field, so addSize is the count of
        // new items.
        beans?.runCatching {
            val size = this@PersonalAtFollowAdapter.beans?.size ?: 0
            val addSize = beans?.size ?: 0
            this@PersonalAtFollowAdapter.beans?.addAll(beans)
            // Ten existing rows plus five new ones gives notifyItemRangeInserted(10, 5). An empty
            // list, or an empty addition, falls back to a full refresh.
            if (size > 0 && addSize > 0) {
                notifyItemRangeInserted(size, addSize)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the live list, so changes made through it are not announced to the RecyclerView.
     */
    fun getBeans(): MutableList<PersonalAtFollowBean>? {
        return beans
    }

    override fun getItemViewType(position: Int): Int {
        return mode
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    class PostAtFollowViewHolder(var atFollowItemView: PersonalAtFollowItemView) : RecyclerView.ViewHolder(atFollowItemView)
}

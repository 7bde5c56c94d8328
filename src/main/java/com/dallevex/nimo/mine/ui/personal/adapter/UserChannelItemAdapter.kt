/*
 * Lists game entries as a rounded cover image with a name, and opens a category page when a cover
 * is tapped. updateData stores the owner's userId and copies the entries into the adapter's own
 * list, then refreshes. Binding reads from that list by position. The tap handler uses the stored
 * userId for the click report, so it reports whatever value the last updateData call set.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.GameEntity
import huya.com.image.manager.ImageLoadManager

class UserChannelItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable, but it starts as an empty list and updateData recreates it if it is null, so the
     * list normally exists.
     */
    private var games: MutableList<GameEntity>? = mutableListOf()
    private var userId: Long? = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds for holders from this adapter, because onCreateViewHolder only
        // returns UserChannelItemViewHolder.
        bindItemViewHolder(holder as UserChannelItemAdapter.UserChannelItemViewHolder, position)
    }

    /**
     * userId is replaced even when data is null, while the list then keeps its old entries.
     * Non-null data is copied element by element, so later changes to the caller's list do not
     * show here. For example, an empty list clears the entries and getItemCount becomes 0.
     * runCatching swallows any exception thrown while copying or notifying.
     */
    fun updateData(userId: Long? = 0L, data: List<GameEntity>?) {
        this.userId = userId
        if (data != null) {
            kotlin.runCatching {
                if (games == null) {
                    games = mutableListOf()
                }
                games?.clear()
                games?.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): UserChannelItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.personal_channel_item_layout, parent, false)
        return UserChannelItemViewHolder(view)
    }

    /**
     * runCatching makes an out-of-range position a silent no-op, and the holder then keeps its
     * previous content. The corner radius is 8 dp converted to pixels for the current screen
     * density.
     */
    fun bindItemViewHolder(holder: UserChannelItemViewHolder, position: Int) {
        games?.runCatching {
            val channel = this[position]
            channel?.run {
                ImageLoadManager.getInstance().with(context).rectRoundCorner(DensityUtil.dpToPx(context, 8f)).url(appLogo).into(holder.coverImage)
                holder.nameView?.text = name
                // The listener is replaced on every bind, so a recycled holder opens the entity it
                // currently shows rather than an earlier one.
                holder.coverImage?.setOnClickListener {
                    openCategory(this, this@UserChannelItemAdapter, it)
                }
            }
        }
    }

    /**
     * The page is started by class name through the application context, with the entity's id as a
     * string plus its name and business type. When no userId is stored, the click report falls
     * back to 0.
     */
    private fun openCategory(channel: GameEntity, adapter: UserChannelItemAdapter, it: View?) {
        val categoryId = channel.id.toString()
        val categoryName = channel.name
        val businessType = channel.businessType
        val bundle = Bundle().apply {
            putString("categoryId", categoryId)
            putInt("from", 4)
            putString("gameName", categoryName)
            putInt("businessType", businessType)
        }
        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
        PersonalDataReport.reportPageEventWithExtra("usr/click/porfile/category", adapter.userId ?: 0L, UserMgr.getInstance().udbUserId, ("categoryname" to (categoryId ?: "0")))
    }

    /**
     * Returns 0 when the list is null.
     */
    override fun getItemCount(): Int {
        return games?.size ?: 0
    }

    /**
     * Both child views are looked up once when the holder is created, not on every bind.
     */
    class UserChannelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = null
        var coverImage: ImageView? = null

        init {
            coverImage = itemView.findViewById(R.id.cover_img)
            nameView = itemView.findViewById(R.id.channel_name)
        }
    }
}

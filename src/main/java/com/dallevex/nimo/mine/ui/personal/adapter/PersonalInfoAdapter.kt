/*
 * Shows a short list of profile info rows, each with a title and either an icon or a text value.
 * Taps on the first two rows open the follower list or the following list. setData swaps the rows
 * and stores the two enabled flags. setUserInfo stores the shown user's id, a target id and a
 * source string, and all of these go into the PersonalFollowDataBean built on a tap. setUserInfo
 * has to run before a tap can do anything, because both ids start at 0 and a tap acts only when
 * each is above 0.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.bean.PersonalFollowDataBean
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.dallevex.nimo.personal.util.PersonalDataReport

/**
 *@Description 个人主页信息列表的适配器
 */
class PersonalInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable. onItemClick treats position 0 as the followers row and position 1 as the
     * following row.
     */
    var items = mutableListOf<InfoItem>()
    private var userId: Long = 0
    private var targetUserId: Long = 0
    private var source = ""
    private var followersEnabled = false
    private var followingEnabled = false

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain all three ids, or the !! throws when the holder is created.
         */
        val valueView: TextView = itemView.findViewById(R.id.tv_value)!!
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)!!
        val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
    }

    /**
     * iconRes starts at -1, which onBindViewHolder reads as a text row. The text constructor
     * leaves it there, and the icon constructor replaces it.
     */
    class InfoItem {
        var iconRes: Int? = -1
        var title: String? = null
        var text: String? = null


        constructor(title: String?, iconRes: Int?) {
            this.title = title
            this.iconRes = iconRes
        }

        constructor(title: String?, text: String?) {
            this.title = title
            this.text = text
        }
    }

    /**
     * Copies the given rows into the existing list rather than keeping the caller's list, then
     * redraws everything.
     */
    fun setData(followersEnabled: Boolean, followingEnabled: Boolean, items: MutableList<InfoItem>) {
        this.items.clear()
        this.items.addAll(items)
        this.followersEnabled = followersEnabled
        this.followingEnabled = followingEnabled
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return InfoViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_personal_info_list,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as InfoViewHolder).apply holder@{
            items[i].apply {
                // -1 marks a text row: the text is shown and the icon hidden. Any other iconRes,
                // null included, takes the icon branch. A null sets no image, so a recycled view
                // keeps its earlier drawable.
                if (this.iconRes == -1) {
                    this@holder.valueView.text = this.text
                    this@holder.iconView.visibility = View.GONE
                    this@holder.valueView.visibility = View.VISIBLE
                } else {
                    this.iconRes?.let {
                        this@holder.iconView.setImageResource(it)
                    }
                    this@holder.iconView.visibility = View.VISIBLE
                    this@holder.valueView.visibility = View.GONE
                }

                this@holder.titleView.text = this.title
            }

            // The listener captures the position at bind time, and onItemClick acts only on
            // positions 0 and 1.
            viewHolder.itemView?.setOnClickListener {
                onItemClick(i, viewHolder, it)
            }
        }
    }

    /**
     * 点击各条目的回调
     */
    private fun onItemClick(position: Int, viewHolder: InfoViewHolder, v: View) {
        // Position 0 opens the list with type 0, and position 1 with type 1. The report passes the
        // shown userId and the logged-in user's udbUserId. Taps with either id at 0 or below, and
        // taps on other positions, do nothing.
        when (position) {
            0 -> {
                if (userId > 0 && targetUserId > 0) {
                    PersonalFollowListActivity.start(
                        viewHolder.itemView.context, PersonalFollowDataBean(
                            0, userId, targetUserId,
                            source, followersEnabled, followingEnabled
                        )
                    )
                    PersonalDataReport.reportPageEvent(
                        "usr/click/porfile/followers-to-list",
                        userId,
                        UserMgr.getInstance().udbUserId
                    )
                }
            }

            1 -> {
                // 关注
                if (userId > 0 && targetUserId > 0) {
                    PersonalFollowListActivity.start(
                        viewHolder.itemView.context, PersonalFollowDataBean(
                            1, userId, targetUserId,
                            source, followersEnabled, followingEnabled
                        )
                    )
                    PersonalDataReport.reportPageEvent(
                        "usr/click/porfile/following-to-list",
                        userId,
                        UserMgr.getInstance().udbUserId
                    )
                }
            }

            else -> {
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null ids become 0, which keeps taps inert, and a null source becomes an empty string.
     */
    fun setUserInfo(userId: Long? = 0, targetUserId: Long? = 0, source: String?) {
        this.userId = userId ?: 0
        this.targetUserId = targetUserId ?: 0
        this.source = source ?: ""
    }
}

package com.dallevex.nimo.imessage.ui.adapter.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager

class MessageCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display order of the interaction categories. Each value is also sent as the session id when
     * the category is opened, and the same ids are kept out of the all-messages list.
     */
    private val types = arrayListOf(-9, -4, -3, -8)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_message_category, parent, false)
        return MessageCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = types[position]
        val viewHolder = holder as MessageCategoryViewHolder
        var unreadNumFromServer = 0
        when (type) {
            -9 -> {
                viewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_sys_follow)
                viewHolder.title.text = viewHolder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_1)
                // Null-safe, so the badge stays hidden when no unread notification data is loaded.
                MsgCenterNotifyManager.getInstance().unreadNotification?.propertiesValue?.let { unreadNumFromServer = it.followerCount }
            }
            -4 -> {
                viewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_sys_like)
                viewHolder.title.text = viewHolder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_2)
                unreadNumFromServer = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.likeCount
            }
            -3 -> {
                viewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_sys_comment)
                viewHolder.title.text = viewHolder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_3)
                unreadNumFromServer = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.commentCount
            }
            -8 -> {
                viewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_sys_mention)
                viewHolder.title.text = viewHolder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_4)
                unreadNumFromServer = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue.mentionCount
            }
        }

        if (unreadNumFromServer > 0) {
            viewHolder.badge.visibility = View.VISIBLE
            // Counts above 99 show as "99+", e.g. 150 -> "99+", 42 -> "42".
            viewHolder.badge.text = if (unreadNumFromServer > 99) "99+" else unreadNumFromServer.toString()
        } else {
            viewHolder.badge.visibility = View.GONE
        }
        // Reset on each bind so a recycled holder opens the category it now shows.
        viewHolder.itemView.setOnClickListener { v: View? -> openSession(type, v) }
    }

    private fun openSession(type: Int, v: View?) {
        val param: Bundle = Bundle().apply {
            // The category value is passed as a Long session id under "msgSessionLId".
            putLong("msgSessionLId", type.toLong())
        }
        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageInteractionSessionActivity", param)

        SessionReporter.showDirectMessage(type.toLong())
    }

    class MessageCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.imv_message_category)!!
        val title: TextView = itemView.findViewById(R.id.tv_body)!!
        val badge: TextView = itemView.findViewById(R.id.iv_unread_num)!!
    }

    fun removeCategory(type: Int) {
        val size = types.size
        if (size > 0) {
            for (i in 0 until size) {
                types[i]?.let {
                    if (type == it) {
                        notifyItemRemoved(i)
                    }
                }
            }
        }
    }
}

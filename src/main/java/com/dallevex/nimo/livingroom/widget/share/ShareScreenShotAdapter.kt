/*
 * Shows a fixed row of four screenshot share targets, WhatsApp, Facebook, Discord and More, each
 * with an icon and a label. The adapter itself is the click listener of every row view. It
 * forwards only the clicked View to the OnItemClickListener, which setItemClickListener can swap
 * at any time.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils

class ShareScreenShotAdapter : RecyclerView.Adapter<ShareScreenShotAdapter.ShareViewHolder>, View.OnClickListener {

    interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    private var itemClickListener: OnItemClickListener

    private val nightMode: Boolean

    constructor(itemClickListener: OnItemClickListener,
                nightMode: Boolean) {
        this.itemClickListener = itemClickListener
        this.nightMode = nightMode
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener(): OnItemClickListener {
        return itemClickListener
    }

    fun isNightMode(): Boolean {
        return nightMode
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ShareViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.screen_shot_share_item,
            viewGroup,
            false
        )
        // One listener object serves every row, so the receiver gets no position and has to work
        // out the target from the view.
        view.setOnClickListener(this)
        return ShareViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ShareViewHolder, i: Int) {
        // Labels turn white when either the constructor flag or the global night-shift mode is on.
        if (this.nightMode || NightShiftManager.getInstance().isNightMode()) {
            viewHolder.getTextView().setTextColor(ResourceUtils.getColor4(R.color.common_color_ffffff))
        }

        // The position picks the target; getItemCount keeps positions within 0 to 3, the only
        // values that get an icon and text.
        when (i) {
            0 -> {
                viewHolder.getIconView().setImageResource(R.drawable.ic_share_whatsapp)
                viewHolder.getTextView().text = "WhatsApp"
            }
            1 -> {
                viewHolder.getIconView().setImageResource(R.drawable.ic_share_facebook)
                viewHolder.getTextView().text = "Facebook"
            }
            2 -> {
                viewHolder.getIconView().setImageResource(R.drawable.ic_share_discord)
                viewHolder.getTextView().text = "Discord"
            }
            3 -> {
                viewHolder.getIconView().setImageResource(R.drawable.ic_share_screen_shot_more)
                viewHolder.getTextView().text = "More"
            }
        }
    }

    override fun getItemCount(): Int {
        // Must equal the number of branches in onBindViewHolder.
        return  4
    }

    class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView
        private val textView: TextView

        init {
            // The !! makes a layout without iv_icon or iv_text fail as soon as the holder is
            // created.
            this.iconView = itemView.findViewById<ImageView>(R.id.iv_icon)!!
            this.textView = itemView.findViewById<TextView>(R.id.iv_text)!!
        }

        fun getIconView(): ImageView {
            return iconView
        }
        fun getTextView(): TextView {
            return textView
        }
    }

    override fun onClick(view: View) {
        itemClickListener.onItemClick(view)
    }
}

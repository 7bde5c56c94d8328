/*
 * Lists link-mic users as avatar rows and lets the viewer pick which of them receive a gift. The
 * selection itself lives in the GiftSelected singleton, which is shared with other code. This
 * adapter only reads that set when binding rows and changes it on taps, on setUsers and on
 * selectAll. setUsers replaces the list, keeps earlier picks that are still present and works out
 * defaultUid. If the selection would otherwise be empty, defaultUid is selected as a fallback.
 * selectAll(true) saves the current picks in selectedSnapshot, and selectAll(false) restores them.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo
import huya.com.image.manager.ImageLoadManager
import java.util.HashSet

class MultiUserAdapter(val context: Context) : RecyclerView.Adapter<MultiUserAdapter.UserViewHolder>() {

    // uid selected when nothing else is: the anchor if present, else the first valid user
    private var defaultUid = 0L

    private val users = mutableListOf<LinkMicUserInfo>()
    /**
     * Holds the selection from just before a select-all, so selectAll(false) can put it back. It
     * is cleared after it is restored.
     */
    private val selectedSnapshot = HashSet<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.audience_link_gift_panel_item, parent, false)
        return UserViewHolder(view)
    }

    inner class UserViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tagView: TextView = itemView.findViewById(R.id.tv_tag)!!
        var avatarRing: NiMoShapeView = itemView.findViewById(R.id.iv_avatar_ring)!!
        var avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Guards against a bind for a position past the current list, for example while a list
        // change is still being applied.
        if (users.size < position + 1) {
            return
        }
        val item = users[position]
        val p = holder.tagView.layoutParams as RelativeLayout.LayoutParams
        val uid: Long
        // The anchor row gets a centred 33dp "Host" tag. Other rows get a 14dp tag at the end that
        // shows the zero-based iPos plus one.
        if (item.lUID == LivingRoomManager.getInstance().anchorId) {
            holder.itemView.visibility = View.VISIBLE
            // Rows are recycled, so each branch removes the rule that the other branch adds; a
            // value of 0 clears that rule from the layout params. Without this, a row could keep
            // both alignments.
            p.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            p.addRule(RelativeLayout.CENTER_HORIZONTAL)
            p.width = DensityUtil.dpToPx(context, 33F)
            holder.tagView.text = "Host"
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg)
            ImageLoadManager.getInstance().with(context)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .url(item.sAvatar).into(holder.avatarView)
            uid = item.lUID
        } else {
            if (item.lUID == 0L) {
                // A user with uid 0 stands for an empty seat, so its row is hidden but still takes
                // a position.
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE
            }
            holder.tagView.text = (item.iPos + 1).toString()
            holder.tagView.visibility = View.VISIBLE
            p.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            p.addRule(RelativeLayout.ALIGN_PARENT_END)
            p.width = DensityUtil.dpToPx(context, 14F)
            uid = item.lUID
            if (!TextUtils.isEmpty(item.sAvatar)) {
                ImageLoadManager.getInstance().with(context)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(item.sAvatar)
                    .into(holder.avatarView)
            } else {
                holder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
            }
        }

        if (GiftSelected.getInstance().isUidSelected(uid)) {
            holder.avatarRing.setBorderColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_purple))
            holder.avatarRing.setSecondBorderColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.white))
            holder.tagView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.white))
            holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg)
        } else {
            holder.avatarRing.setBorderColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_transparent))
            holder.avatarRing.setSecondBorderColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_transparent))
            holder.tagView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_level1))
            holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg_gray)
        }
        // The listener captures the position from bind time, and only that row is refreshed after
        // the toggle.
        holder.itemView.setOnClickListener { v ->
            GiftSelected.getInstance().toggleUid(uid)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun setUsers(collection: Collection<LinkMicUserInfo>?) {
        // The selection is copied before it is reset, so picks for users who are still in the new
        // list can be restored below.
        val selected = HashSet(GiftSelected.getInstance().selectedUids)
        GiftSelected.getInstance().selectOnlyUid(0)
        users.clear()
        if (collection != null) {
            users.addAll(collection)
        }
        val anchorId = LivingRoomManager.getInstance().anchorId
        var hasAnchor = false
        var firstUid = -1L
        users.forEach {
            val uid = it.lUID
            if (selected.contains(uid)) {
                GiftSelected.getInstance().addUid(uid)
            }
            if (anchorId == uid)
                hasAnchor = true
            // Rows with uid 0 or less are not counted when looking for the first valid user.
            if (firstUid == -1L && uid > 0)
                firstUid = uid
        }
        // The fallback is the anchor if present, else the first positive uid, else -1. For
        // example, with earlier picks {5, 9}, new users [9, 12] and anchor 12, uid 9 is
        // re-selected and defaultUid becomes 12. Because the selection is not empty, 12 is not
        // added.
        defaultUid = -1L
        if (hasAnchor) {
            defaultUid = anchorId
        } else if (firstUid > 0) {
            defaultUid = firstUid
        }
        if (GiftSelected.getInstance().selectedUids.size == 0 && defaultUid > 0)
            GiftSelected.getInstance().addUid(defaultUid)
        notifyItemRangeChanged(0, users.size)
    }

    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            selectedSnapshot.clear()
            // The backup is taken before every user is added, so it holds only the picks the
            // viewer made.
            selectedSnapshot.addAll(GiftSelected.getInstance().selectedUids)//备份
            users.forEach {
                GiftSelected.getInstance().addUid(it.lUID)
            }
        } else {
            GiftSelected.getInstance().selectOnlyUid(0)
            users.forEach {
                // Saved uids whose users have since left the list are dropped when the selection
                // is restored.
                if (selectedSnapshot.contains(it.lUID))
                    GiftSelected.getInstance().addUid(it.lUID)
            }
            // The same empty-selection fallback as in setUsers is applied, so deselecting all
            // still leaves defaultUid selected when it is positive.
            if (GiftSelected.getInstance().selectedUids.size == 0 && defaultUid > 0)
                GiftSelected.getInstance().addUid(defaultUid)
            selectedSnapshot.clear()
        }
        notifyItemRangeChanged(0, users.size)
    }
}

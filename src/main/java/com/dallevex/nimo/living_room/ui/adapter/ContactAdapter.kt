/*
 * Shows a list of follow entries where the user can tick contacts, with at most 10 selected at a
 * time. Pages of `FollowInfo` arrive through `appendFollowList`. The current selection can be
 * replaced from outside through `setSelectedUsers`. Each bind draws the avatar, name, ID and
 * gender. It marks a row as selected when some selected user's `lId` matches the entry's
 * `udbUserId`. A tap toggles that selection, reports it through `selectCallback` or
 * `deselectCallback`, and then redraws every row.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dallevex.nimo.common.utils.ImageUtil
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.FollowInfo

import huya.com.image.manager.ImageLoadManager

class ContactAdapter(
        var context: Context?,
        val sourceType: Int) : androidx.recyclerview.widget.RecyclerView.Adapter<ShareImHolder>() {

    /**
     * Rows in display order, indexed straight by bind position.
     */
    private val followList = ArrayList<FollowInfo>()

    /**
     * Matched to rows by `lId` against `FollowInfo.udbUserId`, not by object identity.
     */
    private val selectedUsers = ArrayList<ContactUser>()

    /**
     * Called after a contact is added to the selection; `deselectCallback` below is called after
     * one is removed.
     */
    var selectCallback: ((ContactUser) -> Unit)? = null

    var deselectCallback: ((ContactUser) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        return ShareImHolder(LayoutInflater.from(parent.context).inflate(com.dallevex.nimo.living_room.R.layout.contacts_item_layout, parent, false))
    }

    override fun onBindViewHolder(shareImHolder: ShareImHolder, position: Int) {
        val follow = followList[position]
        if (!TextUtils.isEmpty(follow.image)) {
            ImageLoadManager.getInstance().with(context).url(follow.image).asCircle().placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle).into(shareImHolder.avatarView)
        } else {
            ImageLoadManager.getInstance().with(context).res(com.dallevex.nimo.R.drawable.place_holder_avatar_circle).into(shareImHolder.avatarView)
        }

        if (!TextUtils.isEmpty(follow.name)) {
            shareImHolder.userNameView.text = follow.name
        } else {
            shareImHolder.userNameView.text = ""
        }

        // For example, userId 42 is shown as "ID:42 " with a trailing space.
        shareImHolder.idView.text = "ID:" + follow.userId + " "
        shareImHolder.genderView.setImageResource(ImageUtil.getGenderIcon(follow.sex))

        // This state is read once at bind time and captured by the click listener below. The
        // rebind that `notifyDataSetChanged` triggers is what lets the next tap see the new state.
        val isSelect = selectedUsers.any { it.lId == follow.udbUserId }
        if (isSelect) {
            shareImHolder.selectedView.setImageResource(com.dallevex.nimo.R.drawable.ic_share_selected)
        } else {
            shareImHolder.selectedView.setImageResource(com.dallevex.nimo.R.drawable.ic_share_select)
        }

        // Built fresh on each bind with `sourceType` as the contact type; this is the object added
        // to the selection and passed to both callbacks.
        val contactUser = ContactUser(follow.image, follow.name, follow.udbUserId, follow.sex, contactType = sourceType)
        shareImHolder.rootLayout.setOnClickListener {
            if (isSelect) {
                // Removes every selected entry with this id, so duplicates are removed too.
                selectedUsers.removeAll { it.lId == follow.udbUserId }
                deselectCallback?.invoke(contactUser)
            } else {
                // When 10 contacts are already selected, an 11th tap only shows a toast and leaves
                // the selection unchanged.
                if (selectedUsers.size == 10) {
                    ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_15))
                    return@setOnClickListener
                }
                selectedUsers.add(contactUser)
                selectCallback?.invoke(contactUser)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return followList.size
    }

    fun appendFollowList(skip: Long, beans: ArrayList<FollowInfo>) {
        // A skip of 0 marks a first page and replaces the list; any other skip appends, so pages
        // must arrive in order.
        if (skip == 0L) {
            followList.clear()
        }
        followList.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection; null clears it.
     */
    fun setSelectedUsers(users: ArrayList<ContactUser>?) {
        selectedUsers.clear()
        users?.let { selectedUsers.addAll(it) }
        notifyDataSetChanged()
    }
}

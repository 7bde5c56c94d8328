/*
 * Shows contacts in a grid where each one can be toggled in or out of selectedUsers. setDataList
 * replaces the shown list and marks every new user as selected. onBindViewHolder resets a reused
 * holder, and bindUser draws the avatar, name and selection state. A tap updates selectedUsers,
 * calls the matching listener and rebinds that cell.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class ShareEditGridAdapter : RecyclerView.Adapter<GridHolder>() {

    var onAddListener: ((ContactUser) -> Unit)? = null

    var onRemoveListener: ((ContactUser) -> Unit)? = null

    /**
     * Set on each holder creation and used by bindUser for image loading.
     */
    private var context: Context? = null
    private var dataList = arrayListOf<ContactUser>()
    /**
     * Checked by lId when drawing, so a user counts as selected even when a different object with
     * the same lId is stored.
     */
    var selectedUsers = arrayListOf<ContactUser>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GridHolder {
        context = viewGroup.context
        val inflate = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.share_im_item, viewGroup, false)
        return GridHolder(inflate)
    }

    override fun onBindViewHolder(baseViewHolder: GridHolder, position: Int) {
        baseViewHolder.run {
            // Clears the border, mark and image first because holders are reused and bindUser only
            // applies the selected look.
            shapeAvatar.setBorderColor(ResourceUtils.getColor4(R.color.color_transparent))
            selectedView.visibility = View.INVISIBLE
            avatarView.setImageResource(0)

            val user = dataList[position]
            bindUser(user, this, position)
        }
    }

    private fun bindUser(user: ContactUser?, holder: GridHolder, position: Int) {
        user?.run {
            // Falls back to a group or single-user placeholder when there is no avatar URL.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(avatar)
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .into(holder.avatarView)
            } else {
                if (isGroup) {
                    ImageLoadManager.getInstance().with(context)
                            .res(R.drawable.place_holder_group_chat)
                            .into(holder.avatarView)
                } else {
                    ImageLoadManager.getInstance().with(context)
                            .res(R.drawable.place_holder_avatar_circle)
                            .into(holder.avatarView)
                }
            }

            // An empty name clears whatever text the reused holder already had.
            holder.userNameView.text = if (!TextUtils.isEmpty(name)) name else ""

            // Evaluated once per bind; the click handler uses this captured value, and
            // notifyItemChanged rebinds the cell to refresh it.
            val isSelected = selectedUsers.any { it.lId == lId }
            if (isSelected) {
                holder.shapeAvatar.setBorderColor(ResourceUtils.getColor4(R.color.common_text_purple))
                holder.selectedView.visibility = View.VISIBLE
            }

            // For example, tapping an unselected user adds it, calls onAddListener and rebinds the
            // cell, which then shows the purple border and mark.
            holder.rootLayout.setOnClickListener {
                if (isSelected) {
                    selectedUsers.remove(this)
                    onRemoveListener?.invoke(this)
                } else {
                    selectedUsers.add(this)
                    onAddListener?.invoke(this)
                }
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every user in the new list is also added to selectedUsers, so all of them start selected.
     * selectedUsers is not cleared here; users already selected are not added again.
     */
    fun setDataList(list: ArrayList<ContactUser>?) {
        dataList.clear()
        list?.let {
            dataList.addAll(it)
            // For example, with user 7 already selected and a new list of users 7 and 8, only user
            // 8 is added.
            selectedUsers.addAll(it.filter { user -> selectedUsers.none { s -> s.lId == user.lId } })
        }
        notifyDataSetChanged()
    }
}

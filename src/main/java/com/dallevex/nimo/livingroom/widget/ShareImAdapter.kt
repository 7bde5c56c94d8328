/*
 * Adapter for the share strip. Position 0 and the last position are fixed action items, and the
 * contact at listData[position - 1] fills each position between them. Tapping a contact toggles it
 * in selectedContacts, which is capped at 10, reports the new count through selectClick and
 * rebinds that item. Tapping an action item passes the current selection and "message_icon" or
 * "more_icon" to flyToContactClick. setUserList replaces the data and clearSelected empties the
 * selection, and both redraw every item.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

class ShareImAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listData = ArrayList<ContactUser>()
    /**
     * Taken from the parent of the last created holder and used by ImageLoadManager in every bind.
     */
    private var context: Context? = null

    /**
     * Public and mutable, so outside changes show up only at the next bind.
     */
    var selectedContacts = ArrayList<ContactUser>()

    var flyToContactClick: ((contacts: ArrayList<ContactUser>, model: String) -> Boolean)? = null
    var selectClick: ((size: Int) -> Boolean)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shareImHolder = holder as ShareImHolder
        bindHolder(shareImHolder, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        context = parent.context
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.share_im_item, parent, false)
        return ShareImHolder(itemView)
    }

    /**
     * Border, check mark and image are reset first because holders are recycled and bindContact
     * sets them only for selected contacts. For example, with 3 contacts the count is 5: position
     * 0 is the message item, 4 is the more item, and positions 1 to 3 show listData[0] to
     * listData[2].
     */
    fun bindHolder(holder: ShareImHolder, position: Int) {
        val count = itemCount
        holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
        holder.selectedView.setVisibility(View.INVISIBLE)
        holder.avatarView.setImageResource(0)
        when (position) {
            0 -> {
                bindSpecialItem(holder, 0)
            }
            count - 1 -> {
                bindSpecialItem(holder, 1)
            }
            else -> {
                val contact = listData[position - 1]
                bindContact(contact, holder, position)
            }
        }
    }

    /**
     * Here position is a selector, 0 for the message item and anything else for the more item, not
     * an adapter position.
     */
    private fun bindSpecialItem(holder: ShareImHolder, position: Int) {
        val resId = when (position) {
            0 -> R.drawable.ic_share_msg
            else -> R.drawable.share_im_more
        }
        val text = when (position) {
            0 -> ResourceUtils.getString(R.string.share_message_1)
            else -> ResourceUtils.getString(R.string.share_message_4)
        }
        ImageLoadManager.getInstance().with(context).res(resId).into(holder.avatarView)
        holder.rootLayout.setOnClickListener { onSpecialItemClick(position, it) }
        holder.nameView.text = text
    }

    private fun onSpecialItemClick(position: Int, view: View) {

        flyToContactClick?.let { it(selectedContacts, if (position == 0) "message_icon" else "more_icon") }
    }

    private fun bindContact(contact: ContactUser?, holder: ShareImHolder, position: Int) {
        contact?.let {
            when {
                TextUtils.isEmpty(it.avatar) -> {
                    when {
                        it.isGroup -> ImageLoadManager.getInstance().with(context).res(R.drawable.place_holder_group_chat).into(holder.avatarView)
                        else -> ImageLoadManager.getInstance().with(context).res(R.drawable.place_holder_avatar_circle).into(holder.avatarView)
                    }
                }
                else -> ImageLoadManager.getInstance().with(context).url(contact.avatar).placeHolder(R.drawable.place_holder_avatar_circle).into(holder.avatarView)
            }
            if (!TextUtils.isEmpty(it.name)) {
                holder.nameView.setText(it.name)
            } else {
                holder.nameView.setText("")
            }
            // Selection is matched by lId, so a different ContactUser object with the same id
            // still shows as selected.
            val isSelected = selectedContacts.firstOrNull { it.lId == contact.lId } != null
            if (isSelected) {
                holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.common_text_purple))
                holder.selectedView.visibility = View.VISIBLE
            }
            // isSelected is captured at bind time. notifyItemChanged rebinds the item after each
            // tap, so the next tap sees the new state.
            holder.rootLayout.setOnClickListener { onContactClick(isSelected, contact, position, it) }
        }
    }

    private fun onContactClick(isSelected: Boolean, contact: ContactUser, position: Int, view: View) {
        if (isSelected) {
            selectedContacts.remove(contact)

        } else {
            // With 10 already selected, an eleventh tap only shows a toast: the selection, the
            // callback and the item all stay unchanged.
            if (selectedContacts.size == 10) {
                ToastUtil.show(ResourceUtils.getString(R.string.share_message_15))
                return

            } else {
                selectedContacts.add(contact)
            }
        }
        selectClick?.let { it(selectedContacts.size) }
        notifyItemChanged(position)
    }


    // The first item opens messages and the last one opens more options; contacts sit in between.
    override fun getItemCount(): Int {
        return if (listData.isNotEmpty()) {
            listData.size + 2

        } else {
            0
        }
    }

    /**
     * A null or empty list makes itemCount 0, so the action items disappear as well. The selection
     * is not reset.
     */
    fun setUserList(data: ArrayList<ContactUser>?) {
        listData.clear()
        data?.let {
            listData.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun clearSelected() {
        selectedContacts.clear()
        notifyDataSetChanged()
    }
}

/*
 * Feeds a RecyclerView with privacy sub-settings. Per-item view types are used only when the list
 * type, set through the constructor or setItems, matches the follow-list type. Every other list
 * type yields empty default rows that are never bound. For the follow list, each bean's
 * displayCount becomes its view type, which decides in onCreateViewHolder which extra layout is
 * appended to the shared row layout and which holder wraps it, and bindItem then fills that
 * holder. Switch toggles are passed out through IChangeListener. Most steps run inside
 * runCatching, so failures are dropped silently rather than thrown.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean

/**
 * 隐私相关二级列表适配器
 */
class PrivacySubAdapter(listType: Int, private var changeListener: IChangeListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared against the follow-list value by isFollowList on every create, bind and view-type
     * call.
     */
    private var listType: Int? = listType

    /**
     * Owned by the adapter; setItems copies entries into it rather than keeping the caller's list.
     */
    private var items: MutableList<PrivacySubDataBean>? = mutableListOf()

    /**
     * The type is stored before the null check, so null items still change the list type but keep
     * the old items and skip the redraw; a null type becomes 0.
     */
    fun setItems(listType: Int? = 0, items: MutableList<PrivacySubDataBean>?) {
        this.listType = listType ?: 0
        if (items == null) return
        runCatching {
            this.items?.clear()
            this.items?.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.privacy_sub_item_layout, parent, false)
        // view type 1: content item, 2: switch item
        return if (isFollowList()) {
            // The type-specific layout is appended before the holder is built, so the holder's
            // findViewById calls can reach views inside it.
            inflateExtraLayout(view, viewType)
            when (viewType) {
                1 -> PrivacySubContentViewHolder(view)
                2 -> PrivacySubSwitchViewHolder(view)
                else -> PrivacySubDefaultViewHolder(view)
            }
        } else PrivacySubDefaultViewHolder(view)
    }

    private fun inflateExtraLayout(view: View?, viewType: Int) {
        runCatching {
            val v = view ?: return
            val extraView = when (viewType) {
                1 -> View.inflate(v.context, R.layout.privacy_sub_content_item, null)
                2 -> View.inflate(v.context, R.layout.privacy_sub_switch_layout, null)
                else -> null
            }
            if (null != extraView && v is ViewGroup) {
                v.addView(extraView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFollowList()) bindItem(holder, position)
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the bean rather than from the holder; a row is filled only
        // when both agree, for example type 1 with a content holder.
        val viewType = getItemViewType(position)
        val list = items ?: return
        runCatching {
            when {
                viewType == 1
                        && holder is PrivacySubContentViewHolder -> holder.contentText?.text = list[position].typeName
                viewType == 2
                        && holder is PrivacySubSwitchViewHolder -> {
                    holder.cellView?.setLeftText(list[position].typeName)
                    // A null switchOn shows the switch as on.
                    holder.cellView?.setRightSwitchState(list[position].switchOn ?: true)
                    // The listener reports the bean's typeCode, defaulting to 0, and its
                    // displayName, defaulting to an empty string.
                    holder.cellView?.setRightSwitchOnCheckedListener { buttonView, isChecked ->
                        changeListener?.onItemChanged(buttonView, isChecked, list[position].typeCode ?: 0, list[position].displayName ?: "")
                    }
                    if (!TextUtils.isEmpty(list[position].detail)) {
                        holder.cellView?.setLeftDesText(list[position].detail)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val list = items ?: return super.getItemViewType(position)
        return runCatching {
            when {
                // displayCount serves as the view type here; null maps to 0, and an out-of-range
                // position falls back to the default type through getOrDefault.
                isFollowList() -> list[position].displayCount ?: 0
                else -> super.getItemViewType(position)
            }
        }.getOrDefault(super.getItemViewType(position))
    }

    private fun isFollowList(): Boolean {
        return listType != null && listType == PrivacyDataBean.Type.FollowList.value
    }

    /*==============================Inner Classes=====================================*/

    class PrivacySubDefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PrivacySubContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: View? = itemView.findViewById(R.id.content_layout)
        var contentText: TextView? = itemView.findViewById(R.id.content_text)
    }

    class PrivacySubSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: View? = itemView.findViewById(R.id.item_layout)
        var cellView: ItemCellView? = itemView.findViewById(R.id.item_view)
    }

    interface IChangeListener {
        fun onItemChanged(buttonView: View?, isChecked: Boolean?, type: Int?, title: String?)
    }
}

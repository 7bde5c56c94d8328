/*
 * Shows quick reply strings as text chips built in code, reports each bind as a display and each
 * tap as a click, and passes taps to an optional listener. setItems replaces the data and starts a
 * full rebind. onCreateViewHolder gives each chip RecyclerView.LayoutParams, which
 * onBindViewHolder casts back to set edge margins and the parsed text.
 */
package com.dallevex.nimo.imessage.ui.adapter

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.imessage.ui.data.ImExpressionUtil
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 聊天快速回复adapter
 */
class MessageQuickAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; only setItems changes it.
     */
    private val items = mutableListOf<String>()
    var listener: OnMessageQuickItemClickListener? = null


    /**
     * Copies the given strings into the adapter's own list, so later changes to the caller's list
     * are not seen; null just empties it.
     */
    fun setItems(items: MutableList<String>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = AppCompatTextView(parent.context)
        val dp16 = ResourceUtils.getDimensionPixelSize(R.dimen.dp16)
        textView.apply {
            setPadding(dp16, 0, dp16, 0)
            gravity = Gravity.CENTER
            setTextColor(parent.context.resources.getColor(R.color.common_text_level1))
            background = parent.context.resources.getDrawable(R.drawable.bg_common_dialog)
            // Width wraps the text and height is fixed at dp32; these must stay
            // RecyclerView.LayoutParams because onBindViewHolder casts to that type.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.getDimensionPixelSize(R.dimen.dp32))
        }
        return MessageViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * showQuickResponse runs on every bind, so it fires again whenever a recycled view is bound to
     * the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Leading margin is dp14 only on the first item; trailing margin is dp14 on the last item
        // and dp10 elsewhere. With three items this gives (14,10), (0,10), (0,14); a single item
        // gets (14,14).
        val first = if (position == 0) ResourceUtils.getDimensionPixelSize(R.dimen.dp14) else 0
        val end = ResourceUtils.getDimensionPixelSize(if (position == itemCount - 1) R.dimen.dp14 else R.dimen.dp10)
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // In RTL the start side is on the right, so the two margins swap places.
        if (CommonUtil.isRtlLayout().not()) {
            layoutParams.setMargins(first, 0, end, 0)
        } else {
            // if you're using an RTL language
            layoutParams.setMargins(end, 0, first, 0)
        }
        val text = items[position]
        (holder.itemView as AppCompatTextView).apply {
            val builder = SpannableStringBuilder()
            ImExpressionUtil.appendExpressionText(text, builder, 0, 0L, this, 18)
            setText(builder)
            // The lambda keeps the text and position from this bind; the click is reported only
            // when a listener is set.
            setOnClickListener {
                listener?.let {
                    it.onItemClick(text, position)
                    // 上报，点击快速回复的index
                    SessionReporter.clickQuickResponse(position)
                }
            }
        }

        // 上报，展示快速回复的index
        SessionReporter.showQuickResponse(position)
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnMessageQuickItemClickListener {
        fun onItemClick(item: String, position: Int)
    }
}

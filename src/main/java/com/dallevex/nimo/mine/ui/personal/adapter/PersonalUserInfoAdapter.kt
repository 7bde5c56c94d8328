/*
 * Shows a user's bio as an expandable text block inside a SectionDelegateAdapter, with an empty
 * footer view and no header. Binding hides the block when the bio is empty or a single space.
 * Otherwise it sets the text, collapses the block back to two ellipsized lines when it is closed,
 * and sends page events through PersonalDataReport: one each time a non-empty bio is bound and one
 * each time it is expanded.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.ExpandTextView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.utils.LogUtil

/**
 * userId is used only as the first id in the page event reports, next to UserMgr's udbUserId.
 */
class PersonalUserInfoAdapter(private var userId: Long = 0) : SectionDelegateAdapter<String>() {

    companion object {
        private val TAG = "PersonalUserInfoAdapter"
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createUserInfoViewHolder(parent)
    }

    fun createUserInfoViewHolder(parent: ViewGroup): PersonalUserInfoViewHolder {
        return PersonalUserInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_user_info_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, contentObject: String) {
        LogUtil.debug(TAG, "jdoe PersonalUserInfoAdapter : onBindContentViewHolder contentObject : $contentObject")
        if (holder is PersonalUserInfoViewHolder) {
            holder.expandTextView?.setAlphaAnimShow(false)
            var signature = contentObject
            // A lone space counts as no bio, so it hides the view the same way an empty string
            // does.
            if (signature.length == 1 && signature == " ") {
                signature = ""
            }
            if (TextUtils.isEmpty(signature)) {
                holder.expandTextView?.visibility = View.GONE
            } else {
                holder.expandTextView?.visibility = View.VISIBLE
                holder.expandTextView?.text = signature
                holder.expandTextView?.setOnExpandStateChangeListener(object : ExpandTextView.OnExpandStateChangeListener {
                    override fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean) {
                        // Collapsing resets maxLines to 2 with an end ellipsis, so a closed bio
                        // shows at most two lines.
                        if (!isExpanded) {
                            textView?.maxLines = 2
                            textView?.ellipsize = TextUtils.TruncateAt.END
                        } else {
                            PersonalDataReport.reportPageEvent("usr/click/porfile/bioshowmore", userId, UserMgr.getInstance().udbUserId)
                        }
                    }
                })
                // This is sent on every bind of a non-empty bio, so rebinding the same row reports
                // the page show again.
                PersonalDataReport.reportPageEvent("sys/pageshow/porfile/bio", userId, UserMgr.getInstance().udbUserId)
            }
        }
    }

    /**
     * The footer is an empty item layout, while the header factory returns null.
     */
    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemEmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_empty_item_view, parent, false))
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {

    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {

    }

    class PersonalUserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var expandTextView: ExpandTextView? = itemView.findViewById(R.id.expand_text_view)
    }
}

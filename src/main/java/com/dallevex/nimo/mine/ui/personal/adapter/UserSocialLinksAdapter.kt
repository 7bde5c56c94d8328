/*
 * Shows one section whose item is a UserSocialLinksView listing a user's platform links. The
 * section's content object is declared as Any and is cast to a list of PlatformInfo before the
 * view gets it, together with the adapter's userId. There is no header, and the footer is an
 * inflated empty-item layout.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.UserSocialLinksView
import com.calnorel.wup.userinfocard.PlatformInfo

class UserSocialLinksAdapter(
    private val context: Context,
    private val userId: Long? = 0L
) : SectionDelegateAdapter<Any>() {

    /**
     * The cast is unchecked for the element type. Content that is not a List throws
     * ClassCastException here, while a List of other elements only fails later, when an element is
     * read as PlatformInfo.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, contentObject: Any) {
        bindLinks(viewHolder, i, contentObject as List<PlatformInfo>)
    }

    /**
     * The view is built in code, so it may have no layout params; they are edited or created so
     * the row is full width with content height.
     */
    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val socialLinksView = UserSocialLinksView(viewGroup.context)
        val lp = socialLinksView.layoutParams
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            socialLinksView.layoutParams = lp
        } else {
            socialLinksView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return SocialLinkViewHolder(socialLinksView)
    }

    /**
     * The index i is ignored, and any holder other than SocialLinkViewHolder is skipped.
     */
    fun bindLinks(viewHolder: RecyclerView.ViewHolder, i: Int, list: List<PlatformInfo>) {
        if (viewHolder is SocialLinkViewHolder) {
            val socialLinksView = viewHolder.linksView
            socialLinksView?.updateLinks(userId, list)
        }
    }

    class SocialLinkViewHolder(itemView: UserSocialLinksView) : RecyclerView.ViewHolder(itemView) {
        var linksView: UserSocialLinksView? = itemView
    }

    /**
     * Returning null means this section supplies no header holder.
     */
    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }

    /**
     * Inflated with attachToRoot false so RecyclerView attaches the view itself; the bind hook
     * below leaves it unchanged.
     */
    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_empty_item_view, viewGroup, false)
        return ItemEmptyViewHolder(view)
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }
}

/*
 * Builds achievement rows for a sectioned RecyclerView list. Each item gets a UserAchievementView
 * created in code, sized to full width and content height, and wired to the click listener passed
 * at construction. On bind, it is filled from the bean's privilege data and clicked user info. The
 * section has no header or footer: both create methods return null and both bind methods do
 * nothing.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserAchievementBean
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.UserAchievementView

/**
 *  个人页成就列表adapter
 */
class UserAchievementAdapter(private val context: Context, private var clickListener: IPersonalAdapterClickListener?): SectionDelegateAdapter<UserAchievementBean>() {

    override fun createItemViewHolder(parent: ViewGroup): UserAchievementViewHolder {
        val view = UserAchievementView(context)
        val layoutParams = view.layoutParams
        // A view built in code may have no layout params. When it has some, only width and height
        // are changed, so any other fields are kept.
        if (layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
        // The listener is set once per holder, not per bind, so recycled holders keep it.
        view.setListener(clickListener)
        return UserAchievementViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: UserAchievementBean) {
        // Holders of any other type are left untouched.
        if (holder is UserAchievementViewHolder) {
            holder.view?.updateAchievements(bean.privilegeInfos, bean.clickedUserInfo)
        }
    }


    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, bean: Any?) {
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, bean: Any?) {
    }

    class UserAchievementViewHolder(itemView: UserAchievementView): RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable reference to the same view passed to the base holder; binding goes through it.
         */
        var view: UserAchievementView? = itemView
    }

}

/*
 * Shows one section whose item is a PersonalDetailsMedalLayout filled from a UserGiftBean. The
 * adapter holds its fragment only through a WeakReference, so the layout can only be built while
 * that fragment is still reachable. If the fragment is gone, the create hook returns no holder.
 * The section has neither a header nor a footer.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean
import com.dallevex.nimo.mine.ui.personal.view.PersonalDetailsMedalLayout
import java.lang.ref.WeakReference

class UserGiftAdapter(fragment: Fragment) : SectionDelegateAdapter<UserGiftBean>() {
    /**
     * A weak reference does not keep the fragment from being garbage-collected after the adapter
     * outlives it.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    init {
        fragmentRef = WeakReference(fragment)
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return createGiftViewHolder(viewGroup)
    }

    /**
     * Inside run, this is the Fragment, and the context passed to initContext is the fragment's
     * own context, which may be null. The method returns null when the fragment has already been
     * collected. Otherwise the view gets full-width, content-height params, either by editing
     * existing params or by creating new ones.
     */
    fun createGiftViewHolder(viewGroup: ViewGroup): UserGiftViewHolder? {
        fragmentRef?.get()?.run {
            val medalLayout = PersonalDetailsMedalLayout(this)
            medalLayout.initContext(context)
            val lp = medalLayout.layoutParams
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                medalLayout.layoutParams = lp
            } else {
                medalLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return UserGiftViewHolder(medalLayout)
        }
        return null
    }

    /**
     * The bean is passed together with its own gift-wall and detail lists; the index i is not
     * used, and holders of other types are skipped.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, contentObject: UserGiftBean) {
        if (viewHolder is UserGiftViewHolder) {
            val layout = viewHolder.layout
            layout?.let {
                layout?.bindData(contentObject, contentObject.mGiftWallList, contentObject.mDetailList)
            }
        }
    }

    class UserGiftViewHolder(itemView: PersonalDetailsMedalLayout) : RecyclerView.ViewHolder(itemView) {
        var layout: PersonalDetailsMedalLayout? = itemView
    }

    /**
     * Both header and footer hooks return null, so the section supplies no header or footer
     * holder.
     */
    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, obj: Any?) {
    }

}

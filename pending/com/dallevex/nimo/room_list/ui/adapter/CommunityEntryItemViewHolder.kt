/*
 * Binds one community entrance. On each bind it reports that the entrance was shown, sets a
 * background that cycles by position, shows the display name, and loads the icon through
 * ImageLoadManager with a URL-replace hook and a placeholder. A tap forwards the position to the
 * adapter's itemClickListener, which CommunityEntryAdapter sets so that a tap opens the entrance.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig
import huya.com.image.manager.ImageLoadManager

class CommunityEntryItemViewHolder(itemView: View) :
    BaseViewHolder<CommunityEntranceConfig>(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.tv_content)!!
    val iconView: ImageView = itemView.findViewById(R.id.iv_icon)!!

    override fun bind(data: CommunityEntranceConfig?, position: Int) {
        data?.let {
            // The show report runs on every bind, so an entrance that scrolls back into view is
            // reported again.
            CommunityReporter.reportEntranceShow(CommunityFragment.getCurrentGameId(),
                it.displayName,
                it.type,it.address)

            //设置图片和背景
            itemView.setBackgroundResource(CommunityEntryAdapter.backgroundResIds[position % CommunityEntryAdapter.backgroundResIds.size])
            titleView.text = data.displayName

            ImageLoadManager.getInstance()
                .with(iconView.context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_cate)
                .url(data.image)
                .into(iconView)
        }


        // This runs even when data is null. Only the bound position is passed on, and the
        // receiving listener in CommunityEntryAdapter checks it against the item count.
        itemView.setDebounceClickListener { v ->
            itemClickListener.onItemClick(v, position)
        }
    }

}

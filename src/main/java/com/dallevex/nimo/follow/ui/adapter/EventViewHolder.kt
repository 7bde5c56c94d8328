/*
 * Fills one event card with a cover image, booked count, title and status line, and sends taps on
 * the card to the base holder's item click listener along with the bound position. The views and
 * the image URL rewriter are set up once in init. Each bind call first resets the count badge
 * background for the layout direction and then writes the bean's fields. A null bean only gets the
 * background change.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import huya.com.image.manager.ImageLoadManager

class EventViewHolder(view : View) : BaseViewHolder<ActivitySubscribeListVo>(view) {
    private val imgCover: ImageView
    private val tvViewerCount: TextView
    private val tvName: TextView
    private val tvCountDown: TextView
    /**
     * Built once with width 161 and height 91 and handed to every cover load made from this
     * holder.
     */
    private val imageUrlReplace: ImageRequestUrlReplaceImpl
    init {
        // The !! makes a view id missing from the layout fail at once when the holder is created,
        // not later at bind time.
        imgCover = view.findViewById(R.id.img_cover)!!
        tvViewerCount = view.findViewById(R.id.tv_viewer_count)!!
        tvName = view.findViewById(R.id.tv_name)!!
        tvCountDown = view.findViewById(R.id.tv_count_down)!!
        imageUrlReplace = ImageRequestUrlReplaceImpl().
                setWidth(161).
                setHeight(91)
    }

    override fun bind(bean : ActivitySubscribeListVo?, position: Int) {
        // Chosen again on every bind so that a recycled holder always matches the current layout
        // direction.
        if (CommonUtil.isLayoutRTL()) {
            tvViewerCount.setBackgroundResource(R.drawable.background_round_3dp_e1_alpha85)
        } else {
            tvViewerCount.setBackgroundResource(R.drawable.background_round_3dp_304059_alpha85)
        }

        bean?.apply {
            ImageLoadManager
                    .getInstance()
                    .with(imgCover.context)
                    .imageRequestUrlReplace(imageUrlReplace)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.x16), 1001)
                    .url(bean.backgroundUrl)
                    .into(imgCover)

            tvViewerCount.text = NumberConvertUtil.formatCountLowerSuffix(bookedNum)
            tvName.text = title


            // days is formatted into the resource string and also passed as the text to highlight.
            // For example, days = 5 puts "5" into the formatted string and colours it #4168FD.
            // Status values other than 1, 2 or 3 leave the countdown text as a previous bind left
            // it.
            when(status) {
                // upcoming
                1->{
                    TextHelper.setHighlightText(this@EventViewHolder.tvCountDown,
                            String.format(ResourceUtils.getString(R.string.renshijujiangkaishi),
                                    days.toString()),
                            days.toString(), "#4168FD")
                }
                // in progress
                2->{
                    TextHelper.setHighlightText(this@EventViewHolder.tvCountDown,
                            String.format(ResourceUtils.getString(R.string.tianhouguaika),
                                    days.toString()),
                            days.toString(), "#4168FD")
                }
                // ended
                3->{
                    tvCountDown.text = ResourceUtils.getString(R.string.yijieshu)
                }
            }

            // A new listener replaces the old one on each bind and captures the position from that
            // bind.
            itemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            itemClickListener.onItemClick(p0, position)
                        }
                    }
            )
        }

    }
}

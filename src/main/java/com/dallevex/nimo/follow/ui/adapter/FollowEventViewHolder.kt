/*
 * Fills a large event card with a cover image, title, a start-to-end time range and a coloured
 * status tag, and sends card taps to the base holder's item click listener. The views and a URL
 * rewriter that sets only a width are set up once in init. Each bind resets the tag background for
 * the layout direction, then recolours a mutated copy of that background by status.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import huya.com.image.manager.ImageLoadManager
import java.text.SimpleDateFormat

class FollowEventViewHolder(view : View) : BaseViewHolder<ActivitySubscribeListVo>(view) {
    private val imgCover: ImageView
    private val tvName: TextView
    private val tvCountDown: TextView
    private val imageUrlReplace: ImageRequestUrlReplaceImpl
    private val tvTag: TextView

    init {
        imgCover = view.findViewById(R.id.img_cover)!!
        tvName = view.findViewById(R.id.tv_name)!!
        tvCountDown = view.findViewById(R.id.tv_count_down)!!
        tvTag = view.findViewById(R.id.event_tag)!!
        // Only a width of 132 is set here, while EventViewHolder sets both width and height.
        imageUrlReplace = ImageRequestUrlReplaceImpl().
                setWidth(132)
    }

    @SuppressLint("NewApi")
    override fun bind(bean : ActivitySubscribeListVo?, position: Int) {
        if (CommonUtil.isLayoutRTL()) {
            tvTag.setBackgroundResource(R.drawable.background_r_bl_2)
        } else {
            tvTag.setBackgroundResource(R.drawable.background_r_bl)
        }
        bean?.apply {
            ImageLoadManager
                    .getInstance()
                    .with(imgCover.context)
                    .imageRequestUrlReplace(imageUrlReplace)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.x16), 1001)
                    .url(bean.backgroundUrl)
                    .into(imgCover)

            tvName.text = title
            // A new formatter is made on each bind. Both times use the year-month-day hour:minute
            // pattern and are joined with " - ".
            val sd = SimpleDateFormat("yyyy-MM-dd HH:mm")
            tvCountDown.text = sd.format(startTime) + " - " + sd.format(endTime)

            // mutate() keeps the colour change from spreading to other views that share the same
            // drawable. The cast needs the background resource set above to be a GradientDrawable.
            // Because that resource is set again at the start of each bind, the colour starts
            // fresh every time.
            val it = tvTag.background.mutate() as GradientDrawable
            // Other status values keep the drawable's own colour and leave the tag text from an
            // earlier bind.
            when (status) {
                // upcoming
                1 -> {
                    it.setColor(ResourceUtils.getColor(R.color.followed_row_anchor_right_bg_color_upcoming))
                    tvTag.text = ResourceUtils.getString(R.string.event_status_upcoming)
                }
                // in progress
                2 -> {
                    it.setColor(ResourceUtils.getColor(R.color.color_FF5959))
                    tvTag.text = ResourceUtils.getString(R.string.in_progress)
                }
                // ended
                3 -> {
                    it.setColor(ResourceUtils.getColor(R.color.color_8D919C))
                    tvTag.text = ResourceUtils.getString(R.string.yijieshu)
                }
            }

            tvTag.background = it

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

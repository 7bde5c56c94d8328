/*
 * A RelativeLayout that shows a wealth seat: either the avatar and pay count of the first user in
 * the seat's list, or an empty-seat label. The views are inflated and looked up in init.
 * bindSeatInfo then switches between the occupied and empty looks. Each branch sets the text
 * colour, start drawable and visibility itself, so a reused view does not keep the other state's
 * styling.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo

class WealthSeatContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var avatarView: AvatarView? = null
    private var seatCountView: TextView? = null
    private var crownView: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_wealth_seat_container, this)
        avatarView = findViewById(R.id.iv_avatar)
        seatCountView = findViewById(R.id.tv_seat_count_cur)
        crownView = findViewById(R.id.iv_avatar_crown)
    }

    fun bindSeatInfo(info: WealthSeatDetailInfo?) {
        // Null info, a null list and an empty list all fall to the empty branch. Only element 0 is
        // ever shown, whatever the list size.
        if (info?.vWealthUserList != null && info.vWealthUserList.size > 0) {
            avatarView?.setAvatar(info.vWealthUserList[0].sAvatarUrl)
            // Without pay info the count text is not touched and keeps whatever it last showed.
            if (info.vWealthUserList[0].tPayInfo != null) {
                seatCountView?.text = NumberConvertUtil.formatCountLowerK(info.vWealthUserList[0].tPayInfo.lPayNum)
            }
            val startDrawable: Drawable? = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond)
            seatCountView?.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
            seatCountView?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.white))
            avatarView?.visibility = View.VISIBLE
            crownView?.visibility = View.VISIBLE
        } else {
            seatCountView?.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.live_vipseat_empty)
            seatCountView?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_FFEFAE))
            seatCountView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // INVISIBLE rather than GONE keeps the space of the avatar and crown, so the layout
            // does not shift between the two states.
            avatarView?.visibility = View.INVISIBLE
            crownView?.visibility = View.INVISIBLE
        }
    }
}

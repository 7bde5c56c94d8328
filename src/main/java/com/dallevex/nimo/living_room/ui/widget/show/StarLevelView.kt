/*
 * Shows a ranking badge (a "NO. n" label plus an image) and keeps it in step with two kinds of
 * rank data. A full AnchorGiftInfoRsp can both show and hide the badge, while a WeekGiftNotice can
 * only show or refresh it. Every visibility change these updates make goes through
 * setVisibilityFromContainer, so whoever sets visibilityCallback hears about it. Tapping the badge
 * builds a URL from the LivingRoomManager's current anchor and index and posts it as an event
 * instead of opening it here.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.dipToPx
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp
import com.calnorel.wup.weekrank.WeekGiftNotice

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

class StarLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var rootView: View
    private lateinit var tvStarLevel: TextView
    private lateinit var ivAvatar: ImageView

    init {
        initViews()
    }

    private fun initViews(){
        rootView = View.inflate(context, R.layout.star_level_layout, this)
        tvStarLevel = rootView.findViewById(R.id.tv_star_level)!!
        ivAvatar = rootView.findViewById(R.id.iv_avatar)!!
        // The rank label gets a left-to-right gradient between two theme colors.
        tvStarLevel.background = CornersDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_FF881F), ResourceUtils.getColor(com.dallevex.nimo.R.color.color_F45600)), 10f.dipToPx())
        // The listener sits on the whole view, so a tap anywhere on the badge triggers the page
        // event.
        setOnClickListener { view ->
            openWeekHourStarPage(view)
        }

    }

    private fun openWeekHourStarPage(view: View){
        // _isShow is "1" only when the manager's currentIndex is 2 and "0" otherwise; the anchor
        // id is read at tap time, so it follows the current room.
        val topicUrl = JsUrlBuilder().startUrl(Constant.WEEK_HOUR_STAR).appendThemeParam().appendLangParam()
            .appendParam("_anchorId", LivingRoomManager.getInstance().anchorId.toString())
            .appendParam("_from","2")
            .appendParam("_isShow",
                if (LivingRoomManager.getInstance().currentIndex == 2) "1"
                else "0").build()

        // Opening the page is left to whoever handles this event.
        EventBusManager.postIfSubscribed(EventCenter(48, topicUrl))

    }

    /**
     * Receives each value passed to setVisibilityFromContainer; plain setVisibility calls do not
     * reach it.
     */
    var visibilityCallback: ((Int) -> Unit)? = null 
    
    fun setVisibilityFromContainer(visibility: Int) {
        super.setVisibility(visibility)
        visibilityCallback?.invoke(visibility) 
    }

    fun updateFromAnchorGiftInfo(anchorGiftInfo: AnchorGiftInfoRsp?) {
        // Only the first entry of giftInfos is used; a null response, a null or empty list, or a
        // first rank of 0 or below all hide the view.
        anchorGiftInfo?.giftInfos?.let { giftRankList ->
            if (giftRankList.isNotEmpty() && giftRankList[0].rank > 0) {
                // VISIBLE is applied and reported only on a change, whereas GONE is applied and
                // reported on every call, even when already hidden.
                if (visibility != VISIBLE) {
                    setVisibilityFromContainer(VISIBLE)
                }
                // For example, a first entry with rank 3 shows "NO. 3".
                tvStarLevel.text = "NO. ${giftRankList[0].rank}"
                val logoUrl = giftRankList[0].giftPicUrl //头像信息
                if (!TextUtils.isEmpty(logoUrl)) {
                    ImageLoadManager.getInstance().with(context).url(logoUrl).into(ivAvatar)
                } else {
                    // 显示默认头像
                    ImageLoadManager.getInstance().with(context)
                        .res(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new).into(ivAvatar)
                }
            } else {
                setVisibilityFromContainer(GONE)
            }
        } ?: run {
            setVisibilityFromContainer(GONE)
        }
    }

    fun updateFromWeekGiftNotice(weekGiftNotice: WeekGiftNotice?) {
        // A null notice or a rank of 0 or below is ignored entirely; unlike the full response, a
        // notice never hides the badge.
        weekGiftNotice?.takeIf { it.rank > 0 }?.let { notice ->
            if (visibility != VISIBLE) {
                setVisibilityFromContainer(VISIBLE)
            }
            tvStarLevel.text = "NO. ${notice.rank}"
            val logoUrl = notice.giftPicUrl
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoadManager.getInstance().with(context).url(logoUrl).into(ivAvatar)
            }
            // 没有头像时保持当前状态
        }
    }
}

/*
 * Fills one video card row in a RecyclerView, either from a LiveVideoView or from a
 * DemandVideoInfoBean. Each bind method follows the same sequence: it loads the cover and the
 * avatar through ImageLoadManager, fills the text fields, sets the type label, reattaches the
 * click handlers and sets the streaming indicator. Clicks go to one optional ItemClickListener: a
 * click on the card calls onCardClick, and a click on the avatar, name or date calls onUserClick.
 * showLabel is read only during binding, so it must be set before a bind call for it to have an
 * effect.
 */
package com.dallevex.nimo.common.widget.videocard.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class VideoCardViewHolder(itemView: View) : AbsViewHolder(itemView) {

    /**
     * Every one of these layouts must contain all the view ids that the constructor looks up,
     * because each lookup is forced with !!.
     */
    companion object {
        @JvmField
        val layoutSmallItemRes = R.layout.layout_video_card_small_item
        @JvmField
        val layoutCommonItemRes = R.layout.layout_video_card_common_item
        @JvmField
        val layoutMediumItemRes = R.layout.layout_video_card_medium_item
        @JvmField
        val layoutEndLandItemRes = R.layout.layout_video_end_land_item
    }

    /**
     * If an id is missing from the inflated layout, the !! makes construction throw a
     * NullPointerException instead of failing later at bind time.
     */
    val coverView: ImageView = itemView.findViewById(R.id.cover)!!
    val videoTimeText: TextView = itemView.findViewById(R.id.video_time_text)!!
    val videoTitleText: TextView = itemView.findViewById(R.id.video_title_text)!!

    val userNameText: TextView = itemView.findViewById(R.id.user_name_text)!!
    val playerCountText: TextView = itemView.findViewById(R.id.player_count_text)!!
    val timeText: TextView = itemView.findViewById(R.id.time_text)!!
    val avatarShapeView: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)!!
    val avatarImage: ImageView = itemView.findViewById(R.id.iv_avatar)!!
    val videoLabelText: TextView = itemView.findViewById(R.id.tv_video_label)!!
    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content_layout)!!

    val streamingAnimView: NiMoAnimationView = itemView.findViewById(R.id.anim_streaming)!!

    /**
     * When this is null, clicks on the card, avatar, name or date do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * This only hides the Clip and Video labels, and only at the next bind. Replay labels always
     * stay visible.
     */
    private var showLabel: Boolean = true

    fun getItemClickListener(): ItemClickListener? = itemClickListener

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    fun getShowLabel(): Boolean = showLabel

    fun setShowLabel(show: Boolean) {
        this.showLabel = show
    }

    fun bindLiveVideo(item: LiveVideoView) {
        // The corner radius is the dp4 dimension in pixels, truncated to an Int. The error
        // drawable is the same placeholder, so a failed load leaves the placeholder in place.
        ImageLoadManager.getInstance().with(itemView.context).placeHolder(R.drawable.place_holder_list)
            .error(R.drawable.place_holder_list).url(item.showScreenshots)
            .rectRoundCorner(itemView.context.resources.getDimension(R.dimen.dp4).toInt(), 1001)
            .into(coverView)
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_avatar_circle).url(item.authorAvatarUrl)
            .asCircle().into(avatarImage)
        videoTitleText.text = item.title.trim()
        videoTimeText.text = formatDuration(item.playDuration)
        userNameText.text = item.author
        playerCountText.text = NumberConvertUtil.formatCountLowerSuffix(item.playNum)
        // createdTime is formatted as yyyy/MM/dd with English month rules, for example 2021/03/07.
        timeText.text =
            TimeUtils.formatMillis(item.createdTime, SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH))

        updateTypeLabel(item.dotType)
        bindClickListeners()
        // A null authorLiveRoomInfo counts as not streaming. Only a status of exactly 1 turns the
        // indicator on.
        updateStreamingState(item.authorLiveRoomInfo != null && item.authorLiveRoomInfo.liveStreamStatus == 1)
    }

    /**
     * Both branches set the animation visibility and both border colors, so a recycled holder
     * never keeps the live styling of a previous item. Live authors get a red outer border and a
     * white inner border. Everyone else gets transparent borders.
     */
    private fun updateStreamingState(streaming: Boolean) {
        if (streaming) {
            streamingAnimView.visibility = View.VISIBLE
            avatarShapeView.setBorderColor(ResourceUtils.getColor4(R.color.color_e6175c))
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor4(R.color.white))
        } else {
            streamingAnimView.visibility = View.GONE
            avatarShapeView.setBorderColor(ResourceUtils.getColor4(R.color.color_transparent))
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor4(R.color.color_transparent))
        }
    }

    fun bindDemandVideo(item: DemandVideoInfoBean) {
        ImageLoadManager.getInstance().with(itemView.context).placeHolder(R.drawable.place_holder_list)
                .error(R.drawable.place_holder_list).url(item.showScreenshots)
                .rectRoundCorner(itemView.context.resources.getDimension(R.dimen.dp4).toInt(), 1001)
                .into(coverView)
        ImageLoadManager.getInstance().with(itemView.context)
                .placeHolder(R.drawable.place_holder_avatar_circle).url(item.authorAvatarUrl)
                .asCircle().into(avatarImage)
        // A null title becomes null text, which shows as an empty TextView.
        videoTitleText.text = item.title?.trim()
        videoTimeText.text = formatDuration(item.playDuration)
        userNameText.text = item.author
        playerCountText.text = NumberConvertUtil.formatCountLowerSuffix(item.playNum)
        // If converting createdTime to Long or formatting it throws, the stack trace is printed
        // and the date field is left blank.
        timeText.text = try {
                TimeUtils.formatMillis(item.createdTime.toLong(), SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH))
            }catch (e:Exception) {
                e.printStackTrace()
                 ""
            }
        updateTypeLabel(item.dotType)
        bindClickListeners()
        // With a null room the safe call yields null, and null == 1 is false, so the indicator
        // turns off.
        updateStreamingState(item.authorLiveRoomInfo?.liveStreamStatus == 1)
    }

    /**
     * This matches bindLiveVideo but also restyles the description area. Both branches set the
     * background and both text colors so that recycled rows switch back correctly.
     */
    fun bindLiveVideoHighlighted(item: LiveVideoView, isHighlighted: Boolean) {
        if (isHighlighted) {
            contentLayout.setBackgroundResource(R.drawable.bg_video_card_desc_shape_black)
            videoTitleText.setTextColor(itemView.context.resources.getColor(R.color.text_color_white_to_white))
            userNameText.setTextColor(itemView.context.resources.getColor(R.color.text_color_white_to_white))
        } else {
            contentLayout.setBackgroundResource(R.drawable.bg_video_card_desc_shape)
            videoTitleText.setTextColor(itemView.context.resources.getColor(R.color.common_text_level1))
            userNameText.setTextColor(itemView.context.resources.getColor(R.color.common_text_level1))
        }
        ImageLoadManager.getInstance().with(itemView.context).placeHolder(R.drawable.place_holder_list)
            .error(R.drawable.place_holder_list).url(item.showScreenshots)
            .rectRoundCorner(itemView.context.resources.getDimension(R.dimen.dp4).toInt(), 1001)
            .into(coverView)
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_avatar_circle).url(item.authorAvatarUrl)
            .asCircle().into(avatarImage)
        videoTitleText.text = item.title.trim()
        videoTimeText.text = formatDuration(item.playDuration)
        userNameText.text = item.author
        playerCountText.text = NumberConvertUtil.formatCountLowerSuffix(item.playNum)
        // A formatting failure leaves the date blank instead of breaking the bind.
        timeText.text = try {
            TimeUtils.formatMillis(item.createdTime, SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH))
        }catch (e:Exception) {
            e.printStackTrace()
            ""
        }
        updateTypeLabel(item.dotType)
        bindClickListeners()
        updateStreamingState(item.authorLiveRoomInfo != null && item.authorLiveRoomInfo.liveStreamStatus == 1)
    }

    /**
     * The arguments are given as start and end sides. In RTL they are swapped, so (8, 0, 16, 0)
     * becomes setMargins(16, 0, 8, 0). The cast requires the itemView to already hold
     * RecyclerView.LayoutParams.
     */
    fun setItemMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val lp = this.itemView.layoutParams as RecyclerView.LayoutParams
        if (!CommonUtil.isRtlLayout()) {
            lp.setMargins(left, top, right, bottom)
        } else {
            lp.setMargins(right, top, left, bottom)
        }
    }

    /**
     * The duration is in milliseconds and is formatted in UTC, so it reads as elapsed time with no
     * zone offset. For example, 3599999 gives 3599 / 3600 = 0, which is formatted as mm:ss,
     * "59:59". 3600000 gives 1, which is formatted as HH:mm:ss, "01:00:00".
     */
    fun formatDuration(duration: Long): String {
        // Show hours only when the duration reaches at least one hour
        val isTimeFormat = duration / 1000 / 3600 > 0
        val format = if (isTimeFormat) "HH:mm:ss" else "mm:ss"
        return TextHelper.formatTimeWithZone(duration, format, TimeZone.getTimeZone("UTC"), Locale.US)
    }

    /**
     * The text and the visibility are both set on every call, so a recycled label always matches
     * the current item. Any type other than 1 or 4, including 0, shows as Video.
     */
    private fun updateTypeLabel(type: Int) {
        when (type) {
            1 -> {
                videoLabelText.text = "Replay"
                videoLabelText.setVisibility(View.VISIBLE)
            }
            4 -> {
                videoLabelText.text = "Clip"
                videoLabelText.setVisibility(if (showLabel) View.VISIBLE else View.GONE)
            }
            else -> {
                videoLabelText.text = "Video"
                videoLabelText.setVisibility(if (showLabel) View.VISIBLE else View.GONE)
            }
        }
    }


    /**
     * The lambdas read itemClickListener when a click happens, so setting the listener after
     * binding still takes effect.
     */
    private fun bindClickListeners() {
        itemView.setOnClickListener { onItemClick(it) }

        avatarImage.setOnClickListener { onAvatarClick(it) }

        userNameText.setOnClickListener { onNameClick(it) }

        timeText.setOnClickListener { onTimeClick(it) }
    }

    private fun onItemClick(v: View) {
        itemClickListener?.onCardClick()
    }

    private fun onAvatarClick(v: View) {
        itemClickListener?.onUserClick()
    }

    private fun onNameClick(v: View) {
        itemClickListener?.onUserClick()
    }

    /**
     * A click on the date text is reported as a user click, the same as a click on the avatar or
     * the name.
     */
    private fun onTimeClick(v: View) {
        itemClickListener?.onUserClick()
    }


    /**
     * onCardClick receives clicks on the whole card. onUserClick receives clicks on the avatar,
     * the author name and the date text, and none of these calls pass any item data.
     */
    interface ItemClickListener {
        /**
         * 视频点击事件
         */
        fun onCardClick()

        /**
         * 用户点击事件
         */
        fun onUserClick()
    }
}

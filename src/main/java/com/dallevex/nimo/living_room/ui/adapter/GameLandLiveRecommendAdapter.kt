/*
 * Binds a list of LiveRoomView rooms into fixed-size recommendation cards, marking which anchors
 * were visited and which one is selected. Callers update visited ids with addAnchorId,
 * addAnchorIds or clearAnchorIds, and the current anchor with setSelectedAnchorId.
 * onBindViewHolder reads both on every bind to choose the title color, overlay, border and live
 * animation. The isAnimating flag is passed to each LiveRecommendViewHolder as its compact flag
 * and also suppresses the selected-card animation.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LiveRecommendViewHolder
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

/**
 * 横屏直播间推荐列表适配器
 *
 * @constructor
 * @param mContext 上下文
 * @param itemWidth 条目宽度
 * @param itemHeight 条目高度
 * @param isAnimating 为 true 时使用紧凑样式且不播放直播动画
 */
class GameLandLiveRecommendAdapter(
    private val mContext: Context,
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val isAnimating: Boolean
) : BaseRcvAdapter<LiveRoomView, LiveRecommendViewHolder>() {
    /**
     * Anchor ids of visited rooms. Because it is a set, repeated adds keep one entry. A visited
     * card that is not selected gets the dimmed overlay and the color_893AFF title.
     */
    private val anchorIds = HashSet<Long>()
    /**
     * Corner radius for the superscript tag, read once from the px_2 dimension and truncated to
     * whole pixels.
     */
    private val itemPadding = NiMoApplication.getContext().resources.getDimension(R.dimen.px_2).toInt()

    private val isRtl: Boolean = CommonUtil.isRtlLayout()

    /**
     * Starts at 0, which counts as no selection for the overlay, because that branch requires a
     * value above 0.
     */
    private var selectedAnchorId: Long = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LiveRecommendViewHolder {
        val contentView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.room_land_live_recommend_rv_item_layout, viewGroup, false)
        // Inflating with the parent and attachToRoot false gives the root layout params from the
        // parent. They are resized in place, so every card is itemWidth by itemHeight.
        val params: ViewGroup.LayoutParams = contentView.layoutParams
        params.width = itemWidth
        params.height = itemHeight
        return LiveRecommendViewHolder(contentView, isAnimating)
    }

    override fun onBindViewHolder(viewHolder: LiveRecommendViewHolder, position: Int) {
        val liveRoomView = dataList?.get(position)
        liveRoomView?.run {
            val anchorId = anchorId
            val anchorName = anchorName
            val roomTypeName = roomTypeName
            with(viewHolder.tvLiveType) {
                // 分区名
                if (TextUtils.isEmpty(roomTypeName)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = roomTypeName
                }
            }
            // 主播名
            viewHolder.tvAnchorName.text = anchorName
            // 在线人数
            viewHolder.tvViewerCount.text = "" + viewerNum
            // 直播间标题
            viewHolder.tvLiveTitle.text = roomTheme
            // The title is white when the card is the selected anchor or has never been visited.
            // For example, with selected 5 and visited {5, 7}, anchors 5 and 9 are white and 7 is
            // color_893AFF.
            if (selectedAnchorId == anchorId || !anchorIds.contains(anchorId)) {
                viewHolder.tvLiveTitle.setTextColor(mContext.resources.getColor(R.color.white))
            } else {
                viewHolder.tvLiveTitle.setTextColor(mContext.resources.getColor(R.color.color_893AFF))
            }
            //封面
            val coverUrl = GameRoomUtils.getRoomCoverUrl(this)
            // Without a cover URL the default drawable is set directly, so a recycled card never
            // keeps the previous room's image.
            if (!TextUtils.isEmpty(coverUrl)) {
                ImageLoadManager.getInstance()
                    .with(mContext)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(coverUrl)
                    .placeHolder(R.drawable.app_gindex_default)
                    .into(viewHolder.ivLiveCover)
            } else {
                viewHolder.ivLiveCover.setImageResource(R.drawable.app_gindex_default)
            }

            // 超级标签
            if (!TextUtils.isEmpty(superscriptText)) {
                viewHolder.contentTag.visibility = View.VISIBLE
                viewHolder.contentTag.setContentText(superscriptText)
                // Only one corner is rounded: LTR passes the radius as the fourth argument and RTL
                // as the third, so the rounded corner follows layout direction.
                if (!isRtl) {
                    viewHolder.contentTag.setCornerRadii(0f, 0f, 0f, itemPadding.toFloat())
                } else {
                    viewHolder.contentTag.setCornerRadii(0f, 0f, itemPadding.toFloat(), 0f)
                }
            } else {
                viewHolder.contentTag.visibility = View.GONE
            }


            // 被选中，显示选中背景和直播动画
            if (selectedAnchorId == anchorId && selectedAnchorId > 0) {
                viewHolder.viewFg.visibility = View.VISIBLE
                viewHolder.viewFg.setBackgroundResource(R.drawable.room_recommend_room_item_bg_selected)
                // In compact mode the selected card keeps its border and selected background, but
                // the animation is stopped and hidden.
                if (!this@GameLandLiveRecommendAdapter.isAnimating) {
                    viewHolder.animLiving.visibility = View.VISIBLE
                    viewHolder.animLiving.playAnimation()
                } else {
                    viewHolder.animLiving.cancelAnimation()
                    viewHolder.animLiving.pauseAnimation()
                    viewHolder.animLiving.visibility = View.GONE
                }
                viewHolder.viewBorder.visibility = View.VISIBLE
            }
            else {
                // 虚化
                if (anchorIds.contains(anchorId)) {
                    viewHolder.viewFg.visibility = View.VISIBLE
                    viewHolder.viewFg.setBackgroundResource(R.drawable.room_recommend_room_item_bg)
                } else {
                    viewHolder.viewFg.visibility = View.GONE
                }

                viewHolder.animLiving.cancelAnimation()
                viewHolder.animLiving.pauseAnimation()
                viewHolder.animLiving.visibility = View.GONE
                viewHolder.viewBorder.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return if (dataList != null) dataList!!.size else 0
    }

    /**
     * 添加已访问的主播id
     */
    fun addAnchorId(anchorId: Long) {
        // Does not notify the adapter, so the change shows only after a rebind such as the one
        // setSelectedAnchorId triggers.
        anchorIds.add(anchorId)
    }
    // 清理已经访问的anchorId
    fun clearAnchorIds() {
        anchorIds.clear()
    }

    /**
     * 批量添加已访问的主播id
     */
    fun addAnchorIds(anchorIds: Set<Long>?) {
        this.anchorIds.addAll(anchorIds!!)
    }

    /**
     * 设置被选中的主播id
     */
    fun setSelectedAnchorId(anchorId: Long) {
        this.selectedAnchorId = anchorId
        // Rebinds every card, because both the old and the new selected card change title color,
        // overlay and animation.
        notifyDataSetChanged()
    }
}

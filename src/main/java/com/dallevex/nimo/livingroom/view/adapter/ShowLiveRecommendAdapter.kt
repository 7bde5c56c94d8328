/*
 * Shows a list of Card items as live-room recommendation tiles and can add one footer row after
 * them. Each tile's look depends on two pieces of state: clickedAnchorIds dims the titles of
 * anchors already clicked, and selectedAnchorId marks one tile with an overlay, a border and a
 * playing animation. setSelectedAnchorId and showFooter refresh the list. The add/clear methods
 * and setSelectedAnchorIdSilently do not, so their changes appear only after a later notify, such
 * as onScrollIdle. The endRecommend flag picks the footer layout, makes the tiles square and
 * shrinks their text.
 */
package com.dallevex.nimo.livingroom.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.Card
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.SystemUI

class ShowLiveRecommendAdapter(mContext: Context, private val endRecommend: Boolean) :
    BaseRcvAdapter<Card, RecyclerView.ViewHolder>() {
    private val context: Context = mContext
    /**
     * Holds anchors the caller reported as clicked. It only grows through the add methods until
     * clearClickedAnchors, and changing it never refreshes the list by itself.
     */
    private val clickedAnchorIds: MutableSet<Long> = HashSet()
    /**
     * One dp in pixels. When the selected tile has a tag, this is used as the tag's margin so the
     * tag sits inside the border.
     */
    private val borderWidth: Int = NiMoApplication.getContext().resources.getDimension(R.dimen.dp1).toInt()
    private val screenWidth: Int

    private var footerVisible = false
    /**
     * Zero means nothing is selected, because the selected highlight also requires the id to be
     * greater than zero.
     */
    private var selectedAnchorId: Long = 0

    val isFooterVisible: Boolean
        get() = footerVisible

    init {
        screenWidth = SystemUI.getDisplayWidth()
    }

    /**
     * Adds one extra row at index items.size. Nothing here hides the footer again.
     */
    fun showFooter() {
        footerVisible = true
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        if (i == TYPE_FOOTER) {
            // The footer layout depends on endRecommend, matching the item sizing below.
            val layoutResId = if(endRecommend){
                R.layout.show_live_end_recommend_rv_footer_layout
            }else{
                R.layout.show_live_room_recommend_rv_footer_layout
            }
            val footerView = layoutInflater.inflate(layoutResId, viewGroup, false)
            return FooterViewHolder(footerView,endRecommend)
        }
        val rootView = layoutInflater.inflate(R.layout.show_room_live_recommend_rv_item_layout, viewGroup, false)
        if(endRecommend){
            val layoutParams = rootView.layoutParams
            // Two square tiles per row that share the screen width minus 27dp. For example, a 1080
            // px screen at density 3 gives (1080 - 81) / 2 = 499 px, using integer division.
            val itemWidth = (screenWidth - DensityUtil.dpToPx(viewGroup.context,27f))/ 2
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
        }
        return ShowLiveRecommendViewHolder(rootView,endRecommend)
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position, so every data row keeps its own index.
        return if (footerVisible && position == getItemCount() - 1) TYPE_FOOTER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return (items?.size ?: 0) + if (footerVisible) 1 else 0
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has nothing to bind.
        if (footerVisible && position == items!!.size) {
            return
        }
        val card = items?.get(position)
        if (items == null || 
            card == null || 
            card.liveRoomView == null || 
            card.liveRoomView.isEmpty()) {
            return
        }

        val viewHolder = baseViewHolder as ShowLiveRecommendViewHolder
        // Only the first room view of each card is shown.
        val roomInfo = items!![position].liveRoomView[0] ?: return
        
        val anchorId = roomInfo.anchorId
        val viewerCount = "" + roomInfo.viewerNum
        
        viewHolder.viewerCountView.text = viewerCount
        viewHolder.titleView.text = roomInfo.roomTheme
        viewHolder.titleView.paint.isFakeBoldText = true

        // A clicked anchor's title is dimmed to 40% unless that anchor is the selected one, which
        // stays at 95%.
        if (selectedAnchorId != anchorId && clickedAnchorIds.contains(anchorId)) {
            viewHolder.titleView.setTextColor(context.resources.getColor(R.color.white_transparency_40_percent))
        } else {
            viewHolder.titleView.setTextColor(context.resources.getColor(R.color.white_transparency_95_percent))
        }
        
        val cover = GameRoomUtils.getRoomCoverUrl(roomInfo)
        var effectiveCover = cover
        // The cover falls back from the room cover URL to the anchor avatar, and then to the
        // placeholder drawable if both are empty.
        if (TextUtils.isEmpty(cover)) {
            effectiveCover = roomInfo.anchorAvatarUrl
        }
        if (TextUtils.isEmpty(effectiveCover)) {
            viewHolder.coverImage.setImageResource(R.drawable.place_holder_list)
        } else {
            ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getCoverInstance())
                .url(effectiveCover)
                .placeHolder(R.drawable.place_holder_list)
                .into(viewHolder.coverImage)
        }
        ImageLoadManager.getInstance()
            .with(context)
            .res(R.drawable.bg_common_mask)
            .into(viewHolder.maskView)

        val text = roomInfo.superscriptText
        val hasTag = !TextUtils.isEmpty(text)
        if (hasTag) {
            viewHolder.tagView.visibility = View.VISIBLE
            viewHolder.tagView.setContentText(text)
            // Tag corners are squared.
            viewHolder.tagView.setCornerRadii(0f, 0f, 0f, 0f)
        } else {
            // The text is reset so a recycled holder does not carry an old tag.
            viewHolder.tagView.text = ""
            viewHolder.tagView.visibility = View.GONE
        }

        // This cast needs the tag's parent to be a RelativeLayout. The margins are only changed
        // when a tag is shown.
        val itemParams = viewHolder.tagView.layoutParams as RelativeLayout.LayoutParams
        // This branch draws the selected tile: a highlight foreground, the living animation and
        // the border.
        if (selectedAnchorId == anchorId && selectedAnchorId > 0) {
            viewHolder.foregroundView.visibility = View.VISIBLE
            viewHolder.foregroundView.setBackgroundResource(R.drawable.bg_living_recommend_item)
            viewHolder.livingAnimation.visibility = View.VISIBLE
            viewHolder.livingAnimation.playAnimation()
            viewHolder.borderView.visibility = View.VISIBLE
            if (hasTag) {
                itemParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth)
            }
        } else {
            // An unselected tile that was clicked keeps a "clicked" foreground. Other tiles hide
            // it.
            if (clickedAnchorIds.contains(roomInfo.anchorId)) {
                viewHolder.foregroundView.visibility = View.VISIBLE
                viewHolder.foregroundView.setBackgroundResource(R.drawable.bg_living_recommend_clicked_item)
            } else {
                viewHolder.foregroundView.visibility = View.GONE
            }
            // The animation is stopped as well as hidden, because a recycled holder may have been
            // the selected tile and still be playing.
            viewHolder.livingAnimation.cancelAnimation()
            viewHolder.livingAnimation.pauseAnimation()
            viewHolder.livingAnimation.visibility = View.GONE
            viewHolder.borderView.visibility = View.GONE
            if (hasTag) {
                itemParams.setMargins(0, 0, 0, 0)
            }
        }

        // The listener gets the cover view, the bound position and this adapter. Clicks do nothing
        // while no listener is set.
        viewHolder.rootLayout.setOnClickListener { v ->
            itemClickListener2?.onItemClick(viewHolder.coverImage, position, this@ShowLiveRecommendAdapter)
        }
    }

    fun addClickedAnchorId(anchorId: Long) {
        clickedAnchorIds.add(anchorId)
    }

    fun clearClickedAnchors() {
        clickedAnchorIds.clear()
    }

    /**
     * A null set is ignored.
     */
    fun addClickedAnchorIds(anchorIds: Set<Long>?) {
        if (anchorIds != null) {
            clickedAnchorIds.addAll(anchorIds)
        }
    }

    /**
     * The whole list is refreshed so both the old and the new selected tiles rebind.
     */
    fun setSelectedAnchorId(anchorId: Long) {
        selectedAnchorId = anchorId
        notifyDataSetChanged()
    }

    // Updates the selection without refreshing the list.
    fun setSelectedAnchorIdSilently(anchorId: Long) {
        selectedAnchorId = anchorId
    }

    /**
     * Set through setItemClickListener and may be null.
     */
    private var itemClickListener2: OnLiveRecommendItemClickListener? = null

    fun setItemClickListener(onItemClickListener: OnLiveRecommendItemClickListener?) {
        itemClickListener2 = onItemClickListener
    }

    interface OnLiveRecommendItemClickListener {
        fun onItemClick(view: View?, position: Int, recAdapter: RecyclerView.Adapter<*>?)
    }

    class FooterViewHolder(itemView: View, endRecommend: Boolean) : RecyclerView.ViewHolder(itemView)

    class ShowLiveRecommendViewHolder(itemView: View, endRecommend: Boolean) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup requires the item layout to contain that id. A missing view throws when the
         * holder is created.
         */
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.wrap_show_recommend_item_root)!!
        val titleView: TextView = itemView.findViewById(R.id.tv_live_title)!!
        val viewerCountView: TextView = itemView.findViewById(R.id.tv_viewer_count)!!
        val coverImage: ImageView = itemView.findViewById(R.id.iv_live_cover)!!
        val livingAnimation: NiMoAnimationView = itemView.findViewById(R.id.anim_living)!!
        val maskView: View = itemView.findViewById(R.id.view_mask)!!
        val foregroundView: View = itemView.findViewById(R.id.view_fg)!!
        val borderView: View = itemView.findViewById(R.id.view_border)!!
        val tagView: ContentTag = itemView.findViewById(R.id.tv_live_tag)!!
        private val viewerIconView = itemView.findViewById<ImageView>(R.id.iv_viewer_count)!!

        init {
            // The smaller square tiles get smaller text and a 9dp viewer icon with a 1dp top
            // margin. requestLayout applies the changed size.
            if(endRecommend){
                titleView.textSize = 12f
                viewerCountView.textSize = 12f
                tagView.textSize= 10f
                val context = itemView.context
                val iconWidth = DensityUtil.dpToPx(context, 9f)
                val iconHeight = DensityUtil.dpToPx(context, 9f)
                val layoutParams = viewerIconView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = iconWidth
                layoutParams.height = iconHeight
                layoutParams.topMargin = DensityUtil.dpToPx(context, 1f)
                viewerIconView.requestLayout()
            }
        }
    }

    companion object {
        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    /**
     * Rebinds the rows once scrolling stops, so selections and clicked anchors set without a
     * refresh show.
     */
    fun onScrollIdle() {
        notifyDataSetChanged()
    }
}

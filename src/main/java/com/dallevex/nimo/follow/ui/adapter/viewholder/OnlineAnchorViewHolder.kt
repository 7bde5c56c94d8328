/*
 * Fills an online-anchor row from an AnchorInfoBean. Views are looked up once at construction,
 * along with the superscript corner size and the RTL flag. bind then writes every field so a
 * reused holder shows no stale content: it loads or clears the room image, loads the avatar, shows
 * or hides the type label and superscript tag, and sets the room name, anchor name and viewer
 * count.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarViewV2
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.CommonUtil

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

class OnlineAnchorViewHolder(view: View) : AbsViewHolder(view) {
    /**
     * Read from the application context once per holder and used as the single rounded corner
     * radius of the superscript tag.
     */
    var superscriptMargin: Float = NiMoApplication.getContext().resources.getDimension(R.dimen.superscript_margin_left)
    var rootLayout: RelativeLayout = view.findViewById(com.dallevex.nimo.follow.R.id.ll_root_view)!!
    var iconView: ImageView = view.findViewById(com.dallevex.nimo.follow.R.id.iv_icon)!!
    var nameView: TextView = view.findViewById(com.dallevex.nimo.follow.R.id.tv_name)!!
    var gameNameView: TextView = view.findViewById(com.dallevex.nimo.follow.R.id.game_name)!!
    var viewerCountView: TextView = view.findViewById(com.dallevex.nimo.follow.R.id.tv_viewer_count)!!
    var anchorView: TextView = view.findViewById(com.dallevex.nimo.follow.R.id.tv_anchor)!!
    var viewerIconView: ImageView = view.findViewById(com.dallevex.nimo.follow.R.id.iv_viewer)!!
    var avatarView: AvatarViewV2 = view.findViewById(com.dallevex.nimo.follow.R.id.iv_avatar)!!
    var contentTag: ContentTag = view.findViewById(com.dallevex.nimo.follow.R.id.content_tag)!!
    /**
     * Read once when the holder is created, so existing holders do not pick up a later
     * layout-direction change.
     */
    var isRtl = CommonUtil.isRtl()

    companion object {
        const val layoutId = com.dallevex.nimo.follow.R.layout.follow_list_online_item
    }

    fun bind(data: AnchorInfoBean) {


        // 底图处理
        val hwBanner = data.roomImage?.let {
            // Picks the first room image whose key is 2; a null roomImage list and a list with no
            // match both leave hwBanner null.
            it.firstOrNull { bean ->
                bean.key == 2
            }
        }
        if (hwBanner !== null) {
            val context = itemView.context
            iconView.apply {
                background = context.resources.getDrawable(R.drawable.shape_circle_0dff)
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(hwBanner.url).into(iconView)
            }
        } else {
            // Clearing both background and drawable keeps a recycled row from showing the previous
            // anchor's image.
            iconView.background = null
            iconView.setImageDrawable(null)
        }

        // Called on every bind with both URLs, so the avatar is always reloaded for the current
        // anchor.
        avatarView.loadAvatar(data.anchorImage, data.dynamicAvatarBoxUrl)

        // A null or empty roomName becomes an empty string, so the name view is cleared rather
        // than keeping old text.
        var name: String = if (TextUtils.isEmpty(data.roomName)) {
            ""
        } else {
            data.roomName
        }

        val typeLabel = data.typeLabel
        if (!TextUtils.isEmpty(typeLabel)) {
            gameNameView!!.visibility = View.VISIBLE
            gameNameView.text = typeLabel
        } else {
            // GONE rather than INVISIBLE, so the label takes no space when there is no type.
            gameNameView!!.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.superscriptText)) {
            contentTag.visibility = View.VISIBLE
            contentTag.setContentText(data.superscriptText)
            if (!isRtl) { //阿拉伯语支持
                // Only one corner gets the superscriptMargin radius: the fourth argument in
                // left-to-right layouts and the third in right-to-left ones.
                contentTag.setCornerRadii(0.0f, 0.0f, 0.0f, superscriptMargin)
            } else {
                contentTag.setCornerRadii(0.0f, 0.0f, superscriptMargin, 0.0f)
            }
        } else {
            contentTag.visibility = View.GONE
        }

        nameView.text = name

        anchorView.text = data.anchorName

        // The string template writes the raw value with no formatting applied.
        viewerCountView.text = "${data.watchCount}"
    }
}

/*
 * Binds a black card purchase or renewal notice into one chat row, and opens the black card web
 * page in a bottom dialog when the row is tapped. The constructor styles the row once per holder
 * by isShowMode: other rows get a visible arrow, tip text color and no padding, and show rows get
 * a rounded background. bindMessage builds the text from the notice's anchor and user names and
 * colors the anchor prefix, and in show mode it also places star and arrow images over characters
 * of the text.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.entity.common.BlackCardNotice
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.utils.Constant

/**
 * 黑卡公告item
 */

class BlackCardNoticeViewHolder(context: Context?, itemView: View, viewType: Int) : BaseLivingRoomViewHolder(context, itemView, viewType) {

    private var contentView: TextView

    private var arrowView: ImageView

    init {
        // Both ids must exist in the item layout, since the !! throws otherwise.
        contentView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_bc_content)!!
        arrowView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_arrow)!!

        if (!isShowMode()) {
            arrowView.visibility = View.VISIBLE
            contentView.setTextColor(ResourceUtils.getColor(R.color.liveroom_liveshow_comment_text_tips_important))
            contentView.setPadding(0, 0, 0, 0)
        } else {
            itemView.background = CornersDrawable(ResourceUtils.getColor(R.color.black_card_public_item_bg), 8f.dpToPx().toFloat())
        }
        itemView.setOnClickListener { openBlackCardPage(this, it) }
    }

    /**
     * Does nothing unless the context is a BaseActivity that is still alive. The URL gets common
     * params and then room params from the current RoomBean before the dialog opens on the
     * activity's fragment manager.
     */
    private fun openBlackCardPage(blackCardNoticeViewHolder: BlackCardNoticeViewHolder, view: View) {
        if (blackCardNoticeViewHolder.context is BaseActivity<*, *>) {
            val activity: Activity = blackCardNoticeViewHolder.context as Activity
            if (CommonViewUtil.isActivityAlive(activity)) {
                // This cast throws if the room property holds anything other than a RoomBean.
                val bean: RoomBean = LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean
                var url = Constant.BLACK_CARD_URL
                url = UrlUtil.appendCommonParams(url)
                url = H5InfoUtil.appendRoomParams(url, bean, 2)
                LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentTransparent(
                    (blackCardNoticeViewHolder.context as BaseActivity<*, *>).supportFragmentManager, url, "bottom_vote_for_next_time", false)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        val notice = event?.getData() as? BlackCardNotice
        if (notice != null) {
            val anchorPrefix = "${notice.anchorName}:"
            // Percent signs in the anchor name are doubled so String.format prints them as text,
            // for example "50%:" becomes "50%%:" before the message format is appended.
            var format = anchorPrefix.replace("%", "%%")
            format += if (notice.type == 1)
                ResourceUtils.getString(R.string.card_public_message_renew) else
                ResourceUtils.getString(R.string.card_public_message_buy)

            // The leading space is the character at index 0 that the star image span covers, which
            // is why the anchor color starts at index 1.
            if (isShowMode()) format = " $format "
            val content = String.format(format, notice.userName)
            val contentSpan = SpannableString(content)
            if (isShowMode()) {
                val drawable = ResourceUtils.getDrawable(R.drawable.icon_black_card_star)
                drawable.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
                val drawable1 = ResourceUtils.getDrawable(R.drawable.icon_black_card_arrow_public)
                drawable1.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
                contentSpan.setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                // Example: anchor "Ann" gives the prefix "Ann:" of length 4, so the color covers
                // indices 1 through 4, just after the leading space.
                contentSpan.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_8186CA)), 1, 1 + anchorPrefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // The arrow image covers the character at length - 2, the one before the trailing
                // space.
                contentSpan.setSpan(VerticalImageSpan(drawable1), contentSpan.length - 2, contentSpan.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {

                // Without show mode there is no leading space, so the anchor prefix starts at
                // index 0.
                contentSpan.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.liveroom_liveshow_nickname_text)),
                    0,
                    anchorPrefix.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            contentView.text = contentSpan
        }
    }

}

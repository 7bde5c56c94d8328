/*
 * Fills one anchor row in the search suggestion list. The row shows the nickname with an optional
 * noble badge and certification icon, the follower count, the last live game, a live indicator and
 * the avatar. It also installs a click handler that opens the anchor's room. Every visual property
 * is set in both branches because recycled holders keep whatever the previous anchor left behind.
 * Each bind reports an exposure, and each click reports a suggestion click and a result click with
 * source "suggest".
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser

class SearchHotAnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView = itemView.findViewById<AvatarView>(R.id.iv_avatar)!!
    private val shakeView = itemView.findViewById<NiMoAnimationView>(R.id.shake_vg)!!
    private val followerCountView = itemView.findViewById<TextView>(R.id.tv_follower_count)!!
    private val userNameView = itemView.findViewById<TextView>(R.id.tv_user)!!
    private val lastLiveGameView = itemView.findViewById<TextView>(R.id.tv_last_live_game)!!
    /**
     * 16dp converted to pixels once per holder and reused as the badge size.
     */
    private val iconSize = DensityUtil.dip2px(itemView.getContext(), 16f)


    fun bind(searchWord: String, anchor: SearchNimoUser, i: Int) {
        anchor.run {
            // Levels above 5 are clamped by writing 5 back into the anchor object itself, so a
            // level of 7 loads the bitmap keyed "NobleVIP_5" and the item keeps level 5
            // afterwards.
            if (getRoyalLevel() > 0) {
                if (getRoyalLevel() > 5) {
                    setRoyalLevel(5)
                }

                val bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + getRoyalLevel())
                // A bitmap that is missing from the pool or already recycled falls back to the
                // plain nickname.
                if (bitmap != null && !bitmap.isRecycled) {
                    val royalBitmap = BitmapUtils.scaleBitmap(bitmap, iconSize)
                    val span = VerticalImageSpan(NiMoApplication.getContext(), royalBitmap, true)
                    // The leading "0" is replaced by the noble badge image
                    val ssb = SpannableStringBuilder("0 " + getNickName())
                    // The span covers only index 0, the placeholder character; the following space
                    // separates the badge from the name.
                    ssb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    userNameView.setText(ssb)
                } else {
                    userNameView.setText(getNickName())
                }
            } else {
                userNameView.setText(getNickName())
            }
            // Only authed == 1 gets the certification icon on the right; otherwise it is cleared.
            if(authed == 1) {
                userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_icon_anchcertive, 0)
                userNameView.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.getContext(), 2f))
            }else{
                userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            val format = ResourceUtils.getString(com.dallevex.nimo.search.R.string.followers)
            followerCountView.setText(java.lang.String.format(format, getFollowers().toString()))

            val lastPlayGame = getLastLiveGame()
            if (lastPlayGame.isNullOrBlank()) {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                lastLiveGameView.visibility = View.INVISIBLE
            } else {
                lastLiveGameView.visibility = View.VISIBLE
                lastLiveGameView.setText(lastPlayGame)
            }
            // Only liveStatus == 1 counts as live; it shows the animation and the live avatar
            // background, and every other value hides both.
            if (liveStatus == 1) {
                shakeView.visibility = View.VISIBLE
                avatarView.background = itemView.resources.getDrawable(R.mipmap.home_iv_avatarlive)
            } else {
                shakeView.visibility = View.GONE
                avatarView.background = null
            }
            avatarView.loadAvatar(avatarUrl, dynamicAvatarBoxUrl)

            // The listener is replaced on each bind and captures this bind's searchWord and
            // position i.
            itemView.setOnClickListener {
                SearchPageHelper.openRoomFromSearch(
                    it.context,
                    getUserId(),
                    getUdbUserId(),
                    getRoomType().toLong(),
                    getMStreamPkg(),
                    getBusinessType(),
                    getTemplateType(),
                    "search_suggest",
                    anchor.liveStatus == 1
                )

                //关联词列表关键词点击
                SearchDataReporter.reportSuggestClick(searchWord, true, getNickName(), getUserId(), i)
                SearchDataReporter.reportResultClick("streamer", getUserId().toString(),searchWord,"suggest")
            }
            // Runs on every bind, so a row scrolled back into view is reported again.
            SearchDataReporter.reportSuggestExposure(searchWord, true, getNickName(), getUserId(), i)

        }

    }

    companion object {
        const val LAYOUT_ID = R.layout.search_association_anchor_item
    }

}

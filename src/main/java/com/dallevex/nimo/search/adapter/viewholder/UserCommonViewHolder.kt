/*
 * Binds one user search result row: the name with an optional royal-level icon, a certification
 * badge, a vip id, the follower count, the last live game, a live indicator, the avatar and the
 * follow icon. It then attaches click handlers. A row click opens the living room when
 * anchorStatus is 1 and the personal page otherwise, and then reports the click. A follow click
 * reports the click and passes the current followed state to the listener; the holder never
 * changes the follow status itself. Every bind also reports an impression.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.VipIdView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class UserCommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val layoutRes = R.layout.search_result_anchor_item
    }

    val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!
    val animationView: NiMoAnimationView = itemView.findViewById(R.id.shake_vg)!!
    val followersText: TextView = itemView.findViewById(R.id.tv_follower_count)!!
    val nameText: TextView = itemView.findViewById(R.id.tv_user)!!
    val vipIdView: VipIdView = itemView.findViewById(R.id.lay_id)!!
    val authedBg: View = itemView.findViewById(R.id.view_authed_bg)!!
    val lastLiveGameText: TextView = itemView.findViewById(R.id.tv_last_live_game)!!
    val itemDecoration: View = itemView.findViewById(R.id.view_item_decoration)!!
    val followButton: ImageView = itemView.findViewById(R.id.iv_follow_btn)!!
    /**
     * This is 16dp converted to pixels once per holder. It sets the size the royal-level icon
     * bitmap is resized to.
     */
    protected val iconSize = DensityUtil.dpToPx(itemView.context, 16f)

    /**
     * The listener is assigned from outside. When it is null, a follow click is still reported but
     * nothing else happens.
     */
    var listener: OnUserClickListener? = null

    fun bind(user: SearchUserBean, position: Int, showType: String, tab: String) {

        // A level above 5 is clamped by writing back into the bean, so a level of 8 becomes 5 in
        // the bean itself and the bitmap key becomes NobleVIP_5. A level of 0 or below shows the
        // plain nickname.
        if (user.royalLevel > 0){
            if (user.royalLevel > 5) user.royalLevel = 5
            val bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_${user.royalLevel}")
            // When the pool has no bitmap for the key, or the bitmap was recycled, the name is
            // shown without an icon.
            if (bitmap == null || bitmap.isRecycled){
                nameText.text = user.nickName
            }else {
                val nobleIcon = BitmapUtils.resizeBitmap(bitmap, iconSize)
                val imageSpan = VerticalImageSpan(
                    NiMoApplication.getContext(),
                    nobleIcon, true
                )

                // The leading character is a placeholder that the image span covers over range 0
                // to 1, and the space separates the icon from the name. For example, the nickname
                // Ana becomes the text "0 Ana" with the span over the "0".
                val builder = StringBuilder()
                builder.append("0 ").append(user.nickName)
                val spannableString = SpannableStringBuilder(builder.toString())
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                nameText.text = spannableString
            }
        }else{
            nameText.text = user.nickName
        }

        // The third argument places the badge after the name text. The else branch clears the
        // badge and hides the background so a recycled row does not keep them.
        if (user.authed == 1) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.dallevex.nimo.R.drawable.anchor_avtor_certifation_pic,
                0
            )
            nameText.compoundDrawablePadding = DensityUtil.dpToPx(itemView.context, 2f)
            authedBg.visibility = View.VISIBLE
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authedBg.visibility = View.GONE
        }

        //设置靓号
        if (!TextUtils.isEmpty(user.personalizedId)){
            val vipId = user.personalizedId
            vipIdView.setVipId(vipId, user.personalizedIdLevel)
            vipIdView.visibility = View.VISIBLE
        }else{
            vipIdView.visibility = View.GONE
        }

        val followerAndFormat =
            ResourceUtils.getString5(com.dallevex.nimo.R.string.followers)
        // The count is turned into text with toString and inserted into the resource format as is,
        // so 12500 appears as 12500 with no grouping.
        val followerString =
            String.format(followerAndFormat, user.followers.toString())
        followersText.text = followerString

        val lastGame = user.lastLiveGame
        // isBlank also catches whitespace-only names. INVISIBLE keeps the space the text takes up,
        // so the row layout does not shift.
        if (lastGame.isBlank()) {
            lastLiveGameText.visibility = View.INVISIBLE
        } else {
            lastLiveGameText.visibility = View.VISIBLE
            lastLiveGameText.text = lastGame
        }

        // Only liveStatus 1 shows the animation and the ring background. Any other value removes
        // both.
        val lightOn = user.liveStatus == 1
        if (lightOn) {
            animationView.visibility = View.VISIBLE
            avatarView.background =
                itemView.getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_match_player_head)

        } else {
            animationView.visibility = View.GONE
            avatarView.background = null
        }

        avatarView.loadAvatar(user.avatarUrl, "")

        followButton.visibility = View.VISIBLE

        // Follow statuses 1 and 2 both show the followed icon, and any other value shows the
        // follow icon.
        if (user.userFollowStatus == 1 || user.userFollowStatus == 2) {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
        } else {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
        }
        var toLivingRoomFrom = ""
        // showType decides the row background, whether the divider shows, and the source tag
        // passed when opening the living room.
        if (showType == "hot_offline") {
            itemView.setBackgroundColor(
                itemView.getContext().getResources()
                    .getColor(com.dallevex.nimo.R.color.color_match_item)
            )
            itemDecoration.visibility = View.GONE
            toLivingRoomFrom = "search_hot_streamer"
        } else {
            itemView.background = null
            itemDecoration.visibility = View.VISIBLE
            toLivingRoomFrom = "search_streamer"
        }

        // The click handlers are rebuilt on every bind, so they capture this bind's user,
        // position, showType and tab.
        itemView.setOnClickListener { view ->
            val roomScreenshotsArray = user.roomScreenshotsArray
           // The second screenshot becomes the room preview only when at least two screenshots
           // exist; otherwise an empty string is passed.
           val roomPicUrl = if (roomScreenshotsArray != null && roomScreenshotsArray.size >= 2) roomScreenshotsArray[1] else ""
            if (user.anchorStatus == 1) { // 主播状态
                SearchPageHelper.openLivingRoom(
                    view.context,
                    user.getUserId(),
                    user.getUdbUserId(),
                    user.roomType,
                    user.getmStreamPkg(),
                    user.businessType,
                    user.templateType,
                    roomPicUrl,
                    toLivingRoomFrom,
                    user.getLiveStatus() == 1
                )

            } else { // 打开个人中心
                PersonalUtil.openPersonal(
                    view.context,
                    user.udbUserId,
                    PersonalUtil.FromEnum.FROM_SEARCH.ordinal
                )

            }
            // The result-click report runs after either navigation branch.
            SearchDataReporter.reportResultClick(
                "streamer",
                user.udbUserId.toString() + "",
                SearchManager.getInstance().keyword,
                SearchManager.getInstance().sourceName
            )

            // Certified users also log an extra tracking event.
            if (user.authed == 1) {
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "search_streamer_bigstreamer_click",
                    null
                )
            }

            SearchDataReporter.reportUserClick(
                SearchManager.getInstance().keyword,
                position,
                user.udbUserId,
                user.nickName ?: "",
                user.liveStatus == 1,
                user.authed,
                showType,
                tab
            )
        }

        followButton.setOnClickListener { view ->

            val follow = user.userFollowStatus == 0

            SearchDataReporter.reportFollowClick(
                follow,
                SearchManager.getInstance().keyword,
                position,
                user.udbUserId,
                user.nickName ?: "",
                user.liveStatus == 1,
                user.authed,
                showType,
                tab
            )

            // The listener receives whether the user is followed now, not the state being
            // requested. Updating userFollowStatus and the icon is left to the listener.
            listener?.onFollowChanged(
                user.userFollowStatus == 1 || user.userFollowStatus == 2,
                user,
                position
            )
        }

        // The impression is reported on every bind, so a row that is rebound when scrolled back
        // into view is reported again.
        SearchDataReporter.reportUserShow(
            SearchManager.getInstance().keyword,
            position,
            user.udbUserId,
            user.nickName ?: "",
            user.liveStatus == 1,
            user.authed,
            showType,
            tab
        )
    }
}

/*
 * Fills one streamer card in the search results from a SearchUserBean. The card shows the nickname
 * with an optional noble badge and verification icon, the follower count, the last game played, a
 * screenshot background and the follow state. bind sets the margins, text and images, then
 * replaces the row and follow-button click listeners and reports an exposure on every call. A row
 * click opens the live room or the personal page and reports analytics. A follow click is handed
 * to clickListener with the current follow state, so the icon here changes only on the next bind.
 * Set followed before calling bind, because it decides the bottom margin.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.AvatarView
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
import huya.com.image.manager.ImageLoadManager

class UserOnlineViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up once per holder; the !! makes construction throw if the inflated
     * layout lacks any of these ids.
     */
    var gameNameView    : TextView   = itemView.findViewById(R.id.game_name)!!
    var playerBgView    : ImageView  = itemView.findViewById(R.id.flt_player_bg)!!
    var viewerCountView : TextView   = itemView.findViewById(R.id.tv_viewer_count)!!
    var playerLayout    : FrameLayout= itemView.findViewById(R.id.flt_player)!!
    var anchorAvatarView : AvatarView = itemView.findViewById(R.id.tv_anchor)!!
    var userNameView    : TextView   = itemView.findViewById(R.id.txt_user_name)!!
    var authedBgView    : View       = itemView.findViewById(R.id.view_authed_bg)!!
    var followerCountView:TextView   = itemView.findViewById(R.id.txt_follower_count)!!
    var descView        : TextView   = itemView.findViewById(R.id.tv_desc)!!
    var followButton    : ImageView  = itemView.findViewById(R.id.iv_follow_btn)!!

    var clickListener   : OnUserClickListener? = null
    /**
     * Only true removes the bottom margin in bind; false and null both keep it.
     */
    var followed        : Boolean?   = false

    /**
     * Returns the same FrameLayout instance as playerLayout, not a copy.
     */
    val playerContainer: FrameLayout
        get() {
            return playerLayout
        }

    private val horizontalMargin: Int
    private val verticalMargin: Int

    init {
        // The 16dp value also serves as the target size when the noble badge bitmap is scaled in
        // bind.
        horizontalMargin = DensityUtil.dpToPx(itemView.context, 16f)
        verticalMargin = DensityUtil.dpToPx(itemView.context, 12f)
    }
    fun bind(userBean: SearchUserBean) {
        // The cast assumes the row is attached through RecyclerView.LayoutParams; the margins are
        // changed in place on that object.
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        // With followed == true the card gets 16dp sides and a 12dp top but no bottom gap;
        // otherwise it gets 12dp top and bottom.
        if (followed == true) {
            lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
        } else {
            lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }
        userNameView.text = userBean.getNickName()
        descView.text = userBean.roomTheme
        viewerCountView.text = userBean.popularity.toString()

        val followersFormat = ResourceUtils.getString(com.dallevex.nimo.R.string.followers)
        // The resource string is used as a format pattern that receives the follower count as a
        // string argument.
        val followersText  = String.format(followersFormat, userBean.getFollowers().toString())
        followerCountView.text = followersText
        // A null or empty game name hides the label, so a recycled row does not show the previous
        // streamer's game.
        if (userBean.getLastLiveGame().isNullOrEmpty()) {
            gameNameView.visibility = View.GONE
        } else {
            gameNameView.text = userBean.getLastLiveGame()
            gameNameView.visibility = View.VISIBLE
        }
        // Only the second screenshot (index 1) is used; a null array or one with fewer than two
        // entries leaves this empty, which later selects the placeholder image and passes "" to
        // openLivingRoom.
        var screenShot = ""
        userBean.roomScreenshotsArray?.let {
            if (it.size >= 2) {
                screenShot = it[1]
            }
        }

        var bitmap : Bitmap? = null
        // A level of 0 or less means no badge. Levels above 5 are clamped on the bean itself, so a
        // level of 8 is stored as 5 and looks up the pool key "NobleVIP_5".
        if (userBean.royalLevel > 0) {
            if (userBean.royalLevel > 5) {
                userBean.royalLevel = 5
            }
            bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + userBean.royalLevel)
            if (bitmap != null ) {
                // A recycled pooled bitmap is dropped because drawing it would throw.
                if (bitmap.isRecycled) {
                    bitmap = null
                }
            }
        }

        // Prefix the nickname with the noble badge when one is cached
        bitmap?.let {
            // The badge is scaled using horizontalMargin (16dp in pixels) as the size argument.
            val scaleBitmap    = BitmapUtils.scaleBitmap(it,horizontalMargin)
            val verticalImageSpan  = VerticalImageSpan(NiMoApplication.getContext(), scaleBitmap, true)
            // The leading "0" is only a one-character slot that the image span covers; for
            // nickname "Alice" the text is "0 Alice", and the span spans index 0 to 1.
            val stringBuilder = SpannableStringBuilder(0.toString() + " " + userBean.getNickName())
            stringBuilder.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            userNameView.text = stringBuilder
        }?: kotlin.run {
            userNameView.text = userBean.getNickName()
        }


        // Both branches set the drawables and the background visibility, so recycled rows never
        // keep a stale verification icon.
        if (userBean.authed == 1) {
            userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dallevex.nimo.R.drawable.anchor_avtor_certifation_pic, 0)
            userNameView.compoundDrawablePadding = DensityUtil.dpToPx(itemView.context, 2f)
            authedBgView.visibility = View.VISIBLE
        } else {
            userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authedBgView.visibility = View.GONE
        }
        anchorAvatarView.loadAvatar(userBean.avatarUrl,"")
        // Follow statuses 1 and 2 both count as followed; the same test is passed to
        // onFollowChanged.
        if (userBean.userFollowStatus === 1 || userBean.userFollowStatus === 2) {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
        } else {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
        }
        if (screenShot.isNotEmpty()) {
            ImageLoadManager.getInstance().with(itemView.context)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                .error(com.dallevex.nimo.R.drawable.place_holder_list)
                .url(screenShot)
                .into(playerBgView)
        } else {
            playerBgView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_list)
        }

        // The listener is replaced on every bind so that it captures the current userBean and
        // screenShot rather than those of a recycled row.
        itemView.setOnClickListener {
            // An anchorStatus of 1 opens the live room with a search source tag; any other value
            // opens the personal page.
            if (userBean.anchorStatus === 1) {
                SearchPageHelper.openLivingRoom(
                    itemView.context,
                    userBean.getUserId(),
                    userBean.getUdbUserId(),
                    userBean.getRoomType(),
                    userBean.getmStreamPkg(),
                    userBean.getBusinessType(),
                    userBean.getTemplateType(),
                    screenShot,
                    "search_hot_streamer", userBean.getLiveStatus() == 1
                )
            } else {
                PersonalUtil.openPersonal(
                    itemView.context,
                    userBean.getUdbUserId(),
                    PersonalUtil.FromEnum.FROM_SEARCH.ordinal
                )
            }
            SearchDataReporter.reportResultClick(
                "streamer",
                /* 用户id */ "" + userBean.getUdbUserId(),
                SearchManager.getInstance().keyword,
                SearchManager.getInstance().sourceName
            )
            // Verified streamers also fire an extra event on top of the generic click reports.
            if (userBean.getAuthed() === 1) {
                DataTrackerManager.getInstance()
                    .trackEventWithoutExtra("search_streamer_bigstreamer_click", null)
            }
            SearchDataReporter.reportUserClick(SearchManager.getInstance().keyword,
                0,
                userBean.getUdbUserId(),
                userBean.getNickName() ?: "",
                true,userBean.getAuthed(), "hot_line", "all"
            )
        }

        followButton.setOnClickListener {
            // The first argument is true only when userFollowStatus is 0, which marks this click
            // as a follow rather than an unfollow.
            SearchDataReporter.reportFollowClick(userBean.userFollowStatus == 0,SearchManager.getInstance().keyword,
                0,
                userBean.getUdbUserId(),
                userBean.getNickName() ?: "",
                userBean.getLiveStatus() == 1,userBean.getAuthed(), "hot_line", "all")
            if (clickListener != null) {
                // layoutPosition is read at click time, so it reflects the row's current position
                // rather than the one at bind time.
                clickListener!!.onFollowChanged(
                    userBean.userFollowStatus === 1 || userBean.userFollowStatus === 2,
                    userBean,
                    layoutPosition
                )
            }
        }

        // The exposure is sent on each bind, so rebinding the same row while scrolling reports it
        // again.
        SearchDataReporter.reportUserShow(SearchManager.getInstance().keyword,
            0,
            userBean.getUdbUserId(),
            userBean.getNickName() ?: "",
            userBean.getLiveStatus() == 1,userBean.getAuthed(), "hot_line", "all"
        )

    }

    companion object {
        @JvmField
        @LayoutRes
        val itemLayoutId: Int = R.layout.search_user_player_item
    }

}

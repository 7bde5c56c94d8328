/*
 * Binds one search result (a SearchUserBean) onto a list item: the name with an optional noble
 * badge and verified mark, the follower count, the personalized ID, a next-stream or last-stream
 * line, an optional horizontal video strip and the follow icon. The child views are looked up
 * once, when the holder is built. Each bindUser call then rewrites every view and sets every click
 * listener again, so recycled items never keep the last bean's state or handlers. Follow and
 * subscribe taps are passed to userClickListener, while vote, video and item taps open pages
 * directly. Show and click events are reported through SearchDataReporter.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.VipIdView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.adapter.HorizontalVideoAdapter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.utils.Constant
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 认证用户离线item ViewHolder
 */
class AuthedUserOfflineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every child view is looked up once here and asserted non-null, so the layout must contain
     * all of these ids or building the holder throws.
     */
    val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!
    val followerCountView: TextView = itemView.findViewById(R.id.tv_follower_count)!!
    val userNameView: TextView = itemView.findViewById(R.id.tv_user)!!
    val authedBgView: View = itemView.findViewById(R.id.view_authed_bg)!!
    val lastLiveGameView: TextView = itemView.findViewById(R.id.tv_last_live_game)!!
    val followButton: ImageView = itemView.findViewById(R.id.iv_follow_btn)!!
    val vipIdView: VipIdView = itemView.findViewById(R.id.lay_id)!!
    val itemClickView = itemView.findViewById<View>(R.id.view_item_click)!!
    val timeIcon: ImageView = itemView.findViewById(R.id.imv_time)!!
    val streamTimeTipsView: TextView = itemView.findViewById(R.id.txt_stream_time_tips)!!
    val subscribeIcon: ImageView = itemView.findViewById(R.id.imv_subscribe)!!
    val voteIcon: ImageView = itemView.findViewById(R.id.imv_vote)!!
    val videoLayout: RelativeLayout = itemView.findViewById(R.id.rlt_video)!!
    val allVideosView: TextView = itemView.findViewById(R.id.txt_video_all)!!
    val videoRecycler: RecyclerView = itemView.findViewById(R.id.rlv_video)!!
    /**
     * Set by the owner of this holder; while it is null, follow and subscribe taps only report and
     * change nothing.
     */
    var userClickListener: OnUserClickListener? = null
    /**
     * Edge length for the noble badge bitmap, computed once in init from DensityUtil.dpToPx(16F)
     * and passed to BitmapUtils.resize.
     */
    val iconSize: Int
    /**
     * English-locale month/day plus 24-hour time; for example, 7 March at 14:05 formats as "03/07
     * 14:05".
     */
    val dateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)

    companion object {
        // Exposed as a static Java field so an adapter can inflate the matching layout before it
        // builds this holder.
        @JvmField
        val layoutRes = R.layout.search_result_authed_anchor_item
    }

    init {
        iconSize = DensityUtil.dpToPx(itemView.context, 16F)
    }

    /**
     * The position, showType and tab values are not shown on screen; they are captured by the
     * click listeners and passed to the reports.
     */
    fun bindUser(user: SearchUserBean, position: Int, showType: String, tab: String) {
        if (user.royalLevel > 0) {
            // Levels above 5 are clamped on the bean itself, so level 7 becomes 5 and looks up
            // "NobleVIP_5" from the bitmap pool.
            if (user.royalLevel > 5) {
                user.royalLevel = 5;
            }
            val type = "NobleVIP_" + user.royalLevel
            val bmp = BitmapPoolUtil.getInstance().getBitmap(type)
            // If the pooled badge is missing or recycled, the plain nickname is shown instead of
            // failing.
            if (bmp != null && !bmp.isRecycled) {
                val returnneed = BitmapUtils.resize(bmp, iconSize)
                val verticalImageSpan = VerticalImageSpan(NiMoApplication.getContext(), returnneed, true)
                // The leading "0" only holds a place for the image span set below, and the space
                // keeps the badge apart from the name.
                val spanStr = "0 ${user.nickName}"

                val mSpannableStringBuilder = SpannableStringBuilder(spanStr)

                // The span covers only index 0, so the badge replaces the placeholder character
                // while the nickname stays as text.
                mSpannableStringBuilder.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                userNameView.text = mSpannableStringBuilder
            } else {
                userNameView.text = user.nickName
            }
        } else {
            userNameView.text = user.nickName
        }
        if (user.authed == 1) {
            // The verified mark is drawn at the right of the name text, so it follows the name and
            // any badge.
            userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dallevex.nimo.R.drawable.anchor_avtor_certifation_pic, 0)
            userNameView.compoundDrawablePadding = DensityUtil.dpToPx(itemView.context, 2F)
            authedBgView.visibility = View.VISIBLE
        } else {
            // Clearing the drawables matters on recycled views, which may still show the mark from
            // an earlier authed user.
            userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authedBgView.visibility = View.GONE
        }
        var fansText = String.format(ResourceUtils.getString5(com.dallevex.nimo.R.string.followers), user.followers.toString())
        followerCountView.text = fansText
        var lastLiveGame = user.lastLiveGame
        if (lastLiveGame.isBlank()) {
            // INVISIBLE rather than GONE keeps the row's space when there is no game.
            lastLiveGameView.visibility = View.INVISIBLE
        } else {
            lastLiveGameView.visibility = View.VISIBLE
            lastLiveGameView.text = lastLiveGame
        }
        avatarView.loadAvatar(user.avatarUrl, "")

        if (!TextUtils.isEmpty(user.personalizedId)) {
            vipIdView.setVipId(user.personalizedId, user.personalizedIdLevel)
            vipIdView.visibility = View.VISIBLE
        } else {
            vipIdView.visibility = View.GONE
        }

        // A schedule with a positive notice timestamp shows the purple next-stream line with
        // subscribe and optional vote icons; otherwise the grey last-stream line is shown and both
        // icons are hidden.
        if (user.scheduleInfo != null && user.scheduleInfo.nextLiveNoticeTimestamp > 0) {
            val nexTime = TimeUtils.formatMillis(user.scheduleInfo.nextLiveNoticeTimestamp, dateFormat)
            timeIcon.setImageResource(com.dallevex.nimo.R.drawable.icon_search_next_stream_time)
            streamTimeTipsView.text = "${ResourceUtils.getString5(com.dallevex.nimo.R.string.live_preview_nextlive)}:$nexTime"
            streamTimeTipsView.setTextColor(itemView.resources.getColor(com.dallevex.nimo.R.color.common_text_purple))
            subscribeIcon.visibility = View.VISIBLE
            //订阅
            if (user.scheduleInfo.bookStatus == 1) {
                subscribeIcon.setImageResource(com.dallevex.nimo.R.drawable.icon_search_anchor_subscribed)
            } else {
                subscribeIcon.setImageResource(com.dallevex.nimo.R.drawable.icon_search_anchor_subscribe)
            }
            SearchDataReporter.reportSubscribe(user.nickName.orEmpty(), user.udbUserId, user.scheduleInfo.bookStatus)
            //投票
            if (user.scheduleInfo.voteSwitchStatus == 1) {
                voteIcon.visibility = View.VISIBLE
                SearchDataReporter.reportVote(user.nickName.orEmpty(), user.udbUserId, user.scheduleInfo.voteStatus)
            } else {
                voteIcon.visibility = View.GONE
            }

        } else {
            voteIcon.visibility = View.GONE
            subscribeIcon.visibility = View.GONE
            timeIcon.setImageResource(com.dallevex.nimo.R.drawable.icon_search_last_stream_time)
            // endLiveTime is multiplied by 1000 before formatting, while nextLiveNoticeTimestamp
            // above is passed unchanged.
            val lastTime = TimeUtils.formatMillis(user.endLiveTime * 1000, dateFormat)
            streamTimeTipsView.text = "Last Stream:${lastTime} ${user.lastLiveGame}"
            streamTimeTipsView.setTextColor(itemView.resources.getColor(com.dallevex.nimo.R.color.common_text_level2))
        }
        subscribeIcon.setOnClickListener {
            // Passes the toggled target state: true to subscribe when bookStatus is not 1.
            userClickListener?.onSubscribeChanged(user.scheduleInfo.bookStatus != 1, user.udbUserId, user.scheduleInfo.nextLiveNoticeTimestamp)
            SearchDataReporter.reportSubscribeClick(user.nickName.orEmpty(), user.udbUserId)
        }

        voteIcon.setOnClickListener {
            if (UserMgr.getInstance().isLoggedIn) {
                // The vote page gets theme 2 in night mode and 1 otherwise, along with the anchor
                // id and system language.
                val theme = if (NightShiftManager.getInstance().isNightMode) 2 else 1
                val udbUserId = user.udbUserId
                val lang = LanguageUtil.getSystemLcid()
                WebBrowserActivity.startPage(itemView.context, AppConfig.voteForSchedule.value + "?_anchorId=" + udbUserId + "&_theme=" + theme + "&_lang=" + lang, ResourceUtils.getString5(com.dallevex.nimo.R.string.schedule_vote_entrance1));
            } else {
                // A logged-out user is sent to login with "search_tab" as the origin, and the vote
                // click is reported in both cases.
                val bundle = Bundle()
                bundle.putString("from", "search_tab")
                LoginUtil.launchLogin(itemView.context, bundle)
            }
            SearchDataReporter.reportVoteClick(user.nickName.orEmpty(), user.udbUserId)
        }

        if (user.videos.size > 0) {
            // A new adapter and layout manager are made on each bind, so a recycled holder never
            // shows the previous user's videos.
            val videoAdapter = HorizontalVideoAdapter()
            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            videoRecycler.layoutManager = manager
            videoRecycler.adapter = videoAdapter
            videoLayout.visibility = View.VISIBLE
            videoAdapter.updateVideos(user.videos, false)
            allVideosView.setOnClickListener {
                // The nickname is URL-encoded because it goes into the query string, and common
                // params are appended after it.
                var url = "${Constant.TAG_VIDEO_URL}?_streamerId=${user.udbUserId}&_title=${UrlUtil.urlEncode(user.nickName)}&_tabId=1&_layout=0&_rank=5"
                url = UrlUtil.appendCommonParamsWithClang(url, false)
                WebBrowserActivity.startPage(itemView.context, url, "")
            }
        } else {
            videoLayout.visibility = View.GONE
        }

        followButton.visibility = View.VISIBLE
        // Status 1 or 2 counts as followed; every other value shows the follow icon.
        if (user.userFollowStatus == 1 || user.userFollowStatus == 2) {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
        } else {
            followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
        }

        val toLivingRoomFrom = "search_hot_streamer"
        itemClickView.setOnClickListener {
            val roomScreenshotsArray = user.roomScreenshotsArray
            var shotUrl = ""
            // Only the second screenshot is used, so it needs at least two entries; otherwise an
            // empty URL is passed.
            if (null != roomScreenshotsArray && roomScreenshotsArray.size >= 2) {
                shotUrl = roomScreenshotsArray[1]
            }

            // An anchorStatus of 1 opens the live room; any other value opens the personal page.
            if (user.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(it.context,
                        user.userId,
                        user.udbUserId,
                        user.roomType,
                        user.getmStreamPkg(),
                        user.businessType,
                        user.templateType,
                        shotUrl,
                        toLivingRoomFrom,
                        user.liveStatus == 1)
            } else {
                PersonalUtil.openPersonal(it.context, user.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }

            SearchDataReporter.reportResultClick(
                    "streamer",
                    user.udbUserId.toString() + "",
                    SearchManager.getInstance().getKeyword(),
                    SearchManager.getInstance().getSourceName()
            )
            if (user.authed == 1) {
                DataTrackerManager.getInstance().trackEventWithoutExtra("search_streamer_bigstreamer_click", null)
            }
            SearchDataReporter.reportUserClick(SearchManager.getInstance().getKeyword(),
                    position,
                    user.udbUserId,
                    user.nickName.orEmpty(),
                    user.liveStatus == 1,
                    user.authed,
                    showType,
                    tab
            )
        }

        followButton.setOnClickListener {
            // The report gets true only when status is 0, while the listener below gets true when
            // status is 1 or 2.
            val followAction = user.userFollowStatus == 0
            SearchDataReporter.reportFollowClick(
                    followAction,
                    SearchManager.getInstance().getKeyword(),
                    position,
                    user.udbUserId,
                    user.nickName.orEmpty(),
                    user.liveStatus == 1,
                    user.authed,
                    showType,
                    tab
            )
            // The first argument is the current followed state, so the listener decides the
            // change; position lets it update this row.
            userClickListener?.onFollowChanged(user.userFollowStatus == 1 || user.userFollowStatus == 2, user, position)
        }

        // Reported on every bind, so a recycled or rebound row is reported again.
        SearchDataReporter.reportUserShow(SearchManager.getInstance().getKeyword(),
                position,
                user.udbUserId,
                user.nickName.orEmpty(),
                user.liveStatus == 1,
                user.authed,
                showType,
                tab
        )
    }

}

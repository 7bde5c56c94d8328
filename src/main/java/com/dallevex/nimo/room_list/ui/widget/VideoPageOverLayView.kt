/*
 * Shows a video's author, like, comment and share counts, follow button, related anchor panel and
 * tagged description as an overlay built from one inflated layout. A caller binds a LiveVideoView,
 * which sets up a new CompositeDisposable and fills the views from that video. Calling release
 * clears the video, returns the views to placeholders and disposes pending requests. Click
 * listeners set in initViews route to like, share, comment, follow, profile, room and expand
 * actions, and the network actions read currentVideo and do nothing while it is null. Results from
 * demandModel observables update the views and write favor and upNum back onto the bound video,
 * and their subscriptions are collected in disposables so release cancels them.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.ReadMoreTextView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.common_utils.NumberConvertUtil
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory
import com.dallevex.nimo.livingroom.utils.ShareUtil
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse
import com.dallevex.nimo.repository.demand.response.FavorBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.VideoCommentDialogFragment
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.Tag

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds per-binding state in currentVideo, disposables and expanded. bind and release bracket each
 * use, so one instance can be reused for successive videos.
 */
class VideoPageOverLayView : ConstraintLayout {
    private var entrySource = 0

    /**
     * Null before bind and after release. Every action wraps its work in currentVideo?.let, so a
     * tap on an unbound overlay does nothing.
     */
    private var currentVideo: LiveVideoView? = null

    /**
     * True while the description is shown in full. expandText sets it, collapseText clears it, and
     * toggleExpand reads it to pick the next state.
     */
    private var expanded = false

    /**
     * Created fresh in bind, disposed and set to null in release. While it is null, the
     * onSubscribe callbacks below add nothing, so those subscriptions are not tracked.
     */
    private var disposables: CompositeDisposable? = null

    private lateinit var ivAuthorAvatar: ImageView

    private lateinit var shapeAuthor: NiMoShapeView

    private lateinit var tvAuthorName: TextView

    private lateinit var animAuthorStreaming: NiMoAnimationView

    private lateinit var tvFollow: TextView

    private lateinit var ivLike: ImageView

    private lateinit var tvLike: TextView

    private lateinit var ivComment: ImageView

    private lateinit var tvComment: TextView

    private lateinit var ivShare: ImageView

    private lateinit var tvShare: TextView

    private lateinit var relateAnchorPanel: ConstraintLayout

    private lateinit var shapeAnchor: NiMoShapeView

    private lateinit var ivAnchorAvatar: ImageView

    private lateinit var animAnchorStreaming: NiMoAnimationView

    private lateinit var tvAnchorInfo: TextView

    private lateinit var tvVideoInfo: ReadMoreTextView

    private lateinit var tvExpand: TextView

    private lateinit var viewBg: View

    /**
     * Each overlay creates its own model instance, and every follow, comment, like-status and like
     * request goes through it.
     */
    private val demandModel: IDemandVideoInfoModel = DemandVideoInfoModelImpl()

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Inflates the overlay layout with this view as its attached parent, then looks up each child.
     * The !! calls throw NullPointerException if the layout lacks one of these ids.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.entertainment_video_overlay, this, true)
        ivAuthorAvatar = findViewById(R.id.iv_author_avatar)!!
        shapeAuthor = findViewById(R.id.shape_author_avatar)!!
        tvAuthorName = findViewById(R.id.tv_author_name)!!
        animAuthorStreaming = findViewById(R.id.anim_author_streaming)!!
        tvFollow = findViewById(R.id.tv_follow)!!
        ivLike = findViewById(R.id.iv_like)!!
        tvLike = findViewById(R.id.tv_like_count)!!
        ivComment = findViewById(R.id.iv_comment)!!
        tvComment = findViewById(R.id.tv_comment_count)!!
        ivShare = findViewById(R.id.iv_share)!!
        tvShare = findViewById(R.id.tv_share_count)!!
        relateAnchorPanel = findViewById(R.id.relate_anchor)!!
        shapeAnchor = findViewById(R.id.shape_anchor_avatar)!!
        ivAnchorAvatar = findViewById(R.id.iv_anchor_avatar)!!
        animAnchorStreaming = findViewById(R.id.anim_anchor_streaming)!!
        tvAnchorInfo = findViewById(R.id.tv_anchor_info)!!
        tvVideoInfo = findViewById(R.id.tv_video_info)
        tvExpand = findViewById(R.id.tv_expand)!!
        viewBg = findViewById(R.id.view_bg)!!

        // The icon and the count of each action share one handler, so tapping either the like icon
        // or its number has the same effect. The same holds for share and comment.
        ivLike.setOnClickListener {
            onLikeIconClick(it)
        }
        tvLike.setOnClickListener {
            onLikeCountClick(it)
        }
        ivShare.setOnClickListener {
            onShareIconClick(it)
        }
        tvShare.setOnClickListener {
            onShareCountClick(it)
        }
        ivComment.setOnClickListener {
            onCommentIconClick(it)
        }
        tvComment.setOnClickListener {
            onCommentCountClick(it)
        }
        tvFollow.setOnClickListener {
            onFollowClick(it)
        }
        ivAuthorAvatar.setOnClickListener {
            onAuthorAvatarClick(it)
        }
        relateAnchorPanel.setOnClickListener {
            onAnchorPanelClick(it)
        }
        tvExpand.setOnClickListener {
            onExpandClick(it)
        }
        // Giving the dimmed background a listener makes it clickable, so it consumes taps while
        // the expanded description is shown and they do not reach the views beneath.
        viewBg.setOnClickListener {
            ignoreClick(it)
        }
    }

    private fun onLikeIconClick(view: View?) {
        handleLikeClick()
    }

    private fun onLikeCountClick(view: View?) {
        handleLikeClick()
    }

    private fun onShareIconClick(view: View?) {
        openShareDialog()
    }

    private fun onShareCountClick(view: View?) {
        openShareDialog()
    }

    private fun onCommentIconClick(view: View?) {
        openCommentDialog()
    }

    private fun onCommentCountClick(view: View?) {
        openCommentDialog()
    }

    private fun onFollowClick(view: View?) {
        followAnchor()
    }

    private fun onAuthorAvatarClick(view: View?) {
        openAuthorProfile()
    }

    private fun onAnchorPanelClick(view: View?) {
        openAnchorRoom()
    }

    private fun onExpandClick(view: View?) {
        toggleExpand()
    }

    /**
     * Stores the video and a new disposable container before bindVideoInfo runs, because
     * bindVideoInfo reads currentVideo and returns without changes while it is null.
     */
    fun bind(video: LiveVideoView, entrySource:Int) {
        this.entrySource = entrySource
        this.currentVideo = video
        this.disposables = CompositeDisposable()
        afterBind()
        bindVideoInfo()
    }

    /**
     * Clears currentVideo first so that later taps and follow results see no bound video. It then
     * disposes outstanding requests so their callbacks stop updating views that may be reused for
     * another video.
     */
    fun release() {
        currentVideo = null
        resetViews()
        disposables?.dispose()
        disposables = null
    }

    /**
     * Restores the empty state: placeholder circular avatar, hidden follow button, anchor panel,
     * background and expand label, blank author name and description, default like and comment
     * labels, and the unselected like icon.
     */
    private fun resetViews() {
        ImageLoadManager.getInstance().with(context)
            .res(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
            .asCircle().into(ivAuthorAvatar)
        tvFollow.setVisibility(View.GONE)
        relateAnchorPanel.setVisibility(View.GONE)
        tvAuthorName.setText("")
        tvVideoInfo.setText("")
        viewBg.setVisibility(View.GONE)
        tvExpand.setVisibility(View.GONE)
        tvLike.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.im_like))
        tvComment.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.videopage_comment))
        ivLike.setImageResource(com.dallevex.nimo.R.drawable.ic_video_like)
    }

    /**
     * Fills every view from the bound video in one pass and returns without changes when no video
     * is bound.
     */
    private fun bindVideoInfo() {
        currentVideo?.let {
            ImageLoadManager.getInstance().with(context)
                .url(it.authorAvatarUrl)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .asCircle().into(ivAuthorAvatar)
            // The author ring and streaming animation are shown only when live room info exists
            // and its liveStreamStatus equals 1. Otherwise both border colors become transparent
            // and the animation is hidden.
            if (it.authorLiveRoomInfo != null && it.authorLiveRoomInfo!!.liveStreamStatus == 1) {
                animAuthorStreaming.setVisibility(View.VISIBLE)
                shapeAuthor.setBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_e6175c))
                shapeAuthor.setSecondBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.white))
            } else {
                animAuthorStreaming.setVisibility(View.GONE)
                shapeAuthor.setBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
                shapeAuthor.setSecondBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
            }
            tvAuthorName.setText(it.author)

            // Counts of zero or less fall back to the label text. For example, upNum 0 shows the
            // like label, while a positive count is shown in compact form by NumberConvertUtil.
            tvLike.setText(if (it.upNum > 0) NumberConvertUtil.formatCountCompact(it.upNum)
                else ResourceUtils.getString(com.dallevex.nimo.R.string.im_like))
            tvComment.setText(if (it.commentCount > 0) NumberConvertUtil.formatCountCompact(it.commentCount.toLong())
                else ResourceUtils.getString(com.dallevex.nimo.R.string.videopage_comment))

            // The follow button is hidden once followStatus is positive, which onFollowResult sets
            // to 1 after a successful follow.
            tvFollow.setVisibility(if (it.followStatus > 0) View.GONE else View.VISIBLE)
            if (it.favor > 0) {
                ivLike.setImageResource(com.dallevex.nimo.R.drawable.ic_video_like_selected)
            } else {
                ivLike.setImageResource(com.dallevex.nimo.R.drawable.ic_video_like)
            }

            // The related anchor panel appears only when the anchor differs from the author. When
            // the two ids are equal, the panel is hidden.
            if (it.anchorId != it.authorId) {
                relateAnchorPanel.setVisibility(View.VISIBLE)
                ImageLoadManager.getInstance().with(context)
                    .url(it.anchorAvatarUrl)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .into(ivAnchorAvatar)
                // Highlights the first occurrence of the anchor name inside the formatted text. If
                // the name starts at index 13 with length 3, the span covers 13 to 16. If indexOf
                // returns -1 or 0, or the range overruns the text, no span is added and the text
                // is shown plain.
                val text = ResourceUtils.getFormattedString(com.dallevex.nimo.R.string.explore_recommand_2, it.anchorName)
                if (!TextUtils.isEmpty(it.anchorName)) {
                    val spannableStringBuilder = SpannableStringBuilder(text)
                    val index = text.indexOf(it.anchorName)
                    val end = index + it.anchorName.length
                    if (index > 0 && index < spannableStringBuilder.length && end > index
                        && end <= spannableStringBuilder.length) {
                        spannableStringBuilder.setSpan(ForegroundColorSpan(
                            ResourceUtils.getColor(com.dallevex.nimo.R.color.color_e5c4ff)),
                            index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tvAnchorInfo.setText(spannableStringBuilder)
                } else {
                    tvAnchorInfo.setText(text)
                }

                // The anchor ring mirrors the author ring, but it reads onlineLiveRoomInfo and
                // changes only the first border color.
                if (it.onlineLiveRoomInfo != null && it.onlineLiveRoomInfo!!.liveStreamStatus == 1) {
                    animAnchorStreaming.setVisibility(View.VISIBLE)
                    shapeAnchor.setBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_e6175c))
                } else {
                    animAnchorStreaming.setVisibility(View.GONE)
                    shapeAnchor.setBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
                }
            } else {
                relateAnchorPanel.visibility = View.GONE
            }

            // Shows the full text with no line limit before layout. The posted call then runs
            // after layout, when ReadMoreTextView can report whether the text is trimmed.
            tvExpand.visibility = View.VISIBLE
            tvVideoInfo.maxLines = Integer.MAX_VALUE
            val title = it.title
            val titleWithTags = buildTitleWithTags(title, it.tagList)
            tvVideoInfo.setText(titleWithTags)
            post {
                updateExpandVisibility()
            }
        }
    }

    /**
     * When the text is trimmed, shows the toggle and collapses it, which also resets expanded to
     * false. When it is not trimmed, the toggle is hidden because the text already fits.
     */
    private fun updateExpandVisibility() {
        if (tvVideoInfo.isTrimmed) {
            tvExpand.setVisibility(View.VISIBLE)
            collapseText()
        } else {
            tvExpand.setVisibility(View.GONE)
        }
    }

    /**
     * Returns the title unchanged when it is empty or the tag list is null. Otherwise it appends
     * "#name " for each tag, and the clickable span covers "#name" but not the trailing space.
     * Example: title "Hi" with tag "fun" spans 2 to 6, a space follows at 6, and the next tag
     * starts at 7.
     */
    private fun buildTitleWithTags(title: CharSequence, tags: ArrayList<Tag>?): CharSequence {
        if (TextUtils.isEmpty(title) || tags == null) return title
        val builder = SpannableStringBuilder(title)
        if (tags.size > 0) {
            var start = builder.length
            for (tag in tags) {
                builder.append("#")
                builder.append(tag.tagName)
                builder.setSpan(TagClickSpan(tag), start, builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
                start = builder.length
            }
        }
        return builder
    }

    private fun afterBind() {
    }

    /**
     * Asks for the viewer's relationship to the author and hides the follow button when the
     * relationship is positive. The four lambdas handle next, error, complete and subscribe, and
     * the last one registers the subscription for disposal on release.
     */
    private fun loadFollowStatus() {
        currentVideo?.let {
            val observable: Observable<RelationOptionResponse> =
                demandModel.getRelationOption(it.authorId)
            observable.subscribe({ response ->
                if (response?.data != null) {
                    tvFollow.setVisibility(if (response.data.relationship > 0) View.GONE else View.VISIBLE)
                }
            }, { throwable ->
                LogUtil.debug(TAG, "queryFollowStatus error:" + throwable.message)
            }, {
                onFollowComplete()
            }, { disposable ->
                disposables?.add(disposable)
            })
        }
    }

    private fun loadCommentCount() {
        currentVideo?.let {
            // Example: "v-42" becomes "42". The length check requires at least one character after
            // the prefix, so "v-" alone is sent unchanged.
            var resourceId = it.resourceId
            // Strip the "v-"/"V-" prefix from the video id
            if (resourceId != null && resourceId.length > 2
                && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2)
            }

            // Takes only iTotalCount from the comment list response and uses the same zero
            // fallback as bindVideoInfo.
            val observable = demandModel.getVideoCommentList2(resourceId)
            observable.subscribe({ response ->
                val iTotalCount = response.iTotalCount
                tvComment.setText(if (iTotalCount > 0) NumberConvertUtil.formatCountCompact(iTotalCount)
                    else ResourceUtils.getString(com.dallevex.nimo.R.string.videopage_comment))
            }, { throwable ->
                LogUtil.debug(TAG, "queryCommentInfo error:" + throwable.message)
            }, {
                onCommentComplete()
            }, { disposable ->
                disposables?.add(disposable)
            })
        }
    }

    /**
     * Refreshes the like icon and count from the server. It also writes the favor state back onto
     * the video, because sendLike passes that stored value with its next request.
     */
    private fun loadLikeStatus() {
        currentVideo?.let {
            val observable = demandModel.favorStatus2(it.resourceId)
            observable.subscribe({ response ->
                if (response.data != null) {
                    currentVideo?.favor = if((response.data as FavorBean).isFavor) 1 else 0
                    tvLike.setText(if((response.data as FavorBean).count > 0) NumberConvertUtil.formatCountCompact((response.data as FavorBean).count)
                        else ResourceUtils.getString(com.dallevex.nimo.R.string.im_like))
                    ivLike.setImageResource(if ((response.data as FavorBean).isFavor) com.dallevex.nimo.R.drawable.ic_video_like_selected
                        else com.dallevex.nimo.R.drawable.ic_video_like)
                }
            }, { throwable ->
                LogUtil.debug(TAG, "queryLikeStatus error:" + throwable.message)
            }, {
                onLikeStatusComplete()
            }, { disposable ->
                disposables?.add(disposable)
            })
        }
    }

    /**
     * Reports the avatar tap with the anchor id, then opens the personal page of the author in the
     * context of the video's room.
     */
    private fun openAuthorProfile() {
        currentVideo?.let {
            EntertainmentDataReporter.reportAvatarClick(it.anchorId, false)
            PersonalUtil.openPersonalWithRoom(context, it.authorId, it.roomId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
        }
    }

    /**
     * The inner it is the anchor's online room info, not the video, and nothing happens when that
     * info is null. With status 1, the living room screen is opened by class name through a
     * confirmation helper. Any other status opens the anchor's personal page.
     */
    private fun openAnchorRoom() {
        currentVideo?.let {
            it.onlineLiveRoomInfo?.let {
                if (it.liveStreamStatus == 1) {
                    EntertainmentDataReporter.reportStreamerBannerClick(it.anchorId, true)
                    val intent = Intent()
                    intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                    val mBundle = Bundle()
                    mBundle.putString("from", "explore")
                    mBundle.putLong("roomId", it.id)
                    mBundle.putLong("anchorId", it.anchorId)
                    // roomType is converted to text only for this emptiness check and is stored as
                    // a Long.
                    if (!CommonUtil.isNullOrEmpty(it.roomType.toString())) {
                        mBundle.putLong("room_type_list", it.roomType)
                    }
                    mBundle.putInt("templateType", it.templateType)
                    intent.putExtras(mBundle)
                    LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)
                } else {
                    EntertainmentDataReporter.reportStreamerBannerClick(it.anchorId, false)
                    PersonalUtil.openPersonalWithRoom(context, it.anchorId, it.id, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                }
            }
        }
    }

    /**
     * Logged-in users send the like directly. Others are sent to login with source "explore". The
     * cast requires the view's context to be an Activity, otherwise it throws ClassCastException.
     */
    private fun handleLikeClick() {
        if (UserMgr.getInstance().isLoggedIn()) {
            sendLike()
        } else {
            val data = Bundle()
            data.putString("from", "explore")
            LoginUtil.launchLogin(context as Activity, data)
        }
    }

    /**
     * Sends the stored favor state, and the UI changes only after the response arrives. The
     * response's isFavor and count then replace favor, upNum, the label and the icon.
     */
    private fun sendLike() {
        currentVideo?.let {
            val observable = demandModel.favorAction(it.resourceId, it.favor)
            observable.subscribe({ response ->
                if (response.data != null) {
                    currentVideo?.favor = if((response.data as FavorBean).isFavor) 1 else 0
                    currentVideo?.upNum = (response.data as FavorBean).count
                    tvLike.setText(if((response.data as FavorBean).count > 0) NumberConvertUtil.formatCountCompact((response.data as FavorBean).count)
                        else ResourceUtils.getString(com.dallevex.nimo.R.string.im_like))
                    ivLike.setImageResource(if ((response.data as FavorBean).isFavor) com.dallevex.nimo.R.drawable.ic_video_like_selected else com.dallevex.nimo.R.drawable.ic_video_like)
                }
            }, { throwable ->
                LogUtil.debug(TAG, "queryLikeStatus error:" + throwable.message)
            }, {
                onLikeComplete()
            }, { disposable ->
                disposables?.add(disposable)
            })
        }
    }

    /**
     * Configures the share dialog from the bound video. The share type and share data both use
     * mapDotType of the video's dotType.
     */
    private fun openShareDialog() {
        currentVideo?.let {
            val shareDialog = ShareDialogFragment.newInstance(true)
            shareDialog.setImagePath(it.showScreenshots)
            shareDialog.setShareLink(ShareUtil.buildVideoUrl(it.resourceId, it.dotType, it.roomId))
            shareDialog.setShareContent(
                ShareUtil.getVideoShareContent(it.roomTypeName, it.title, it.anchorName) +
                        ShareUtil.buildHashtags(it.anchorName, it.roomTypeName))
            shareDialog.setLandscape(false)
            shareDialog.setShareType(mapDotType(it.dotType))
            shareDialog.setShareDate(
                ShareDataFactory().buildReplayShareData(
                    mapDotType(it.dotType), it.resourceId,
                    it.showScreenshots, it.title, TimeUtils.formatHourMinuteSecond(it.playDuration),
                    it.playNum, it.authorAvatarUrl, it.anchorName
                ))
            // Only dotType 4 passes the video URL as the local image path. Every other type clears
            // it.
            if (it.dotType == 4) {
                shareDialog.setLocalImagePath(it.videoUrl)
            } else {
                shareDialog.setLocalImagePath("")
            }
            shareDialog.setLiveType(it.businessType)
            shareDialog.setVideoId(it.resourceId)
            shareDialog.setExtraInfo(it.id)

            // These are properties of ShareUtil and ShareContentBuilder rather than of the dialog,
            // so each opened share dialog overwrites values that other code reading them will see.
            ShareUtil.hashtagOverride = it.anchorName
            ShareContentBuilder.anchorName = it.anchorName
            ShareContentBuilder.sourceId = it.authorId
            ShareContentBuilder.roomTypeName = it.roomTypeName
            ShareContentBuilder.videoName = it.title
            ShareContentBuilder.videoAuthor = it.anchorName
            ShareContentBuilder.videoGameType = it.roomTypeName

            // Requires the view's context to be a FragmentActivity, otherwise the cast throws
            // ClassCastException.
            shareDialog.show((context as FragmentActivity).supportFragmentManager, ShareDialogFragment.TAG)
        }
    }

    private fun openCommentDialog() {
        currentVideo?.let {
            var resourceId = it.resourceId
            // Strip the "v-"/"V-" prefix from the video id
            if (resourceId != null && resourceId.length > 2
                && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2)
            }
            // Example: resource "v-42" in room 7 yields "...?videoId=42&roomId=7&_theme=2" before
            // the common parameters are appended.
            val url = UrlUtil.appendCommonParams(
                Constant.DEMAND_PLAYER_COMMENT_URL + "?videoId=" + resourceId +
                        "&roomId=" + it.roomId + "&_theme=2",
                true, false
            )
            val fragment = VideoCommentDialogFragment.newInstance(url)
            fragment.show((context as FragmentActivity).supportFragmentManager, "VideoCommentDialogFragment")
        }
    }

    /**
     * The callback receives the video captured at tap time, so a result that arrives after
     * rebinding is still applied to the right video.
     */
    private fun followAnchor() {
        currentVideo?.let {
            if (UserMgr.getInstance().isLoggedIn()) {
                LivingRoomUtil.followAnchorWithReport(
                    it.authorId, it.roomId, LivingRoomUtil.ContentType.LIVE,
                    "explore") { result ->
                    onFollowResult(it, result)
                }
            } else {
                val data = Bundle()
                data.putString("from", "explore")
                LoginUtil.launchLogin(context as Activity, data)
            }
        }
    }

    /**
     * The button is hidden only if the same video object is still bound, checked by identity,
     * because the overlay may have been rebound meanwhile. followStatus is set on the video either
     * way, so rebinding it later keeps the button hidden. A failed result changes nothing.
     */
    private fun onFollowResult(video: LiveVideoView, result: FollowResult) {
        if (result.isSuccess) {
            if (currentVideo === video) {
                tvFollow.setVisibility(View.GONE)
            }
            video.followStatus = 1
            ToastUtil.showShortResource(com.dallevex.nimo.R.string.streamer_profile_follow_success)
        }
    }

    private fun onFollowComplete() {
    }

    private fun onCommentComplete() {
    }

    private fun onLikeStatusComplete() {
    }

    private fun onLikeComplete() {
    }

    /**
     * Flips between the two states, and each state also switches the label and the background.
     */
    private fun toggleExpand() {
        if (expanded) {
            collapseText()
        } else {
            expandText()
        }
    }

    /**
     * Shows the dimmed background so taps outside the text are consumed, and switches the label to
     * the collapse text.
     */
    private fun expandText() {
        expanded = true
        viewBg.setVisibility(View.VISIBLE)
        tvExpand.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.fan_club_upgrade_3018))
        tvVideoInfo.setExpanded(true)
    }

    /**
     * Also called from updateExpandVisibility, so every newly bound trimmed description starts
     * collapsed.
     */
    private fun collapseText() {
        expanded = false
        viewBg.setVisibility(View.GONE)
        tvExpand.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.share_more))
        tvVideoInfo.setExpanded(false)
    }

    private fun ignoreClick(view: View?) {
    }

    /**
     * Inner class so that onClick can use the overlay's context to open the tag page.
     */
    inner class TagClickSpan(val tag: Tag) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Builds the tag page URL from the tag id, the tag type, the URL-encoded tag name and
            // a fixed layout value of 1, then appends the common parameters.
            val url = UrlUtil.appendCommonParams(Constant.TAG_VIDEO_URL +
                    "?_tagId=" + tag.tagId +
                    "&_tagType=" + tag.tagType +
                    "&_title=" + UrlUtil.urlEncode(tag.tagName) +
                    "&_layout=1")
            WebBrowserActivity.startPage(context, url, "")
        }

        /**
         * Draws tag text in the highlight color used for the anchor name and removes the default
         * link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ResourceUtils.getColor(com.dallevex.nimo.R.color.color_e5c4ff)
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Used as the log tag by the request error handlers.
         */
        const val TAG = "VideoPageOverLayView"
    }

    // Maps a video dot type to the share type used by the share dialog
    private fun mapDotType(dotType: Int): Int {
        // Example: dotType 5 maps to 21, dotType 4 maps to 7, and an unlisted value such as 9 maps
        // to -1.
        return when (dotType) {
            2, 5, 8, 12 -> 21
            3, 4 -> 7
            1 -> 8
            7 -> 28
            10 -> 24
            6 -> 22
            11 -> 23
            else -> -1
        }
    }
}

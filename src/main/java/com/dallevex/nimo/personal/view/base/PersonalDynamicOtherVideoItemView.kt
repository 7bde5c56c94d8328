/*
 * Shows one feed card for a video post: the layout is inflated once at construction, and each
 * bindData call stores the position, the feed item and the listener, then fills the child views.
 * An empty video URL marks the video unavailable, and that flag gates the title, thumbnail and
 * whole-card clicks, which all forward the same onClick call. bindData reads from, so setFrom must
 * run before it for the divider choice and the report source name to match. Every bind with an
 * item also sends a post-card page-show report, plus a hashtag report when a hashtag id exists.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager

class PersonalDynamicOtherVideoItemView : ConstraintLayout {

    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var videoLayout: FrameLayout? = null
    private var videoImage: ImageView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var dividerLine: View? = null
    private var bottomMarginView: View? = null
    private var authorTitleView: TextView? = null
    private var titleTextView: TextView? = null

    /**
     * The last item bound; the click handlers and the author check read it.
     */
    private var feedVo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position: Int = 0
    /**
     * Set in bindData when the video URL is empty; while true, clicks are dropped and the text and
     * bottom views are bound without a listener.
     */
    private var videoUnavailable = false
    /**
     * Source index passed to the title view and to BasePersonalDynamicAdapter.getSourceName; the
     * values 3 and 4 show the bottom margin instead of the divider line.
     */
    private var from = 1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other constructors chain here, so the layout is inflated and the child lookups are done
     * before any bind.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun setFrom(from: Int) {
        this.from = from
    }

    private fun initViews() {
        // Inflating with this view as the root attaches the layout and returns this view, so the
        // item click listener below covers the whole card.
        rootView = inflate(context, R.layout.personal_dynamic_post_other_video, this)

        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        videoLayout = rootView?.findViewById(R.id.video_layout)
        videoImage = rootView?.findViewById(R.id.video_img)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        authorTitleView = rootView?.findViewById(R.id.other_author_title)
        titleTextView = rootView?.findViewById(R.id.other_title)
        dividerLine = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        // Uses the same 4dp radius that the image loader applies in bindData.
        videoImage?.setRoundCorners(DensityUtil.dpToPx(context, 4f))

        titleView?.setOnClickListener(::onTitleClick)
        videoImage?.setOnClickListener(::onVideoClick)
        rootView?.setOnClickListener(::onItemClick)
    }

    private fun onTitleClick(view: View) {
        if (!videoUnavailable) {
            clickListener?.onClick(103, 3, feedVo?.informationFeedVo, position)
        }
    }

    private fun onVideoClick(view: View) {
        if (!videoUnavailable) {
            clickListener?.onClick(103, 3, feedVo?.informationFeedVo, position)
        }
    }

    private fun onItemClick(view: View) {
        if (!videoUnavailable) {
            clickListener?.onClick(103, 3, feedVo?.informationFeedVo, position)
        }
    }

    /**
     * Returns true while the video is available. Otherwise it returns true only for a logged-in
     * viewer whose udb user id equals the author id. The final call is reached only when logged
     * out, where it yields false.
     */
    private fun canOperate(): Boolean {
        if (!videoUnavailable) {
            return true
        }
        if (videoUnavailable && UserMgr.getInstance().isLoggedIn) {
            // A missing author id becomes "0". A non-numeric id makes toLong throw, which the
            // runCatching in bindData absorbs.
            val authorId = feedVo?.informationFeedVo?.authorId ?: "0"
            return authorId.toLong() == UserMgr.getInstance().udbUserId
        }

        return isAuthorSelf()
    }

    private fun isAuthorSelf(): Boolean {
        if (UserMgr.getInstance().isLoggedIn) {
            val authorId = feedVo?.informationFeedVo?.authorId ?: "0"
            return authorId.toLong() == UserMgr.getInstance().udbUserId
        } else {
            return false
        }
    }

    fun bindData(position: Int, feedVo: BusinessInformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        val realClickListener = clickListener
        titleView?.setFrom(from)
        // For from 3 or 4, the divider line is hidden and the bottom margin view is shown; for any
        // other value, the reverse.
        if (from == 3 || from == 4) {
            dividerLine?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            dividerLine?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        // State is stored before the guarded block, so clicks target this item even if filling the
        // views fails partway.
        this.clickListener = clickListener
        this.feedVo = feedVo
        this.position = position
        // With a null item nothing else is filled, so a recycled view keeps the content from its
        // previous bind.
        if (feedVo != null) {
            // Any exception ends the rest of the bind silently, including the reports.
            runCatching {
                val videoContentVo = feedVo.informationFeedVo.videoContentVo
                // A null videoContentVo also counts as unavailable, because the URL is then null.
                videoUnavailable = TextUtils.isEmpty(videoContentVo?.videoUrl)

                // Must follow the line above, since canOperate reads videoUnavailable.
                titleView?.setOfflineState(videoUnavailable, canOperate())

                // The title view always gets the listener; the text and bottom views get null
                // while the video is unavailable.
                titleView?.bind(103, position, feedVo, clickListener)
                textView?.setData(103, position, feedVo, if (!videoUnavailable) realClickListener else null)
                bottomView?.bind(103, position, feedVo, if (videoUnavailable) null else realClickListener)

                videoContentVo?.run {
                    val view = videoImage
                    if (!TextUtils.isEmpty(showScreenshots) && view != null) {
                        ImageLoadManager.getInstance().with(context)
                            .rectRoundCorner(DensityUtil.dpToPx(context, 4f))
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                            .placeHolder(R.drawable.place_holder_list)
                            .url(showScreenshots).into(view)
                    }

                    if (!TextUtils.isEmpty(title)) {
                        titleTextView?.text = title
                    } else {
                        titleTextView?.text = ""
                    }
                    if (!TextUtils.isEmpty(anchorName)) {
                        authorTitleView?.text = "@${anchorName}"
                    } else {
                        authorTitleView?.text = ""
                    }

                    LogUtil.e("PersonalDynamicOtherVideoItemView", "PersonalDynamicOtherVideoItemView : showScreenshots : ${showScreenshots}, videoUrl: ${videoUrl}")
                    // With no screenshot and no URL, the video-off image is shown; with a URL but
                    // no screenshot, the list placeholder is shown. With a screenshot, the loaded
                    // image is left as is.
                    if (TextUtils.isEmpty(showScreenshots) && TextUtils.isEmpty(videoUrl)) {
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                    } else if (TextUtils.isEmpty(showScreenshots) && !TextUtils.isEmpty(videoUrl)) {
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder_list))
                    }

                    // strip the "v-"/"V-" prefix from the resource id
                    var channelId = resourceId ?: ""
                    // For example, "v-123" becomes "123", while a bare "v-" has length 2 and is
                    // kept unchanged.
                    if (channelId.length > 2 && (channelId.startsWith("v-") || channelId.startsWith("V-"))) {
                        channelId = channelId.substring(2)
                    }

                    // A missing author id is reported as 0.
                    val authorId = feedVo.informationFeedVo.authorId?.toLong() ?: 0L
                    val postId = feedVo.informationFeedVo.contentId ?: ""
                    val appId = AppProvider.getAppInfo().appKey
                    val sourceType = BasePersonalDynamicAdapter.getSourceName(from)
                    val postSource = feedVo.informationFeedVo.postSource
                    val hashTagIdList = feedVo.informationFeedVo.hashTagVo?.hashTagId
                    val hasTagVo = feedVo.informationFeedVo.hashTagVo

                    // This is sent on every bind with an item, so each rebind of a recycled card
                    // reports again.
                    PersonalDataReport.reportPostClickWithPosition(
                        "sys/pageshow/post_card",
                        authorId,
                        postId,
                        "3",
                        appId,
                        channelId,
                        sourceType,
                        postSource,
                        hashTagIdList,
                        feedVo.informationFeedVo.tagIdList,
                        ""
                    )

                    // The hashtag report is sent only when a hashtag object with a non-null id
                    // exists.
                    if (hasTagVo != null && hasTagVo.hashTagId != null) {
                        PersonalDataReport.reportHashtagInfo(
                            "sys/pageshow/hashtag/post_card",
                            hasTagVo.hashTagId,
                            hasTagVo.hashTagName,
                            postId,
                            BasePersonalDynamicAdapter.getSourceName(from)
                            )
                    }
                }
            }
        }
    }

}

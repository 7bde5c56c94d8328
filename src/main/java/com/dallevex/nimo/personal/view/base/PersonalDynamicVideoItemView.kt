/*
 * Fills one video post card in a personal feed and reports that the card was shown. The layout is
 * inflated once at construction, and bind then fills the title, text, caption, screenshot and
 * bottom bar from a BusinessInformationFeedVo. The videoUrlEmpty flag set in bind is shared state:
 * the three click listeners and canOperate read it, so clicks forward code 102, 3 only while the
 * post has a video URL. setFrom should come before bind, because bind reads source for the title
 * view, the divider choice and the report.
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

/**
 * Personal dynamic video item view<br></br>
 * 个人动态视频类型
 */
class PersonalDynamicVideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds what inflate returns with this as parent, which is this card itself, so its click
     * listener covers the whole card.
     */
    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var videoLayout: FrameLayout? = null
    private var videoImage: ImageView? = null
    private var videoTitle: TextView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var lineView: View? = null
    private var bottomMarginView: View? = null
    private var feedVo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position = 0
    /**
     * Set in bind to true when videoUrl is null or empty; while true, clicks are ignored and child
     * views get a null listener.
     */
    private var videoUrlEmpty = false //视频链接是否为空
    /**
     * Starts at 1; bind hides the divider for 3 and 4.
     */
    private var source = 1 //来源界面

    init {
        initViews()
    }

    fun setFrom(source: Int) {
        this.source = source
    }

    private fun initViews() {
        rootView = inflate(context, R.layout.personal_dynamic_video, this)
        titleView = rootView?.findViewById<PersonalDynamicTitleView>(R.id.title_view)
        textView = rootView?.findViewById<PersonalDynamicTextView>(R.id.text_view)
        videoLayout = rootView?.findViewById<FrameLayout>(R.id.video_layout)
        videoImage = rootView?.findViewById<ImageView>(R.id.video_img)
        videoTitle = rootView?.findViewById<TextView>(R.id.video_title)
        bottomView = rootView?.findViewById<PersonalDynamicBottomView>(R.id.bottom_view)
        lineView = rootView?.findViewById<View>(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)
        // Here source is still 1, because init runs before any setFrom call, so bind repeats this
        // call with the current value.
        titleView?.setFrom(source)

        videoImage?.let { it.setRoundCorners(DensityUtil.dpToPx(context, 4f)) }

        // Each listener reads feedVo and position when clicked, so it reports the most recent
        // bind; before any bind, null is passed as the item.
        titleView?.setOnClickListener {
            if (!videoUrlEmpty) {
                clickListener?.onClick(102, 3, feedVo?.informationFeedVo, position)
            }
        }

        videoImage?.setOnClickListener {
            if (!videoUrlEmpty) {
                clickListener?.onClick(102, 3, feedVo?.informationFeedVo, position)
            }
        }

        rootView?.setOnClickListener {
            if (!videoUrlEmpty) {
                clickListener?.onClick(102, 3, feedVo?.informationFeedVo, position)
            }
        }

    }

    //权限检测
    private fun canOperate(): Boolean {
        // A card with a video URL is always operable.
        if (!videoUrlEmpty) {
            return true
        }
        // A non-numeric authorId never matches the logged-in user.
        if (videoUrlEmpty && UserMgr.getInstance().isLoggedIn && (feedVo?.informationFeedVo?.authorId
                ?: "0").toLongOrNull() != UserMgr.getInstance().udbUserId
        ) {
            // A card without a URL and a logged-in user whose id differs from authorId is not
            // operable; a missing authorId becomes "0".
            return false
        }
        // Returns true only for a logged-in user whose udbUserId equals authorId.
        return UserMgr.getInstance().isLoggedIn && (feedVo?.informationFeedVo?.authorId ?: "0").toLongOrNull() == UserMgr.getInstance().udbUserId
    }

    fun bind(position: Int, feedVo: BusinessInformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        titleView?.setFrom(source)
        // Sources 3 and 4 show the bottom spacer instead of the divider line; every other source
        // shows the divider.
        if (source == 3 || source == 4) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        // Stored before the null check, so the click listeners see a null item after binding null.
        this.clickListener = clickListener
        this.feedVo = feedVo
        this.position = position
        // On null, videoUrlEmpty and the child views keep whatever the previous bind set.
        if (feedVo == null) {
            return
        }
        // Any exception thrown below is caught and logged by onFailure, leaving the card partly
        // filled.
        runCatching {
            val videoContentVo = feedVo.informationFeedVo.videoContentVo
            videoUrlEmpty =
                TextUtils.isEmpty(
                    videoContentVo?.videoUrl
                )
            // Passes whether the video is missing and whether the current user may still act on
            // it.
            titleView?.setOfflineState(videoUrlEmpty, canOperate())
            titleView?.bind(102, position, feedVo, clickListener)

            // The text and bottom views get no listener when the URL is empty, so they match the
            // ignored card clicks.
            textView?.setData(
                102, position, feedVo,
                if (videoUrlEmpty) null else clickListener
            )

            videoTitle?.let {
                val title = videoContentVo?.title
                if (title.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = title
                }
            }

            bottomView?.bind(102, position, feedVo, if (videoUrlEmpty) null else clickListener)
            videoContentVo?.let {
                val mVideoImage = videoImage
                // Loads the screenshot only when there is one, with the same 4 dp corners as the
                // view.
                if (!TextUtils.isEmpty(it.showScreenshots) && mVideoImage != null) {
                    ImageLoadManager.getInstance()
                        .with(context)
                        .rectRoundCorner(DensityUtil.dpToPx(context, 4f))
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                        .placeHolder(R.drawable.place_holder_list).url(it.showScreenshots)
                        .into(mVideoImage)
                }
                LogUtil.e(
                    "PersonalDynamicVideoItemView",
                    "PersonalDynamicVideoItemView : showScreenshots : " + it.showScreenshots + ", videoUrl: " + it.videoUrl
                )
                // 无截图时的占位图
                if (TextUtils.isEmpty(it.showScreenshots) && TextUtils.isEmpty(it.videoUrl)) {
                    // With neither screenshot nor URL, the card shows the video-off image.
                    videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                } else if (TextUtils.isEmpty(it.showScreenshots) && !TextUtils.isEmpty(it.videoUrl)) {
                    // A URL without a screenshot shows the list placeholder instead.
                    videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder_list))
                }

                // Drops a leading "v-" or "V-", so "v-123" becomes "123"; "v-" alone stays as is
                // because its length is not over 2.
                var resourceId = it.resourceId ?: ""
                if (resourceId.length > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                    resourceId = resourceId.substring(2)
                }

                // Reports the card as shown on every bind with a video object, with type "3"; a
                // non-numeric authorId is sent as 0.
                PersonalDataReport.reportPostClickWithPosition(
                    "sys/pageshow/post_card",
                    feedVo.informationFeedVo.authorId?.toLongOrNull() ?: 0L,
                    feedVo.informationFeedVo.contentId ?: "",
                    "3",
                    AppProvider.getAppInfo().appKey,
                    resourceId,
                    BasePersonalDynamicAdapter.getSourceName(source),
                    feedVo.informationFeedVo.postSource,
                    feedVo.informationFeedVo.hashTagVo?.hashTagId,
                    feedVo.informationFeedVo.tagIdList,
                    ""
                )
                // A hashtag event is sent only when both the tag and its id are present.
                if (feedVo.informationFeedVo.hashTagVo != null && feedVo.informationFeedVo.hashTagVo.hashTagId != null) {
                    PersonalDataReport.reportHashtagInfo(
                        "sys/pageshow/hashtag/post_card",
                        feedVo.informationFeedVo.hashTagVo.hashTagId,
                        feedVo.informationFeedVo.hashTagVo.hashTagName, feedVo.informationFeedVo.contentId ?: "",
                        BasePersonalDynamicAdapter.getSourceName(source)
                    )
                }
            }
        }.onFailure {
            // Logs only the exception message.
            LogUtil.e("PersonalDynamicVideoItemView", "PersonalDynamicVideoItemView : bind failed : " + it.message)
        }
    }

}

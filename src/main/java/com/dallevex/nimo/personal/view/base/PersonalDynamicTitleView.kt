/*
 * Renders a post card's header: the author's avatar, nickname and relative post time, plus either
 * a follow button or a "more" icon and an optional live badge. The layout is inflated once in init
 * and its click listeners are attached once. bind stores the source type, position, feed and
 * listener, then refreshes the views; mFrom decides which controls show. setFrom must therefore be
 * called before bind to affect the views. The offline and click-enabled flags are read only when a
 * click happens. Header, live-badge and "more" clicks go to IPersonalDynamicClick with action
 * codes 5, 7 and 13; follow clicks post a CommunityClickFollowEvent on the event bus.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TimePersonalityUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.event.CommunityClickFollowEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.InformationFeedVo
import java.util.HashMap

/**
 * 帖子标题，头像昵称等东西 view
 *
 */
class PersonalDynamicTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Left unchanged when bind gets null, so refreshViews returns early and the views keep
     * whatever the previous bind showed.
     */
    private var mFeedData: BusinessInformationFeedVo? = null

    //广场点击关注需要
    private var mPosition: Int = 0
    private var mClickListener: IPersonalDynamicClick? = null
    private var mRootView: View? = null
    private var mTitleLayout: ConstraintLayout? = null
    private var mAvatarView: AvatarView? = null
    private var mNicknameText: TextView? = null
    private var mFollowText: TextView? = null
    private var mTimeText: TextView? = null
    private var mMoreImg: ImageView? = null
    private var mOnlineLayout: FrameLayout? = null
    /**
     * Source types 102 and 103 are the special types that isSpecialType checks; they restrict the
     * header and "more" clicks.
     */
    private var mSourceType: Int = 0
    /**
     * This flag and mClickEnabled are read only inside the click listeners, so changing them needs
     * no rebind.
     */
    private var mIsOffline = false
    private var mClickEnabled = true

    //1 个人中心帖子流 //2 Hwat-监控到在直播  //3 社区（广场）  4-话题详情页
    private var mFrom = 1

    init {
        initView()
    }

    /**
     * Only the next bind reflects this value, because refreshViews reads mFrom and nothing here
     * calls it.
     */
    fun setFrom(from: Int) {
        this.mFrom = from
    }

    fun setOfflineState(isOffline: Boolean, clickEnabled: Boolean) {
        mIsOffline = isOffline
        mClickEnabled = clickEnabled
    }

    /**
     * All fields are assigned before refreshViews runs, so the listeners set up in initView see
     * this card's data from now on.
     */
    fun bind(
        sourceType: Int,
        position: Int,
        feedData: BusinessInformationFeedVo?,
        clickListener: IPersonalDynamicClick?
    ) {
        this.mPosition = position
        this.mClickListener = clickListener
        this.mFeedData = feedData
        this.mSourceType = sourceType
        refreshViews()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // calls below search inside it.
        mRootView = View.inflate(context, R.layout.personal_dynamic_title_view, this)
        mTitleLayout = mRootView?.findViewById(R.id.title_view_layout)
        mAvatarView = mRootView?.findViewById(R.id.head_img)
        mNicknameText = mRootView?.findViewById(R.id.nickname_text)
        mTimeText = mRootView?.findViewById(R.id.time_text)
        mMoreImg = mRootView?.findViewById(R.id.more_img)
        mFollowText = mRootView?.findViewById(R.id.tv_follow)
        mOnlineLayout = mRootView?.findViewById(R.id.head_online_layout)

        mTitleLayout?.setOnClickListener {
            // A special-type post by the logged-in user that is offline swallows the header click
            // entirely: no callback and no report.
            if (isSpecialType() && isSelfAuthor() && mIsOffline) {
                return@setOnClickListener
            }
            // 5: 点击头像
            mClickListener?.onClick(
                mSourceType,
                5,
                mFeedData?.informationFeedVo,
                mPosition
            )

            // The avatar click is reported only while the live badge is hidden, i.e. when the
            // author is not shown as streaming.
            if ((mOnlineLayout?.visibility ?: View.GONE) == View.GONE) {
                reportClick(
                    "usr/click/avatar/post_card",
                    mFeedData?.informationFeedVo,
                    "",
                    mSourceType,
                    BasePersonalDynamicAdapter.getSourceName(mFrom)
                )
            }
        }

        mOnlineLayout?.setOnClickListener {
            // 7: 点击在线头像
            mClickListener?.onClick(
                mSourceType,
                7,
                mFeedData?.informationFeedVo,
                mPosition
            )
        }

        mMoreImg?.setOnClickListener {
            // The offline flag travels to the listener as "1" or "0" under isOffLine.
            val ext = HashMap<String?, String?>()
            if (mIsOffline) {
                ext["isOffLine"] = "1"
            } else {
                ext["isOffLine"] = "0"
            }

            // Special types drop the "more" click when clicks are disabled or the post is offline;
            // other types still get the callback even when offline.
            if (isSpecialType() && (!mClickEnabled || mIsOffline)) {
                return@setOnClickListener
            }

            // 13: 点击更多
            mClickListener?.onClick(
                mSourceType,
                13,
                mFeedData?.informationFeedVo,
                mPosition,
                null,
                ext
            )
        }

        // 广场添加关注
        mFollowText?.setDebounceClickListener {
            if (mIsOffline) return@setDebounceClickListener
            // Only the community view (3) and topic detail view (4) map to a follow source, 3012
            // and 3013; every other mFrom gives 0 and posts nothing.
            val followSource = when (mFrom) {
                3 -> 3012
                4 -> 3013
                else -> 0
            }
            if (followSource != 0) {
                EventBusManager.postIfSubscribed(
                    CommunityClickFollowEvent(
                        followSource,
                        mFeedData?.informationFeedVo,
                        mPosition
                    )
                )
            }
        }
    }

    // 判断是否是自己发布提案
    private fun isSelfAuthor(): Boolean {
        if (UserMgr.getInstance().isLoggedIn) {
            // A missing author id becomes "0", so for a logged-in user the check passes only if
            // their user id is 0.
            val authorId = mFeedData?.informationFeedVo?.authorId ?: "0"
            if (authorId.toLong() == UserMgr.getInstance().getUdbUserId()) {
                return true
            }
        }
        return false
    }

    private fun isSpecialType() =
        (mSourceType == 102) || (mSourceType == 103)

    /**
     * runCatching swallows any exception thrown here, so views set before a failing step keep
     * their new values and later ones keep their old ones.
     */
    private fun refreshViews() = runCatching {
        val feedData = mFeedData ?: return@runCatching
        mNicknameText?.text = feedData.informationFeedVo.authorNickName ?: ""
        mAvatarView?.setAvatar(feedData.informationFeedVo.authorAvatarUrl ?: "")
        mTimeText?.text =
            TimePersonalityUtil.formatRelativeTimeWithLog(
                feedData.informationFeedVo.createTime.toLong() * 1000L
            )
        // The community and topic pages swap the "more" icon for a follow button.
        if (mFrom == 3 || mFrom == 4) {
            mMoreImg?.visibility = View.GONE
            mFollowText?.visibility = View.VISIBLE
            // 广场需要显示follow
            updateFollowButton(feedData.informationFeedVo.follow == 1)
        } else {
            mMoreImg?.visibility = View.VISIBLE
            mFollowText?.visibility = View.GONE
        }
        // 仅在 from 为 2、3、4 且正在直播时显示开播标识
        mOnlineLayout?.visibility =
            if (
                (mFrom == 3
                        || mFrom == 2
                        || mFrom == 4)
                && feedData.informationFeedVo.streamStatus == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

    }.getOrElse {
        // ignore
    }

    /**
     * 设置关注按钮的现实
     */
    private fun updateFollowButton(isFollow: Boolean) {
        // A logged-out user always sees the unfollowed "follow" style, even when the feed's follow
        // field is 1.
        if (UserMgr.getInstance().isLoggedIn
            &&
            isFollow
        ) {
            mFollowText?.text = ResourceUtils.getString(
                R.string.post_card_following
            )
            mFollowText?.setTextColor(ResourceUtils.getColor(R.color.common_text_white))
            mFollowText?.setBackgroundResource(R.drawable.common_button_gray)

        } else {
            mFollowText?.setTextColor(ResourceUtils.getColor(R.color.common_text_purple))
            mFollowText?.text = ResourceUtils.getString(
                R.string.follow
            )
            mFollowText?.setBackgroundResource(R.drawable.common_button_purple_stroke_radius4)
        }

    }

    /**
     * 上报点击
     * @param source 上报事件
     * @param data 帖子数据
     * @param aspect 点击点
     * @param from sourceType
     * @param pageSource 页面来源
     */
    private fun reportClick(
        source: String,
        data: InformationFeedVo?,
        aspect: String = "",
        from: Int,
        pageSource: String
    ) = runCatching {
        data?.let {
            // Source type 100 reports post type "1", 101 reports "2", and any other value reports
            // "3".
            val postType = when (from) {
                100 -> "1"
                101 -> "2"
                else -> "3"
            }
            val renumber: String = data.videoContentVo?.resourceId ?: ""
            PersonalDataReport.reportPostStatusChange(
                source,
                data.authorId?.toLong() ?: 0L,
                data.contentId ?: "",
                postType,
                AppProvider.getAppInfo().appKey,
                if (renumber.length > 2 && (renumber.startsWith("v-") || renumber.startsWith("V-"))) renumber.substring(
                    2
                ) else renumber,
                pageSource,
                data.postSource,
                aspect,
                data.hashTagVo?.hashTagId,
                data.tagIdList,
                ""
            )
        }
    }.getOrElse {
        // ignore
    }
}

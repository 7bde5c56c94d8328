/*
 * Landscape end-of-video panel that shows the author, follower count, follow button, like count, a
 * recommended-video list and replay, like, share and post actions. Construction inflates the
 * layout into this view and wires each click to forward to an IOnClickListener. bind() supplies
 * the video info, view model and listener, then fills the panel once from the view model's current
 * LiveData values. After that, changes arrive only through setFollowState, updateLikeState and
 * updateRecommendList.
 */
package com.dallevex.nimo.demand.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.adapter.DemandVideoInfoItemDecoration
import com.dallevex.nimo.demand.activity.adapter.DemandVideoListAdapter
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.image.manager.ImageLoadManager

/**
 * Demand complete show land
 */
class DemandShowLandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Receives the panel's clicks; onActionClick gets one of the ACTION_ constants, and
     * onFollowChanged gets the requested state, which is the opposite of the one shown.
     */
    interface IOnClickListener {
        fun onActionClick(action: Int)

        fun onVideoClick(videoView: LiveVideoView)

        fun onFollowChanged(isFollow: Boolean)
    }

    companion object {
        const val TAG = "DemandShowLandView"

        /**
         * Action codes sent through IOnClickListener.onActionClick.
         */
        const val ACTION_REPLAY = 1
        const val ACTION_LIKE = 2
        const val ACTION_SHARE = 3
        const val ACTION_POST = 4
    }

    private var rootView: View? = null

    var mPageContext: ByteArray? = null

    // ui
    private var nameText: TextView? = null
    private var avatarView: AvatarView? = null
    private var followersText: TextView? = null
    private var followLayout: ViewGroup? = null
    private var useEditText: TextView? = null
    private var recyclerView: SnapPlayRecyclerView? = null
    private var replayLayout: ViewGroup? = null
    private var likeLayout: ViewGroup? = null
    private var likeIcon: ImageView? = null
    private var likeSumText: TextView? = null
    private var shareLayout: ViewGroup? = null
    private var postLayout: ViewGroup? = null

    // vm
    private var videoInfo: DemandVideoInfoBean? = null
    private var viewModel: DemandVideoInfoViewModel? = null
    private var adapter: DemandVideoListAdapter? = null
    /**
     * Last follow state passed to updateFollowState; the follow button requests its inverse.
     */
    private var isFollowed: Boolean = false
    private var listener: IOnClickListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflates with this view as the parent, so the layout's views are attached here and
        // rootView refers to this view.
        rootView = View.inflate(context, R.layout.demand_complete_show_land, this)

        nameText = rootView?.findViewById(R.id.name_text)
        avatarView = rootView?.findViewById(R.id.avatar_view)
        followersText = rootView?.findViewById(R.id.followers_text)
        followLayout = rootView?.findViewById(R.id.follow_layout)
        useEditText = rootView?.findViewById(R.id.use_edit_text)
        recyclerView = rootView?.findViewById(R.id.recycler_view)
        replayLayout = rootView?.findViewById(R.id.replay_layout)
        likeLayout = rootView?.findViewById(R.id.like_layout)
        likeIcon = rootView?.findViewById(R.id.like_icon)
        likeSumText = rootView?.findViewById(R.id.txt_like_sum)
        shareLayout = rootView?.findViewById(R.id.share_layout)
        postLayout = rootView?.findViewById(R.id.post_layout)

        // adapter
        adapter = DemandVideoListAdapter(context)
        adapter?.enableWhiteTitle()
        // Item animations are turned off, and items are laid out in a vertical list.
        recyclerView?.setItemAnimator(null)
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.addItemDecoration(DemandVideoInfoItemDecoration())
        recyclerView?.setRecycleViewAdapter(adapter)

        // click listener
        followLayout?.setOnClickListener {
            // Listeners are read at click time, so clicks made before bind() reach no one.
            listener?.onFollowChanged(!isFollowed)
        }
        replayLayout?.setOnClickListener {
            listener?.onActionClick(ACTION_REPLAY)
        }
        likeLayout?.setOnClickListener {
            listener?.onActionClick(ACTION_LIKE)
        }
        shareLayout?.setOnClickListener {
            listener?.onActionClick(ACTION_SHARE)
        }
        postLayout?.setOnClickListener {
            listener?.onActionClick(ACTION_POST)
        }

        // picture
        ImageLoadManager.getInstance().with(context).res(R.color.black_transparency_70_percent).blur(70)
            .into(rootView?.findViewById(R.id.background))
    }

    /**
     * bind video info
     */
    private fun bindVideoInfo() {
        // Does nothing until video info is set; runCatching catches and drops any exception thrown
        // while the views are filled.
        videoInfo?.let { info ->
            runCatching {
                nameText?.text = info.author
                avatarView?.setAvatar(info.authorAvatarUrl)
                // Reads the current LiveData value without observing it, so data that arrives
                // later is not shown here.
                viewModel?.relationOptionLiveData?.value?.data?.let {
                    followersText?.text = StringBuilder(context.resources.getString(R.string.follower))
                        .append(it.followCount.toString())
                    // Any relationship above 0 counts as followed.
                    updateFollowState(it.relationship > 0)
                }
                // 点赞个数
                viewModel?.likeLiveData?.value?.let {
                    // Fills the like count and colour from the like LiveData, if it has a value.
                    updateLikeState(it.count, it.isFavor)
                }
            }
        }
    }

    private fun updateFollowState(isFollow: Boolean) {
        // Stored before the null check so the button's toggle stays in step even if the text view
        // is missing.
        this.isFollowed = isFollow
        val textView = useEditText
        if (null == textView) {
            return
        }
        // Makes the whole panel visible, not just the button.
        visibility = View.VISIBLE
        // Shows the followed style only for a logged-in user; when logged out, the follow style
        // shows even if isFollow is true.
        if (UserMgr.getInstance().isLoggedIn && isFollow) {
            textView.text = ResourceUtils.getString(R.string.has_follow)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            followLayout?.setBackgroundResource(R.drawable.common_button_gray)
        } else {
            textView.text = ResourceUtils.getString(R.string.follow)
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_follow_add, 0, 0, 0)
            followLayout?.setBackgroundResource(R.drawable.common_button_purple_radius4)
        }
    }

    fun bind(videoInfo: DemandVideoInfoBean?, viewModel: DemandVideoInfoViewModel?, listener: IOnClickListener?) {
        this.videoInfo = videoInfo
        this.viewModel = viewModel
        this.listener = listener
        // The same listener is also handed to the adapter for the recommended list.
        adapter?.setOnItemClickListener(listener)

        bindVideoInfo()

        // Reports the end-recommend display each time bind runs.
        VideoReporter.reportDemandEvent("sys/show/vertical_video/full_screen_end_recommend", videoInfo)
    }

    fun updateRecommendList(list: ArrayList<LiveVideoView>?) {
        // A null or empty list leaves the adapter untouched.
        if (list != null && list.isNotEmpty()) {
            adapter?.addVideos(list)
        }
    }

    fun updateLikeState(likeCount: Long, isFavor: Boolean) {
        likeSumText?.text = likeCount.toString()
        // A liked video shows the red icon with color_ff4040 text; otherwise it shows the white
        // icon with white text.
        if (isFavor) {
            likeIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_video_like_red))
            likeSumText?.setTextColor(context.resources.getColor(R.color.color_ff4040))
        } else {
            likeIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_video_like_white))
            likeSumText?.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    /**
     * Public entry for follow updates, with the same effect as updateFollowState, including making
     * the panel visible.
     */
    fun setFollowState(relationship: Boolean) {
        updateFollowState(relationship)
    }
}

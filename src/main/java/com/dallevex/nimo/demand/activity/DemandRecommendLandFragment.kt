/*
 * Shows a landscape overlay of recommended videos and an author card with a follow button on top
 * of the on-demand player. The fragment gets its data from a DemandVideoInfoViewModel that belongs
 * to the host activity and from message-bus channels. That data fills recommendVideos, the author
 * fields and the follow state. Three-finger touches in landscape, the close button and card clicks
 * all call updateList, which slides recommendContainer up or down and tells the default player
 * whether the list is shown. The adapter reads recommendVideos directly, so each change to that
 * list is followed by notifyDataSetChanged.
 */
package com.dallevex.nimo.demand.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.dallevex.nimo.demand.model.TouchInfo
import com.dallevex.nimo.demand.utils.DemandBusinessConstant
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.CommonApplication
import huya.com.libcommon.manager.land.SensorManager

class DemandRecommendLandFragment : BaseFragmentKt() {

    companion object {
        /**
         * Used for slides started by touch; the close button, card clicks and leaving full screen
         * collapse with 10 ms instead.
         */
        private const val ANIM_DURATION_SHORT = 200L

        @JvmField
        var sRecommendShown = false

        @JvmField
        val TAG: String = DemandRecommendLandFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): DemandRecommendLandFragment {
            return DemandRecommendLandFragment()
        }
    }

    /**
     * True while the list is slid up. It gates horizontal scrolling, card clicks and show
     * reporting, and updateList acts only when asked for the other state.
     */
    private var isRecommendShowing = false
    /**
     * Set from the "messagebus_video_mode_game" channel. While false, updateList does nothing, so
     * the list can neither open nor close.
     */
    private var isRecommendEnabled = true
    /**
     * Gives the slide distance in updateList: for a short side of 1080 px, the offset is -(540 -
     * 14) = -526 px.
     */
    private var screenHeight = 0    //分辨率短边
    private var landBottomHeight = 0

    private var viewModel: DemandVideoInfoViewModel? = null
    private lateinit var videoAdapter: VideoAdapter

    private var videoList: RecyclerView? = null
    private var followContainer: FrameLayout? = null
    private var avatarView: AvatarView? = null
    private var nameText: TextView? = null
    private var followerText: TextView? = null
    private var followButton: TextView? = null
    private var recommendContainer: FrameLayout? = null
    private var closeButton: ImageView? = null

    /**
     * The adapter's backing list. updateVideoList rebuilds it and updateAggregateVideos inserts at
     * its head.
     */
    private val recommendVideos = ArrayList<LiveVideoView>()
    private var authorId: Long = 0
    private var followerCount: Int = 0
    private var businessType: Int = 0
    /**
     * Kept in step with the button by updateFollowButton. onFollowClick uses it to choose between
     * the unfollow dialog and a follow request.
     */
    private var isFollowing: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_demand_recommend_land
    }

    override fun initViews() {
        landBottomHeight = ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.nm_room_land_recommend_bottom_height).toInt()
        screenHeight = DensityUtil.getMinScreenSize(context)
        // Runs before observeViewModel, because the listeners attach to these views and the
        // adapter must exist before LiveData delivers a list.
        findViews()
        observeViewModel()
    }

    fun findViews() {
        videoList = view?.findViewById<RecyclerView>(R.id.rlv_video_list)
        followContainer = view?.findViewById<FrameLayout>(R.id.flt_follow)
        avatarView = view?.findViewById<AvatarView>(R.id.iv_avatar)
        nameText = view?.findViewById<TextView>(R.id.txt_name)
        followerText = view?.findViewById<TextView>(R.id.txt_follow_num)
        followButton = view?.findViewById<TextView>(R.id.txt_follow)
        closeButton = view?.findViewById<ImageView>(R.id.imv_close)
        recommendContainer = view?.findViewById<FrameLayout>(R.id.flt_recommend_container)

        videoList?.apply {
            layoutManager = object : LinearLayoutManager(this@DemandRecommendLandFragment.context, RecyclerView.HORIZONTAL, false) {
                // The list scrolls sideways only while it is shown; when collapsed, horizontal
                // drags are not consumed.
                override fun canScrollHorizontally(): Boolean {
                    return isRecommendShowing
                }
            }
        }
        videoAdapter = VideoAdapter()
        videoList?.adapter = videoAdapter

    }

    fun observeViewModel() {
        // Scoped to the activity, so the fragment shares its instance with the player screen.
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(DemandVideoInfoViewModel::class.java)
        viewModel!!.videoInfoLiveData.observe(this, Observer { bean -> updateAuthorInfo(bean) })
        viewModel!!.videoListLiveData.observe(this, Observer { listView -> updateVideoList(listView) })
        viewModel!!.aggregateVideosLiveData.observe(this, Observer { view -> updateAggregateVideos(view) })
        viewModel!!.relationOptionLiveData.observe(this, Observer { response -> updateRelation(response) })
        viewModel!!.followResultLiveData.observe(this, Observer { result -> onFollowResult(result) })

        // The Boolean from this channel becomes isRecommendEnabled as it stands.
        NiMoMessageBus.getInstance().getChannel("messagebus_video_mode_game", java.lang.Boolean.TYPE).observe(this, Observer{isGame->setRecommendEnabled(isGame)})
        // Records the full-screen state in isLandscape; leaving full screen collapses the list.
        NiMoMessageBus.getInstance().getChannel(DemandBusinessConstant.FULL_SCREEN_KEY, java.lang.Boolean.TYPE).observe(this, Observer { fullInfo -> onLandRecommendChanged(fullInfo) })
        // Fades the container in or out, but only while the list is collapsed.
        NiMoMessageBus.getInstance().getChannel("messagebus_land_recommend_show", java.lang.Boolean.TYPE).observe(this, Observer { isLand -> toggleRecommendContainer(isLand) })

        avatarView?.setOnClickListener { v -> onAuthorClick(v) }
        followButton?.setOnClickListener { v -> onFollowClick(v) }
        closeButton?.setOnClickListener { v -> onCloseClick(v) }

        // Touch events drive opening and closing while in landscape.
        NiMoMessageBus.getInstance().getChannel("messagebus_land_touch_info", TouchInfo::class.java).observe(this, Observer { touch -> onTouchInfo(touch) })
    }

    private fun updateAuthorInfo(bean: DemandVideoInfoBean?) {
        // A null bean leaves the previous author shown.
        if(bean==null){
            return
        }
        this.businessType = bean.businessType
        this.nameText?.text = bean.getAuthor()
        this.avatarView?.setAvatar(bean.getAuthorAvatarUrl())
        // The follow, unfollow and author-click handlers read authorId later.
        this.authorId = bean.authorId
    }

    private fun updateVideoList(listView: LiveVideoListView?) {
        //处于正常用户行为产生的相关视频的列表
        if (listView?.liveVideoViewList != null && !listView.liveVideoViewList.isEmpty()) {
            // The list is rebuilt as the player's play list, followed by its fallback list or, if
            // that is empty, the delivered list. Example: 3 playing, no fallback, 5 delivered
            // gives 8 items. A null or empty delivery leaves the list untouched.
            recommendVideos.clear()
            if (DemandPlayerManager.getInstance().getPlayList() != null && !DemandPlayerManager.getInstance().getPlayList().isEmpty()) {
                recommendVideos.addAll(DemandPlayerManager.getInstance().getPlayList())
            }
            if (DemandPlayerManager.getInstance().getFallbackList() != null && !DemandPlayerManager.getInstance().getFallbackList().isEmpty()) {
                recommendVideos.addAll(DemandPlayerManager.getInstance().getFallbackList())
            } else {
                //如果请求没有无法返回数据用以前的列表
                recommendVideos.addAll(listView.liveVideoViewList)
            }
            videoAdapter.notifyDataSetChanged()
        }
    }

    private fun updateAggregateVideos(view: AggregateVideosView?) {
        if (view?.getAggregateVideoLists() == null || view.getAggregateVideoLists().isEmpty()) {
            return
        }
        // Only the first aggregate group is used.
        val videoList = view.getAggregateVideoLists().get(0)

        if (videoList?.getLiveVideoViewList() == null || videoList.getLiveVideoViewList().isEmpty()) {
            return
        }
        // Inserts at index 0 without clearing, so aggregate videos come before the current items.
        // Each delivery inserts again.
        recommendVideos.addAll(0, videoList.getLiveVideoViewList())
        videoAdapter.notifyDataSetChanged()
    }

    private fun updateRelation(response: RelationOptionResponse?) {
        if (response?.getData() != null) {
            // Stored so that onFollowResult can adjust the count locally.
            followerCount = response.getData().followCount
            followerText?.text = ResourceUtils.getString(R.string.follower) + ": " + followerCount
            // A relationship above zero counts as following.
            updateFollowButton(response.getData().relationship > 0)
        }
    }

    private fun onFollowResult(result: FollowResult?) {
        if (result != null) {
            // The button shows followed only on success with a positive relationship. A failed
            // result sets the unfollowed look and isFollowing to false.
            updateFollowButton(result.isSuccess && result.getRelationShip() > 0)
            if (result.isSuccess) {
                // The count changes by one without refetching: 120 becomes 121 after a follow and
                // 119 after an unfollow.
                if (result.getRelationShip() > 0) {
                    //成功为关注状态
                    followerCount++
                } else {
                    //成功为取消关注
                    followerCount--
                }
                followerText?.text = ResourceUtils.getString(R.string.follower) + ": " + followerCount
            }
        }
    }

    private fun setRecommendEnabled(isGame: Boolean) {
        isRecommendEnabled = isGame
    }

    private fun onLandRecommendChanged(isFull: Boolean) {
        // isLandscape is also read by toggleRecommendContainer and onTouchInfo.
        isLandscape = isFull
        if(!isLandscape){
            updateList(false, 10)
        }
    }

    private fun toggleRecommendContainer(fromTouch: Boolean) {
        val view = recommendContainer
        // Acts only when the list is collapsed, has items and the container exists. It fades in
        // when the event came from touch in landscape; otherwise it fades out. Both fades take 300
        // ms.
        if (!isRecommendShowing && recommendVideos.size > 0 && view != null) {
            if (fromTouch && isLandscape) {
                animateAlpha(true, view, 300)
            } else {
                animateAlpha(false, view, 300)
            }


        }
    }


    private fun onAuthorClick(v: View?) {
        // Switches the display mode away from landscape before opening the author's personal page.
        applyDisplayMode(false)
        PersonalUtil.openPersonalWithRoom(activity, authorId, 1L, PersonalUtil.FromEnum.FROM_REPLAY.ordinal)
        val  map= HashMap<String,String>()
        map["cid"]= authorId.toString()
        // Reports the click with the author id as "cid".
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/video/fullcreartor",map)
    }

    private fun onFollowClick(v: View?) {
        // Default source; the branches below replace it unless totalCountLiveData holds exactly 4.
        var fromFollow = "vertical_video_fullpage_end"
        if (!UserMgr.getInstance().isLoggedIn()) {
            //未登录
            applyDisplayMode(false)
            val bundle = Bundle()
            if(viewModel!=null) {
                // When not logged in, the source stays "vertical_video_fullpage_end" only if the
                // count is 4. Example: a count of 3 or null gives "demand_player".
                fromFollow = if (viewModel!!.totalCountLiveData.value != null && viewModel!!.totalCountLiveData.value == 4) fromFollow else "demand_player"
            } else {
                fromFollow = "demand_player"
            }
            bundle.putString("from", fromFollow)
            // Opens login with request code 1000 and the chosen source in the "from" extra.
            LoginUtil.launchLogin(this, 1000, bundle)
            val map = HashMap<String, String>()
            map.put("type", "nologin")
            // A businessType of 1 is reported as "game"; any other value as "starshow".
            map.put("way", if (businessType == 1) "game" else "starshow")
            map.put("state", if (isFollowing) "following" else "follow")
            map.put("from","video_fullscreen")
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", map)
        } else {
            if (isFollowing) {
                //已经关注
                showUnfollowDialog(authorId)
            } else {
                //立即关注
                //标记主动关注数据上报来源
                if(viewModel != null) {
                    // Same rule when logged in, with "video_fullscreen" as the other source.
                    fromFollow = if (viewModel!!.totalCountLiveData.value != null && viewModel!!.totalCountLiveData.value == 4) fromFollow else "video_fullscreen"
                } else {
                    fromFollow = "video_fullscreen"
                }
                // The outcome comes back through followResultLiveData into onFollowResult.
                viewModel!!.followVideoAuthor(authorId, fromFollow)
            }
        }
    }

    private fun onCloseClick(v: View?) {
        //点击关闭
        updateList(false, 10)
    }

    private fun onTouchInfo(touch: TouchInfo?) {
        // Touches are ignored outside landscape, as set by the full-screen channel.
        if (!isLandscape) return
        if (touch != null) {
            // Exactly three pointers opens the list. Any other count closes it, so a one-finger
            // touch collapses an open list.
            if (touch.pointerCount === 3) {//3个指出展示
                updateList(true, ANIM_DURATION_SHORT)
            } else {
                updateList(false, ANIM_DURATION_SHORT)
            }
        }
    }

    private fun applyDisplayMode(isScreenLand: Boolean) {
        // Asks SensorManager for the system display mode that matches isScreenLand and applies it.
        SensorManager.getInstance().setDisplayMode(SensorManager.getInstance().getSystemDisplayMode(CommonApplication.getContext(), isScreenLand), true, true, false)
    }

    private fun animateAlpha(isIn: Boolean, view: View?, duration: Long) {
        val animator: ObjectAnimator
        if (isIn) {
            // Sets the start alpha first, so a fade interrupted halfway restarts from a known
            // value.
            view?.alpha = 0f
            animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        } else {
            view?.alpha = 1f
            animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isIn) {
                    // Made visible when a fade-in starts, so it can be seen while its alpha rises.
                    view?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isIn) {
                    // Made GONE only after a fade-out ends, so it stops taking layout and touches.
                    view?.visibility = View.GONE
                }
            }
        })
        animator.duration = duration
        animator.start()
    }

    //向上展开，向下收起
    private fun updateList(show: Boolean, duration: Long) {
        // Amounts to show != isRecommendShowing, plus the enabled flag and a non-empty list.
        // Example: calling show=true while already shown does nothing.
        if (!(show && isRecommendShowing || !show && !isRecommendShowing) && isRecommendEnabled && recommendVideos.size > 0) {
            isRecommendShowing = show
            // Publishes the shown state on the default player's group value "land_recommend_show".
            DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("land_recommend_show", show)
            // Clears background, alpha and visibility, which toggleRecommendContainer may have
            // left faded or GONE.
            recommendContainer?.setBackgroundResource(0)
            recommendContainer?.alpha = 1f
            recommendContainer?.visibility = View.VISIBLE
            var animator: ObjectAnimator
            if (show) {
                // Slides up from the rest position by half the short side minus 14 px; for 720 px
                // that is -346.
                animator = ObjectAnimator.ofFloat(recommendContainer, "translationY", 0f
                        , -(screenHeight / 2f - 14))
            } else {
                // The follow card hides at once when collapsing; it fades back in only after a
                // slide-up ends.
                followContainer?.visibility = View.GONE
                animator = ObjectAnimator.ofFloat(recommendContainer, "translationY",
                        -(screenHeight / 2f - 14),
                        0f)
            }
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (show) {
                        // followContainer!! throws if the follow view was not found.
                        animateAlpha(true, followContainer!!, 100)
                    } else {
                        // After sliding down, the container is made GONE.
                        recommendContainer?.visibility = View.GONE
                    }
                }

            })
            animator.start()
        }
    }

    private fun updateFollowButton(isFollow: Boolean) {
        isFollowing = isFollow
        // The followed look needs both a login and a follow; a logged-out user always sees the
        // follow style.
        if (UserMgr.getInstance().isLoggedIn() && isFollow) {
            //已关注
            followButton?.text = ResourceUtils.getString(R.string.has_follow)
            followButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            followButton?.setBackgroundResource(R.drawable.common_button_gray)
        } else {
            //未登录或未关注
            followButton?.text = ResourceUtils.getString(R.string.follow)
            followButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_follow_add, 0, 0, 0)
            followButton?.setBackgroundResource(R.drawable.common_button_purple_radius4)
        }
    }

    private fun showUnfollowDialog(authorId: Long) {
        // The positive button ("never mind") only closes the dialog; the negative button
        // unfollows.
        CommonTextDialog(activity as Activity?)
                .setPositiveText(ResourceUtils.getString(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString(R.string.unfollow))
                .setMessage(ResourceUtils.getString(R.string.unfollow_dialog))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener{
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        //标记手动取关数据上报来源
                        viewModel!!.unfollowVideoAuthor(authorId, "video_fullscreen")
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                })
                .show()
    }


    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_card_small_item, parent, false)
            return VideoCardViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guards against positions outside the current list.
            if (itemCount == 0 || position >= itemCount) return
            val cardHolder = holder as VideoCardViewHolder
            val rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp20)
            // Each bind captures this item in a new click listener, replacing the holder's
            // previous one.
            val view = recommendVideos[position]
            cardHolder.setItemMargins(0, 0, rightMargin, 0)
            cardHolder.bindLiveVideoHighlighted(view, true)
            cardHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onCardClick() {
                    // Clicks are ignored while collapsed. When shown, the list collapses quickly
                    // and the chosen video opens in DemandPlayerActivity.
                    if (isRecommendShowing) {
                        updateList(false, 10)
                        DemandPlayerActivity.startWithCdn(context, view.videoUrl, view.resourceId, view.title,
                                view.businessType, view.cdnFlag, view.videoResolution, view.roomId,
                                view.anchorId, "video_page_fullrelated")
                        VideoReporter.reportLiveVideoPageClick(position, "video_page_fullrelated", view, false)
                    }
                }

                override fun onUserClick() {
                    val authorLiveRoomInfo = view.authorLiveRoomInfo

                    // Opens the live room only when liveStreamStatus is 1 and both ids are
                    // positive; otherwise it opens the author's personal page.
                    if (authorLiveRoomInfo != null && authorLiveRoomInfo.liveStreamStatus == 1
                            && authorLiveRoomInfo.id > 0 && authorLiveRoomInfo.anchorId > 0) {
                        LivingFloatingVideoUtil.gotoLivingRoomById(context, authorLiveRoomInfo.anchorId
                                , authorLiveRoomInfo.id, authorLiveRoomInfo.templateType,
                                "videocard_videolist")
                    } else {
                        PersonalUtil.openPersonal(context, view.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }

                    VideoReporter.reportLiveVideoPageClick(position, "video_page_fullrelated", view, true)
                }
            })
            // Shows are reported only while the list is open; cards bound while collapsed are not
            // reported.
            if (isRecommendShowing) {
                VideoReporter.reportLiveVideoPageShow(position, "video_page_fullrelated", view)
            }
        }

        override fun getItemCount(): Int {
            // Read live from recommendVideos, so the count follows each change once
            // notifyDataSetChanged runs.
            return recommendVideos.size
        }

    }
}

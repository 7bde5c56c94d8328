/*
 * Shows a horizontal strip of recommended live rooms along the bottom of the landscape player and
 * slides it up and down by changing its bottom margin. Room lists arrive through the ViewModels,
 * while EventBus events, message-bus drag and touch messages, and clicks decide when the strip is
 * shown and where it sits. Every position change goes through applyBottomMargin, which also fires
 * exposure tracking and updates the shared isCollapsed flag. Tapping a card opens that room at
 * once. Rooms with businessType 2 are also kept in mSelectedRoom, so the enter buttons, the back
 * button, rotation or a later enterRoom call can open them as a show room.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.base.BaseRecyclerView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingEvent
import com.dallevex.nimo.event.RoomLandVisibilityEvent
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.GameLandLiveRecommendAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.TouchInfo
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.sdk.api.HYConstant
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.CommonApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LandBottomRecommendFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {
    @BindView(R.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView

    @BindView(R.id.live_recommend_container)
    lateinit var mLiveRecommendContainer: View

    @BindView(R.id.land_live_recommend_touch_out_view)
    lateinit var mTouchOutContainer: View

    @BindView(R.id.living_land_back)
    lateinit var mIvLivingLandBack: ImageView

    @BindView(R.id.tv_enter_show_live)
    lateinit var mEnterShowRoomView: View

    @BindView(R.id.tv_enter_show_live2)
    lateinit var mEnterShowRoomView2: View

    @BindView(R.id.root_land_live_recommend)
    lateinit var mRootContainer: View

    /**
     * Backing list shared with the adapter by reference; item clicks index into it, so it must
     * stay in step with what the adapter shows.
     */
    private val mRecommendRooms = mutableListOf<LiveRoomView>()
    private lateinit var mAdapter: GameLandLiveRecommendAdapter
    private lateinit var mLivingRoomViewModel: LivingRoomViewModel
    private lateinit var mLivingRoomInfoViewModel: NiMoLivingRoomInfoViewModel
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Bottom margin currently recorded for the container: 0 means fully raised, negative values
     * push it below the screen edge, and positive values are never stored.
     */
    private var mBottomMargin = 0

    //底部推荐收起时露出的高度
    private var mPeekHeight = 0

    //底部每次隐藏收起，保持的底部Margin值
    private var mCollapsedMargin = 0
    private var mContainerHeight = 0
    /**
     * True whenever the strip sits anywhere other than mCollapsedMargin, i.e. it has been dragged
     * or animated away from its resting position; it also toggles scrolling of the recycler view.
     */
    private var mCanScroll = false
    //是否展示底部推荐
    private var mIsRecommendVisible = true
    //是否有推荐数据
    private var mRecommendEnabled: Boolean = false
    private var mLastClickTime = 0L

    private var mSelectedRoom: LiveRoomView? = null
    /**
     * Anchor whose list exposure was last reported, so each anchor is reported at most once in a
     * row.
     */
    private var mLastTrackedAnchorId = 0L
    /**
     * One-based position of the last clicked card, reused when the selected room is later entered.
     */
    private var mClickPosition = 0
    private var mIsLiveEnded = false
    private var mIsShowRoom = false
    /**
     * 2 when the saved display mode is full, otherwise 1; later replaced by values from the
     * scale-mode message bus.
     */
    private var mScaleMode: Int = 0

    /**
     * Last drag direction (3 or 4) seen from touch messages, kept so it can be replayed by
     * applyPendingDirection.
     */
    private var mPendingDirection = 0
    private var mBarrageChatMode = 0

    companion object {

        @JvmField
        val TAG: String = LandBottomRecommendFragment::class.java.simpleName

        /**
         * Static, so other classes can read it; set true once the margin reaches or passes minus
         * the container height.
         */
        @JvmField
        var isCollapsed = false

        /**
         * 底部的动画基值
         */
        private const val ANIMATION_BASE_DURATION = 200L

        @JvmStatic
        fun newInstance(): LandBottomRecommendFragment {
            return LandBottomRecommendFragment()
        }

    }

    /**
     * Shows or hides the whole strip. Hiding only records mBottomMargin as fully hidden without
     * touching the layout params, so the next applyBottomMargin with any other value writes new
     * params. When a show room is selected, the two enter views are swapped and the back button
     * follows the strip's visibility.
     */
    private fun setContainerVisible(visible: Boolean) {

        mLiveRecommendContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // 先隐藏
        if (!visible) {
            mBottomMargin = -mContainerHeight
        }

        if (mSelectedRoom == null) return
        if (mIsShowRoom) {
            mEnterShowRoomView.visibility = if (visible) View.VISIBLE else View.GONE
            mEnterShowRoomView2.visibility = if (visible) View.GONE else View.VISIBLE
            setBackButtonVisible(visible)
        }

    }


    /**
     * Ignored while a show room is selected. With no recommendation data the strip is forced
     * hidden whatever the event asks for.
     */
    @Subscribe
    fun onRoomLandVisibilityEvent(event: RoomLandVisibilityEvent?) {
        if (event == null) {
            return
        }
        if (mIsShowRoom) return
        //是否显示推荐
        mIsRecommendVisible = event.data as Boolean
        if (!mRecommendEnabled) {
            setContainerVisible(false)
            return
        }
        onVisibilityChanged2(mIsRecommendVisible)

    }


    /**
     * The visibility is only toggled while the strip rests at its collapsed position. When made
     * visible, the margin is reset to the collapsed value.
     */
    private fun onVisibilityChanged2(isVisible: Boolean) {
        if (!mCanScroll) {
            setContainerVisible(isVisible)
        }
        if (isVisible) {
            applyBottomMargin(mCollapsedMargin)
        }
    }

    /**
     * Skipped once the fragment is detached, because the handlers touch views and the adapter.
     */
    override fun onEventCenter(eventCenter: EventCenter<*>) {
        if (!isAdded) return
        when (eventCenter.code) {
            1000 -> {
                refreshLandState()
            }
            // Re-highlights the anchor that LivingRoomManager currently holds.
            1016 -> {
                val anchorId = LivingRoomManager.getInstance().getAnchorId()
                selectAnchor(anchorId)
            }
            else -> {
            }
        }
    }


    private fun setBackButtonVisible(visible: Boolean) {
        mIvLivingLandBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * For a show room this flips the back button: if it is hidden it is shown, along with the
     * strip, and otherwise both are hidden. For other rooms, a strip moved off its resting
     * position is hidden, and the peek height (or 0 without data) is posted so other landscape
     * views can reserve space.
     */
    private fun refreshLandState() {
        if (mIsShowRoom) {
            val hideBack = mIvLivingLandBack.visibility != View.VISIBLE
            setBackButtonVisible(hideBack)
            onVisibilityChanged2(hideBack)
            return
        }
        if (mCanScroll) {
            setContainerVisible(false)
        }
        val marginBottom = if (mRecommendEnabled) Math.abs(mPeekHeight) else 0
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend").post(marginBottom)

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenLockChanged(event: ScreenLockVisibleNodesEvent) {
        if (event.isLocked) {
            setContainerVisible(false)
        }
    }

    /**
     * Refreshes mIsLiveEnded from LandLiveEndRecommendFragment before deciding. It reports the
     * whole list (indices 0 to size minus 1) only for a new positive anchor id, while visible and
     * while the live has not ended.
     */
    private fun trackRecommendExposure() {
        mIsLiveEnded = LandLiveEndRecommendFragment.isChannelFailed
        val anchorId = LivingRoomManager.getInstance().getAnchorId()
        if (anchorId != mLastTrackedAnchorId && anchorId > 0 && isVisible && !mIsLiveEnded) {
            LiveRoomRecommendDataTracker.trackRoomListShow(0, mRecommendRooms.size - 1, false, mRecommendRooms)
            mLastTrackedAnchorId = anchorId
        }
    }

    /**
     * Order matters: mPeekHeight must be read before initRecyclerView, which ends in
     * initContainerHeight and derives the collapsed margin from it. The adapter and layout manager
     * must exist before the observers run.
     */
    override fun initViews() {
        mPeekHeight = ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.land_recommend_peek_height).toInt()
        initRecyclerView()
        observeMessageBus()
        observeViewModels()
        observeRoomInfo()
        setupClickListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        mEnterShowRoomView.setOnClickListener { enterRoom("click") }
        mEnterShowRoomView2.setOnClickListener { enterRoom("click") }
        // 横屏点击返回
        mIvLivingLandBack.setOnClickListener {
            if (mSelectedRoom != null) {
                enterRoom("back")
                return@setOnClickListener
            }
            val bean = FullScreenBean(false, true, false)
            EventBusManager.post(FullScreenEvent(1001, bean))

        }

    }

    /**
     * Uses the activity-scoped ViewModel, so the current room is shared with other fragments of
     * the same activity; without an activity nothing is observed.
     */
    private fun observeRoomInfo(){
        val it = activity
        if (it == null) {
            return
        }
        mLivingRoomInfoViewModel=ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
        mLivingRoomInfoViewModel.currentRoomLiveData.observe(this, Observer {
            if (!isAdded) return@Observer
            if (it != null) {
                // Marks the room as a show room when businessType is 2, then highlights its anchor
                // in the list.
                mIsShowRoom = it.businessType == 2
                selectAnchor(it.anchorId)

            }
        })
    }

    /**
     * Sticky, so on registration it also receives the last status posted before this fragment
     * subscribed. A null event counts as not ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLivingStatusChanged(changed: LivingEvent.OnLivingStatusChanged?) {
        mIsLiveEnded = changed != null && changed.livingStatus === LivingStatus.Channel_Failed || changed != null && changed.livingStatus === LivingStatus.GET_LINE_FAILED
        if (mIsLiveEnded) {
            setContainerVisible(false)
            resetSelection()
        }
    }

    private fun selectAnchor(anchorId: Long) {
        mAdapter.setSelectedAnchorId(anchorId)
    }

    /**
     * Without an activity, observing is skipped and mRecommendEnabled stays false.
     */
    private fun observeViewModels() {
        val it = activity
        if (it == null) {
            return
        }
        
        mRecommendEnabled = false
        mLivingRoomViewModel = ViewModelProviders.of(it).get(LivingRoomViewModel::class.java)
        mLivingRoomViewModel.liveRoomViews.observe(this, Observer {
            // The list is cleared and the adapter emptied first, so a null or empty emission
            // leaves no stale rooms behind.
            mRecommendRooms.clear()
            mAdapter.setData(null)
            mRecommendEnabled = it != null && it.size > 0
            if (mRecommendEnabled) {
                mRecommendRooms.addAll(it!!)
                // The current room is looked up from LivingRoomManager's property, not from the
                // emitted list.
                val currentRoom = LivingRoomManager.getInstance().roomProperty.value as RoomBean?
                if (currentRoom != null) {
                    val currentAnchorId = currentRoom.anchorId
                    // 当前房间不在推荐列表中时插到最前面
                    if(mRecommendRooms.none { item ->
                            item != null && item.anchorId == currentAnchorId
                        }) {
                        // Prepended rooms are converted with GameRoomUtils and marked both
                        // selected and added in the adapter.
                        mRecommendRooms.add(0, GameRoomUtils.toLiveRoomView(currentRoom)!!)
                        mAdapter.setSelectedAnchorId(currentAnchorId)
                        mAdapter.addAnchorId(currentAnchorId)
                    }
                }
                val scrollOffset = DensityUtil.dip2px(context, 80f)
                // With two or more rooms, scrolls so index 1 sits 80dp from the start, leaving the
                // first card (often the current room) partly visible.
                if(mRecommendRooms.size>1) mLinearLayoutManager.scrollToPositionWithOffset(1, scrollOffset)
            }
            mAdapter.setData(mRecommendRooms)

            refreshRecommend()
        })
        // Anchor ids from the ViewModel are added to the adapter's own set.
        mLivingRoomViewModel.selectedIdsLiveData.observe(this, Observer {
            if (it != null) {
                mAdapter.addAnchorIds(it)
            }
        })
        mScaleMode = if (LivingSpHelper.instance.isDisplayModeFull()) 2 else 1
    }


    /**
     * A strip the user has hidden stays hidden unless it has been moved off its resting position;
     * otherwise it is shown exactly when there is data. The peek height is then posted, or 0 when
     * there is nothing to show.
     */
    private fun refreshRecommend() {
        if (!mIsRecommendVisible && !mCanScroll) {
            setContainerVisible(false)
        } else {
            setContainerVisible(mRecommendEnabled)
        }
        val marginBottom = if (mRecommendEnabled) Math.abs(mPeekHeight) else 0
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend").post(marginBottom)
    }


    private fun initRecyclerView() {
        val it = activity
        if (it == null) {
            return
        }
        val context = it as Context
        // Vertical scrolling is disabled so vertical drags reach the margin logic instead of the
        // list.
        mLinearLayoutManager = object : LinearLayoutManager(it) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvLiveRecommend.layoutManager = mLinearLayoutManager
        // Item change animations are turned off.
        rvLiveRecommend.itemAnimator = null
        val bottomPadding = DensityUtil.dip2px(context, 20f)
        // Uses the longer screen side. Example: on 2340 by 1080, 2340 is above 1920, so ratio 4.6
        // gives card width 508 and height 508 times 5 over 7, 362; the container becomes 362 plus
        // 20dp tall.
        val screenWidth = DensityUtil.getScreenHeight(context).coerceAtLeast(DensityUtil.getScreenWidth(context))
        val ratio = if (screenWidth > 1920) 4.6f else 3.8f
        val width = (screenWidth / ratio).toInt()
        val height = (width * 1.0f * 5 / 7).toInt()
        val containerLayout = mLiveRecommendContainer.layoutParams as RelativeLayout.LayoutParams
        containerLayout.height = height + bottomPadding
        mAdapter = GameLandLiveRecommendAdapter(context, width, height, false)
        mRecommendRooms.clear()
        mAdapter.setData(mRecommendRooms)
        rvLiveRecommend.adapter = mAdapter

        rvLiveRecommend.setOnItemClickListener(object : BaseRecyclerView.OnItemClickListener {
            override fun onItemClick(v: View, position: Int, adapter: RecyclerView.Adapter<*>?) {
                //双击的处理
                if (System.currentTimeMillis() - mLastClickTime < 500) {
                    return
                }
                //数据有问题就不用处理
                if (position > mRecommendRooms.size - 1) {
                    return
                }

                val room = mRecommendRooms[position] ?: return

                val iv_live_cover = v.findViewById<ImageView>(R.id.iv_live_cover)
                // The cover is captured before navigating so the loading fragment can show it as
                // its background.
                val bitmap = LivingRoomUtil.captureBitmap(iv_live_cover)
                //点击了第几个
                mClickPosition = position + 1
                val uid = room.id
                val anchorId = room.anchorId
                LiveRoomRecommendDataTracker.trackRoomClick(0, position + 1, room)
                //记录上次点击时间
                mLastClickTime = System.currentTimeMillis()

                selectAnchor(anchorId)
                mAdapter.addAnchorId(anchorId)
                // resetSelection clears mIsShowRoom and hides the enter views, so the room's own
                // businessType must be assigned after it.
                resetSelection()
               mIsShowRoom=  room.businessType == 2
                //加载房间中View loading
                LivingTempUtil.setBackgroundBitmap(findChildFragment<BaseFragment<*, *>>("LivingLoadingStatusFragment"), bitmap)
                // Only show rooms are kept in mSelectedRoom, so enterRoom can open them later.
                // Both branches tell the landscape UI which kind of room was chosen.
                if (mIsShowRoom) {
                    mEnterShowRoomView.visibility = View.VISIBLE
                    mSelectedRoom = room
                    //告知横屏UI,当前选择的是房间
                    NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(true)
                } else {
                    //告知横屏UI,当前选择的是游戏
                    NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(false)
                }
                updateLayoutMode(mIsShowRoom)
                // The tapped room is opened directly in every case, whatever its type.
                GameRoomUtils.openNewGameLiveRoomDirectly(activity, room)
            }
        })

        rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including a return to idle, asks the landscape views to
                // restart their delayed auto-hide.
                requestDelayAutoHide()
            }
        })
        // Passes the computed height as a fallback in case the recycler view has not been measured
        // yet.
        initContainerHeight(height + bottomPadding)
    }

    /**
     * Scale mode changes only when mScaleMode is 2: AspectFit for show rooms and FillParent
     * otherwise. The barrage chat mode is rewritten only when the helper reports 1: show rooms
     * post 3, other rooms post the original 1 back.
     */
    private fun updateLayoutMode(isShowRoom: Boolean) {
        if (isShowRoom && mScaleMode == 2) {
            LivingMediaSessionManager.getInstance().setScaleMode(HYConstant.ScaleMode.AspectFit)
        } else if (!isShowRoom && mScaleMode == 2) {
            LivingMediaSessionManager.getInstance().setScaleMode(HYConstant.ScaleMode.FillParent)
        }

        mBarrageChatMode = LandBarrageChatStatusHelper.instance.barrageChatMode
        if (isShowRoom && mBarrageChatMode == 1) {
            NiMoMessageBus.getInstance().with("barrage_chat_mode_changed").post(3)
        } else if (!isShowRoom && mBarrageChatMode == 1) {
            NiMoMessageBus.getInstance().with("barrage_chat_mode_changed").post(mBarrageChatMode)
        }

    }

    /**
     * Returns to the no-selection state, hiding both enter views and the back button.
     */
    private fun resetSelection() {
        mIsShowRoom = false
        mSelectedRoom = null
        mEnterShowRoomView.visibility = View.GONE
        mEnterShowRoomView2.visibility = View.GONE
        setBackButtonVisible(false)
    }


    private fun observeMessageBus() {
        // A drag-direction message ends the drag exactly as a replayed pending direction would.
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Int::class.javaPrimitiveType!!).observe(this, Observer { direction -> onDragEnd(direction) })
        NiMoMessageBus.getInstance().with("messagebus_living_touch_info", TouchInfo::class.java).observe(this, Observer {
            // Touch moves are ignored while hidden, without data, or when the message is null.
            if (!isVisible || it == null || !mRecommendEnabled) return@Observer
            val screenLocked = LivingRoomManager.getInstance().isScreenLocked()
            if (!it.isZoom && !screenLocked) {
                val distance = it.distanceY
                val direction = it.moveDirection
                // Only directions 3 and 4 move the strip, and only when the touch is not a zoom
                // and the screen is unlocked. The raw distanceY is added to the margin.
                if (direction == 3 || direction == 4) {
                    mPendingDirection = direction
                    scrollByOffset(distance)
                }
            } else if (!mIsRecommendVisible) {
                //缩放时隐藏推荐
                setContainerVisible(false)
            }
        })
        // When the scale-up message carries true, any recorded drag direction is replayed.
        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean::class.javaPrimitiveType!!).observe(this, Observer { value -> flushPendingScroll(value) })
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode", Int::class.javaPrimitiveType!!).observe(this, Observer { value ->
            if (value != null) mScaleMode = value
        })
    }

    private fun flushPendingScroll(value: Boolean) {
        if (value) {
            applyPendingDirection()
        }
    }

    /**
     * Replays the recorded direction once and then clears it. Zero means nothing is pending.
     */
    private fun applyPendingDirection() {
        if (!isVisible) return
        val direction = mPendingDirection
        if (direction > 0) {
            onDragEnd(direction)
            mPendingDirection = 0
        }
    }


    /**
     * Adds the offset to the current margin. With the strip visible the result never drops below
     * the collapsed margin: with a collapsed margin of -300, -300 plus -40 becomes -300 rather
     * than -340. applyBottomMargin caps the top at 0.
     */
    private fun scrollByOffset(offset: Float) {
        var margin = (mBottomMargin + offset).toInt()
        //距离不够时,设为最底部
        if (mIsRecommendVisible && margin < mCollapsedMargin) {
            margin = mCollapsedMargin
        }
        applyBottomMargin(margin)
    }

    private fun requestDelayAutoHide() {
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean::class.javaPrimitiveType!!).post(true)
    }

    /**
     * Chooses whether to settle the strip fully raised (margin 0) or at targetMargin, based on how
     * much of it is hidden. Example with a height of 400: direction 3 raises it when 266 or fewer
     * pixels are hidden, and direction 4 raises it only when 100 or fewer are hidden.
     */
    private fun onDragEnd(direction: Int) {
        if (!isVisible || !mRecommendEnabled) return

        val screenLocked = LivingRoomManager.getInstance().isScreenLocked()
        if (screenLocked) return

        val targetMargin = targetMargin
        val currentHeight = Math.abs(mBottomMargin)
        when (direction) {
            3 -> {
                mPendingDirection = direction
                if (currentHeight <= mContainerHeight * 2 / 3) {
                    animateBottomMargin(mBottomMargin, 0)
                    LiveRoomRecommendDataTracker.trackRoomSlip(true)
                } else {
                    animateBottomMargin(mBottomMargin, targetMargin)
                }
            }
            4 -> {
                mPendingDirection = direction
                if (currentHeight <= mContainerHeight / 4) {
                    animateBottomMargin(mBottomMargin, 0)
                } else {
                    animateBottomMargin(mBottomMargin, targetMargin)
                    LiveRoomRecommendDataTracker.trackRoomSlip(false)
                }
            }
            else -> {
                applyPendingDirection()
            }
        }

    }

    /**
     * Resting margin: the collapsed peek position while recommendations are visible, otherwise 10
     * pixels beyond fully hidden, which also sets isCollapsed.
     */
    private val targetMargin: Int
        get() = if (mIsRecommendVisible) mCollapsedMargin else -mContainerHeight - 10

    /**
     * Duration scales with travel: from -300 to 0 in a 400-pixel container gives fraction 0.75 and
     * 150ms. When the truncated duration is 0, as for no travel or under half a percent of the
     * height, 300ms is used instead.
     */
    private fun animateBottomMargin(start: Int, end: Int) {
        //每次过程的进度
        val fraction = Math.abs(end - start) / mContainerHeight.toFloat()
        val va = ValueAnimator.ofInt(start, end)
        var animationDuration = (ANIMATION_BASE_DURATION * fraction).toLong()
        if (animationDuration <= 0) animationDuration = 300
        va.duration = animationDuration
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            applyBottomMargin(value)
        }
        va.start()
    }

    /**
     * Every call re-applies container visibility, but layout, mCanScroll, exposure tracking and
     * isCollapsed only change when the clamped margin differs from the recorded one.
     */
    private fun applyBottomMargin(bottomMargin: Int) {
        var margin = bottomMargin

        if (margin > 0) {
            margin = 0
        }
        setContainerVisible(mRecommendEnabled)
        if (mBottomMargin != margin) {
            val layoutParams = mLiveRecommendContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = margin
            mLiveRecommendContainer.requestLayout()
            mBottomMargin = margin
            mCanScroll = margin != mCollapsedMargin
            rvLiveRecommend.setCanScroll(mCanScroll)
            // Reaching 0 means the strip is fully raised, which counts as an exposure of the list.
            if (margin == 0) {
                trackRecommendExposure()
            }
            isCollapsed = margin <= -mContainerHeight
        }
    }

    /**
     * Does nothing without a selected room. mSelectedRoom is cleared afterwards, so repeated calls
     * open the room only once.
     */
    private fun enterRoom(type: String) {
        val selectedRoom = mSelectedRoom ?: return
        GameRoomUtils.openShowRoom(
                activity as Context?,
                selectedRoom.id,
                selectedRoom.anchorId,
                selectedRoom.templateType,
                selectedRoom.mStreamPkg,
                selectedRoom.roomType
        )
        LiveRoomRecommendDataTracker.trackRoomEnter(mClickPosition, selectedRoom, type)
        mSelectedRoom = null
    }

    /**
     * Runs only while the height is still unset. It falls back to the computed height when the
     * view is unmeasured, then derives the collapsed margin. Example: height 400 with peek 100
     * gives -300, which is applied immediately.
     */
    private fun initContainerHeight(defaultHeight: Int) {
        if (mContainerHeight > 0) return
        mContainerHeight = rvLiveRecommend.measuredHeight
        if (mContainerHeight <= 0) mContainerHeight = defaultHeight
        mCollapsedMargin = -(mContainerHeight - mPeekHeight)
        applyBottomMargin(mCollapsedMargin)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_land_live_recommend_layout
    }

    override fun getNoteType(): LivingNoteType? {
        return null
    }

    override fun onNetStateChanged(i: Int) {}
    override fun onNetConnected() {}
    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * When visible, the selection is dropped and the strip refreshed. Otherwise a selected show
     * room, if any, is entered with type "whirling" after telling the landscape UI that no show
     * room is chosen.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (isVisible) {
            resetSelection()
            refreshRecommend()
        } else {
            NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live").post(false)
            enterRoom("whirling")
        }

    }

}

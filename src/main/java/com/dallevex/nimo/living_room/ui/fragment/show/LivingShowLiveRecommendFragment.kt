/*
 * Shows a vertical list of recommended live rooms inside the portrait live room, with a side entry
 * button that opens and closes the panel. Room lists arrive from LivingRoomViewModel.liveRoomViews
 * into applyRecommendList, which copies them into recommendRooms, puts the current room first if
 * it is missing, and gives the adapter one Card per room. Changes of the current room from
 * NiMoLivingRoomInfoViewModel request a new list, at most once per anchor. The entry's visibility
 * is worked out again from shared flags (hasRecommendList, loading, liveEnded,
 * infoFragmentShowing, forceIntercept), which message-bus observers and a sticky EventBus
 * subscriber keep up to date. Exposure tracking treats scrollPosition as the first index not yet
 * reported; both trackVisibleItems and the scroll-idle listener move it forward, and each new list
 * resets it to 0.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.utils.StringUtil
import com.dallevex.nimo.livingroom.view.adapter.ShowLiveRecommendAdapter
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.LivingShowScrollBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.utils.SystemUI
import huya.com.libmonitor.LivingMonitorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Description: 直播间 新竖屏播放模式 直播推荐界面
 */
class LivingShowLiveRecommendFragment : LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>() {

    /**
     * Filled by ButterKnife's binding; these are lateinit, so reading any of them before binding
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView

    @BindView(R.id.root_show_live_recommend)
    lateinit var rootShowLiveRecommend: RelativeLayout

    /**
     * Entry button that toggles the panel; setEntryVisibility shows or hides it together with the
     * root's parent, and in RTL layouts initEntryViews rotates it by 180 degrees.
     */
    @BindView(R.id.wrap_show_recommend_entry)
    lateinit var mShowRecommendEntry: View

    @BindView(R.id.iv_show_recommend_entry)
    lateinit var ivRecommendEntry: ImageView

    @BindView(R.id.iv_show_recommend_entry_bg)
    lateinit var ivRecommendEntryBg: View

    @BindView(R.id.tv_recommend_title)
    lateinit var tvTitle: TextView

    /**
     * List container; initEntryViews gives it a click listener that only logs, which makes it
     * clickable so taps on it are consumed and do not reach views beneath.
     */
    @BindView(R.id.show_live_recommend_container)
    lateinit var showLiveRecommendContainer: RelativeLayout

    /**
     * Set true when a non-empty list is applied and cleared when a room change starts; while it is
     * true, observeRoomInfo does not request a new list.
     */
    private var recommendShown = false

    /**
     * Starts true through resetState, so the entry stays hidden until the "loading" bus key
     * reports false.
     */
    private var loading = true

    /**
     * 是否有推荐
     */
    private var hasRecommendList = false

    /**
     * 是否强制处理手势事件
     */
    private var forceIntercept = false

    /**
     * Pixel size of dp_156, set in initEntryViews; updateForceIntercept uses a tenth of it as its
     * threshold.
     */
    private var entryWidth = 0

    private lateinit var adapter: ShowLiveRecommendAdapter

    private lateinit var roomInfoViewModel: NiMoLivingRoomInfoViewModel

    private lateinit var livingRoomViewModel: LivingRoomViewModel

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Time of the last accepted item click; any click within 500 ms of it is ignored.
     */
    private var lastClickTime = 0L

    /**
     * Index of the first list row not yet reported as shown.
     */
    private var scrollPosition = 0

    private var roomBean: RoomBean? = null

    /**
     * Matches the adapter rows index for index, so positions from the click listener index
     * straight into it; it may hold null entries.
     */
    private val recommendRooms: MutableList<LiveRoomView?> = ArrayList()

    /**
     * Id of the room last handled by observeRoomInfo; further emissions with the same id are
     * ignored.
     */
    private var currentRoomId = 0L

    /**
     * Anchor whose list was last requested; a second request for the same anchor is skipped.
     */
    private var lastAnchorId = 0L

    private var infoFragmentShowing = false

    private var templateType = 0

    private var liveEnded = false

    /**
     * The parent of the root layout is what gets shown or hidden, and its translationX tells how
     * far the panel has slid; it is null while the root is not attached to a parent.
     */
    private fun getRootParentView(): View? {
        return rootShowLiveRecommend.parent as View?
    }

    /**
     * With no parent view to change, the request is posted on the bus key instead, for whatever
     * observer handles it.
     */
    private fun applyEntryVisible(visible: Boolean) {
        val rootParent = getRootParentView()
        if (rootParent != null) {
            rootParent.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            NiMoMessageBus.getInstance()
                    .with("messagebus_handle_show_recommend_entry", Boolean::class.java)
                    .setValue(visible)
        }
    }

    /**
     * Being sticky, this also receives the last status posted before registration. liveEnded is
     * overwritten by every status, so any status outside the three ended ones clears it.
     * Record_Status shows the entry again if a list exists and the info fragment is not showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLivingStatusChanged(event: LivingEvent.OnLivingStatusChanged?) {
        event?.let {
            liveEnded = event.livingStatus == LivingStatus.Live_Stopped
                    || event.livingStatus == LivingStatus.Live_Anchor_downed
                    || event.livingStatus == LivingStatus.LiveNoVideo
            if (liveEnded) {
                applyEntryVisible(false)
            }

            if (event.livingStatus == LivingStatus.Record_Status) {
                setEntryVisibility(hasRecommendList && !infoFragmentShowing)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_show_live_recommend_layout
    }

    /**
     * The order of steps is needed: setupRecyclerView creates the lateinit adapter and layout
     * manager, which the view-model observers then use. The view models are scoped to the
     * activity, so other fragments of the same activity share them.
     */
    override fun initViews() {
        resetState()
        setupRecyclerView()
        activity?.let {
            livingRoomViewModel = ViewModelProviders.of(it).get(LivingRoomViewModel::class.java)
            roomInfoViewModel =
                    ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
            observeRoomInfo()
            observeRecommendData()
        }
        registerObservers()
        initEntryViews()
    }

    override fun onNetStateChanged(position: Int) {

    }

    override fun onNetConnected() {

    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * templateType falls back to 0 when the argument is missing. In RTL layouts the container is
     * moved to the left and the entry is placed on its end side. Both top margins add the status
     * bar height so the views sit below it.
     */
    private fun initEntryViews() {
        templateType = arguments?.getInt("templateType") ?: 0
        if (templateType == 3) {
            ivRecommendEntryBg.setBackgroundResource(R.drawable.img_livingroom_rec_bg2)
        } else {
            ivRecommendEntryBg.setBackgroundResource(R.drawable.img_livingroom_rec_bg)
        }
        entryWidth = ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.dp_156).toInt()
        val layoutParams = mShowRecommendEntry.layoutParams as RelativeLayout.LayoutParams
        if (CommonUtil.isRtlLayout()) {
            val containerLp =
                    showLiveRecommendContainer.layoutParams as RelativeLayout.LayoutParams
            containerLp.removeRule(RelativeLayout.ALIGN_PARENT_END)
            containerLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

            layoutParams.removeRule(RelativeLayout.START_OF)
            layoutParams.addRule(RelativeLayout.END_OF, showLiveRecommendContainer.id)
            mShowRecommendEntry.rotation = 180f
        }

        // updateForceIntercept runs first, so the value posted is the inverse of a flag freshly
        // worked out from the panel's current offset.
        mShowRecommendEntry.setOnClickListener {
            LiveRoomRecommendDataTracker.trackMoreClick("click")
            updateForceIntercept()
            NiMoMessageBus.getInstance()
                    .with("messagebus_handle_show_recommend_entry", Boolean::class.java)
                    .setValue(!forceIntercept)
        }
        showLiveRecommendContainer.setOnClickListener { LogUtil.log(TAG, "ignore clicked") }

        layoutParams.topMargin =
                NiMoApplication.getContext().resources.getDimension(R.dimen.margin_large)
                        .toInt() + SystemUI.getStatusBarHeight()
        mShowRecommendEntry.layoutParams = layoutParams

        val tvLayoutParams = tvTitle.layoutParams as RelativeLayout.LayoutParams
        tvLayoutParams.topMargin = SystemUI.getStatusBarHeight()
        tvTitle.layoutParams = tvLayoutParams
    }

    /**
     * forceIntercept becomes true when the parent is within a tenth of entryWidth of its rest
     * position. For example, with entryWidth 468 px the threshold is 46.8, so translationX -30
     * gives true and -200 gives false. Without a parent the flag is left as it was.
     */
    private fun updateForceIntercept() {
        val rootParent = getRootParentView()
        if (rootParent != null) {
            forceIntercept = abs(rootParent.translationX) <= entryWidth * 1.0f / 10
        }
    }

    /**
     * Called both from initViews and onDestroyView, so a recreated view starts hidden and not
     * intercepting.
     */
    private fun resetState() {
        hasRecommendList = false
        forceIntercept = false
        loading = true
    }

    /**
     * Each observer is tied to this fragment's lifecycle and treats a null value as false.
     */
    private fun registerObservers() {
        NiMoMessageBus.getInstance()
                .with(
                        "messagebus_show_room_changed_start",
                        Int::class.java
                )
                .observe(this, Observer { if (isAdded) recommendShown = false })

        // Opening the panel also reports the rows now visible; updateEntryLayout then passes the
        // flag to the list and swaps the entry icon.
        NiMoMessageBus.getInstance()
                .with(
                        "messagebus_show_recommend_visible",
                        Boolean::class.java
                ).observe(this, Observer {
                    forceIntercept = it != null && it
                    if (forceIntercept) {
                        // 用户看了，计入监听
                        trackVisibleItems()
                    }
                    updateEntryLayout()
                })

        NiMoMessageBus.getInstance()
                .with(
                        "messagebus_show_room_live_end",
                        Boolean::class.java
                ).observe(this, Observer {
                    liveEnded = it != null && it
                    if (liveEnded) {
                        applyEntryVisible(false)
                    }
                })
        // When loading ends, visibility is worked out again. When loading starts, the entry is
        // hidden only if the panel is not held open.
        NiMoMessageBus.getInstance().with("loading", Boolean::class.java).observe(this, Observer {
            loading = it != null && it
            if (!loading) {
                setEntryVisibility(hasRecommendList && !infoFragmentShowing)
            } else if (!forceIntercept) {
                applyEntryVisible(false)
            }
        })

        NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean::class.java)
                .observe(this, Observer {
                    infoFragmentShowing = it != null && it
                    setEntryVisibility(hasRecommendList && !infoFragmentShowing)
                })
    }

    /**
     * Sets both the parent view (through applyEntryVisible) and the entry button; calling
     * applyEntryVisible on its own leaves the button as it was.
     */
    private fun setEntryVisibility(visible: Boolean) {
        applyEntryVisible(visible)
        mShowRecommendEntry.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Open state: fully opaque background and a 48dp close icon. Closed state: 0.4 alpha and a
     * 30dp recommend icon. Assigning the layout params back is what applies the new size.
     */
    private fun updateEntryLayout() {
        rvLiveRecommend.setForceInterceptTouchEvent(forceIntercept)
        val layoutParams = ivRecommendEntry.layoutParams as RelativeLayout.LayoutParams
        if (forceIntercept) {
            ivRecommendEntryBg.alpha = 1.0f
            ivRecommendEntry.setImageResource(R.drawable.show_icon_recommend_close)
            layoutParams.width =
                    NiMoApplication.getContext().resources.getDimension(R.dimen.dp_48).toInt()
            layoutParams.height =
                    NiMoApplication.getContext().resources.getDimension(R.dimen.dp_48).toInt()
        } else {
            ivRecommendEntryBg.alpha = 0.4f
            ivRecommendEntry.setImageResource(R.drawable.show_icon_live_recommend)
            layoutParams.width =
                    NiMoApplication.getContext().resources.getDimension(R.dimen.dp_30).toInt()
            layoutParams.height =
                    NiMoApplication.getContext().resources.getDimension(R.dimen.dp_30).toInt()
        }
        ivRecommendEntry.layoutParams = layoutParams
    }

    /**
     * Old observers are removed first, so calling this again leaves only one observer on each
     * LiveData.
     */
    private fun observeRecommendData() {
        livingRoomViewModel.liveRoomViews.removeObservers(this)
        livingRoomViewModel.selectedIdsLiveData.removeObservers(this)
        livingRoomViewModel.liveRoomViews.observe(this, Observer {
            applyRecommendList(it)
        })
        livingRoomViewModel.selectedIdsLiveData.observe(this, Observer {
            adapter.addClickedAnchorIds(it)
        })
    }

    /**
     * Tells the shared view model that recommendations are no longer active for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("dq-rec", "onDestroyView show")
        resetState()
        livingRoomViewModel.setRecommendActive(false)
    }

    /**
     * The adapter is emptied and scrollPosition reset to 0, so exposure counting starts again for
     * the new list. count is taken before insertCurrentRoom; for example, 5 incoming rooms without
     * the current one give count 5 and 6 rows, and the list scrolls to row 1 with a 30dp offset,
     * leaving the inserted current room partly in view above it. With a single incoming room there
     * is no scroll.
     */
    private fun applyRecommendList(data: ArrayList<LiveRoomView?>?) {
        hasRecommendList = data != null && data.size > 0
        recommendRooms.clear()
        adapter.setData(null)
        scrollPosition = 0
        // Unlike the other callers of setEntryVisibility, this check also requires that the live
        // has not ended and that loading has finished.
        val show = hasRecommendList && !liveEnded && !loading && !infoFragmentShowing
        LogUtil.logFormat(
                "dq-rec",
                "mHasRecommendList=%b,mIsLoading=%b",
                hasRecommendList,
                loading
        )
        setEntryVisibility(show)
        var count = 0
        if (hasRecommendList) {
            recommendRooms.addAll(data!!)
            count = recommendRooms.size
            recommendShown = true
            insertCurrentRoom()
            val offset = DensityUtil.dip2px(context, 30F)
            if (count > 1) {
                linearLayoutManager.scrollToPositionWithOffset(1, offset)
            }
        }
        // Each row becomes a Card whose list holds that one room, or a null list for a null entry.
        adapter.setData(recommendRooms.map { Card(0, if (it != null) arrayListOf(it) else null, null, null) })
    }

    /**
     * Does nothing when roomBean is null. Otherwise it scans the non-null entries for the current
     * anchor; return@forEach only leaves that one lambda call, so the scan goes on, but the flag
     * stays false once cleared. If no entry matches, the current room is converted and put at
     * index 0, and its anchor is marked selected and clicked in the adapter.
     */
    private fun insertCurrentRoom() {
        roomBean?.apply {
            var notDetect = true
            val anchorId = this.anchorId
            recommendRooms.forEach {
                if (it != null) {
                    if (it.anchorId == anchorId) {
                        notDetect = false
                        return@forEach
                    }
                }
            }
            if (notDetect) {
                roomBean?.let {
                    val live = GameRoomUtils.toLiveRoomView(it)
                    recommendRooms.add(0, live)
                }
                adapter.setSelectedAnchorIdSilently(anchorId)
                adapter.addClickedAnchorId(anchorId)
            }
        }

    }

    /**
     * Called when the panel is opened; it shares scrollPosition with the scroll-idle listener, so
     * no row is reported twice.
     */
    private fun trackVisibleItems() {
        var itemCount = adapter.getItemCount()
        val endPosition = linearLayoutManager.findLastVisibleItemPosition()
        val lastVisibleItem = if (endPosition > 0) endPosition else 5
        // Reports only while more items exist than have been reported. With itemCount 10,
        // endPosition 3 and scrollPosition 0, positions 0..3 are reported and scrollPosition
        // becomes 4. When no position is known, the range is assumed to end at 5.
        if ((itemCount in 1..lastVisibleItem || endPosition != RecyclerView.NO_POSITION) && itemCount - 1 >= scrollPosition && lastVisibleItem >= scrollPosition) {
            LiveRoomRecommendDataTracker.trackRoomListShow(
                    scrollPosition,
                    lastVisibleItem,
                    liveEnded,
                    recommendRooms
            )
            scrollPosition = lastVisibleItem + 1
        }
    }

    /**
     * roomBean is replaced on every emission, even a null one, so insertCurrentRoom always uses
     * the latest room. Only a new positive id goes further; then templateType comes from the room,
     * defaulting to 1 when roomBean is null, and the entry background is chosen from it.
     */
    private fun observeRoomInfo() {
        roomInfoViewModel.currentRoomLiveData.observe(this, Observer {
            roomBean = it
            if (it != null && currentRoomId != it.id && it.id > 0L) {
                val id = it.id
                if (!recommendShown) {
                    requestRecommendRooms(it)
                }
                currentRoomId = id
                updateAdapterSelection(it.anchorId)
                templateType = roomBean?.templateType ?: 1
                if (templateType == 3) {
                    ivRecommendEntryBg.setBackgroundResource(R.drawable.img_livingroom_rec_bg2)
                } else {
                    ivRecommendEntryBg.setBackgroundResource(R.drawable.img_livingroom_rec_bg)
                }
            }
        })
    }

    /**
     * lcid must be a numeric string. It is parsed as a Long and then narrowed to Int, so values
     * beyond the Int range wrap (4294967297 becomes 1). lastAnchorId changes only when a request
     * is actually made.
     */
    private fun requestRecommendRooms(roomBean: RoomBean?) {
        roomBean?.let {
            val anchorId = roomBean.anchorId
            val lcid = roomBean.lcid
            if (StringUtil.isNumeric(lcid) && lastAnchorId != anchorId) {
                val parent = java.lang.Long.parseLong(lcid)

                livingRoomViewModel.loadLiveRoomList(0, anchorId, parent.toInt(), LivingRoomManager.getInstance().getRoomId(), 1, 50)
                lastAnchorId = anchorId
            }

        }
    }

    /**
     * Sets up a vertical list with 10dp spacing and no item animator. recommendRooms is cleared
     * just before, so the adapter starts with no rows.
     */
    private fun setupRecyclerView() {
        activity?.apply {
            linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            rvLiveRecommend.setLayoutManager(linearLayoutManager)
            val offset = DensityUtil.dip2px(context, 10F)
            val spaceItemDecoration =
                    SpaceItemDecoration(
                            offset,
                            LinearLayoutManager.VERTICAL,
                            false,
                            context
                    )
            rvLiveRecommend.addItemDecoration(spaceItemDecoration)

            rvLiveRecommend.setItemAnimator(null)
            adapter = ShowLiveRecommendAdapter(this, false)
            recommendRooms.clear()
            adapter.setData(recommendRooms.map { Card(0, if (it != null) arrayListOf(it) else null, null, null) })
            rvLiveRecommend.setAdapter(adapter)
            adapter.setItemClickListener(object : ShowLiveRecommendAdapter.OnLiveRecommendItemClickListener {
                override fun onItemClick(v: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
                    // lastClickTime is set only after the same-room check, so tapping the room
                    // already playing does not start the 500 ms window.
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        return
                    }
                    // Positions past the end and null entries are ignored.
                    if (position <= recommendRooms.size - 1) {
                        val liveRoom = recommendRooms[position] ?: return
                        val roomId = liveRoom.id
                        val anchorId = liveRoom.anchorId

                        val currentRoomId = LivingRoomManager.getInstance().getRoomId()
                        // This local value shadows the field of the same name and is read from
                        // LivingRoomManager, not from observeRoomInfo.
                        if (currentRoomId == roomId) {
                            return
                        }
                        lastClickTime = System.currentTimeMillis()
                        updateAdapterSelection(anchorId)
                        this@LivingShowLiveRecommendFragment.adapter.addClickedAnchorId(anchorId)
                        LiveRoomRecommendDataTracker.trackRoomLiveShow(position + 1, liveEnded, liveRoom)
                        var isLorisPK = if (liveRoom.businessType == 2) 1L else 0L
                        // Rooms with businessType 2 switch in place through enterRoom; before
                        // that, if the tapped view is an ImageView, its bitmap is passed to the
                        // parent portrait fragment as a snapshot. Every other room opens through
                        // GameRoomUtils with this fragment's templateType. Both paths post 0 on
                        // the PK container location key first.
                        if (isLorisPK == 1L && liveRoom.businessType == 2) {
                            if (v is ImageView && parentFragment is LivingShowPortraitFragment) {
                                (parentFragment as LivingShowPortraitFragment?)!!.showSwitchSnapshot(LivingRoomUtil.captureBitmap(v), liveRoom.templateType)
                            }
                            NiMoMessageBus.getInstance()
                                    .with("messagebus_pk_container_location")
                                    .postValue(0)
                            enterRoom(GameRoomUtils.toRoomBean(liveRoom))
                        } else {
                            NiMoMessageBus.getInstance()
                                    .with("messagebus_pk_container_location")
                                    .postValue(0)
                            GameRoomUtils.openShowRoom(getActivity(), roomId, anchorId, templateType, liveRoom.mStreamPkg, liveRoom.roomType)
                        }
                    }
                }
            })

            // Reports only once scrolling has settled, and only when the last visible row lies
            // beyond scrollPosition. For example, with scrollPosition 4 and the last visible row
            // 7, rows 4 to 7 are reported and scrollPosition becomes 8.
            rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }
                    adapter.onScrollIdle()
                    //最后一个可见item position
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    if (scrollPosition >= 0 && lastVisibleItem > scrollPosition && recommendRooms.size > 0) {
                        LiveRoomRecommendDataTracker.trackRoomListShow(
                                scrollPosition,
                                lastVisibleItem,
                                liveEnded,
                                recommendRooms
                        )
                        scrollPosition = lastVisibleItem + 1
                    }
                }
            })
        }
    }

    /**
     * The stream package is cleared only when the target differs from the manager's current room
     * or anchor. After that the room source is tagged, the media channel is left, the switching
     * flag is set, and then the view model switches room, playback and monitoring start, and
     * changePullStream is posted last.
     */
    private fun enterRoom(roomBean: RoomBean?) {
        if (roomBean == null) {
            return
        }
        val id = roomBean.id
        val anchorId = roomBean.anchorId
        val instance = LivingRoomManager.getInstance()

        if (instance.getRoomId() != id || instance.getAnchorId() != anchorId) {
            LogUtil.e(TAG, "setStreamPkg null")
            val instance = LivingRoomManager.getInstance()
            instance.setStreamPkg(null)
        }
        val instance1 = LivingRoomManager.getInstance()
        instance1.setRoomSource("show_recommend")

        LiveRoomRecommendDataTracker.trackLiveShow(anchorId, "show_live")
        LivingMediaSessionManager.getInstance().leaveChannel2()
        LivingRoomManager.getInstance().setSwitchingRoom(true)
        roomInfoViewModel.switchRoom(roomBean)
        LivingFloatingVideoUtil.playRoom(roomBean)
        LivingMonitorManager.getInstance().pullStreamStart(roomBean.templateType, true)
        val util = NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean::class.java)
        util.setValue(LivingShowScrollBean(20000, true, true))
    }


    /**
     * Event code 1016 syncs the highlighted row with the manager's current anchor.
     */
    override fun onEventCenter(event: EventCenter<*>?) {
        if (event == null) {
            return
        }
        if (event.getCode() == 1016) {
            updateAdapterSelection(LivingRoomManager.getInstance().getAnchorId())
        }
    }

    /**
     * Goes through setSelectedAnchorId, unlike insertCurrentRoom, which uses
     * setSelectedAnchorIdSilently.
     */
    private fun updateAdapterSelection(anchorId: Long) {
        adapter.setSelectedAnchorId(anchorId)
    }

    companion object {
        @JvmField
        val TAG: String = LivingShowLiveRecommendFragment::class.java.simpleName

        /**
         * Stores templateType in the arguments, where initEntryViews reads it; a fragment created
         * any other way reads 0.
         */
        @JvmStatic
        fun newInstance(templateType: Int): LivingShowLiveRecommendFragment {
            val fragment = LivingShowLiveRecommendFragment()
            val bundle = Bundle()
            bundle.putInt("templateType", templateType)
            fragment.arguments = bundle
            return fragment
        }


    }
}

/*
 * Shows a landscape end-of-stream panel when the channel fails, with the anchor's avatar, last
 * stream time, category, a follow button, the next scheduled stream and a horizontal list of
 * recommended rooms. loadData builds the panel through initLayout, which sets up the list and its
 * adapter before the observers that fill it are attached. A sticky living-status event sets the
 * companion flag isChannelFailed, and setRootVisible turns that flag into the panel's visibility,
 * requesting the next-stream notice when none is held. Room data, recommendations and the notice
 * arrive through activity-scoped view models, and follow state comes from a subscription on the
 * room manager. A follow reply is applied only while the room it was sent for is still current.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.base.BaseRecyclerView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingEvent
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.GameLandLiveRecommendAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LandLiveEndRecommendFragment :
        LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    /**
     * Room last delivered by the room-info view model; null until the first one arrives, and while
     * it is null no next-notice load or statistics event is sent.
     */
    private var currentRoom: RoomBean? = null
    /**
     * Next scheduled stream time from the notice reply; 0 means not loaded or none scheduled,
     * which lets setRootVisible request it again, and it is reset to 0 when the anchor changes.
     */
    private var nextLiveTimestamp: Long = 0
    private lateinit var mLivingRoomInfoViewModel: NiMoLivingRoomInfoViewModel
    @BindView(R.id.root_land_live_end_recommend)
    lateinit var mRootContainer: View
    @BindView(R.id.txt_last_time)
    lateinit var txtLastTime: TextView
    @BindView(R.id.txt_open_push)
    lateinit var txtOpenPush: TextView
    @BindView(R.id.txt_next_time)
    lateinit var txtNextTime: TextView
    @BindView(R.id.txt_next_tips)
    lateinit var txtNextTips: TextView
    @BindView(R.id.iv_avatar)
    lateinit var ivAvatar: AvatarView
    @BindView(R.id.txt_room_type_name)
    lateinit var txtRoomTypeName: TextView
    @BindView(R.id.btn_follow)
    lateinit var btnFollow: TextView
    @BindView(R.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView
    @BindView(R.id.txt_no_next)
    lateinit var txtNoNext: TextView
    @BindView(R.id.tv_live_recommend_title)
    lateinit var tvRecommendTitle: TextView
    @BindView(R.id.rlt_anchor_info)
    lateinit var rltAnchorInfo: RelativeLayout
    @BindView(R.id.iv_land_close_live_room)
    lateinit var ivLandCloseLiveRoom: ImageView

    /**
     * Created in initRecommendList; stays null if there was no activity then, and the safe calls
     * below then skip data updates.
     */
    private var recommendAdapter: GameLandLiveRecommendAdapter? = null

    /**
     * Kept separately so subscribeFollowState can dispose the previous subscription before it
     * makes a new one.
     */
    private var followDisposable: Disposable? = null

    private lateinit var mLivingRoomViewModel: LivingRoomViewModel

    /**
     * Backing list handed to the adapter and used by click handling to look up rooms by position;
     * it is cleared and refilled on each view model update.
     */
    private val recommendRooms = mutableListOf<LiveRoomView>()

    /**
     * Time in milliseconds of the last accepted item click, used for the one-second debounce.
     */
    private var lastClickTime: Long = 0
    private var hasRecommendRooms: Boolean = false
    /**
     * Room id whose recommendation list was last reported as shown, so one room's list is reported
     * only once.
     */
    private var lastTrackedRoomId: Long = 0

    /**
     * Requests the notice only when showing, when a room is known and when no timestamp is held;
     * the reply comes back through nextLiveNoticeLiveData. currentRoom is only set inside the room
     * observer, so the lateinit view model is already initialised whenever this branch runs.
     */
    private fun setRootVisible(flag: Boolean) {
        if (currentRoom != null && flag && nextLiveTimestamp == 0L) {
            mLivingRoomInfoViewModel.loadNextLiveNotice(currentRoom?.anchorId ?: 0L)
        }
        mRootContainer.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Sticky, so a status posted before registration is still delivered. Record_Status is ignored
     * unless a failure is showing. Any status that gets past that check sets the flag to true only
     * for Channel_Failed or GET_LINE_FAILED. For example, Channel_Failed followed by Record_Status
     * sets the flag back to false and hides the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLivingStatusChanged(changed: LivingEvent.OnLivingStatusChanged?) {
        changed ?: return
        val status = changed.livingStatus
        if (false == isChannelFailed && status == LivingStatus.Record_Status) {
            return
        }
        isChannelFailed = status == LivingStatus.Channel_Failed || status == LivingStatus.GET_LINE_FAILED

        setRootVisible(true == isChannelFailed)
    }

    /**
     * Reports positions 0 to size-1 as shown only while the fragment is visible during a failure,
     * and only for a room id above 0 not yet reported. With three rooms for room 42, it reports
     * 0..2 once, and later calls for room 42 do nothing.
     */
    private fun trackRecommendExposure() {
        val mgr = LivingRoomManager.getInstance()
        val roomId = mgr.roomId
        if (roomId != lastTrackedRoomId && roomId > 0 && isVisibleToUser && isChannelFailed) {
            LiveRoomRecommendDataTracker.trackRoomListShow(0, recommendRooms.size - 1, true, recommendRooms)
            lastTrackedRoomId = roomId
        }
    }

    override fun loadData() {
        super.loadData()
        initLayout()
    }

    /**
     * Checks notification permission again on return, since the user may have changed it in system
     * settings through txtOpenPush; the prompt only shows when a next stream is known.
     */
    override fun onResume() {
        super.onResume()
        if (nextLiveTimestamp > 0 && !NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
            txtOpenPush.visibility = View.VISIBLE
            trackStatistic("sys/show/liveroom_livepreview_push")
        } else {
            txtOpenPush.visibility = View.GONE
        }
        trackStatistic("sys/show/liveroom_live_preview")
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    /**
     * initRecommendList runs first so the adapter already exists when bindRecommendRooms starts
     * delivering lists to it.
     */
    private fun initLayout() {
        initRecommendList()
        subscribeFollowState()
        bindRecommendRooms()
        bindLivingRoomInfo()
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean::class.java).post(false)
    }

    /**
     * Both view models are scoped to the activity, so this fragment shares room and notice data
     * with whatever else uses that activity's instances.
     */
    private fun bindLivingRoomInfo() {
        val activity = activity ?: return
        txtOpenPush.setOnClickListener {
            NotificationsUtils.openAppSettings()
            trackStatistic("usr/click/liveroom_livepreview_push")
        }
        mLivingRoomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel::class.java)
        mLivingRoomInfoViewModel.currentRoomLiveData.observe(this, Observer<RoomBean> { roomBean ->
            if (isAdded && roomBean != null) {
                // A different anchor makes the stored notice stale; clearing it lets
                // setRootVisible below request a fresh one if the panel is showing.
                if (currentRoom?.anchorId != roomBean.anchorId) {
                    nextLiveTimestamp = 0
                }
                currentRoom = roomBean
                setRootVisible(true == isChannelFailed)

                val anchorId = roomBean.anchorId
                updateAdapterAnchor(anchorId)

                bindRoomInfo(roomBean)
            }
        })

        mLivingRoomInfoViewModel.nextLiveNoticeLiveData.observe(this, Observer<NextLiveNoticeRsp> {
            // A null reply or a timestamp of 0 both count as no next stream and show txtNoNext
            // instead.
            if ((it?.nextLiveNoticeTimestamp ?: 0) > 0) {
                nextLiveTimestamp = it!!.nextLiveNoticeTimestamp
                // Formats the next stream as month/day and hours:minutes in the device locale.
                val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
                val format = TimeUtils.formatTime(nextLiveTimestamp, simpleDateFormat)
                txtNextTime.text = "${ResourceUtils.getString(R.string.nimo_tip_next_time)}: $format"
                if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                    txtOpenPush.visibility = View.VISIBLE
                    trackStatistic("sys/show/liveroom_livepreview_push")
                } else {
                    txtOpenPush.visibility = View.GONE
                }
                txtNoNext.visibility = View.GONE
                txtNextTime.visibility = View.VISIBLE
                txtNextTips.visibility = View.VISIBLE
            } else {
                txtNoNext.visibility = View.VISIBLE
                txtNextTime.visibility = View.GONE
                txtNextTips.visibility = View.GONE
                txtOpenPush.visibility = View.GONE

            }
            // The preview-show event is sent on every notice update, including an empty one, but
            // trackStatistic drops it while currentRoom is null.
            trackStatistic("sys/show/liveroom_live_preview")
        })
    }

    private fun bindRecommendRooms() {
        val activity = this.activity ?: return
        // Hides the title and list until the first non-empty list arrives.
        hasRecommendRooms = false
        updateRecommendVisibility()
        mLivingRoomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel::class.java)
        mLivingRoomViewModel.liveRoomViews.observe(this, Observer<ArrayList<LiveRoomView>> {
            recommendRooms.clear()
            // A null or empty list leaves recommendRooms empty, hides the section and skips
            // exposure tracking.
            hasRecommendRooms = (it?.size ?: 0) > 0
            if (hasRecommendRooms) {
                recommendRooms.addAll(it!!)
                trackRecommendExposure()
            }

            recommendAdapter?.setData(recommendRooms)
            updateRecommendVisibility()
        })
    }

    private fun updateRecommendVisibility() {
        tvRecommendTitle.visibility = if (hasRecommendRooms) View.VISIBLE else View.GONE
        rvLiveRecommend.visibility = if (hasRecommendRooms) View.VISIBLE else View.GONE
    }

    /**
     * Sends nothing until a room is known; the anchor id is the only parameter attached.
     */
    private fun trackStatistic(event: String) {
        if (currentRoom != null) {
            val params = HashMap<String, String>()
            params["streameruid"] = "${currentRoom?.anchorId}"
            DataTrackerManager.getInstance().trackEvent(event, params)
        }
    }

    /**
     * Disposing before subscribing means repeated calls, from initLayout and
     * onConfigurationChanged, leave one active subscription; each new one is also added to the
     * fragment's composite so onDestroyView tears it down.
     */
    @SuppressLint("CheckResult")
    private fun subscribeFollowState() {
        val roomManager = LivingRoomManager.getInstance()
        //根据关注状态，更新关注按钮
        followDisposable?.dispose()
        val disposable = roomManager.followedProperty.subscribe { isFollow ->
            if (isAdded && isFollow != null) {
                updateFollowButton(!isFollow)
            }
        }
        followDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * endLiveTime is multiplied by 1000 before formatting, so it is read as seconds; for example,
     * 1700000000 becomes 1700000000000. The follow state is then read synchronously, and a null or
     * non-Boolean value leaves the button unchanged.
     */
    private fun bindRoomInfo(roomBean: RoomBean?) {
        roomBean?.let {
            ivAvatar.loadAvatar(it.anchorAvatarUrl, it.dynamicAvatarBoxUrl)
            val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
            val endLiveTime = TimeUtils.formatTime(it.endLiveTime * 1000, format)
            txtLastTime.text = "Last Stream：$endLiveTime"
            txtRoomTypeName.text = it.roomTypeName
        }
        val roomManager = LivingRoomManager.getInstance()
        val isFollow = roomManager.followedProperty.propertiesValue
        (isFollow as? Boolean)?.let { updateFollowButton(!it) }

    }

    /**
     * isVisible true means not followed. When the button is hidden, the anchor block gets top and
     * bottom padding of padding_f3 instead of none.
     */
    private fun updateFollowButton(isVisible: Boolean) {
        btnFollow.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            rltAnchorInfo.setPadding(0, 0, 0, 0)
        } else {
            val padding = resources.getDimension(R.dimen.padding_f3).toInt()
            rltAnchorInfo.setPadding(0, padding, 0, padding)
        }
    }

    private fun initRecommendList() {
        val activity = this.activity ?: return
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvLiveRecommend.layoutManager = layoutManager
        rvLiveRecommend.itemAnimator = null

        // Height keeps a 215:160 ratio to the width. For example, if 215 dp converts to 430 px,
        // the height is 1f*430*160/215 = 320 px, and the list itself is made 20 dp taller than one
        // item.
        val itemWidth = DensityUtil.dip2px(activity, 215f)
        val itemHeight = (1f * itemWidth * 160 / 215).toInt()
        val layoutParams = rvLiveRecommend.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = itemHeight + DensityUtil.dip2px(activity, 20f)

        recommendAdapter = GameLandLiveRecommendAdapter(activity, itemWidth, itemHeight, true)
        recommendAdapter?.setData(recommendRooms)
        rvLiveRecommend.adapter = recommendAdapter
        rvLiveRecommend.setOnItemClickListener(object : BaseRecyclerView.OnItemClickListener {
            override fun onItemClick(itemView: View, adapterPosition: Int, adapter: RecyclerView.Adapter<*>?) {
                // Ignores clicks within 1000 ms of the last accepted one and positions past the
                // end of the list; lastClickTime is only updated once a click passes these checks.
                if (System.currentTimeMillis() - lastClickTime < 1000
                        || adapterPosition > recommendRooms.size - 1) {
                    return
                }

                NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean::class.java).post(false)

                val roomDetailBean = recommendRooms[adapterPosition] ?: return

                val newRoomId = roomDetailBean.id
                val anchorId = roomDetailBean.anchorId
                LogUtil.debug("dq-live-end", "adapterPosition=%d,newRoomId=%d,anchorId=%d", adapterPosition, newRoomId, anchorId)

                // The click is reported with a 1-based position, so the first card is 1.
                LiveRoomRecommendDataTracker.trackRoomClick(1, adapterPosition + 1, roomDetailBean)

                lastClickTime = System.currentTimeMillis()

                // Highlights the clicked anchor in the list before the new room opens.
                updateAdapterAnchor(anchorId)

                val templateType = roomDetailBean.templateType
                // Template types 2 and 3 open through openShowRoom. Any other type first gives the
                // loading child fragment a bitmap of the clicked cover as its background, then
                // opens the game room with the whole room bean.
                if (templateType == 2 || templateType == 3) {

                    GameRoomUtils.openShowRoom(getActivity(), newRoomId, anchorId,
                            templateType, roomDetailBean.mStreamPkg, roomDetailBean.roomType)
                } else {
                    val loadingFragment = findChildFragment<BaseFragment<*, *>>("LivingLoadingStatusFragment")
                    val animatorView = itemView.findViewById<ImageView>(R.id.iv_live_cover)
                    val param = LivingRoomUtil.captureBitmap(animatorView)
                    LivingTempUtil.setBackgroundBitmap(loadingFragment as Fragment?, param)
                    GameRoomUtils.openNewGameLiveRoomDirectly(getActivity(), roomDetailBean)
                }
            }
        })
    }

    /**
     * The adapter marks the item whose anchor matches; it is called on room change, on item click
     * and after a configuration change.
     */
    private fun updateAdapterAnchor(anchorId: Long) {
        recommendAdapter?.setSelectedAnchorId(anchorId)
    }

    override fun getLayoutId() = R.layout.fragment_land_live_end_recommend_layout

    override fun initViews() {

    }

    override fun onNetConnected() {

    }

    override fun onEventCenter(center: EventCenter<*>?) {

    }

    override fun getNoteType(): LivingNoteType? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun onNetStateChanged(state: Int) {

    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * Registration on the event bus is what delivers onLivingStatusChanged.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @OnClick(R.id.btn_follow, R.id.iv_fullscreen, R.id.iv_land_close_live_room)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_follow -> {
                onFollowClicked()
                LiveRoomRecommendDataTracker.trackFollowButtonClick()
            }
            // Closing reports the click and then finishes the hosting activity, if there is one.
            R.id.iv_land_close_live_room -> {
                LiveRoomRecommendDataTracker.trackCloseButtonClick()
                activity?.finish()
            }
        }
    }

    /**
     * A logged-out user gets a toast and the login screen with REQUEST_CODE_LOGIN, and the follow
     * is retried in onActivityResult.
     */
    private fun onFollowClicked() {
        val mgr = UserMgr.getInstance()
        if (mgr.isLogin) {
            requestFollow()
        } else {
            ToastUtil.showShort(R.string.nimoshow_unfollow_error)
            val bundle = Bundle()
            bundle.putString("from", "follow_anchor")
            bundle.putInt("businessType", 1)
            LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, bundle)
        }

    }

    /**
     * Room, user, anchor and source are read from the managers at call time, and roomId is
     * captured so the callback can compare it with the room current on arrival.
     */
    private fun requestFollow() {
        val mgr = LivingRoomManager.getInstance()
        val roomId = mgr.roomId
        val udbUserId = UserMgr.getInstance().userInfo.udbUserId
        val anchorId = mgr.anchorId
        val source = mgr.roomSource

        this.addDisposable(LivingRoomUtil.followAnchor(anchorId, udbUserId,
                roomId, source, Consumer<FollowResult> { followResult ->
            //避免关注其他主播的结果覆盖当前主播的关注结果
            if (roomId == LivingRoomManager.getInstance().roomId) {
                // A successful result or response code 16004 counts as followed and hides the
                // button; a null result shows it again.
                val followed = followResult != null
                        && (followResult.isSuccess || followResult.responseCode == 16004)
                updateFollowButton(!followed)
            }
        }))
    }

    /**
     * Retries the follow only when the login screen returned RESULT_OK and a user is now logged
     * in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            if (UserMgr.getInstance().isLogin) {
                requestFollow()
            }
        }
    }

    /**
     * Subscribes to follow state again. If not visible to the user it hides the panel; otherwise
     * it reports exposure again, restores visibility from the failure flag and reselects the
     * manager's current anchor.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        subscribeFollowState()
        if (!isVisibleToUser) {
            setRootVisible(false)
        } else {
            trackRecommendExposure()
            setRootVisible(true == isChannelFailed)
            val mgr = LivingRoomManager.getInstance()
            updateAdapterAnchor(mgr.anchorId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag lives in the companion, so it is cleared here; otherwise a new view would start
        // from the old failure until the sticky status event arrives.
        isChannelFailed = false
        // Disposes the follow and follow-request subscriptions together, and nulls the composite
        // so it is not reused.
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
    }

    companion object {
        @JvmField
        val TAG = LandLiveEndRecommendFragment::class.java.simpleName + "-dq-land-"
        const val REQUEST_CODE_LOGIN = 1
        @JvmField
        var isChannelFailed: Boolean = false
        @JvmStatic
        fun initialize() {
        }

        @JvmStatic
        fun createFragment(): LandLiveEndRecommendFragment {
            val fragment = LandLiveEndRecommendFragment()
            return fragment
        }
    }

    /**
     * Follows the room's anchor for a view of the end page (the offline notice's follow button);
     * the caller has checked the login.
     */
    fun followAnchor() {
        requestFollow()
    }
}

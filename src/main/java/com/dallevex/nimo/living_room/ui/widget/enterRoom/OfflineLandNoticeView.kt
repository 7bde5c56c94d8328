/*
 * A landscape offline or live-end panel that shows the anchor's avatar, last stream time and room
 * type, the next scheduled live, and one button that books the next live, cancels a booking or
 * opens a vote page. Only the constructor that takes a Fragment inflates the layout and registers
 * listeners. It gets the view model from the hosting activity, so booking and vote state is shared
 * with everything else using that activity's model. Three LiveData observers feed the shared
 * fields nextLiveTime, bookLiveStatus and voteDataStatus. Together those fields decide the
 * button's label and what a click does. bindRoom fills in the static room details separately.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandLiveEndRecommendFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp
import com.calnorel.wup.nimobase.VoteBroadData
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class OfflineLandNoticeView : FrameLayout {
    /**
     * Holds the result of inflating with this view as root, so it refers to this FrameLayout
     * itself rather than a separate child.
     */
    var view: View? = null
    var ivAvatar: AvatarView? = null
    var txtLastTime: TextView? = null
    var txtRoomTypeName: TextView? = null
    var btnFollow: TextView? = null
    var txtNextTime: TextView? = null
    var txtNextTips: TextView? = null
    var txtOpenPush: TextView? = null
    /**
     * Read by trackEvent and by the vote-button exposure tracking; both send nothing while this is
     * null, and bindRoom does not assign it.
     */
    var mRoom: RoomBean? = null
    /**
     * Start of the next live in milliseconds, as passed to TimeUtils.formatMillis; it stays 0
     * until a notice with a positive timestamp arrives, and is sent with book, cancel and
     * book-status requests.
     */
    var nextLiveTime: Long = 0
    /**
     * -1 means no booking response has arrived yet, 1 means booked, and any other bookStatus value
     * is treated as not booked.
     */
    var bookLiveStatus = -1
    /**
     * 1 only while an unvoted vote of type 1 is open for the room, otherwise -1; together with
     * bookLiveStatus it picks the button's action.
     */
    var voteDataStatus = -1
    var voteDataId = ""
    var mLivingRoomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    var fragmentWeak: WeakReference<Fragment>? = null

    fun setmIsLiveEnd(mIsLiveEnd: Boolean) {
        this.mIsLiveEnd = mIsLiveEnd
    }

    var mIsLiveEnd: Boolean  = false

    constructor(context: Context) : this(context, null)
    /**
     * If fragment is null, or it has no activity yet, nothing is inflated, every view field stays
     * null and all later ?. calls on them do nothing.
     */
    constructor(context: Context, fragment: Fragment?, isLiveEnd: Boolean) : this(context) {
        if (fragment != null) {
            fragmentWeak = WeakReference(fragment)
            mIsLiveEnd = isLiveEnd
            // The takeIf always passes; the view model comes from the activity, not the fragment,
            // so its LiveData may already hold values when the observers attach.
            fragment.activity?.takeIf { true }?.let { activity ->
                mLivingRoomInfoViewModel = ViewModelProviders.of(activity).get(
                    NiMoLivingRoomInfoViewModel::class.java
                )
                bindViews()
                bindListeners()
            }
        }
    }
    /**
     * These constructors inflate no layout and bind no listeners, leaving an empty FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun bindViews() {
        // Inflating with this as parent attaches the layout's children here, which is why
        // findViewById can be called directly on this view.
        view = LayoutInflater.from(context).inflate(R.layout.living_next_notice_land_view, this)
        ivAvatar = findViewById(R.id.iv_avatar)
        txtLastTime = findViewById(R.id.txt_last_time)
        txtRoomTypeName = findViewById(R.id.txt_room_type_name)
        btnFollow = findViewById(R.id.btn_follow)
        txtNextTime = findViewById(R.id.txt_next_time)
        txtNextTips = findViewById(R.id.txt_next_tips)
        txtOpenPush = findViewById(R.id.txt_open_push)
    }

    /**
     * Keeps a second bindListeners call from registering duplicate observers on the same LiveData.
     */
    private var listenersBound = false

    private fun bindListeners() {
        if (listenersBound) return
        listenersBound = true
        fragmentWeak?.get()?.takeIf { true }?.let { fragment ->
            runCatching {
                txtOpenPush?.setOnClickListener { v: View? ->
                    txtOpenPush?.setClickable(false)
                    var trackKey = "usr/click/scheduled"
                    // When already booked, an open vote takes priority, so the tap opens the vote
                    // page instead of cancelling the booking.
                    if (bookLiveStatus == 1) {
                        if (voteDataStatus == 1) {
                            txtOpenPush?.setClickable(true)
                            showVoteDialog()
                        } else {
                            // Cancels only when no vote is open; the resulting bookLiveData update
                            // restores the button.
                            mLivingRoomInfoViewModel?.cancelBookLive(
                                LivingRoomManager.getInstance().anchorId, nextLiveTime)
                        }
                    } else {
                        // Not booked: the booking request is sent only for a logged-in user, but
                        // the follow-channel post, the notification prompt and the tracking below
                        // still run when logged out.
                        if (UserMgr.getInstance().isLoggedIn) {
                            mLivingRoomInfoViewModel?.bookLive(
                                LivingRoomManager.getInstance().anchorId, nextLiveTime)
                        } else {
                            txtOpenPush?.setClickable(true)
                            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
                        }
                        // The chat-open property is cast to Boolean; when it is false, a click on
                        // this button is also announced on the follow channel.
                        if (!(LivingRoomManager.getInstance().chatOpenProperty.getPropertiesValue() as Boolean)) {
                            NiMoMessageBus.getInstance().getChannel("messagebus_living_follow_click").post(true)
                        }
                        // If system notifications are off, the eject dialog is shown with type 3
                        // so the user can turn them on.
                        if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                            DialogEjectManager.showEjectDialog(fragment.activity, 3)
                            trackEvent("usr/click/liveroom_livepreview_push")
                        }
                        trackKey = "usr/click/schedule"
                    }
                    val map: MutableMap<String, String> = HashMap()
                    map["from"] = "channel"
                    DataTrackerManager.getInstance().trackEventWithoutExtra(trackKey, map)
                }
                mLivingRoomInfoViewModel?.nextLiveNoticeLiveData?.observe(fragment,
                    androidx.lifecycle.Observer<NextLiveNoticeRsp> { rsp: NextLiveNoticeRsp? ->
                        if (rsp == null || rsp.nextLiveNoticeTimestamp <= 0) {
                            txtNextTime?.setText(com.dallevex.nimo.R.string.live_preview_notonlive)
                            txtNextTime?.setVisibility(View.VISIBLE)
                            txtNextTips?.setVisibility(View.GONE)
                            txtOpenPush?.setVisibility(View.GONE)
                            return@Observer
                        }
                        nextLiveTime = rsp.nextLiveNoticeTimestamp
                        val format = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
                        // This local name shadows the field, so the later load call uses
                        // this.nextLiveTime to pass the raw milliseconds rather than the formatted
                        // string.
                        val nextLiveTime = TimeUtils.formatMillis(nextLiveTime, format)
                        var text = ResourceUtils.getString5(com.dallevex.nimo.R.string.live_preview_nextlive) + ": " + nextLiveTime
                        // An end time is appended with only hours and minutes, giving text shaped
                        // like "label: MM/dd HH:mm-HH:mm".
                        if (rsp.nextLiveNoticeEndTime > 0) {
                            val end = TimeUtils.formatMillis(rsp.nextLiveNoticeEndTime,
                                SimpleDateFormat("HH:mm", Locale.getDefault()))
                            text += "-$end"
                        }
                        txtNextTime?.setText(text)
                        txtNextTime?.setVisibility(View.VISIBLE)
                        if (!TextUtils.isEmpty(rsp.desc)) {
                            txtNextTips?.setText(rsp.desc)
                            txtNextTips?.setVisibility(View.VISIBLE)
                        } else {
                            txtNextTips?.setVisibility(View.GONE)
                        }
                        trackEvent("sys/show/liveroom_live_preview")
                        if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                            txtOpenPush?.setVisibility(View.VISIBLE)
                            trackEvent("sys/show/liveroom_livepreview_push")
                        }
                        // Booking status and vote data are requested only while bookLiveData has
                        // no value, so later notices reuse the booking state already loaded.
                        if (mLivingRoomInfoViewModel?.bookLiveData?.value == null) {
                            mLivingRoomInfoViewModel?.loadBookStatus(
                                LivingRoomManager.getInstance().anchorId, this.nextLiveTime)
                            mLivingRoomInfoViewModel?.loadVoteData(
                                LivingRoomManager.getInstance().roomId)
                        }
                    })
                mLivingRoomInfoViewModel?.bookLiveData?.observe(fragment,
                    androidx.lifecycle.Observer<BookRsp> { rsp: BookRsp? ->
                        if (rsp != null) {
                            LogUtil.debug(LandLiveEndRecommendFragment.TAG, rsp.toString())
                            // Any booking response, including a failed cancel or book, makes the
                            // button visible and clickable again.
                            txtOpenPush?.setVisibility(View.VISIBLE)
                            txtOpenPush?.setClickable(true)
                            // The first response sets the status silently; later ones come from
                            // user actions, so a success toast and an automatic vote dialog appear
                            // only then, and only while the fragment is visible.
                            if (bookLiveStatus == -1) {
                                bookLiveStatus = rsp.bookStatus
                            } else {
                                bookLiveStatus = rsp.bookStatus
                                if (!fragment.isHidden && bookLiveStatus == 1) {
                                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.schedule_success_toast)
                                    if (voteDataStatus == 1) {
                                        showVoteDialog()
                                    }
                                }
                            }
                            // Booked with an open vote shows the purple vote entrance; booked
                            // without a vote shows the grey scheduled state; not booked shows the
                            // purple schedule action.
                            if (bookLiveStatus == 1) {
                                if (voteDataStatus == 1) {
                                    txtOpenPush?.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_6c47ff_radius9)
                                    txtOpenPush?.setText(com.dallevex.nimo.R.string.schedule_vote_entrance2)
                                    mRoom?.let { room ->
                                        val map = mutableMapOf(
                                            "uid" to room.anchorId.toString(),
                                            "from" to "channel"
                                        )
                                        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/schedule_vote_button", map)
                                    }
                                } else {
                                    txtOpenPush?.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_ffc7c7c7_radius9)
                                    txtOpenPush?.setText(com.dallevex.nimo.R.string.schedule_scheduled)
                                }
                            } else {
                                txtOpenPush?.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_6c47ff_radius9)
                                txtOpenPush?.setText(com.dallevex.nimo.R.string.schedule_schedule)
                            }
                        }
                    })
                mLivingRoomInfoViewModel?.voteLiveData?.observe(fragment,
                    androidx.lifecycle.Observer<VoteBroadData> { it: VoteBroadData? ->
                        if (it != null) {
                            // A vote counts as open only when votedata exists, bVoteStatus is
                            // false and iVoteType is 1; its id is stored in voteDataId.
                            if (it.votedata != null && !it.votedata.bVoteStatus && it.votedata.iVoteType == 1) {
                                voteDataStatus = 1
                                voteDataId = it.votedata.sVoteId
                            } else {
                                voteDataStatus = -1
                                voteDataId = ""
                            }
                            // Only the booked-with-open-vote look is applied here; every other
                            // label is set by the booking observer.
                            if (bookLiveStatus == 1 && voteDataStatus == 1) {
                                txtOpenPush?.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_6c47ff_radius9)
                                txtOpenPush?.setText(com.dallevex.nimo.R.string.schedule_vote_entrance2)
                                mRoom?.let { room ->
                                    val map = mutableMapOf(
                                        "uid" to room.anchorId.toString(),
                                        "from" to "channel"
                                    )
                                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/schedule_vote_button", map)
                                }
                            }
                        } else {
                            voteDataStatus = -1
                            voteDataId = ""
                        }
                    })
                // Tracking fires on every click, whether or not the follow goes ahead.
                btnFollow?.setOnClickListener {
                    handleFollowClick()
                    //数据埋点
                    LiveRoomRecommendDataTracker.trackFollowButtonClick()
                }
            }
        }
    }

    /**
     * A logged-in user's follow is handed to the fragment only if it is a
     * LandLiveEndRecommendFragment; any other fragment does nothing. A logged-out user gets a
     * toast and the login screen, with request code 4017 and a bundle marking the source as
     * follow_anchor.
     */
    private fun handleFollowClick() {
        if (UserMgr.getInstance().isLoggedIn()) {
            fragmentWeak?.get()?.takeIf { true }?.let { fragment ->
                if(fragment is LandLiveEndRecommendFragment){
                    fragment.followAnchor()
                }
            }
        } else {
            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
            val bundle = Bundle()
            bundle.putString("from", "follow_anchor")
            bundle.putInt("businessType", 1)
            fragmentWeak?.get()?.takeIf { true }?.let { fragment ->
                LoginUtil.launchLogin(fragment, 4017, bundle)
            }
        }
    }

    /**
     * endLiveTime is multiplied by 1000, so it is treated as seconds and converted to the
     * milliseconds formatMillis expects. Errors while filling the views are swallowed. The follow
     * button's visibility is updated even when room is null.
     */
    fun bindRoom(room: RoomBean?) {
        room?.takeIf { true }?.let { bean ->
            runCatching {
                ivAvatar?.loadAvatar(bean.anchorAvatarUrl, bean.dynamicAvatarBoxUrl)
                val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                val leaveTime = TimeUtils.formatMillis(bean.endLiveTime * 1000, format)
                txtLastTime?.setText("Last Stream：$leaveTime")
                txtRoomTypeName?.setText(bean.roomTypeName)
            }
        }
        // The follow button is hidden while the chat-open property is true.
        setFollowBtnVisible(!(LivingRoomManager.getInstance().chatOpenProperty.getPropertiesValue() as Boolean))
    }

    /**
     * Does nothing if the layout was never inflated, because btnFollow is then null.
     */
    fun setFollowBtnVisible(visible: Boolean) {
        btnFollow?.let { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * Every event sent through here carries only the anchor id as streameruid and is dropped while
     * mRoom is null.
     */
    private fun trackEvent(trackEventName: String) {
        mRoom?.takeIf { true }?.let { room ->
            val params = mutableMapOf(
                "streameruid" to "${room.anchorId}"
            )
            DataTrackerManager.getInstance().trackEventWithoutExtra(trackEventName, params)
        }
    }

    /**
     * The full-screen event is posted before any checks, so it goes out even when the dialog
     * cannot be shown.
     */
    private fun showVoteDialog() {
        val fullScreenBean = FullScreenBean(false, true, false)
        EventBusManager.postIfSubscribed(
            FullScreenEvent(
                1001,
                fullScreenBean
            )
        )
        // Theme 2 is passed when the night-shift click status is set, otherwise 1, together with
        // the anchor id and system language as query parameters on the configured vote URL.
        val theme =
            if (NightShiftSwitchManager.getInstance().isClickStatus) 2 else 1
        val anchorId = LivingRoomManager.getInstance().anchorId
        val language = LanguageUtil.getSystemLcid()
        val urlSource: String =
            (AppConfig.voteForSchedule.get() as String) + "?_anchorId=" + anchorId + "&_theme=" + theme + "&_lang=" + language
        val activity = context
        // The web dialog opens only when the context is a BaseActivity that is still alive,
        // because it needs that activity's supportFragmentManager.
        if (activity is BaseActivity<*, *> && CommonViewUtil.isActivityAlive(activity)) {
            val livingWebViewDialogManager = LivingWebViewDialogManager.getInstance()
            livingWebViewDialogManager.showBottomOfPlayerFragmentTransparent(
                activity.supportFragmentManager, urlSource, "bottom_vote_for_next_time", false
            )
        }
    }

    companion object {
        const val TAG = "OfflineLandNoticeView"
    }
}

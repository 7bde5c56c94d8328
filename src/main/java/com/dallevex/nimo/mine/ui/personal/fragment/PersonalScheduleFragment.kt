/*
 * Shows a user's live schedule on the personal page: a header with the recent-stream record, the
 * next announced stream and its vote, share and book controls, then a list of the remaining
 * announced streams or an empty placeholder. Loading is lazy: loadData calls observeSchedule,
 * which asks the activity-scoped PersonalViewModel for the schedule of userUdbUserId and renders
 * each non-empty response through bindScheduleHeader. The header view is inflated once, and its
 * lateinit fields are filled at that moment, so later renders and every updateShareButton call
 * depend on that first bind. Booking state lives in bookStatus. It is set from the schedule
 * response and later from NiMoLivingRoomInfoViewModel's bookLiveData, and updateShareButton
 * redraws the controls after each change. retryIfDataError and updateRoomId are the public entry
 * points for the host, and newInstance builds the arguments that onCreate reads.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.event.LivingScheduleStatusEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalEmptyAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalScheduleAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalScheduleFragment : BaseFragmentKt() {
    private var personalViewModel: PersonalViewModel? = null
    private var liveRoomViewModel: NiMoLivingRoomInfoViewModel? = null
    /**
     * Start time of the first announced stream, passed to formatMillis as milliseconds; it is sent
     * with book and cancel requests and stays 0 until a schedule with at least one notice has been
     * bound.
     */
    private var nextLiveTimestamp: Long = 0
    /**
     * Booking state for the next stream: 1 makes the controls offer sharing and cancelling, 0 lets
     * observeBookStatus send a booking; it comes from the response's bookRsp (0 when absent) and
     * later from bookLiveData.
     */
    private var bookStatus: Int = 0
    private var emptyAdapter: PersonalEmptyAdapter? = null
    private var scheduleAdapter: PersonalScheduleAdapter? = null
    /**
     * Inflated on the first non-empty schedule; the lateinit views below are assigned only then,
     * so touching any of them earlier throws.
     */
    private var headerView: View? = null
    private lateinit var layoutRecord: View
    private lateinit var layoutNext: View
    private lateinit var layoutNoNext: View
    private lateinit var ivNext: ImageView
    private lateinit var tvLiveRecord: TextView
    private lateinit var tvLastLive: TextView
    private lateinit var tvScheduleDay: TextView
    private lateinit var tvScheduleTime: TextView
    private lateinit var tvScheduleDesc: TextView
    private lateinit var tvSchedule: TextView
    private lateinit var lltScheduleVote: View
    private lateinit var tvScheduleAnchor: TextView
    private lateinit var tvNoNext: TextView
    private lateinit var lineNext: View
    private lateinit var lltSchedule: View
    private lateinit var ivScheduleShare: ImageView
    private lateinit var ivScheduleShareGap: ImageView
    private lateinit var ivScheduleSetting: View
    /**
     * Set only when the schedule emission is null; retryIfDataError reads it and requestSchedule
     * clears it.
     */
    private var isDataError: Boolean = false
    /**
     * Counts retries made by retryIfDataError and is never reset in this class, so at most three
     * retries happen over the fragment's life.
     */
    private var retryCount: Int = 0
    private var userUdbUserId: Long = 0 // 个人页uid
    private var roomId: Long = 0 // 主播直播间roomId
    private lateinit var hostAdapter: HostAdapter
    private var recyclerView: SnapPlayRecyclerView? = null
    /**
     * scheduleDesc and scheduleDateTime hold the next stream's text as last bound; both are what
     * the share actions send to PersonalActivity.
     */
    private var scheduleDesc: String = ""
    private var scheduleDateTime: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both ids at 0; newInstance is what fills them.
        arguments?.let {
            userUdbUserId = it.getLong(ARG_USER_UDB_ID)
            roomId = it.getLong(ARG_ROOM_ID)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_schedule
    }

    /**
     * Only roomId is refreshed, and it is used when a visitor follows the host from the schedule
     * button; a null user leaves it unchanged.
     */
    fun updateRoomId(user: PersonalUserInfoBean?) {
        user?.let { roomId = it.roomId }
    }

    /**
     * Returning true opts this fragment into event-bus delivery, which onScheduleStatusEvent
     * depends on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        // Without a context nothing is set up and the adapters stay null; later code reaches them
        // only through safe calls.
        if (context == null) {
            return
        }
        // runCatching swallows any failure here, such as a missing activity for the ViewModel
        // lookup, so the fragment can end up only partly initialized.
        runCatching {
            recyclerView = getView()?.findViewById(R.id.recyclerview)
            // Scoped to the activity, so any other caller using the same activity gets this same
            // ViewModel and schedule LiveData.
            personalViewModel = ViewModelProviders.of(activity!!).get(PersonalViewModel::class.java)
            hostAdapter = HostAdapter()
            // The placeholder section is added before the schedule list, so it sits above it in
            // the recycler view.
            emptyAdapter = PersonalEmptyAdapter()
            hostAdapter.addSection(emptyAdapter!!)
            scheduleAdapter = PersonalScheduleAdapter()
            hostAdapter.addSection(scheduleAdapter!!)
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView?.setRecycleViewAdapter(hostAdapter)
            recyclerView?.itemAnimator = null
            if (getLoadingTargetView() != null) {
                // 显示加载框
                showLoading()
            }
        }
    }

    /**
     * Returns null until the fragment has a view, which is why callers check it before showing or
     * hiding the loading layout.
     */
    override fun getLoadingTargetView(): View? {
        if (view == null) {
            return null
        }
        return view!!.findViewById(R.id.loading_layout)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * Entry point of lazy loading: it sends the first request and registers the schedule observer.
     */
    override fun loadData() {
        super.loadData()
        LogUtil.debug("PersonalAboutFragment", "PersonalAboutFragment : onFirstUserVisible 3")
        observeSchedule()
    }

    // 看接口是否有问题
    fun retryIfDataError() {
        LogUtil.debug(
            TAG,
            "PersonalActivity PersonalScheduleFragment : needUpdate isDataError : $isDataError, retryCount : $retryCount"
        )
        // Only a null emission sets isDataError, so this re-requests after a failed load; with
        // retryCount starting at 0 the check passes for 0, 1 and 2, giving at most three retries.
        if (isDataError) {
            if (retryCount <= 2) {
                retryCount += 1
                requestSchedule()
            }
        }
    }

    /**
     * Clears the error flag before each request so only the newest response decides whether
     * another retry is allowed; the result arrives through the schedule LiveData, not as a return
     * value.
     */
    private fun requestSchedule() {
        isDataError = false
        personalViewModel?.loadSchedule(userUdbUserId)
    }

    private fun observeSchedule() {
        // The request is sent before observing; LiveData gives a new observer its latest value
        // once active, so a response that arrived in between is still rendered.
        requestSchedule()
        personalViewModel?.schedule?.observe(this, {
            if (getLoadingTargetView() != null) {
                hideLoading()
            }
            var isScheduleEmpty = false
            it?.run {
                // Example: liveRecordCount 0, endLiveTime 0 and an empty notice list mark the
                // schedule empty and skip the header; any one of them being positive or non-empty
                // binds the header instead.
                isScheduleEmpty = if (liveRecordCount > 0 ||
                    endLiveTime > 0 ||
                    !this.nextLiveNoticeRspList.isNullOrEmpty()
                ) {
                    bindScheduleHeader(this)
                    false
                } else {
                    true
                }
            } ?: kotlin.run {
                isScheduleEmpty = true
                isDataError = true
            }
            emptyAdapter?.runCatching {
                if (isScheduleEmpty) {
                    // replaceAll with one item puts the placeholder in, and clearAll takes it out
                    // again.
                    emptyAdapter?.replaceAll(listOf("a"))
                } else {
                    emptyAdapter?.clearAll()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindScheduleHeader(data: ScheduleForPersonalPageRsp) {
        // Lookups, backgrounds and click listeners are set up only on the first bind; later binds
        // reuse them and refresh text, visibility and the listeners on layoutRecord and
        // tvScheduleAnchor.
        if (headerView == null) {
            headerView =
                LayoutInflater.from(context).inflate(R.layout.personal_header_schedule, null)
            headerView?.run {
                // The !! calls make a layout that lacks any of these ids fail on the first bind
                // rather than later.
                layoutRecord = findViewById(R.id.layout_record)!!
                layoutNext = findViewById(R.id.layout_next)!!
                layoutNoNext = findViewById(R.id.layout_no_next)!!
                ivNext = findViewById(R.id.iv_next)!!
                tvLiveRecord = findViewById(R.id.tv_live_record)!!
                tvLastLive = findViewById(R.id.tv_last_live)!!
                tvScheduleDay = findViewById(R.id.tv_schedule_day)!!
                tvScheduleTime = findViewById(R.id.tv_schedule_time)!!
                tvScheduleDesc = findViewById(R.id.tv_schedule_desc)!!
                tvSchedule = findViewById(R.id.tv_schedule)!!
                lltScheduleVote = findViewById(R.id.llt_schedule_vote)!!
                lltSchedule = findViewById(R.id.llt_schedule)!!
                tvScheduleAnchor = findViewById(R.id.tv_schedule_anchor)!!
                ivScheduleShare = findViewById(R.id.iv_schedule_share)!!
                tvNoNext = findViewById(R.id.tv_no_next)!!
                lineNext = findViewById(R.id.line_next)!!
                ivScheduleSetting = findViewById(R.id.iv_schedule_setting)!!
                ivScheduleShareGap = findViewById(R.id.iv_schedule_share_gap)!!
                // Both button backgrounds use the same colour with 4dp in every entry of the
                // radius array.
                lltSchedule.setBackground(
                    CornersDrawable(
                        ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622df7),
                        floatArrayOf(
                            4f.dpToPx().toFloat(), 4f.dpToPx().toFloat(),
                            4f.dpToPx().toFloat(), 4f.dpToPx().toFloat()
                        )
                    )
                )
                lltScheduleVote.setBackground(
                    CornersDrawable(
                        ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622df7),
                        floatArrayOf(
                            4f.dpToPx().toFloat(), 4f.dpToPx().toFloat(),
                            4f.dpToPx().toFloat(), 4f.dpToPx().toFloat()
                        )
                    )
                )
                // Three outcomes: a logged-out user is sent to login, the page owner shares the
                // schedule, and a visitor either follows and books or, when already booked,
                // shares.
                tvSchedule.setOnClickListener {
                    if (UserMgr.getInstance().isLoggedIn) {
                        if (isSelf()) {
                            shareSchedule(scheduleDateTime, scheduleDesc)
                            DataTrackerManager.getInstance().trackEventWithoutExtra(
                                "usr/click/schedule_share_button",
                                mapOf<String, String>("from" to "profile_subjective_share")
                            )
                        } else {
                            // bookStatus does not change between this check and the one below, so
                            // exactly one of the two blocks runs per click.
                            if (bookStatus != 1) {
                                // Following is skipped only while the host PersonalActivity
                                // reports its user as followed; in any other host it always follows.
                                if (!isActivityFlagOn()) {
                                    LivingRoomUtil.followAnchorWithReport(
                                        userUdbUserId,
                                        roomId,
                                        LivingRoomUtil.ContentType.OTHER,
                                        "personal"
                                    ) { }
                                }
                                // A visitor booking with system notifications turned off is also
                                // shown a dialog from DialogEjectManager.
                                if (!NotificationsUtils.areNotificationsEnabled(
                                        NiMoApplication.getContext()
                                    )
                                ) {
                                    DialogEjectManager.showEjectDialog(activity, 3)
                                }
                            }
                            if (bookStatus == 1) {
                                shareSchedule(scheduleDateTime, scheduleDesc)
                                DataTrackerManager.getInstance().trackEventWithoutExtra(
                                    "usr/click/schedule_share_button",
                                    mapOf<String, String>("from" to "profile_objective_share")
                                )
                            }
                            // Registers the booking observer on first use and sends a booking only
                            // when bookStatus is 0; when it is already 1 this only makes sure the
                            // observer exists.
                            observeBookStatus()
                            PersonalDataReport.reportPageEvent(
                                "usr/click/porfile/nextstream-schedule",
                                userUdbUserId,
                                UserMgr.getInstance().getUdbUserId()
                            )
                        }
                    } else {
                        // Logged-out users go to the login page in dialog mode, tagged with where
                        // they came from; nothing else happens on this click.
                        val bundle = android.os.Bundle()
                        bundle.putString("from", "personal_schedule")
                        bundle.putBoolean("dialog_mode", true)
                        PageFly.startPageWithArgs(
                            context,
                            "com.dallevex.nimo.account.ui.LoginActivity",
                            bundle
                        )
                    }
                }
                // Acts only for a visitor whose stream is booked, calling subscribeSchedule, which
                // sends a cancellation; for the owner or an unbooked visitor the click does
                // nothing.
                ivScheduleShare.setOnClickListener {
                    if (!isSelf() && bookStatus == 1) {
                        subscribeSchedule()
                    }
                }
                lltScheduleVote.setOnClickListener {
                    if (UserMgr.getInstance().isLoggedIn) {
                        // The vote URL is the configured address with the host's id as _anchorId,
                        // then theme and language parameters appended in that order.
                        var url: String =
                            UrlUtil.appendThemeParam(
                                (AppConfig.voteForSchedule.get() as String) + "?_anchorId=" + userUdbUserId,
                                false
                            )
                        url = UrlUtil.appendLangParam(url)
                        WebBrowserActivity.startPage(
                            context,
                            url,
                            ResourceUtils.getString(com.dallevex.nimo.R.string.schedule_vote_entrance1)
                        )
                        PersonalDataReport.reportPageEvent(
                            "usr/click/porfile/nextstream-vote",
                            userUdbUserId,
                            UserMgr.getInstance().getUdbUserId()
                        )
                    } else {
                        // Same login redirect as the schedule button, so both entry points report
                        // the same origin.
                        val bundle = android.os.Bundle()
                        bundle.putString("from", "personal_schedule")
                        bundle.putBoolean("dialog_mode", true)
                        PageFly.startPageWithArgs(
                            context,
                            "com.dallevex.nimo.account.ui.LoginActivity",
                            bundle
                        )
                    }
                }
                ivScheduleSetting.setOnClickListener { openPreviewPage() }
            }
        }
        // 最近直播录屏
        if (data.liveRecordCount <= 0) {
            // The listener is cleared when there are no records, so a header reused from an
            // earlier render does not keep a stale link.
            layoutRecord.setOnClickListener(null)
        } else {
            layoutRecord.setOnClickListener {
                var url: String
                run {
                    // The replay page URL carries the host's id and a localized title; the
                    // remaining query values are fixed.
                    url =
                        UrlUtil.appendCommonParamsWithClang(Constant.TAG_VIDEO_URL + "?_streamerId=" + userUdbUserId + "&_title=" + ResourceUtils.getString(
                            com.dallevex.nimo.R.string.liveroom_live_replay
                        ) + "&_tabId=1&_layout=0&_rank=2", false)
                    WebBrowserActivity.startPage(context, url, "")
                    LogUtil.info(TAG, "click LayoutRecord url : $url")
                }
                PersonalDataReport.reportPageEvent(
                    "usr/click/porfile/laststream",
                    userUdbUserId,
                    UserMgr.getInstance().getUdbUserId()
                )
            }
        }
        // The row shows when there are records or a known last end time; for example 3 records
        // with endLiveTime 0 still show it.
        if (data.liveRecordCount <= 0 && data.endLiveTime <= 0) {
            layoutRecord.setVisibility(View.GONE)
        } else {
            layoutRecord.setVisibility(View.VISIBLE)
            tvLiveRecord.text = ResourceUtils.getFormattedString(
                com.dallevex.nimo.R.string.user_profile_schedule_records,
                data.liveRecordCount
            )
            // endLiveTime is multiplied by 1000 before formatting, so it is taken as seconds: a
            // value of 1000 becomes 1,000,000 ms.
            tvLastLive.text = ResourceUtils.getFormattedString(
                com.dallevex.nimo.R.string.user_profile_schedule_laststream,
                TimeUtils.formatMillis(
                    data.endLiveTime * 1000,
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                )
            )
            PersonalDataReport.reportPageEvent(
                "sys/pageshow/porfile/laststream",
                userUdbUserId,
                UserMgr.getInstance().getUdbUserId()
            )
        }
        // 下次直播日程
        if (data.nextLiveNoticeRspList == null || data.nextLiveNoticeRspList.isEmpty()) {
            // With no announced stream, the owner is offered a link to the preview page, while
            // visitors only see a no-schedule message.
            layoutNext.setVisibility(View.GONE)
            layoutNoNext.setVisibility(View.VISIBLE)
            if (isSelf()) {
                tvNoNext.setText(com.dallevex.nimo.R.string.user_profile_schedule_tips1)
                tvScheduleAnchor.setVisibility(View.VISIBLE)
                tvScheduleAnchor.setOnClickListener { openPreviewPage() }
            } else {
                tvNoNext.setText(com.dallevex.nimo.R.string.user_profile_schedule_noschedule)
                tvScheduleAnchor.setVisibility(View.GONE)
            }
            ivNext.setImageResource(com.dallevex.nimo.R.drawable.ic_personal_schedule_next)
            ivNext.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_f6f8fa_dp8)
            lineNext.setVisibility(View.GONE)
        } else {
            // Only the first notice fills the header; any further notices go to the list below it.
            PersonalDataReport.reportPageEvent(
                "sys/pageshow/porfile/nextstream",
                userUdbUserId,
                UserMgr.getInstance().getUdbUserId()
            )
            layoutNext.setVisibility(View.VISIBLE)
            layoutNoNext.setVisibility(View.GONE)
            ivNext.setImageResource(com.dallevex.nimo.R.drawable.ic_personal_schedule_next_purple)
            ivNext.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_f2f5ff_dp8)
            val next = data.nextLiveNoticeRspList[0]
            // Unlike endLiveTime, these timestamps go to formatMillis unchanged, so they are taken
            // as milliseconds.
            nextLiveTimestamp = next.nextLiveNoticeTimestamp
            val day = TimeUtils.formatMillis(
                next.nextLiveNoticeTimestamp,
                SimpleDateFormat("E, MM-dd", Locale.getDefault())
            )
            var time = TimeUtils.formatMillis(
                next.nextLiveNoticeTimestamp,
                SimpleDateFormat("HH:mm", Locale.getDefault())
            )
            // scheduleDateTime keeps only the start, day plus start time, even when the displayed
            // time later becomes a range.
            scheduleDateTime = "$day $time"
            tvScheduleDay.text = day
            // An end time above 0 turns the time into a range: a start of 20:00 with an end of
            // 22:00 shows 20:00-22:00.
            if (next.nextLiveNoticeEndTime > 0) {
                val endTime = TimeUtils.formatMillis(
                    next.nextLiveNoticeEndTime,
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                )
                time = time + "-" + endTime
            }
            tvScheduleTime.text = time
            scheduleDesc = next.desc
            tvScheduleDesc.text =
                if (TextUtils.isEmpty(next.desc)) ResourceUtils.getString(com.dallevex.nimo.R.string.live_preview_notice) else next.desc
            // A missing bookRsp counts as unbooked (0), which lets the next visitor click send a
            // booking.
            bookStatus = if (data.bookRsp == null) 0 else data.bookRsp.bookStatus
            // Must run after bookStatus is set, because the button text, icon and icon width
            // depend on it.
            updateShareButton()
            lltScheduleVote.setVisibility(if (data.canVote == 1) View.VISIBLE else View.GONE)
            // Example: three notices put the first in the header and notices 1 and 2 in
            // scheduleAdapter; with one notice the list is cleared and its divider hidden.
            if (data.nextLiveNoticeRspList.size > 1) {
                lineNext.setVisibility(View.VISIBLE)
                val rspList = data.nextLiveNoticeRspList.subList(
                    1,
                    data.nextLiveNoticeRspList.size
                )
                scheduleAdapter?.replaceAll(rspList)
            } else {
                lineNext.setVisibility(View.GONE)
                scheduleAdapter?.clearAll()
            }
        }
        // The header is handed to the recycler view on every bind, after all of its content has
        // been updated.
        recyclerView?.setHeaderView(headerView)
    }

    /**
     * Three states: the owner gets the live_screenshot_button text, a 12dp icon and the settings
     * icon; a booked visitor gets the same text, a 16dp icon and the gap; other visitors get the
     * schedule text and a 12dp icon. The first two also log a button-shown event on each call.
     */
    private fun updateShareButton() {
        if (isSelf()) {
            tvSchedule.text = ResourceUtils.getString(com.dallevex.nimo.R.string.live_screenshot_button)
            ImageLoadManager.getInstance().with(context)
                .res(com.dallevex.nimo.R.drawable.ic_personal_scheduled_share).into(ivScheduleShare)
            ivScheduleShareGap.setVisibility(View.GONE)
            ivScheduleShare.getLayoutParams().width = 12f.dpToPx()
            ivScheduleSetting.setVisibility(View.VISIBLE)
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/show/schedule_share_button",
                mapOf<String, String>("from" to "profile_subjective_share")
            )
        } else {
            ivScheduleSetting.setVisibility(View.GONE)
            if (bookStatus == 1) {
                tvSchedule.text = ResourceUtils.getString(com.dallevex.nimo.R.string.live_screenshot_button)
                ivScheduleShare.getLayoutParams().width = 16f.dpToPx()
                ImageLoadManager.getInstance().with(context)
                    .res(com.dallevex.nimo.R.drawable.ic_personal_scheduled).into(ivScheduleShare)
                ivScheduleShareGap.setVisibility(View.VISIBLE)
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "sys/show/schedule_share_button",
                    mapOf<String, String>("from" to "profile_objective_share")
                )
            } else {
                tvSchedule.text = ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_nextstream_schedule)
                ImageLoadManager.getInstance().with(context).res(com.dallevex.nimo.R.drawable.ic_personal_schedule)
                    .into(ivScheduleShare)
                ivScheduleShareGap.setVisibility(View.GONE)
                ivScheduleShare.getLayoutParams().width = 12f.dpToPx()
            }
        }
    }

    /**
     * The page counts as the user's own when its id equals the logged-in user's id.
     */
    private fun isSelf(): Boolean {
        return userUdbUserId == UserMgr.getInstance().getUdbUserId()
    }

    /**
     * The observer is registered once and tied to this fragment's lifecycle; each emitted bean
     * updates bookStatus and the button. subscribeSchedule shares this setup, so whichever runs
     * first registers it.
     */
    private fun observeBookStatus() {
        if (liveRoomViewModel == null) {
            liveRoomViewModel =
                ViewModelProviders.of(activity!!).get(NiMoLivingRoomInfoViewModel::class.java)
            liveRoomViewModel?.bookLiveData?.observe(this) { bean ->
                bean?.let {
                    bookStatus = it.bookStatus
                    updateShareButton()
                }
            }
        }
        // Only status 0 triggers a booking request; any other value, including 1, sends nothing.
        if (bookStatus == 0) {
            liveRoomViewModel?.bookLive(userUdbUserId, nextLiveTimestamp)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleStatusEvent(event: LivingScheduleStatusEvent?) {
        // Only a non-null event with status 1 shows the success toast; MAIN delivery keeps the
        // toast on the main thread.
        if (event != null && event.status == 1) {
            ToastUtil.showShortToast(com.dallevex.nimo.R.string.schedule_success_toast)
        }
    }

    private fun subscribeSchedule() {
        if (liveRoomViewModel == null) {
            liveRoomViewModel =
                ViewModelProviders.of(activity!!).get(NiMoLivingRoomInfoViewModel::class.java)
            liveRoomViewModel?.bookLiveData?.observe(this) { bean ->
                bean?.let {
                    bookStatus = it.bookStatus
                    updateShareButton()
                }
            }
        }
        // A cancellation is sent only while booked; the resulting status comes back through
        // bookLiveData and updates the button.
        if (bookStatus == 1) {
            liveRoomViewModel?.cancelBookLive(userUdbUserId, nextLiveTimestamp)
        }
    }

    private fun shareSchedule(timestamp: String?, desc: String?) {
        // Sharing is delegated to PersonalActivity, with null texts turned into empty strings; in
        // any other host nothing happens.
        if (activity is PersonalActivity) {
            (activity as PersonalActivity).shareSchedule(timestamp ?: "", desc ?: "")
        }
    }

    private fun isActivityFlagOn(): Boolean {
        if (activity is PersonalActivity) {
            return (activity as PersonalActivity).isUseViewShowing()
        }
        return false
    }

    /**
     * 查看预告
     */
    private fun openPreviewPage() {
        // Both the owner's settings icon and the empty-schedule link open this page, with theme
        // and then language parameters appended.
        var url = Constant.LIVE_PREVIEW_URL
        url = UrlUtil.appendThemeParam(url, false)
        url = UrlUtil.appendLangParam(url)
        WebBrowserActivity.startPage(context, url, "")
    }

    companion object {
        const val TAG = "PersonalScheduleFragment"
        const val ARG_USER_UDB_ID = "personalUserUdbUserId"
        const val ARG_ROOM_ID = "personalUserRoomId"
        /**
         * Arguments stored here are read back in onCreate under the same keys, so a fragment
         * created any other way has both ids at 0.
         */
        fun newInstance(udbUserId: Long, roomId: Long): PersonalScheduleFragment {
            val fragment = PersonalScheduleFragment()
            val args = Bundle()
            args.putLong(ARG_USER_UDB_ID, udbUserId)
            args.putLong(ARG_ROOM_ID, roomId)
            fragment.arguments = args
            return fragment
        }
    }
}

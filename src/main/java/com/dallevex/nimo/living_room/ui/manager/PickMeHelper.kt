/*
 * Drives the floating pick-me entry of a live room by turning event-bus broadcasts into view-model
 * updates, layout changes, result dialogs and tracking events. onEventBus drops broadcasts for
 * other rooms, then routes each kind. Start broadcasts close dialogs and show a fresh countdown,
 * task broadcasts move the progress bar, and end broadcasts build award and summary info, attach
 * it to the current UI status and pick a winner, end or task-failed dialog. initView must run
 * first so the activity-scoped view model exists and its LiveData feeds handleUIStatus. The title,
 * winner message, dialog references and the countdown and pending flags are shared by these paths.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.AwardInfo
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingShareEvent
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.PickMeViewModel
import com.dallevex.nimo.living_room.ui.widget.PickMeTaskFailedDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.PickMeEndResultDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog
import com.dallevex.nimo.living_room.ui.widget.floating.layout.PickMeLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.status.LivingStatusManager
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.PMAwardInfo
import com.calnorel.wup.nimobase.PMEncourageAward
import com.calnorel.wup.nimobase.PMTaskInfo
import com.calnorel.wup.nimobase.PickMeAwardInfo
import com.calnorel.wup.nimobase.PickMeEndBroadcast
import com.calnorel.wup.nimobase.PickMePartic
import com.calnorel.wup.nimobase.PickMeRestInfo
import com.calnorel.wup.nimobase.PickMeStartBroadcast
import com.calnorel.wup.nimobase.PickMeTaskBroadcast
import com.calnorel.wup.nimobase.PickMeWinner
import huya.com.libcommon.utils.Constant
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The fragment and layout may be null; most view paths check canShowView first, and isLandscape
 * only selects the orientation value put on share events.
 */
class PickMeHelper(
    private val fragment: LivingShowFloatViewFragment?,
    private val layout: PickMeLayout?,
    private val isLandscape: Boolean
) {
    companion object {
        private const val TAG: String = "xm-pick-me"
        /**
         * Same values as the literal event states 1 and 2 used below with updateEventAndType and
         * eventState.
         */
        const val STATUS_START: Int = 1
        const val STATUS_END: Int = 2
        /**
         * Shared by all instances through the companion; refresh clears it and sets it only when a
         * running event is tapped while the fragment is full screen.
         */
        @JvmField
        var isFullScreen: Boolean = false

        @JvmStatic
        fun reportIconEntryShow() {
            track("sys/show/pickme_iconentry", buildBaseParams())
        }

        private fun reportEntryClick() {
            track("usr/click/entry/pickme", buildBaseParams())
        }

        private fun reportShareWinner() {
            track("usr/click/share/pickme_winner", buildBaseParams())
        }

        /**
         * wintype_ is winner only when the current user matched an entry in the end broadcast's
         * winner list.
         */
        private fun reportWinnerType(isReportWinner: Boolean) {
            val trackMap = buildBaseParams()
            trackMap["wintype_"] = if (isReportWinner) "winner" else "other"
            track("sys/show/winner/pickme", trackMap)
        }

        fun reportResult(userType: String) {
            val trackMap = buildBaseParams()
            trackMap["usertype"] = userType
            trackMap["udbid"] = UserMgr.getInstance().udbId.toString()
            track("sys/show/pickme_result", trackMap)
        }

        fun reportResultContact(userType: String) {
            val trackMap = buildBaseParams()
            trackMap["usertype"] = userType
            track("usr/click/contact/pickme_result", trackMap)
        }

        fun reportSubscribeShow(){
            track("sys/show/pickme_subscribe", buildBaseParams())
        }

        fun reportFanClubGuideShow(){
            track("sys/show/pickme_fanclubguide", buildBaseParams())
        }

        fun reportFanClubGuideClick(){
            track("usr/click/send/pickme_fanclubguide", buildBaseParams())
        }

        /**
         * Room types 2 and 3 are tagged liveshow and any other value game; every event starts from
         * this one-entry map, so track's non-empty check passes for all callers here.
         */
        private fun buildBaseParams(): HashMap<String, String> {
            val trackMap = HashMap<String, String>()
            val streamType = LivingRoomManager.getInstance().roomType
            val liveType = if (streamType == 2 || streamType == 3) "liveshow" else "game"
            trackMap["streamtype_"] = liveType
            return trackMap
        }

        /**
         * Drops the event when the id is empty or the map is null or empty.
         */
        private fun track(eid: String, trackMap: HashMap<String, String>?) {
            if (TextUtils.isEmpty(eid) || trackMap == null || trackMap.size == 0) {
                return
            }
            DataTrackerManager.getInstance().trackEvent(eid, trackMap)
        }
    }

    private var endResultDialog: PickMeEndResultDialog? = null
    private var taskFailedDialog: PickMeTaskFailedDialog? = null

    private var winnerDialog: WinnerDialog? = null
    private var viewModel: PickMeViewModel? = null
    /**
     * Read from the view model's LiveData on each access, so it is null until initViewModel has
     * run and a value has been set.
     */
    private val uiStatus: PickMeViewModel.PickMeUIStatus?
        get() = viewModel?.getUiLiveData()?.value

    /**
     * Guards the one-time work done when a running status first arrives; reset whenever the status
     * leaves the running state.
     */
    private var isCountdownActive = false
    /**
     * Set by a start broadcast or by refreshWhenReady when no status exists yet, so the next
     * running status calls refresh once; end broadcasts and ended statuses clear it.
     */
    private var isPendingDisplay = false
    private var activity: FragmentActivity? = null
    private var pickMeTitle: String? = null
    private var winnerMsg: String? = null

    private var streamStatus = false
    private var hasStreamStatus = false

    /**
     * Taken once at construction; a fragment not yet attached gives null here, and canShowView
     * then fails for this helper's whole lifetime.
     */
    init {
        this.activity = fragment?.activity
    }

    fun onEventBus(eventCenter: EventCenter<*>) {
        val eventCode = eventCenter.code
        val data = eventCenter.data
        val currentRoomId = LivingRoomManager.getInstance().roomId
        // A null start broadcast or one for another room is ignored; for the current room both
        // result dialogs close before the new countdown appears.
        if (eventCode == 3003) {
            val pickMeStartBroadcast = data as PickMeStartBroadcast?
            LogUtil.logFormat(TAG, "pickMeStartBroadcast=%s", pickMeStartBroadcast)
            if (pickMeStartBroadcast != null && pickMeStartBroadcast.lRoomId == currentRoomId) {
                dismissWinnerDialog()
                dismissEndDialog()
                val iDuration = pickMeStartBroadcast.iDuration
                setTitle(pickMeStartBroadcast.sTitle)

                // The view model gets the duration and state 1 with the event type; its LiveData
                // changes then come back through handleUIStatus.
                viewModel?.updateVisibility(pickMeStartBroadcast.iDuration)
                viewModel?.updateEventAndType(1, pickMeStartBroadcast.iEventType)

                // Posted to run on the layout's thread; this path sets visibility directly, and
                // the countdown starts at the full duration with progress 0.
                layout?.post {
                    setLayoutVisible(true)
                    layout?.visibility = View.VISIBLE
                    layout?.setCountdownText(iDuration.toLong())
                    layout?.setProgress(0)
                }

                reportIconEntryShow()
                isPendingDisplay = true
            }
        } else if (eventCode == 3004) {
            // Cleared before end handling so a later running status does not replay the start.
            isPendingDisplay = false
            val pickMeEndBroadcast = data as PickMeEndBroadcast
            handleEndBroadcast(pickMeEndBroadcast, currentRoomId)
        } else if (eventCode == 3005) {
            val pickMeTaskBroadcast = data as PickMeTaskBroadcast
            handleTaskBroadcast(pickMeTaskBroadcast, currentRoomId)
        }
    }

    private fun handleTaskBroadcast(broadcast: PickMeTaskBroadcast?, currentRoomId: Long) {
        if (broadcast == null || broadcast.lRoomId != currentRoomId) return
        val taskInfo = broadcast.tTaskInfo
        LogUtil.logFormat(TAG, "taskInfo=%s", taskInfo)
        updateProgress(taskInfo)
    }

    private fun updateProgress(taskInfo: PMTaskInfo?) {
        if (taskInfo == null) return
        if (taskInfo.iAimNum <= 0) {
            // 不是任务模式的进度图
            return
        }
        // Multiplying by 1.0 avoids integer division; for example 3 of 8 gives 0.375 times 100,
        // which is 37.5, truncated to 37.
        val progress = (((taskInfo.iCurrentNum * 1.0) / taskInfo.iAimNum) * 100).toInt()
        LogUtil.logFormat(TAG, "progress=%s", progress)
        layout?.setProgress(progress)
    }

    fun setStreamStatus(streamStatus: Boolean) {
        hasStreamStatus = true
        this.streamStatus = streamStatus
        LogUtil.log("PickMeHelper", "jdoe PickMeHelper : setStreamStatus : $streamStatus   showing : ${LivingStatusManager.isAnchorOffline}")
    }

    /**
     * Dialogs close before the room check, so an end broadcast for another room still dismisses
     * open end and winner dialogs.
     */
    private fun handleEndBroadcast(broadcast: PickMeEndBroadcast?, currentRoomId: Long) {
        dismissAllDialogs()

        if (broadcast == null || broadcast.lRoomId != currentRoomId) return

        // 设置标题
        setTitle(broadcast.sTitle)

        var isMyPickMe = false

        val currentUserId = UserMgr.getInstance().udbId

        // 获取中奖信息
        var currentUserPartic: PickMePartic? = null

        var vPMWinners = broadcast.vPMWinners
        // Matching needs a logged-in user id above 0; only the first matching winner's message is
        // kept for the share card.
        if (vPMWinners != null && vPMWinners.size > 0) {
            val filter = vPMWinners.filter {
                return@filter currentUserId > 0 && currentUserId == it.lUid
            }

            if (filter != null && filter.isNotEmpty()) {
                isMyPickMe = true
                currentUserPartic = filter[0].tPickMePartic
                // 保存中奖消息
                winnerMsg = currentUserPartic.sMessage
            }
        }

        val tAwardInfo = broadcast.tAwardInfo
        // Built even when tAwardInfo is null, so showEndDialog's null check still passes and the
        // end dialog opens with default fields.
        val pickMeAwardInfo: PickMeAwardInfo = PickMeAwardInfo()
        if (tAwardInfo != null) {
            pickMeAwardInfo.setSAwardName(tAwardInfo.sAwardName)
            pickMeAwardInfo.setIAwardType(tAwardInfo.iAwardType)
            pickMeAwardInfo.setIAwardNum(tAwardInfo.iAwardNum)
            pickMeAwardInfo.setVWinners(broadcast.vPMWinners)
            pickMeAwardInfo.setLAgentUid(broadcast.lAgentUid)
            pickMeAwardInfo.setSAgentNickName(broadcast.sAgentNickName)
            pickMeAwardInfo.tEncourageAward = broadcast.tEncourageAward
            pickMeAwardInfo.tTaskInfo = broadcast.tTaskInfo
        }

        var pickMeRestInfo = PickMeRestInfo().apply {
            iParticNum = broadcast.iParticNum
            iComments = broadcast.iComments
            iFollowNumInc = broadcast.iFollowNumInc
            iFanNumInc = broadcast.iFanNumInc
        }

        // The award and rest info are attached to whatever status object is current; scheduleHide
        // and the switch to state 2 run through the view model afterwards.
        viewModel?.apply {
            uiStatus?.apply {
                awardInfo = pickMeAwardInfo
                restInfo = pickMeRestInfo

            }

            scheduleHide()

            viewModel?.updateEventAndType(2, broadcast.iEventType)
        }

        // 是否需要显示 任务失败页
        val pmTaskInfo = broadcast.tTaskInfo
        // Fails only in task mode with the count below the aim: 4 of 10 fails, 10 of 10 does not,
        // and an aim of 0 never fails.
        val isTaskModeFailed = isTaskMode(pmTaskInfo) && isTaskIncomplete(pmTaskInfo)

        // 是否显示 中奖 页
        if (isMyPickMe && !isTaskModeFailed) {
            // A winner whose task failed gets the task-failed dialog instead of the winner dialog.
            showWinnerDialog(tAwardInfo)
        } else {
            showEndDialog(pickMeAwardInfo, pickMeRestInfo, isTaskModeFailed)
        }
        reportWinnerType(isMyPickMe)
    }

    /**
     * Either signal is enough: the stored status reports isNotEventType, or the task info has a
     * positive aim; with no status and null task info the result is false.
     */
    private fun isTaskMode(pmTaskInfo: PMTaskInfo?): Boolean {
        val isTaskMode = uiStatus?.isNotEventType() == true
        val isTaskMode2 = (pmTaskInfo?.iAimNum ?: 0) > 0
        LogUtil.logFormat(TAG, "isTaskMode=%s,isTaskMode2=%s", isTaskMode, isTaskMode2)
        return isTaskMode || isTaskMode2
    }

    private fun isTaskIncomplete(pmTaskInfo: PMTaskInfo?): Boolean {
        // Null task info compares 0 with 0 and counts as complete.
        return (pmTaskInfo?.iCurrentNum ?: 0) < (pmTaskInfo?.iAimNum ?: 0)
    }

    /**
     * The share listener reads winnerMsg and pickMeTitle when tapped, not when the dialog opens,
     * so a later broadcast changes what is shared.
     */
    private fun showWinnerDialog(tAwardInfo: PMAwardInfo?) {
        if (tAwardInfo == null || !canShowView()) return
        dismissWinnerDialog()
        winnerDialog = WinnerDialog(activity, tAwardInfo)
            .createDialog()
            .setOnShareClickListener(object : WinnerDialog.OnShareClickListener {
                override fun onShareClick() {
                    val awardInfo = AwardInfo()
                    awardInfo.winnerTitle = ResourceUtils.getString(R.string.living_you_get)
                    awardInfo.awardName = tAwardInfo.sAwardName
                    awardInfo.winnerMsg = winnerMsg
                    awardInfo.pickMeTitle = pickMeTitle

                    val awardAmount = tAwardInfo.iAwardNum
                    val awardType = tAwardInfo.iAwardType
                    awardInfo.setAwardAmount(awardAmount.toLong())
                    awardInfo.setAwardType(awardType)
                    awardInfo.setAwardCustomDesc(tAwardInfo.sRedeemWay)

                    val format = ResourceUtils.getString(R.string.living_pick_me_winner_share_content)
                    val prefixShareContent = ResourceUtils.getString(R.string.living_pick_me_use_pick_me_short)
                    // Without a RoomBean room property the tap does nothing: no share event and no
                    // tracking.
                    val roomBean = LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean?
                    if (roomBean != null) {
                        // Fills room type name, anchor name and award name into the format, then
                        // appends a period and the short pick-me text.
                        var shareContent = String.format(
                            format,
                            roomBean.roomTypeName,
                            roomBean.anchorName,
                            awardInfo.awardName
                        )
                        shareContent += ".$prefixShareContent"

                        // The share URL is the room share prefix plus the room id, and orientation
                        // is 2 in landscape and 1 otherwise.
                        val eventData: LivingShareEvent.ShareEventData = LivingShareEvent.ShareEventData()
                        eventData.setDirectShare(false)
                        eventData.setShareSource(11)
                        eventData.setContent(shareContent)
                        eventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().roomId)
                        eventData.setAwardInfo(awardInfo)
                        eventData.setOrientation(if (isLandscape) 2 else 1)
                        EventBusManager.post(LivingShareEvent(1013, eventData))
                        reportShareWinner()
                    }
                }
            })
        winnerDialog?.show()
    }

    /**
     * Keeps the reference after dismissing; showWinnerDialog replaces it on the next show.
     */
    private fun dismissWinnerDialog() {
        winnerDialog?.dismiss()
    }

    interface ClickListener {
        fun onPickMeClick()
    }

    var clickListener: ClickListener? = null

    /**
     * Creates and observes the view model and binds the tap; if the activity is invalid at this
     * point nothing is set up and calls that go through viewModel do nothing.
     */
    fun initView() {
        if (!canShowView()) return
        LogUtil.log("PickMeHelper", "jdoe PickMeHelper : initPickMeViewAndData init showing : ${LivingStatusManager.isAnchorOffline}")
        initViewModel()
        layout?.setOnClickListener {
            reportEntryClick()
            refresh()
            // The external listener runs after refresh has already acted on the tap.
            if (clickListener != null) clickListener!!.onPickMeClick()

        }
    }

    /**
     * Defers to the next running status when no status exists yet, so a tap before the first
     * update still takes effect.
     */
    fun refreshWhenReady() {
        if (uiStatus == null) {
            isPendingDisplay = true
            return
        }
        refresh()
    }

    /**
     * A running event opens the web page, or in full screen only posts a full-screen event; an
     * ended event with winners replays the result dialog; anything else requests the panel. With
     * no status nothing changes.
     */
    fun refresh() {
        uiStatus?.let { uiStatus ->
            isFullScreen = false
            setTitle(uiStatus.title)
            isPendingDisplay = false
            if (uiStatus.eventState == 1) {
                if (fragment != null && fragment.isFullScreen) {
                    isFullScreen = true
                    // Returns without opening the page, leaving isFullScreen true until the next
                    // refresh.
                    EventBusManager.post(FullScreenEvent(1001, FullScreenBean(false, true, false)))
                    return
                }
                // 如果是游戏中图标，有一个 url ，直接跳转到页面，如果是进行中，请求 pickme界面
                openPickMeUrl()
            } else if (uiStatus.awardInfo?.vWinners != null) {
                // 获取中奖信息
                showWinnerFromStatus(uiStatus)
            } else {
                requestPickMe(true)
            }
        }
    }

    private fun openPickMeUrl() {
        // Fills the [lang] and [theme] placeholders, theme 1 in day mode and 2 in night mode, and
        // posts the URL on the bus with code 46.
        var url = Constant.ROOM_PICK_ME_URL
        val isNight = NightShiftManager.getInstance().isNightMode
        val lang = LanguageUtil.getAppLanguage()
        var theme: String = "1"
        if (isNight) {
            theme = "2"
        }
        url = url.replace("[lang]", lang).replace("[theme]", theme)
        EventBusManager.post(EventCenter(46, url))
    }

    /**
     * Only the dialog of the chosen kind is replaced, so opening a task-failed dialog leaves an
     * existing end-result dialog open and the reverse.
     */
    private fun showEndDialog(awardInfo: PickMeAwardInfo?, restInfo: PickMeRestInfo?, isTaskModeFailed: Boolean) {
        if (awardInfo == null || !canShowView()) {
            return
        }
        if (isTaskModeFailed) {
            LogUtil.logFormat("xm-pick_me", "isTaskModeFailed %s", isTaskModeFailed)
            dismissTaskFailedDialog()
            taskFailedDialog = PickMeTaskFailedDialog(activity, awardInfo)
            taskFailedDialog?.show()
        } else {
            dismissEndDialog()
            endResultDialog = PickMeEndResultDialog(activity, awardInfo, restInfo)
            endResultDialog?.show()
        }
    }

    private fun dismissEndDialog() {
        endResultDialog?.let {
            it.dismiss()
            endResultDialog = null
        }
    }

    private fun dismissTaskFailedDialog() {
        taskFailedDialog?.let {
            it.dismiss()
            taskFailedDialog = null
        }
    }

    private fun canShowView(): Boolean {
        return fragment != null && CommonViewUtil.isValidActivity(activity)
    }

    private fun initViewModel() {
        if (viewModel == null && canShowView()) {
            // Scoped to the activity, so helpers in one activity share a single PickMeViewModel
            // and status, while the observer follows the fragment's lifecycle.
            viewModel = ViewModelProviders.of(activity!!)[PickMeViewModel::class.java]
            viewModel?.getUiLiveData()?.observe(fragment!!, Observer {
                handleUIStatus(it)
            })
        }
    }

    /**
     * isVisible is checked first and hides the entry whatever the event state; for a running event
     * the countdown text is updated on every status, while layout, progress and the optional
     * refresh happen only on the first.
     */
    private fun handleUIStatus(uiStatus: PickMeViewModel.PickMeUIStatus?) {
        if (uiStatus == null) return
        if (uiStatus.isVisible) {
            // 应用看不见了
            isCountdownActive = false
            setLayoutVisible(false)
        } else if (uiStatus.eventState == 1) {
            // 应用开始
            if (!isCountdownActive) {
                // 轮询,图标显示
                isCountdownActive = true
                setLayoutVisible(true)
                // 更新任务进度
                uiStatus.gameInfo?.let {
                    if (it.tTaskInfo != null) {
                        updateProgress(it.tTaskInfo)
                    }
                }

                // When this holds, the first running status also opens the panel through refresh.
                if (LivingAutoPushManager.isType41()) {
                    refresh()
                }
            }

            // 处理待显示的pick me事件
            if (isPendingDisplay) {
                // refresh clears the flag itself when a status exists, which it does here.
                refresh()
                isPendingDisplay = false
            }

            // 更新倒计时
            layout?.setCountdownText(uiStatus.remainingMs)
        } else if (uiStatus.eventState == 2) {
            // 应用结束 隐藏倒计时 显示中奖 控件
            isPendingDisplay = false
            // An ended event shows the entry with a zero countdown, and the end dialog is replayed
            // only when isResultShown is set.
            isCountdownActive = false
            setLayoutVisible(true)
            layout?.setCountdownText(0L)
            if (uiStatus.isResultShown) {
                showWinnerFromStatus(uiStatus)
            }

            // 更新任务进度
            uiStatus.awardInfo?.let {
                updateProgress(it.tTaskInfo)
            }
        } else {
            // Any state other than 1 or 2 hides the entry and closes end and winner dialogs.
            isCountdownActive = false
            setLayoutVisible(false)
        }
    }


    /**
     * The stored title is read only when the winner card is shared.
     */
    private fun setTitle(title: String?) {
        pickMeTitle = title
        LogUtil.logFormat(TAG, "pickMeTitle11=%s", title)
    }

    /**
     * 获取最新的游戏状态
     */
    fun refreshFromViewModel() {
        // Reads the activity-scoped view model directly, so it works before viewModel is assigned;
        // a null activity throws, is caught and printed, and the UI stays unchanged.
        try {
            val uiStatus = ViewModelProviders.of(activity!!).get(PickMeViewModel::class.java).getUiLiveData().value
            handleUIStatus(uiStatus)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens only the end or task-failed dialog, never WinnerDialog; with null awardInfo
     * showEndDialog returns and nothing opens.
     */
    private fun showWinnerFromStatus(uiStatus: PickMeViewModel.PickMeUIStatus) {
        // 获取中奖信息
        val awardInfo = uiStatus.awardInfo
        var isTaskModeFailed = false

        if (awardInfo != null) {
            val pmTaskInfo = awardInfo.tTaskInfo
            // Null task info means no failure, even when the status reports task mode.
            if (pmTaskInfo != null) {
                // 如果是任务模式,并且没有完成任务,则展示任务失败提示
                if (isTaskMode(pmTaskInfo) && isTaskIncomplete(pmTaskInfo)) {
                    isTaskModeFailed = true
                }
            }

            updateProgress(awardInfo.tTaskInfo)
        }
        showEndDialog(awardInfo, uiStatus.restInfo, isTaskModeFailed)
    }

    /**
     * Uses fixed sample data: the countdown is set to 50 * 1000 * 60 = 3,000,000, the entry is
     * shown, then the task-failed and winner dialogs open in that order and both stay open.
     */
    fun showMockResult() {
        layout?.setCountdownText(50 * 1000 * 60)
        setLayoutVisible(true)
        showMockTaskFailed()
        showMockWinner()
    }

    private fun showMockWinner() {

        val tAwardInfo = PMAwardInfo()
        tAwardInfo.iAwardNum = 100
        tAwardInfo.iAwardType = 0
        tAwardInfo.sAwardName = "award name 王小花 88866666666"
        tAwardInfo.sRedeemWay = "29357238904908234-great"
        winnerMsg = "winnerMsg pick me by xm，示例科技888666"
        pickMeTitle = "pickMeTitle by xm 666\n" + "pickMeTitle by xm 666\n" + "pickMeTitle by xm 666" + "wseohwiorjgisertjgiowerjhtio"
        showWinnerDialog(tAwardInfo)
    }

    private fun showMockTaskFailed() {
        val pickMeAwardInfo: PickMeAwardInfo = PickMeAwardInfo()

        pickMeAwardInfo.iAwardNum = 98987
        pickMeAwardInfo.iAwardType = 0
        pickMeAwardInfo.sAwardName = "award test"
        pickMeAwardInfo.vWinners = ArrayList()

        // The same winner object, keyed to the current user id, is added three times, so the list
        // holds three equal entries.
        val pickMeWinner = PickMeWinner()
        pickMeWinner.sNickName = "666xiaoming"
        pickMeWinner.lUid = UserMgr.getInstance().userId

        val pickMePartic = PickMePartic()
        pickMePartic.sMessage = "test pick me"
        pickMeWinner.tPickMePartic = pickMePartic
        pickMeAwardInfo.vWinners.add(pickMeWinner)
        pickMeAwardInfo.vWinners.add(pickMeWinner)
        pickMeAwardInfo.vWinners.add(pickMeWinner)

        val restInfo = PickMeRestInfo()
        restInfo.iFollowNumInc = 1234
        restInfo.iFanNumInc = 4567
        restInfo.iParticNum = 888

        val tEncourageAward = PMEncourageAward()
        tEncourageAward.iGiftId = 9
        tEncourageAward.iGiftNum = 5
        pickMeAwardInfo.tEncourageAward = tEncourageAward

        showEndDialog(pickMeAwardInfo, restInfo, true)
    }

    /**
     * Hiding closes the end and winner dialogs but leaves a task-failed dialog open.
     */
    private fun setLayoutVisible(isVisible: Boolean) {
        if (!canShowView()) return
        if (isVisible) {
            fragment?.showFloatingLayout(4)
            fragment?.trackFloatingShow(4)
        } else {
            fragment?.hideFloatingLayout(4)
            dismissAllDialogs()
        }
    }

    private fun dismissAllDialogs() {
        dismissEndDialog()
        dismissWinnerDialog()
    }

    /**
     * Does nothing until initViewModel has created the view model; passes the flag and the current
     * room id.
     */
    fun requestPickMe(isPicMeV3: Boolean) {
        viewModel?.getPickMePanel(isPicMeV3, LivingRoomManager.getInstance().roomId)
    }
}

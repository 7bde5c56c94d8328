/*
 * Drives a notification settings screen: a header of switch rows for the system permission and for
 * official, banner, recommended, interaction and live-start pushes, above a paged list of followed
 * anchors, each with its own push switch. User toggles go to the presenter's
 * updateNotificationSwitch with a push type code. The presenter answers through the
 * IPushSettingView callbacks updatePushSwitch, updateAllStatus, setAnchorList and
 * appendAnchorList. Those callbacks write mFollowList and mTurnOffAnchorIdList, and
 * refreshFollowList merges the two into the adapter, showing anchor rows only while the live-start
 * switch is on. initView runs initHeaderView first because the setup methods after it use the
 * header rows it looks up.
 */
package com.dallevex.nimo.mine.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.floating.FloatingPermissionActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.PushFollowListAdapter
import com.dallevex.nimo.mine.ui.presenter.PushSettingPresenter
import com.dallevex.nimo.mine.ui.view.IPushSettingView
import com.dallevex.nimo.mine.ui.widget.ItemCellView
import com.dallevex.nimo.push.MessagePushManager
import com.dallevex.nimo.push.utils.TopSubscriptionConfig
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView
import java.util.HashMap

/**
 * Extends FloatingPermissionActivity and acts as its own click, load-more and refresh listener and
 * as the presenter's view.
 */
class PushSettingActivity : FloatingPermissionActivity<IPushSettingView, AbsBasePresenter<IPushSettingView>>(), View.OnClickListener, OnLoadMoreListener, OnRefreshListener, IPushSettingView {
    @BindView(R.id.iv_push_toolbar_back)
    lateinit var mIvBack: View

    @BindView(R.id.rv_setting_push_list)
    lateinit var rvFollowPushList: SnapPlayRecyclerView

    @BindView(R.id.wrap_push_setting_root)
    lateinit var mPushSettingRoot: ViewGroup

    /**
     * The header row fields are assigned in initHeaderView from the inflated header, not by view
     * binding, so reading them before initView throws.
     */
    lateinit var itemSystemNotificationPermission: ItemCellView // 系统通知权限
    lateinit var itemOfficialRemind: ItemCellView // 官方推送消息提醒
    lateinit var itemBannerNotification: ItemCellView // banner 通知
    lateinit var itemAnchorLivePushRemind: ItemCellView // 开播提醒
    lateinit var itemInteractionPush: ItemCellView // 互动通知
    lateinit var itemRecommendAnchor: ItemCellView // 相关推荐通知
    private lateinit var mPushFollowListAdapter: PushFollowListAdapter
    /**
     * Set true when the turn-off dialog is cancelled and false when it is confirmed; while it is
     * true, checking the live-start switch on sends no request.
     */
    private var isUpdateByResponse: Boolean = false
    /**
     * Used only for the refresh timeout in onRefresh; onDestroy clears its queue.
     */
    private val handler = Handler()
    /**
     * Holds every anchor loaded so far: setAnchorList replaces the contents and appendAnchorList
     * adds to them, and refreshFollowList hands the list to the adapter.
     */
    private val mFollowList = mutableListOf<AnchorInfoBean>()
    /**
     * Ids of anchors whose single push is off; additions check contains first, so an id appears at
     * most once.
     */
    private val mTurnOffAnchorIdList = mutableListOf<Long>()

    override fun createPresenter(): PushSettingPresenter = PushSettingPresenter()
    /**
     * A null presenter yields null here, and then every ?. call through it is skipped.
     */
    private fun getBoundPresenter(): PushSettingPresenter? = presenter as PushSettingPresenter?

    companion object {
        const val TAG = "dq-push-m"
        // Sent as the status argument of updateNotificationSwitch; off is -1 rather than 0.
        const val SWITCH_ON = 1
        const val SWITCH_OFF = -1
        // Matched in onActivityResult to know that the login screen started by navigateToLogin has
        // returned.
        const val REQUEST_CODE_LOGIN = 1001
    }

    /**
     * The header is built first because the switch setup calls that follow read the rows it finds.
     */
    override fun initView() {
        super.initView()
        initHeaderView()
        setupFollowList()
        setupOfficialRemind()
        setupBannerSwitch()
        setupRecommendSwitchListener()
        setupInteractionSwitchListener()
        setupLivePushSwitchListener()
    }

    // 设置关注列表适配器
    private fun setupFollowList() {
        mPushFollowListAdapter = PushFollowListAdapter(this)
        mPushFollowListAdapter.setPushCheckedListener(object : PushFollowListAdapter.OnPushCheckedChangeListener {
            override fun onPushCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean, position: Int, anchorId: Long) {
                // Only a pressed button counts as a user toggle, so checked changes made while
                // binding rows or applying a response send no request.
                if (buttonView == null || !buttonView.isPressed) {
                    return
                }
                updateSingleAnchorPush(toSwitchValue(isChecked), anchorId, position)
            }
        })
        mPushFollowListAdapter.setFollowItemClickListener(object : PushFollowListAdapter.OnFollowItemViewClickListener {
            override fun onItemViewClick(buttonView: CompoundButton, isChecked: Boolean, position: Int, anchorInfoBean: AnchorInfoBean) {
                // A click on the row body does not toggle the button by itself, so the state is
                // flipped here, written to the bean, redrawn and sent; updatePushSwitch later
                // corrects the row if the request fails.
                buttonView.isChecked = !buttonView.isChecked
                anchorInfoBean.isReceivePushNotification = buttonView.isChecked
                mPushFollowListAdapter.notifyItemChanged(position)
                updateSingleAnchorPush(toSwitchValue(buttonView.isChecked), anchorInfoBean.anchorID, position)
            }
        })
        rvFollowPushList.layoutManager = LinearLayoutManager(rvFollowPushList.context)
        rvFollowPushList.setRecycleViewAdapter(mPushFollowListAdapter)
        // With no animator, notifyItemChanged redraws a row in place without a change animation.
        rvFollowPushList.itemAnimator = null
        rvFollowPushList.setOnLoadMoreListener(this)
        // Pull-to-refresh is off on this list, while paging through onLoadMore stays on.
        rvFollowPushList.setRefreshEnabled(false)
        rvFollowPushList.setLoadMoreEnabled(true)
    }

    // 初始化头部视图
    private fun initHeaderView() {
        val view = LayoutInflater.from(this).inflate(R.layout.item_push_setting_header_layout, null)
        // The !! makes a missing id fail at once instead of leaving a row unset.
        itemSystemNotificationPermission = view.findViewById(R.id.item_system_notification_permission)!!
        itemOfficialRemind = view.findViewById(R.id.item_official_remind)!!
        itemBannerNotification = view.findViewById(R.id.item_banner_notification_show)!!
        itemRecommendAnchor = view.findViewById(R.id.item_recommend_anchor)!!
        itemInteractionPush = view.findViewById(R.id.item_interaction_push)!!
        itemAnchorLivePushRemind = view.findViewById(R.id.item_anchor_live_push_remind)!!
        rvFollowPushList.addHeaderView(view)
        itemSystemNotificationPermission.setOnClickListener(this)
        // Only these two rows take row clicks; the other rows react through their switch
        // listeners.
        itemBannerNotification.setOnClickListener(this)
    }

    override fun loadData() {
        // Posting to the list queues both requests behind the current main-thread work; switch
        // status is fetched before the follow list.
        rvFollowPushList.post(object : Runnable {
            override fun run() {
                getBoundPresenter()?.fetchSwitchStatus()
                getBoundPresenter()?.refreshFollowList()
            }
        })
    }

    // 1003: 开播提醒
    private fun updateLivePushSwitch(status: Int) {
        // When not logged in, the login screen opens and the switch is put back: a requested
        // SWITCH_ON turns it off, a requested SWITCH_OFF turns it on.
        if (isLoggedIn()) {
            getBoundPresenter()?.updateNotificationSwitch(status, 1003, 0L, 0)
        } else {
            itemAnchorLivePushRemind.setRightSwitchState(status == SWITCH_OFF)
        }
    }

    // 1001: 相关推荐
    private fun requestRecommendPush(status: Int) {
        // Unlike the interaction and live-start updates, this request is sent without a login
        // check.
        getBoundPresenter()?.updateNotificationSwitch(status, 1001, 0L, 0)
    }

    // 1002: 互动通知
    private fun updateInteractionPush(status: Int) {
        if (isLoggedIn()) {
            getBoundPresenter()?.updateNotificationSwitch(status, 1002, 0L, 0)
        } else {
            itemInteractionPush.setRightSwitchState(status == SWITCH_OFF)
        }
    }

    // 1004: 单个主播
    private fun updateSingleAnchorPush(status: Int, anchorId: Long, position: Int) {
        LogUtil.logFormat(TAG, "updateSingleAnchorPushSwitchStatus anchorId=%s,status=%s", anchorId, status)
        // The row position travels with the request so that updatePushSwitch can redraw that row.
        getBoundPresenter()?.updateNotificationSwitch(status, 1004, anchorId, position)
    }

    /**
     * A false result also launches the login screen through navigateToLogin.
     */
    private fun isLoggedIn(): Boolean {
        return if (UserMgr.getInstance().isLogin()) {
            true
        } else {
            navigateToLogin()
            false
        }
    }

    private fun navigateToLogin() {
        val bundle = Bundle()
        // The "from" extra passes this screen's name to the login flow.
        bundle.putString("from", "push_setting")
        LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any return from login while logged in reloads the follow
        // list and the switch status.
        if (requestCode == REQUEST_CODE_LOGIN && UserMgr.getInstance().isLogin()) {
            getBoundPresenter()?.refreshFollowList()
            getBoundPresenter()?.fetchSwitchStatus()
        }
    }

    private fun setupRecommendSwitchListener() {
        itemRecommendAnchor.setRightSwitchOnCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // A null buttonView is not filtered out and still sends the request.
                if (buttonView != null && !buttonView.isPressed) {
                    LogUtil.log(TAG, "mIsUpdateByResponse")
                    return
                }
                requestRecommendPush(toSwitchValue(isChecked))
            }
        })
    }

    private fun setupInteractionSwitchListener() {
        itemInteractionPush.setRightSwitchOnCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (buttonView != null && !buttonView.isPressed) {
                    return
                }
                updateInteractionPush(toSwitchValue(isChecked))
            }
        })
    }

    private fun setupLivePushSwitchListener() {
        itemAnchorLivePushRemind.setRightSwitchOnCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                LogUtil.log(TAG, "itemFollowPushRemind isChecked = $isChecked")
                if (buttonView != null && !buttonView.isPressed) {
                    return
                }
                // Turning live-start off asks for confirmation first; the request is then sent
                // only from the dialog's positive button.
                if (!isChecked) {
                    showTurnOffLivePushDialog(isChecked)
                } else if (!isUpdateByResponse) {
                    updateLivePushSwitch(SWITCH_ON)
                }
            }
        })
    }

    private fun showTurnOffLivePushDialog(isChecked: Boolean) {
        val appContext = NiMoApplication.getContext()
        // The dialog cannot be cancelled by back or an outside touch, so one of its two buttons
        // always closes it.
        CommonTextDialog(this)
            .setMessage(ResourceUtils.getString(appContext, R.string.nimo_std_push_anchor_live_notify_desc1))
            .setNegativeText(ResourceUtils.getString(appContext, R.string.app_str_cancel))
            .setPositiveText(ResourceUtils.getString(appContext, R.string.app_str_confirm))
            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    // Cancel puts the switch back to on without a request; the switch listener
                    // skips this change because the button is not pressed.
                    isUpdateByResponse = true
                    itemAnchorLivePushRemind.setRightSwitchState(!isChecked)
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // Anchor rows are cleared before the request, as they are only shown while
                    // live-start is on.
                    mPushFollowListAdapter.clearAnchors()
                    isUpdateByResponse = false
                    // The dialog is opened only for an unchecked switch, so isChecked is false
                    // here and SWITCH_OFF is sent.
                    updateLivePushSwitch(if (isChecked) SWITCH_ON else SWITCH_OFF)
                    dialog.dismiss()
                }
            }).setCanceledOnTouchOutside(false).setCancelable(false).show()
    }

    override fun updatePushSwitch(isSuccess: Boolean, param: OnOrOffParam, position: Int) {
        val pushType = param.type
        val isChecked = param.status == 1
        val anchorId = param.anchorId
        LogUtil.logFormat(TAG, "obtainSwitchStatus,isSuccess=%s,pushType=%s,isChecked=%s,anchorId=%s", isSuccess, pushType, isChecked, anchorId)
        // The shown state is the requested one on success and its opposite on failure: status 1
        // (on) that fails leaves the switch off, and status -1 that fails leaves it on.
        val isReallyChecked = if (isSuccess) isChecked else !isChecked
        applySwitchState(pushType, isReallyChecked, anchorId, position)
        if (isSuccess) {
            // Live-start responses are tracked with the requested result; turning on successfully
            // reloads switch status and reapplies the follow list.
            if (pushType == 1003) {
                val map = HashMap<String, String>()
                map["result"] = if (isChecked) "open" else "close"
                DataTrackerManager.getInstance().trackEvent("anchor_live_switch_click", map)
                if (isReallyChecked) {
                    getBoundPresenter()?.fetchSwitchStatus()
                    refreshFollowList()
                }
            } else if (pushType == 1004) {
                // A successful single-anchor change keeps mTurnOffAnchorIdList in step, so later
                // calls to refreshFollowList do not undo it.
                if (isReallyChecked) {
                    mTurnOffAnchorIdList.remove(anchorId)
                } else {
                    if (!mTurnOffAnchorIdList.contains(anchorId)) mTurnOffAnchorIdList.add(anchorId)
                }
                // The row is written only if the position still holds the same anchor, which
                // guards against the list changing between request and response.
                if (mFollowList.size > 0 && position < mFollowList.size && mFollowList[position].anchorID == anchorId) {
                    mFollowList[position].isReceivePushNotification = isReallyChecked
                    mPushFollowListAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Updates the first bean whose id matches; beans not found are left as they are.
     */
    private fun updateCurrentAnchorPushStatus(anchorId: Long, isReallyChecked: Boolean) {
        for (anchorInfoBean in mFollowList) {
            if (anchorInfoBean.anchorID == anchorId) {
                anchorInfoBean.isReceivePushNotification = isReallyChecked
                LogUtil.logFormat(TAG, "updateCurrentAnchorPushStatus=anchorId%s,=isReallyChecked=%s", anchorId, isReallyChecked)
                break
            }
        }
    }

    /**
     * Called for both successful and failed responses, so the switch and its tracking event always
     * carry the final shown state.
     */
    private fun applySwitchState(pushType: Int, isReallyChecked: Boolean, anchorId: Long, position: Int) {
        when (pushType) {
            1001 -> {
                itemRecommendAnchor.setRightSwitchState(isReallyChecked)
                trackClick("usr/click/manage/recommend", isReallyChecked)
            }
            1002 -> {
                itemInteractionPush.setRightSwitchState(isReallyChecked)
                trackClick("usr/click/manage/interactive", isReallyChecked)
            }
            1003 -> {
                itemAnchorLivePushRemind.setRightSwitchState(isReallyChecked)
                // The live-start state is also stored in TopSubscriptionConfig, as updateAllStatus
                // does.
                TopSubscriptionConfig.setSwitchStatus(isReallyChecked)
                // refreshFollowList reads the switch just set, so a live-start switch left off
                // clears the anchor rows.
                refreshFollowList()
                trackClick("usr/click/manage/online", isReallyChecked)
            }
            1004 -> {
                updateCurrentAnchorPushStatus(anchorId, isReallyChecked)
                // Negative positions are skipped, so such a response does not redraw a row.
                if (position >= 0) { mPushFollowListAdapter.notifyItemChanged(position) }
                trackSingleAnchorClick(anchorId, isReallyChecked)
            }
            else -> {}
        }
    }

    override fun updateAllStatus(statusView: SwitchStatusView?) {
        // A null status view changes nothing, not even the page-show event.
        statusView?.let {
            itemInteractionPush.setRightSwitchState(it.interactivePushSwitch == 1)
            itemRecommendAnchor.setRightSwitchState(it.recommendPushSwitch == 1)
            // A liveOnPushSwitch of 1 turns the live-start switch on, and the same value gates the
            // follow list below.
            val isLivePushClosed = it.liveOnPushSwitch == 1
            itemAnchorLivePushRemind.setRightSwitchState(isLivePushClosed)
            TopSubscriptionConfig.setSwitchStatus(isLivePushClosed)
            val realTurnOffList = it.turnOffAnchorIds
            // The turn-off list is replaced only by a non-empty server list; a null or empty one
            // keeps the ids already held.
            if (realTurnOffList != null && realTurnOffList.isNotEmpty()) {
                mTurnOffAnchorIdList.clear()
                mTurnOffAnchorIdList.addAll(realTurnOffList)
            }
            // With live-start on, the loaded anchors are shown again, and if none are loaded yet
            // the first page is requested.
            if (isLivePushClosed) {
                refreshFollowList()
                if (mFollowList.size == 0) getBoundPresenter()?.refreshFollowList()
            } else {
                mPushFollowListAdapter.clearAnchors()
            }
            trackPageShow()
        }
    }

    private fun refreshFollowList() {
        // With no anchors loaded, the adapter is emptied and nothing else runs.
        if (mFollowList.isNullOrEmpty()) {
            mPushFollowListAdapter.clearAnchors()
            return
        }
        // Only switches listed anchors off; beans not in the list keep whatever value they have.
        if (!mTurnOffAnchorIdList.isNullOrEmpty()) {
            for (tmpAnchorId in mTurnOffAnchorIdList) {
                for (anchorInfoBean in mFollowList) {
                    if (tmpAnchorId.toLong() == anchorInfoBean.anchorID) {
                        anchorInfoBean.isReceivePushNotification = false
                        break
                    }
                }
            }
        }
        mPushFollowListAdapter.setAnchors(mFollowList)
        LogUtil.log(TAG, "close push anchor ${mFollowList.size}")
        // The adapter is given the list and then emptied when the live-start switch is off, so
        // rows show only with live-start on.
        if (!itemAnchorLivePushRemind.rightSwitchState) {
            mPushFollowListAdapter.clearAnchors()
        }
    }

    override fun setAnchorList(anchorList: List<AnchorInfoBean>?) {
        // A null list still empties mFollowList, but the adapter is left as it was.
        mFollowList.clear()
        anchorList?.let {
            mFollowList.addAll(anchorList)
            refreshFollowList()
            trackAnchorPageShow(anchorList)
        }
    }

    override fun toastError(errMsg: String?) {
        // With no network, a fixed network-unavailable text replaces the presenter's message.
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            ToastUtil.show(errMsg)
        } else {
            ToastUtil.show(getString(R.string.public_com_network_unavailable))
        }
    }

    private fun setupBannerSwitch() {
        // The banner switch cannot be touched directly; it changes only through the row click
        // handled by toggleBannerNotification.
        itemBannerNotification.rightSwitch.isClickable = false
        itemBannerNotification.rightSwitch.isEnabled = false
        // The banner row is shown only when the config value is 1; the default 0 hides it.
        val pushMsgABTest = ABTestManager.getInstance().getIntConfig("ab_test_push_message", 0)
        if (pushMsgABTest == 1) {
            itemBannerNotification.setVisibility(View.VISIBLE)
            itemBannerNotification.setRightSwitchState(NiMoApplication.isBannerNotificationOn())
        } else {
            itemBannerNotification.setVisibility(View.GONE)
        }
    }

    private fun setupOfficialRemind() {
        // The official switch is set from the stored state before its listener is attached, so
        // this first setting sends nothing.
        val officialPushStatus = TopSubscriptionConfig.isPushOn()
        itemOfficialRemind.setRightSwitchState(officialPushStatus)
        itemOfficialRemind.setRightSwitchOnCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Non-pressed changes are ignored, as in the other switch listeners.
                if (!buttonView.isPressed) {
                    return
                }
                // The official push change goes straight to MessagePushManager instead of through
                // the presenter, and its result is not shown on this screen.
                MessagePushManager.getInstance().switchOfficialPush(isChecked, null, null, 0)
                trackOfficialNoticeSwitch(isChecked)
            }
        })
    }

    private fun trackOfficialNoticeSwitch(open: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["result"] = if (open) "open" else "close"
        DataTrackerManager.getInstance().trackEvent("official_notice_switch_click", params)
    }

    fun applyStatusBar(alphaBg: Boolean) {
        // No status bar colour is set when getStatusBarColor returns -1; light mode is still set
        // from alphaBg.
        if (getStatusBarColor() != -1) {
            StatusBarUtil.setColor(this, resources.getColor(getStatusBarColor()), 0)
        }
        StatusBarUtil.setLightMode(this, !alphaBg)
    }

    @OnClick(2063663234)
    override fun onClick(v: View?) {
        // Dispatches by view id; a null view or another id does nothing.
        when (v?.id) {
            R.id.iv_push_toolbar_back -> finish()
            R.id.item_system_notification_permission -> {
                // The click is tracked with the current permission, and app settings open only
                // when notifications are off.
                val hasPermission = NotificationsUtils.areNotificationsEnabled(this)
                trackClick("usr/click/manage/authority", hasPermission)
                if (!hasPermission) {
                    NotificationsUtils.openAppSettings()
                }
            }
            R.id.item_banner_notification_show -> toggleBannerNotification()
        }
    }

    private fun toggleBannerNotification() {
        // The tracked value is the state before the toggle, while the row and the stored setting
        // get the new state.
        val isEnabled = itemBannerNotification.rightSwitchState
        itemBannerNotification.setRightSwitchState(!isEnabled)
        NiMoApplication.setBannerNotificationOn(!isEnabled)
        trackClick("usr/click/manage/banner", isEnabled)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the row text shows the current permission after the user
        // returns from app settings.
        val hasPermission = NotificationsUtils.areNotificationsEnabled(this)
        val string = getString(if (hasPermission) R.string.push_manage4 else R.string.push_manage3)
        itemSystemNotificationPermission.setRightText(string)
    }

    fun isToolbarEnabled(): Boolean = true
    fun getContentView(): View? = mPushSettingRoot
    protected override fun getLayoutId(): Int = R.layout.activity_push_setting
    protected override fun initData() {}
    /**
     * These overrides do nothing, so the scroll callbacks from SnapPlayRecyclerView have no effect
     * on this screen.
     */
    override fun onPositionChanged(currentPlayPos: Int) {}
    override fun onScrollUpdate(currentPlayPos: Int, visibleVideoPercent: Int, isChanged: Boolean) {}
    fun onPushTypeChanged(blackVideoSource: Int) {}
    protected override fun onEventCenter(event: EventCenter<*>?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending refresh timeout so it cannot touch the list after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRefresh() {
        // Refresh is disabled in setupFollowList, so this runs only if something calls it
        // directly.
        rvFollowPushList.setRefreshing(true)
        getBoundPresenter()?.refreshFollowList()
        // The spinner stops after 1500 ms even if the presenter never calls refreshList.
        handler.postDelayed(object : Runnable{
            override fun run() {
                rvFollowPushList.setRefreshing(false)
            }
        }, 1500)
    }

    override fun onLoadMore() {
        LogUtil.log(TAG, "load more")
        getBoundPresenter()?.loadMoreFollowList()
    }

    /**
     * Lets the presenter stop the refresh spinner before the 1500 ms timeout.
     */
    override fun refreshList() {
        rvFollowPushList.setRefreshing(false)
    }

    override fun setLoadMoreStatus(status: CommonLoaderMoreView.Status?) {
        // A missing footer is skipped, so the status update is dropped.
        val footView = rvFollowPushList.getLoadMoreFooterView() as CommonLoaderMoreView?
        footView?.setStatus(status)
    }

    override fun appendAnchorList(anchorList: List<AnchorInfoBean>?) {
        LogUtil.log(TAG, "load more ${anchorList?.size},mFollowList.size=${mFollowList.size}")
        // An empty page adds nothing and skips both the refresh and the tracking.
        if (anchorList.isNullOrEmpty()) return
        mFollowList.addAll(anchorList)
        refreshFollowList()
        trackAnchorPageShow(anchorList)
    }

    // 埋点相关
    private fun trackClick(eventKey: String, open: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        // The event carries "1" for on and "0" for off.
        params["type"] = if (open) "1" else "0"
        DataTrackerManager.getInstance().trackEvent(eventKey, params)
    }

    private fun trackPageShow() {
        val params: MutableMap<String, String> = HashMap()
        // Reports the system permission, then the recommended, interaction, live-start and banner
        // switches, as status1 to status5, each "1" or "0".
        params["status1"] = if (NotificationsUtils.areNotificationsEnabled(this)) "1" else "0"
        params["status2"] = if (itemRecommendAnchor.rightSwitchState) "1" else "0"
        params["status3"] = if (itemInteractionPush.rightSwitchState) "1" else "0"
        params["status4"] = if (itemAnchorLivePushRemind.rightSwitchState) "1" else "0"
        params["status5"] = if (!itemBannerNotification.rightSwitchState) "0" else "1"
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/manage/notification", params)
    }

    private fun trackSingleAnchorClick(anchorId: Long, open: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["uid"] = anchorId.toString()
        params["status"] = if (open) "1" else "0"
        DataTrackerManager.getInstance().trackEvent("usr/click/manage/single", params)
    }

    private fun trackSingleAnchorPageShow(anchorId: Long, open: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["uid"] = anchorId.toString()
        params["status"] = if (open) "1" else "0"
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/manage/single", params)
    }

    /**
     * Sends one page-show event per anchor in the page passed in, not per anchor in the whole
     * list.
     */
    private fun trackAnchorPageShow(anchorList: List<AnchorInfoBean>?) {
        if (!anchorList.isNullOrEmpty()) {
            for (anchorInfoBean in anchorList) {
                trackSingleAnchorPageShow(anchorInfoBean.anchorID, anchorInfoBean.isReceivePushNotification)
            }
        }
    }

    /**
     * Maps a checked state to SWITCH_ON (1) or SWITCH_OFF (-1).
     */
    private fun toSwitchValue(isOn: Boolean): Int {
        return if (isOn) SWITCH_ON else SWITCH_OFF
    }
}

/*
 * Shows the followed anchors as a paged list, each with its own push toggle, under a header toggle
 * that covers the whole group. initViews builds the list and header, sends toggle changes to
 * PushSettingViewModel, observes both ViewModels and then loads the starting switch status.
 * PagingManager calls loadPage, and the loaded pages come back through hasLoadedAnchorList. Each
 * update result either reverts the toggled switch on failure or, on success, writes the new state
 * into the SwitchStatusView that came in the extras and posts it on NiMoMessageBus.
 */
package com.dallevex.nimo.features.push.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.common.push.viewmodel.PushSettingViewModel
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.features.push.R
import com.dallevex.nimo.features.push.SettingNotificationReporter
import com.dallevex.nimo.features.push.ui.adapter.PushFollowListAdapter
import com.dallevex.nimo.features.push.ui.viewmodel.PushFollowLiveViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView

class PushFollowActivity : BaseActivityKt(), View.OnClickListener, PagingManager.OnPageLoadingListener {

    @BindView(R.id.rv_following_live)
    lateinit var rvFollowPushList: SnapPlayRecyclerView


    /**
     * Assigned in addAllFollowHeader, so applyUpdateStatus and applySwitchStatus are only valid
     * after initViews has run.
     */
    lateinit var itemAllFollowPush: ItemCellView
    private lateinit var pushFollowListAdapter: PushFollowListAdapter
    /**
     * When the extras carry it, it is the starting status and is changed in place by
     * publishSwitchStatus; when null, the status is fetched and publishSwitchStatus does nothing.
     */
    private var switchStatusView: SwitchStatusView? = null
    private lateinit var pagingManager: PagingManager
    private lateinit var pushFollowLiveViewModel: PushFollowLiveViewModel
    private lateinit var pushSettingViewModel: PushSettingViewModel
    private var loadingFlag = false

    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        switchStatusView = bundle?.getParcelable("switchStatusView")
    }

    override fun onClick(view: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_following_live
    }

    override fun getToolbarLayoutId(): Int = R.layout.account_toolbar_layout



    override fun initViews() {
        initView2()
        // The isPressed check lets only real touches send an update, so switch changes made in
        // code by setPushOffIds or a failure rollback are not sent back as new requests.
        pushFollowListAdapter.setOnPushCheckedChangeListener(object : PushFollowListAdapter.OnPushCheckedChangeListener {
            override fun onPushCheckedChange(button: CompoundButton, status: Boolean, position: Int, id: Long) {
                if (button != null && button.isPressed()) {
                    pushSettingViewModel.setNotificationSwitch(status, 1004, id)
                    SettingNotificationReporter.clickSingleFollowingLive(id, status)
                }
            }
        })
        // This path sends the button's current checked state and has no isPressed filter.
        pushFollowListAdapter.setOnFollowItemViewClickListener(object :
                PushFollowListAdapter.OnFollowItemViewClickListener {
            override fun onFollowItemViewClick(buttonView: CompoundButton, status: Boolean, position: Int, infoBean: AnchorInfoBean) {
                pushSettingViewModel.setNotificationSwitch(
                        buttonView.isChecked, 1004, infoBean.anchorID)
                SettingNotificationReporter.clickSingleFollowingLive(infoBean.anchorID, buttonView.isChecked)
            }
        })

        // The adapter callbacks above read these properties only when they are invoked, so both
        // must be assigned before any toggle event arrives.
        pushFollowLiveViewModel = ViewModelProviders.of(this).get(PushFollowLiveViewModel::class.java)
        pushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        pushFollowLiveViewModel.hasLoadedAnchorList.observe(this, Observer {
            // A null or empty page ends loading as failed. Otherwise loading is complete once the
            // loaded count reaches the total list size: 20 of 35 loaded leaves more to load, while
            // 40 against 35 completes. If both values are null, 0 >= 0 also completes.
            if (it == null || it.size == 0) {
                pagingManager.pageLoadResult.onLoadFailed()
            } else {
                pushFollowListAdapter.appendAnchors(it)
                pagingManager.pageLoadResult.onLoadComplete(
                        (pushFollowLiveViewModel.hasLoadAnchorCount.value ?: 0) >= (pushFollowLiveViewModel.allAnchorList.value?.size ?: 0))
                for (item in it) {
                    SettingNotificationReporter.reportSingleFollowingLiveShow(
                            item.anchorID, item.isReceivePushNotification)
                }
            }
        })
        pushSettingViewModel.updateStatusLiveData.observe(this, Observer {
            applyUpdateStatus(it)
        })
        pushSettingViewModel.switchStatusLiveData.observe(this, Observer {
            applySwitchStatus(it)
        })
        // Called last so that the switchStatusLiveData observer is already registered when a
        // fetched status arrives.
        loadFollowData()
    }

    /**
     * Only sets up the switch status. The anchor pages themselves are requested by PagingManager
     * through loadPage.
     */
    fun loadFollowData() {
        rvFollowPushList.setRefreshing(true)
        switchStatusView?.let {
            applySwitchStatus(it)
        } ?: pushSettingViewModel.fetchSwitchStatus()
    }

    fun initView2() {
        if (toolbar != null) {
            val tvTitle = toolbar.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!
            tvTitle.text = ResourceUtils.getString(com.dallevex.nimo.R.string.push_notification_setting_follow_live)
        }

        // The adapter must exist here because initViews registers its listeners right after this
        // method returns.
        pushFollowListAdapter = PushFollowListAdapter(this)
        rvFollowPushList.layoutManager = LinearLayoutManager(this)
        rvFollowPushList.setRecycleViewAdapter(pushFollowListAdapter)
        rvFollowPushList.itemAnimator = null
        rvFollowPushList.setRefreshEnabled(false)
        rvFollowPushList.setLoadMoreEnabled(true)

        // The header is added before PagingManager is attached to the list.
        addAllFollowHeader()

        pagingManager = PagingManager(rvFollowPushList)
        pagingManager.setOnPageLoadingListener(this)
    }

    fun addAllFollowHeader() {
        val followHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_following_live_push_all, null)
        itemAllFollowPush = followHeaderView.findViewById(R.id.item_all_follow_live_push)
        rvFollowPushList.addHeaderView(followHeaderView)
        val rightSwitch: ToggleButton = itemAllFollowPush.rightSwitchView
        itemAllFollowPush.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            LogUtil.debug("dq-push-m", "itemFollowPushRemind isChecked = " + isChecked)
            // only user presses change the setting
            if (buttonView != null && !buttonView.isPressed()) {
                return@setRightSwitchOnCheckedListener
            }
            // The header toggle sends type 1003 with anchor id 0, unlike the per-anchor type 1004
            // requests, which carry a real id.
            pushSettingViewModel.setNotificationSwitch(isChecked, 1003, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/followinglive/authority", isChecked)
        }
    }

    /**
     * On failure the UI is set to the opposite of the requested value; for example, turning the
     * header on and failing sets it back to off. When a 1003 request succeeds, the enabled flag is
     * copied to the adapter and every row is redrawn. When a 1004 request succeeds, the adapter's
     * current enabled flag and off-list are published unchanged.
     */
    fun applyUpdateStatus(updateStatus: PushSettingViewModel.PushSwitchUpdateStatus) {
        when (updateStatus.type) {
            1003 -> {
                if (!updateStatus.succeeded) {
                    itemAllFollowPush.setRightSwitchState(!updateStatus.enabled)
                } else {
                    pushFollowListAdapter.setEnabled(updateStatus.enabled)
                    pushFollowListAdapter.notifyDataSetChanged()
                    publishSwitchStatus(updateStatus.enabled)
                }
            }
            1004 -> {
                if (!updateStatus.succeeded) {
                    pushFollowListAdapter.updatePushState(!updateStatus.enabled, updateStatus.anchorId)
                } else {
                    publishSwitchStatus(pushFollowListAdapter.isEnabled())
                }
            }
        }
    }

    fun applySwitchStatus(switchStatus: SwitchStatusView?) {
        if (switchStatus != null) {
            // Only the value 1 counts as enabled, which matches publishSwitchStatus writing either
            // 1 or -1. A null status is ignored.
            val enable = switchStatus.liveOnPushSwitch == 1
            itemAllFollowPush.setRightSwitchState(enable)
            pushFollowListAdapter.setEnabled(enable)
            pushFollowListAdapter.setPushOffIds(switchStatus.turnOffAnchorIds)
            SettingNotificationReporter.reportFollowingLiveShow(enable)
        }
    }

    fun publishSwitchStatus(enabled: Boolean) {
        switchStatusView?.let {
            it.liveOnPushSwitch = if (enabled) 1 else -1
            // Copies the adapter's off-ids into a new list, so the published object does not share
            // the adapter's collection.
            it.turnOffAnchorIds = ArrayList(pushFollowListAdapter.getPushOffIds())
            // notify info change
            NiMoMessageBus.getInstance().with("push_anchor_live_on_push_switch", SwitchStatusView::class.java).setValue(it)
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // Page 1 starts the list from the beginning, and any other page asks for more. Results
        // come back through the hasLoadedAnchorList observer.
        if (pageIndex == 1) {
            pushFollowLiveViewModel.loadFollowList()
        } else {
            pushFollowLiveViewModel.loadMoreFollowList()
        }
    }
}

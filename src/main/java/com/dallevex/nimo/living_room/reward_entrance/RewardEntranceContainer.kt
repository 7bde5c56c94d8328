/*
 * Shows reward entrances as a horizontal strip and routes taps on them to lottery events, box gift
 * claims, interactive gift URLs and a web dialog. When it is attached inside a FragmentActivity,
 * it starts a lottery-list fetch on an activity-scoped RewardEntranceViewModel and observes four
 * of that model's LiveData. onDetachedFromWindow clears the entrances and removes those same
 * observers. Entrance lists reach the adapter through DiffUtil, so only changed rows rebind,
 * usually with payload codes declared here. handleLotteryList is the public entry that turns a
 * lottery response into added or removed entrances.
 */
package com.dallevex.nimo.living_room.reward_entrance

import android.os.Bundle
import android.util.AttributeSet
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.manager.GoldEggHandler
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftHandler
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.boxgift.BoxGiftDetailInfo
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

class RewardEntranceContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RewardEntranceContainer"
        /**
         * Payload codes are distinct multiples of 0x11 (17, 34, 51, 68, 85, 102).
         * RewardEntranceDiffUtilCallback and the tap handler put them in change payloads, so any
         * new code must stay distinct from these.
         */
        const val PAYLOAD_STATE = 0x11
        const val PAYLOAD_AMOUNT = 0x11 + 0x11
        const val PAYLOAD_TITLE = 0x11 + 0x11 + 0x11
        const val PAYLOAD_COUNT = 0x11 + 0x11 + 0x11 + 0x11
        const val PAYLOAD_SELECTED = 0x11 + 0x11 + 0x11 + 0x11 + 0x11
        const val PAYLOAD_TYPE = 0x11 + 0x11 + 0x11 + 0x11 + 0x11 + 0x11
    }

    /**
     * Stays null when the context is not a FragmentActivity, which turns every view-model call
     * below into a no-op.
     */
    private var viewModel: RewardEntranceViewModel? = null

    /**
     * Each observer is kept as a field because removeObserver only matches the instance that was
     * passed to observe; a fresh Observer(this::...) would not be removed.
     */
    private val rewardsObserver = Observer(this::onRewardsChanged)
    private val boxGiftAwardObserver = Observer(this::handleBoxGiftAward)
    private val boxGiftDetailObserver = Observer(this::showBoxGiftAwards)
    private val fetchedDataObserver = Observer(this::handleInteractiveGiftFetched)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 关闭闪烁
        itemAnimator = null
        (context as? FragmentActivity)?.run {
            // Scoped to the activity, so every view in that activity that asks for
            // RewardEntranceViewModel gets the same instance and shares its data.
            viewModel = ViewModelProviders.of(this).get(RewardEntranceViewModel::class.java)
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize3(R.dimen.dp2)))

        val rewardEntranceAdapter = RewardEntranceAdapter()
        // Taps are handled only in a FragmentActivity and are chosen by activityType; types other
        // than 1 to 5 do nothing.
        rewardEntranceAdapter.itemClickCallback = { position, itemData ->
            (context as? FragmentActivity)?.let {
                when (itemData.activityType) {
                    1 -> {
                        EventBusManager.postIfSubscribed(EventCenter(78, 2))
                    }
                    2 -> {
                        EventBusManager.postIfSubscribed(EventCenter(78, 1))
                    }
                    3 -> {
                        if (UserMgr.getInstance().isLoggedIn) {
                            when (itemData.status) {
                                2 -> {
                                    // With status 2 the dialog opens only when both nickname and
                                    // avatar are present; otherwise the tap shows nothing.
                                    if (itemData.currentNickName != null && itemData.currentAvatarUrl != null) {
                                        BoxGiftInTheDrawDialog.newInstance(itemData.currentNickName!!, itemData.currentAvatarUrl!!).show(it.supportFragmentManager, "BoxGiftInTheDrawDialog")
                                    }
                                }
                                else -> {
                                    // Any other status first rebinds just this row with
                                    // PAYLOAD_SELECTED and then asks the view model to claim; the
                                    // result comes back through boxGiftAwardObserver.
                                    rewardEntranceAdapter.notifyItemRangeChanged(position, 1, PAYLOAD_SELECTED)
                                    viewModel?.claimBoxGiftAward()
                                }
                            }
                        } else {
                            openLoginPage("coin_tab", LivingRoomManager.getInstance().getCurrentIndex())
                        }
                        // Tracking runs for every type 3 tap, whether the user was logged in,
                        // shown the dialog or sent to claim.
                        GoldEggHandler.trackBoxClick(LivingRoomManager.getInstance().currentIndex, itemData.giftId, false, itemData.status)
                    }
                    4 -> {
                        // Status 2 or 3 always posts the URL, status 4 only while redPointNumber
                        // is above zero, and any other status does nothing.
                        when (itemData.status) {
                            2, 3 -> {
                                InteractiveGiftHandler.postInteractiveGiftUrl()
                            }
                            4 -> {
                                if (itemData.redPointNumber > 0) {
                                    InteractiveGiftHandler.postInteractiveGiftUrl()
                                }
                            }
                        }
                    }
                    5 -> {
                        if (UserMgr.getInstance().isLoggedIn) {
                            // The web dialog URL carries the current room id as _roomId and is
                            // shown with a scale of 1.3.
                            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentScaled(it.supportFragmentManager,
                                    JsUrlBuilder().startUrlWithCommonParams(AppConfig.joinFamilyClump.get())
                                            .appendParam("_roomId", LivingRoomManager.getInstance().roomId.toString())
                                            .build(), "family_clump_fragment", 1.3f)
                        } else {
                            LivingRoomUtil.navigateToLogin(it, "family_clump_enter")
                        }
                    }
                }
            }
        }
        adapter = rewardEntranceAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? FragmentActivity)?.run {
            // The observers are bound to the activity's lifecycle, so they outlive this view;
            // onDetachedFromWindow removes them by hand.
            // A fetch starts every time this view is attached in a FragmentActivity; other
            // contexts get no view model and no data.
            viewModel?.fetchAnchorLotteryList(UserMgr.getInstance().udbUserId, LivingRoomManager.getInstance().anchorId)
            viewModel?.rewardEntranceList?.observe(this, rewardsObserver)
            viewModel?.boxGiftAwardResult?.observe(this, boxGiftAwardObserver)
            viewModel?.boxGiftDetailInfo?.observe(this, boxGiftDetailObserver)
            viewModel?.fetchedData?.observe(this, fetchedDataObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info(TAG, "onDetachedFromWindow")
        // This runs while rewardsObserver is still registered, before the removals below.
        viewModel?.clearRewardEntrances()
        (context as? FragmentActivity)?.run {
            viewModel?.boxGiftAwardResult?.removeObserver(boxGiftAwardObserver)
            viewModel?.rewardEntranceList?.removeObserver(rewardsObserver)
            viewModel?.boxGiftDetailInfo?.removeObserver(boxGiftDetailObserver)
            viewModel?.fetchedData?.removeObserver(fetchedDataObserver)
        }
    }

    /**
     * The diff must be computed against the adapter's old wrappers before they are replaced. Rows
     * bind on the next layout pass, by which time wrappers already holds the new list. Example:
     * old [type 3, gift 7, status 1] and new [type 3, gift 7, status 2] give one change on row 0
     * with payload [PAYLOAD_COUNT].
     */
    private fun onRewardsChanged(list: List<RewardEntranceWrapper>?) {
        LogUtil.debug(TAG, "observe : $list")
        val rewardEntranceAdapter = adapter as? RewardEntranceAdapter
        rewardEntranceAdapter?.let {
            val diffResult = DiffUtil.calculateDiff(RewardEntranceDiffUtilCallback(it.wrappers, list!!))
            diffResult.dispatchUpdatesTo(it)
            it.wrappers.clear()
            it.wrappers.addAll(list)
        }  //更新数据
        // An empty list hides the whole strip.
        visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Only the first entry of each list is used. An empty lotteryList removes type 1 entries, and
     * an empty activityLotteryList removes type 2 entries.
     */
    fun handleLotteryList(rsp: GetAnchorLotteryListRsp) {
        if (rsp.lotteryList != null && rsp.lotteryList.isNotEmpty()) {
            // Only these statuses post the event; the entrance is added for any status.
            if (rsp.lotteryList[0].lotteryStatus == 1 || rsp.lotteryList[0].lotteryStatus == 3) {
                EventBusManager.postIfSubscribed(EventCenter(78, 1))
            }
            viewModel?.addRewardEntrance(RewardEntranceFactory.fromLottery(rsp.lotteryList[0]))
        } else {
            viewModel?.removeRewardEntrancesOfType(1)
        }

        if (rsp.activityLotteryList != null && rsp.activityLotteryList.isNotEmpty()) {
            // For the activity list the posting statuses are 2 and 3, and the event carries 2
            // instead of 1.
            if (rsp.activityLotteryList[0].lotteryStatus == 2 || rsp.activityLotteryList[0].lotteryStatus == 3) {
                EventBusManager.postIfSubscribed(EventCenter(78, 2))
            }
            viewModel?.addRewardEntrance(RewardEntranceFactory.fromLottery(rsp.activityLotteryList[0]))
        } else {
            viewModel?.removeRewardEntrancesOfType(2)
        }
    }

    private fun handleBoxGiftAward(rsp: GetBoxGiftAwardRsp?) {
        if (rsp != null) {
            // Nickname and avatar come from the first type 3 entry in the current list, falling
            // back to empty strings when there is none.
            GoldEggHandler.takeActionWithAwardRsp(context, rsp, viewModel?.rewardEntranceList?.value?.find { it.activityType == 3 }?.currentNickName ?: "",
                    viewModel?.rewardEntranceList?.value?.find { it.activityType == 3 }?.currentAvatarUrl ?: "")
        }
    }

    private fun showBoxGiftAwards(boxGiftDetailInfo: BoxGiftDetailInfo?) {
        // Nothing is shown unless the award data is present and the context is a FragmentActivity.
        boxGiftDetailInfo?.vBoxGiftAwardData?.let {
            (context as? FragmentActivity)?.let { activity ->
                GoldEggHandler.showLastBoxGiftAwardInfo(activity, boxGiftDetailInfo.vBoxGiftAwardData)
            }
        }
    }

    private fun handleInteractiveGiftFetched(fetched: Boolean) {
        // Only the first type 4 entry is passed on, with its status and redPointNumber; without
        // one, the fetch result is ignored.
        viewModel?.rewardEntranceList?.value?.find {
            it.activityType == 4
        }?.apply {
            InteractiveGiftHandler.handleInteractiveGiftPush(context, fetched, status, redPointNumber) {
                // Resetting fetchedData to false delivers false back to this same observer.
                viewModel?.fetchedData?.value = false
            }
        }
    }

    private fun openLoginPage(from: String, businessType: Int) {
        (context as? FragmentActivity)?.let {
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putInt("templateType", businessType)
            bundle.putInt("businessType", businessType)
            // Login starts with request code 4000, and businessType fills both templateType and
            // businessType.
            LoginUtil.launchLogin(it, 4000, bundle)
        }
    }
}

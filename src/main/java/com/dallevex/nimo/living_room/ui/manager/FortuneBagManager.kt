/*
 * Shows or hides up to two lucky-bag entrance layouts inside a shared CircleScrollEntranceView,
 * one for regular lotteries (type 1) and one for activity lotteries (type 2), based on a
 * GetAnchorLotteryListRsp. A response reaches the layouts in one of two ways: a LiveData observer
 * on the activity-scoped FortuneBagViewModel, or a direct call to bindLotteryList. Both routes end
 * in updateLayoutVisibility, which creates a layout on first show and rebuilds the container's
 * child list. Tapping a layout, and some lottery statuses in bindLotteryList, post the same
 * EventCenter(78, type) event.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.FortuneBagViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FortuneBagLayout
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

/**
 * 福袋功能
 */
class FortuneBagManager(
    val fragment: LivingShowFloatViewFragment,
    private val circleScrollEntranceView: CircleScrollEntranceView,
    val landscape: Boolean,
    val anchor: Boolean
) {

    /**
     * Kotlin's lazy keeps the first value it computes, null included, so whatever the fragment's
     * activity is on first access is used for this manager's whole lifetime.
     */
    private val activityLazy = lazy { fragment.activity }

    val context: Activity?
        get() = activityLazy.value

    /**
     * The view model is scoped to the activity rather than the fragment, so other components of
     * the same activity get the same FortuneBagViewModel instance.
     */
    private val viewModelLazy = lazy {
        fragment.activity?.run {
            ViewModelProviders.of(this).get(FortuneBagViewModel::class.java)
        }
    }

    private val viewModel: FortuneBagViewModel?
        get() = viewModelLazy.value

    /**
     * Type 1 uses lotteryLayout and type 2 uses activityLayout; each stays null until ensureLayout
     * creates it with a non-null context, and is then reused.
     */
    private var lotteryLayout: FortuneBagLayout? = null
    private var activityLayout: FortuneBagLayout? = null

    fun observeLotteryList() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed; isHandle
        // stays false, and both layouts are hidden, when the response is null or a non-empty
        // activity list arrives while activityLayout could not be created.
        viewModel?.anchorLotteryListRsp?.observe(fragment, Observer { anchorLotteryListRsp ->
            var isHandle = false
            if (anchorLotteryListRsp != null) {
                if (anchorLotteryListRsp.iCode == 0) {
                    if (anchorLotteryListRsp.lotteryList != null && anchorLotteryListRsp.lotteryList.size > 0) {
                        updateLayoutVisibility(1, true)
                        lotteryLayout?.updateLottery(anchorLotteryListRsp.lotteryList[0])
                    } else {
                        updateLayoutVisibility(1, false)
                    }
                    if (anchorLotteryListRsp.activityLotteryList != null && anchorLotteryListRsp.activityLotteryList.size > 0) {
                        updateLayoutVisibility(2, true)
                        activityLayout?.let {
                            it.updateLottery(anchorLotteryListRsp.activityLotteryList[0])
                            isHandle = true
                        }
                    } else {
                        updateLayoutVisibility(2, false)
                        isHandle = true
                    }
                } else {
                    updateLayoutVisibility(1, false)
                    updateLayoutVisibility(2, false)
                    isHandle = true
                }
            }
            if (!isHandle) {
                updateLayoutVisibility(1, false)
                updateLayoutVisibility(2, false)
            }
        })
    }

    /**
     * This does nothing when no view model could be obtained because the fragment had no activity.
     */
    fun requestLottery(mSenderUid:Long,  mSenderTid:Long){
        viewModel?.fetchLotteryList(mSenderUid, mSenderTid)
    }

    /**
     * 绑定福袋列表数据
     */
    fun bindLotteryList(rsp: GetAnchorLotteryListRsp) {
        if (rsp.lotteryList != null && rsp.lotteryList.size > 0){
            // Only the first entry of each list is inspected; for example, a first regular lottery
            // with status 3 posts EventCenter(78, 1) before the layout is shown.
            if ((rsp.lotteryList[0].lotteryStatus == 1 || rsp.lotteryList[0].lotteryStatus == 3)
                ) {
                EventBusManager.postIfSubscribed(
                    EventCenter(
                        78,
                        1
                    )
                )
            }
            // 显示兑换福袋列表
            updateLayoutVisibility(1, true)
            lotteryLayout?.updateLottery(rsp.lotteryList[0])
        }else{
            updateLayoutVisibility(1, false)
        }
        if (rsp.activityLotteryList != null && rsp.activityLotteryList.size > 0){
            // Activity lotteries post their event on status 2 or 3, not on 1 and 3 as regular
            // lotteries do.
            if ((rsp.activityLotteryList[0].lotteryStatus == 2 || rsp.activityLotteryList[0].lotteryStatus == 3)
                ) {
                EventBusManager.postIfSubscribed(
                    EventCenter(
                        78,
                        2
                    )
                )

            }
            // 显示活动福袋列表
            updateLayoutVisibility(2, true)
            activityLayout?.updateLottery(rsp.activityLotteryList[0])
        }else{
            updateLayoutVisibility(2, false)
        }
    }

    /**
     * Types other than 1 and 2 are ignored, and with no context the layout stays null, so a later
     * show request for that type does nothing.
     */
    private fun ensureLayout(type: Int) {
        when (type) {
            1 -> {
                if (lotteryLayout == null) {
                    context?.run {
                        lotteryLayout = createLayout(this, type)
                    }
                }
            }
            2 -> {
                if (activityLayout == null) {
                    context?.run {
                        activityLayout = createLayout(this, type)
                    }
                }
            }
        }
    }

    private fun createLayout(activity: Activity, type: Int): FortuneBagLayout {
        val layout = FortuneBagLayout(activity)
        // A generated id gives each layout its own unique view id inside the container.
        layout.id = View.generateViewId()
        layout.inflateDefault()
        layout.updateBackground(landscape, anchor)
        layout.setOnClickListener { onLayoutClicked(type, it) }
        return layout
    }

    private fun updateLayoutVisibility(type: Int, visibility: Boolean) {
        if (visibility) {
            ensureLayout(type)
        }
        var layout: FortuneBagLayout? = null
        when (type) {
            1 -> {
                layout = lotteryLayout
            }
            2 -> {
                layout = activityLayout
            }
        }
        // The early returns keep the container's child list from being rebuilt when the layout is
        // already in the requested state.
        if (layout != null) {
            // 如果存在且要显示，则返回
            if (circleScrollEntranceView.indexOfChild(layout) > -1 && visibility) return
            // 如果不存在且要隐藏，则返回
            if (circleScrollEntranceView.indexOfChild(layout) == -1 && !visibility) return
            // The child list is rebuilt and handed to setShowViews; for example, children [A,
            // lotteryLayout] with type 1 hidden become [A].
            val list = mutableListOf<View>()
            list.addAll(circleScrollEntranceView.children.toList())
            if (visibility) {
                list.add(layout)
            } else {
                list.remove(layout)
            }
            circleScrollEntranceView.setShowViews(list)
            // An empty list does not hide the container here; only a non-empty one makes it
            // visible.
            if (list.size > 0) circleScrollEntranceView.visibility = View.VISIBLE
        }
    }

    private fun onLayoutClicked(type: Int, view: View) {
        // The view argument is unused; only the layout type set in createLayout reaches the event.
        EventBusManager.postIfSubscribed(EventCenter(78, type))
    }
}

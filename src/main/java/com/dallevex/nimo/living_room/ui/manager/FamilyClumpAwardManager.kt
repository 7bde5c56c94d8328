/*
 * Shows or hides a family clump award entry inside a scrolling entrance view, and keeps its badge
 * and countdown in step with a view model scoped to the hosting activity. postClumpList filters
 * incoming clumps into the view model's live data. bindViewModel must run first, so that the
 * observers route changes to onActivitiesChanged and onCountdownChanged. Those rebuild the
 * entrance's children and update the layout. Clicking the layout opens the clump web page for
 * logged-in users, or sends guests to login.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyClumpAwardViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FamilyClumpAwardLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo

/**
 * The activity, view model and layout are created lazily on first use. Each stays null if the
 * fragment has no activity at that moment, and is then kept for the manager's lifetime.
 */
class FamilyClumpAwardManager(
    val fragment: LivingShowFloatViewFragment,
    private val entranceView: CircleScrollEntranceView,
    val showCountdown: Boolean,
    val showBadge: Boolean
) {

    companion object {
        const val TAG = "FamilyClumpAwardManager"
        /**
         * Set only when showClumpPage finds the fragment in full screen and posts an exit request
         * instead of opening the page. It is reset at the start of every showClumpPage call.
         */
        @JvmField
        var isFullScreenRequested = false

        private fun onLayoutClick(manager: FamilyClumpAwardManager, view: View) {
            if (UserMgr.getInstance().isLoggedIn) {
                manager.showClumpPage()
            } else {
                LivingRoomUtil.navigateToLogin(manager.fragment.activity, "family_clump_enter")
            }
        }

        /**
         * A null list, an empty list, or a non-empty list with no view model all end with the
         * award layout removed. Only a non-empty list with a view model keeps it shown.
         */
        private fun onActivitiesChanged(manager: FamilyClumpAwardManager, list: List<FamilyClumpSimpleInfo>?) {
            var handled = false
            if (null != list) {
                LogUtil.info(TAG, "Family Clump update: activities size : ${list.size}")
                if (list.isEmpty()) {
                    manager.updateContainerView(false)
                    handled = true
                } else {
                    // 1, 增加/删除背包入口
                    manager.entranceView.visibility = View.VISIBLE
                    manager.updateContainerView(true)
                    // 2, 刷新背包奖励
                    val countdownMode = when (list.any { it.iState == 1 && it.lLeftTimeSec > 0 }) {
                        true -> 1
                        else -> 2
                    }
                    val layout = manager.layout
                    layout?.setBoxInfo(
                        countdownMode,
                        list.filter { it.iState == 1 }.size,
                        null
                    )
                    // 3, 刷新计时器
                    val viewModel = manager.viewModel
                    if (viewModel != null) {
                        viewModel.refreshCountDown()
                        handled = true
                    }
                }
            }
            if (!handled) {
                LogUtil.info(TAG, "Family Clump update: need remove")
                manager.updateContainerView(false)
            }
        }

        private fun onCountdownChanged(manager: FamilyClumpAwardManager, l: Long?) {
            val layout = manager.layout
            layout?.setCountDownText(l)
            // Only an exact zero schedules a refresh, five seconds later on the entrance view.
            // Null only updates the text.
            if (null != l && l == 0L) {
                // 归零刷新入口
                manager.entranceView.postDelayed({ refreshActivities(manager) }, 5000L)
            }
        }

        private fun refreshActivities(manager: FamilyClumpAwardManager) {
            val viewModel = manager.viewModel
            viewModel?.refreshCountDown()
        }
    }

    private val activityLazy: Lazy<FragmentActivity?> = lazy {
        fragment.activity
    }

    val activity: Activity?
        get() = activityLazy.value

    private val viewModelLazy: Lazy<FamilyClumpAwardViewModel?> = lazy {
        // Scoped to the activity, so every fragment of that activity shares this instance and its
        // live data.
        ViewModelProviders.of(fragment.activity ?: return@lazy null)
            .get(FamilyClumpAwardViewModel::class.java)
    }

    private val viewModel: FamilyClumpAwardViewModel?
        get() = viewModelLazy.value

    private val layoutLazy: Lazy<FamilyClumpAwardLayout?> = lazy {
        FamilyClumpAwardLayout(activity ?: return@lazy null)
    }

    private val layout: FamilyClumpAwardLayout?
        get() = layoutLazy.value

    /**
     * Returns early if the award layout is already a child and should stay shown. Otherwise it
     * keeps every other child and appends the layout when showing. For example, [A, B, award] with
     * false gives [A, B], and [A, B] with true gives [A, B, award].
     */
    private fun updateContainerView(shouldShowBackpack: Boolean) {
        val temp = mutableListOf<View>()

        val count = entranceView.childCount
        for (i in 0..count) {
            val v = entranceView.getChildAt(i) ?: continue
            val layout = layout
            val isCurrent = (layout != null && v.id == layout.id)
            if (isCurrent && shouldShowBackpack) {
                return
            }
            if (!isCurrent || shouldShowBackpack) {
                temp.add(v)
            }
        }
        val awardLayout = layout
        if (null != awardLayout && entranceView.indexOfChild(awardLayout) == -1 && shouldShowBackpack) {
            temp.add(awardLayout)
        }
        LogUtil.debug(TAG, "updateContainerView ${temp.size}")
        entranceView.setShowViews(temp)
    }

    fun requestClumpInfo(uid: Long) {
        val viewModel = viewModel
        viewModel?.requestClumpInfo(uid)
    }

    /**
     * While in full screen, this posts a FullScreenEvent with code 1001 and stops. Otherwise it
     * opens the configured URL, with the room id appended, as a bottom dialog scaled by 1.3.
     */
    fun showClumpPage() {
        isFullScreenRequested = false
        if (fragment.isFullScreen) {
            isFullScreenRequested = true
            val bean = FullScreenBean(false, true, false)
            val fullScreenEventComing = FullScreenEvent(1001, bean)
            EventBusManager.postIfSubscribed(fullScreenEventComing)
            return
        }
        val url = JsUrlBuilder()
            .startUrlWithCommonParams(AppConfig.joinFamilyClump.get())
            .appendParam("_roomId", LivingRoomManager.getInstance().roomId.toString())
            .build()
        LivingWebViewDialogManager.getInstance()
            .showBottomOfPlayerFragmentScaled(fragment.compatFragmentManager, url, "family_clump_fragment", 1.3f)
    }

    /**
     * The lazy properties are declared above, so layout is created here. Its generated id is what
     * updateContainerView matches children against.
     */
    init {
        layout?.run {
            id = View.generateViewId()
            inflateDefault()
            updateBackground(showCountdown, showBadge)
            setOnClickListener { onLayoutClick(this@FamilyClumpAwardManager, it) }
        }
    }

    fun postClumpList(vInfo: ArrayList<FamilyClumpSimpleInfo>) {
        activity ?: return
        // Only clump type 2 is kept. Setting value on LiveData must happen on the main thread.
        viewModel?.mFamilyClumpSimpleInfo?.value = vInfo.filter { it.tCSettingInfo?.iClumpType == 2 }
    }

    /**
     * The observers follow the fragment's lifecycle. Without this call, changes never reach the
     * layout.
     */
    fun bindViewModel() {
        viewModel?.run {
            mFamilyClumpSimpleInfo.observe(fragment, Observer { onActivitiesChanged(this@FamilyClumpAwardManager, it) })
            countDown.observe(fragment, Observer { onCountdownChanged(this@FamilyClumpAwardManager, it) })
        }
    }
}

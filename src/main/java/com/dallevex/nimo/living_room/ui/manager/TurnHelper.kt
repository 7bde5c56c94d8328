/*
 * Relays random-game results for one room to registered ITurnListener instances, and animates the
 * wheel container in and out. Data arrives by two paths. The first is the activity-scoped
 * TurnViewModel LiveData, observed from the constructor. The second is RandomGamesRsp pushes on
 * the event bus, which are dropped until the LiveData has emitted once. Both paths ignore other
 * room ids and anything after setLiveEnd(true), cache the labels and topic, and fan out through
 * the notify methods. A TurntableEvent replays the cached data, and release() undoes the event bus
 * registration made by the constructor.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.SimpleAnimatorListener
import com.dallevex.nimo.event.TurntableEvent
import com.dallevex.nimo.living_room.ui.view.ITurnListener
import com.dallevex.nimo.living_room.ui.viewmodel.TurnViewModel
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.randomgamesservant.RandomGamesRsp

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is held weakly. The roomId argument is stored only when a fragment is given;
 * otherwise roomId stays 0 until setRoomId.
 */
class TurnHelper(fragment: Fragment?, roomId: Long) {

    companion object {
        const val TAG = "TurnHelper"
    }

    private var containerRef: WeakReference<ViewGroup>? = null
    private var isReady = false

    // 当主播下播时，设置为true，防止转盘重新启动
    private var isLiveEnd = false
    private var turntableId: Long = 0
    /**
     * Window coordinates of the container from bindContainer, later overwritten by the first two
     * entries of a TurntableEvent's prizes.
     */
    private var locationX: Int = 0
    private var locationY: Int = 0
    /**
     * Set by the first LiveData emission, including a null one. Until then,
     * onEvent(RandomGamesRsp) drops every push.
     */
    private var hasRequestFirst = false
    /**
     * Last accepted labels and topic, replayed to listeners by onEvent(TurntableEvent).
     */
    private var labels = arrayListOf<String>()
    private var topic = ""
    // 使用 opacity，scale 淡入出现
    private val openAnimator = ObjectAnimator()
    // 使用 opacity，scale 淡出消失
    private val closeAnimator = ObjectAnimator()

    private var fragmentRef: WeakReference<Fragment>? = null
    private var viewModel: TurnViewModel? = null
    private var roomId: Long = 0
    private var listeners = mutableListOf<ITurnListener>()

    init {
        if (fragment != null) {
            // Any failure here, such as requireActivity throwing on a detached fragment, is
            // swallowed and leaves the remaining steps undone.
            runCatching {
                EventBusManager.register(this)
                fragmentRef = WeakReference(fragment)
                // Scoped to the activity, so the same TurnViewModel instance is shared with
                // anything else in that activity that asks for it.
                viewModel = ViewModelProviders.of(fragment.requireActivity())[TurnViewModel::class.java]
                this.roomId = roomId

                observeViewModel()
            }

        }
    }

    /**
     * 绑定容器
     */
    fun bindContainer(container: ViewGroup?) {
        container?.let {
            this.containerRef = WeakReference(it)
            runCatching {
                val array = IntArray(2)
                // Fills the array with [x, y] in window coordinates.
                container.getLocationInWindow(array)
                this.locationX = array[0]
                this.locationY = array[1]
            }
        }
    }

    fun setLiveEnd(isLiveEnd: Boolean) {
        LogUtil.debug(TAG, "jdoe TurnHelper : setIsLiveEnd $isLiveEnd")
        // Acts only on a change. Turning the flag on cancels the entrance animation and sends
        // onTurnStart then onTurnCancel to listeners. Turning it off only clears the flag, so
        // results are accepted again.
        if (this.isLiveEnd != isLiveEnd) {
            this.isLiveEnd = isLiveEnd
            if (isLiveEnd) {
                openAnimator.cancel()
                notifyTurnStopped()
                notifyTurnReset()
            }
        } else {
            LogUtil.debug(TAG, "jdoe TurnHelper : setIsLiveEnd $isLiveEnd return")
        }
    }

    fun setTurntableId(turntableId: Long) {
        this.turntableId = turntableId
    }

    fun setRoomId(newRoomId: Long) {
        roomId = newRoomId
    }

    private fun observeViewModel() {
        fragmentRef?.get()?.let { fragment ->
            viewModel?.getRandomGamesResult2()?.observe(fragment, Observer {
                it?.also { response ->
                    hasRequestFirst = true
                    LogUtil.debug(TAG, "TurnHelper : request")
                    // For example, a response for room 42 while roomId is 7 only sets
                    // hasRequestFirst and caches nothing.
                    if (!isLiveEnd && response.lRoomID == this.roomId) {
                        this.labels = response.vLabel
                        topic = response.sTopic
                        LogUtil.debug(TAG, "TurnHelper : request randomResult iStatus : ${response.iStatus}, " +
                                "list size : ${this.labels?.size ?: "null"}")
                        // Labels and topic are cached for any matching response, but listeners get
                        // onTurnSubmit only when iType is 0 and iStatus is 1, 2 or 3.
                        if (response.iType == 0 && isValidStatus(response.iStatus)) {
                            val list = response.vLabel
                            LogUtil.debug(TAG, "TurnHelper : into room size : ${list?.size ?: "null"}")
                            notifyTurnData(response.vLabel, response.sTopic)
                        }
                    }
                } ?: run {
                    hasRequestFirst = true
                    LogUtil.debug(TAG, "TurnHelper : request null")
                }
            })
        }
    }

    /**
     * Both a null status and the default 0 give false.
     */
    private fun isValidStatus(iStatus: Int? = 0): Boolean {
        return (iStatus == 1) || (iStatus == 2) || (iStatus == 3)
    }

    fun addListener(listener: ITurnListener?) {
        listener?.also {
            // contains uses equals, so adding the same listener twice keeps one entry. Listeners
            // are held strongly until release.
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    fun requestTurnData(roomId: Long) {
        LogUtil.debug(TAG, "TurnHelper : requestTurnDataInRoom")
        viewModel?.loadRandomGames(roomId)
    }

    /**
     * 通知转盘刷新数据
     */
    fun notifyTurnData(labels: ArrayList<String>?, topic: String?) {
        // Iterates the live list, so a listener must not call addListener from inside a callback.
        listeners?.onEach {
            it?.onTurnSubmit(labels, topic)
        }
    }

    /**
     * 通知转盘刷新数据
     */
    fun notifyTurnDataWithFlag(labels: ArrayList<String>?, topic: String?, showPickerAll: Boolean) {
        listeners?.onEach {
            it?.onTurnSubmitWithFlag(labels, topic, showPickerAll)
        }
    }

    /**
     * 通知转盘刷新数据
     */
    fun notifyTurnDataChanged(labels: ArrayList<String>?, topic: String?) {
        listeners?.onEach {
            it?.onTurnUpdate(labels, topic)
        }
    }

    /**
     * 通知转盘刷新数据
     */
    fun notifyTurnDataWithIndex(labels: ArrayList<String>?, gameIndex: Int, topic: String?) {
        listeners?.onEach {
            it?.onTurnResult(labels, gameIndex, topic)
        }
    }

    /**
     * Calls onTurnStart on every listener. Both callers follow it with notifyTurnReset.
     */
    fun notifyTurnStopped() {
        listeners?.onEach {
            it?.onTurnStart()
        }
    }

    /**
     * 通知转盘重置
     */
    fun notifyTurnReset() {
        listeners?.onEach {
            it?.onTurnCancel()
        }
    }

    /**
     * Sent after each data notification for statuses 1 to 3, so listeners see the data before the
     * end signal.
     */
    fun notifyTurnResult() {
        listeners?.onEach {
            it?.onTurnEnd()
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onEvent(randomGamesRsp: RandomGamesRsp) {
        // Exceptions thrown by listeners are swallowed here.
        runCatching {
            if (isLiveEnd || randomGamesRsp.lRoomID != roomId || !hasRequestFirst) {
                LogUtil.debug(TAG, "TurnHelper : onEvent return mIsLiveEnd : $isLiveEnd, id diff : ${(randomGamesRsp.lRoomID != roomId)}, hasRequestFirst : $hasRequestFirst")
            } else {
                this.labels = randomGamesRsp.vLabel
                this.topic = randomGamesRsp.sTopic
                LogUtil.debug(TAG, "TurnHelper : onEvent iStatus : ${randomGamesRsp.iStatus}, list size : ${labels?.size ?: "null"}")
                // For example, iStatus 3 with iValue 2 sends onTurnResult(labels, 2, topic) and
                // then onTurnEnd. Status 0 sends start and cancel. Any other value only updates
                // the cache.
                when (randomGamesRsp.iStatus) {
                    0 -> {
                        notifyTurnStopped()
                        // 重置转盘的状态
                        notifyTurnReset()
                    }
                    1 -> {
                        notifyTurnDataWithFlag(randomGamesRsp.vLabel, randomGamesRsp.sTopic, false)
                        notifyTurnResult()
                    }
                    2 -> {
                        notifyTurnDataChanged(randomGamesRsp.vLabel, randomGamesRsp.sTopic)
                        notifyTurnResult()
                    }
                    3 -> {
                        notifyTurnDataWithIndex(randomGamesRsp.vLabel, randomGamesRsp.iValue, randomGamesRsp.sTopic)
                        notifyTurnResult()
                    }
                }
            }
        }
    }

    /**
     * Not gated by room id, live end or hasRequestFirst. When prizes is present it must hold at
     * least two ints.
     */
    @Subscribe
    fun onEvent(event: TurntableEvent?) {
        event?.apply {
            this.prizes?.also {
                locationX = it[0]
                locationY = it[1]
            }
        }

        // Replays the cached data with showPickerAll true, unless the event asks for an automatic
        // spin.
        if ((event == null) || !event.autoSpin) {
            notifyTurnDataWithFlag(labels, topic, true)
        }
    }

    fun animateOpen(container: ViewGroup?) {
        container?.also {
            runCatching {
                // Made visible before starting, so the view is drawn from scale 0 and alpha 0
                // rather than popping in.
                it.visibility = View.VISIBLE

                openAnimator.repeatCount = 0
                // The view grows and fades in while sliding up from an offset of the dp300
                // dimension to 0. TRANSLATION_X from 0 to 0 keeps any horizontal offset cleared.
                openAnimator.setValues(
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ResourceUtils.getDimensionPixelSize3(R.dimen.dp300).toFloat(), 0f)
                )
                openAnimator.duration = 300
                openAnimator.interpolator = DecelerateInterpolator()
                openAnimator.target = it
                // Clears the end listener from the previous call, so repeated opens don't stack
                // listeners on the shared animator.
                openAnimator.removeAllListeners()
                openAnimator.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        it.visibility = View.VISIBLE
                    }
                })
                // Starting an animator that is already running restarts it from the beginning.
                openAnimator.start()

            }
        }
    }

    fun animateClose(container: ViewGroup?) {
        container?.also {
            runCatching {

                closeAnimator.repeatCount = 0
                // Mirror of the entrance: shrinks, fades and slides down by the dp300 offset, and
                // accelerates into the exit.
                closeAnimator.setValues(
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, ResourceUtils.getDimensionPixelSize3(R.dimen.dp300).toFloat())
                )

                closeAnimator.duration = 300
                closeAnimator.interpolator = AccelerateInterpolator()
                closeAnimator.target = it
                closeAnimator.removeAllListeners()
                closeAnimator.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        // Android also calls onAnimationEnd after a cancel, so cancelling this
                        // animator, for example in release, still hides the container.
                        it.visibility = View.GONE
                    }
                })
                closeAnimator.start()
            }
        }
    }

    /**
     * Stops both animations, drops every listener and leaves the event bus. After this, no further
     * pushes reach this instance.
     */
    fun release() {
        closeAnimator.cancel()

        openAnimator.cancel()

        listeners?.clear()

        EventBusManager.unregister(this)
    }
}

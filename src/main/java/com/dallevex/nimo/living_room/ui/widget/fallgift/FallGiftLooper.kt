/*
 * Schedules timed falls on a FallGiftView from a list of configs and caps each fall by the
 * remaining receive limits. bind copies the configs and limits and, if any gift can still be sent,
 * calls scheduleNext, which posts fallRunnable on the view's handler. Each run clamps the current
 * config to maxNumToSend, starts the fall and schedules the next one. It walks the list by
 * relative times until a config of type 2 switches it to a fixed repeating delay. onFallGift
 * lowers both limits, so later falls shrink and stop once a limit reaches zero.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp
import kotlin.math.min

class FallGiftLooper : FallGiftView.OnFallViewGiftListener {


    var fallGiftView: FallGiftView? = null

    var configList: List<FallGiftConfigInfo>? = null
    var roomReceiveLimitNum = 0

    var totalReceiveLimitNum = 0

    var listener: OnFallGiftListener? = null

    var currentConfig: FallGiftConfigInfo? = null
    /**
     * delay before the next fall, 300s by default in loop mode
     */
    var loopDelayMillis: Long = 0
    var isLoopMode = false

    val tag = "FallGiftLooper"
    /**
     * Starts before the first config; scheduleNext increments it before reading, and fallRunnable
     * later reads the same index.
     */
    var currentIndex = -1
    /**
     * upper bound of the gifts handed out in one fall
     */
    val maxAwardsPerRound = 3

    /**
     * Left empty; this looper reacts only to onFallGift.
     */
    override fun onGiftsFallen(num: Int) {

    }

    fun bind(fallGiftView: FallGiftView, infoRsp: GetFallGiftStartInfoRsp?) {
        this.fallGiftView = fallGiftView
        // Registers for the view's onFallGift callbacks.
        fallGiftView.onFallGiftViewListener = this
        infoRsp?.let {
            configList = infoRsp.vConfigInfo
            roomReceiveLimitNum = infoRsp.iRoomReceiveLimitNum
            totalReceiveLimitNum = infoRsp.iTotalReceiveLimitNum
            LogUtil.e(tag, "roomReceiveLimitNum $roomReceiveLimitNum , totalReceiveLimitNum $totalReceiveLimitNum")

            // No fall is scheduled when either limit is already 0 or below.
            if (maxNumToSend > 0) {
                scheduleNext()
            }
        }


    }



    fun scheduleNext() {

        // currentIndex is left unchanged in loop mode, so every repeat reuses the type 2 config.
        if (isLoopMode) {

            // Applies only if loop mode was entered with no delay set, since a type 2 config sets
            // one first.
            if (loopDelayMillis == 0L) {
                loopDelayMillis = 5 * 60 * 1000L // 5min
            }
            LogUtil.e(tag, "in looptime mode, delayMillis $loopDelayMillis")
            // View.getHandler is null while the view is detached, and then nothing is posted and
            // the loop ends.
            fallGiftView?.handler?.postDelayed(fallRunnable, loopDelayMillis)
            return
        }

        currentIndex++
        configList?.let {
            // Past the last config nothing is posted, which ends the schedule.
            if (currentIndex < it.size) {
                val config = it[currentIndex]
                val lastTime = currentConfig?.iTime ?: 0
                // The delay is the gap since the previous config's time. Example: a previous iTime
                // of 60 and a next iTime of 180 give 120000 ms.
                loopDelayMillis = (config.iTime - lastTime) * 1000L

                if (config.iFallGiftType == 2) {
                    LogUtil.e(tag, "toLooperTime")
                    // For type 2, the full iTime becomes the fixed period for this fall and all
                    // later ones.
                    loopDelayMillis = config.iTime.toLong() * 1000L
                    isLoopMode = true
                }
                currentConfig = config
                fallGiftView?.handler?.postDelayed(fallRunnable, loopDelayMillis)
                LogUtil.e(tag, "startFall delayMillis " + loopDelayMillis)
            }
        }
    }

    fun stop() {
        LogUtil.e(tag, "stopFall")
        // Removes only pending posts; a fall already started is left to the view.
        fallGiftView?.handler?.removeCallbacks(fallRunnable)
    }

    fun clampConfigLimit() {
        configList?.let {
            if (currentIndex > -1 && currentIndex < it.size) {
                val config = it[currentIndex]
                val maxNum = maxNumToSend
                // Writes into the config object in the list, so the clamp persists for later reads
                // of the same entry.
                if (maxNum < config.iMinLimitNum) {
                    config.iMinLimitNum = maxNum
                }
                config.iMaxLimitNum = min(config.iMaxLimitNum, maxNum)
            }
        }

    }


    /**
     * calculate the maximum count for send:
     * the smallest of [maxAwardsPerRound], [roomReceiveLimitNum] and [totalReceiveLimitNum]
     */
    val maxNumToSend: Int
        get() = min(maxAwardsPerRound, min(roomReceiveLimitNum, totalReceiveLimitNum))

    private val fallRunnable: Runnable = object : Runnable {
        override fun run() {
            configList?.let {
                if (currentIndex > -1 && currentIndex < it.size) {

                    val config = it[currentIndex]
                    val canReceive = maxNumToSend
                    // Example: a room limit of 2 and a total limit of 5 give canReceive 2, so a
                    // config with limits 3 to 4 becomes 2 to 2.
                    if (canReceive < config.iMinLimitNum) {
                        config.iMinLimitNum = canReceive
                    }
                    config.iMaxLimitNum = min(config.iMaxLimitNum, canReceive)

                    LogUtil.e(tag, "startFall iMinLimitNum ${config.iMinLimitNum} , iMaxLimitNum ${config.iMaxLimitNum} ; maxNum $canReceive")
                    // When nothing can be sent the fall is skipped and scheduleNext is not called,
                    // so the chain stops here.
                    if (config.iMinLimitNum > 0) {
                        fallGiftView?.startFall(config)
                        scheduleNext()
                    }
                }
            }
        }
    }

    override fun onFallGift(cnt: Int) {
        // Each callback lowers both limits by one, whatever the value of cnt.
        roomReceiveLimitNum--
        totalReceiveLimitNum--
        listener?.onFallGift(cnt)
        LogUtil.e(tag, " onAward $cnt , roomReceiveLimitNum $roomReceiveLimitNum , totalReceiveLimitNum $totalReceiveLimitNum")
    }

    fun release() {
        // Removes the pending post while fallGiftView is still set, because once it is nulled stop
        // can no longer reach the handler.
        stop()
        fallGiftView = null
        listener = null
    }
}

/*
 * Plays a live stream through an HYLivePlayerProxy that is built once per LivePlayer from a
 * Builder. The Builder's build() fills in a default audio mode and player config and sets
 * process-wide SDK settings. prepare() picks a resolution through LiveResolutionSelector, starts
 * from stream info when some was supplied, and joins the room; setUrl() later restarts play at
 * another resolution. Proxy callbacks reach the inner LivePlayerListener, which turns events into
 * numeric play states, errors into PlayerError values, and resolution lists into selector entries.
 * A BufferingTimeout is armed on each loading event and reports a network error if no other event
 * follows within ten seconds.
 */
package com.dallevex.nimo.player

import android.graphics.Bitmap
import android.util.Log
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYLivePlayerConfig
import com.dallevex.sdk.api.HYSDK
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.wrapper.HYLivePlayerProxy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The constructor is private, so instances come only from Builder.build(), which guarantees that
 * audioMode and playerConfig are filled in before the proxy is created.
 */
class LivePlayer private constructor(private val builder: Builder) : Player() {

    /**
     * The proxy is created and configured while the player is constructed, from the builder values
     * read at that moment.
     */
    private val proxy = notifyStop()

    private val resolutionSelector = LiveResolutionSelector()

    /**
     * The resolution is set before play starts or the room is joined. The level is passed as a
     * string: level 3 becomes "3", which falls back to 858×480 while the selector has no server
     * list.
     */
    override fun prepare() {
        proxy.setResolution(resolutionSelector.select(builder.resolutionLevel.toString()))
        // Play starts from stream info only when it was supplied; the room is joined in both
        // cases.
        builder.streamInfo?.let { proxy.startPlayWithStreamInfo(builder.presenterId, builder.roomId, it) }
        proxy.joinRoom(builder.presenterId, builder.roomId)
        notifyPrepared()
    }

    override fun play() {
        if (proxy.isPlaying()) {
            proxy.stopPlay()
            notifyCompletion()
        }
    }

    override fun stop() {
        // The room is left before the base class stop runs.
        proxy.leaveRoom()
        super.stop()
    }

    fun setScaleMode(mode: HYConstant.ScaleMode) {
        proxy.setVideoScaleMode(mode)
    }

    override fun setVideoLayout(videoLayout: HYMVideoLayout?) {
        videoLayout?.let { proxy.setVideoLayout(it.context, it) }
    }

    /**
     * The argument is a resolution key, not a URL. The switch flag is set to 1, play restarts at
     * the selected resolution and the room is joined again.
     */
    override fun setUrl(resolution: String?) {
        proxy.setAdditionalType("resolutionSwitched", 1)
        proxy.startPlayWithResolution(
            builder.presenterId,
            builder.roomId,
            resolutionSelector.select(resolution)
        )
        proxy.joinRoom(builder.presenterId, builder.roomId)
    }

    /**
     * Both getters expose the last key passed to select(); resolution turns null into an empty
     * string.
     */
    override val url: String?
        get() = resolutionSelector.selectedResolution

    override val resolution: String
        get() = resolutionSelector.selectedResolution.orEmpty()

    override fun takeSnapshot(onCaptured: (bitmap: Bitmap) -> Unit) {
        proxy.takeScreenshot {
            onCaptured(it)
        }
    }

    /**
     * Builds the proxy for the constructor. Low delay is applied to the config before
     * setPlayerConfig, so it overrides whatever low-delay value the default config chose. The
     * stream-info flag follows the same null check as prepare(). The listener is attached last.
     */
    private fun notifyStop(): HYLivePlayerProxy =
        HYLivePlayerProxy().apply {
            // Low delay is a decoder setting of the player config.
            if (builder.lowDelayEnabled) builder.playerConfig?.setEnableDecoderLowDelayMode(true)
            setPlayerConfig(builder.playerConfig)
            setAudioMode(builder.audioMode)
            setAdditionalType("gameid", builder.liveType)
            setAdditionalType("resolutionSwitched", 0)// 清晰度首先从0开始
            setCarryNewStreamPackage(builder.streamInfo != null)
            setListener(LivePlayerListener())
        }

    /**
     * Receives proxy callbacks. Because it is an inner class, it can reach the player's notify
     * methods and resolutionSelector; most of its callbacks are left empty.
     */
    inner class LivePlayerListener : HYLivePlayerProxy.LivePlayerProxyListener() {

        /**
         * Holds at most one pending timer, which is replaced on each loading event.
         */
        private var bufferingTimeout: BufferingTimeout? = null

        override fun onPlayerEvent(event: HYLivePlayerProxy.LivePlayerProxyEvent?) {
            LogUtil.e("player_log", "playEvent: ${event?.name ?: ""}")
            // Codes: loading is 1, stream arrived is 2, stream start or playing is 3, stopped is
            // 5, and any other or null event is 0.
            val playState = when (event) {
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING -> 1
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED -> 2
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START,
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING -> 3
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED -> 5
                else -> 0
            }
            // loading started: report a timeout error unless another event arrives in time
            if (playState == 1) {
                // The previous timer is cancelled first, so repeated loading events restart the
                // window instead of stacking timers. For example, loading at 0s and again at 6s
                // reports an error only if nothing else arrives by 16s.
                bufferingTimeout?.cancel()
                bufferingTimeout = BufferingTimeout(BUFFERING_TIMEOUT) {
                    notifyError(PlayerError.NetError("TimeOut", 0, -2))
                }.apply { start() }
            } else {
                // Any non-loading event disarms the timer, including unknown events that map to 0.
                bufferingTimeout?.cancel()
            }
            changePlayState(playState)
        }

        /**
         * A disconnect becomes a NetError; anything else becomes a PlayError. The enum ordinal is
         * used as the code, and a null error gives the name "unknown" and the code -1.
         */
        override fun onPlayerError(error: HYLivePlayerProxy.LivePlayerProxyError?) {
            LogUtil.e("player_log", "onError: ${error?.name ?: ""}")
            notifyError(
                when (error) {
                    HYLivePlayerProxy.LivePlayerProxyError.PLAYER_PROXY_ERROR_DISCONNECT
                    -> PlayerError.NetError(error.name, 0, error.ordinal)
                    else -> PlayerError.PlayError(
                        error?.name ?: "unknown",
                        0,
                        error?.ordinal ?: -1
                    )
                }
            )
        }

        override fun onPlayerCode(code: Int) {
        }

        override fun onStartAutoStreamSwitch(pts: Int, duration: Int) {
        }

        override fun onVideoFrameLoss(
            audioBitrate: Int,
            videoBitrate: Int,
            netSpeed: Int,
            fps: Int,
            mediaSpeed: Int,
            bufferInSec: Int
        ) {
        }

        override fun onRecorderStatus(
            sampleRate: Int,
            bits: Int,
            channels: Int,
            audioCode: String?
        ) {
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            notifySizeChanged(width, height)
        }

        override fun onRecorderRecord(code: Int, description: String?, arg: Int) {
        }

        override fun onRenderStamp(timestamp: Long) {
        }

        override fun onRecvStructuredMsg(msg: String?) {
        }

        override fun onLineInfoMap(supportedInfo: Map<Int, Set<Int>>?) {
        }

        override fun onSwitchStreamResult(
            vtype: Boolean,
            type: Int,
            isReConnect: Boolean,
            errorcode: Int
        ) {
        }

        override fun onSeiDataEx(customData: ByteArray?) {
        }

        override fun onMixAudioVolume(count: Map<Long, Int>?) {
        }

        override fun onPlayLineInfoWithResolutions(
            presenterId: Long,
            roomId: Long,
            streamName: String?,
            defaultRes: Int,
            currentRes: HYLivePlayerProxy.Resolution?,
            resolutionList: Vector<HYLivePlayerProxy.Resolution>?,
            ratelist: Vector<Int>?,
            frameType: Int
        ) {
            // The server list replaces the selector's entries, so later select() calls can match
            // by display name instead of using fixed sizes.
            resolutionSelector.replaceResolutions(resolutionList)
        }

        override fun onStreamError(presenterId: Long, errorCode: Int) {
            LogUtil.e("player_log", "onStreamError: errorCode")
            notifyError(PlayerError.NetError("StreamError", 0, errorCode))
        }

        override fun onPlayLineInfo(
            presenterId: Long,
            roomId: Long,
            streamName: String?,
            defaultRes: Int,
            currentRes: HYLivePlayerProxy.Resolution?,
            frameType: Int
        ) {
            Log.d("player_log", streamName ?: "")
        }

        override fun onSeiData(data: ByteArray?) {
        }

    }

    /**
     * Calls onTimeout once unless cancel() comes within timeout milliseconds. The Completable
     * never completes by itself, so RxJava's timeout operator ends it with a TimeoutException on
     * the computation scheduler, and onTimeout therefore runs off the caller's thread.
     */
    private class BufferingTimeout(
        private val timeout: Long,
        private val onTimeout: () -> Unit
    ) {
        private var timeoutTask: Disposable? = null

        private var emitter: CompletableEmitter? = null

        /**
         * Guards emitter and timeoutTask so that cancel() cannot interleave with start() replacing
         * them.
         */
        private val lock = Any()

        fun start() {
            synchronized(lock) {
                timeoutTask?.dispose()
                // Completable.create runs its block at subscription, so emitter is already set
                // when start() returns.
                timeoutTask = Completable
                    .create { emitter = it }
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .subscribe({}, {
                        // Only a timeout triggers the callback; other errors are ignored.
                        if (it is TimeoutException) {
                            LogUtil.e("player_log", "buffering timeout")
                            onTimeout()
                        }
                    })
            }
        }

        fun cancel() {
            synchronized(lock) {
                // Completing ends the Completable normally, so the timeout never fires. Before any
                // start() the emitter is null and nothing happens.
                emitter?.onComplete()
            }
        }
    }

    interface LiveListener : Listener {
        fun onResolutionsChanged(resolutionList: List<HYLivePlayerProxy.Resolution>)
    }

    /**
     * Only presenterId, roomId and liveType are required; the other settings keep their defaults
     * or are filled in by build().
     */
    class Builder(
        val presenterId: Long,
        val roomId: Long,
        val liveType: Int
    ) {
        /**
         * Passed to the selector as a string: the default 1 becomes "1", which has no fixed size
         * and falls back to -1×-1.
         */
        var resolutionLevel: Int = 1
        var streamInfo: ByteArray? = null
        var lowDelayEnabled = false
        var audioMode: HYLivePlayerProxy.LivePlayerAudioMode? = null
        var playerConfig: HYLivePlayerConfig? = null

        fun withResolutionLevel(level: Int): Builder {
            resolutionLevel = level
            return this
        }

        fun withStreamInfo(streamInfo: ByteArray): Builder {
            this.streamInfo = streamInfo
            return this
        }

        fun withLowDelayEnabled(enabled: Boolean): Builder {
            lowDelayEnabled = enabled
            return this
        }

        fun withPlayerConfig(playerConfig: HYLivePlayerConfig): Builder {
            this.playerConfig = playerConfig
            return this
        }

        fun withAudioMode(audioMode: HYLivePlayerProxy.LivePlayerAudioMode): Builder {
            this.audioMode = audioMode
            return this
        }

        /**
         * Global SDK settings are applied first, then defaults for anything left null. liveType 3
         * gets audio without video; every other type gets audio with video.
         */
        fun build(): LivePlayer {
            applyGlobalConfig()
            if (audioMode == null) {
                audioMode = when (liveType) {
                    3 ->
                        HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
                    else -> HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO
                }
            }
            if (playerConfig == null) {
                playerConfig = createDefaultConfig()
            }
            return LivePlayer(this)
        }

        /**
         * Writes settings 403 and 405 on the shared HYSDK instance, so each build affects the
         * whole process. The value is 1 for liveType 2 and 0 otherwise.
         */
        private fun applyGlobalConfig() {
            val audioOnly =
                if (liveType == 2) 1 else 0
            HYSDK.getInstance().setGlobalConfig(403, audioOnly)
            HYSDK.getInstance().setGlobalConfig(405, audioOnly)
        }

        /**
         * Types 1 and 2 read their minimum buffer from an A/B config key. Other types turn low
         * delay off and turn fastHighPlay on only when its A/B value is positive.
         */
        private fun createDefaultConfig(): HYLivePlayerConfig = HYLivePlayerConfig().apply {
            when (liveType) {
                1 -> applyBufferConfig("gameMinBuffer")
                2 -> applyBufferConfig("otherMinBuffer")
                else -> {
                    setEnableDecoderLowDelayMode(false)
                    setFastHighPlay(ABTestManager.getInstance().getIntConfig("fastHighPlay", 0) > 0)
                }
            }
        }

        /**
         * A non-positive value leaves the config unchanged. For example, liveType 2 with a value
         * of 500 sets both minimum buffers to 500 and turns low delay on.
         */
        private fun HYLivePlayerConfig.applyBufferConfig(key: String) {
            val buffer = ABTestManager.getInstance().getRawIntConfig(key)
            if (buffer > 0) {
                setAudioMinBuffer(buffer)
                setVideoMinBuffer(buffer)
                setEnableDecoderLowDelayMode(liveType == 2)
                setFastHighPlay(ABTestManager.getInstance().getIntConfig("fastHighPlay", 0) > 0)
            }
        }

    }

    companion object {

        /**
         * Given in milliseconds: ten seconds after a loading event, it is reported as TimeOut.
         */
        private const val BUFFERING_TIMEOUT = 10_000L
    }

}

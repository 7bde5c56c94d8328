/*
 * Wraps an SDK VOD player in the shared Player base class and adds resolution switching,
 * playback-time tracking and MediaListener callbacks. Construction creates the SDK player with a
 * MediaPlayerListener attached and loads the Builder's list into a MediaResolutionSelector.
 * prepare() starts playback or replays from the last reported position, and setUrl() switches
 * resolution at the SDK's current position. SDK events come back through MediaPlayerListener,
 * which stores times and forwards state, size, time and errors to the base class and, on the main
 * thread, to listeners.
 */
package com.dallevex.nimo.player

import android.graphics.Bitmap
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYConstant.VodErrorCode
import com.dallevex.sdk.api.HYConstant.VodPlayState
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler

class MediaPlayer private constructor(private val builder: Builder) : Player() {

    data class Resolution(val resolution: String, val url: String)

    /**
     * Extra callbacks beyond Listener; only listeners that implement this interface get them, and
     * always through runOnMainThread.
     */
    interface MediaListener : Listener {
        fun onPlaybackTimeChanged(time: Long)

        fun onResolutionsChanged(resolutions: List<Resolution>)

        fun onPlaybackTotalTime(totalTime: Long)
    }

    private val vodPlayer: HYVODPlayer
    private val resolutionSelector: MediaResolutionSelector

    /**
     * Holds the total duration last reported by onPlaybackTotalTime; only the event handler writes
     * it.
     */
    var playbackTimeOffset = 0L
        private set
    /**
     * Last position reported by onPlaybackTimeChanged; when prepare() runs again, a positive value
     * makes it replay from there instead of starting at zero.
     */
    var playbackTime = 0L

    var currentResolution: String? = null
        private set

    //播放参数
    var playParameters: PlayParameters? = null

    /**
     * The SDK player is created before the selector, then setResolutions loads the same initial
     * list again and posts it to any MediaListener.
     */
    init {
        vodPlayer = createVodPlayer()
        resolutionSelector = MediaResolutionSelector(builder.initialResolutions)
        setResolutions(builder.initialResolutions)
    }

    override val url: String?
        get() = resolutionSelector.selectedResolution

    override val resolution: String
        get() = builder.resourceId

    /**
     * With a saved position, e.g. playbackTime 42000, it replays builder.resolution's URL at
     * 42000; at zero it starts with the default pull reason. The !! relies on pickResolution
     * having set a selection.
     */
    override fun prepare() {
        if (playbackTime > 0) {
            vodPlayer.replay(resolutionSelector.pickResolution(builder.resolution).url, playbackTime.toInt())
        } else {
            vodPlayer.start(resolutionSelector.pickResolution(builder.resolution).url, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM)
        }

        notifyResolutionChanged(resolutionSelector.selectedResolution!!)
        notifyPrepared()
    }

    fun resume() {
        vodPlayer.resume()
    }

    fun pause() {
        vodPlayer.pause()
    }

    /**
     * Acts only while the SDK reports playing: it stops the player and sends completion, otherwise
     * it does nothing.
     */
    override fun play() {
        if (vodPlayer.isPlaying) {
            vodPlayer.stop()
            notifyCompletion()
        }
    }

    override fun stop() {
        vodPlayer.release()
        super.stop()
    }

    override fun takeSnapshot(onCaptured: (bitmap: Bitmap) -> Unit) {
        vodPlayer.getScreenshot { onCaptured.invoke(it) }
    }

    fun seekTo(position: Long) {
        vodPlayer.seekTo(position.toInt())
    }

    fun setLoopPlay(enabled: Boolean) {
        vodPlayer.setLoopPlay(enabled)
    }

    fun setTrickPlaySpeed(speed: Int) {
        vodPlayer.setTrickPlaySpeed(speed)
    }

    fun setMuted(muted: Boolean) {
        vodPlayer.mute(muted)
    }

    /**
     * Does nothing when the requested resolution is already selected; otherwise replays the newly
     * picked URL at the SDK's current position so the switch keeps the playback point.
     */
    override fun setUrl(resolution: String?) {
        if (resolutionSelector.selectedResolution == resolution) {
            return
        }
        vodPlayer.replay(resolutionSelector.pickResolution(resolution).url, vodPlayer.playbackTime.toInt())
        notifyResolutionChanged(resolutionSelector.selectedResolution!!)
    }

    fun setResolutions(list: List<Resolution>) {
        resolutionSelector.replaceResolutions(list)
        runOnMainThread {
            listeners
                .filterIsInstance<MediaListener>()
                .forEach { it.onResolutionsChanged(list) }
        }
    }

    override fun setVideoLayout(layout: HYMVideoLayout?) {
        if (layout != null) vodPlayer.addVideoView(layout.context, layout)
    }

    /**
     * One builder flag drives both the general and the HEVC hardware decoder; loop play is set
     * only when enabled.
     */
    private fun createVodPlayer(): HYVODPlayer {
        val param = HYPlayerInitParam().apply {
            enableHardwareDecoder = builder.hardwareDecoder
            enableHevcHardwareDecoder = builder.hardwareDecoder
        }
        val player = HYPlayerCreator.createVODPlayer(param)
        player.setPlayerEventHandler(MediaPlayerListener())
        if (builder.loopPlay) player.setLoopPlay(true)
        return player
    }

    inner class MediaPlayerListener : IHYVodPlayerEventHandler() {

        /**
         * State codes: Start, Ready and Buffering give 1, Playing 3, Paused 4, Stop 5, Ended 6,
         * and anything else, Error and null included, gives 0. Error also raises a PlayError after
         * the state change.
         */
        override fun onStateChanged(player: HYPlayer?, state: VodPlayState?) {
            super.onStateChanged(player, state)
            changePlayState(
                when (state) {
                    VodPlayState.Start,
                    VodPlayState.Ready,
                    VodPlayState.Buffering -> 1
                    VodPlayState.Playing -> {
                        3
                    }
                    VodPlayState.Paused -> 4
                    VodPlayState.Stop -> 5
                    VodPlayState.Ended -> 6
                    else -> 0
                }
            )
            if (state === VodPlayState.Error) {
                notifyError(Player.PlayerError.PlayError("PlayStateError", 1, -1))
            }
        }

        override fun onVideoSizeChanged(player: HYPlayer?, width: Int, height: Int) {
            super.onVideoSizeChanged(player, width, height)
            notifySizeChanged(width, height)
        }

        override fun onPlaybackTotalTime(player: HYPlayer?, totalTime: Long) {
            super.onPlaybackTotalTime(player, totalTime)
            playbackTimeOffset = totalTime
            runOnMainThread {
                listeners
                    .filterIsInstance<MediaListener>()
                    .forEach { it.onPlaybackTotalTime(totalTime) }
            }
        }

        override fun onPlaybackTimeChanged(player: HYPlayer?, time: Long) {
            super.onPlaybackTimeChanged(player, time)
            playbackTime = time
            runOnMainThread {
                listeners
                    .filterIsInstance<MediaListener>()
                    .forEach { it.onPlaybackTimeChanged(time) }
            }
        }

        /**
         * Network, HTTP, probe and read failures become NetError with the enum name and ordinal,
         * and other codes become PlayError. A null code falls to the else branch and reports
         * "unknown" with -1, so the first branch's !! never sees null.
         */
        override fun onVodError(player: HYPlayer?, code: VodErrorCode?, extra: Int) {
            super.onVodError(player, code, extra)
            val error = when (code) {
                VodErrorCode.DNSResolve,
                VodErrorCode.ConnectError,
                VodErrorCode.ConnectTimeout,
                VodErrorCode.ResponseTimeout,
                VodErrorCode.HTTPError,
                VodErrorCode.Probe,
                VodErrorCode.ReadHeader,
                VodErrorCode.ReadFrame -> {
                    Player.PlayerError.NetError(code!!.name, 1, code.ordinal)
                }
                else -> Player.PlayerError.PlayError(code?.name ?: "unknown", 1, code?.ordinal ?: -1)
            }
            notifyError(error)
        }
    }


    /**
     * resourceId backs the resolution property, resolution is the preferred label used in prepare,
     * and hardwareDecoder and loopPlay configure the SDK player; each with and set method returns
     * this builder for chaining.
     */
    class Builder(val resourceId: String, val resolution: String, val initialResolutions: List<Resolution>) {

        var startTime: Long = 0L
        var endTime: Long = 0L
        var loopPlay: Boolean = false
        var hardwareDecoder: Boolean = true

        fun build() = MediaPlayer(this)

        fun withStartTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun withEndTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        fun withLoopPlay(isLoopPlay: Boolean): Builder {
            this.loopPlay = isLoopPlay
            return this
        }

        fun withHardwareDecoder(enabled: Boolean): Builder {
            hardwareDecoder = enabled
            return this
        }

        /**
         * The room and anchor the video belongs to.
         */
        var roomId: Long = 0L
            private set
        var anchorId: Long = 0L
            private set

        fun setRoomId(roomId: Long): Builder {
            this.roomId = roomId
            return this
        }

        fun setAnchorId(anchorId: Long): Builder {
            this.anchorId = anchorId
            return this
        }
    }

    class PlayParameters(var resolutionUrl: String) {
        var startTime = 0L
        var endTime = 0L
    }
}

/*
 * Base class for a media player that delivers its events to registered listeners on the main
 * thread. Subclasses supply URL, prepare, play, snapshot and layout handling, and report progress
 * through changePlayState and the notify methods. Each notifier copies the listener set with
 * toList and dispatches through runOnMainThread. That method runs the block inline when already on
 * the main looper and otherwise posts it to a main-looper Handler. playState is updated, with a
 * notification, only when the new value differs from the current one.
 */
package com.dallevex.nimo.player

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import java.util.concurrent.CopyOnWriteArraySet

abstract class Player {
    @Retention(AnnotationRetention.SOURCE)
    annotation class State
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerType
    @State
    var playState = 0

    abstract fun setUrl(url: String?)
    abstract val url: String?
    abstract val resolution: String?
    abstract fun prepare()
    abstract fun play()
    /**
     * Overrides that skip the super call leave listeners without onStop.
     */
    open fun stop() {
        notifyStop()
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread raised
     * the event.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write set keeps iteration consistent while listeners are added or removed from
     * other threads; adding the same listener twice has no effect.
     */
    val listeners =
        CopyOnWriteArraySet<Listener>()
    var snapshot: Bitmap? = null
        set(value) {
            // Every assignment notifies listeners, including null or the same bitmap again.
            field = value
            runOnMainThread { listeners.toList().forEach { it.onSnapshot(value) } }
        }

    abstract fun setVideoLayout(layout: HYMVideoLayout?)
    abstract fun takeSnapshot(callback: (Bitmap) -> Unit)

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun changePlayState(@State state: Int) {
        // Repeated states are dropped, so listeners see each transition once; the log line runs
        // only on a real change.
        if (playState != state) {
            LogUtil.e(
                LOG_TAG,
                "Player playStateChanged$state"
            )
            playState = state
            runOnMainThread { listeners.toList().forEach { it.onPlayStateChanged(state) } }
        }
    }

    fun notifySizeChanged(width: Int, height: Int) {
        runOnMainThread { listeners.toList().forEach { it.onSizeChanged(width, height) } }
    }

    fun notifyResolutionChanged(resolution: String) {
        runOnMainThread { listeners.toList().forEach { it.onResolutionChanged(resolution) } }
    }

    fun notifyError(error: PlayerError) {
        runOnMainThread { listeners.toList().forEach { it.onError(error) } }
    }

    protected fun notifyPrepared() {
        runOnMainThread { listeners.toList().forEach { it.onPrepared() } }
    }

    protected fun notifyCompletion() {
        runOnMainThread { listeners.toList().forEach { it.onCompletion() } }
    }

    private fun notifyStop() {
        runOnMainThread { listeners.toList().forEach { it.onStop() } }
    }

    protected fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable)
        } else {
            runnable.run()
        }
    }

    interface Listener {
        fun onPrepared()
        fun onPlayStateChanged(@State state: Int)
        fun onSizeChanged(width: Int, height: Int)
        fun onSnapshot(bitmap: Bitmap?)
        fun onError(error: PlayerError)
        fun onResolutionChanged(resolution: String)
        fun onCompletion()
        fun onUrlChanged(url: String)
        fun onStop()
    }

    sealed interface PlayerError {
        data class NetError(val name: String, val type: Int, val code: Int) : PlayerError
        data class PlayError(val name: String, val type: Int, val code: Int) : PlayerError
    }

    companion object {
        const val LOG_TAG = "player_log"
    }
}

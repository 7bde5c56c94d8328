/*
 * Keeps the playback settings (size, scale, loop, mute, render disabled) in fields, and pushes
 * each change to the current render when one exists. startPlay builds a new AnimationPlayer on the
 * owner's SurfaceTexture, replays the kept settings, sets the source and a state listener, then
 * starts it. onPlayEnd is reached from stop, error or completion. It clears running, tells the mix
 * plugin to release its resources, and frees the decoder when a release is pending. Only running
 * is volatile, so isRunning can be read from other threads.
 */
package com.duowan.kiwi.alphavideo.vap

import android.os.Handler
import android.os.HandlerThread
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog
import com.duowan.kiwi.alphavideo.player.AnimationPlayer
import com.duowan.kiwi.alphavideo.player.IAnimationPlayer
import com.duowan.kiwi.alphavideo.player.IStateListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.plugin.AnimPluginManager

/**
 * Plays a side-by-side alpha animation on the owner's texture. Decoding and drawing are done by
 * the side-by-side player (MediaCodec into an OES texture), one per playback.
 */
class AnimPlayer(private val methodListener: IAnimMethodListener) {

    /**
     * The decoder of the current playback; its render draws the frames.
     */
    class Decoder(val render: IAnimationPlayer?)

    /**
     * Null before the first startPlay and after releaseDecoder. The setters check it, so settings
     * can be made before any playback exists.
     */
    var decoder: Decoder? = null
        private set
    val pluginManager = AnimPluginManager()

    private var animListener: IAnimListener? = null
    /**
     * Zero means unset, and startPlay then falls back to the owner's width and height.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var offsetX = 0
    private var offsetY = 0
    private var scaleType: ScaleType? = null
    private var loop = 0
    private var renderDisabled = false
    private var muted = false
    private var released = false
    /**
     * Written by the state listener, which may run on the render's handler thread, and by this
     * class; read through isRunning.
     */
    @Volatile
    private var running = false

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setSurfaceSize(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        decoder?.render?.setSurfaceSize(width, height)
    }

    fun setOffset(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }

    fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
        decoder?.render?.setScaleType(scaleType)
    }

    /**
     * Number of extra plays after the first; 0 plays once.
     */
    fun setLoop(loop: Int) {
        this.loop = loop
        decoder?.render?.setRepeat(loop > 0, loop)
    }

    fun setRenderDisabled(disabled: Boolean) {
        renderDisabled = disabled
        decoder?.render?.setRenderDisabled(disabled)
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        decoder?.render?.setMuted(muted)
    }

    fun isRunning(): Boolean = running

    /**
     * Does nothing without a decoder; it never starts a playback.
     */
    fun setPlaying(playing: Boolean) {
        val render = decoder?.render ?: return
        if (playing) render.resume() else render.pause()
    }

    /**
     * A release asked for while playing is done when the playback ends; otherwise the decoder is
     * released at once.
     */
    fun setReleased(released: Boolean) {
        this.released = released
        if (released && !running) {
            releaseDecoder()
        }
    }

    /**
     * handler goes to the render as given. A null handlerThread is simply not set.
     */
    fun startPlay(fileContainer: FileContainer, handler: Handler?, handlerThread: HandlerThread?) {
        val texture = methodListener.surfaceTexture
        // Reports ERROR_TYPE_SURFACE through the listener instead of throwing.
        if (texture == null) {
            animListener?.onFailed(ERROR_TYPE_SURFACE, "surfaceTexture is null")
            return
        }
        // The previous render is released first, so only one render draws on the texture. Its
        // onVideoDestroy arrives before the new start.
        releaseDecoder()
        methodListener.release2()
        val render = AnimationPlayer(texture)
        decoder = Decoder(render)
        render.setHandler(handler)
        handlerThread?.let { render.setHandlerThread(it) }
        // Example: a surface size of 0x0 with an owner of 1080x1920 gives 1080x1920.
        val width = if (surfaceWidth > 0) surfaceWidth else methodListener.width
        val height = if (surfaceHeight > 0) surfaceHeight else methodListener.height
        render.setSurfaceSize(width, height)
        scaleType?.let { render.setScaleType(it) }
        // A loop of 2 turns repeat on with 2 extra plays; 0 or a negative value plays once.
        render.setRepeat(loop > 0, loop)
        render.setMuted(muted)
        render.setRenderDisabled(renderDisabled)
        // The file wins when it is present; the FileContainer constructors fill only one of the
        // two sources.
        if (fileContainer.file != null) {
            render.setDataSource(fileContainer.file.absolutePath)
        } else {
            render.setDataSource(fileContainer.assetManager, fileContainer.assetsPath)
        }
        render.setStateListener(object : IStateListener {
            override fun onStart() {
                running = true
                animListener?.onVideoStart()
            }

            // An error ends the playback like a completion does, so plugin resources and a pending
            // release are handled before onFailed.
            override fun onError(e: Exception) {
                AlphaVideoLog.error(TAG, "play fail ${e.message}")
                onPlayEnd()
                animListener?.onFailed(ERROR_TYPE_DECODE, e.message)
            }

            override fun onComplete() {
                onPlayEnd()
                animListener?.onVideoComplete()
            }
        })
        // Set before start, so isRunning is true even before onStart arrives.
        running = true
        render.start()
    }

    /**
     * Calls onPlayEnd directly. A second call from onComplete does no harm: the plugin returns on
     * an empty list and releaseDecoder on a null decoder.
     */
    fun stopPlay() {
        decoder?.render?.stop()
        onPlayEnd()
    }

    private fun onPlayEnd() {
        running = false
        pluginManager.mixAnimPlugin?.onRelease()
        if (released) {
            releaseDecoder()
        }
    }

    private fun releaseDecoder() {
        // decoder is cleared before render.release, so a nested call finds nothing left to
        // release.
        val render = decoder?.render ?: return
        decoder = null
        render.release()
        animListener?.onVideoDestroy()
    }

    companion object {
        private const val TAG = "AnimPlayer"
        /**
         * Error codes that IAnimListener.onFailed receives.
         */
        const val ERROR_TYPE_SURFACE = 10001
        const val ERROR_TYPE_DECODE = 10002
    }
}

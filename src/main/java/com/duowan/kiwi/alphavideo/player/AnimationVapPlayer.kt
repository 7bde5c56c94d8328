/*
 * Adapts AnimPlayer to the IAnimationPlayer interface, so callers drive alpha-video playback
 * through one common set of calls. Setters store the data source, handler, thread, size and flags
 * in fields and forward most of them to the player at once. start then applies the stored values
 * again before calling startPlay, so settings made before playback still take effect. Player
 * events reach the IStateListener through animProxyListener, and image or text requests from the
 * mix plugin go through fetchProxyResource.
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog
import com.duowan.kiwi.alphavideo.vap.AnimConfig
import com.duowan.kiwi.alphavideo.vap.AnimPlayer
import com.duowan.kiwi.alphavideo.vap.FileContainer
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt
import java.io.File

/**
 * 基于Vap的动画实现
 */
class AnimationVapPlayer(surfaceTexture: SurfaceTexture?) : IAnimationPlayer,
    IAnimMethodListener {

    /**
     * Held in its own field so setSurfaceTexture can replace it after construction; the
     * surfaceTexture property reads this field.
     */
    private var texture: SurfaceTexture? = surfaceTexture
    override val surfaceTexture: SurfaceTexture?
        get() = texture

    private var animPlayer: AnimPlayer? = null
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Cached settings that start applies again: muted holds the flag given to setRenderDisabled,
     * and mirrored holds the flag given to setMuted.
     */
    private var loop: Boolean = false
    private var muted: Boolean = false
    private var mirrored: Boolean = false
    private var fileContainer: FileContainer? = null
    private var stateListener: IStateListener? = null
    override var width: Int = 0
        private set
    override var height: Int = 0
        private set
    /**
     * Optional external loader; when it is null, fetchProxyResource answers with empty results.
     */
    var fetchResource: IFetchResource? = null

    /**
     * Checks fetchResource on every call, so it can be set or changed at any time. Without it,
     * fetches return null so nothing is mixed in, and release recycles each bitmap itself.
     */
    private val fetchProxyResource: IFetchResource = object : IFetchResource {

        override fun releaseResource(resources: MutableList<Resource>) {
            if (fetchResource != null) {
                fetchResource?.releaseResource(resources)
            } else {
                AlphaVideoLog.debug(TAG, "emptyFetchResource releaseResource")
                resources.forEach {
                    it.bitmap?.recycle()
                }
            }
        }

        override fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchText(resource, result)
            } else {
                AlphaVideoLog.debug(TAG, "emptyFetchResource fetchText")
                result(null, null)
            }
        }

        override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchImage(resource, result)
            } else {
                AlphaVideoLog.debug(TAG, "emptyFetchResource fetchImage")
                result(null)
            }
        }
    }

    /**
     * Maps AnimPlayer callbacks onto IStateListener. A failure becomes a RuntimeException carrying
     * the type and message, e.g. "AnimationVapPlayer(3,msg)". Destroy and per-frame render events
     * are dropped.
     */
    private val animProxyListener: IAnimListener = object : IAnimListener {
        override fun onVideoComplete() {
            stateListener?.onComplete()
        }

        override fun onVideoDestroy() {

        }

        override fun onVideoStart() {
            stateListener?.onStart()
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer($errorType,$errorMsg)"))
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

        }
    }

    /**
     * The player and its listener are created here and the field is not reassigned, so the
     * null-safe calls elsewhere reach this instance.
     */
    init {
        animPlayer = AnimPlayer(this)
        animPlayer?.setAnimListener(animProxyListener)
    }

    override fun release2() {
        animPlayer?.setReleased(false)
    }

    override fun freezeFrame() {
        // Skips freezing while rendering is disabled through setRenderDisabled.
        if (muted) return
        animPlayer?.decoder?.render?.freezeFrame()
    }

    override fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        this.texture = surfaceTexture
    }

    override fun setSurfaceSize(width: Int, height: Int) {
        // Stored as well as forwarded because start passes width and height to the player again.
        this.width = width
        this.height = height
        animPlayer?.setSurfaceSize(width, height)
    }

    override fun setDataSource(filePath: String?) {
        // Closes the previous container before replacing it. A null path or a failed open leaves
        // fileContainer null, and the next start then reports an error.
        fileContainer?.close()
        fileContainer = null
        fileContainer = try {
            if (filePath != null) FileContainer(File(filePath)) else null
        } catch (e: Exception) {
            AlphaVideoLog.error(TAG, "read $filePath fail ${e.message}")
            null
        }
    }

    override fun setDataSource(assets: AssetManager?, assetsPath: String?) {
        fileContainer?.close()
        fileContainer = null
        fileContainer = try {
            // Both the asset manager and the path must be non-null; otherwise no container is
            // kept.
            if (assetsPath != null && assets != null) {
                FileContainer(assets, assetsPath)
            } else null
        } catch (e: Exception) {
            AlphaVideoLog.error(TAG, "read $assetsPath fail ${e.message}")
            null
        }
    }

    /**
     * The handler and thread are only read when start passes them to startPlay, so set them before
     * start.
     */
    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun setHandlerThread(handlerThread: HandlerThread) {
        this.handlerThread = handlerThread
    }

    override fun setScaleType(scaleType: ScaleType) {
        animPlayer?.setScaleType(scaleType)
    }

    override fun setRepeat(repeat: Boolean, repeatCount: Int) {
        this.loop = repeat
        // repeat maps to a loop count of Int.MAX_VALUE, otherwise 0; the flag is also kept for
        // start.
        animPlayer?.setLoop(if (repeat) Int.MAX_VALUE else 0)
    }

    override fun setStateListener(listener: IStateListener?) {
        stateListener = listener
    }

    override fun start() {
        // Without a data source the listener gets an error and no playback begins.
        if (fileContainer == null) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer FileContainer is null"))
            AlphaVideoLog.debug(TAG, "call start but FileContainer is null!")
            return
        }

        try {
            val player = animPlayer
            // Only an idle player is configured and started, so calling start while it runs does
            // nothing. A null player gives null here, not false, and is skipped.
            if (player?.isRunning() == false) {
                // Resets the offset and applies every cached setting, so each run starts from the
                // stored state.
                player.setOffset(0, 0)
                player.setSurfaceSize(width, height)
                player.setLoop(if (loop) Int.MAX_VALUE else 0)
                player.setRenderDisabled(muted)
                player.setMuted(mirrored)
                val textPlugin = player.pluginManager.mixAnimPlugin
                // Routes the mix plugin's fetch requests through the proxy, so a missing
                // fetchResource yields empty results.
                textPlugin?.setFetchResource(fetchProxyResource)
                player.startPlay(fileContainer!!, handler, handlerThread)
            }
        } catch (e: Exception) {
            // Exceptions here are only printed; the state listener is not told.
            e.printStackTrace()
        }
    }

    override fun stop() {
        animPlayer?.stopPlay()
    }

    override fun unbindResource() {
    }

    override fun setRenderDisabled(disabled: Boolean) {
        muted = disabled
        animPlayer?.setRenderDisabled(disabled)
    }

    override fun setMuted(muted: Boolean) {
        mirrored = muted
        animPlayer?.setMuted(muted)
    }

    override fun pause() {
        animPlayer?.setPlaying(false)
    }

    /**
     * Besides restarting playback, this clears the released flag that release sets.
     */
    override fun resume() {
        animPlayer?.setPlaying(true)
        animPlayer?.setReleased(false)
    }

    override fun release() {
        animPlayer?.setReleased(true)
    }

    private companion object {
        const val TAG = "AnimationVapPlayer"
    }
}

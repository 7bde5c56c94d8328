/*
 * Plays an MP4 through MediaPlayer into the SurfaceTexture owned by an AlphaVideoProgram and
 * renders it with EGL. The constructor builds EglCore and the program on the calling thread and
 * keeps that thread as renderThread. Each decoded frame fires onFrameAvailable, which posts
 * frameRunnable to the handler given to setHandler; frameRunnable draws and swaps buffers. Without
 * a handler, no frame is drawn. Completion, error and release drop the MediaPlayer and call
 * freezeFrame, which only acts on renderThread.
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.duowan.kiwi.alphavideo.gles.AlphaVideoProgram
import com.duowan.kiwi.alphavideo.gles.EglCore
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog

class AnimationMediaPlayer(surfaceTexture: SurfaceTexture) : IAnimationPlayer, SurfaceTexture.OnFrameAvailableListener,
	MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
	private var renderThread: Thread? = null // 主流程渲染的线程
	private var eglCore: EglCore? = null // egl 方面的东西
	private var program: AlphaVideoProgram? = null  // 渲染程序

	private var mediaPlayer: MediaPlayer? = null // 这货就是拿到 SurfaceTexture 去播放具体画面的

	private var width = 0 // setSurfaceSize 赋值过来的宽
	private var height = 0 // setSurfaceSize 赋值过来的高

	private var videoWidth = 0 // 视频宽
	private var videoHeight = 0 // 视频高

	private var looping = false
	private var dataSourcePath: String? = null
	private var assetFileDescriptor: AssetFileDescriptor? = null

	private var stateListener: IStateListener? = null
	private var handler: Handler? = null
	private var renderDisabled = false // 正常工作不禁用渲染
	private var muted = false

	companion object {
		private const val TAG = "AnimationMediaPlayer"
	}

	/**
	 * 创建并配置 MediaPlayer
	 */
	private fun createMediaPlayer(): MediaPlayer? = MediaPlayer().apply {
		val player = this
		player.setOnCompletionListener(this@AnimationMediaPlayer) // 播放完毕
		applyVolume(player) // 调整音量
		player.setOnPreparedListener(this@AnimationMediaPlayer)
		player.setOnCompletionListener(this@AnimationMediaPlayer)
		player.setOnVideoSizeChangedListener(this@AnimationMediaPlayer)
		player.setOnErrorListener(this@AnimationMediaPlayer)
	}

	override fun onCompletion(mp: MediaPlayer?) {
		AlphaVideoLog.info(TAG, "onCompletion")
		releaseMediaPlayer()
		freezeFrame()
		stateListener?.onComplete()
	}

	override fun onPrepared(mp: MediaPlayer?) {
		AlphaVideoLog.info(TAG, "onPrepared")
	}

	override fun onVideoSizeChanged(mp: MediaPlayer?, w: Int, h: Int) {
		// The stream holds two halves side by side, so the visible width is half. For example, a
		// 1024x512 stream gives the program a video size of 512x512, and an odd width of 1025
		// floors to 512.
		videoWidth = (w / 2f).toInt()
		videoHeight = h
		program?.setVideoSize(videoWidth, videoHeight) // 关联到 program
	}

	override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
		AlphaVideoLog.error(TAG, "onError($what,$extra)")
		releaseMediaPlayer()
		freezeFrame()
		stateListener?.onError(RuntimeException("MediaPlayer onError($what,$extra)"))
		return true
	}

	/**
	 * 整个动画得主要逻辑
	 */
	private val frameRunnable = Runnable {
		// Runs on the handler's thread. Once release has nulled eglCore and program, runnables
		// that are still queued return without drawing.
		if (eglCore == null || program == null) return@Runnable
		program?.draw() // 先让 program 开始 绘画
		// 把正在绘制的缓冲区的数据交换到 EGLSurface 上
		if (eglCore?.swapBuffers() == false) {
			AlphaVideoLog.error(TAG, "eglSwapBuffers failed!")
		}
	}

	override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
		// Called for each new frame. The drawing is posted to the handler rather than done here.
		handler?.post(frameRunnable)
	}

	override fun setScaleType(scaleType: ScaleType?) {
		program?.scaleType = scaleType ?: ScaleType.TYPE_CENTER_INSIDE
	}

	override fun setRenderDisabled(renderDisabled: Boolean) {
		this.renderDisabled = renderDisabled
	}

	override fun setHandler(handler: Handler?) {
		this.handler = handler
	}

	override fun start() {
		// An existing player is reused. Stopping and reset return it to the idle state that
		// setDataSource requires.
		var player = mediaPlayer
		if (player == null) {
			player = createMediaPlayer()
		}
		mediaPlayer = player
		try {
			if (player == null) return
			if (player.isPlaying) {
				player.stop()
			}
			player.reset()
			player.isLooping = looping // 设置是否一直循环
			// An asset descriptor takes precedence over dataSourcePath. A negative declaredLength
			// means the length is unknown, so the whole descriptor is passed; otherwise only the
			// asset's offset and length range is passed.
			val assetFd = assetFileDescriptor
			if (assetFd != null) {
				if (assetFd.declaredLength < 0) {
					player.setDataSource(assetFd.fileDescriptor)
				} else {
					player.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.declaredLength)
				}
			} else if (dataSourcePath != null) {
				player.setDataSource(dataSourcePath!!)
			} else {
				throw RuntimeException("No video data source")
			}
			@Suppress("LocalVariableName")
			val surface_texture = program?.surfaceTexture
			// Frames the player decodes go into the program's SurfaceTexture, which triggers
			// onFrameAvailable.
			val surface = Surface(surface_texture) // 将 player 的 data 写在 SurfaceTexture 之上
			player.setSurface(surface)
			surface.release()
			// Undoes an earlier clearFrame so that the new frames are not wiped after drawing.
			program?.disableClearOnDraw()
			// prepare is synchronous, so onPrepared only logs. Any exception in this block
			// releases the player without notifying the listener.
			player.prepare()
			player.start()
			stateListener?.onStart()
		} catch (t: Exception) {
			AlphaVideoLog.error(TAG, t.message)
			t.printStackTrace()
			releaseMediaPlayer()
		}
	}


	override fun stop() {
		try {
			var player = mediaPlayer
			if (player != null) {
				// stop and reset are issued only while the player is playing. releaseMediaPlayer
				// always runs in finally, and the surface is cleared afterwards.
				if (!player.isPlaying) {
					player = null
				}
				player?.run {
					stop()
					reset()
				}
			}
		} catch (t: Exception) {
			AlphaVideoLog.error(TAG, t.message)
			t.printStackTrace()
		} finally {
			releaseMediaPlayer()
		}
		clearSurface() // 清空 SurfaceTexture 上提供的 Surface
	}

	override fun setDataSource(path: String?) {
		dataSourcePath = path
		closeAssetFd()
	}

	override fun setDataSource(assetManager: AssetManager?, assetPath: String?) {
		closeAssetFd()
		// The old descriptor is closed first. If openFd throws, assetFileDescriptor stays null and
		// start falls back to dataSourcePath.
		assetFileDescriptor = if (assetPath != null && assetManager != null) {
			try {
				assetManager.openFd(assetPath)
			} catch (t: Exception) {
				t.printStackTrace()
				closeAssetFd()
				null
			}
		} else {
			null
		}
	}

	/**
	 * 用画布清空 SurfaceTexture
	 */
	private fun clearSurface() {
		try {
			program?.run {
				val surfaceTexture = this.surfaceTexture
				val surface = Surface(surfaceTexture) // 基于 SurfaceTexture 创建 Surface
				// 直接取 Canvas, 锁了 Rect 范围的 画布
				val canvas = surface.lockCanvas(Rect(0, 0, width, height))
				canvas.drawColor(0xffffff) // clear
				// 提交画布
				surface.unlockCanvasAndPost(canvas)
				surface.release()
			}
		} catch (t: Exception) {
			t.printStackTrace()
			AlphaVideoLog.error(TAG, t.message)
		}
	}

	override fun freezeFrame() {
		try {
			if (renderDisabled) return // 禁用渲染
			val currentTread = Thread.currentThread()
			// Calls from any thread other than the constructing one, or made after release, return
			// without effect.
			if (currentTread != renderThread || eglCore == null) return
			program?.let {
				it.clearFrame()
				val success = eglCore?.swapBuffers()
				if (success == false) {
					AlphaVideoLog.error(TAG, "eglSwapBuffers failed!")
				}
			}
		} catch (t: Exception) {
			t.printStackTrace()
		}
	}

	//解绑资源
	override fun unbindResource() {
		try {
			program?.run {
				unbindResources()
			}
		} catch (t: Exception) {
			AlphaVideoLog.error(TAG, t.message)
			t.printStackTrace()
		}
	}

	//销毁
	override fun release() {
		// program and eglCore are only created in init. Once nulled here, this instance cannot
		// render again, and queued frameRunnables become no-ops.
		releaseMediaPlayer()
		program?.release()
		freezeFrame()
		program = null
		eglCore = null
		width = 0
		height = 0
		videoWidth = 0
		videoHeight = 0
	}

	override fun setStateListener(listener: IStateListener?) {
		this.stateListener = listener
	}

	override fun setRepeat(repeat: Boolean, count: Int) {
		looping = repeat
		mediaPlayer?.run { isLooping = repeat }
	}

	/**
	 * GL Surface 被设置时 的画面宽高
	 */
	override fun setSurfaceSize(width: Int, height: Int) {
		this.width = width
		this.height = height
		program?.setSurfaceSize(width, height)
	}

	override fun setMuted(value: Boolean) {
		muted = value
		applyVolume(mediaPlayer)
	}

	private fun applyVolume(player: MediaPlayer?) {
		val volume = if (muted || AlphaVideoPlayerFactory.isSoundEnabled()) 1f else 0f
		player?.setVolume(volume, volume)
	}

	/**
	 * Media Player 被接管,关闭
	 */
	private fun releaseMediaPlayer() {
		// The reference is cleared and the asset descriptor closed in finally, even if teardown
		// throws. An asset source must therefore be set again before the next start, while a path
		// source is kept.
		try {
			mediaPlayer?.run {
				if (isPlaying) stop()
				reset()
				setSurface(null)
				release()
			}
		} catch (t: Exception) {
			AlphaVideoLog.error(TAG, t.message)
			t.printStackTrace()
		} finally {
			@Suppress("LocalVariableName")
			val media_player: MediaPlayer? = null
			mediaPlayer = media_player
			closeAssetFd()
		}
	}

	override fun pause() {
	}

	override fun resume() {
		releaseMediaPlayer()
	}

	override fun setSurfaceTexture(surfaceTexture: SurfaceTexture) {
	}

	override fun setHandlerThread(thread: HandlerThread?) {
	}

	private fun closeAssetFd() {
		assetFileDescriptor?.run {
			try {
				close()
			} catch (t: Exception) {
				t.printStackTrace()
			}
		}
		assetFileDescriptor = null
	}

	init {
		eglCore = EglCore(surfaceTexture)
		program = AlphaVideoProgram(eglCore!!) // 传给 program 去绘制
		// Frame callbacks from the program's SurfaceTexture drive the whole render loop.
		program?.surfaceTexture?.setOnFrameAvailableListener(this) // 监听得到的画面帧
		renderThread = Thread.currentThread()
	}
}

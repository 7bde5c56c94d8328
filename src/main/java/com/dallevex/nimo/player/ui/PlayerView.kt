/*
 * Sizes and decorates a player's video surface inside a frame layout. The constructor reads a
 * resize mode and three view ids from styled attributes, then inflates or finds the overlays and
 * the status view. setPlayer lazily adds a video layout below them, gives it to the player and
 * registers this view as listener. Size callbacks then drive onMeasure, which fits the video
 * layout and video overlay to the video's aspect ratio, while state, cover and error callbacks
 * update the status view.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import kotlin.math.abs

open class PlayerView<P : Player> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {
    @ResizeMode
    private var resizeMode: Int = 5

    private val containerOverlayLayoutId: Int
    private val videoOverlayLayoutId: Int
    private val statusViewId: Int

    // Views
    var mVideoOverlayView: View? = null
        private set
    var mContainerOverlayView: View? = null
        private set
    var mPlayerStatusView: PlayerStatusView? = null

    // Video Rect Info
    // 视频宽高比为width / height
    private var videoWidth = 0
    /**
     * A zero in either field means the size is unknown; onMeasure then keeps the default measure
     * and getVideoAspectRatio returns 0.
     */
    private var videoHeight = 0

    // 可以过检查的视频宽高比，不在将会变形处理
    private val defaultAspectRatio = 0.5675f

    protected var mVideoLayout: HYMVideoLayout? = null

    protected var mPlayer: P? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PlayerView, defStyleAttr,
            0
        )
        resizeMode =
            a.getInt(2, 5)
        containerOverlayLayoutId =
            a.getResourceId(0, -1)
        videoOverlayLayoutId = a.getResourceId(3, -1)
        statusViewId = a.getResourceId(1, -1)
        a.recycle()

        // 初始化
        initViews()
    }

    /**
     * Passing the current player does nothing; null unregisters this view from the old player but
     * keeps the video layout for reuse.
     */
    open fun setPlayer(newPlayer: P?) {
        if (mPlayer == newPlayer) {
            return
        }
        val oldPlayer: P? = mPlayer
        if (oldPlayer != null) {
            oldPlayer.play()
            oldPlayer.removeListener(this)
        }
        // Index 0 keeps the overlays drawn above the video. Gravity is set only once mVideoLayout
        // is assigned, since updateOverlayGravity returns early while it is null.
        if (mVideoLayout == null) {
            val hymVideoLayout = HYMVideoLayout(context)
            hymVideoLayout.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT
            )
            mVideoLayout = hymVideoLayout
            updateOverlayGravity()
            // add video layout to bottom of the view
            addView(mVideoLayout, 0)
        }
        mPlayer = newPlayer
        newPlayer?.addListener(this)
        newPlayer?.setVideoLayout(mVideoLayout)
    }

    fun setResizeMode(@ResizeMode mode: Int) {
        if (resizeMode != mode) {
            resizeMode = mode
            updateOverlayGravity()
            requestLayout()
        }
    }

    fun releaseVideoLayout() {
        mVideoLayout?.let {
            if (it.parent == this) {
                removeView(it)
            }
            mVideoLayout = null
        }
    }

    fun getVideoAspectRatio(): Float {
        return if (videoWidth > 0 && videoHeight > 0) {
            videoWidth.toFloat() / videoHeight
        } else {
            0f
        }
    }

    override fun onPrepared() {
        mPlayerStatusView?.viewStatus = (ViewStatus.Loading())
    }

    override fun onResolutionChanged(resolution: String) {
    }

    override fun onStop() {
        setPlayer(null)
    }

    override fun onCompletion() {
    }

    // PlayerState
    override fun onPlayStateChanged(playWhenReady: Int) {
        LogUtil.e("player_log", "onPlayStateChanged: state: $playWhenReady")
        // States 1 and 2 map to loading, 3 and 4 to playing and 6 to finished; any other value
        // returns the status view to its initial status.
        mPlayerStatusView?.viewStatus = (
            when (playWhenReady) {
                1, 2 -> {
                    ViewStatus.Loading()
                }

                3, 4 -> {
                    ViewStatus.Playing()
                }

                6 -> {
                    ViewStatus.Finished()
                }

                else -> {
                    ViewStatus.Initial
                }
            }
        )
    }

    /**
     * This is the Player.Listener callback, not View.onSizeChanged, which takes four arguments;
     * layout is requested only when the video size really changes.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        LogUtil.e("player_log", "onVideoSizeChanged: width: $width == height: $height")
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            requestLayout()
        }
    }

    override fun onUrlChanged(url: String) {
        LogUtil.e("player_log", "onPlayerCoverChanged: ${url ?: "null"}")
        mPlayerStatusView?.loadingCover = url
    }

    override fun onSnapshot(bitmap: Bitmap?) {
        mPlayerStatusView?.loadingCoverBitmap = bitmap
    }

    // Error
    override fun onError(error: Player.PlayerError) {
        LogUtil.e("player_log", "onPlayerError: $error")
        // Only network errors reach the status view. Its retry calls prepare on whichever player
        // is set when the retry runs.
        if (error is Player.PlayerError.NetError) {
            mPlayerStatusView?.viewStatus = (ViewStatus.Error(PlayerErrorType.NetworkError {
                mPlayer?.prepare()
            }))
        }
    }

    /**
     * Runs from init. Overlays are inflated against this view only to get their layout params,
     * then added without requesting layout; the container overlay goes in after the video overlay,
     * so it sits above it. The status view is searched in the whole subtree, overlays included.
     */
    private fun initViews() {
        if (videoOverlayLayoutId != -1) {
            val view = LayoutInflater.from(context).inflate(
                videoOverlayLayoutId, this, false
            )
            mVideoOverlayView = view
            addViewInLayout(view, -1, view.layoutParams)
        }
        if (containerOverlayLayoutId != -1) {
            val view = LayoutInflater.from(context).inflate(
                containerOverlayLayoutId, this, false
            )
            mContainerOverlayView = view
            addViewInLayout(view, -1, view.layoutParams)
        }
        if (statusViewId != -1) {
            mPlayerStatusView = findViewById(statusViewId)
        }
    }

    /**
     * Nothing changes until the video layout is a child and both video dimensions are known; then
     * the two video views are remeasured after the normal pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val videoLayoutView = mVideoLayout ?: return
        if (indexOfChild(mVideoLayout) < 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        var width = measuredWidth
        var height = measuredHeight
        val measuredRatio = width.toFloat() / height
        val videoRatio = videoWidth.toFloat() / videoHeight

        // Within 1% of the view's ratio the default measure stands. For a 1080x1920 view (0.5625)
        // and a 1920x1080 video (1.778), diffRatio is about 2.16.
        val diffRatio: Float = videoRatio / measuredRatio - 1
        if (abs(diffRatio) <= 0.01f) {
            return
        }

        // Keep one measured side and derive the other from the video ratio
        when (resizeMode) {
            1 -> {
                width = (height * videoRatio).toInt()
            }

            0 -> {
                height = (width / videoRatio).toInt()
            }

            // A positive diffRatio means the video is wider than the view, so the height is kept.
            // The example above gives width 1920*1.778 = 3413, beyond the view's edges.
            2, 3, 4 ->
                if (diffRatio > 0f) {
                    width = (height * videoRatio).toInt()
                } else {
                    height = (width / videoRatio).toInt()
                }

            // Height is kept only when the video ratio is at most defaultAspectRatio yet above the
            // view's ratio. A 1080x2160 view (0.5) and a 1080x1920 video (0.5625) give width
            // 2160*0.5625 = 1215.
            6 -> if (videoRatio <= defaultAspectRatio && videoRatio > measuredRatio) {
                width = (height * videoRatio).toInt()
            } else {
                height = (width / videoRatio).toInt()
            }

            else -> {}
        }

        // even match parent widget, measure should used
        videoLayoutView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )

        // The video overlay gets the same exact size so it matches the video, while the container
        // overlay keeps its normal measure. Any other mode gives both video views the full view
        // size.
        mVideoOverlayView?.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Modes 2 and 3 anchor the video layout and video overlay at top-start and bottom-end, and
     * other modes center them. This decides what shows when onMeasure makes them larger than the
     * view.
     */
    private fun updateOverlayGravity() {
        val videoLayout: HYMVideoLayout = mVideoLayout ?: return
        val gravity: Int = when (resizeMode) {
            2 -> Gravity.TOP or Gravity.START
            3 -> Gravity.BOTTOM or Gravity.END
            else -> Gravity.CENTER
        }
        (videoLayout.layoutParams as LayoutParams).gravity = gravity
        val videoOverlay = mVideoOverlayView ?: return
        (videoOverlay.layoutParams as LayoutParams).gravity = gravity
    }

    /**
     * Inside a layout pass the in-layout variants avoid requesting yet another layout; addView
     * below does the same.
     */
    override fun removeView(view: View) {
        if (isInLayout) {
            removeViewInLayout(view)
        } else {
            super.removeView(view)
        }
    }

    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInLayout) {
            addViewInLayout(view, index, params)
        } else {
            super.addView(view, index, params)
        }
    }

}

/*
 * Hosts a MediaPlayerView and its controller overlay and implements ScreenController to switch
 * between normal and fullscreen modes. Entering fullscreen may force landscape and hide system
 * bars, and it swaps the view's layout params for match-parent ones and changes the resize mode.
 * Leaving fullscreen restores those settings. Controller visibility then follows the mode, and the
 * change is dispatched to screenChangeListeners. Lifecycle callbacks prepare the held MediaPlayer
 * on start and call its play() on stop and when the view is destroyed.
 */
package com.dallevex.nimo.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.dallevex.nimo.common.widget.ShareImageView
import com.dallevex.nimo.player.ui.MediaControllerView
import com.dallevex.nimo.player.ui.MediaPlayerView
import com.dallevex.nimo.player.ui.OnScreenChangeListener
import com.dallevex.nimo.player.ui.Orientation
import com.dallevex.nimo.player.ui.ScreenController
import java.util.concurrent.CopyOnWriteArraySet

class MediaPlayerFragment : Fragment(), ScreenController {

    private lateinit var rootContainer: ConstraintLayout
    private lateinit var mediaPlayerView: MediaPlayerView
    private lateinit var playerBottomContainer: FrameLayout
    private var titleView: TextView? = null
    private var portraitLayoutParams: ViewGroup.LayoutParams? = null
    private var landscapeLayoutParams: ViewGroup.LayoutParams? = null

    private var mediaPlayer: MediaPlayer? = null

    private var fullScreen = false
    /**
     * Copy-on-write set: each listener is held once, and dispatch iterates a snapshot, so a
     * listener can unregister while being notified.
     */
    override val screenChangeListeners = CopyOnWriteArraySet<OnScreenChangeListener>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.media_player_view_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.root_container)!!
        mediaPlayerView = view.findViewById(R.id.media_player_view)!!
        playerBottomContainer = view.findViewById(R.id.player_bottom_container)!!

        // Outside fullscreen the root is padded by the status-bar insets; in fullscreen its
        // padding is cleared.
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer) { v, insets ->
            if (!getScreenMode()) {
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                v.updatePadding(top = statusBars.top, bottom = statusBars.bottom)
            } else {
                v.updatePadding(top = 0, bottom = 0)
            }
            insets
        }

        val controller = mediaPlayerView.mediaControllerView
        if (controller != null) {
            controller.screenController = this
            bindControllerActions(controller)
            // The controller takes the status-bar padding only in fullscreen without a landscape
            // request, e.g. a tall video shown fullscreen in portrait. In every other case its
            // padding is zero, so the root and the controller never both pad.
            ViewCompat.setOnApplyWindowInsetsListener(controller) { v, insets ->
                if (getScreenMode() && requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    v.updatePadding(top = statusBars.top, bottom = statusBars.bottom)
                } else {
                    v.updatePadding(top = 0, bottom = 0)
                }
                insets
            }
        }

        showController()
    }

    override fun onStart() {
        super.onStart()
        mediaPlayer?.prepare()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.play()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped after this call, so a later onStart does not prepare the same
        // player again.
        mediaPlayer?.play()
        mediaPlayer = null
    }

    private fun bindControllerActions(view: MediaControllerView) {
        // canChangeScreen(false) returns true only when leaving fullscreen, so back first exits
        // fullscreen and finishes the activity only when already in normal mode.
        view.findViewById<ImageView>(R.id.controller_back_btn)!!.setOnClickListener {
            if (!canChangeScreen(fullscreen = false)) requireActivity().finish()
        }
        view.findViewById<ShareImageView>(R.id.controller_share_btn)!!.setOnClickListener { onShareClick(it) }
        view.findViewById<ImageView>(R.id.controller_like_btn)!!.setOnClickListener { onLikeClick(it) }
        view.findViewById<ImageView>(R.id.controller__more_btn)!!.setOnClickListener { onMoreClick(it) }
    }

    override fun setScreenMode(enabled: Boolean) {
        fullScreen = enabled
    }

    override fun getScreenMode(): Boolean {
        return fullScreen
    }

    /**
     * Returns false with no side effects when already in the requested mode, and true after
     * switching.
     */
    override fun canChangeScreen(fullscreen: Boolean): Boolean {
        if (getScreenMode() == fullscreen) return false
        var orientationChanged = false
        val activity = requireActivity()
        if (fullscreen) {
            // 宽视频切换为横屏
            if (mediaPlayerView.getVideoAspectRatio() > 1 && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ViewCompat.getWindowInsetsController(rootContainer)?.setSystemBarsBehavior(2)
                ViewCompat.getWindowInsetsController(rootContainer)?.hide(WindowInsetsCompat.Type.systemBars())
                orientationChanged = true
            } else {
                ViewCompat.getWindowInsetsController(rootContainer)?.hide(WindowInsetsCompat.Type.navigationBars())
            }
            // The match-parent params are built once and reused; the view's current params are
            // saved first so that leaving fullscreen can put them back.
            if (portraitLayoutParams == null) {
                portraitLayoutParams = ConstraintLayout.LayoutParams(-1, -1)
            }

            landscapeLayoutParams = mediaPlayerView.layoutParams
            mediaPlayerView.layoutParams = portraitLayoutParams
            mediaPlayerView.setResizeMode(1)
        } else {
            // Only a landscape request is released to unspecified; any other requested orientation
            // stays as it is.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            mediaPlayerView.layoutParams = landscapeLayoutParams
            mediaPlayerView.setResizeMode(5)
            ViewCompat.getWindowInsetsController(rootContainer)?.setSystemBarsBehavior(0)
            ViewCompat.getWindowInsetsController(rootContainer)?.show(WindowInsetsCompat.Type.systemBars())
        }

        setScreenMode(fullscreen)
        // Passes 1 when landscape was forced and 0 otherwise, so leaving fullscreen always passes
        // 0.
        onOrientationChanged(
            if (orientationChanged) {
                1
            } else {
                0
            }
        )
        return true
    }

    private fun onOrientationChanged(@Orientation orientation: Int) {
        // This runs after setScreenMode, so getScreenMode() already reflects the new mode.
        if (getScreenMode()) {
            hideController()
        } else {
            showController()
        }
        dispatchScreenChange(getScreenMode(), orientation)
    }

    private fun showController() {

    }

    private fun hideController() {

    }

    private fun onShareClick(view: View) {
    }

    private fun onLikeClick(view: View) {
    }

    private fun onMoreClick(view: View) {
    }
}

/*
 * Displays a MediaPlayer through PlayerView and passes the player's media callbacks to a
 * MediaControllerView child that is looked up by id. setPlayer binds the player to that controller
 * and shows it with auto-hide on. Play state, progress, total time and resolution events each go
 * to the controller, and a click toggles it. If that child is missing, every forwarding call does
 * nothing.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.util.AttributeSet
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.R

class MediaPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PlayerView<MediaPlayer>(context, attrs, defStyleAttr), MediaPlayer.MediaListener {

  private var controllerView: MediaControllerView? = null

  init {
    isClickable = true
    // This runs after the PlayerView constructor, so the controller is found only if it is already
    // in the view hierarchy by then.
    controllerView = findViewById(R.id.media_controller_view)
  }

  val mediaControllerView: MediaControllerView? get() = controllerView

  override fun setPlayer(player: MediaPlayer?) {
    super.setPlayer(player)
    controllerView?.player = player
    controllerView?.setAutoHide(true)
    controllerView?.show()
  }

  override fun onPlayStateChanged(playState: Int) {
    super.onPlayStateChanged(playState)
    controllerView?.updatePlayState(playState)
  }

  override fun onPlaybackTimeChanged(time: Long) {
    controllerView?.updateProgress(time)
  }

  override fun onPlaybackTotalTime(totalTime: Long) {
    controllerView?.updateTotalTime(totalTime)
  }

  override fun onResolutionChanged(resolution: String) {
    controllerView?.setResolutionText(resolution)
  }

  override fun onResolutionsChanged(resolutions: List<MediaPlayer.Resolution>) {
    controllerView?.setResolutions(resolutions)
  }

  /**
   * The controller is toggled only once a player is set, and the superclass is still called so
   * that click listeners run.
   */
  override fun performClick(): Boolean {
    if (mPlayer != null) {
      controllerView?.apply {
        if (isShowing()) hide() else show()
      }
    }
    return super.performClick()
  }

}

/*
 * Wires the resolution and full-screen buttons of a live player view; the resolution-change
 * callbacks from LivePlayer.LiveListener do nothing. A resolution tap captures a snapshot of the
 * current frame before switching the stream, and the full-screen tap flips the hosting Activity
 * between landscape and unspecified orientation.
 */
package com.dallevex.nimo.player.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.widget.TextView
import com.dallevex.nimo.player.LivePlayer
import com.dallevex.nimo.player.R
import com.dallevex.wrapper.HYLivePlayerProxy

class LivePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView<LivePlayer>(context, attrs, defStyleAttr), LivePlayer.LiveListener {

    init {
        findViewById<TextView>(R.id.resolution_switcher)!!.setOnClickListener {
            val player = mPlayer
            // Taps are ignored with no player, or when its url is already "6", so the stream is
            // not reloaded for the same value.
            if (player != null && player.url != "6") {
                // Show snapshot when resolution switching
                player.takeSnapshot {
                    // The snapshot is stored on the player before the switch, and the play, layout
                    // and setUrl calls are posted onto this view's message queue rather than run
                    // inside the snapshot callback.
                    player.snapshot = it
                    post {
                        player.play()
                        player.setVideoLayout(mVideoLayout)
                        player.setUrl("6")
                    }
                }
            }
        }
        findViewById<TextView>(R.id.full_screen_switcher)!!.setOnClickListener {
            // The view's context must be an Activity, or this cast throws.
            val activity = context as Activity
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // Both branches set resize mode 0; only the requested orientation differs.
                setResizeMode(0)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                setResizeMode(0)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    override fun onResolutionsChanged(availableResolutions: List<HYLivePlayerProxy.Resolution>) {
    }

    override fun onResolutionChanged(resolution: String) {
    }

}

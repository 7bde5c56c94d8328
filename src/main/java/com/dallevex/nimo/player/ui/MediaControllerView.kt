/*
 * Draws playback controls over a MediaPlayer: a top bar with the title, a center play button, a
 * bottom bar with times, a seek bar, a resolution icon and a full-screen button, plus a second
 * bottom seek bar kept at the same progress. Assigning player refreshes every display through
 * updateUi, and callers then push changes with updatePlayState, updateProgress, updateTotalTime
 * and the resolution setters. show and hide fade the three groups together, and a posted runnable
 * hides the overlay after autoHideDelay while auto-hide is on. Assigning screenController
 * subscribes this view to screen changes, which drop the overlay at once and move the resolution
 * selector.
 */
package com.dallevex.nimo.player.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.R

/**
 *
 *  Controller of media player.
 *
 *  1.Control visible state(show, hide, auto-hide, ...)
 *  2.State change handing (resolution switching ...)
 *
 */
class MediaControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnScreenChangeListener {

    var player: MediaPlayer? = null
        set(value) {
            // Assigning the same player again does nothing, so it does not refresh the UI.
            if (field == value) return
            field = value
            updateUi()
        }

    var screenController: ScreenController? = null
        set(value) {
            // Registering here is what makes onScreenChanged get called.
            field = value
            value?.addOnScreenChangeListener(this)
        }

    private val resolutionSelector: ResolutionSelectorController
    private val topUi: ConstraintLayout
    private val titleText: TextView
    private val playButton: ImageView
    private val playStateButton: ImageView
    private val bottomUi: ConstraintLayout
    private val playingTimeText: TextView
    private val totalTimeText: TextView
    private val seekBar: SeekBar
    private val resolutionIcon: TextView
    private val fullScreenButton: ImageView
    private val bottomSeekBar: SeekBar

    private val showAnimator: AnimatorSet
    private val hideAnimator: AnimatorSet
    private var autoHideEnabled = true
    /**
     * A single runnable instance lets removeCallbacks cancel a pending auto-hide before a new one
     * is posted.
     */
    private val autoHideRunnable = Runnable {
        hide()
    }

    init {

        // Unset attributes fall back to the default controller and selector layouts, position 0
        // and a zero selector size.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MediaControllerView)
        val contentLayout = a.getResourceId(
            0,
            R.layout.media_player_controller_ui_layout
        )
        val resolutionLayout = a.getResourceId(
            2,
            R.layout.resolution_selector_view_layout
        )
        val position = a.getInt(
            3,
            0
        )
        val resolutionSelectorMirrorWidth = a.getDimensionPixelSize(
            4,
            0
        )
        val resolutionSelectorMirrorHeight = a.getDimensionPixelSize(
            1,
            0
        )
        a.recycle()

        // The selector is built before the content layout is inflated and is given this view as
        // its parent.
        resolutionSelector = ResolutionSelectorController(this, resolutionLayout, position)
        resolutionSelector.setControllerSize(
            resolutionSelectorMirrorWidth,
            resolutionSelectorMirrorHeight
        )

        inflate(context, contentLayout, this)
        topUi = findViewById(R.id.controller_top_ui)!!
        titleText = findViewById(R.id.controller_title_text)!!
        playButton = findViewById(R.id.controller_play_btn)!!
        playButton.setOnClickListener {
            // Only state 4 resumes and only state 3 pauses; any other state, or no player, makes
            // the tap do nothing.
            if (player?.playState == 4) {
                player?.resume()
            } else if (player?.playState == 3) {
                player?.pause()
            }
        }
        playStateButton = findViewById(R.id.controller_play_state_btn)!!
        playStateButton.setOnClickListener {
            // The state button has no logic of its own and reuses the play button's click.
            playButton.performClick()
        }
        bottomUi = findViewById(R.id.controller_bottom_ui)!!
        playingTimeText = findViewById(R.id.controller_playing_time)!!
        totalTimeText = findViewById(R.id.controller_total_time)!!
        seekBar = findViewById(R.id.controller_seek_bar)!!
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are handled here: the play button hides and both bars follow the
                // finger, while the actual seek waits for the touch to end.
                if (fromUser) {
                    playButton.visibility = View.GONE
                    setSeekProgress(progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                val time = player?.playbackTimeOffset
                // Progress is a percentage of playbackTimeOffset (the total time), which updateProgress
                // also treats as the total. For example, a total of 200000 at 25 gives 50000. A
                // null player gives 0 and no seek.
                val destTime = time?.times(progress / 100.0f)?.toLong() ?: 0L

                // destTime is never negative for a non-negative total, so with no player this
                // still seeks to 0 through a null player call that does nothing.
                if (destTime >= 0) {
                    player?.seekTo(destTime)
                }
            }
        })
        resolutionIcon = findViewById(R.id.controller_resolution_select_icon)!!
        resolutionIcon.setOnClickListener {
            // The overlay is removed without animation so that the selector is shown on its own.
            if (isShowing()) {
                hideImmediately()
            }
            resolutionSelector.show()
        }
        fullScreenButton = findViewById(R.id.controller_full_screen)!!
        fullScreenButton.setOnClickListener {
            // Tapping asks the controller for the opposite of its current mode; with no controller
            // the click returns early.
            screenController?.canChangeScreen(!(screenController?.getScreenMode() ?: return@setOnClickListener))
        }
        bottomSeekBar = findViewById(R.id.controller_bottom_seek_bar)!!

        // Both animators drive the same alpha on the top bar, play button and bottom bar, so the
        // three always fade together.
        val showTopUITransitionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                topUi.alpha = alpha
                playButton.alpha = alpha
                bottomUi.alpha = alpha
            }
        }
        val hideTopUITransitionAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                playButton.alpha = alpha
                topUi.alpha = alpha
                bottomUi.alpha = alpha
            }
        }
        showAnimator = AnimatorSet().apply {
            duration = animationDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Views become visible when the fade starts so the fade-in can be seen.
                    topUi.visibility = View.VISIBLE
                    playButton.visibility = View.VISIBLE
                    bottomUi.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            play(showTopUITransitionAnimator)
        }
        hideAnimator = AnimatorSet().apply {
            duration = animationDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Views, and the controller itself, are hidden only when the fade-out ends, so
                    // isShowing stays true during the fade.
                    topUi.visibility = View.GONE
                    playButton.visibility = View.GONE
                    bottomUi.visibility = View.GONE
                    this@MediaControllerView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            play(hideTopUITransitionAnimator)
        }
    }

    fun show() {
        // isShowing reads this view's own visibility, so a repeated show while visible neither
        // restarts the fade nor resets the auto-hide timer.
        if (!isShowing()) {
            visibility = View.VISIBLE
            showAnimator.start()
            if (autoHideEnabled) {
                removeCallbacks(autoHideRunnable)
                postDelayed(autoHideRunnable, autoHideDelay)
            }
        }
    }

    fun hide() {
        if (!isShowing()) {
            return
        }
        // With the selector open, hide only closes the selector and leaves the overlay visible,
        // yet the pending auto-hide is still removed.
        if (resolutionSelector.isShowing) {
            resolutionSelector.hide()
        } else {
            hideAnimator.start()
        }
        removeCallbacks(autoHideRunnable)
    }

    private fun hideImmediately() {
        if (!isShowing()) {
            return
        }
        // Stopping a running fade-out keeps it from acting later, and the views are then hidden
        // directly.
        hideAnimator.cancel()
        topUi.visibility = View.GONE
        playButton.visibility = View.GONE
        bottomUi.visibility = View.GONE
        this.visibility = View.GONE
        removeCallbacks(autoHideRunnable)
    }

    fun setAutoHide(enabled: Boolean) {
        this.autoHideEnabled = enabled
        // Any pending hide is dropped, so enabling while visible restarts the full delay and
        // disabling leaves the overlay up.
        removeCallbacks(autoHideRunnable)
        if (enabled && isShowing()) {
            postDelayed(autoHideRunnable, autoHideDelay)
        }
    }

    fun isShowing() = visibility == View.VISIBLE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A hide still pending when the view detaches is removed so it cannot run afterwards.
        removeCallbacks(autoHideRunnable)
    }

    override fun onScreenChanged(fullScreen: Boolean, type: Int) {
        // A screen change always drops the overlay at once; the full-screen mode shows the
        // resolution icon and places the selector at 3 for type 0 or at 1 for any other type, and
        // leaving it hides the icon and resets the position to 0.
        hideImmediately()
        if (fullScreen) {
            fullScreenButton.setImageResource(com.dallevex.nimo.R.drawable.icon_video_full_screen_off)
            resolutionIcon.visibility = View.VISIBLE
            if (type == 0) {
                resolutionSelector.layoutPos = 3
            } else {
                resolutionSelector.layoutPos = 1
            }
        } else {
            fullScreenButton.setImageResource(com.dallevex.nimo.R.drawable.icon_video_full_screen)
            resolutionIcon.visibility = View.GONE
            resolutionSelector.layoutPos = 0
        }
    }

    fun setTitleText(title: String) {
        titleText.text = title
    }

    fun updatePlayState(state: Int) {
        // Only state 3 deselects the play button and shows the pause icon; every other state
        // selects it and shows the play icon.
        if (state == 3) {
            playButton.isSelected = false
            playStateButton.setImageResource(com.dallevex.nimo.R.drawable.room_ic_pause_normal)
        } else {
            playButton.isSelected = true
            playStateButton.setImageResource(com.dallevex.nimo.R.drawable.room_ic_play_normal)
        }
    }

    fun updateProgress(progress: Long) {
        // Update progress text
        playingTimeText.text = TimeUtil.formatTime(TimeUtil.getTimeFormat(player?.playbackTimeOffset ?: 0), progress)

        // Update seekbar progress
        val total = player?.playbackTimeOffset ?: 0
        // The percentage rounds half up. For example, 50000 of 200000 gives 25.0 + 0.5, which is
        // 25, and 99999 of 200000 gives 50.4995, which is 50. A progress at or past the total,
        // including a total of 0 with no player, gives 100.
        if (total > progress) {
            val percentage = (progress * 1.0f / total * 100 + 0.5f).toInt()
            setSeekProgress(percentage)
        } else {
            setSeekProgress(100)
        }
    }

    fun updateTotalTime(time: Long) {
        totalTimeText.text = TimeUtil.formatTime(TimeUtil.getTimeFormat(time), time)
    }

    fun setResolutionText(text: String) {
        resolutionIcon.text = text
    }

    fun setResolutions(resolutions: List<MediaPlayer.Resolution>) {
        resolutionSelector.setResolutions(resolutions)
    }

    fun setSeekProgress(progress: Int) {
        // Both seek bars are always given the same value.
        seekBar.progress = progress
        bottomSeekBar.progress = progress
    }

    private fun updateUi() {
        // With no player this shows state 0, zero times and an empty resolution text.
        updatePlayState(player?.playState ?: 0)
        updateTotalTime(player?.playbackTimeOffset ?: 0)
        updateProgress(player?.playbackTime ?: 0)
        setResolutionText(player?.currentResolution ?: "")
    }

}

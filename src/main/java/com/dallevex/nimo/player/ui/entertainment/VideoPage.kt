/*
 * Plays the clip of one bound video card through a MediaPlayer and keeps its controller, seek bar
 * and watch-time reports in step with the player. bindCard takes the card's first LiveVideoView,
 * setupPlayer builds a looping player from its resolution URLs, and play rewinds, prepares and
 * schedules a delayed report. Player callbacks then flow back in: onPlaybackTimeChanged moves the
 * bar and time label unless a drag is in progress, and onPlayStateChanged swaps the play icon and
 * bar style before handlePlayerState adds to watchTime and sends totals to
 * EntertainmentDataReporter. The seeking flag, watchTime, lastTimestamp and the pending reportTask
 * are shared by these paths. reset drops the player and card so the view can be bound again.
 */
package com.dallevex.nimo.player.ui.entertainment

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.R
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.room_list.ui.widget.VideoPageOverLayView
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveVideoView

class VideoPage : PlayerView<MediaPlayer>,
    MediaPlayer.MediaListener,
    IPageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each lateinit view is assigned in initViews, which init runs during construction, so all are
     * set before any listener or player callback can use them.
     */
    private lateinit var overLayView: VideoPageOverLayView
    private lateinit var playControllerView: View
    private lateinit var playStateView: ImageView
    private lateinit var playingTimeText: TextView
    private lateinit var playTimeSeparator: TextView
    private lateinit var playTotalTimeText: TextView
    private lateinit var playSeekBar: SeekBar

    /**
     * Set only when bindCard gets a VIDEO card with a non-empty list; for any other card the
     * previous value stays until reset sets it to null.
     */
    private var liveVideoView: LiveVideoView? = null
    /**
     * Replaced by setupPlayer and set to null by reset; while it is null, every player call here
     * is skipped through the safe calls.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch.
     */
    private var seeking: Boolean = false

    /**
     * Card position from bindCard, passed to the overlay and to every playtime report.
     */
    private var index = 0
    /**
     * Accumulated watch time, set back to 0 by play, by reportPlayerError and after each playtime
     * report in states 5 and 6.
     */
    private var watchTime = 0L
    /**
     * Start of the stretch being timed; states 3, 5 and 6 and errors set it to the current time.
     */
    private var lastTimestamp = System.currentTimeMillis()
    /**
     * Posted 5000 after play and removed by play, stop, reset and errors, so at most one report is
     * pending per play.
     */
    private val reportTask = Runnable { reportWatchTime() }

    init {
        initViews()
    }

    private fun reportWatchTime() {
        liveVideoView?.let {
            EntertainmentDataReporter.reportVideoPlay5s(it)
        }
    }

    private fun initViews() {
        setResizeMode(6)
        overLayView = findViewById(R.id.overlay_view)
        // The !! makes construction throw at once if a controller view is missing from the layout.
        playControllerView = findViewById(R.id.controller_ui)!!
        playControllerView.setOnClickListener(this::onControllerClicked)
        playStateView = findViewById(R.id.controller_play_btn)!!
        playStateView.setOnClickListener(this::onPlayStateClicked)
        playingTimeText = findViewById(R.id.controller_playing_time)!!
        playTimeSeparator = findViewById(R.id.controller_time_separator)!!
        playTotalTimeText = findViewById(R.id.controller_total_time)!!
        playSeekBar = findViewById(R.id.controller_seek_bar)!!
        playSeekBar.progress = 0
        // The bar starts empty and in the thin style, matching the idle state.
        setSeekbarStyle(SeekbarStyle.Small)
        playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The bar's progress is a percent from 0 to 100. Only drags by the user are handled
            // here; updates from onPlaybackTimeChanged arrive with fromUser false.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // With no player or a non-positive offset the thumb is pinned to 0; otherwise
                    // the percent is scaled, e.g. progress 40 with an offset of 90000 labels
                    // 36000.
                    val duration = mediaPlayer?.playbackTimeOffset ?: 0L
                    if (duration > 0) {
                        val toSeek = progress / 100f * duration
                        playingTimeText.text = TimeUtil.formatTime(
                            TimeUtil.getTimeFormat(mediaPlayer?.playbackTimeOffset ?: 0L), toSeek.toLong()
                        )
                        playSeekBar.progress = progress
                    } else {
                        playSeekBar.progress = 0
                    }
                    // The time labels are shown only during a drag; onStopTrackingTouch hides them
                    // again.
                    playingTimeText.visibility = View.VISIBLE
                    playTimeSeparator.visibility = View.VISIBLE
                    playTotalTimeText.visibility = View.VISIBLE
                }
            }

            // Setting seeking stops onPlaybackTimeChanged from moving the thumb and label while the
            // finger is down.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playStateView.visibility = View.GONE
                overLayView.visibility = View.GONE
                seeking = true
                setSeekbarStyle(SeekbarStyle.Large)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                // Same percent-to-offset scaling as the label; a null seekBar counts as progress 0
                // and seeks to the start.
                val toSeek = (mediaPlayer?.playbackTimeOffset ?: 0L) * (progress / 100f)
                // toSeek is negative only when playbackTimeOffset is, and then no seek is made.
                if (toSeek.toLong() >= 0) {
                    mediaPlayer?.seekTo(toSeek.toLong())
                }
                // Cleared after seekTo so that the next onPlaybackTimeChanged moves the bar again.
                seeking = false
                setSeekbarStyle(SeekbarStyle.Small)
                playingTimeText.visibility = View.GONE
                playTimeSeparator.visibility = View.GONE
                playTotalTimeText.visibility = View.GONE
                overLayView.visibility = View.VISIBLE
            }
        })
    }

    private fun onControllerClicked(view: View) {
        // A tap anywhere on the controller acts as a tap on the play button.
        playStateView.performClick()
    }

    private fun onPlayStateClicked(view: View) {
        // 4: paused, 3: playing
        if (mediaPlayer?.playState == 4) {
            mediaPlayer?.resume()
        } else if (mediaPlayer?.playState == 3) {
            mediaPlayer?.pause()
        }
    }

    override fun play() {
        Log.i("player_log", "start play: $this")
        // The player is attached again before it is rewound to 0 and prepared.
        mediaPlayer?.let { setPlayer(it) }
        mediaPlayer?.playbackTime = 0
        mediaPlayer?.prepare()
        watchTime = 0L
        // Cancelling first means repeated play calls leave one pending report; the play report and
        // timer start only when a card is bound.
        removeCallbacks(reportTask)
        liveVideoView?.let {
            EntertainmentDataReporter.reportVideoPlay(it)
            postDelayed(reportTask, 5000)
        }
    }

    override fun pause() {
        // nothing now
    }

    override fun onResolutionsChanged(resolutions: List<MediaPlayer.Resolution>) {

    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // State 4 shows the play icon with the medium bar; every other state, including the 0 sent
        // by bindCard, hides it and uses the thin bar.
        when (playState) {
            4 -> {
                playStateView.visibility = View.VISIBLE
                playStateView.setImageResource(com.dallevex.nimo.R.drawable.video_play)
                setSeekbarStyle(SeekbarStyle.Medium)
            }
            else -> {
                playStateView.visibility = View.GONE
                setSeekbarStyle(SeekbarStyle.Small)
            }
        }

        // restart playback when state 6 is reached
        if (playState == 6) {
            stop()
            play()
        }
        handlePlayerState(playState)
    }

    override fun onError(error: Player.PlayerError) {
        super.onError(error)
        reportPlayerError(error)
    }

    override fun release() {
        // do nothing about release
    }

    /**
     * Turns state changes into watch time: state 3 marks a start and state 4 adds the time since
     * it, e.g. state 3 at 10000 and state 4 at 16500 add 6500.
     */
    private fun handlePlayerState(state: Int) {
        when (state) {
            3 -> {
                lastTimestamp = System.currentTimeMillis()
            }
            4 -> {
                if (lastTimestamp > 0) {
                    watchTime += System.currentTimeMillis() - lastTimestamp
                }
            }
            // The total so far is reported with the card's index and source, then counting starts
            // over from now.
            5 -> {
                liveVideoView?.let {
                    EntertainmentDataReporter.reportVideoPlaytime(it, watchTime, index, it.source)
                }
                watchTime = 0L
                lastTimestamp = System.currentTimeMillis()
            }
            // Sends stop, end and playtime reports with the same watchTime, then resets the count.
            6 -> {
                liveVideoView?.let {
                    EntertainmentDataReporter.reportVideoPlayStop(it)
                    EntertainmentDataReporter.reportVideoPlayEnd(it, watchTime)
                    EntertainmentDataReporter.reportVideoPlaytime(it, watchTime, index, it.source)
                }
                watchTime = 0L
                lastTimestamp = System.currentTimeMillis()
            }
        }
    }

    override fun reportData() {
        // do nothing
    }

    private fun reportPlayerError(error: Player.PlayerError) {
        // An error ends the timed stretch and cancels the pending report before the failure is
        // sent.
        watchTime = 0L
        lastTimestamp = System.currentTimeMillis()
        removeCallbacks(reportTask)
        liveVideoView?.let {
            // Only NetError and PlayError send a report, each with its own code.
            when (error) {
                is Player.PlayerError.NetError -> EntertainmentDataReporter.reportVideoFail(it, error.code)
                is Player.PlayerError.PlayError -> EntertainmentDataReporter.reportVideoFail(it, error.code)
            }
        }
    }

    override fun onPlaybackTimeChanged(playbackTime: Long) {
        // While dragging, the drag listener owns the thumb and label.
        if (seeking) return
        val duration = mediaPlayer?.playbackTimeOffset ?: 0L
        playingTimeText.text = TimeUtil.formatTime(TimeUtil.getTimeFormat(duration), playbackTime)
        if (duration > playbackTime) {
            // Rounds the percent to the nearest whole: 33900 of 90000 gives 37.67 + 0.5, so 38; at
            // or past the end it is clamped to 100, and a non-positive duration shows 0.
            playSeekBar.progress = (100 * (playbackTime.toFloat() / duration) + 0.5f).toInt()
        } else {
            if (duration <= 0) {
                playSeekBar.progress = 0
            } else {
                playSeekBar.progress = 100
            }
        }
    }

    override fun onPlaybackTotalTime(totalTime: Long) {
        // The display format is chosen from the total itself, so a long total gets a matching
        // pattern.
        playTotalTimeText.text = TimeUtil.formatTime(TimeUtil.getTimeFormat(totalTime), totalTime)
    }

    override fun stop() {
        Log.i("player_log", "stop play: $this")
        mediaPlayer?.play()
        removeCallbacks(reportTask)
    }

    override fun bindCard(card: Card, index: Int) {
        // Only a VIDEO card with at least one LiveVideoView is taken, and then only its first
        // entry.
        if (card.cardType == CardType.VIDEO.value && card.liveVideoView != null && card.liveVideoView.size > 0) {
            liveVideoView = card.liveVideoView[0]
        }
        this.index = index
        // The player is built before the overlay is bound, and onPlayStateChanged(0) then resets
        // the icon and bar to the idle look.
        setupPlayer()
        liveVideoView?.let { overLayView.bind(it, index) }
        onPlayStateChanged(0)
        // When the card carries a showScreenshots value it goes to onUrlChanged.
        liveVideoView?.showScreenshots?.let {
            onUrlChanged(it)
        }
    }

    override fun reset() {
        // After this hasPageData returns false and every player call is skipped until bindCard
        // runs again.
        liveVideoView = null
        mediaPlayer?.stop()
        mediaPlayer = null
        mPlayerStatusView?.viewStatus = (ViewStatus.Initial)
        overLayView.release()
        removeCallbacks(reportTask)
        // The URL and snapshot are cleared so nothing of the last card stays visible.
        onUrlChanged("")
        onSnapshot(null)
    }

    override fun hasPageData() = liveVideoView != null

    private fun setupPlayer() {
        // Does nothing when no card is bound; each multi-resolution entry becomes one Resolution
        // in the same order.
        liveVideoView?.let { videoView ->
            val resolutions = mutableListOf<MediaPlayer.Resolution>()
            videoView.multiResolutionVideoUrl.forEach {
                resolutions.add(MediaPlayer.Resolution(it.resolution, it.videoUrl))
            }
            if (resolutions.size <= 0) {
                // With no multi-resolution entries, the plain videoUrl is used as a single "360p"
                // entry.
                resolutions.add(MediaPlayer.Resolution("360p", videoView.videoUrl))
            }
            // The old player is stopped before it is replaced so two players never run at once.
            mediaPlayer?.stop()
            mediaPlayer = MediaPlayer.Builder(
                videoView.resourceId, videoView.videoResolution, resolutions
            ).setRoomId(videoView.roomId).setAnchorId(videoView.anchorId).build()
            mediaPlayer?.setLoopPlay(true)
            // The !! holds because the player was built on the line above.
            setPlayer(mediaPlayer!!)
        }
    }

    private fun setSeekbarStyle(style: SeekbarStyle) {
        // The same layoutParams object is changed and set back so the new height takes effect.
        val layoutParams = playSeekBar.layoutParams
        when (style) {
            SeekbarStyle.Small -> {
                playSeekBar.progressDrawable =
                    ContextCompat.getDrawable(
                        context, R.drawable.style_video_player_progress_seekbar_1
                    )
                // Only the thin style fixes the height from dp7 and adds dp5 of top padding.
                layoutParams.height = context.resources.getDimension(com.dallevex.nimo.R.dimen.dp7).toInt()
                playSeekBar.layoutParams = layoutParams
                val padding = context.resources.getDimension(com.dallevex.nimo.R.dimen.dp5).toInt()
                playSeekBar.setPadding(0, padding, 0, 0)
                playSeekBar.thumb = ContextCompat.getDrawable(
                    context, R.drawable.video_controller_seekbar_thumb_2
                )
            }
            SeekbarStyle.Medium -> {
                playSeekBar.progressDrawable = ContextCompat.getDrawable(
                    context, R.drawable.style_video_player_progress_seekbar
                )
                // Medium and Large both wrap their content and differ only in the thumb drawable.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                playSeekBar.layoutParams = layoutParams
                playSeekBar.thumb = ContextCompat.getDrawable(
                    context, R.drawable.video_controller_seekbar_thumb_1
                )
            }
            SeekbarStyle.Large -> {
                playSeekBar.progressDrawable = ContextCompat.getDrawable(
                    context, R.drawable.style_video_player_progress_seekbar
                )
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                playSeekBar.layoutParams = layoutParams
                playSeekBar.thumb = ContextCompat.getDrawable(
                    context, R.drawable.video_controller_seekbar_thumb
                )
            }
        }
    }
}

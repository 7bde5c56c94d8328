/*
 * Shows one music item's download and play button in one of four looks, chosen by an integer
 * state, and draws a download bar while downloading. Assigning a new state calls the listener,
 * stores the value, then rebuilds the child views. The downloading look loads a fresh layered
 * background and resets progress to 0, which clips the bar to empty. Later progress values take
 * effect only in the downloading state and only within 0..100.
 */
package com.dallevex.nimo.living_room.ui.music

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LogUtil

class DownloadButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the background loaded on the most recent entry into DOWNLOADING. updateProgress paints
     * onto it, and it stays null until the first download starts.
     */
    private var layerDrawable: LayerDrawable? = null
    private val playButton: TextView
    private val playText: TextView
    private val downloadIcon: ImageView
    private val playIcon: NiMoAnimationView
    var stateChangeListener: StateChangeListener? = null

    @DownloadState
    var state: Int = IDLE
        set(value) {
            // Assigning the current value again does nothing, so there is no callback and no
            // redraw. The listener runs before the field changes, so reading state inside the
            // callback still gives the old value.
            if (field != value) {
                val oldState = field
                stateChangeListener?.onStateChanged(value, oldState)
                // The field must be set before updateViews, because the DOWNLOADING branch assigns
                // progress, and that setter rejects the change unless state already reads
                // DOWNLOADING.
                field = value
                updateViews()
            }
        }

    var progress: Int = 0
        set(value) {
            // Out-of-range values are logged and dropped, leaving both the stored progress and the
            // bar unchanged.
            if (value < 0 || value > 100) {
                LogUtil.error("", "the progress value exceed [0..100]")
                return
            }

            // For example, setting 50 while the button is IDLE is logged and ignored.
            if (state != DOWNLOADING) {
                LogUtil.error("", "update progress under wrong state")
                return
            }

            field = value
            updateProgress()
        }


    init {
        inflate(context, R.layout.download_button_layout, this)
        playButton = findViewById(R.id.play_btn)!!
        playText = findViewById(R.id.play_text)!!
        downloadIcon = findViewById(R.id.download_icon)!!
        playIcon = findViewById(R.id.play_icon)!!

        // Draws the IDLE look, because state starts at IDLE and its setter has not run.
        updateViews()
    }

    /**
     * Runs the block only while the button is in expectedState; in any other state it is skipped
     * silently.
     */
    fun runInState(@DownloadState expectedState: Int, invokeUnder: () -> Unit) {
        if (state == expectedState) {
            invokeUnder()
        }
    }

    private fun updateViews() {
        when (state) {
            IDLE -> {
                // 显示未下载的按钮
                playButton.visibility = View.VISIBLE
                playButton.setBackgroundResource(R.drawable.bg_undownload_btn)
                playText.visibility = View.GONE
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setImageResource(R.drawable.ic_download_black)
                playIcon.visibility = View.GONE
            }
            DOWNLOADING -> {
                // 显示下载中
                playButton.visibility = View.VISIBLE
                // Each entry into DOWNLOADING loads a new layer drawable, and progress is reset to 0
                // below, which paints the empty bar onto it.
                layerDrawable = context.getDrawable(R.drawable.bg_downloading_btn) as LayerDrawable
                playButton.background = layerDrawable
                playText.visibility = View.GONE
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setImageResource(R.drawable.ic_download_white)
                playIcon.visibility = View.GONE
                progress = 0
            }
            DOWNLOADED -> {
                // 显示播放列表中下，但是没音乐在播放
                playButton.visibility = View.VISIBLE
                playButton.setBackgroundResource(R.drawable.bg_play_btn)
                playText.visibility = View.VISIBLE
                downloadIcon.visibility = View.GONE
                playIcon.visibility = View.GONE
            }
            PLAYING -> {
                // 显示正在播放
                playButton.visibility = View.INVISIBLE
                playText.visibility = View.GONE
                downloadIcon.visibility = View.GONE
                playIcon.visibility = View.VISIBLE
            }
        }
    }

    private fun updateProgress() {
        layerDrawable?.let {
            // Sets the background layer to half transparency (127 of 255) on every progress
            // update.
            it.findDrawableByLayerId(R.id.background).alpha = 127
            val drawable = it.findDrawableByLayerId(R.id.progress) as ClipDrawable
            // ClipDrawable levels run from 0 to 10000, so progress 45 becomes level 4500 and shows
            // 45% of the bar.
            drawable.level = progress * 100
        }
    }
}

/*
 * Wraps a LivePage and a VideoPage and shows whichever one matches the bound card. bindCard stores
 * the card's first live room or first video and makes only that child visible. Every later call
 * (play, pause, release, stop, reportData) is forwarded to the same child. When both fields are
 * set, the live room always wins. reset stops the active child, resets both children and hides
 * them, which leaves the page empty again.
 */
package com.dallevex.nimo.player.ui.entertainment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.player.R
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView

class Page : FrameLayout, IPageView {

    /**
     * This field and videoRoom pick the active child; liveRoom is checked first in every branch.
     */
    private var liveRoom: LiveRoomView? = null
    private var videoRoom: LiveVideoView? = null
    private var position: Int = 0

    private lateinit var livePage: LivePage
    private lateinit var videoPage: VideoPage

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.entertainment_page, this)
        // The !! makes inflation fail at once if the layout is missing either player id.
        livePage = findViewById(R.id.live_player)!!
        videoPage = findViewById(R.id.video_player)!!
        // Both children stay hidden until bindCard shows one of them.
        livePage.visibility = INVISIBLE
        videoPage.visibility = INVISIBLE
    }

    /**
     * Does nothing when no card is bound.
     */
    override fun play() {
        when {
            liveRoom != null -> livePage.play()
            videoRoom != null -> videoPage.play()
        }
    }

    override fun pause() {
        when {
            liveRoom != null -> livePage.pause()
            videoRoom != null -> videoPage.pause()
        }
    }

    override fun release() {
        when {
            liveRoom != null -> livePage.release()
            videoRoom != null -> videoPage.release()
        }
    }

    override fun stop() {
        when {
            liveRoom != null -> livePage.stop()
            videoRoom != null -> videoPage.stop()
        }
    }

    override fun hasPageData(): Boolean {
        return liveRoom != null || videoRoom != null
    }

    override fun bindCard(pageData: Card, position: Int) {
        // Neither field is cleared here, so reset has to run between cards. For example, binding a
        // live card and then a video card without a reset still routes the video card to livePage.
        if (pageData.cardType == CardType.LIVE_ROOM.value && pageData.liveRoomView != null && pageData.liveRoomView.size > 0) {
            liveRoom = pageData.liveRoomView[0]
        } else if (pageData.cardType == CardType.VIDEO.value && pageData.liveVideoView != null && pageData.liveVideoView.size > 0) {
            videoRoom = pageData.liveVideoView[0]
        }
        this.position = position
        // Only the bound child receives the card and is made visible; the other is hidden.
        when {
            liveRoom != null -> {
                livePage.bindCard(pageData, position)
                livePage.visibility = VISIBLE
                videoPage.visibility = INVISIBLE
            }
            videoRoom != null -> {
                videoPage.bindCard(pageData, position)
                livePage.visibility = INVISIBLE
                videoPage.visibility = VISIBLE
            }
        }
    }

    /**
     * stop runs first because it decides which child to stop from liveRoom and videoRoom, which
     * are cleared below.
     */
    override fun reset() {
        stop()
        livePage.reset()
        videoPage.reset()
        liveRoom = null
        videoRoom = null
        livePage.visibility = INVISIBLE
        videoPage.visibility = INVISIBLE
    }

    override fun reportData() {
        when {
            liveRoom != null -> livePage.reportData()
            videoRoom != null -> videoPage.reportData()
        }
    }
}

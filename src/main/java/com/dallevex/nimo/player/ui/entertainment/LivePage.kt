/*
 * Plays a live-room card inside a PlayerView. bindCard takes the card's first room, builds a
 * LivePlayer for it, shows its screenshot and starts a request that refreshes the room's live
 * status. play then attaches and prepares that player. Player state changes and errors are mapped
 * to an offline error or passed on to PlayerView, and reset tears all of this down before the next
 * card.
 */
package com.dallevex.nimo.player.ui.entertainment

import android.content.Context
import android.util.AttributeSet
import com.duowan.taf.jce.HexUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.player.LivePlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.R
import com.dallevex.nimo.player.ui.LivePlayerErrorType
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.room_list.ui.widget.LivePageOverLayView
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq
import io.reactivex.disposables.Disposable

class LivePage : PlayerView<LivePlayer>, IPageView {

    private lateinit var overLayView: LivePageOverLayView
    /**
     * Set only by bindCard from a live-room card with a non-empty room list, and cleared by reset;
     * hasPageData, playback and reporting all depend on it.
     */
    private var roomView: LiveRoomView? = null
    /**
     * Built by createPlayer during bindCard, attached and prepared in play, and stopped and
     * dropped in reset.
     */
    private var player2: LivePlayer? = null
    private var position: Int = 0
    /**
     * Holds the live-room info request from bindCard so that reset can dispose of it.
     */
    private var disposable: Disposable? = null

    private val pullInfoModel = GetPullInfoModelImpl()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initViews()
    }

    private fun initViews() {
        setResizeMode(6)
        overLayView = findViewById(R.id.overlay_view)
    }

    /**
     * Does nothing when bindCard built no player, for example when no room is bound; the auto-play
     * report is sent only when a room exists.
     */
    override fun play() {
        player2?.let { setPlayer(player2) }
        player2?.apply {
            prepare()
        }
        roomView?.let { EntertainmentDataReporter.reportLiveAutoPlay(position, it) }
    }

    override fun stop() {
        player2?.stop()
        mPlayerStatusView?.viewStatus = (ViewStatus.Initial)
    }

    override fun pause() {
    }

    override fun release() {
    }

    override fun onCompletion() {
        setPlayer(null)
    }

    override fun bindCard(pageData: Card, position: Int) {
        // If the card is not a usable live room, roomView keeps its earlier value, so the steps
        // below work on whatever room was bound before.
        if (pageData.cardType == CardType.LIVE_ROOM.value && pageData.liveRoomView != null && pageData.liveRoomView.size > 0) {
            roomView = pageData.liveRoomView[0]
        }
        this.position = position
        // Runs before bindRoom and showScreenshot, and stops any earlier player before it builds
        // the new one.
        createPlayer()
        overLayView.bindRoom(roomView, position)
        // State 0 takes the else branch, which shows the enter-room control and passes the state
        // on to PlayerView.
        onPlayStateChanged(0)
        showScreenshot()
        val req = GetLiveRoomInfoReq()
        req.lPid = roomView?.anchorId ?: 0L
        req.tUser = RepositoryUtil.buildUserId()
        // Refresh the room's live status so later errors can tell an offline room apart
        disposable = pullInfoModel.getLiveRoomInfo(req)
            .subscribe { rsp -> roomView?.liveStreamStatus = rsp.tLiveRoomInfo?.iLiveStatus }
    }

    /**
     * States 5 and 6 hide the enter-room control and show an offline error, but they do not
     * replace an error already on screen; every other state shows the control and defers to
     * PlayerView.
     */
    override fun onPlayStateChanged(state: Int) {
        when (state) {
            5,
            6 -> {
                overLayView.setEnterRoomVisibility(GONE)
                if (mPlayerStatusView?.viewStatus !is ViewStatus.Error) {
                    mPlayerStatusView?.viewStatus = (
                        ViewStatus.Error(LivePlayerErrorType.OfflineError())
                    )
                }
            }
            else -> {
                overLayView.setEnterRoomVisibility(VISIBLE)
                super.onPlayStateChanged(state)
            }
        }
    }

    /**
     * The refreshed live status is checked first and returns early. After that, NetError code -10
     * and any PlayError show an offline error with the first screenshot URL or null. Other
     * NetErrors retry through mPlayer and go to PlayerView. Other error types only hide the
     * control.
     */
    override fun onError(error: Player.PlayerError) {
        val url = roomView?.roomScreenshots?.firstOrNull()?.url
        overLayView.setEnterRoomVisibility(GONE)
        if (roomView?.liveStreamStatus == 0) {
            mPlayerStatusView?.viewStatus = (ViewStatus.Error(LivePlayerErrorType.OfflineError(url)))
            return
        }
        if (error is Player.PlayerError.NetError) {
            if (error.code == -10) {
                mPlayerStatusView?.viewStatus = (ViewStatus.Error(LivePlayerErrorType.OfflineError(url)))
            } else {
                mPlayer?.play()
                super.onError(error)
            }
        } else if (error is Player.PlayerError.PlayError) {
            mPlayerStatusView?.viewStatus = (ViewStatus.Error(LivePlayerErrorType.OfflineError(url)))
        }
    }

    private fun showScreenshot() {
        roomView?.roomScreenshots?.let {
            if (it.size > 0) onUrlChanged(it[0].url)
        }
    }


    override fun reset() {
        roomView = null
        mPlayerStatusView?.viewStatus = (ViewStatus.Initial)
        player2?.stop()
        player2 = null
        overLayView.clearRoom()
        // Replaces the screenshot URL that showScreenshot set during bindCard.
        onUrlChanged("")
        onSnapshot(null)
        // Without this, a late response from the old request could write its status into the next
        // room bound to this page.
        disposable?.dispose()
    }

    override fun hasPageData() = roomView != null

    private fun createPlayer() {
        roomView?.apply {
            // Level 1 is turned into 3 and any other code passes unchanged; for example,
            // getMultiLineCode() returning 1 builds the player with level 3.
            var resolutionLevel = LivingRoomUtil.getMultiLineCode()
            if (resolutionLevel == 1) resolutionLevel = 3
            player2?.stop()
            val builder = LivePlayer.Builder(id, anchorId, templateType)
                .withResolutionLevel(resolutionLevel)
            // The room's hex stream package string is converted to bytes and given to the builder
            // as stream info.
            val map = HexUtil.hexStr2Bytes(mStreamPkg)
            player2 = builder.withStreamInfo(map).build()
        }
    }

    override fun reportData() {
        roomView?.let { EntertainmentDataReporter.reportLiveView(position, it) }
    }
}

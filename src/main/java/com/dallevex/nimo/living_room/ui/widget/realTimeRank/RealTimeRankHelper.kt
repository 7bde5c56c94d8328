/*
 * Drives a real-time gift rank widget for one room and anchor. Server responses (updateFromRsp)
 * and pushed notices (updateFromNotice) are filtered by anchor id and passed to applyRank.
 * applyRank uses resolveType to pick a display Type and hands it to the bound
 * RealTimeRankContainer, or on reset closes both panels and stops the countdown. The last applied
 * bean is cached in giftRankBean, so refreshes, clicks and panel updates reuse it. beginTimeCount
 * runs a one-second RxJava countdown whose Disposable also tells resolveType whether a countdown
 * is live. Call bindContainer before bindPanelContainer, because the panel receives whatever
 * listener is stored at that moment.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.view.View

import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimotransdown.GiftRankChange
import com.calnorel.wup.nimotransdown.SimpleAnchorRankInfo

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * Constructor ids go through setIds, so a null id is stored as 0L.
 */
class RealTimeRankHelper(roomId: Long? = 0L, anchorId: Long? = 0L) {

    /**
     * Main widget that shows the current Type and the countdown text; stays null until
     * bindContainer.
     */
    private var container: RealTimeRankContainer? = null
    private var panelContainer: RealTimePanelContainer? = null

    private var roomId: Long? = 0L
    private var anchorId: Long? = 0L
    /**
     * Bean last accepted by applyRank, including reset beans; set to null on any failure so
     * refresh and updateAfterTips become no-ops until new data arrives.
     */
    private var giftRankBean: GiftRankBean? = null
    /**
     * Never nulled after disposal, so isTimeCountRunning tests isDisposed instead of null.
     */
    private var countdownDisposable: Disposable? = null
    private var clickListener: IClickListener? = null

    companion object {
        const val TAG = "RealTimeRankHelper"
    }

    /**
     * Display states for the container plus the two panel states; RealTimeReset is never shown and
     * only tells applyRank to tear down, and name is used here only in log output.
     */
    sealed class Type(val name: String) {
        object RealTimeLevel : Type("RealTimeLevel")
        object RealTimeUserInRoom : Type("RealTimeUserInRoom")
        object RealTimeCountDownTips : Type("RealTimeCountDownTips")
        object RealTimeCountDown : Type("RealTimeCountDown")
        object RealTimeTop5 : Type("RealTimeTop5")
        object RealTimeCountDownPanel : Type("RealTimeCountDownPanel")
        object RealTimeTop5Panel : Type("RealTimeTop5Panel")
        object RealTimeReset : Type("RealTimeReset")
    }

    interface IClickListener {
        /**
         * 重置
         */
        fun onReset()

        /**
         *  点击
         *  @param type 点击类型
         *  @param rank 当前数据
         */
        fun onTypeClicked(type: Type, rank: GiftRankBean?)

        /**
         *  点击主播
         *  @param type 当前展示类型
         *  @param anchor 点击的主播
         */
        fun onAnchorClicked(type: Type, anchor: SimpleAnchorRankBean)

        /**
         *  点击切换
         *  @param type 点击类型
         *  @param anchor 点击的主播
         */
        fun onAnchorChanged(type: Type, anchor: SimpleAnchorRankBean)
    }


    init {
        setIds(roomId, anchorId)
    }

    /**
     * Null maps to 0L, so with no id given the anchor filter in the update methods compares
     * incoming ids against 0L.
     */
    fun setIds(roomId: Long? = 0L, anchorId: Long? = 0L) {
        this.roomId = roomId ?: 0L
        this.anchorId = anchorId ?: 0L
    }

    /**
     * The container gets a back-reference to this helper; the listener stored here is the one
     * bindPanelContainer later forwards, so binding the panel first would give it no listener.
     */
    fun bindContainer(container: RealTimeRankContainer?, listener: IClickListener?) {
        this.container = container
        container?.setRealTimeHelper(this)
        clickListener = listener
    }

    fun bindPanelContainer(panelContainer: RealTimePanelContainer?) {
        this.panelContainer = panelContainer
        panelContainer?.bind(this, clickListener)
    }

    /**
     * Left edge of the container as a float, or 0f when no container is bound or reading it
     * throws.
     */
    fun containerLeft(): Float {
        container?.let {
            runCatching {
                return it.left.toFloat()
            }
        }
        return 0f
    }

    fun updateFromRsp(isInRoom: Boolean, giftRankChange: GiftRankBean?) {
        // A null giftRankChange yields null here, which never equals the non-null anchorId, so
        // null responses are logged and dropped at this point.
        if (giftRankChange?.udbUserId != this.anchorId) {
            LogUtil.e(TAG, "RealTimeRankHelper updateFromRsp : diff room anchorId: ${this.anchorId}, giftRankChange: ${giftRankChange?.udbUserId?:"null"}")
            return
        }

        giftRankChange?.let {
            runCatching {
                // Unlike notices, a response can reveal a container that an earlier failure hid
                // with GONE.
                container?.let { if (it.visibility == View.GONE) it.visibility = View.VISIBLE }
                // Passes the caller's isInRoom through. A response with no countdown flags
                // therefore shows RealTimeUserInRoom only when isInRoom is true.
                applyRank(isInRoom, giftRankChange, "updateFromRsp", false, false)
            }.onFailure {
                // Hides the widget and drops the cached bean, so later refresh calls do nothing
                // until the next valid update.
                container?.visibility = View.GONE
                LogUtil.e(TAG, "RealTimeRankHelper : updateFromRsp isInRoom: $isInRoom, giftRankChange is null")
                giftRankBean = null
                it.printStackTrace()
            }
        }
    }

    fun updateFromNotice(giftRankChange: GiftRankChange?) {
        if (giftRankChange?.udbUserId != this.anchorId) {
            LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : diff room")
            return
        }
        // Only logged here; whether a reset actually happens is decided by resolveType.
        if (giftRankChange?.finishAfterCountdown == 1) {
            LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : reset")
        }
        // Notices only update a container that is already visible; a null container does not equal
        // GONE, so it passes this check.
        if (container?.visibility == View.GONE) {
            LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : has not init")
            return
        }

        giftRankChange?.let {
            runCatching {
                container?.visibility = View.VISIBLE
                val bean = GiftRankBean().also{
                    it.setDataFromDown(giftRankChange)
                }
                // Notices always pass isInRoom false and enable tips, so a beforeCountdown notice
                // goes straight to RealTimeCountDown instead of the tips state, and the change is
                // animated.
                applyRank(false, bean, "updateFromNotice", true, true)
            }.onFailure {
                it.printStackTrace()
                container?.visibility = View.GONE
                giftRankBean = null
                LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : null")
            }
        }
    }

    /**
     * Resolves the Type first, then caches the bean before showing it, so showType and any panel
     * it opens read the new data; for a reset it notifies the listener, stops the countdown and
     * closes both panels.
     */
    private fun applyRank(isInRoom: Boolean, rank: GiftRankBean?, from: String, enableAddTipsShow: Boolean, animated: Boolean) {
        rank?.let {
            runCatching {
                val type = resolveType(isInRoom, rank, enableAddTipsShow)
                giftRankBean = rank
                if (type != Type.RealTimeReset) {
                    LogUtil.e(TAG, "RealTimeRankHelper update Rank from: $from, : state: ${type.name},rank: ${rank.rank}, rankStatus: ${rank.rankStatus}，" +
                            " distance: ${rank.distance}")
                    showType(type, rank, animated)
                } else {
                    LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : state: reset")
                    clickListener?.onReset()
                    stopCountdown()
                    updateVisibility(Type.RealTimeTop5Panel, false, false)
                    updateVisibility(Type.RealTimeCountDownPanel, false, false)
                }
            }.onFailure {
                it.printStackTrace()
                container?.visibility = View.GONE
                giftRankBean = null
                LogUtil.e(TAG, "RealTimeRankHelper updateFromNotice : null, from: $from")
            }
        }
    }

    /**
     * Replays the cached bean with isInRoom false and tips disabled, so a beforeCountdown bean
     * with no running countdown shows RealTimeCountDownTips, an in-room state falls back to
     * RealTimeLevel, and a cached finish flag triggers the reset again.
     */
    fun refresh() {
        if (giftRankBean != null) {
            runCatching {
                applyRank(false, giftRankBean , "updateFromNotice", false, false)
            }
        }
    }

    /**
     * Same replay with tips enabled, so a beforeCountdown bean moves from the tips state to
     * RealTimeCountDown even before beginTimeCount has started.
     */
    fun updateAfterTips() {
        if (giftRankBean != null) {
            runCatching {
                applyRank(false, giftRankBean , "updateUiAfterBeforeFinishTips",true, false)
            }
        }
    }

    /**
     * Checks flags in priority order: afterCountdown, then beforeCountdown, then isInRoom, then
     * finishAfterCountdown. For example, afterCountdown=1 with beforeCountdown=1 gives
     * RealTimeTop5, and isInRoom true with finishAfterCountdown=1 gives RealTimeUserInRoom, not a
     * reset. A null bean, all flags at 0, or an exception yields RealTimeLevel.
     */
    private fun resolveType(isInRoom: Boolean, giftRankChange: GiftRankBean?, enableAddTipsShow: Boolean): Type {
        giftRankChange?.let {
            kotlin.runCatching {
                if (it.afterCountdown == 1) {
                    return Type.RealTimeTop5
                }
                if (it.beforeCountdown == 1) {
                    // A live countdown always keeps RealTimeCountDown; otherwise enableAddTipsShow
                    // chooses between the countdown and its tips state.
                    return if (isTimeCountRunning()) {
                        Type.RealTimeCountDown
                    } else {
                        return if (enableAddTipsShow) {
                            Type.RealTimeCountDown
                        } else {
                            Type.RealTimeCountDownTips
                        }
                    }
                } else if (isInRoom) {
                    return Type.RealTimeUserInRoom
                } else if (it.finishAfterCountdown == 1) {
                    return Type.RealTimeReset
                }
            }.onFailure { it.printStackTrace() }
        }
        return Type.RealTimeLevel
    }

    private fun showType(type: Type, rank: GiftRankBean, animated: Boolean) {
        container?.showRank(type, rank, animated)
    }

    /**
     * Acts on the container's current state, not the cached bean's type. Level and user-in-room
     * states go to the listener. Both countdown states toggle the countdown panel, Top5 toggles
     * the Top5 panel, and every other state goes to the listener as well.
     */
    fun handleClick() {
        container?.let {
            runCatching<Unit> {
                // 容器类型
                it.getCurState()?.let { curState ->
                    if (curState is Type.RealTimeLevel || curState == Type.RealTimeUserInRoom) { // 点击 等级 / 用户在房间
                        clickListener?.onTypeClicked(curState, giftRankBean)
                    } else if (curState is Type.RealTimeCountDownTips || curState == Type.RealTimeCountDown || curState == Type.RealTimeTop5) {
                        // 点击 倒计时tips / 倒计时 / top5
                        // 获取面板类型
                        val panelType = if (curState is Type.RealTimeCountDown || curState is Type.RealTimeCountDownTips)
                            Type.RealTimeCountDownPanel else Type.RealTimeTop5Panel
                        // Visibility is read before toggling, so the panel flips to the opposite
                        // of its current state.
                        val isShow = isPanelShowing(panelType)

                        // 更新面板状态
                        updateVisibility(panelType, !isShow, false)
                        // 更新容器状态
                        if (curState is Type.RealTimeCountDown || curState is Type.RealTimeTop5) it.showMessage(isShow, "click")
                    } else {
                        clickListener?.onTypeClicked(curState, giftRankBean)
                    }
                }
            }
        }
    }

    /**
     *  面板是否显示
     */
    fun isPanelShowing(type: Type?): Boolean {
        // False for a null type, an unbound panel container or an exception while querying.
        if (type == null) return false
        kotlin.runCatching {
            val isShow = type.let { panelContainer?.isPanelVisible(it) } ?: false
            LogUtil.debug(TAG, "RealTimeRankHelper : isPanelShowing type: ${type.name}, isShow: $isShow")
            return isShow
        }
        return false
    }

    /**
     * Each panel type is shown with the cached bean and mirrored on the main container. The inner
     * runCatching keeps a panel failure from skipping showPanel. Any other type only calls
     * showPanel(false, type) on the main container.
     */
    fun updateVisibility(type: Type?, isShow: Boolean, animated: Boolean) {
        if (type == null) return
        runCatching {
            when {
                type is Type.RealTimeCountDownPanel -> { // 倒计时面板
                    panelContainer?.let { it.runCatching { it.show(isShow,type,giftRankBean,animated) } }
                    container?.showPanel(isShow, type)
                }
                type is Type.RealTimeTop5Panel -> { // TOP5排行面板
                    panelContainer?.let { it.runCatching { it.show(isShow,type,giftRankBean,animated) } }
                    container?.showPanel(isShow, type)
                }
                else -> { // 隐藏
                    container?.showPanel(false, type)
                }
            }

        }
    }

    /**
     * Only the countdown panel is refreshed with the cached bean; any other type is ignored.
     */
    fun refreshCountDownPanel(type: Type?) {
        if (type is Type.RealTimeCountDownPanel) {
            panelContainer?.let { it.runCatching { it.updateData(type,giftRankBean) } }
        }
    }

    /**
     * Null, zero or negative values start nothing, and a previous countdown is stopped first.
     * interval emits 0, 1, 2…, take(n) keeps n ticks, and map turns them into n, n-1…1. For
     * leftTime=3 it shows 3, 2 and 1 about a second apart, then completes, so 0 is never
     * displayed. Ticks are timed on the io scheduler and delivered on the main thread.
     */
    fun beginTimeCount(leftTime : Long? = 0) {
        LogUtil.e(TAG, "RealTimeRankHelper : beginTimeCountRun time: ${leftTime?:"null"}")
        leftTime?.let {
            if (it > 0) {
                stopCountdown()
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(it)
                    .map { aLong ->
                        it - aLong
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onError(e: Throwable) {
                            container?.hideRank()
                            e.printStackTrace()
                            stopCountdown()
                        }

                        override fun onComplete() {
                            container?.hideRank()
                            stopCountdown()
                        }

                        override fun onSubscribe(d: Disposable) {
                            // Storing the disposable here is what makes isTimeCountRunning report
                            // true while ticks are pending.
                            countdownDisposable = d
                        }

                        override fun onNext(t: Long) {
                            updateCountdownText(t)
                        }

                        // Formats remaining seconds as zero-padded mm:ss: 125 becomes "02:05", and
                        // minutes above 99 keep all digits, so 6000 becomes "100:00".
                        fun updateCountdownText(tick : Long) {
                            val minText = StringBuilder()
                            val sec = StringBuffer()
                            val min = (tick / 60).toInt()
                            val seconds = (tick % 60).toInt()
                            if (min < 10) {
                                minText.append("0")
                            }
                            if (seconds < 10) {
                                sec.append("0")
                            }
                            minText.append(min)
                            sec.append(seconds)
                            container?.updateMessage("$minText:$sec")
                        }
                    })
            }
        }
    }

    fun stopCountdown() {
       disposeCountdown()
    }

    /**
     * True only when a countdown disposable exists and is not disposed; onComplete and onError
     * dispose it, so this turns false once the countdown ends.
     */
    fun isTimeCountRunning(): Boolean {
        countdownDisposable?.let {
            kotlin.runCatching {
                if (!it.isDisposed) {
                    LogUtil.e(TAG, "RealTimeRankHelper : isTimeCountRunning true")
                    return true
                }
            }
        }
        LogUtil.e(TAG, "RealTimeRankHelper : isTimeCountRunning false")
        return false
    }

    private fun disposeCountdown() {
        countdownDisposable?.let {
            kotlin.runCatching {
                if (!it.isDisposed) it.dispose()
            }
        }
    }

    /**
     * setIds already stores non-null values; the 0L fallback only covers the declared nullable
     * type.
     */
    fun getRoomIdValue() = roomId ?: 0L

    fun getAnchorIdValue() = anchorId ?: 0L

    /**
     * Releases both views, then stops the countdown so no further ticks reach the released
     * container.
     */
    fun release() {
        kotlin.runCatching {
            container?.release()
            panelContainer?.release()
            stopCountdown()
            LogUtil.e(TAG, "RealTimeRankHelper : livingShowInfoFragmentDestroy")
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Builds a bean with fixed sample values for one display type, carrying this helper's ids so
     * it passes the anchor filter in updateFromRsp. Types without a branch return a bare
     * GiftRankBean on which setDataFromDown was never called.
     */
    fun createRankBean(type: Type) : GiftRankBean {
        val bean = GiftRankBean()
        val rankChange = GiftRankChange()
        rankChange.udbUserId = anchorId ?: 0L
        rankChange.roomId = roomId ?: 0L
        when (type) {
            is Type.RealTimeLevel , Type.RealTimeUserInRoom-> {
                rankChange.setRank(1)
                rankChange.setDistance(0)
                rankChange.setBeforeCountdown(0)
                rankChange.setAfterCountdown(0)
                rankChange.setCountdownStartTime(0)
                rankChange.setCountdownEndTime(0)
                rankChange.setAnchorRankList(null)
                rankChange.setRankStatus(1)
                bean.setDataFromDown(rankChange)
            }
            is Type.RealTimeCountDown -> {
                // Random with a fixed seed returns the same sequence on every call, so this rank
                // is identical each time.
                rankChange.setRank(Random(10).nextInt())
                // Distance is set to the current epoch time in seconds.
                rankChange.setDistance(((System.currentTimeMillis()/1000).toInt()))
                rankChange.setBeforeCountdown(1)
                rankChange.setAfterCountdown(0)
                // Countdown window in milliseconds, starting two minutes ago and ending three
                // minutes from now.
                rankChange.setCountdownStartTime(System.currentTimeMillis() - 2*60*1000)
                rankChange.setCountdownEndTime(System.currentTimeMillis() + 3*60*1000)
                rankChange.setAnchorRankList(null)
                rankChange.setRankStatus(1)
                bean.setDataFromDown(rankChange)
            }
            is Type.RealTimeTop5 -> {
                rankChange.setRank(0)
                rankChange.setDistance(0)
                rankChange.setBeforeCountdown(0)
                rankChange.setAfterCountdown(1)
                rankChange.setCountdownStartTime(System.currentTimeMillis() - 2 * 60 * 1000)
                rankChange.setCountdownEndTime(System.currentTimeMillis() + 3 * 60 * 1000)
                // Two entries with identical ids that differ only in rank.
                val list = arrayListOf<SimpleAnchorRankInfo>()
                list.add(SimpleAnchorRankInfo().also{
                    it.userId = 16713831
                    it.udbUserId = 1639517726499
                    it.nickName = "Demo Anchor"
                    it.avatarUrl = "https://avatar.example/demo/avatar.png"
                    it.score = 7.0
                    it.rank = 2
                    it.countryCode = "TH"
                    it.liveStatus = 0
                    it.stringPackage = ""
                })
                list.add(SimpleAnchorRankInfo().also{
                    it.userId = 16713831
                    it.udbUserId = 1639517726499
                    it.nickName = "Demo Anchor"
                    it.avatarUrl = "https://avatar.example/demo/avatar.png"
                    it.score = 7.0
                    it.rank = 5
                    it.countryCode = "TH"
                    it.liveStatus = 0
                    it.stringPackage = ""
                })
                rankChange.setAnchorRankList(list)
                rankChange.setRankStatus(0)
                bean.setDataFromDown(rankChange)
            }
            else -> {}
        }

        return bean
    }

    /**
     * Same sample data as createRankBean but returned as a raw GiftRankChange, the type
     * updateFromNotice accepts. The countdown uses fixed rank and distance of 100. Top5 uses rank
     * 2 with rankStatus 1, and its first entry has liveStatus 1. Unmatched types get only the two
     * ids.
     */
    fun createRankChange(type: Type) : GiftRankChange {
        val rankChange = GiftRankChange()
        rankChange.udbUserId = anchorId ?: 0L
        rankChange.roomId = roomId ?: 0L
        when (type) {
            is Type.RealTimeLevel , Type.RealTimeUserInRoom-> {
                rankChange.setRank(1)
                rankChange.setDistance(0)
                rankChange.setBeforeCountdown(0)
                rankChange.setAfterCountdown(0)
                rankChange.setCountdownStartTime(0)
                rankChange.setCountdownEndTime(0)
                rankChange.setAnchorRankList(null)
                rankChange.setRankStatus(1)
            }
            is Type.RealTimeCountDown -> {
                rankChange.setRank(100)
                rankChange.setDistance(100)
                rankChange.setBeforeCountdown(1)
                rankChange.setAfterCountdown(0)
                rankChange.setCountdownStartTime(System.currentTimeMillis() - 2*60*1000)
                rankChange.setCountdownEndTime(System.currentTimeMillis() + 3*60*1000)
                rankChange.setAnchorRankList(null)
                rankChange.setRankStatus(1)
            }
            is Type.RealTimeTop5 -> {
                rankChange.setRank(2)
                rankChange.setDistance(0)
                rankChange.setBeforeCountdown(0)
                rankChange.setAfterCountdown(1)
                rankChange.setCountdownStartTime(System.currentTimeMillis() - 2 * 60 * 1000)
                rankChange.setCountdownEndTime(System.currentTimeMillis() + 3 * 60 * 1000)
                val list = arrayListOf<SimpleAnchorRankInfo>()
                list.add(SimpleAnchorRankInfo().also{
                    it.userId = 16713831
                    it.udbUserId = 1639517726499
                    it.nickName = "Demo Anchor"
                    it.avatarUrl = "https://avatar.example/demo/avatar.png"
                    it.score = 7.0
                    it.rank = 2
                    it.countryCode = "TH"
                    it.liveStatus = 1
                    it.stringPackage = ""
                })
                list.add(SimpleAnchorRankInfo().also{
                    it.userId = 16713831
                    it.udbUserId = 1639517726499
                    it.nickName = "Demo Anchor"
                    it.avatarUrl = "https://avatar.example/demo/avatar.png"
                    it.score = 7.0
                    it.rank = 5
                    it.countryCode = "TH"
                    it.liveStatus = 0
                    it.stringPackage = ""
                })
                rankChange.setAnchorRankList(list)
                rankChange.setRankStatus(1)
            }
            else -> {}
        }

        return rankChange
    }

}

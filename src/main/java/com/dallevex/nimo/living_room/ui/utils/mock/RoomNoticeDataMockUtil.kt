/*
 * Generates fake live-room chat notices and gift-banner events so the room UI can be exercised
 * without server traffic. A single instance from getOrCreateInstance holds a listener; setListener
 * arms the running flag and resets the shared counter, and the private loop starters then run on
 * ThreadUtils background threads, sleeping a random time between posts. Chat-style notices are
 * built by the companion factories, each wrapping a payload in a LivingRoomMessageEvent with a
 * type code, and delivered through postUpdate to the listener on the main thread. Gift banners go
 * another way, posted as PublicGiftBannerEvent to the event bus. The companion's mockLength and
 * currentUser are shared by all factories and every thread.
 */
package com.dallevex.nimo.living_room.ui.utils.mock

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dallevex.mtp.utils.ThreadUtils
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean
import com.dallevex.nimo.entity.common.TransDownRankUpRsp
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownGuessRecordPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownGuessTopPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownResRankUpRsp
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimobase.AnchorLevelUp
import com.calnorel.wup.nimobase.BGWinnerNotice
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast
import com.calnorel.wup.nimobase.BulletFormat
import com.calnorel.wup.nimobase.FansLevelUpNotice
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.nimobase.GiftResource
import com.calnorel.wup.nimobase.LuckyWinnerTips
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice
import com.calnorel.wup.nimobase.RoomManagerNotice
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket
import com.calnorel.wup.nimobase.SenderInfo
import com.calnorel.wup.nimobase.StreamerEffect
import java.util.Random

class RoomNoticeDataMockUtil private constructor() {

    /**
     * Pass counter read by startNoticeLoop and startBatchLoop; setListener resets it to 0, so each
     * loop runs its passes again only after a new listener is set.
     */
    private var count: Int = 0
    private var listener: MockChatMsgListener? = null
    /**
     * Every background loop checks this only at the top of each pass, so after it is cleared a
     * loop may still finish its current pass and post its notices.
     */
    var running: Boolean = false
    /**
     * All UI and bus delivery is posted here, so callbacks reach the listener and subscribers on
     * the main thread whichever worker built the data.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** 礼物横幅使用的自增序列号 */
    @Volatile
    private var messageSeq: Int = 1
    private val effectIconUrl = "https://static.example/test/effect/effect_icon.png"
    private val avatarUrl = "https://avatar.example/test/avatar.png"

    interface MockChatMsgListener{
        fun onUpdateView(list: List<*>?, notice: AbsNotice<*>?)
    }

    /**
     * Must be called before any loop is started, because it sets running to true; a loop started
     * while running is false exits at once.
     */
    fun setListener(listener: MockChatMsgListener?){
        this.listener = listener
        count = 0
        running = true
    }


    // 每 2000~3000ms 一条
    private fun startChatLoop() = ThreadUtils.runAsyncDelayed({
        while (running) {
            postUpdate(null, createPickMeNotice())
            sleepRandom(2000)
        }
    },1500L)

    /**
     * Each pass sends two banners, the first followed by a 1000 to 1999 ms pause and the second by
     * 2000 to 2999 ms; createGiftBanner posts to the bus itself, so its return value goes unused.
     */
    private fun startGiftBannerLoop() = ThreadUtils.runAsyncDelayed({
        while (running) {
            createGiftBanner()
            sleepRandom(1000)
            createGiftBanner()
            sleepRandom(2000)
        }
    },2000L)


    // 每 200~1200ms 一批（高频刷屏测试）
    private fun startBurstLoop() = ThreadUtils.runAsyncDelayed({
        // Each pass posts three notices (plain chat, new user, fan) and then waits 200 to 1199 ms.
        while (running) {
            postUpdate(null, createPlainMessageNotice())
            postUpdate(null, createNewUserNotice())
            postUpdate(null, createFanNotice())
            sleepRandom(200)
        }
    },1500L)

    // 指定模式
    private fun startNoticeLoop() = ThreadUtils.runAsyncDelayed({
        // Trace from count = 0: the inner loop posts royal levels 1 to 5 with a 3000 to 3999 ms
        // gap between them and leaves count at 5, then a room-manager and a plain notice follow,
        // and the outer test fails, so there is one pass.
        while (count < 2) {
           for (i in 1..5){
               val list = mutableListOf<AbsNotice<*>>()
               postUpdate(null,createRoyalMessageNotice(i))
               sleepRandom(3000)
               count++
           }
            postUpdate(null, createRoomManagerNotice())
            postUpdate(null, sim = createPlainMessageNotice())

        }
    },1000L)

    // 批量上报
    private fun startBatchLoop() = ThreadUtils.runAsyncDelayed({
        // Runs one pass from count = 0, posting twelve notice kinds one after another and then an
        // empty list with a null notice, so the listener sees the list-only path as well.
        while (count < 1) {
            val list = mutableListOf<AbsNotice<*>>()
            postUpdate(null, createBgWinnerNotice())
            postUpdate(null, createFanNotice())
            postUpdate(null, createPlainMessageNotice())
            postUpdate(null, createGiftNotice())
            postUpdate(null, createSystemMessageNotice())
            postUpdate(null, createChatForbidNotice())
            postUpdate(null, createRoomManagerNotice())
            postUpdate(null, createNewUserNotice())
            postUpdate(null, createAnchorLevelUpNotice())
            postUpdate(null, createFansLevelUpNotice())
            postUpdate(null, createResRankUpNotice())
            postUpdate(null, createLuckyWinnerNotice())
            postUpdate(list,null)
            sleepRandom(3000)
            count++
        }
    },1000L)

    /**
     * Synchronized so that concurrent callers increment messageSeq one at a time and never hand
     * out the same seq twice.
     */
    @Synchronized
    private fun createGiftBanner():PublicGiftBannerEvent {
        val userInfo = UserMgr.getInstance().userInfo
        val roomId = LivingRoomManager.getInstance().getAnchorId()
        val nextInt = Random()
        var publicGiftBannerEvent = PublicGiftBannerEvent()

        var giftItem = GiftItem()
        // Gift ids fall in 1000 to 1009, so consecutive banners often share an id but still differ
        // in seq.
        giftItem.iGiftId = 1000+Random().nextInt(10)
        giftItem.tGiftResource = GiftResource()
        giftItem.tGiftResource.sIcon = avatarUrl
        giftItem.tGiftResource.sDynamicResource = "https://static.example/test/gift/app_like_gif.zip"
        val nextInt1 = Random().nextInt(100000)
        val nextInt2 = Random().nextInt(1000)
        // Writes the companion-wide mockLength (10 to 19), which the static factories also
        // overwrite from their own threads; the local copy taken on the next line is what this
        // banner uses.
        mockLength = Random().nextInt(10) + 10
        val mockContent: String = mockContent.substring(0, mockLength )
        // For example, nextInt1 = 42 gives the prefix 10042, followed by a 10 to 19 character
        // slice of mockContent.
        val nickName = "${nextInt1+10000}$mockContent"
        giftItem.sGiftName = ("gift $nickName")

        publicGiftBannerEvent.propsItem = giftItem
        publicGiftBannerEvent.senderName = "MU-$nickName"
        publicGiftBannerEvent.count = 66
        // Sender uid is the anchor id plus 11 to 1010.
        publicGiftBannerEvent.senderUid = roomId + nextInt2 + 11
        publicGiftBannerEvent.anchorName = if (userInfo ==null) avatarUrl else userInfo.avatarUrl
        publicGiftBannerEvent.animationUrl = effectIconUrl
        // 每次递增，确保跟上一条礼物 messageSeq 不同
        messageSeq ++
        publicGiftBannerEvent.seq = messageSeq
        // Yields 2 or 3 effects.
        publicGiftBannerEvent.effectCount = nextInt.nextInt(2) + 2
        var effectMap = HashMap<Int,StreamerEffect>()
        var streamerEffect = StreamerEffect()
        // Half the time the level is 0, otherwise 1 or 2; only map key 1 is filled.
        streamerEffect.iLevel = if (nextInt.nextBoolean()) 0 else nextInt.nextInt(2)+1
        effectMap.put(1,streamerEffect)
        publicGiftBannerEvent.streamerEffects = effectMap
        publicGiftBannerEvent.count = 66
        postToBus(publicGiftBannerEvent)
        return publicGiftBannerEvent
    }

    // 在主线程发布到事件总线
    private fun postToBus(message: Any) {
        mainHandler.post {
            EventBusManager.postIfSubscribed(message)
        }
    }

    /**
     * Sleeps base plus 0 to 999 ms and returns the actual delay, so sleepRandom(200) blocks the
     * worker for 200 to 1199 ms.
     */
    private fun sleepRandom(baseMillis: Int): Int {
        val ms = baseMillis + Random().nextInt(1000)
        SystemClock.sleep(ms.toLong())
        return ms
    }

    /**
     * The listener is read when the posted block runs, not when postUpdate is called, so clearing
     * or swapping the listener in between changes who receives it; a null listener drops the
     * update.
     */
    fun postUpdate(list: List<*>?,sim: AbsNotice<*>?){
        mainHandler.post {
            listener?.onUpdateView(list,sim)
        }
    }

    companion object {
        /**
         * Refreshed from UserMgr by getOrCreateInstance and getUdbUserId, so it may be null when
         * no user is logged in.
         */
        private var currentUser: UserInfo? = UserInfo()
        private const val mockRoomId = 2828555497L

        private const val mockContent: String = "mockuser@mail.example,666,测试用户，模拟公屏信息,80098653vcsasdfghjklcvbnm.mockuser@mail.example,666,测试用户，模拟公屏信息"
        /**
         * Shared scratch length for slicing mockContent; every factory overwrites it before use,
         * and the largest value any caller sets (29) must stay within mockContent's length for
         * substring to succeed.
         */
        private var mockLength = 2
        @Volatile
        private var instance: RoomNoticeDataMockUtil? = null

        private const val longNickname: String = "长昵称-测试用户mockuser@mail.example,666,测试用户"

        @JvmStatic
        fun getOrCreateInstance(): RoomNoticeDataMockUtil? {
            if (instance ==null){
                synchronized(RoomNoticeDataMockUtil::class.java) {
                    if (instance == null){
                        instance = RoomNoticeDataMockUtil()
                    }
                }
            }
            currentUser = UserMgr.getInstance().userInfo
            return instance
        }

        @JvmStatic
        fun createMessageNotice(): MessageNotice {
            val messageNotice = MessageNotice()
            // Content is "test:" plus the first 10 to 19 characters of mockContent, and the
            // nickname carries the same length, so mockLength 12 gives "mockuser12".
            mockLength = Random().nextInt(10) + 10
            val mockContent: String = mockContent.substring(0, mockLength )
            messageNotice.sContent = ("test:$mockContent")
            val senderInfo = SenderInfo()
            senderInfo.sNickName = "mockuser$mockLength"
            senderInfo.lUid = LivingRoomManager.getInstance().getAnchorId()
            messageNotice.tUserInfo = senderInfo
            messageNotice.tBulletFormat = BulletFormat()
            messageNotice.bIsVIP = Random().nextBoolean()

            return messageNotice
        }

        /**
         * Builds a fixed room view whose names, theme and viewer count vary with num; num = 3
         * gives 10029 viewers.
         */
        fun createLiveRoomView(num: Int): LiveRoomView{
            val liveRoomView = LiveRoomView()
            liveRoomView.setId(6173062192L)
            liveRoomView.setAnchorId(2399511787339L)
            liveRoomView.roomTypeName = ("王者荣耀屠宰场$num")
            liveRoomView.anchorName = ("测试用户666-$num")
            liveRoomView.viewerNum = (9999L+num*10)
            liveRoomView.roomTheme =("测试用户在线养猪，求围观啦66666$num")
            return liveRoomView
        }

        /**
         * Reuses the plain chat payload and only sets the royal level; the caller passes 1 to 5.
         */
        private fun createRoyalMessageNotice(iRoyalLevel: Int): AbsNotice<*> {
            val messageNotice: MessageNotice = createMessageNotice()
            messageNotice.setIRoyalLevel(iRoyalLevel)
            val create = LivingRoomMessageEvent(2, messageNotice)
            return create
        }

        @JvmStatic
        fun createGiftNotice(combo: Int = -1): AbsNotice<*> {
            val sendItemSubBroadcastPacket = SendItemSubBroadcastPacket()

            //发送者昵称
            sendItemSubBroadcastPacket.sSenderNick = ("MU-gift")

            sendItemSubBroadcastPacket.setIItemCount(5)

            sendItemSubBroadcastPacket.iColorEffectType = 1

            sendItemSubBroadcastPacket.iPayType = 2

            //发送者ID
            sendItemSubBroadcastPacket.lSenderUid = LivingRoomManager.getInstance().getAnchorId()

            sendItemSubBroadcastPacket.iIsFold = 1

            val showGift = combo % 10 == 0
            sendItemSubBroadcastPacket.iIsShow = if (showGift) 1 else 0
            sendItemSubBroadcastPacket.iComboScore = if (combo < 0) Random().nextInt(10) else (combo + 10)
            val chatGiftBean = ChatGiftBean(sendItemSubBroadcastPacket, "castle", 30.5.toFloat())

            val create = LivingRoomMessageEvent(3, chatGiftBean)
            return create
        }

        @JvmStatic
        fun createFanNotice(num: Int = -1): AbsNotice<*> {
            val transDownAnchorPacketRsp = TransDownAnchorPacketRsp()
            val nextInt = Random().nextInt(100000)
            mockLength = Random().nextInt(10) + 10
            transDownAnchorPacketRsp.anchorName = ("测试用户" + (10000 + nextInt))
            transDownAnchorPacketRsp.fanId = if (num %10 == 0) UserMgr.getInstance().udbUserId else LivingRoomManager.getInstance().getAnchorId()
            val mockContent: String = mockContent.substring(0, mockLength )
            transDownAnchorPacketRsp.fanName = ("fan${if (num == -1) mockLength else num}${mockContent}")
            return LivingRoomMessageEvent(7, transDownAnchorPacketRsp)
        }

        private fun createSystemMessageNotice(): AbsNotice<*> {
            val messageNotice = MessageNotice()
            messageNotice.sContent = ("模拟系统信息,测试用户，666666666666098u09234hdfasbdgfbajsdkgasdgagf")
            return LivingRoomMessageEvent(1, messageNotice)
        }

        private fun createChatForbidNotice(): AbsNotice<*> {
            val chatForbidBean = ChatForbidBean(172800, "mockuser-forbid", "operator-mu", true)
            return LivingRoomMessageEvent(8, chatForbidBean)
        }

        private fun createRankUpNotice(): AbsNotice<*> {
            // The uid comes from getUdbUserId, so this still builds when no user is logged in.
            val transDownRankUpRsp = TransDownRankUpRsp(getUdbUserId(), "mockuser-forbid", 3)
            return LivingRoomMessageEvent(11, transDownRankUpRsp)
        }

        private fun createLotteryEndNotice(): AbsNotice<*> {
            val bsLotteryEndBoardcast = BSLotteryEndBoardcast()
            bsLotteryEndBoardcast.setIAwardType(2)
            bsLotteryEndBoardcast.setLAwardAmount(666111L)
            bsLotteryEndBoardcast.sCustomAwardDesc = "CustomAwardDesc:6666"
            return LivingRoomMessageEvent(12, bsLotteryEndBoardcast)
        }

        /**
         * Uses longNickname and the fixed mockRoomId to exercise how long names are laid out.
         */
        private fun createRoomManagerNotice(): AbsNotice<*> {
            val roomManagerNotice = RoomManagerNotice()
            val mockNickName = longNickname
            roomManagerNotice.iOperType = 1
            roomManagerNotice.lRoomId = mockRoomId
            roomManagerNotice.sUserName = mockNickName
            return LivingRoomMessageEvent(13, roomManagerNotice)
        }

        private fun createRoomManagerNoticeSecond(): AbsNotice<*> {
            val roomManagerNotice = RoomManagerNotice()
            val mockNickName = longNickname
            roomManagerNotice.iOperType = 1
            roomManagerNotice.lRoomId = mockRoomId
            roomManagerNotice.sUserName = mockNickName
            return LivingRoomMessageEvent(13, roomManagerNotice)
        }

        @JvmStatic
        fun createNewUserNotice(num: Int = -1): AbsNotice<*> {
            val newUserEnterRoomNotice = NewUserEnterRoomNotice()
            newUserEnterRoomNotice.lRoomId = LivingRoomManager.getInstance().getRoomId()
            newUserEnterRoomNotice.iRank = 5
            val nextInt = Random().nextInt(100000)
             mockLength = Random().nextInt(20) + 10
           newUserEnterRoomNotice.sNick = "测试用户" + (10000 + nextInt)
            val mockContent: String = mockContent.substring(0, mockLength )
            newUserEnterRoomNotice.sNick = "mu${num}${mockContent}"
            newUserEnterRoomNotice.lUserId = 10000L + mockLength
            return LivingRoomMessageEvent(16, newUserEnterRoomNotice)
        }

        private fun createAnchorLevelUpNotice(): AbsNotice<*> {
            val anchorLevelUp = AnchorLevelUp()
            anchorLevelUp.iCurrentExp = 34565
            anchorLevelUp.iFromLevel = 20
            anchorLevelUp.iToLevel = 30
            anchorLevelUp.lUid = mockRoomId
            return LivingRoomMessageEvent(20, anchorLevelUp)
        }

        private fun createBgWinnerNotice(): AbsNotice<*> {
            val bgWinnerNotice = BGWinnerNotice()
            bgWinnerNotice.setIAwardNum(34565)
            bgWinnerNotice.iAwardType = 1
            bgWinnerNotice.lRoomId = mockRoomId
            bgWinnerNotice.sGeterName = longNickname
            bgWinnerNotice.sSenderName = "sender mockuser"
            bgWinnerNotice.sAwardNameLang = "award name long"
            return LivingRoomMessageEvent(21, bgWinnerNotice)
        }

        private fun createGuessRecordNotice(): AbsNotice<*> {
            val transDownGuessRecordPacketRsp = TransDownGuessRecordPacketRsp()
            transDownGuessRecordPacketRsp.setBetItem("bet item")
            transDownGuessRecordPacketRsp.setBetNum(6688)
            transDownGuessRecordPacketRsp.roomId = mockRoomId
            transDownGuessRecordPacketRsp.setUserNickName(longNickname)
            return LivingRoomMessageEvent(22, transDownGuessRecordPacketRsp)
        }

        private fun createGuessTopNotice(): AbsNotice<*> {
            val transDownGuessTopPacketRsp = TransDownGuessTopPacketRsp()
            transDownGuessTopPacketRsp.setBetItem("bet winner item")
            transDownGuessTopPacketRsp.roomId = mockRoomId
            transDownGuessTopPacketRsp.gain = "367986"
            transDownGuessTopPacketRsp.setUserNickName(longNickname)
            return LivingRoomMessageEvent(23, transDownGuessTopPacketRsp)
        }

        private fun createFansLevelUpNotice(): AbsNotice<*> {
            val fansLevelUpNotice = FansLevelUpNotice()
            fansLevelUpNotice.lRoomId = mockRoomId
            fansLevelUpNotice.iFansLevel = 2
            fansLevelUpNotice.sUserNick = longNickname
            return LivingRoomMessageEvent(24, fansLevelUpNotice)
        }

        private fun createResRankUpNotice(): AbsNotice<*> {
            val transDownResRankUpRsp = TransDownResRankUpRsp()
            transDownResRankUpRsp.roomId = mockRoomId
            transDownResRankUpRsp.rank = 20
            transDownResRankUpRsp.nickName = longNickname
            val fanCardBean = TransDownResRankUpRsp.FanCardBean()
            fanCardBean.setBadgeName("MockUser")
            fanCardBean.setLevel(56)
            transDownResRankUpRsp.fanCard = fanCardBean
            return LivingRoomMessageEvent(25, transDownResRankUpRsp)
        }

        /**
         * Both the sender and the presenter name are built from longNickname, and the uid comes
         * from getUdbUserId.
         */
        private fun createLuckyWinnerNotice(): AbsNotice<*> {
            val luckyWinnerTips = LuckyWinnerTips()
            luckyWinnerTips.iAwardPayType = 1002
            luckyWinnerTips.iLuckyGiftType = 1
            luckyWinnerTips.setIAwardCount(20)
            luckyWinnerTips.setLRoomId(mockRoomId)
            luckyWinnerTips.setLUid(getUdbUserId())
            luckyWinnerTips.sSenderName = longNickname
            luckyWinnerTips.sPresenterName = "presenter $longNickname"
            luckyWinnerTips.iPropsId = 77
            return LivingRoomMessageEvent(26, luckyWinnerTips)
        }

        private fun createPlainMessageNotice(): AbsNotice<*> {
            val createMessageNotice = createMessageNotice()
            return LivingRoomMessageEvent(2,createMessageNotice)
        }

        /**
         * Same chat payload as a plain message, with iExtraStyle 2 and a random pick-me flag.
         */
        private fun createPickMeNotice(): AbsNotice<*> {
            val createMessageNotice = createMessageNotice()
            createMessageNotice.iExtraStyle = 2
            createMessageNotice.bIsPickMe = Random().nextBoolean()
            return LivingRoomMessageEvent(2,createMessageNotice)
        }

        /**
         * Re-reads the logged-in user on every call and falls back to a fixed id when the user or
         * its udbUserId is null.
         */
        private fun getUdbUserId(): Long {
            currentUser = UserMgr.getInstance().userInfo
            return if (currentUser != null && currentUser!!.udbUserId != null) currentUser!!.udbUserId else 1599511716529L
        }

    }
}

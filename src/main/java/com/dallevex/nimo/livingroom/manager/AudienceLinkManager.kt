/*
 * Runs the viewer side of mic linking through one shared instance. registerLinkListener creates a
 * LinkSessionMgr. Its invite and seat-up callbacks act only on the current anchor: they start a
 * LinkSession on a worker-thread media client and post LinkFragmentEvent codes over EventBus.
 * Server extras maps go through setExtras into the shared LinkConfig, which decides link mode,
 * permissions and the init params of the next session. Mix-policy callbacks turn link users into
 * seat lists and render rects for mixStreamListener, and stream names are cached per user and sent
 * to the session as user params. While the viewer waits in the queue, an Rx interval sends
 * heartbeats until cancelBeatHeart or resetAndStop.
 */
package com.dallevex.nimo.livingroom.manager

import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.ArrayMap
import com.dallevex.link.bean.LinkInitParam
import com.dallevex.link.bean.LinkUser
import com.dallevex.link.common.session.jce.RandomLinkMicMatch
import com.dallevex.link.linklayout.LinkLayoutParams
import com.dallevex.link.media.LinkMediaClient
import com.dallevex.link.media.LinkRenderView
import com.dallevex.link.mix.MixPolicyListener
import com.dallevex.link.session.LinkSession
import com.dallevex.link.session.LinkSessionListener
import com.dallevex.link.session.LinkSessionMgr
import com.dallevex.link.session.LinkSessionMgrListener
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.livingroom.manager.voice.CharmManager
import com.dallevex.nimo.livingroom.utils.link.ClientSeiHelper
import com.dallevex.nimo.livingroom.utils.link.LinkConfig
import com.dallevex.nimo.livingroom.utils.link.SeatInfo
import com.dallevex.nimo.login.manager.UserMgr
import huya.com.network.manager.RetrofitManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.live.utils.AppIdConverter
import com.dallevex.wrapper.HYSdkApplication
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicInfo
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo
import huya.com.libagora.HyAgoraProxy
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 观众连麦管理器 — 单例，管理观众侧连麦全生命周期
 *
 * 核心职责：
 * 1. 连麦会话管理 — 监听房主邀请/连麦成功等事件，创建/销毁 LinkSession
 * 2. 媒体客户端管理 — 创建/释放 AudienceLinkMediaClient（LinkMediaClient 子类）
 * 3. 流名称管理 — 维护 streamName 和 pushStreamName，持久化缓存
 * 4. 混流回调中转 — 通过 IMixStreamListener 将 SEI 解析结果和渲染尺寸变化传递给 UI
 * 5. 心跳保活 — 排麦期间 10 秒心跳
 * 6. 推流参数 — 通过动态配置 (link_push_stream_config) 加载码率/帧率等
 *
 * 事件广播：通过 EventBus 的 LinkFragmentEvent 通知 UI
 */
class AudienceLinkManager {

    /** 状态标志，清除连麦数据时复位 */
    var isReady = false

    /** 混流监听器 — UI 通过此接口接收 SEI 解析和渲染尺寸变化 */
    interface IMixStreamListener {
        /** 视频流开始播放事件 */
        fun onVideoStreamStart()
        /** 用户音量变化 */
        fun onUserVolume(uid: Long, level: Int)
        /** 渲染区域尺寸变化 */
        fun onRenderSizeChanged(rect: Rect?)
        /** 麦位列表变化（由 SEI 或本地麦位数据解析为 SeatInfo 列表） */
        fun onSeatListChanged(seatList: ArrayList<SeatInfo>?)
    }

    /** 连麦会话管理器 — 管理 LinkSession 的创建和生命周期 */
    private var linkSessionMgr: LinkSessionMgr? = null

    /** 混流监听器实例 */
    var mixStreamListener: IMixStreamListener? = null

    /** 摄像头是否允许使用 */
    var isCameraOperateAllowed = true

    /** 麦克风是否允许使用 */
    var isMicOperateAllowed = true

    /** 媒体客户端工作线程 */
    private var handlerThread: HandlerThread? = null

    /** 媒体客户端 Handler */
    private var handler: Handler? = null

    /** 观众端媒体客户端（LinkMediaClient 子类） */
    private var mediaClient: AudienceLinkMediaClient? = null

    /** 当前连麦会话，空闲为 null */
    var linkSession: LinkSession? = null
        /**
         * Only createLinkSession and destroyLinkSession assign this, so outside callers can only
         * read the current session.
         */
        private set

    /** 心跳是否已启动 */
    private var isBeatHeartStart = false

    /** 心跳 RxJava 订阅句柄 */
    private var beatDisposable: Disposable? = null

    /** 心跳请求对象 */
    private lateinit var heartBeatReq: AudienceLinkMicWaitHeartbeatReq

    /** 当前麦位信息 */
    private var audienceLinkMicInfo: AudienceLinkMicInfo? = null

    /** 混流座位列表 */
    var mixSeats: ArrayList<SeatInfo>? = null

    /** 渲染区域矩形（由 SDK 回调更新） */
    var renderRect: Rect? = null

    /** 排麦位置（0 表示未排麦） */
    var waitingPosition: Int = 0

    /** 固定流名称 */
    var streamName: String = ""
        /**
         * Changed only by setupStreamName, restoreAudienceConfigStream and unRegisterLinkListener.
         */
        private set

    /** 推流名称 */
    var publishStream: String = ""
        private set

    /** 邀请已接受标志（等待上麦） */
    var isInviteAccepted: Boolean = false

    /** 是否使用聊天室模式（动态配置 link_chat_room_switch） */
    var chatRoomIsOpen = false

    /** 最后更新时间戳（毫秒） */
    var lastupdataTimems: Long = 0

    /** 连麦会话是否被中断 */
    var isInterruptLinkSession = false

    /** 渲染宽高比（宽/高），UI 用于计算渲染区域大小 */
    private var rendScale: Float = 1.0f

    /** 心跳间隔（毫秒） */
    private val HEART_BEAT_TIME = 10 * 1000

    /** 连麦用户列表（由 SDK 回调更新） */
    private val linkUsers: MutableList<LinkUser> = mutableListOf()

    /** 麦上观众（uid → 麦位信息） */
    var onlineAudienceMicUserList: ArrayMap<Long, LinkMicUserInfo> = ArrayMap()

    /** 麦上观众（按位置索引） */
    var audienceMicUserList: LinkedHashMap<Int, LinkMicUserInfo> = LinkedHashMap()

    /** 魅力值管理器 */
    var crystalBallManager: CharmManager = CharmManager()

    /**
     * 注册连麦监听 — 创建 LinkSessionMgr 并监听连麦事件
     *
     * 监听事件：
     * - onReceiveInvite: 房主发来邀请
     * - onLinkMicSuccess: 连麦成功
     */
    fun registerLinkListener() {
        // 未登录或已注册时跳过
        if (!UserMgr.getInstance().isLogin || linkSessionMgr != null) {
            // While linkSessionMgr is non-null, repeated calls do nothing, so EventBus
            // registration and the manager are never doubled. unRegisterLinkListener nulls the
            // manager, so a later call registers again.
            return
        }

        LogUtil.info(TAG, "registerLinkListener")

        EventBusManager.register(this)

        // 从持久化存储恢复 stream 信息
        restoreAudienceConfigStream()

        // 加载推流配置（码率、帧率、自动下麦超时）
        loadConfigFromDynamicConfig()

        // createLinkSession gets its session from this manager. Until this line has run,
        // linkSession stays null and every session call is skipped.
        linkSessionMgr = LinkSessionMgr(UserMgr.getInstance().udbUserId)
        linkSessionMgr?.setListener(object : LinkSessionMgrListener {

            /** 收到房主邀请 — 启动会话后广播邀请事件，或在视频连麦模式下直接拒绝 */
            override fun onInviteReceived(from: LinkUser, inviteId: Int, lExtras: Map<String, String>?) {
                LogUtil.info(TAG, "onReceiveInvite :$inviteId , $from")

                // Invites from anyone but the current room's anchor are dropped before any extras
                // are applied or a session is started.
                if (LivingRoomManager.getInstance().anchorId != from.uid) {
                    return
                }

                // Extras go first so that LinkConfig.linkMode already reflects this invite when
                // the mode check below runs.
                setExtras(lExtras)

                // The session is started before the mode check, so in the reject branch
                // rejectInvite already finds a non-null linkSession.
                startLinkSession(from.sessionId, from.pos)

                // Example: with chatRoomIsOpen false and audience_link_mode "7" in the extras,
                // linkMode becomes 7 and the invite is rejected; setExtras has already posted
                // event 109. With the chat-room switch on, or in mode 3 or 9, event 114 goes to
                // the UI.
                if (chatRoomIsOpen || LinkConfig.linkMode != 7) {
                    EventBusManager.postIfSubscribed(LinkFragmentEvent(114, from))
                } else {
                    rejectInvite()
                }
            }

            /** 连麦成功 — 已接受邀请时启动会话并广播连麦成功事件 */
            override fun onSeatUp(up: LinkUser, i: Int, lExtras: Map<String, String>?) {
                val uid = up.uid
                LogUtil.info(TAG, "onLinkMicSuccess :" + i + " , " + up + ", " + uid + " , pendingUpMc: " + isInviteAccepted)

                if (LivingRoomManager.getInstance().anchorId != uid) {
                    return
                }

                // Only a seat-up that follows acceptInvite starts the session. Any other seat-up
                // from the anchor just clears the flag at the end.
                if (isInviteAccepted) {
                    setExtras(lExtras)

                    // Same mode rule as for invites: in mode 7 without the chat room, the pending
                    // acceptance is dropped and no session starts.
                    if (!chatRoomIsOpen && LinkConfig.linkMode == 7) {
                        isInviteAccepted = false
                        return
                    }

                    // createLinkSession returns early when the current session already matches, so
                    // a session created by the invite is kept; otherwise it is replaced.
                    startLinkSession(up.sessionId, up.pos)
                    // Sends the fixed 360x480 size to the session that was just started or kept.
                    notifyVideoSizeChange()
                    EventBusManager.postIfSubscribed(LinkFragmentEvent(113, up))
                }

                // Cleared on every seat-up from the anchor, accepted or not, so one acceptInvite
                // covers at most one seat-up.
                isInviteAccepted = false
            }
            /** 随机匹配结果（当前未使用） */
            override fun onRandomMatchResult(randomMatchUser: RandomLinkMicMatch?) { }
        })

        linkSessionMgr?.register()
    }

    /**
     * 停止连麦监听并释放
     *
     * 释放范围：
     * 1. 清空流名称
     * 2. 反注册 EventBus
     * 3. 释放 LinkSessionMgr 和监听器
     *
     * 注意：不在此处销毁 LinkSession 或媒体客户端（由 stopLinkSession() 负责）
     */
    fun unRegisterLinkListener() {
        LogUtil.info(TAG, "unRegisterLinkListener")

        // Only the in-memory names are cleared. The SharedPreferences copies remain, so the next
        // registerLinkListener restores them.
        streamName = ""
        publishStream = ""

        EventBusManager.unregister(this)

        // The listener is detached and the reference dropped, but linkSession and the media client
        // are left running; stopLinkSession handles those.
        linkSessionMgr?.let {
            it.unregister()
            it.setListener(null)
            linkSessionMgr = null
        }
    }

    /**
     * 设置流名称并持久化，随后通知服务
     *
     * @param streamName 固定流名称
     * @param pushStreamName 推流名称
     */
    fun setupStreamName(streamName: String, pushStreamName: String) {
        LogUtil.info(TAG, "setupStreamName $streamName , $pushStreamName")

        this.streamName = streamName
        publishStream = pushStreamName

        // Persisted first so the cache matches what the session is told. Without a session nothing
        // is sent here, and createLinkSession sends both names later if they are non-empty.
        storageConfigStream()
        notifyStreamNameChange()
    }

    /** 恢复 streamName/publishStream（从 SharedPreferences 读取） */
    private fun restoreAudienceConfigStream() {
        // Caching defaults to on (1). Any other configured value skips the restore and leaves the
        // current names unchanged.
        val enable = DynamicConfigManager.getInstance().getInt("cache_user_stream_name", 1)

        if (enable == 1) {
            // Keys carry the user id as a suffix, so each account on the device has its own cached
            // pair. The default passed for a missing key is an empty string.
            val preStreamName = SharedPreferenceManager.getString(
                "living_preference",
                "living_user_stream_name" + UserMgr.getInstance().udbUserId, ""
            )
            streamName = preStreamName

            val prePushStreamName = SharedPreferenceManager.getString(
                "living_preference",
                "living_user_push_stream_name" + UserMgr.getInstance().udbUserId, ""
            )
            publishStream = prePushStreamName
        }
    }

    /** 持久化 streamName 和 publishStream */
    private fun storageConfigStream() {
        // Writes to the same per-user keys that restoreAudienceConfigStream reads, empty names
        // included.
        SharedPreferenceManager.putString(
            "living_preference",
            "living_user_stream_name" + UserMgr.getInstance().udbUserId, streamName
        )
        SharedPreferenceManager.putString(
            "living_preference",
            "living_user_push_stream_name" + UserMgr.getInstance().udbUserId, publishStream
        )
    }

    /** 清除所有连麦缓存数据 */
    private fun clearLinkMicInfo() {
        audienceMicUserList.clear()
        onlineAudienceMicUserList.clear()
        waitingPosition = 0
        isInviteAccepted = false
        // With both flags back to true, the next extras carrying camera_option or
        // microphone_option "0" will again toast and post to the UI.
        isCameraOperateAllowed = true
        isMicOperateAllowed = true
        isReady = false
        // Passing null clears both audience maps. LinkConfig.resetDefaults then returns the shared
        // mode and permission fields to their defaults for the next session.
        setAudienceLinkMicInfo(null)
        LinkConfig.resetDefaults()
        crystalBallManager.reset()
    }

    /** 从动态配置加载连麦参数（码率、帧率、自动下麦超时）及聊天室开关 */
    private fun loadConfigFromDynamicConfig() {
        var configJson = DynamicConfigManager.getInstance().getString("link_push_stream_config", "")
        // Expects a JSON object such as {"bitrate":800,"fps":15,"autoDownMcTimeOutMill":30000}. A
        // malformed string or a missing key throws into the catch, and any fields already assigned
        // keep their new values.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                val json = JSONObject(configJson)
                LinkConfig.bitrate = json.getInt("bitrate")
                LinkConfig.frameRate = json.getInt("fps")
                LinkConfig.heartbeatTimeout = json.getLong("autoDownMcTimeOutMill")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The int switch is compared as a string: 1 turns chat-room mode on, while the default 0
        // or any other value turns it off.
        configJson = DynamicConfigManager.getInstance().getInt("link_chat_room_switch", 0).toString()
        chatRoomIsOpen = configJson == "1"
    }

    /** 启动连麦会话 — 准备媒体客户端并创建 LinkSession
     *
     * @param sessionId 会话 ID（由房主下发）
     * @param pos 麦位（由房主下发）
     */
    private fun startLinkSession(sessionId: String, pos: Int) {
        LogUtil.info(TAG, "startLinkSession $sessionId")

        // The client must exist before createLinkSession passes mediaClient to session start. A
        // repeat call reuses the thread, handler and client but calls start on the client again.
        prepareMediaClient()
        createLinkSession(sessionId, pos)
    }

    /** 终止连麦会话 — 销毁 LinkSession 和 LinkMediaClient */
    fun stopLinkSession() {
        LogUtil.info(TAG, "stopLinkSession")
        destroyLinkSession()
        destroyMediaClient()
    }

    /** 创建工作线程和媒体客户端，并开始播放 */
    private fun prepareMediaClient() {
        // The thread, handler and client are each created once and reused until destroyMediaClient
        // nulls them. The handler is bound to the nimoLink thread's looper and passed to the
        // client.
        if (handlerThread == null) {
            handlerThread = HandlerThread("nimoLink")
            handlerThread?.start()
        }
        if (handler == null) {
            handler = handlerThread?.run { Handler (looper) }
        }
        if (mediaClient == null) {
            mediaClient = AudienceLinkMediaClient(handler)
        }
        startPlay()
    }

    /** 销毁媒体客户端并退出工作线程 */
    private fun destroyMediaClient() {
        LogUtil.info(TAG, "destroyMediaClient")

        // Preview and playback stop before the references are dropped. quitSafely lets messages
        // already due on the thread run before its looper exits.
        mediaClient?.stopPreview()
        stopPlay()
        mediaClient = null
        handler = null
        handlerThread?.quitSafely()
        handlerThread = null
    }

    /** 获取连麦初始化参数 */
    private fun getLinkNioParams(): LinkInitParam {
        // Only 3 and 7 are passed through; every other LinkConfig.linkMode value, for example 0,
        // becomes 9. The result is used as maxUserNum.
        val linkMode = if (LinkConfig.linkMode == 3) {
            3
        } else {
            if (LinkConfig.linkMode == 7) {
                7
            } else {
                9
            }
        }

        // Video is fixed at 360x480, the same size notifyVideoSizeChange reports. The bitrate
        // comes from LinkConfig, which loadConfigFromDynamicConfig may have set.
        val linkMic = LinkInitParam.Builder()
            .bizId("nimo")
            .appId("nimouserlinkmic")
            .layoutMode(1)
            .sdkAppId(AppIdConverter.convert(HYSdkApplication.getInstance().appId).toLong())
            .udbAppId(RetrofitManager.getUdbAppId())
            .videoBitrate(LinkConfig.bitrate)
            .videoHeight(480)
            .videoWidth(360)

        // Local mixing is on only in mode 3. The mix canvas is the device's full screen size, and
        // build needs the logged-in user's id and token.
        return linkMic.maxUserNum(linkMode)
            .localMix(LinkConfig.linkMode == 3)
            .linkType(LanguageUtil.getSystemLcid())
            .localeId(RegionProvider.getLocaleId())
            .landscape(false)
            .nickName(UserMgr.getInstance().userInfo.nickName)
            .mixExtra(false)
            .mixOnStart(true)
            .canvasWidth(CommonUtil.getScreenWidth(NiMoApplication.getContext()))
            .canvasHeight(CommonUtil.getScreenHeight(NiMoApplication.getContext()))
            .mixConfig("#0x232c50")
            .build(UserMgr.getInstance().udbUserId, UserMgr.getInstance().userInfo.bizToken)
    }

    /** 创建 LinkSession — 会话或麦位未变时直接返回，会话变化时先销毁旧会话 */
    private fun createLinkSession(sessionId: String, pos: Int) {
        val curSessionId = linkSession?.sessionId
        val curPos = linkSession?.userCount

        // Example: if the session reports sessionId "s1" and userCount 2, a call with ("s1", 2)
        // returns here and keeps all listeners and state, while ("s1", 3) falls through and
        // rebuilds.
        if (null != linkSession && curSessionId == sessionId && pos == curPos) {
            return
        }

        // Any existing session is torn down before a new one is created. destroyLinkSession also
        // drops mixStreamListener, so the UI has to set it again after a new session is created.
        if (null != linkSession) {
            destroyLinkSession()
        }

        linkSession = linkSessionMgr?.createLinkSession(sessionId, pos)
        // The params are read now, so the link mode and bitrate that setExtras set just before
        // this call decide maxUserNum and localMix.
        val params = getLinkNioParams()
        linkSession?.start(mediaClient, params)

        linkSession?.setListener(object : LinkSessionListener {
            // Only the local user's acceptance is forwarded, as the same event 113 that onSeatUp
            // posts.
            override fun onUserAccepted(fromUid: Long, pos: Int, user: LinkUser?) {
                LogUtil.info(TAG, "onReceiveInviteAccept:$fromUid ,pos:$pos , $user")

                if (fromUid == UserMgr.getInstance().udbUserId) {
                    EventBusManager.postIfSubscribed(LinkFragmentEvent(113, user))
                }
            }

            override fun onUserRejected(fromUid: Long, pos: Int, user: LinkUser?, reason: String?) {
                LogUtil.debug(TAG, "onReceiveInviteReject:$fromUid ,pos:$pos")
                // TODO 当前无实现逻辑
            }

            override fun onInviteTimeout(fromUid: Long, pos: Int, user: LinkUser?) {
                // TODO 当前无实现逻辑
                LogUtil.debug(TAG, "onReceiveInviteTimeOut:$fromUid ,pos:$pos")
            }

            override fun onUserCancelLink(fromUid: Long, pos: Int, user: LinkUser?) {
                // ToDo 当前无实现
                LogUtil.debug(TAG, "onReceiveCancelLink:$fromUid ,pos:$pos")
            }

            // The toast and event 117 appear only when the cancelled user is the local user; a
            // null user is ignored.
            override fun onInviteCancelled(flag: String?, fromUid: Long, pos: Int, user: LinkUser?) {
                LogUtil.info(TAG, "onReceiveCancelInvite: $flag pos:$pos")

                if (user != null && user.uid == UserMgr.getInstance().udbUserId) {
                    EventBusManager.postIfSubscribed(LinkFragmentEvent<Any>(117))
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.guestlive_streamerinvite_cencel))
                }
            }

            // A kick and a heartbeat timeout for the local user both post event 109 with a null
            // payload and differ only in the toast. For other users they are only logged.
            override fun onUserDisconnect(flag: String?, fromUid: Long, pos: Int, user: LinkUser?, isKick: Boolean) {
                LogUtil.info(TAG, "onReceiveKick:$fromUid ,pos:$pos")
                if (user != null && user.uid == UserMgr.getInstance().udbUserId) {
                    ToastUtil.showShortResource(R.string.voice_anchor_taken_off)
                    EventBusManager.postIfSubscribed(LinkFragmentEvent<Any?>(109, null))
                }
            }

            override fun onUserHeartbeatTimeout(pos: Int, fromUid: Long, user: LinkUser?) {
                LogUtil.info(TAG, "onReceiveHeartTimeout:$fromUid ,pos:$pos")
                if (user != null && user.uid == UserMgr.getInstance().udbUserId) {
                    ToastUtil.showShortText("ReceiveHeartTimeout")
                    EventBusManager.postIfSubscribed(LinkFragmentEvent<Any?>(109, null))
                }
            }

            // Unlike the per-user callbacks, session end shows the toast and posts event 109
            // without checking who is affected.
            override fun onSessionEnd(closeAll: String?, isPublish: Boolean) {
                LogUtil.info(TAG, "onReceiveLinkSessionStop:$closeAll")
                ToastUtil.showShortResource(R.string.viewer_connection_close_toast)
                EventBusManager.postIfSubscribed(LinkFragmentEvent<Any?>(109, null))
            }

            override fun onLinkUsersChanged(list: MutableList<LinkUser>?) {
                LogUtil.info(TAG, "onLinkDataChangeNotify:$sessionId")

                // The comparison must see the previous list before linkUsers is replaced. In the
                // other order the new list would be compared with itself and no change would be
                // found.
                updateSeatList(linkUsers, list)
                linkUsers.clear()
                // A null list leaves linkUsers empty, so the next change is compared against
                // nothing.
                list?.let(linkUsers::addAll)
            }

            override fun onActionResult(type: Int, success: Boolean, msg: String?, pos: Long) {
                LogUtil.info(TAG, "onActionResultCall:$type $msg")
                // The message is shown only on success and only when non-empty; failures are just
                // logged.
                if (success && !TextUtils.isEmpty(msg)) {
                    ToastUtil.showShortText(msg ?: "")
                }
            }

            override fun onOwnerLinkOption(fromUid: Long, option: Map<String, String>?) {
                LogUtil.info(TAG, "onLinkMicOptionChange:$fromUid")

                // Option changes are applied only when addressed to the local user.
                if (fromUid == UserMgr.getInstance().udbUserId) {
                    setExtras(option)
                }
            }

            override fun onBizDataUpdate(fromUid: Long, extras: Map<String, String>?) {
                LogUtil.info(TAG, "onClientDataChange:$fromUid")
                // Data from the local user or from the anchor goes through setExtras; data from
                // other users is ignored.
                if (fromUid == UserMgr.getInstance().udbUserId || fromUid == LivingRoomManager.getInstance().anchorId) {
                    setExtras(extras)
                }
            }
        })

        linkSession?.setMixPolicyListener(object : MixPolicyListener {
            override fun onOutputRectChanged(outputRect: Rect?) {
                LogUtil.info(TAG, "onRenderSizeChange:$outputRect")
                outputRect?.let {
                    // The ratio changes only for a rect with positive sides: for example, 720x1280
                    // gives 0.5625. A null or empty rect keeps the old ratio but still replaces
                    // renderRect and reaches the listener.
                    if (it.width() > 0 && it.height() > 0)
                        rendScale = it.width() * 1.0f / it.height()
                }
                renderRect = outputRect
                mixStreamListener?.onRenderSizeChanged(outputRect)
            }

            override fun buildMixUrl(linkUsers: MutableList<LinkUser>?, isMixPublish: Boolean): String {
                linkUsers ?: return ""
                // assignRenderPositions gets a new list holding the same LinkUser objects, so
                // changes to the list itself do not reach the caller's list. A null input yields
                // an empty string.
                val users: MutableList<LinkUser> = mutableListOf()
                users.addAll(linkUsers)
                ClientSeiHelper.assignRenderPositions(users)
                val sei = ClientSeiHelper.encodeSeats(users, ClientSeiHelper.getLayoutParams(users.size))
                LogUtil.info(TAG, "getCustomSei: $sei")
                return sei
            }

            override fun mapStreamName(defaultMixStreamName: String?): String {
                LogUtil.info(TAG, "onSeiChange:$defaultMixStreamName")
                // The incoming name is parsed as seat data and stored in mixSeats before the
                // listener is told. The name itself is returned unchanged, or as an empty string
                // when null.
                mixSeats = ClientSeiHelper.parseSeats(defaultMixStreamName)

                mixStreamListener?.run {
                    onSeatListChanged(mixSeats!!)
                }
                return if (defaultMixStreamName != null) defaultMixStreamName else ""
            }

            override fun computeLayoutParams(
                linkUsers: MutableList<LinkUser>?,
                isMixPublish: Boolean
            ): LinkLayoutParams {
                linkUsers ?: return LinkLayoutParams.Builder().build()
                LogUtil.info(TAG, "getCustomLayoutParams userSize:${linkUsers.size} ${LinkConfig.linkMode} ${LinkConfig.seatOrderEnabled}")

                // Same copy-and-assign steps as buildMixUrl, so layout params are computed for the
                // same user count that the encoded seats use.
                val users: MutableList<LinkUser> = mutableListOf()
                users.addAll(linkUsers)
                ClientSeiHelper.assignRenderPositions(users)
                return ClientSeiHelper.getLayoutParams(users.size)
            }

            override fun onUserVolume(uid: Long, level: Int) {
            }

            override fun onPlayEvent(uid: Long, playEvent: HYConstant.LivePlayerPlayEventType?) {
                LogUtil.info(TAG, "onPlayEvent:$playEvent")
                // Only VIDEO_STREAM_START is forwarded; other play events are only logged.
                if (playEvent == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                    mixStreamListener?.onVideoStreamStart()
                }
            }
        })

        // Stream names that were set or restored before the session existed are pushed now, but
        // only if both are non-empty. A cached fixed name with an empty push name sends nothing.
        if (!TextUtils.isEmpty(streamName) && !TextUtils.isEmpty(publishStream)) {
            notifyStreamNameChange()
        }
    }

    /**
     * Width divided by height of the last valid output rect. It is 1.0 until one arrives, and
     * destroyLinkSession leaves it unchanged.
     */
    fun getAspectRatio() : Float {
        return rendScale
    }

    /** 销毁连麦会话 */
    private fun destroyLinkSession() {
        linkSession?.setListener(null)
        linkSession?.setMixPolicyListener(null)
        linkSession = null
        linkSessionMgr?.removeLinkSession()
        // Emptied here, so the first onLinkUsersChanged of the next session compares against an
        // empty list.
        linkUsers.clear()
        mixSeats = null
        renderRect = null
        mixStreamListener = null
        // Permissions, interruption and pending acceptance return to their starting values so they
        // do not carry into the next session. The media client is left for stopLinkSession.
        isMicOperateAllowed = true
        isCameraOperateAllowed = true
        isInterruptLinkSession = false
        isInviteAccepted = false
    }

    /** 通知服务视频尺寸 */
    fun notifyVideoSizeChange() {
        LogUtil.info(TAG, "notifyVideoSizeChange")

        val param = mutableMapOf<String, String>()
        param["video_width"] = "360"
        param["video_height"] = "480"
        // Sent as string params for the local user; nothing happens without a session.
        linkSession?.updateUserParams(UserMgr.getInstance().udbUserId, param)
    }

    /** 更新座位列表 */
    fun updateSeatList(srcLinkUsers: List<LinkUser>, newLinkUsers: List<LinkUser>?) {
        // 普通连麦模式下根据本地LinkUser和新LinkUser判断麦位列表是否变化
        val isNormalLinkSeatChange = LinkConfig.linkMode == 3 &&
            ClientSeiHelper.hasSeatChanged(srcLinkUsers, newLinkUsers)

        // A seat change is acted on only in mode 3. mixSeats is replaced before the listener is
        // told.
        if (isNormalLinkSeatChange) {
            LogUtil.info(TAG, "isNormalLinkSeatChange true")
            val seats = ClientSeiHelper.createNormalSeatInfos(newLinkUsers)
            mixSeats = seats
            mixStreamListener?.onSeatListChanged(seats!!)
        }
    }

    /** 解析服务器下发的连麦配置 */
    fun setExtras(extras: Map<String, String>?) {
        // A null map is ignored. Every key is optional, and an absent or empty value leaves the
        // matching LinkConfig field as it was.
        extras?.also { extra ->

            val audienceLinkMode = extra["audience_link_mode"]
            val isPkAllowMic = extra["is_allow_video_link"]
            val isPkAutoJoinMic = extra["is_auto_up_mic"]
            val isPkMagicLayout = extra["is_fixed_layout"]
            val isPkAllowCamera = extra["camera_option"]
            val isPkAllowAudio = extra["microphone_option"]

            // "3" gives mode 3 and "9" gives mode 9. Any other non-empty value, for example "5",
            // gives mode 7.
            if (!TextUtils.isEmpty(audienceLinkMode)) {
                if (audienceLinkMode == "3") {
                    LinkConfig.linkMode = 3
                } else if (audienceLinkMode == "9") {
                    // 从模式 7 切换过来时需要刷新 render 的 layout
                    if (LinkConfig.linkMode == 7 && linkSession != null) {
                        linkSession?.refreshRenderLayout()
                    }

                    LinkConfig.linkMode = 9
                } else {
                    // 从模式 9 切换过来时需要刷新 render 的 layout
                    if (LinkConfig.linkMode == 9 && linkSession != null) {
                        linkSession?.refreshRenderLayout()
                    }

                    LinkConfig.linkMode = 7

                    if (!chatRoomIsOpen) {
                        // Posted on every such extras map in mode 7 without the chat room, even
                        // when the mode was already 7.
                        EventBusManager.postIfSubscribed(LinkFragmentEvent<Any>(109))
                    }
                }
                LogUtil.info(TAG, "parse linkMode:" + LinkConfig.linkMode)
            }

            if (!TextUtils.isEmpty(isPkAllowMic)) {
                // Any value other than "1" means false. Event 102 fires only on an actual change:
                // "1" after false posts it, while a repeated "1" does not.
                val newAllowVideoLink = isPkAllowMic == "1"

                // 是否允许视频连麦发生变化时通知界面
                if(LinkConfig.allowVideoLink != newAllowVideoLink) {
                    LinkConfig.allowVideoLink = newAllowVideoLink
                    EventBusManager.postIfSubscribed(LinkFragmentEvent<Any>(102))
                }
            }

            if (!TextUtils.isEmpty(isPkAutoJoinMic)) {
                // As with the other flags, only the exact string "1" counts as true.
                LinkConfig.autoJoinMic = isPkAutoJoinMic == "1"
            }

            if (!TextUtils.isEmpty(isPkMagicLayout)) {
                LogUtil.info(TAG, "parse fixLayout:$isPkMagicLayout")
                LinkConfig.seatOrderEnabled = isPkMagicLayout == "1"
            }

            // Fires only for the exact value "0" while the local flag is still true. The flag is
            // not changed here, so each repeat of "0" toasts again until
            // notifyServerCameraOperate(false) runs.
            if (!TextUtils.isEmpty(isPkAllowCamera) && "0" == isPkAllowCamera && isCameraOperateAllowed) {
                // 服务器返回为0且本地摄像头开启时提示禁用摄像头
                ToastUtil.showShortResource(R.string.viewer_connection_viewer_banned_video)
                EventBusManager.postIfSubscribed(LinkFragmentEvent<Any?>(103, null))
            }

            // Same rule as the camera check, driven by isMicOperateAllowed and posting event 106.
            if (!TextUtils.isEmpty(isPkAllowAudio) && "0" == isPkAllowAudio && isMicOperateAllowed) {
                ToastUtil.showShortResource(R.string.voice_anchor_banned)
                EventBusManager.postIfSubscribed(LinkFragmentEvent<Any?>(106, null))
            }
        }
    }

    /** 开启播放 */
    private fun startPlay() {
        LogUtil.info(TAG, "startPlay")
        mediaClient?.start()
    }

    /** 停止播放 */
    private fun stopPlay() {
        LogUtil.info(TAG, "stopPlay")
        mediaClient?.stop()
    }

    /** 接受邀请 */
    fun acceptInvite() {
        LogUtil.info(TAG, "acceptInvite")
        linkSession?.release()
        // This is the flag onSeatUp checks: the next seat-up from the anchor starts the session
        // and clears it.
        isInviteAccepted = true
    }

    /** 拒绝邀请 */
    fun rejectInvite() {
        LogUtil.info(TAG, "rejectInvite")
        linkSession?.setStreamName("user reject")
        // Clears any pending acceptance, so a later seat-up from the anchor does not start a
        // session.
        isInviteAccepted = false
    }

    /** 更新麦位 */
    fun updateUserPos(uid: Long, pos: Int) {
        linkSession?.setUserPos(uid, pos)
    }

    /** 通知服务摄像头操作 */
    fun notifyServerCameraOperate(camera: Boolean) {
        LogUtil.info(TAG, "notifyServerCameraOperate")
        // The local flag changes even without a session to receive the param. setExtras reads this
        // flag to decide whether a server "0" is announced.
        isCameraOperateAllowed = camera
        val param = mutableMapOf<String, String>()
        val value = if (camera) "1" else "0"
        param["camera_option"] = value
        linkSession?.updateUserParams(UserMgr.getInstance().udbUserId, param)
    }

    /** 通知服务麦克风操作 */
    fun notifyServerMicOperate(mic: Boolean) {
        LogUtil.info(TAG, "notifyServerMicOperate")
        // Same pattern as the camera: the local flag is set first, then microphone_option "1" or
        // "0" is sent if a session exists.
        isMicOperateAllowed = mic
        val param = mutableMapOf<String, String>()
        val value = if (mic) "1" else "0"
        param["microphone_option"] = value
        linkSession?.updateUserParams(UserMgr.getInstance().udbUserId, param)
    }

    /** 通知服务流名称 */
    private fun notifyStreamNameChange() {
        LogUtil.info(TAG, "notifyStreamNameChange")

        val streamParams = mutableMapOf<String, String>()
        // The fixed name goes under fix_stream_name and the publish name under stream_name.
        // Without a session nothing is sent.
        streamParams["fix_stream_name"] = streamName
        streamParams["stream_name"] = publishStream
        linkSession?.updateUserParams(UserMgr.getInstance().udbUserId, streamParams)
    }

    /**
     * 绑定 LinkRenderView
     * @param renderView 渲染层
     */
    fun bindLinkRenderView(renderView: LinkRenderView) {
        // Before prepareMediaClient has created the client this does nothing, so binding only
        // takes effect after a session has started.
        mediaClient?.let {
            renderView.attachClient(it, 0)
        }
    }

    /**
     * False when there is no session; otherwise it mirrors the session's publishing state.
     */
    fun isSessionActive() = linkSession?.isPublishing() == true

    /** 启动心跳 — 排麦期间每 10 秒发送心跳 */
    fun startBeatHeart() {
        // The flag stops a second call from starting another interval. cancelBeatHeart resets it.
        if (isBeatHeartStart) {
            return
        }

        isBeatHeartStart = true
        // Built once per start, capturing the anchor id at that moment. requestCancelPullLink
        // later reads that anchor id back from this request.
        this.heartBeatReq = AudienceLinkMicWaitHeartbeatReq().apply {
            setLAnchorUID(LivingRoomManager.getInstance().anchorId)
            setTUser(RepositoryUtil.buildUserId())
        }

        // interval first emits after one full period, so the first heartbeat goes out 10 s after
        // start, not right away.
        Observable.interval(HEART_BEAT_TIME.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is stored so cancelBeatHeart can stop the interval.
                    beatDisposable = d
                }

                override fun onNext(value: Any) {
                    sendAudienceHeartData()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    cancelBeatHeart()
                }
            })

    }

    /** 取消心跳订阅 */
    fun cancelBeatHeart() {
        LogUtil.info(TAG, "cancelBeatHeart")
        isBeatHeartStart = false
        // The flag is reset even when there is no live handle, so startBeatHeart can start again
        // afterwards.
        if (null != beatDisposable && !beatDisposable!!.isDisposed) {
            beatDisposable!!.dispose()
            beatDisposable = null
        }
    }

    /** 退出排麦队列 */
    fun requestCancelPullLink() {
        // Only while a heartbeat is running. If startBeatHeart never ran, heartBeatReq is
        // uninitialized and reading it would throw.
        if (!isBeatHeartStart) {
            return
        }

        cancelBeatHeart()

        val req = AskAudienceLinkMicUpReq().apply {
            setLAnchorUID(heartBeatReq.getLAnchorUID())
            setTUser(RepositoryUtil.buildUserId())
            setIAction(1)
        }

        // Sent on an io thread. The response and any error are only logged.
        NS.get(ShowLinkeServiceNs::class.java)
            .askAudienceLinkMicUp(req)
            .subscribeOn(Schedulers.io())
            .subscribe({ rsp -> onExitWaitQueueRsp(rsp) }, { e -> onExitWaitQueueError(e) })

    }

    /** 退出排麦回调 */
    private fun onExitWaitQueueRsp(rsp: AskAudienceLinkMicUpRsp) {
        LogUtil.debug(TAG, "exitWaitQueue Rsp: $rsp")
    }

    /** 退出排麦异常回调 */
    private fun onExitWaitQueueError(e: Throwable) {
        LogUtil.error(TAG, "exitWaitQueue Rsp: " + e.localizedMessage)
    }

    /** 发送心跳 */
    private fun sendAudienceHeartData() {
        // Each tick reuses the single heartBeatReq built in startBeatHeart; results and errors are
        // only logged.
        NS.get(ShowLinkeServiceNs::class.java)
            .doAudienceLinkMicHeartbeat(heartBeatReq)
            .subscribeOn(Schedulers.io())
            .subscribe({ rsp -> onHeartbeatRsp(rsp) }, { e -> onHeartbeatError(e) })

    }

    /** 心跳回调 */
    private fun onHeartbeatRsp(rsp: AudienceLinkMicWaitHeartbeatRsp) {
        LogUtil.debug(TAG, "AudienceLinkMicWaitHeartbeatRsp: $rsp")
    }

    /** 心跳异常回调 */
    private fun onHeartbeatError(e: Throwable) {
        LogUtil.error(TAG, "AudienceLinkMicWaitHeartbeatRsp fail: " + e.localizedMessage)
    }

    /** 转发云端流任务结果给会话 */
    fun onCloudStreamTaskRes(streamName: String, streamId: Int, result: Int, resJson: Map<String, String>) {
        LogUtil.info(TAG, "onCloudStreamTaskRes : $streamName , res: $result")
        // The result goes straight to the session and is dropped when no session exists.
        linkSession?.startPublish(streamName, streamId, result, resJson)
    }

    /** 更新麦上观众列表 */
    fun updateUserList(userList: Map<Int, LinkMicUserInfo?>?) {
        // The position map is rebuilt from scratch, but onlineAudienceMicUserList is only added to
        // or overwritten. A departed uid stays there until clearLinkMicInfo or
        // setAudienceLinkMicInfo(null).
        audienceMicUserList.clear()
        if (!userList.isNullOrEmpty()) {
            for ((pos, micUser) in userList) {
                // Null entries and uids of 0 or below are skipped. Each kept entry gets its map
                // key written into iPos; for example, key 2 sets iPos 2.
                micUser?.takeIf { it.lUID > 0 }?.let {
                    it.iPos = pos
                    onlineAudienceMicUserList[it.lUID] = it
                    audienceMicUserList[pos] = it
                }
            }
        }
    }

    fun getAudienceMicUserInfo(uid: Long): LinkMicUserInfo? {
        // Reads the uid-keyed map, which can still hold users who are no longer in
        // audienceMicUserList.
        return onlineAudienceMicUserList[uid]
    }

    /** 是否自动上麦 */
    val isAutoJoinMic: Boolean
        get() = LinkConfig.autoJoinMic

    /** 是否固定布局 */
    val isFixedLayout: Boolean
        get() = LinkConfig.seatOrderEnabled

    /** 是否允许视频连麦 */
    val isAllowVideoLink: Boolean
        get() = LinkConfig.allowVideoLink

    /** 取消排麦、停止连麦、重置所有数据 */
    fun resetAndStop() {
        // The queue exit is sent first, while the heartbeat flag is still set. The session and
        // client are torn down next, and shared state is reset last.
        requestCancelPullLink()
        stopLinkSession()
        clearLinkMicInfo()
    }

    /**
     * A null info empties both audience maps. A non-null info has its mData applied through
     * setExtras, which can change LinkConfig and post UI events.
     */
    fun setAudienceLinkMicInfo(audienceLinkMicInfo: AudienceLinkMicInfo?) {
        this.audienceLinkMicInfo = audienceLinkMicInfo
        if (audienceLinkMicInfo == null) {
            onlineAudienceMicUserList.clear()
            audienceMicUserList.clear()
            return
        }
        setExtras(audienceLinkMicInfo.mData)
    }

    /**
     * 当前的连麦模式
     * @return 连麦模式类型，缺失或解析失败时为 0
     */
    val audienceLinkMode: Int
        get() {
            return try {
                val extras = audienceLinkMicInfo?.mData
                if (extras != null && extras.containsKey("audience_link_mode"))
                    // A missing map or key gives 0. A value that is not an integer, for example
                    // "abc", throws NumberFormatException and is caught as 0.
                    extras["audience_link_mode"]?.toInt() ?: 0
                else 0
            } catch (e: Throwable) {
                0
            }
        }

    /** 判断 uid 是否在麦上观众列表中 */
    fun isAudienceMicUser(uid: Long): Boolean {
        // Scans only the position map, so a user who is present only in onlineAudienceMicUserList
        // reads as false.
        for (info in audienceMicUserList.values) {
            if (info.lUID == uid) {
                return true
            }
        }
        return false
    }

    /** EventBus 注册需要至少一个订阅方法 */
    @Subscribe
    fun onEventComing(event: EventCenter<Any>) {
    }

    /**
     * The shared instance is created when the companion is initialized. The constructor stays
     * public, so other instances would each keep their own separate state.
     */
    companion object {
        /** 日志标签 */
        const val TAG = "AudienceLinkManager"

        /** 单例实例 */
        @JvmStatic
        val instance = AudienceLinkManager()
    }

    /**
     * 观众端媒体客户端 — LinkMediaClient 子类
     *
     * - modifyCloudStreamTask: 按参数是否为空切换 HyLink 状态，并修改云端流任务
     * - updateForwardCdnTask: 更新 CDN 转发任务
     * - commitCloudStreamTask: 提交云端流任务
     */
    private class AudienceLinkMediaClient(handler: Handler?) : LinkMediaClient(handler) {
        /**
         * A null params map turns off both cloud mix and cloud tasks. A non-null map turns both
         * on, then applies the change for taskId.
         */
        override fun setExtras(taskId: String?, params: Map<String, String>?) {
            LogUtil.info(TAG, "modifyCloudStreamTask ${params == null}")
            if (params == null) {
                HyAgoraProxy.getInstance().getHyLink().setCloudMixEnabled(false)
                HyAgoraProxy.getInstance().getHyLink().setCloudTaskEnabled(false)
            } else {
                HyAgoraProxy.getInstance().getHyLink().setCloudMixEnabled(true)
                HyAgoraProxy.getInstance().getHyLink().setCloudTaskEnabled(true)
                HyAgoraProxy.getInstance().getHyLink().modifyCloudStreamTask(taskId, params)
            }
        }

        override fun setStreamInfo(streamName: String?, streamId: String?, latencyLevel: String?, cdnId: String?) {
            LogUtil.info(TAG, "updateForwardCdnTask")
            // The base implementation runs first. The same stream name, latency level and cdn id
            // are then forwarded with the fixed "107" argument.
            super.setStreamInfo(streamName, streamId, latencyLevel, cdnId)
            HyAgoraProxy.getInstance().getHyLink().updateForwardCdnTask(streamName, "107", latencyLevel, cdnId)
        }

        override fun release() {
            // The base release runs before the cloud stream task is committed.
            super.release()
            LogUtil.info(TAG, "commitCloudStreamTask")
            HyAgoraProxy.getInstance().getHyLink().commitCloudStreamTask()
        }
    }

}

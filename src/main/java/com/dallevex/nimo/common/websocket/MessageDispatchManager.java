/*
 * Receives long-link signal messages on any thread, queues them, and on one worker thread turns
 * each into a DOWN_PACKET routed by its uri. The packet is parsed into a typed notice, filtered
 * against the room, anchor or user held by LivingRoomManager and UserMgr, and wrapped in an event
 * object. Each event reaches EventBusManager.postIfSubscribed on the main looper, either at once
 * or 300 ms later. messageQueue is the only state shared between callers and the worker. Some
 * branches also change app state such as the pending notice list, the quick-chat weight, room
 * properties or the login session. While JsNativeCallManager has pending work, the raw packet is
 * also forwarded, Base64-encoded, to web pages.
 */
package com.dallevex.nimo.common.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.GiftUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;
import com.dallevex.nimo.entity.common.BigAnimation;
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.AnimationEvent;
import com.dallevex.nimo.event.BoxGiftEvent;
import com.dallevex.nimo.event.EnterRoomMessageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanExpressionPaySuccessEvent;
import com.dallevex.nimo.event.FanIntimacyInfoEvent;
import com.dallevex.nimo.event.FanRankChangeEvent;
import com.dallevex.nimo.event.FansFirstChargeSuccessEvent;
import com.dallevex.nimo.event.FirstRechargeEvent;
import com.dallevex.nimo.event.FirstRechargeOneDiamondLotteryEvent;
import com.dallevex.nimo.event.GiftBarrageEvent;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.MsgItemRecallEvent;
import com.dallevex.nimo.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.nimo.event.MsgSessionDelEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.event.NobleVipLevelChangeEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.event.PublicGiftBannerEvent;
import com.dallevex.nimo.event.PublicGiftEffectEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.event.SpecialBoxEvent;
import com.dallevex.nimo.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.event.UpdateRankEvent;
import com.dallevex.nimo.event.UserBoxTimeResetEvent;
import com.dallevex.nimo.event.UserLevelExpChangeEvent;
import com.dallevex.nimo.event.WorldGiftBannerEvent;
import com.dallevex.nimo.event.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.event.YearDoorCheckinEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.utils.LotteryFilter;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.repository.common.bean.TransDownFansRankChangeRsp;
import com.dallevex.nimo.repository.common.bean.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.repository.common.bean.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.repository.common.bean.TransDownResRankUpRsp;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.bossgameservant.BossGameTaskNotice;
import com.calnorel.wup.bossgameservant.BossRewardPopupNotice;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.checkroombase.CheckRooomStatusNotify;
import com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify;
import com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify;
import com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerEffectPacket;
import com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo;
import com.calnorel.wup.giftboxstruct.GiftBoxPieceAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice;
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice;
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.calnorel.wup.itemtallybase.ItemTallyMessage;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicResultNotice;
import com.calnorel.wup.linkmicserverbase.LinkMicClientDataChange;
import com.calnorel.wup.linkmicserverbase.LinkMicListInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicStatusChange;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.livemeetingserverbase.MeetingKick;
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo;
import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;
import com.calnorel.wup.msgcenterstruct.SessionDelNotify;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimo_buss.FansLevelUpPopup;
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.TransDownUserFollow;
import com.calnorel.wup.nimo_buss.UserRecordSwitchChange;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BGWinnerNotice;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.BoxTaskResetBroadcast;
import com.calnorel.wup.nimobase.BulletMsgEffect;
import com.calnorel.wup.nimobase.ChatModeChangeNotice;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.nimobase.CheckinNotice;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem;
import com.calnorel.wup.nimobase.FansLevelUpNotice;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.calnorel.wup.nimobase.ForceUserLogoutNotice;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.MNLBoardcastData;
import com.calnorel.wup.nimobase.MainAnimEffect;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoticePresenterLinkChange;
import com.calnorel.wup.nimobase.NoticePresenterLinkNetworkQua;
import com.calnorel.wup.nimobase.NoticeShowMicBoxChange;
import com.calnorel.wup.nimobase.NoticeUserEvent;
import com.calnorel.wup.nimobase.NoticeVideoList;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.PKClientDataChange;
import com.calnorel.wup.nimobase.PKOver;
import com.calnorel.wup.nimobase.PKOverCountDown;
import com.calnorel.wup.nimobase.PKRidiculeNotify;
import com.calnorel.wup.nimobase.PKShowResultOver;
import com.calnorel.wup.nimobase.PKStart;
import com.calnorel.wup.nimobase.PKTips;
import com.calnorel.wup.nimobase.PickMeEndBroadcast;
import com.calnorel.wup.nimobase.PickMeStartBroadcast;
import com.calnorel.wup.nimobase.PickMeTaskBroadcast;
import com.calnorel.wup.nimobase.QuickChatItem;
import com.calnorel.wup.nimobase.QuickChatNotice;
import com.calnorel.wup.nimobase.RoomAnimationNotice;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.ShareRoomNotice;
import com.calnorel.wup.nimobase.SpecialBoxNotice;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.calnorel.wup.nimobase.SystemMessageNotice;
import com.calnorel.wup.nimobase.VIPLevelChangeNotice;
import com.calnorel.wup.nimobase.VipBarListRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.calnorel.wup.nimobase.WorldBannerEffect;
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice;
import com.calnorel.wup.nimotransdown.ActivitySignNotice;
import com.calnorel.wup.nimotransdown.EmperorSceptreRsp;
import com.calnorel.wup.nimotransdown.FanIntimacyRsp;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.calnorel.wup.nimotransdown.ShareRewardNotice;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.noble.NobleInfo;
import com.calnorel.wup.pairingv2servant.PairingRoomInfo;
import com.calnorel.wup.pairingv2servant.PairingSuccessNotice;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import com.calnorel.wup.randomgamesservant.RandomGamesRsp;
import com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelUpNotice;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.supertreasureservant.GiftEventNotice;
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify;
import com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.turntableservant.TurntableStartBroadcast;
import com.calnorel.wup.useremoticon.EmoticonGroupUnLockNotice;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiNotice;
import com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice;
import com.calnorel.wup.userenterroom.RoomWelcomeNotice;
import com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask;
import com.calnorel.wup.userlevelservant.UserLevelUpdateNotice;
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice;
import com.calnorel.wup.voiceroomclub.JoinRoomClubNotice;
import com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify;
import com.calnorel.wup.weekrank.RobGiftPanelRsp;
import com.calnorel.wup.weekrank.WeekGiftNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. The constructor starts a HandlerThread, and nothing here ever quits
 * it, so the worker thread lives as long as the process. All parsing and routing run on that
 * thread, and all event delivery runs on the main thread.
 */
public final class MessageDispatchManager {

    private static final String TAG = "MessageDispatchManager";
    /**
     * The worker joins this prefix with the protocol name carried inside a WS_JServerPacket. The
     * name must exactly match the simple name of a class in that package, case included, or the
     * class load fails.
     */
    private static final String BEAN_PACKAGE_PREFIX = "com.dallevex.nimo.repository.common.bean.";

    /**
     * volatile is required by the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference before the constructor's field writes become visible.
     */
    private static volatile MessageDispatchManager instance = null;

    /**
     * Named after TAG. The constructor starts it before calling getLooper, which blocks until the
     * thread's looper exists. Starting it afterwards would leave the worker handler without a
     * looper.
     */
    private final HandlerThread workerThread = new HandlerThread(TAG);
    /**
     * Runs on workerThread and acts only on MSG_DISPATCH. Every parse, filter and state change in
     * dispatchPushMessage happens here, so packets are processed strictly one at a time.
     */
    private final Handler workerHandler;
    /**
     * Bound to the main looper. Both postToEventBus and postToEventBusDelayed schedule work
     * through it, so subscribers are always invoked on the main thread, in the order the worker
     * queued them.
     */
    private final Handler mainHandler;
    /**
     * Unbounded FIFO hand-off between enqueue, which may run on any thread, and the worker, which
     * drains it with pollFirst. Nothing caps its size, so a burst of pushes is held here until the
     * worker catches up.
     */
    private final LinkedBlockingDeque<Object> messageQueue;
    /**
     * Used only on the worker thread, to turn the JSON body of a WS_JServerPacket into a
     * BaseTransDownPacketRsp subclass. The other branches that read JSON each create their own
     * Gson.
     */
    private final Gson gson;

    /**
     * The only message type the worker handler acts on; enqueue sends one for each object it adds
     * to messageQueue.
     */
    private static final int MSG_DISPATCH = 2;

    /**
     * The first caller pays for creating the worker thread and both handlers. Later callers take
     * the unsynchronized fast path and read the volatile field once before returning it.
     */
    public static MessageDispatchManager getInstance() {
        if (instance == null) {
            synchronized (MessageDispatchManager.class) {
                if (instance == null) {
                    instance = new MessageDispatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the thread starts first, the queue and the main handler exist before the
     * worker handler, and all are final. Any message the worker handler later receives therefore
     * finds messageQueue ready.
     */
    private MessageDispatchManager() {
        workerThread.start();
        gson = new Gson();
        messageQueue = new LinkedBlockingDeque<>();
        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = new Handler(workerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_DISPATCH){
                    // Each message handles every object queued so far, in arrival order: a
                    // MSG_DISPATCH dropped by removeAllCallbacks leaves no later push behind.
                    Object object;
                    while ((object = messageQueue.pollFirst()) != null) {
                        // The try wraps a single object, so an exception from one bad packet (a
                        // failed cast, a missing field, a parse error) is printed and the loop
                        // moves on to the next queued object.
                        try {
                            // Objects of any other type are still removed from the queue by
                            // pollFirst, but nothing is done with them.
                            if (object instanceof NSLongLinkApi.HySignalMessage){
                                NSLongLinkApi.HySignalMessage hySignalMessage = (NSLongLinkApi.HySignalMessage) object;
                                // The packet is built from the signal's uri and payload bytes. The
                                // same instance then goes through dispatchPushMessage first and
                                // forwardToH5 second. An exception in the dispatch skips the web
                                // forward for that packet, because both share one try.
                                DOWN_PACKET packet = new DOWN_PACKET(hySignalMessage.uri, hySignalMessage.data);
                                dispatchPushMessage(packet);
                                forwardToH5(packet);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    /**
     * Entry point for pushed messages. It only logs the uri and queues the message, so the
     * caller's thread never parses or dispatches anything. All that work happens later on
     * workerThread.
     */
    public void onSignalMessage(NSLongLinkApi.HySignalMessage message){
        LogUtil.debug(TAG, "Received command type:" + message.uri);
        enqueue(message);
    }

    /**
     * Each call queues one object and sends one MSG_DISPATCH. Because each handled message drains
     * the whole queue, the later messages of a burst usually find it empty and do nothing. For
     * example, three rapid calls give three messages, and the first one handles all three objects.
     */
    private void enqueue(Object object){
        if (workerHandler != null){
            messageQueue.offer(object);
            Message message = Message.obtain();
            message.what = MSG_DISPATCH;
            workerHandler.sendMessage(message);
        }
    }

    /**
     * Passes the raw packet to web pages as an H5SocketMsgBean with message type 1, the uri as its
     * id, and the payload as Base64. Android's Base64.DEFAULT wraps its output with line breaks,
     * so long payloads arrive as multi-line text. Uri 1401 is never forwarded, and nothing is
     * forwarded while JsNativeCallManager reports no pending work.
     */
    private void forwardToH5(DOWN_PACKET packet){
        if (!JsNativeCallManager.getInstance().hasPending()){
            return;
        }

        long uri = packet.getIUri();
        if (uri == 1401L) {
            return;
        }

        try {
            H5SocketMsgBean msgBean = new H5SocketMsgBean();
            msgBean.setMessageType(1);
            msgBean.setId(uri);
            msgBean.setContent(Base64.encodeToString(packet.getSMsg(), Base64.DEFAULT));
            postToEventBus(msgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes one packet by uri. It first needs ProtoMapper to map the uri to a class derived from
     * JceStruct; otherwise it logs and returns before any parsing. It then walks a long if/else
     * chain in which each matched uri parses its notice with ProtoParser, applies its own filters
     * and posts zero or more events. A uri that passes the first checks but matches no branch is
     * dropped silently.
     */
    private void dispatchPushMessage(DOWN_PACKET packet) {
        long uri = packet.getIUri();

        Object handlerObject;
        // Both admitted cases fetch the class the same way; the two predicates only decide which
        // uris get through. A uri that neither accepts is logged and ignored, so no branch below
        // ever sees it.
        if (ProtoMapper.hasLongClass(uri)) {
            handlerObject = ProtoMapper.getClassForUri(uri);
        } else if (ProtoMapper.isIntCode(uri)) {
            handlerObject = ProtoMapper.getClassForUri(uri);
        } else {
            Log.w(TAG, "onPushMessage: no class registered for uri " + uri);
            return;
        }

        // The mapped value is cast to Class before the check. Anything else stored for a uri
        // throws ClassCastException here, and the worker loop catches it.
        if (!JceStruct.class.isAssignableFrom((Class<?>) handlerObject)) {
            Log.i(TAG, "onPushMessage: class handler is not derived from JceStruct");
            return;
        }

        LogUtil.info(TAG, "uri:" + uri);

        // Posted as type 44 only when the notice names the current anchor, and either the current
        // index is 1 or iSource is 2. BusinessExtensionsKt.isPayChatNoticeEligible must also
        // accept it. An accepted notice is stored in the pending notice list before it is posted.
        if (1428L == uri) {
            PayChatRichTextNotice notice = (PayChatRichTextNotice) ProtoParser.parseDownPacket(packet);
            long anchorId = LivingRoomManager.getInstance().getAnchorId();
            boolean canDispatch = notice != null && notice.lAnchorId == anchorId && (LivingRoomManager.getInstance().getCurrentIndex() == 1 || notice.iSource == 2);
            if (canDispatch) {
                if (BusinessExtensionsKt.isPayChatNoticeEligible(notice)) {
                    LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(44, notice);
                    recordChatMessage(dispatchMsg);
                    postToEventBus(dispatchMsg);
                }
            }
        } else if (1400L == uri) {
            MessageNotice notice = (MessageNotice) ProtoParser.parseDownPacket(packet);
            long roomId = LivingRoomManager.getInstance().getRoomId();
            // isPayChat is true only on current index 1 and for messages flagged iIsPayChat 1.
            // Such a message is neither recorded nor posted by this branch, even when it belongs
            // to the current room.
            boolean isPayChat = LivingRoomManager.getInstance().getCurrentIndex() == 1 && notice != null && notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1;
            if (notice != null && notice.lRoomId == roomId && !isPayChat) {
                // Event type comes from the sender uid. A negative uid gives 1 and zero gives 0. A
                // positive uid gives 41 for voice-emoji values 1 to 4, 52 for a say-hello sent by
                // the current anchor, and 2 otherwise. A positive iIsVoiceEmoji outside 1 to 4
                // drops the whole message: uid 42 with iIsVoiceEmoji 5 returns here and posts
                // nothing.
                final int type;
                if (notice.tUserInfo.lUid < 0) {
                    type = 1;
                } else if (notice.tUserInfo.lUid > 0) {
                    if (notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsVoiceEmoji > 0) {
                        if (notice.tMessageBussInfo.iIsVoiceEmoji != 1
                                && notice.tMessageBussInfo.iIsVoiceEmoji != 2
                                && notice.tMessageBussInfo.iIsVoiceEmoji != 3
                                && notice.tMessageBussInfo.iIsVoiceEmoji != 4) {
                            return;
                        }
                        type = 41;
                    } else if (notice.tMessageBussInfo != null &&
                            notice.tMessageBussInfo.iIsSayHello == 1 &&
                            notice.tUserInfo.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                        type = 52;
                    } else {
                        type = 2;
                    }
                } else {
                    type = 0;
                }
                // Clamps the notice in place before it is wrapped, so every subscriber sees the
                // capped value: a royal level of 7 reaches them as 5, while 3 passes unchanged.
                if (notice.iRoyalLevel > 5) {
                    notice.iRoyalLevel = 5;
                }
                LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(type, notice);
                recordChatMessage(dispatchMsg);
                postToEventBus(dispatchMsg);
            } else {
                // Reached when the notice is null, belongs to another room, or is a pay-chat
                // message on index 1. Only the current room id is logged.
                LogUtil.debug("dq-chat", "_EUriMessageNotice,dif roomId=" + roomId);
            }
        } else if (1500L == uri) {
            ForbidUserMessageNotice notice = (ForbidUserMessageNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null) {
                // Builds a type 8 chat entry from the ban duration, the banned and operator
                // nicknames, and the presenter flag, with the forbidden uid stored in startTime.
                // Like other chat entries, it is also buffered while login is awaited.
                ChatForbidBean chatForbidBeen = new ChatForbidBean(notice.lTimeS, notice.sForbidNick, notice.sOperateNick, notice.bPrsentner);
                chatForbidBeen.startTime = notice.lForbidUid;
                LivingRoomMessageEvent<ChatForbidBean> event = new LivingRoomMessageEvent<>(8, chatForbidBeen);
                recordChatMessage(event);
                postToEventBus(event);
            }
        } else if (9000L == uri) {
            // Uris 9000 and 9002 both carry a SendItemSubBroadcastPacket. 9000 runs the full gift
            // pipeline in handleGiftBroadcast, while 9002 only turns the gift into chat lines in
            // showChatGiftMessage.
            SendItemSubBroadcastPacket broadcastPacket = (SendItemSubBroadcastPacket) ProtoParser.parseDownPacket(packet);
            if (broadcastPacket != null) {
                handleGiftBroadcast(broadcastPacket);
            }
        } else if (9002L == uri) {
            SendItemSubBroadcastPacket broadcastPacket = (SendItemSubBroadcastPacket) ProtoParser.parseDownPacket(packet);
            if (broadcastPacket != null) {
                showChatGiftMessage(broadcastPacket);
            }
        } else if (9001L == uri) {
            SendGiftEffectBroadcastPacket giftEffectPacket = (SendGiftEffectBroadcastPacket) ProtoParser.parseDownPacket(packet);
            if (giftEffectPacket != null) {
                showWorldGiftBanner(giftEffectPacket);
            }
        } else if(10703L == uri) {
            FortuneGiftStreamerEffectPacket fortuneGiftPacket = (FortuneGiftStreamerEffectPacket) ProtoParser.parseDownPacket(packet);
            if(fortuneGiftPacket != null){
                showFortuneGiftBanner(fortuneGiftPacket);
            }
        } else if (10604L == uri) {
            ItemTallyMessage tallyInfoNotify = (ItemTallyMessage) ProtoParser.parseDownPacket(packet);
            if (tallyInfoNotify != null) {
                postToEventBus(new EventCenter<>(57, tallyInfoNotify));
            }
        } else if (10102L == uri) {
            LogUtil.warning(TAG, "push msg url: 10102");
            LuckyAwardNotice laNotice = (LuckyAwardNotice) ProtoParser.parseDownPacket(packet);
            if (laNotice != null) {
                postToEventBus(new EventCenter<>(42, laNotice));
            }
        } else if (10103L == uri) {
            LuckyGiftSuperScoreChangeNotice laScoreNotice = (LuckyGiftSuperScoreChangeNotice) ProtoParser.parseDownPacket(packet);
            if (laScoreNotice != null) {
                postToEventBus(new EventCenter<>(43, laScoreNotice));
            }
        } else if (10104L == uri) {
            GiftBoxPieceAwardNotice giftBoxPieceAwardNotice = (GiftBoxPieceAwardNotice) ProtoParser.parseDownPacket(packet);
            if (giftBoxPieceAwardNotice != null) {
                // Posts no event. It only sets a boolean in the living_preference store, which
                // stays set until other code clears it.
                SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", true);
            }
        } else if (10702L == uri) {
            SuperFortunePoolInfo superPrizeInfoNotice = (SuperFortunePoolInfo) ProtoParser.parseDownPacket(packet);
            if (superPrizeInfoNotice != null) {
                postToEventBus(new EventCenter<>(52, superPrizeInfoNotice));
            }
        } else if (8003L == uri) {
            WS_RoomViewerChange viewerChange = (WS_RoomViewerChange) ProtoParser.parseDownPacket(packet);
            if (viewerChange != null) {
                // Besides posting stream notice 4, it pushes the attendee count into
                // LivingRoomManager. The stored count therefore updates even when no subscriber is
                // listening.
                postToEventBus(new LivingRoomStreamNotice(4, viewerChange));
                LivingRoomManager.getInstance().setPromptCount(viewerChange.getIAttendee());
            }
        } else if (8007L == uri) {
            final LiveEndNotice endNotice = (LiveEndNotice) ProtoParser.parseDownPacket(packet);
            if (endNotice != null) {
                postToEventBus(new LivingRoomStreamNotice(5, endNotice));
            }
        } else if (8006L == uri) {
            final LiveBeginNotice beginNotice = (LiveBeginNotice) ProtoParser.parseDownPacket(packet);
            if (beginNotice != null) {
                postToEventBus(new LivingRoomStreamNotice(6, beginNotice));
            }
        } else if (9801L == uri) {
            NoticeVideoList videoList = (NoticeVideoList) ProtoParser.parseDownPacket(packet);
            if (videoList != null) {
                postToEventBus(new LivingRoomStreamNotice(7, videoList));
            }
        } else if (40045L == uri) {
            TransDownUserFollow transDownUserFollow = (TransDownUserFollow) ProtoParser.parseDownPacket(packet);
            LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(51, transDownUserFollow);
            postToEventBus(dispatchMsg);
        } else if (ProtoMapper.isIntCode(uri)) {
            WS_JServerPacket serverPacket = (WS_JServerPacket) ProtoParser.parseDownPacket(packet);
            if (serverPacket != null) {
                try {
                    String protoName = serverPacket.getSProtocolName();
                    int eventCode = ProtoMapper.getCodeForName(protoName);
                    if (eventCode != -1) {
                        // The class is resolved from the protocol name: "TransDownAnchorPacketRsp"
                        // loads com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp. An
                        // unknown name throws ClassNotFoundException, which the catch below
                        // swallows.
                        Class<?> clazz = NiMoApplication.getContext().getClassLoader().loadClass(BEAN_PACKAGE_PREFIX + protoName);
                        if (BaseTransDownPacketRsp.class.isAssignableFrom(clazz)) {
                            String json = serverPacket.getSData();
                            BaseTransDownPacketRsp response = (BaseTransDownPacketRsp) gson.fromJson(json, clazz);
                            // The protocol name is stored on the response so subscribers can tell
                            // which transfer type produced it. The EventCenter is queued on the
                            // main handler before dispatchTransDownRsp posts anything, so it
                            // reaches subscribers first.
                            response.setTransType(protoName);
                            postToEventBus(new EventCenter<>(eventCode, response));
                            dispatchTransDownRsp(eventCode, response);
                        }
                    } else {
                        LogUtil.debug(TAG, "can not support the protocol !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (1805L == uri) {
            //多节点抽奖-抽奖广播
            MNLBoardcastData data = (MNLBoardcastData) ProtoParser.parseDownPacket(packet);
            if (data != null) {
                WsMultiNodeLotteryEvent event = new WsMultiNodeLotteryEvent();
                event.data = data;
                postToEventBus(event);
            }
        } else if (1702L == uri || 1701L == uri) {
            //IM消息接收推送
            MsgSession msgSession = (MsgSession) ProtoParser.parseDownPacket(packet);
            if (msgSession != null) {
                MsgSessionNewEvent msgSessionNewEvent = new MsgSessionNewEvent();
                msgSessionNewEvent.session = msgSession;
                postToEventBus(msgSessionNewEvent);
            }
        } else if (1704L == uri) {
            PictureMsgIllegalRecallNotice recallNotice = (PictureMsgIllegalRecallNotice) ProtoParser.parseDownPacket(packet);
            if (recallNotice != null) {
                MsgItemRecallEvent msgItemRecallEvent = new MsgItemRecallEvent();
                msgItemRecallEvent.recallNotice = recallNotice;
                postToEventBus(msgItemRecallEvent);
            }
        } else if (1510L == uri) {
            //直播间内宝箱任务重置通知
            BoxTaskResetBroadcast broadcast = (BoxTaskResetBroadcast) ProtoParser.parseDownPacket(packet);
            if (broadcast != null) {
                UserBoxTimeResetEvent event = new UserBoxTimeResetEvent();
                event.countdown = broadcast.iCountdown;
                postToEventBus(new EventCenter<>(5000, event));
            }
        } else if (1512L == uri) {
            SpecialBoxNotice specialBoxNotice = (SpecialBoxNotice) ProtoParser.parseDownPacket(packet);
            if (specialBoxNotice != null) {
                SpecialBoxEvent specialBoxEvent = new SpecialBoxEvent(specialBoxNotice.iStatus, specialBoxNotice.iBoxId, specialBoxNotice.sIcon, specialBoxNotice.sName, specialBoxNotice.lRoomId, specialBoxNotice.iType);
                postToEventBus(new EventCenter<>(5004, specialBoxEvent));
            }
        } else if (1700L == uri) {
            //IM消息已读推送
            MsgMarkReadNotify markReadNotify = (MsgMarkReadNotify) ProtoParser.parseDownPacket(packet);
            if (markReadNotify != null) {
                MsgMarkReadNotifyNewEvent markReadNotifyNewEvent = new MsgMarkReadNotifyNewEvent();
                markReadNotifyNewEvent.markReadNotify = markReadNotify;
                postToEventBus(markReadNotifyNewEvent);
            }
        } else if (1705L == uri) {
            //IM会话删除推送
            SessionDelNotify sessionDelNotify = (SessionDelNotify) ProtoParser.parseDownPacket(packet);
            if (sessionDelNotify != null) {
                MsgSessionDelEvent msgSessionDelEvent = new MsgSessionDelEvent();
                msgSessionDelEvent.sessionDelNotify = sessionDelNotify;
                postToEventBus(msgSessionDelEvent);
            }
        } else if (1814L == uri) {
            //广播抽奖开始广播
            BSLotteryStartBoardcast boradcast = (BSLotteryStartBoardcast) ProtoParser.parseDownPacket(packet);
            // LotteryFilter decides from event type and award type whether the start is shown at
            // all. The copied fields include the countdown from lDuration and a show type taken
            // from iIsMatchLive.
            if (boradcast != null && LotteryFilter.isSupported(boradcast.iEventType, boradcast.iAwardType)) {
                LotteryStartEvent lotteryStartEvent = new LotteryStartEvent();
                lotteryStartEvent.roomId = boradcast.lRoomId;
                lotteryStartEvent.popularityCount = boradcast.iPeopleCount;
                lotteryStartEvent.countDown = boradcast.lDuration;
                lotteryStartEvent.eventType = boradcast.iEventType;
                lotteryStartEvent.anchorUid = boradcast.lAnchorUid;
                lotteryStartEvent.createrType = boradcast.iCreaterType;
                lotteryStartEvent.bulletContent = boradcast.sBulletContent;
                lotteryStartEvent.giftId = boradcast.iGiftId;
                lotteryStartEvent.showType = boradcast.iIsMatchLive;
                postToEventBus(lotteryStartEvent);
            }
        } else if (1815L == uri) {
            //广播抽奖实时人气广播
            BSLotteryPopularityBoardcast boradcast = (BSLotteryPopularityBoardcast) ProtoParser.parseDownPacket(packet);
            if (boradcast != null) {

                // Only event types 1 to 4 are accepted here. Unlike the start, end and winner
                // broadcasts, this one does not go through LotteryFilter, and its award type is
                // not checked.
                if (boradcast.iEventType != 1 &&
                        boradcast.iEventType != 2 &&
                        boradcast.iEventType != 3 &&
                        boradcast.iEventType != 4) {
                    return;
                }

                RealTimePopularityEvent realTimePopularityEvent = new RealTimePopularityEvent();
                realTimePopularityEvent.roomId = boradcast.lRoomId;
                realTimePopularityEvent.countDown = boradcast.lCountDown;
                realTimePopularityEvent.popularity = boradcast.iPopularity;
                postToEventBus(realTimePopularityEvent);
            }
        } else if (1817L == uri) {
            //广播抽奖得奖通知
            BSLotteryWinnerNotice boradcast = (BSLotteryWinnerNotice) ProtoParser.parseDownPacket(packet);
            if (boradcast != null && LotteryFilter.isSupported(boradcast.iEventType, boradcast.iAwardType)) {
                LotteryWinnerEvent realTimePopularityEvent = new LotteryWinnerEvent();
                realTimePopularityEvent.notice = boradcast;
                postToEventBus(realTimePopularityEvent);
            }
            // pickme
        } else if (10400L == uri) {
            // Uris 10400, 10401 and 10404 become EventCenter codes 3003, 3004 and 3005 with the
            // broadcast as payload. 10403 is accepted but does nothing.
            PickMeStartBroadcast broadcast = (PickMeStartBroadcast) ProtoParser.parseDownPacket(packet);
            if (broadcast != null) {
                postToEventBus(new EventCenter<>(3003, broadcast));
            }
        } else if (10401L == uri) {
            PickMeEndBroadcast broadcast = (PickMeEndBroadcast) ProtoParser.parseDownPacket(packet);
            if (broadcast != null) {
                postToEventBus(new EventCenter<>(3004, broadcast));
            }
        } else if (10403L == uri) {
            // do nothing
        } else if (10404L == uri) {
            PickMeTaskBroadcast broadcast = (PickMeTaskBroadcast) ProtoParser.parseDownPacket(packet);
            if (broadcast != null) {
                postToEventBus(new EventCenter<>(3005, broadcast));
            }
        } else if (1413L == uri) {
            ChatModeChangeNotice chatModeChangeNotice = (ChatModeChangeNotice) ProtoParser.parseDownPacket(packet);
            if (chatModeChangeNotice != null) {
                LogUtil.debugFormatted("dq-chat", "chatModeChangeNotice=%s", chatModeChangeNotice);
                int mode;
                // Mode is derived only for the current room. Slow mode above zero gives 2,
                // otherwise 0. Fans-only then overrides with 1, and follower-only with 3 only if
                // fans-only is off. For example, slow 10 s with follower-only set gives 3. Another
                // room's notice gives mode 0, but its slow seconds and limit value are still
                // stored below.
                if (chatModeChangeNotice.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                    mode = chatModeChangeNotice.iSlowModeTimeS > 0 ? 2 : 0;
                    if (chatModeChangeNotice.iFansOnlyModeSwitch == 1) {
                        mode = 1;
                    } else if (chatModeChangeNotice.iFollowerOnlyModeSwitch == 1) {
                        mode = 3;
                    }
                } else {
                    mode = 0;
                }

                // These three LivingRoomManager properties hold, in order, the computed mode, the
                // slow-mode seconds and the limit value widened to Long. They are written before
                // event 3006 is posted, so a subscriber that reads them sees the new values.
                LivingRoomManager.getInstance().getPendingDiamondCountProperty().setPropertiesValue(mode);
                LivingRoomManager.getInstance().getSubscriberCountProperty().setPropertiesValue(chatModeChangeNotice.iSlowModeTimeS);
                LivingRoomManager.getInstance().getViewerTotalProperty().setPropertiesValue(Long.valueOf(chatModeChangeNotice.iLimitValue));
                postToEventBus(new EventCenter<>(3006, mode));
            }

        } else if (1816L == uri) {
            BSLotteryEndBoardcast broadcast = (BSLotteryEndBoardcast) ProtoParser.parseDownPacket(packet);
            if (broadcast != null && LotteryFilter.isSupported(broadcast.iEventType, broadcast.iAwardType)) {
                // Posts the parsed notice as code 17, then asks dispatchProtoEvent to parse the
                // same packet again and post it as type 12. Subscribers of the two events get
                // separate objects.
                postToEventBus(new EventCenter<>(17, broadcast));
                dispatchProtoEvent(12, packet);
            }
        } else if (2102L == uri) {
            MeetingInviteResponse meetingInviteResponse = (MeetingInviteResponse) ProtoParser.parseDownPacket(packet);
            if (meetingInviteResponse != null) {
                // Only shows a toast, chosen by bApprove, with the participant nickname put into
                // the localized format string. No event is posted for this uri.
                if (meetingInviteResponse.bApprove) {
                    ToastUtil.showShortText3(String.format(ResourceUtils.getString5(R.string.voice_admin_accepted_invitation), (meetingInviteResponse.sParticipantNickname)));
                } else {
                    ToastUtil.showShortText3(String.format(ResourceUtils.getString5(R.string.voice_admin_refused_invitation), (meetingInviteResponse.sParticipantNickname)));
                }
            }

        } else if (1511L == uri) {
            RoomManagerNotice roomManagerNotice = (RoomManagerNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(18, roomManagerNotice));
        } else if (9600L == uri) {
            // Vote broadcasts 9600, 9601 and 9602 map to codes 7000, 7001 and 7002. The 9602
            // branch sits further down the chain.
            VoteBroadData data = (VoteBroadData) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(7000, data));
        } else if (9601L == uri) {
            VoteBroadData data = (VoteBroadData) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(7001, data));
        } else if (2104L == uri) {
            CharmValueRsq charmValueChanged = (CharmValueRsq) ProtoParser.parseDownPacket(packet);
            if (charmValueChanged != null) {
                postToEventBus(new LivingVoiceFragmentEvent(2104, charmValueChanged));
            }
        } else if (1522L == uri) {
            NobleInfo nobleInfo = (NobleInfo) ProtoParser.parseDownPacket(packet);
            if (nobleInfo != null) {
                postToEventBus(new EventCenter<>(9100, nobleInfo));
            }
        } else if (2108L == uri) {
            MeetingThemeInfo themeInfo = (MeetingThemeInfo) ProtoParser.parseDownPacket(packet);
            if (themeInfo != null) {
                postToEventBus(new LivingVoiceFragmentEvent(2108, themeInfo));
            }
        } else if (9602L == uri) {
            VoteBroadData data = (VoteBroadData) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(7002, data));
        } else if (1402L == uri) {
            FavorLiveNotice liveNotice = (FavorLiveNotice) ProtoParser.parseDownPacket(packet);
            if (liveNotice != null) {
                postToEventBus(new EventCenter<>(1036, liveNotice));
                // Every notice is posted as 1036. Show mode 1 additionally produces a type 15 room
                // event from a second parse of the packet.
                if (liveNotice.getIShowMode() == 1) {
                    dispatchProtoEvent(15, packet);
                }
            }
        } else if (1406L == uri) {
            FavorResChg likeCountChg = (FavorResChg) ProtoParser.parseDownPacket(packet);
            if (likeCountChg != null) {
                postToEventBus(new EventCenter<>(1046, likeCountChg));
            }
        } else if (1403L == uri) {
            RoomMsgBannerNotice bannerNotice = (RoomMsgBannerNotice) ProtoParser.parseDownPacket(packet);
            if (bannerNotice != null && bannerNotice.mBannerContent != null) {

                // A banner of type 1 or 2 triggered by the current room is dropped. Every other
                // banner with content, including type 1 or 2 banners triggered by other rooms, is
                // posted as type 30.
                if ((bannerNotice.iBannerType == 1 ||
                        bannerNotice.iBannerType == 2) &&
                        bannerNotice.lTriggerRoomId == LivingRoomManager.getInstance().getRoomId()) {
                    return;
                }
                postToEventBus(new LivingRoomMessageEvent(30, bannerNotice));
            }
        } else if (9742L == uri) {
            ExtendRoomMsgBannerNotice extendRoomMsgBannerNotice = (ExtendRoomMsgBannerNotice) ProtoParser.parseDownPacket(packet);
            if (extendRoomMsgBannerNotice != null && extendRoomMsgBannerNotice.vNotices != null && extendRoomMsgBannerNotice.vNotices.size() > 0) {
                // -1 means no item has been chosen yet. It stays -1 only if neither the room match
                // nor the weighted pick selects one.
                int index = -1;
                ArrayList<ExtendRoomMsgBannerNoticeItem> items = extendRoomMsgBannerNotice.vNotices;
                //如果归属这个房间则直接显示
                for (int i = 0; i < items.size(); i++) {
                    ExtendRoomMsgBannerNoticeItem item = items.get(i);
                    // The first item whose notice belongs to the current room wins outright, and
                    // the random pick below is skipped. With three items where only the second
                    // matches, index becomes 1 whatever the probabilities are.
                    if (LivingRoomManager.getInstance().getRoomId() == item.tNotice.lRoomId) {
                        index = i;
                        break;
                    }
                }

                if (index < 0) {
                    // A fresh Random is created on each call. nextInt(100) yields 0 to 99, which
                    // is compared with the running sum of iJumpProb.
                    int percent = new Random().nextInt(100);
                    int proSum = 0;
                    // This is a weighted pick over iJumpProb. percent is 0..99, and the first item
                    // whose running sum exceeds it wins. With probabilities 30, 50 and 20, draws
                    // 0..29 pick the first item, 30..79 the second and 80..99 the third.
                    for (int i = 0; i < items.size(); i++) {
                        ExtendRoomMsgBannerNoticeItem item = items.get(i);
                        proSum += item.iJumpProb;
                        if (percent < proSum) {
                            index = i;
                            break;
                        }
                    }
                }

                // If the running sum never exceeds percent, nothing is picked and the first item
                // is used. Probabilities totalling 40 with a draw of 75 end up here.
                if (index < 0) {
                    index = 0;
                }

                if (index >= items.size()) {
                    index = items.size() - 1;
                }

                // Exactly one banner is posted, as type 33 carrying the item's inner notice. A
                // null item or a null notice at the chosen index means nothing is posted.
                if (items.get(index) != null) {
                    if (items.get(index).getTNotice() != null) {
                        postToEventBus(new LivingRoomMessageEvent(33, items.get(index).getTNotice()));
                    }
                }
            }
        } else if (1516L == uri) {
            NewUserEnterRoomNotice newUserEnterRoomNotice = (NewUserEnterRoomNotice) ProtoParser.parseDownPacket(packet);
            if (newUserEnterRoomNotice != null) {
                // The content event 1037 and the type 16 room event need bIsShowContent 1. The
                // enter-room effect is tried for every notice and does its own checks in
                // postEnterRoomEvent.
                if (newUserEnterRoomNotice.bIsShowContent == 1) {
                    postToEventBus(new EventCenter<>(1037, newUserEnterRoomNotice));
                    dispatchProtoEvent(16, packet);
                }
                postEnterRoomEvent(newUserEnterRoomNotice);

            }
        } else if (2306L == uri) {
            // Uris 2306, 11500 and 11502 post the parsed object itself, with no wrapper, 300 ms
            // later.
            postToEventBusDelayed((RandomGamesRsp) ProtoParser.parseDownPacket(packet));
        } else if (11500L == uri) {
            postToEventBusDelayed((TurntableStartBroadcast) ProtoParser.parseDownPacket(packet));
        } else if (11502L == uri) {
            postToEventBusDelayed((TurntableExitBroadcast) ProtoParser.parseDownPacket(packet));
        } else if (11505L == uri) {
            TurntableBroadcastNotify notify = (TurntableBroadcastNotify) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(1079, notify));
        } else if (11506L == uri) {
            TurntableBroadcastSysMsg msg = (TurntableBroadcastSysMsg) ProtoParser.parseDownPacket(packet);
            // Only activity type 2 becomes a type 49 room message, also delayed 300 ms. Other
            // activity types are ignored.
            if (msg.iActivityType == 2) {
                postToEventBusDelayed(new LivingRoomMessageEvent<>(49, msg));
            }
        } else if (20020L == uri) {
            ActivityCommonPanelNotice anchorLotteryListNotice = (ActivityCommonPanelNotice) ProtoParser.parseDownPacket(packet);
            // Only panel type 21 is handled. Its json field is read with a new Gson into a
            // GetAnchorLotteryListRsp and posted as 1081 when parsing yields an object.
            if (anchorLotteryListNotice.panelType == 21) {
                GetAnchorLotteryListRsp rsponse = new Gson().fromJson(anchorLotteryListNotice.json, GetAnchorLotteryListRsp.class);
                if (rsponse != null) {
                    postToEventBus(new EventCenter<GetAnchorLotteryListRsp>(1081, rsponse));
                }
            }
        } else if (1518L == uri) {
            // Config enter_room_notice defaults to 1, and a value of 0 drops these notices before
            // parsing. postEnterRoomEvent checks the same switch, but uri 1523 below does not.
            if (ABTestManager.getInstance().getIntConfig("enter_room_notice", 1) == 0) {
                return;
            }

            NoRankUserEnterRoomNotice enterRoomNotice = (NoRankUserEnterRoomNotice) ProtoParser.parseDownPacket(packet);
            if (enterRoomNotice != null) {
                // Both resource downloads are requested before the event is scheduled. The event
                // itself reaches subscribers 300 ms later with code 103.
                GiftEffectResourceMgr.getInstance().downloadResource(enterRoomNotice.sAdrMP4Url);
                GiftEffectResourceMgr.getInstance().downloadResource(enterRoomNotice.sVerticalUrlApp);
                postToEventBusDelayed(new EnterRoomMessageEvent<>(103, enterRoomNotice));
            }
        } else if (1418L == uri) {
            SystemChatMessageNotice notice = (SystemChatMessageNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null) {
                postToEventBus(new EventCenter<>(1061, notice));
            }
        } else if (1425L == uri) {
            SystemChatMessageNotice notice = (SystemChatMessageNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null) {
                postToEventBus(new EventCenter<>(1076, notice));
            }
        } else if (20015L == uri) {
            GiftRankChange giftRankChange = (GiftRankChange) ProtoParser.parseDownPacket(packet);
            if (giftRankChange != null) {
                postToEventBus(giftRankChange);
            }
        } else if (1515L == uri) {
            FansLevelUpNotice fansLevelUpNotice = (FansLevelUpNotice) ProtoParser.parseDownPacket(packet);
            if (fansLevelUpNotice != null) {
                // The parsed notice only serves as a null check. The type 24 event carries a
                // second parse of the packet.
                dispatchProtoEvent(24, packet);
            }
        } else if (40040L == uri) {
            FansLevelUpPopup fansLevelUp = (FansLevelUpPopup) ProtoParser.parseDownPacket(packet);
            if (fansLevelUp != null) {
                postToEventBus(new EventCenter<>(73, fansLevelUp));
            }
        } else if (1517L == uri) {
            VIPLevelChangeNotice vipLevelChangeNotice = (VIPLevelChangeNotice) ProtoParser.parseDownPacket(packet);
            if (vipLevelChangeNotice != null) {
                postToEventBus(new EventCenter<>(38, vipLevelChangeNotice));
            }
        } else if (1407L == uri) {
            RoomAnimationNotice notice = (RoomAnimationNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null) {
                NobleVipLevelChangeEvent event = new NobleVipLevelChangeEvent();
                event.type = notice.iType;
                event.roomId = notice.lRoomId;
                event.animation = notice.tAdrAnimContent;
                LogUtil.info(TAG, "RoomAnimationNotice json data: " + notice.sData);
                try {
                    // The event is posted only if every key (level, levelName, nickname, avatarUrl
                    // and udbId) is present with a usable type. Any JSONException is printed and
                    // the event is dropped, although the fields read before the failure were
                    // already set.
                    JSONObject jsonObject = new JSONObject(notice.sData);
                    event.level = jsonObject.getInt("level");
                    event.name = jsonObject.getString("levelName");
                    event.nickname = jsonObject.getString("nickname");
                    event.avatarUrl = jsonObject.getString("avatarUrl");
                    event.udbId = jsonObject.getLong("udbId");
                    postToEventBus(new EventCenter<>(44, event));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (1408L == uri) {
            NewRoomAnimationNotice notice = (NewRoomAnimationNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null) {
                LogUtil.info(TAG, "EUriNewRoomAnimation:" + notice);
                // Handled by iType. Type 2 needs an animation and non-empty sData and becomes a
                // SubUpgradeEffectEvent. Type 3 becomes a NobleVipLevelChangeEvent under code 44,
                // the same code uri 1407 uses, with the day added. Type 4 becomes an
                // AnimationEvent under 51, and types 5 and 6 post the raw notice as 53 and 54. Any
                // other type is ignored.
                if (notice.iType == 2 && notice.tAdrAnimContent != null && !TextUtils.isEmpty(notice.sData)) {
                    SubUpgradeEffectEvent upgradeEvent = new SubUpgradeEffectEvent();
                    upgradeEvent.animation = notice.tAdrAnimContent;
                    upgradeEvent.type = notice.iType;
                    upgradeEvent.roomId = notice.lRoomId;
                    UpgradeInfoBean bean = new Gson().fromJson(notice.sData, UpgradeInfoBean.class);
                    upgradeEvent.senderUid = bean.getUdbId();
                    upgradeEvent.upgradeInfo = bean;
                    postToEventBus(upgradeEvent);
                } else if (notice.iType == 3) {
                    NobleVipLevelChangeEvent event = new NobleVipLevelChangeEvent();
                    event.type = notice.iType;
                    event.roomId = notice.lRoomId;
                    event.animation = notice.tAdrAnimContent;
                    UpgradeInfoBean bean = new Gson().fromJson(notice.sData, UpgradeInfoBean.class);
                    event.level = bean.getLevel();
                    event.name = bean.getLevelName();
                    event.nickname = bean.getNickname();
                    event.avatarUrl = bean.getAvatarUrl();
                    event.udbId = bean.getUdbId();
                    event.day = bean.getDay();
                    postToEventBus(new EventCenter<>(44, event));
                } else if (notice.iType == 4) {
                    AnimationEvent bannerEffect = new AnimationEvent();
                    bannerEffect.animationType = notice.iType;
                    bannerEffect.roomId = notice.lRoomId;
                    bannerEffect.content = notice.tAdrAnimContent;
                    postToEventBus(new EventCenter<>(51, bannerEffect));
                } else if (notice.iType == 5) {
                    postToEventBus(new EventCenter<>(53, notice));
                } else if (notice.iType == 6) {
                    postToEventBus(new EventCenter<>(54, notice));
                }

            }
        } else if (1409L == uri) {
            QuickChatNotice quickChatNotice = (QuickChatNotice) ProtoParser.parseDownPacket(packet);
            if (quickChatNotice != null) {
                LogUtil.info(TAG, "QuickChatNotice:" + quickChatNotice);
                ArrayList<QuickChatItem> vQuickChatItem = quickChatNotice.getVQuickChatItem();
                if (vQuickChatItem == null || vQuickChatItem.isEmpty()) {
                    return;
                }
                // Only the first item with a positive cooldown, a non-empty message list and a
                // weight at least the stored index is posted, and the stored index rises to that
                // weight. With the index at 3, an item weighted 2 is skipped and one weighted 5 is
                // taken, which raises the index to 5. A later item weighted 4 is then rejected.
                for (QuickChatItem item : vQuickChatItem) {
                    if (item.getICD() > 0 && item.getVQuickChat() != null && !item.getVQuickChat().isEmpty()) {
                        // 如果这个标识较低的快捷短信就不再显示了
                        if (item.getIWeight() < QuickChatManager.getInstance().getQuickChatIndex()) {
                            continue;
                        }
                        QuickChatManager.getInstance().setQuickChatIndex(item.getIWeight());

                        QuickChatEvent quickChatEvent = new QuickChatEvent();
                        quickChatEvent.duration = item.getICD();
                        quickChatEvent.messages = item.getVQuickChat();

                        postToEventBus(new EventCenter<>(47, quickChatEvent));
                        break;
                    }
                }
            }
        } else if (1410L == uri) {
            VipBarListRsp listRsp = (VipBarListRsp) ProtoParser.parseDownPacket(packet);
            // One list produces two events: the rank update carrying the whole list, then the VIP
            // count taken from iTotal.
            UpdateRankEvent result = new UpdateRankEvent();
            result.setRank(listRsp);
            postToEventBus(result);
            postToEventBus(new LivingVipCountEvent(listRsp.iTotal));
        } else if (40012L == uri) {
            LogUtil.debug("_EUriSystemMessage", "EVENT_CODE_GIFT_RED_POINT:" + "1111111111111111 ");
            EmperorSceptreRsp  emperorSceptreRsp = (EmperorSceptreRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(45, emperorSceptreRsp));
        } else if(2204L == uri){
            LinkMicClientDataChange event = (LinkMicClientDataChange) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2204, event));
            }
        } else if(2205L == uri){
            LinkMicStatusChange event = (LinkMicStatusChange) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2205, event));
            }
        } else if(2206L == uri){
            AudienceLinkMicResultNotice event = (AudienceLinkMicResultNotice) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2206, event));
            }
        } else if(2207L == uri){
            LinkMicUserInfoChange event = (LinkMicUserInfoChange) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2207, event));
            }
        } else if(1519L == uri) {
            VoiceRoomBanNotice notice = (VoiceRoomBanNotice) ProtoParser.parseDownPacket(packet);
            if (notice != null){
                ChatForbidBean bean = new ChatForbidBean(notice.lTimeS, notice.sBannedNick, notice.sOperatorNick, notice.iIsAnchor == 1);
                bean.startTime = notice.lBannedUid;
                bean.endTime = notice.lRoomId;
                LivingRoomMessageEvent<ChatForbidBean> event = new LivingRoomMessageEvent<>(9, bean);
                recordChatMessage(event);
                postToEventBus(event);
            }
        } else if (2001L == uri){
            com.calnorel.wup.nimobase.NoticeRoomMcEvent event = (com.calnorel.wup.nimobase.NoticeRoomMcEvent) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2001, event));
            }
        } else if (2002L == uri || 2006L == uri){
            Object event = ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent((int) uri, event));
            }
        } else if (2008L == uri){
            NoticeUserEvent event = (NoticeUserEvent) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2008, event));
            }
        } else if(2009L == uri){
            RoomOnlineUsersChgNotice event = (RoomOnlineUsersChgNotice) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(event);
            }
        } else if(2013L == uri){
            NoticePresenterLinkChange event = (NoticePresenterLinkChange) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2013, event));
            }
        } else if(2015L == uri){
            NoticePresenterLinkNetworkQua event = (NoticePresenterLinkNetworkQua) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowLinkEvent(2015, event));
            }
        } else if (9733L == uri){
            SyncPKGifts event = (SyncPKGifts) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9733, event));
            }
        } else if (9743L == uri){
            PKTips event = (PKTips) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9743, event));
            }
        } else if (9734L == uri){
            SyncPKTop3Fans event = (SyncPKTop3Fans) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9734, event));
            }
        } else if (9735L == uri){
            PKStart event = (PKStart) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9735, event));
            }
        } else if (9736L == uri){
            PKOverCountDown event = (PKOverCountDown) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9736, event));
            }
        } else if (9737L == uri){
            PKOver event = (PKOver) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9737, event));
            }
        } else if (9738L == uri){
            PKShowResultOver event = (PKShowResultOver) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9738, event));
            }
        } else if (9744L == uri){
            PKClientDataChange event = (PKClientDataChange) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9744, event));
            }
        } else if (9745L == uri){
            PKRidiculeNotify event = (PKRidiculeNotify) ProtoParser.parseDownPacket(packet);
            if (event != null){
                postToEventBus(new LivingShowPkEvent(9745, event));
            }
        } else if (20001L == uri) {
            //首充礼推荐
            TDFirstPayGuideSGiftRsp recommend = (TDFirstPayGuideSGiftRsp) ProtoParser.parseDownPacket(packet);
            if (recommend != null) {
                LogUtil.debug("MessageDispatchManager", "TDFirstPayGuideSGiftRsp");
                FirstPayGift giftRsq = new FirstPayGift(20001, recommend);
                postToEventBus(giftRsq);
            }
        } else if (9701L == uri) {
            AnchorLevelUp anchorLevelUp = (AnchorLevelUp) ProtoParser.parseDownPacket(packet);
            // Only a level-up for the anchor of the current room is posted, as type 20. Level-ups
            // for any other uid are dropped.
            if (anchorLevelUp != null && anchorLevelUp.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                LogUtil.debug("MessageDispatchManager", "anchorLevelUp-CALL-RECEIVE");
                postToEventBus(new LivingRoomMessageEvent(20, anchorLevelUp));
            }
        } else if (9900L == uri) {
            BGBoardcastData data = (BGBoardcastData) ProtoParser.parseDownPacket(packet);
            // Uris 9900, 9901, 11100, 11101, 11801 and 11802 each become a BoxGiftEvent keyed by
            // the uri itself. Only 9901 also posts a type 21 room event.
            postToEventBus(new BoxGiftEvent(9900, data));
        } else if (9901L == uri) {
            BGWinnerNotice winner = (BGWinnerNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new BoxGiftEvent(9901, winner));
            dispatchProtoEvent(21, packet);
        } else if(11100L == uri) {
            InteractiveGiftData data = (InteractiveGiftData) ProtoParser.parseDownPacket(packet);
            postToEventBus(new BoxGiftEvent(11100, data));
        } else if(11101L == uri) {
            IGWinnerNotice winner = (IGWinnerNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new BoxGiftEvent(11101, winner));
        } else if(11801L == uri) {
            RoomClumpListUpdateNotify notify = (RoomClumpListUpdateNotify) ProtoParser.parseDownPacket(packet);
            postToEventBus(new BoxGiftEvent(11801, notify));
        } else if(11802L == uri) {
            ClumpActivityWinnerNotify notify = (ClumpActivityWinnerNotify) ProtoParser.parseDownPacket(packet);
            postToEventBus(new BoxGiftEvent(11802, notify));
        } else if(11400L == uri) {
            ADWatchTogetherData notice = (ADWatchTogetherData) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<>(69, notice));
        } else if(10000L == uri) {
            CheckinNotice checkinNotice = (CheckinNotice) ProtoParser.parseDownPacket(packet);
            if(checkinNotice != null) {
                postToEventBus(new YearDoorCheckinEvent(10000, checkinNotice));
            }
        }
         else if (11601L == uri) {
            UpdateUserGrowthTask growthTask = (UpdateUserGrowthTask) ProtoParser.parseDownPacket(packet);
            if (growthTask != null && !TextUtils.isEmpty(growthTask.sMsg)) {
                // Needs a non-empty sMsg. The toast is shown after a 1600 ms delay, and event 3015
                // is posted right away, independent of the toast.
                ToastUtil.showDelayed(growthTask.sMsg, 1600L);
                postToEventBus(new EventCenter<>(3015, growthTask));
            }
        } else if (11602L == uri) {
            UserLevelUpdateNotice levelNotice = (UserLevelUpdateNotice) ProtoParser.parseDownPacket(packet);
            if (levelNotice != null) {
                postToEventBus(new EventCenter<>(3009, levelNotice));
            }
        }  else if(1405L == uri) {
            SystemMessageNotice messageNotice = (SystemMessageNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new LivingRoomMessageEvent(27, messageNotice));
        } else if(2016L == uri) {
            NoticeShowMicBoxChange noticeChangeMic = (NoticeShowMicBoxChange) ProtoParser.parseDownPacket(packet);
            if(noticeChangeMic != null) {
                postToEventBus(new LivingShowLinkEvent(2016, noticeChangeMic));
            }
        } else if(2201L == uri) {
            LinkMicListInfo info = (LinkMicListInfo) ProtoParser.parseDownPacket(packet);
            if(info != null){
                postToEventBus(new LivingShowLinkEvent(2201, info));
            }
        } else if (10300L == uri) {
            LogUtil.debug("MessageDispatchManager", "_EUriForceUserLogout-call");
            ForceUserLogoutNotice forceUserLogoutNotice = (ForceUserLogoutNotice)
                    ProtoParser.parseDownPacket(packet);
            // Logs out only when a user is logged in and the notice names that user's udb id. A
            // notice for any other uid changes nothing.
            if (forceUserLogoutNotice != null && UserMgr.getInstance().isLoggedIn()) {
                long uid = UserMgr.getInstance().getUdbUserId();
                if (forceUserLogoutNotice.lUid == uid) {
                    AccountMgr.getInstance().logout();
                }
            }
        } else if(40021L == uri) {
            // do nothing
        } else if (11600L == uri) {
            final UserLevetExpAddReq updateLevelResNotice = (UserLevetExpAddReq) ProtoParser.parseDownPacket(packet);
            postToEventBus(new UserLevelExpChangeEvent(updateLevelResNotice));
        } else if(1412L == uri) {
            MarqueeNotice marqueeNotice = (MarqueeNotice) ProtoParser.parseDownPacket(packet);
            if(marqueeNotice != null){
                postToEventBus(new LivingRoomMessageEvent(28, marqueeNotice));
            }
        } else if(2101L == uri) {
            MeetingInvite meetingInvite = (MeetingInvite) ProtoParser.parseDownPacket(packet);
            if(meetingInvite != null) {
                postToEventBus(new LivingVoiceFragmentEvent(2101, meetingInvite));
            }
        } else if(20016L == uri) {
            CurrentLiveRankRsp currentLiveRankRsp = (CurrentLiveRankRsp) ProtoParser.parseDownPacket(packet);
            if(currentLiveRankRsp != null) {
                EventCenter<CurrentLiveRankRsp> rankRsp = new EventCenter<CurrentLiveRankRsp>(1078, currentLiveRankRsp);
                postToEventBus(rankRsp);
            }
        } else if(2100L == uri) {
            MeetingInfo meetingInfo = (MeetingInfo) ProtoParser.parseDownPacket(packet);
            if(meetingInfo != null) {
                postToEventBus(new LivingVoiceFragmentEvent(2100, meetingInfo));
            }
        } else if(2103L == uri) {
            MeetingKick meetingKick = (MeetingKick) ProtoParser.parseDownPacket(packet);
            if(meetingKick != null) {
                postToEventBus(new LivingVoiceFragmentEvent(2103, meetingKick));
            }
        } else if(2300L == uri) {
            DiceGameRsp diceGame = (DiceGameRsp) ProtoParser.parseDownPacket(packet);
            if(diceGame != null) {
                EventCenter<DiceGameRsp> diceGameEventCenter = new EventCenter<DiceGameRsp>(1052, diceGame);
                postToEventBus(diceGameEventCenter);
            }
        } else if(2301L == uri) {
            FingerGuessingGameRsp fingerGuessingGameRsp = (FingerGuessingGameRsp) ProtoParser.parseDownPacket(packet);
            if(fingerGuessingGameRsp != null) {
                EventCenter<FingerGuessingGameRsp> eventCenter = new EventCenter<FingerGuessingGameRsp>(1053, fingerGuessingGameRsp);
                postToEventBus(eventCenter);
            }
        } else if(1420L == uri) {
            VoiceRoomEmojiNotice emojiNotice = (VoiceRoomEmojiNotice) ProtoParser.parseDownPacket(packet);
            if (emojiNotice != null) {
                postToEventBus(new EventCenter<>(1065, emojiNotice));
            }
        } else if(1426L == uri) {
            VoiceRoomRandomEmojiNotice randomEmojiNotice = (VoiceRoomRandomEmojiNotice) ProtoParser.parseDownPacket(packet);
            if (randomEmojiNotice != null) {
                postToEventBus(new EventCenter<>(1077, randomEmojiNotice));
            }
        } else if(40023L == uri) {
            FanIntimacyRsp fanIntimacyRsp = (FanIntimacyRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new FanIntimacyInfoEvent(fanIntimacyRsp));
        } else if (40024L == uri) {
            RedDotNoticeRspForWeb redDotNoticeRspForWeb = (RedDotNoticeRspForWeb) ProtoParser.parseDownPacket(packet);
            if (redDotNoticeRspForWeb != null) {
                dispatchRedDotNotice(redDotNoticeRspForWeb);
            }
        } else if (1415L == uri) {
            RoomWelcomeNotice welcomeNotice = (RoomWelcomeNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new LivingRoomMessageEvent(31, welcomeNotice));
        } else if (1404L == uri) {
            //直播间分享提示
            ShareRoomNotice shareRoomNotice = (ShareRoomNotice) ProtoParser.parseDownPacket(packet);
            // Posted as type 32 only for the current room and for share types 1 to 3. Zero,
            // negative or larger types are dropped.
            if (shareRoomNotice != null
                    && shareRoomNotice.lRoomId == LivingRoomManager.getInstance().getRoomId()
                    && shareRoomNotice.iShareType > 0 && shareRoomNotice.iShareType <= 3) {
                postToEventBus(new LivingRoomMessageEvent(32, shareRoomNotice));
            }
        } else if (1524L == uri) {
            UserBlockNotify userBlockNotify = (UserBlockNotify) ProtoParser.parseDownPacket(packet);
            // Only block status 1 is posted, as 11001. Any other status produces nothing.
            if (userBlockNotify != null && ( userBlockNotify.iBlockStatus == 1)) {
                postToEventBus(new EventCenter<UserBlockNotify>(11001, userBlockNotify));
            }
        } else if (40025L == uri) {
            // do nothing
        } else if (20011L == uri) {
            ActivitySignNotice activitySignNotice = (ActivitySignNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new LivingRoomMessageEvent(34, activitySignNotice));
        } else if (2018L == uri) {
            JoinRoomClubNotice notice = (JoinRoomClubNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new LivingRoomMessageEvent(46, notice));
        } else if (40027L == uri || 40032L == uri) {
            // do nothing
        } else if (40031L == uri) {
            GuessPanelBrocastMsg msg = (GuessPanelBrocastMsg) ProtoParser.parseDownPacket(packet);
            if (msg != null) {
                postToEventBus(new EventCenter<>(31, msg));
            }
        } else if (40028L == uri) {
            GuessRadioBrocastMsg msg = (GuessRadioBrocastMsg) ProtoParser.parseDownPacket(packet);
            if (msg != null) {
                postToEventBus(new EventCenter<>(27, msg));
            }
        } else if (40029L == uri) {
            GuessStatusBrocastMsg msg = (GuessStatusBrocastMsg) ProtoParser.parseDownPacket(packet);
            if (msg != null) {
                postToEventBus(new EventCenter<>(26, msg));
            }
        } else if (40030L == uri) {
            GuessResultBrocastMsg msg = (GuessResultBrocastMsg) ProtoParser.parseDownPacket(packet);
            if (msg != null) {
                postToEventBus(new EventCenter<>(28, msg));
            }
        } else if (2305L == uri) {
            AirRaidEvent airRaidEvent = (AirRaidEvent) ProtoParser.parseDownPacket(packet);
            if (airRaidEvent != null) {
                postToEventBus(new EventCenter<>(58, airRaidEvent));
            }
        } else if (1423L == uri) {
            StarLevelUpNotice starLevelUpNotice = (StarLevelUpNotice) ProtoParser.parseDownPacket(packet);
            if (starLevelUpNotice != null) {
                postToEventBus(starLevelUpNotice);
            }
        } else if (1424L == uri) {
            SeniorStarTaskChgNotice taskChgNotice = (SeniorStarTaskChgNotice) ProtoParser.parseDownPacket(packet);
            if (taskChgNotice != null) {
                postToEventBus(taskChgNotice);
            }
        } else if(1520L == uri){
            // The event is built with fixed arguments, and the notice contributes only its room
            // id, passed to setPayAmount.
            FanExpressionPaySuccessEvent event = new FanExpressionPaySuccessEvent(true, 0, true);
            EmoticonGroupUnLockNotice notice = (EmoticonGroupUnLockNotice) ProtoParser.parseDownPacket(packet);
            event.setPayAmount(notice.lRoomId);
            LogUtil.debug("MessageDispatchManager", "huehn MessageDispatchManager : doDownPacket fanExpressionPaySuccessEvent");
            postToEventBus(event);
        } else if (20013L == uri) {
            ShareRewardNotice shareReward = (ShareRewardNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new LivingRoomMessageEvent(35, shareReward));
        } else if (20012L == uri) {
            QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<QueryShareRewardRsp>(61, queryShareRewardRsp));
        } else if (20014L == uri) {
            QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<QueryShareRewardRsp>(62, queryShareRewardRsp));
        } else if (11000L == uri) {
            OpenLotteryRecordRsp openLotteryRecordRsp = (OpenLotteryRecordRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<OpenLotteryRecordRsp>(60, openLotteryRecordRsp));
        } else if (1417L == uri) {
            ChatBotMessageNotice chatBotNotice = (ChatBotMessageNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<ChatBotMessageNotice>(66, chatBotNotice));
        } else if (40037L == uri) {
            DeliverAnchorAnnouncementByRoomMsg devollement = (DeliverAnchorAnnouncementByRoomMsg) ProtoParser.parseDownPacket(packet);
            if (devollement != null){
                postToEventBus(new EventCenter<DeliverAnchorAnnouncementByRoomMsg>(70, devollement));
            }
        } else if (11700L == uri) {
            WealthSeatUpdateNotify wealthseat = (WealthSeatUpdateNotify) ProtoParser.parseDownPacket(packet);
            if (wealthseat != null){
                postToEventBus(new EventCenter<WealthSeatUpdateNotify>(71, wealthseat));
            }
        } else if (12100L == uri) {
            GiftEventNotice  gifteventnotice = (GiftEventNotice) ProtoParser.parseDownPacket(packet);
            if (gifteventnotice !=null){
                postToEventBus(new EventCenter<GiftEventNotice>(3010, gifteventnotice));
            }
        } else if (10602L == uri) {
            ItemTallyInfoNotify  itemTallyInfoNotify = (ItemTallyInfoNotify) ProtoParser.parseDownPacket(packet);
            // Whether 10602 is posted as 3011 is decided by
            // BusinessExtensionsKt.hasAudienceSystemMessage. 10603 checks the audience message
            // content directly and becomes a recorded type 40 chat entry.
            if (BusinessExtensionsKt.hasAudienceSystemMessage(itemTallyInfoNotify)) {
                postToEventBus(new EventCenter<ItemTallyInfoNotify>(3011, itemTallyInfoNotify));
            }
        } else if (10603L == uri) {
            ItemTallyInfoNotify  itemTallyInfoNotify = (ItemTallyInfoNotify) ProtoParser.parseDownPacket(packet);
            if (itemTallyInfoNotify != null && itemTallyInfoNotify.tAudienceSystemMessage != null
                    && itemTallyInfoNotify.tAudienceSystemMessage.mContent != null) {
                LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(40, itemTallyInfoNotify);
                recordChatMessage(dispatchMsg);
                postToEventBus(dispatchMsg);
            }
        } else if (12202L == uri) {
            BossGameTaskNotice taskNotice = (BossGameTaskNotice) ProtoParser.parseDownPacket(packet);
            // Boss task notices pass only for the current room. The 12201 reward notice passes
            // only for the logged-in user and gift type 17, and posts its gift info instead of the
            // notice.
            if (taskNotice != null && taskNotice.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                LogUtil.debug("BossComingViewModel", "_EUriBossGameTaskNotice: " + taskNotice);
                EventCenter eventCenter = new EventCenter(3013, taskNotice);
                postToEventBus(eventCenter);
            }
        } else if (12201L == uri) {
            BossRewardPopupNotice taskNotice = (BossRewardPopupNotice) ProtoParser.parseDownPacket(packet);
            if (taskNotice != null && taskNotice.tGiftInfo != null
                    && taskNotice.lUid == UserMgr.getInstance().getUdbUserId()
                    && taskNotice.tGiftInfo.iType == 17) {
                EventCenter eventCenter = new EventCenter(3014, taskNotice.tGiftInfo);
                postToEventBus(eventCenter);
            }
        } else if (20017L == uri) {
            LiveHouseShowItemInfo oomsData = (LiveHouseShowItemInfo) ProtoParser.parseDownPacket(packet);

            if (oomsData != null) {
                EventCenter noticeEventCenter = new EventCenter<LiveHouseShowItemInfo>(1080, oomsData);
                postToEventBus(noticeEventCenter);
            }
        } else if (40044L == uri) {
            UserRecordSwitchChange change = (UserRecordSwitchChange) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<UserRecordSwitchChange>(3016, change));
        } else if (20018L == uri) {
            WeekGiftNotice change = (WeekGiftNotice) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<WeekGiftNotice>(3017, change));
        } else if (20019L == uri) {
            RobGiftPanelRsp change = (RobGiftPanelRsp) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<RobGiftPanelRsp>(3018, change));
        } else if (12400L == uri) {
            PairingRoomInfo change = (PairingRoomInfo) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<PairingRoomInfo>(74, change));
        } else if (12401L == uri) {
            PairingSuccessNotice findUser = (PairingSuccessNotice) ProtoParser.parseDownPacket(packet);
            if (null != findUser) {
                postToEventBus(new LivingVoiceFragmentEvent(12401, findUser));
            }
        } else if (12500L == uri) {
            ConfessionMessageNotice change = (ConfessionMessageNotice) ProtoParser.parseDownPacket(packet);
            if (change != null) {
                LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(50, change);
                recordChatMessage(dispatchMsg);
                postToEventBus(dispatchMsg);
            }
        } else if (1450L == uri) {
            CheckRooomStatusNotify change = (CheckRooomStatusNotify) ProtoParser.parseDownPacket(packet);
            postToEventBus(new EventCenter<CheckRooomStatusNotify>(79, change));
        } else if (1523L == uri) {
            // Same handling as uri 1518 but posted under code 104, and the enter_room_notice
            // switch is not checked here.
            NoRankUserEnterRoomNotice enterRoomNotice = (NoRankUserEnterRoomNotice) ProtoParser.parseDownPacket(packet);
            if (enterRoomNotice != null) {
                GiftEffectResourceMgr.getInstance().downloadResource(enterRoomNotice.sAdrMP4Url);
                GiftEffectResourceMgr.getInstance().downloadResource(enterRoomNotice.sVerticalUrlApp);
                postToEventBusDelayed(new EnterRoomMessageEvent<>(104, enterRoomNotice));
            }
        }
    }

    /**
     * Turns each non-null entry of the list into one event by moduleType: 2, 3, 4, 7, 8 and 9 each
     * map to their own event class, and other types are ignored. A list holding a 3 and a 7 posts
     * two events in list order. For type 3, the entry is stored on RechargeOneDiamondViewModel
     * before its event is queued.
     */
    private void dispatchRedDotNotice(RedDotNoticeRspForWeb redDotNoticeRspForWeb) {
        if (redDotNoticeRspForWeb.redDotNoticeInfoList != null && redDotNoticeRspForWeb.redDotNoticeInfoList.size() > 0) {
            for (RedDotNoticeInfoForWeb noticeInfoForWeb : redDotNoticeRspForWeb.redDotNoticeInfoList) {
                if (noticeInfoForWeb == null) continue;
                if (noticeInfoForWeb.moduleType == 2) {
                    LogUtil.info(TAG, "_ONE_DIAMOND_DIALOG");
                    postToEventBus(new OneDiamondDialogEvent());
                } else if (noticeInfoForWeb.moduleType == 3) {
                    LogUtil.info(TAG, "_ONE_DIAMOND_SUCCESS");
                    RechargeOneDiamondViewModel.setPendingRedDot(noticeInfoForWeb);
                    postToEventBus(new OneDiamondSuccessEvent());
                } else if (noticeInfoForWeb.moduleType == 4) {
                    LogUtil.info(TAG, "_FAN_EXPRESSION_PAY_SUCCESS : " + noticeInfoForWeb.moduleType);
                    postToEventBus(new FanExpressionPaySuccessEvent(true, noticeInfoForWeb.moduleType, false));
                } else if (noticeInfoForWeb.moduleType == 7){
                    LogUtil.info(TAG, "_COMMON_FIRST_CHARGE_SUCCESS");
                    postToEventBus(new FirstRechargeEvent());
                } else if (noticeInfoForWeb.moduleType == 8) {
                    LogUtil.info(TAG, "_FANS_FIRST_CHARGE_SUCCESS");
                    postToEventBus(new FansFirstChargeSuccessEvent(noticeInfoForWeb));
                } else if (noticeInfoForWeb.moduleType == 9) {
                    LogUtil.info(TAG, "_LOTTERY_FIRST_CHARGE_SUCCESS");
                    postToEventBus(new FirstRechargeOneDiamondLotteryEvent());
                }
            }
        }
    }

    /**
     * Buffers chat events only while LivingRoomManager reports it is waiting for login. The list
     * is created on first use and stored back. Once it holds 300 entries, the oldest is removed
     * before the new one is considered. Type 41 is never added but still causes that removal: a
     * full list of 300 drops to 299 on a type 41 message.
     */
    private void recordChatMessage(LivingRoomMessageEvent msg) {
        if (LivingRoomManager.getInstance().isWaitingForLogin()) {
            List listMsg = LivingRoomManager.getInstance().getNoticeList();
            if (listMsg == null) {
                listMsg = new ArrayList();
                LivingRoomManager.getInstance().setNoticeList(listMsg);
            }
            if (listMsg.size() >= 300) {
                listMsg.remove(0);
            }
            if (msg.getType() != 41) {
                listMsg.add(msg);
            }
        }
    }

    /**
     * Needs a current room and a room bean, and a gift definition with effect data for the
     * packet's item type. Each world-banner effect that GiftUtil.isGiftValueEqual matches against
     * 116 and its trigger condition builds its own event, so one packet can post several banners.
     */
    private void showWorldGiftBanner(SendGiftEffectBroadcastPacket packet) {
        long roomId = LivingRoomManager.getInstance().getRoomId();
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomId == 0 || roomBean == null) {
            return;
        }
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(packet.iItemType);
        if (giftItem == null || giftItem.getTGiftResource() == null || giftItem.getTGiftResource().getTGiftEffect() == null) {
            return;
        }
        ArrayList<WorldBannerEffect> banners = giftItem.getTGiftResource().getTGiftEffect().getVWorldBannerEffect();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                WorldBannerEffect effect = banners.get(i);
                if (GiftUtil.isGiftValueEqual(packet.mUpgradeEffect,
                        116, effect.lTriggerCondition)) {
                    WorldGiftBannerEvent worldGiftEvent = new WorldGiftBannerEvent();
                    worldGiftEvent.propsItem = giftItem;
                    worldGiftEvent.senderName = packet.sSenderNick;
                    worldGiftEvent.count = packet.iItemCount;
                    worldGiftEvent.senderUid = packet.lSenderUid;
                    worldGiftEvent.anchorName = packet.sPresenterNick;
                    worldGiftEvent.animationResource = effect.sResource;
                    worldGiftEvent.roomId = packet.lRoomId;
                    worldGiftEvent.anchorId = packet.lPresenterUid;
                    worldGiftEvent.combo = packet.iComboScore;
                    worldGiftEvent.isPlay = packet.iPlay;
                    worldGiftEvent.jumpType = packet.iJumpType;
                    worldGiftEvent.jumpUrl = packet.sJumpUrl;
                    worldGiftEvent.senderAvatarUrl = packet.sSenderAvatarUrl;
                    worldGiftEvent.mUpgradeEffect = packet.mUpgradeEffect;

                    // Checked inside the loop after the event is built. When the config is 0,
                    // every matching banner is skipped and nothing is posted.
                    if (ABTestManager.getInstance().getIntConfigDefaultOne("OpenBannerTestEnable") == 0) {
                        continue;
                    }

                    postToEventBus(worldGiftEvent);
                }
            }
        }
    }

    /**
     * Full pipeline for a gift broadcast in this room. It returns when the room id is 0, or when
     * no room bean exists and the packet names another room, so a missing bean with the same room
     * still proceeds. An unfiltered gift event and a possible public banner always follow, then
     * the effects: bullet effects matched against 115, main animations for the user's own gifts
     * only, and big animations otherwise.
     */
    private void handleGiftBroadcast(SendItemSubBroadcastPacket broadcastPacket) {
        long roomId = LivingRoomManager.getInstance().getRoomId();
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();

        if (roomId == 0 || (roomBean == null && roomId != broadcastPacket.lRoomId)) {
            return;
        }
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(broadcastPacket.iItemType);
        if (giftItem == null) {
            return;
        }
        LogUtil.infoFormatted(TAG, "doGiftBroadcast,id=%s", giftItem.iGiftId);

        postToEventBus(new LivingNotFilterGiftEvent(136, giftItem, broadcastPacket.getLRecipientId()));

        // The boolean result is not used. The effect handling below runs whether or not a banner
        // was posted.
        showPublicGiftBanner(broadcastPacket, giftItem);

        if (giftItem.getTGiftResource() != null && giftItem.getTGiftResource().getTGiftEffect() != null) {
            GiftEffect tGiftEffect = giftItem.getTGiftResource().getTGiftEffect();

            if (tGiftEffect.getVBulletMsgEffect() != null && tGiftEffect.getVBulletMsgEffect().size() > 0) {
                for (int i = 0; i < tGiftEffect.getVBulletMsgEffect().size(); i++) {
                    BulletMsgEffect bulletMsgEffect = tGiftEffect.getVBulletMsgEffect().get(i);

                    if (GiftUtil.isGiftValueEqual(broadcastPacket.mUpgradeEffect, 115, bulletMsgEffect.getLTriggerCondition())) {
                        GiftBarrageEvent barrageEvent = new GiftBarrageEvent();
                        barrageEvent.gift = giftItem;
                        barrageEvent.senderUid = broadcastPacket.lSenderUid;
                        barrageEvent.count = broadcastPacket.iItemCount;
                        barrageEvent.content = broadcastPacket.getSSenderNick();
                        barrageEvent.multiple = broadcastPacket.iComboScore;
                        postToEventBus(barrageEvent);
                    }
                }
            }

            if (tGiftEffect.getVMainAnimEffect() != null && tGiftEffect.getVMainAnimEffect().size() > 0) {
                // 只有自己送出的礼物才播放主动画
                if (broadcastPacket.getLSenderUid() == UserMgr.getInstance().getUdbUserId()) {
                    ArrayList<MainAnimEffect> mainAnimEffects = tGiftEffect.getVMainAnimEffect();

                    for (int i = 0; i < mainAnimEffects.size(); i++) {
                        MainAnimEffect mainAnimEffect = mainAnimEffects.get(i);
                        if (!TextUtils.isEmpty(mainAnimEffect.sResource)) {
                            BigAnimation bigAnimation = new BigAnimation();
                            bigAnimation.sResource = mainAnimEffect.sResource;
                            GiftEffectResourceMgr.getInstance().downloadResource(mainAnimEffect.sResource);
                            postToEventBus(buildGiftEffectEvent(broadcastPacket, giftItem, bigAnimation));
                        } else {
                            LogUtil.error(TAG, "MainAnimEffect " + broadcastPacket.iItemType + " sResource is empty");
                        }
                    }

                    return;
                }
            }

            if (tGiftEffect.getVBigAnimEffect() != null && tGiftEffect.getVBigAnimEffect().size() > 0) {
                ArrayList<BigAnimEffect> bigAnimEffects = tGiftEffect.getVBigAnimEffect();

                for (int i = 0; i < bigAnimEffects.size(); i++) {
                    BigAnimEffect mainAnimEffect = bigAnimEffects.get(i);
                    // An effect needs at least one of its two resources. Both downloads are
                    // requested even when one of them is empty, and one event is posted per usable
                    // effect.
                    if (TextUtils.isEmpty(mainAnimEffect.sResource) && TextUtils.isEmpty(mainAnimEffect.sMP4Resource)) {
                        LogUtil.error(TAG, "BigAnimEffect " + broadcastPacket.iItemType + " sResource is empty");
                    } else {
                        BigAnimation bigAnimation = new BigAnimation();
                        bigAnimation.sResource = mainAnimEffect.sResource;
                        bigAnimation.iRoomStatus = mainAnimEffect.iRoomStatus;
                        bigAnimation.iMP4Height = mainAnimEffect.iMP4Height;
                        bigAnimation.iMP4Width = mainAnimEffect.iMP4Width;
                        bigAnimation.sMP4Resource = mainAnimEffect.sMP4Resource;
                        GiftEffectResourceMgr.getInstance().downloadResource(mainAnimEffect.sResource);
                        GiftEffectResourceMgr.getInstance().downloadResource(mainAnimEffect.sMP4Resource);
                        postToEventBus(buildGiftEffectEvent(broadcastPacket, giftItem, bigAnimation));
                    }
                }
            }
        }
    }

    /**
     * Copies the sender, count, combo, avatar, streamer effects, recipient, room and user level
     * from the packet. Each animation gets its own event object sharing the same gift item.
     */
    private PublicGiftEffectEvent buildGiftEffectEvent(SendItemSubBroadcastPacket broadcastPacket, GiftItem giftItem, BigAnimation bigAnimation) {
        PublicGiftEffectEvent event = new PublicGiftEffectEvent();
        event.giftItem = giftItem;
        event.bigAnimation = bigAnimation;
        event.senderName = broadcastPacket.sSenderNick;
        event.count = broadcastPacket.iItemCount;
        event.senderUid = broadcastPacket.lSenderUid;
        event.comboScore = broadcastPacket.iComboScore;
        event.senderAvatarUrl = broadcastPacket.sSenderAvatarUrl;
        event.streamerEffects = broadcastPacket.mStreamerEffect;
        event.recipientId = broadcastPacket.lRecipientId;
        event.roomId = broadcastPacket.lRoomId;
        event.userLevel = broadcastPacket.iUserLevel;
        return event;
    }

    /**
     * applyStreamerEffects on the new event decides whether a banner is shown at all, and a null
     * gift also stops it. The combo is capped at 9999, so 12000 is shown as 9999 while 250 stays
     * 250. The recipient id, room id and user level go into startTime, endTime and sourceType.
     */
    private boolean showPublicGiftBanner(SendItemSubBroadcastPacket broadcastPacket, GiftItem giftItem) {
        PublicGiftBannerEvent event = new PublicGiftBannerEvent();
        boolean canPlay = event.applyStreamerEffects(broadcastPacket.mStreamerEffect);
        if (!canPlay || null == giftItem) {
            return false;
        }
        event.senderName = broadcastPacket.sSenderNick;
        event.count = broadcastPacket.iItemCount;
        event.senderUid = broadcastPacket.lSenderUid;
        event.anchorName = broadcastPacket.sSenderAvatarUrl;
        int combo = broadcastPacket.iComboScore;
        event.comboScore = combo > 9999 ? 9999 : combo;
        event.propsItem = giftItem;
        event.text = broadcastPacket.sRecipientNick;
        event.startTime = broadcastPacket.lRecipientId;
        event.endTime = broadcastPacket.lRoomId;
        event.sourceType = broadcastPacket.iUserLevel;

        postToEventBus(event);
        return true;
    }

    /**
     * Needs a known gift and applyStreamerEffects to accept the packet's streamer effects. The
     * posted banner always has status 1 and effect level 0, with the prize count in timestamp and
     * the packet's effect level in rank.
     */
    private void showFortuneGiftBanner(FortuneGiftStreamerEffectPacket broadcastPacket) {
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(broadcastPacket.iItemType);
        if(giftItem == null)
            return;
        PublicGiftBannerEvent event = new PublicGiftBannerEvent();
        boolean canPlay = event.applyStreamerEffects(broadcastPacket.mStreamerEffect);
        if (!canPlay) {
            return;
        }
        event.senderName = broadcastPacket.sSenderNick;
        event.count = broadcastPacket.iItemCount;
        event.senderUid = broadcastPacket.lSenderUid;
        event.anchorName = broadcastPacket.sSenderAvatarUrl;
        event.effectLevel = 0;
        event.propsItem = giftItem;
        event.status = 1;
        event.timestamp = broadcastPacket.lPrizeCount;
        event.rank =  broadcastPacket.iEffectLevel;
        postToEventBus(event);
    }

    private void showChatGiftMessage(SendItemSubBroadcastPacket broadcastPacket) {
        long roomId = LivingRoomManager.getInstance().getRoomId();
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomId == 0 || roomBean == null) {
            return;
        }
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(broadcastPacket.iItemType);
        // Continues only when mUpgradeEffect exists and contains key 112. A null map and a map
        // without that key both return after the log line.
        if (broadcastPacket.mUpgradeEffect == null || (broadcastPacket.mUpgradeEffect != null && !broadcastPacket.mUpgradeEffect.containsKey(112))) {
            LogUtil.info(TAG, "MessageDispatchManager : doGiftChatBroadcast 112");
            return;
        }

        if (giftItem == null || giftItem.getTGiftResource() == null || giftItem.getTGiftResource().getTGiftEffect() == null || giftItem.getTGiftResource().getTGiftEffect().getVChatMsgEffect() == null) {
            return;
        }
        ArrayList<ChatMsgEffect> giftEffect11s = giftItem.getTGiftResource().getTGiftEffect().getVChatMsgEffect();

        // One type 3 chat entry is recorded and posted per chat-message effect of the gift. Only
        // an icon that is exactly the empty string selects the constructor without an icon, so a
        // null icon still takes the first form.
        for (int i = 0; i < giftEffect11s.size(); i++) {
            ChatMsgEffect gift11 = giftEffect11s.get(i);

            ChatGiftBean chatGiftBean;
            if (giftItem.getTGiftResource() != null && !"".equals(giftItem.getTGiftResource().getSIcon())) {
                chatGiftBean = new ChatGiftBean(broadcastPacket, gift11.sResource, giftItem.tGiftResource.sIcon, giftItem.getICostCoin());
            } else {
                chatGiftBean = new ChatGiftBean(broadcastPacket, gift11.sResource, giftItem.getICostCoin());
            }

            LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(3, chatGiftBean);
            recordChatMessage(dispatchMsg);
            postToEventBus(dispatchMsg);
        }
    }


    /**
     * Adds a room-level event for some transfer codes, after the generic EventCenter. Code 8
     * becomes type 7 with no room check. Codes 12, 29, 30 and 33 become types 11, 22, 23 and 25,
     * but only for the current room. Code 32 posts a FanRankChangeEvent 102 for the current room
     * directly. Other codes add nothing. A response whose class does not match its code fails the
     * cast, and the caller's catch handles it.
     */
    private void dispatchTransDownRsp(int code, BaseTransDownPacketRsp rsp) {
        LivingRoomMessageEvent event = null;
        switch (code) {
            case 8:
                event = new LivingRoomMessageEvent(7, (TransDownAnchorPacketRsp) rsp);
                break;
            case 12:
                final TransDownRankUpRsp rankUp = (TransDownRankUpRsp) rsp;
                if (rankUp.getRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                    event = new LivingRoomMessageEvent(11, rankUp);
                }
                break;
            case 29:
                final TransDownGuessRecordPacketRsp guessRecord = (TransDownGuessRecordPacketRsp) rsp;
                if (guessRecord.getRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                    event = new LivingRoomMessageEvent(22, guessRecord);
                }
                break;
            case 30:
                final TransDownGuessTopPacketRsp guessTop = (TransDownGuessTopPacketRsp) rsp;
                if (guessTop.getRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                    event = new LivingRoomMessageEvent(23, guessTop);
                }
                break;
            case 32:
                final TransDownFansRankChangeRsp fanRankChangeNoticeRsp = (TransDownFansRankChangeRsp) rsp;
                if (fanRankChangeNoticeRsp.getRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                    FanRankChangeEvent fanRankChangeEvent = new FanRankChangeEvent(102, fanRankChangeNoticeRsp);
                    postToEventBus(fanRankChangeEvent);
                }
                break;
            case 33:
                final TransDownResRankUpRsp resRankUpRsp = (TransDownResRankUpRsp) rsp;
                if (resRankUpRsp.roomId == LivingRoomManager.getInstance().getRoomId()) {
                    event = new LivingRoomMessageEvent(25, resRankUpRsp);
                }
                break;
            default:
                break;
        }
        if (event != null) {
            postToEventBus(event);
        }
    }

    /**
     * 消息属于协议消息
     */
    private void dispatchProtoEvent(int dispatchType, DOWN_PACKET packet) {
        // Parses the packet again rather than reusing the caller's object, so this event's payload
        // is a separate instance of the same notice.
        Object object = ProtoParser.parseDownPacket(packet);
        LivingRoomMessageEvent dispatchMsg = new LivingRoomMessageEvent(dispatchType, object);
        postToEventBus(dispatchMsg);
    }

    /**
     * Posts code 101, 300 ms later, only when enter_room_notice is not 0, rank and rank type are
     * both non-zero, and effect type is 1 or 2. The vertical resource download is requested first.
     * A notice with rank 0, or with effect type 3, produces nothing.
     */
    private void postEnterRoomEvent(NewUserEnterRoomNotice notice) {
        if (ABTestManager.getInstance().getIntConfig("enter_room_notice", 1) == 0) {
            return;
        }

        int rank = notice.getIRank();
        int rankType = notice.getIRankType();
        int iEffectType = notice.iEffectType;

        if (rankType != 0 && rank != 0 && (iEffectType == 1 || iEffectType == 2)) {
            GiftEffectResourceMgr.getInstance().downloadResource(notice.getSVerticalUrlApp());
            postToEventBusDelayed(new EnterRoomMessageEvent<>(101, notice));
        }
    }

    /**
     * Every event goes to the main looper and is delivered there in posting order. Events queued
     * earlier in the same worker pass are seen first, and postIfSubscribed is called only when the
     * Runnable runs.
     */
    private void postToEventBus(final Object object) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.postIfSubscribed(object);
                }
            });
        }
    }

    /**
     * Delivered 300 ms after posting. An immediate event queued within those 300 ms therefore
     * reaches subscribers before this one, and removeAllCallbacks cancels it if called during the
     * wait.
     */
    private void postToEventBusDelayed(final Object object){
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusManager.postIfSubscribed(object);
            }
        },300L);
    }

    /**
     * Drops pending main-thread posts, delayed ones included, and pending worker dispatch
     * messages. Objects already offered to messageQueue are not cleared by this call: the next
     * dispatch message handles them.
     */
    public void removeAllCallbacks(){
        if (mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (workerHandler != null){
            workerHandler.removeCallbacksAndMessages(null);
        }
    }
}

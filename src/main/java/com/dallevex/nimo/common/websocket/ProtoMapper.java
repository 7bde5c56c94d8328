/*
 * Holds fixed lookup tables that tie numeric message codes and names to the classes used to decode
 * websocket traffic. A static initializer fills every table once when the class loads, and the
 * register helpers are private, so nothing changes the tables afterwards. Frame-level messages use
 * int codes that map both ways to a class. Pushed messages use long uris that map to a body class,
 * some uris are only marked as known and decode through one generic class, and a few string names
 * map to small codes. The public getters are read-only lookups that return null or -1 for anything
 * not registered.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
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
import com.calnorel.wup.front.THeartBeatReq;
import com.calnorel.wup.front.THeartBeatRsp;
import com.calnorel.wup.front.TLoginReq;
import com.calnorel.wup.front.TLoginRsp;
import com.calnorel.wup.front.TLogoutReq;
import com.calnorel.wup.front.TLogoutRsp;
import com.calnorel.wup.front.TSubReq;
import com.calnorel.wup.front.TSubRsp;
import com.calnorel.wup.front.TUnsubReq;
import com.calnorel.wup.front.TUnsubRsp;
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
import com.calnorel.wup.nimo_buss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.OfflineRecommendMsg;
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
import com.calnorel.wup.nimobase.BoxTaskResetBroadcast;
import com.calnorel.wup.nimobase.ChatModeChangeNotice;
import com.calnorel.wup.nimobase.CheckinNotice;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice;
import com.calnorel.wup.nimobase.FansLevelUpNotice;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.calnorel.wup.nimobase.ForceUserLogoutNotice;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.MNLBoardcastData;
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
import com.calnorel.wup.nimobase.PickMeWinnersBroadcast;
import com.calnorel.wup.nimobase.QuickChatNotice;
import com.calnorel.wup.nimobase.RoomAnimationNotice;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.ShareRoomNotice;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.calnorel.wup.nimobase.SystemMessageNotice;
import com.calnorel.wup.nimobase.VIPLevelChangeNotice;
import com.calnorel.wup.nimobase.VipBarListRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice;
import com.calnorel.wup.nimotransdown.ActivitySignNotice;
import com.calnorel.wup.nimotransdown.EmperorSceptreRsp;
import com.calnorel.wup.nimotransdown.FanIntimacyRsp;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.calnorel.wup.nimotransdown.RoyalWealthInfoRsp;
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

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProtoMapper {
    /**
     * Int code to frame class, written only by registerIntClass and read through getClassForCode
     * and hasIntClass.
     */
    private static final HashMap<Integer, Class> codeToClass = new HashMap<>();
    /**
     * Reverse of codeToClass, so a frame class can be turned back into its code; it holds nothing
     * from the long-uri registrations.
     */
    private static final HashMap<Class, Integer> classToCode = new HashMap<>();
    /**
     * Names to small codes; the first registration of a name wins and later ones are ignored.
     */
    private static final Map<String, Integer> nameToCode = new HashMap<>();
    /**
     * Uris that have no class of their own; getClassForUri answers WS_JServerPacket for each of
     * them.
     */
    private static final Set<Integer> intCodes = new HashSet<>();
    /**
     * Long uri to the class that decodes a pushed message body. Several uris may share one class,
     * e.g. 9600, 9601 and 9602 all give VoteBroadData, and there is no reverse table, so a class
     * here cannot be turned back into a uri.
     */
    private static final HashMap<Long, Class> longToClass = new HashMap<>();

    static {
        // Each pair maps an even code to a request class and the next odd code to its response,
        // e.g. 108 to THeartBeatReq and 109 to THeartBeatRsp; registerIntClass fills both
        // directions, so getCodeForClass(THeartBeatReq.class) gives 108.
        registerIntClass(100, TLoginReq.class);
        registerIntClass(101, TLoginRsp.class);
        registerIntClass(102, TLogoutReq.class);
        registerIntClass(103, TLogoutRsp.class);
        registerIntClass(108, THeartBeatReq.class);
        registerIntClass(109, THeartBeatRsp.class);
        registerIntClass(104, TSubReq.class);
        registerIntClass(105, TSubRsp.class);
        registerIntClass(106, TUnsubReq.class);
        registerIntClass(107, TUnsubRsp.class);
        // Code 301 maps to DOWN_PACKET, whose uri and body ProtoParser.parseDownPacket feeds back
        // into getClassForUri to pick the body class.
        registerIntClass(301, DOWN_PACKET.class);
        // From here on uris map to body classes. Order matters only for duplicates:
        // registerLongClass keeps the first class given for a uri, so registering an existing uri
        // again with another class is silently ignored rather than replacing it.
        registerLongClass(1400L, MessageNotice.class);
        registerLongClass(9000L, SendItemSubBroadcastPacket.class);
        // 9000 and 9002 both decode as SendItemSubBroadcastPacket; sharing a class across uris is
        // allowed because only uri-to-class is stored.
        registerLongClass(9002L, SendItemSubBroadcastPacket.class);
        registerLongClass(8003L, WS_RoomViewerChange.class);
        registerLongClass(8007L, LiveEndNotice.class);
        registerLongClass(8006L, LiveBeginNotice.class);
        registerLongClass(9801L, NoticeVideoList.class);
        registerLongClass(1500L, ForbidUserMessageNotice.class);
        registerLongClass(1428L, PayChatRichTextNotice.class);
        registerLongClass(1405L, SystemMessageNotice.class);
        registerLongClass(11601L, UpdateUserGrowthTask.class);
        registerLongClass(11602L, UserLevelUpdateNotice.class);
        registerLongClass(20011L, ActivitySignNotice.class);
        registerLongClass(2018L, JoinRoomClubNotice.class);
        registerLongClass(2306L, RandomGamesRsp.class);
        registerLongClass(2104L, CharmValueRsq.class);
        registerLongClass(40037L, DeliverAnchorAnnouncementByRoomMsg.class);
        registerLongClass(11500L, TurntableStartBroadcast.class);
        registerLongClass(11502L, TurntableExitBroadcast.class);
        registerLongClass(11505L, TurntableBroadcastNotify.class);
        registerLongClass(11506L, TurntableBroadcastSysMsg.class);
        registerLongClass(1510L, BoxTaskResetBroadcast.class);
        // 1701 and 1702 both give MsgSession, so a caller that needs to tell them apart must keep
        // the uri alongside the decoded object.
        registerLongClass(1701L, MsgSession.class);
        registerLongClass(1702L, MsgSession.class);
        registerLongClass(1704L, PictureMsgIllegalRecallNotice.class);
        registerLongClass(1700L, MsgMarkReadNotify.class);
        registerLongClass(1705L, SessionDelNotify.class);
        registerLongClass(1817L, BSLotteryWinnerNotice.class);
        registerLongClass(1816L, BSLotteryEndBoardcast.class);
        registerLongClass(1815L, BSLotteryPopularityBoardcast.class);
        registerLongClass(1814L, BSLotteryStartBoardcast.class);
        registerLongClass(1511L, RoomManagerNotice.class);
        registerLongClass(9600L, VoteBroadData.class);
        registerLongClass(9601L, VoteBroadData.class);
        registerLongClass(9602L, VoteBroadData.class);
        registerLongClass(1805L, MNLBoardcastData.class);
        registerLongClass(9701L, AnchorLevelUp.class);
        registerLongClass(9900L, BGBoardcastData.class);
        registerLongClass(9901L, BGWinnerNotice.class);
        registerLongClass(11100L, InteractiveGiftData.class);
        registerLongClass(11101L, IGWinnerNotice.class);
        registerLongClass(11801L, RoomClumpListUpdateNotify.class);
        registerLongClass(11802L, ClumpActivityWinnerNotify.class);
        registerLongClass(9001L, SendGiftEffectBroadcastPacket.class);
        registerLongClass(11400L, ADWatchTogetherData.class);
        registerLongClass(10400L, PickMeStartBroadcast.class);
        registerLongClass(10401L, PickMeEndBroadcast.class);
        registerLongClass(10403L, PickMeWinnersBroadcast.class);
        registerLongClass(10404L, PickMeTaskBroadcast.class);
        registerLongClass(2102L, MeetingInviteResponse.class);
        registerLongClass(2204L, LinkMicClientDataChange.class);
        registerLongClass(2205L, LinkMicStatusChange.class);
        registerLongClass(2206L, AudienceLinkMicResultNotice.class);
        registerLongClass(2207L, LinkMicUserInfoChange.class);
        registerLongClass(2008L, NoticeUserEvent.class);
        // These three classes are written with their full package instead of an import; they
        // resolve to the same classes either way.
        registerLongClass(2001L, com.calnorel.wup.nimobase.NoticeRoomMcEvent.class);
        registerLongClass(2002L, com.calnorel.wup.nimobase.NoticeMcRequest.class);
        registerLongClass(2006L, com.calnorel.wup.nimobase.NoticeWaitUserUpMc.class);
        registerLongClass(2009L, RoomOnlineUsersChgNotice.class);
        registerLongClass(10602L, ItemTallyInfoNotify.class);
        registerLongClass(10603L, ItemTallyInfoNotify.class);
        registerLongClass(2013L, NoticePresenterLinkChange.class);
        registerLongClass(2015L, NoticePresenterLinkNetworkQua.class);
        registerLongClass(9733L, SyncPKGifts.class);
        registerLongClass(9734L, SyncPKTop3Fans.class);
        registerLongClass(9735L, PKStart.class);
        registerLongClass(9736L, PKOverCountDown.class);
        registerLongClass(9737L, PKOver.class);
        registerLongClass(9738L, PKShowResultOver.class);
        registerLongClass(9742L, ExtendRoomMsgBannerNotice.class);
        registerLongClass(9743L, PKTips.class);
        registerLongClass(9744L, PKClientDataChange.class);
        registerLongClass(9745L, PKRidiculeNotify.class);
        registerLongClass(1402L, FavorLiveNotice.class);
        registerLongClass(1406L, FavorResChg.class);
        registerLongClass(1403L, RoomMsgBannerNotice.class);
        registerLongClass(1516L, NewUserEnterRoomNotice.class);
        registerLongClass(1518L, NoRankUserEnterRoomNotice.class);
        registerLongClass(1523L, NoRankUserEnterRoomNotice.class);
        registerLongClass(1418L, SystemChatMessageNotice.class);
        registerLongClass(1425L, SystemChatMessageNotice.class);
        registerLongClass(1515L, FansLevelUpNotice.class);
        registerLongClass(40040L, FansLevelUpPopup.class);
        registerLongClass(10102L, LuckyAwardNotice.class);
        registerLongClass(10103L, LuckyGiftSuperScoreChangeNotice.class);
        registerLongClass(10104L, GiftBoxPieceAwardNotice.class);
        registerLongClass(10702L, SuperFortunePoolInfo.class);
        registerLongClass(10703L, FortuneGiftStreamerEffectPacket.class);
        registerLongClass(10604L, ItemTallyMessage.class);
        registerLongClass(11700L, WealthSeatUpdateNotify.class);
        registerLongClass(12100L, GiftEventNotice.class);
        registerLongClass(20018L, WeekGiftNotice.class);
        registerLongClass(20019L, RobGiftPanelRsp.class);
        registerLongClass(20015L, GiftRankChange.class);
        registerLongClass(1517L, VIPLevelChangeNotice.class);
        registerLongClass(10000L, CheckinNotice.class);
        registerLongClass(10300L, ForceUserLogoutNotice.class);
        registerLongClass(40021L, RoyalWealthInfoRsp.class);
        registerLongClass(40023L, FanIntimacyRsp.class);
        registerLongClass(2016L, NoticeShowMicBoxChange.class);
        registerLongClass(2201L, LinkMicListInfo.class);
        registerLongClass(20001L, TDFirstPayGuideSGiftRsp.class);
        registerLongClass(1407L, RoomAnimationNotice.class);
        registerLongClass(40012L, EmperorSceptreRsp.class);
        registerLongClass(1408L, NewRoomAnimationNotice.class);
        registerLongClass(1409L, QuickChatNotice.class);
        registerLongClass(1410L, VipBarListRsp.class);
        registerLongClass(1412L, MarqueeNotice.class);
        registerLongClass(1413L, ChatModeChangeNotice.class);
        registerLongClass(20016L, CurrentLiveRankRsp.class);
        registerLongClass(20017L, LiveHouseShowItemInfo.class);
        registerLongClass(2100L, MeetingInfo.class);
        registerLongClass(2101L, MeetingInvite.class);
        registerLongClass(2103L, MeetingKick.class);
        registerLongClass(2300L, DiceGameRsp.class);
        registerLongClass(2301L, FingerGuessingGameRsp.class);
        registerLongClass(1420L, VoiceRoomEmojiNotice.class);
        registerLongClass(1426L, VoiceRoomRandomEmojiNotice.class);
        registerLongClass(12400L, PairingRoomInfo.class);
        registerLongClass(12401L, PairingSuccessNotice.class);
        registerLongClass(12500L, ConfessionMessageNotice.class);
        registerLongClass(40024L, RedDotNoticeRspForWeb.class);
        registerLongClass(1519L, VoiceRoomBanNotice.class);
        registerLongClass(2108L, MeetingThemeInfo.class);
        registerLongClass(1415L, RoomWelcomeNotice.class);
        registerLongClass(1404L, ShareRoomNotice.class);
        registerLongClass(40025L, GetIntimacyProgressBarResponse.class);
        registerLongClass(40027L, GuildRecommendLiveRoomViewList.class);
        registerLongClass(40032L, OfflineRecommendMsg.class);
        registerLongClass(1522L, NobleInfo.class);
        registerLongClass(40031L, GuessPanelBrocastMsg.class);
        registerLongClass(40028L, GuessRadioBrocastMsg.class);
        registerLongClass(40029L, GuessStatusBrocastMsg.class);
        registerLongClass(40030L, GuessResultBrocastMsg.class);
        registerLongClass(2305L, AirRaidEvent.class);
        // 20012 and 20014 both give QueryShareRewardRsp, while 20013 between them gives
        // ShareRewardNotice.
        registerLongClass(20012L, QueryShareRewardRsp.class);
        registerLongClass(20013L, ShareRewardNotice.class);
        registerLongClass(20014L, QueryShareRewardRsp.class);
        registerLongClass(11000L, OpenLotteryRecordRsp.class);
        registerLongClass(1520L, EmoticonGroupUnLockNotice.class);
        registerLongClass(1417L, ChatBotMessageNotice.class);
        registerLongClass(11600L, UserLevetExpAddReq.class);
        registerLongClass(1423L, StarLevelUpNotice.class);
        registerLongClass(1424L, SeniorStarTaskChgNotice.class);
        registerLongClass(40044L, UserRecordSwitchChange.class);
        registerLongClass(12202L, BossGameTaskNotice.class);
        registerLongClass(12201L, BossRewardPopupNotice.class);
        registerLongClass(20020L, ActivityCommonPanelNotice.class);
        registerLongClass(1450L, CheckRooomStatusNotify.class);
        registerLongClass(40045L, TransDownUserFollow.class);
        registerLongClass(1524L, UserBlockNotify.class);
        // Uris registered here have no body class, so getClassForUri returns WS_JServerPacket for
        // them. None of them appears in longToClass; if one did, its long entry would win because
        // getClassForUri checks that table first.
        registerIntCode(40010);
        registerIntCode(40015);
        registerIntCode(40016);
        registerIntCode(40017);
        registerIntCode(40018);
        registerIntCode(40019);
        registerIntCode(40020);
        registerIntCode(20002);
        registerIntCode(20003);
        registerIntCode(20005);
        registerIntCode(20006);
        registerIntCode(20007);
        registerIntCode(20008);
        registerIntCode(20009);
        registerIntCode(20010);
        // Names map to small codes that are not registered in numeric order, e.g. 36 comes before
        // 29; getCodeForName returns -1 for any name not listed here.
        registerNameCode("TransDownPacketRsp", 6);
        registerNameCode("TransDownAnchorPacketRsp", 8);
        registerNameCode("TransDownRankUpRsp", 12);
        registerNameCode("TransDownRankChangeRsp", 13);
        registerNameCode("LogCollectTransDownPacketRsp", 21);
        registerNameCode("TransDownGiftsChangeRsp", 22);
        registerNameCode("TransDownFanJoinClubPacketRsp", 24);
        registerNameCode("TransDownFanUpgradeClubPacketRsp", 25);
        registerNameCode("TransDownReJoinClubTipPacketRsp", 35);
        registerNameCode("ActivityTaskBean", 36);
        registerNameCode("TransDownGuessRecordPacketRsp", 29);
        registerNameCode("TransDownGuessTopPacketRsp", 30);
        registerNameCode("TransDownFansRankChangeRsp", 32);
        registerNameCode("TransDownResRankUpRsp", 33);
    }

    /**
     * Adding to a set makes a repeated code a no-op; these codes carry no class to store.
     */
    private static void registerIntCode(Integer code) {
        intCodes.add(code);
    }

    private static void registerNameCode(String name, Integer code) {
        // First registration wins: a repeated name keeps its earlier code instead of being
        // overwritten.
        if (nameToCode.containsKey(name)) {
            return;
        }
        nameToCode.put(name, code);
    }

    private static void registerLongClass(long uri, Class clazz) {
        // The containsKey guard keeps the first class for a uri; HashMap.put alone would let a
        // later line replace it.
        if (longToClass.containsKey(uri)) {
            return;
        }
        longToClass.put(uri, clazz);
    }

    private static void registerIntClass(int code, Class clazz) {
        // Both maps are written together so getClassForCode and getCodeForClass invert each other
        // for the pairs above. Unlike the other helpers there is no duplicate guard, so a repeated
        // code or class would overwrite its earlier entry.
        codeToClass.put(code, clazz);
        classToCode.put(clazz, code);
    }

    // Codes registered without their own class are decoded as WS_JServerPacket.
    public static Class<?> getClassForUri(long uri) {
        // The long table is checked first, so a uri with its own class is never reported as
        // generic. Traced: 1400 gives MessageNotice; 40010 misses longToClass but is an int code,
        // so it gives WS_JServerPacket; 5 matches neither and gives null, which callers must
        // handle.
        if (hasLongClass(uri)) {
            return longToClass.get(uri);
        } else if (isIntCode(uri)) {
            return WS_JServerPacket.class;
        } else {
            return null;
        }
    }

    /**
     * Every value in longToClass is a class literal, so a present key never maps to null and
     * containsKey agrees with a non-null get.
     */
    public static boolean hasLongClass(long uri) {
        return longToClass.containsKey(uri);
    }

    public static boolean isIntCode(long uri) {
        // The cast is needed because intCodes holds Integer keys and a boxed Long never equals an
        // Integer, so contains(uri) without it would always be false.
        return intCodes.contains((int) uri);
    }

    /**
     * Checks only codeToClass, so hasIntClass(301) is true but hasIntClass(1400) is false even
     * though 1400 has a long registration.
     */
    public static boolean hasIntClass(int code) {
        return codeToClass.containsKey(code);
    }

    public static int getCodeForClass(Class clazz) {
        // -1 is the not-found sentinel because no registered code is negative; e.g.
        // TLoginReq.class gives 100, while MessageNotice.class gives -1 because long registrations
        // never write classToCode.
        Integer code = classToCode.get(clazz);
        return code == null ? -1 : code;
    }

    public static Class getClassForCode(int code) {
        // Returns null for an unregistered code such as 110, rather than a sentinel like the two
        // int-returning getters.
        return codeToClass.get(code);
    }

    public static int getCodeForName(String name) {
        // Uses the same -1 sentinel as getCodeForClass; the key is an exact, case-sensitive
        // string, so "TransDownPacketRsp" gives 6 and "transdownpacketrsp" gives -1.
        Integer code = nameToCode.get(name);
        return code == null ? -1 : code;
    }
}

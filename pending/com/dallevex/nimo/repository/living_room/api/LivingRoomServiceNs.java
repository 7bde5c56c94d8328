package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp;
import com.calnorel.wup.airraidbase.GetAirRaidEventReq;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeReq;
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp;
import com.calnorel.wup.itemtallybase.ItemTallyReq;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayReq;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.GetMessageModeReq;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetPickMePanelReq;
import com.calnorel.wup.nimobase.GetPickMePanelRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.VipBarListReq;
import com.calnorel.wup.nimobase.VipBarListRsp;
import com.calnorel.wup.paychat.GetPayChatListReq;
import com.calnorel.wup.paychat.GetPayChatListRsp;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Every call here goes over the WUP protocol to the "nimoui" servant. The function string, not the
 * Java method name, picks the remote operation, so renaming a method leaves the wire call
 * unchanged, while editing the string changes which server function runs.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomServiceNs {

    @WupFunc("getPayChatList")
    Observable<GetPayChatListRsp> getPayChatList(@Body GetPayChatListReq getPayChatListReq);

    @WupFunc("getQuickChat")
    Observable<QuickChatRsp> getQuickChat(QuickChatReq quickChatReq);

    @WupFunc("getPickMePanel")
    Observable<GetPickMePanelRsp> getPickMePanel(@Body GetPickMePanelReq getPickMePanelReq);

    @WupFunc("getUserInfo")
    Observable<GetUserInfoRsp> getUserInfo(@Body GetUserInfoReq getPickMePanelReq);

    @WupFunc("forbidUserMessage")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@Body ForbidUserMessageReq forbidUserMessageReq);

    /**
     * The Java name differs from the remote one: callers use getBossComingInfo, but the servant
     * receives getBossGameLeftTimeByRoom.
     */
    @WupFunc("getBossGameLeftTimeByRoom")
    Observable<GetBossGameLeftTimeRsp> getBossComingInfo(@Body GetBossGameLeftTimeReq getBossGameLeftTimeReq);

    @WupFunc("getAllItemTally")
    Observable<ItemTallyRsp> getAllItemTally(ItemTallyReq itemTallyReq);

    @WupFunc("getRoomHistoryMsg")
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@Body GetRoomHistoryMsgReq historyMsgReq);

    /**
     * The request is the language-keyed GetByLanguageReq, not a request type named after
     * scenarized chat.
     */
    @WupFunc("getScenarizedChat")
    Observable<ScenarizedChatRsp> getScenarizedChat(@Body GetByLanguageReq getByLanguageReq);

    @WupFunc("getMessageMode")
    Observable<GetMessageModeRsp> getMessageMode(GetMessageModeReq getMessageModeReq);

    @WupFunc("getCurrentRoundInfo")
    Observable<GetCurrentRoundInfoRsp> getCurrentRoundInfo(@Body GetCurrentRoundInfoReq getBossGameLeftTimeReq);

    @WupFunc("getVipBarList")
    Observable<VipBarListRsp> getVipBarList(VipBarListReq vipBarListReq);

    @WupFunc("getADWatchTogetherData")
    Observable<ADWatchTogetherDataRsp> getADWatchTogetherData(ADWatchTogetherDataReq adWatchTogetherDataReq);

    @WupFunc("getRealtimeReplay")
    Observable<GetRealtimeReplayRsp> getRealtimeReplay(GetRealtimeReplayReq getRealtimeReplayReq);

    @WupFunc("getAirRaidEvent")
    Observable<GetAirRaidEventRsp> getAirRaidEvent(GetAirRaidEventReq getAirRaidEventReq);

    /**
     * The remote function is queryMultiNodeLotteryFront; getMultiNodeLottery is only the
     * client-side name, so search by the string when tracing server behaviour.
     */
    @WupFunc("queryMultiNodeLotteryFront")
    Observable<QueryMultiNodeLotteryRsp> getMultiNodeLottery(@Body QueryMultiNodeLotteryReq queryLotteryEventFrontReq);

}

package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueReq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimo_buss.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenReq;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorReq;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;
import com.calnorel.wup.sundryserverbase.DiceGameReq;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameReq;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The default servant is "nimoui". Single methods below override it through the servant attribute
 * of WupFunc, so moving a call between interfaces can change where it goes.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LivingVoiceServiceNs {
    /**
     * Routed to "nimosailui" instead of the interface default. Dropping the servant attribute
     * would send checkSignAnchor to "nimoui".
     */
    @WupFunc(servant = "nimosailui", value = "checkSignAnchor")
    Observable<CheckSignAnchorRsp> checkSignAnchor(@Body CheckSignAnchorReq checkSignAnchorReq);

    /**
     * The meeting calls from here through beginMeeting, and the charm, game, token and title calls
     * after them, all use the default "nimoui" servant.
     */
    @WupFunc("applyMeetingUp")
    Observable<ApplyMeetingUpRsp> applyMeetingUp(@Body ApplyMeetingUpReq applyMeetingUpReq);

    @WupFunc("applyMeetingDown")
    Observable<ApplyMeetingDownRsp> applyMeetingDown(@Body ApplyMeetingDownReq applyMeetingDownReq);

    @WupFunc("doMeetingUserHeartBeat")
    Observable<MeetingHeartBeatRsp> doMeetingUserHeartBeat(@Body MeetingHeartBeatReq meetingHeartBeatReq);

    @WupFunc("responseInviteMeetingUp")
    Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp(@Body ResponseInviteMeetingUpReq applyMeetingDownReq);

    @WupFunc("exchangeMeetingSeat")
    Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat(@Body ExchangeMeetingSeatReq exchangeMeetingSeatReq);

    @WupFunc("getMeetingWaitingList")
    Observable<GetMeetingWaitingListRsp> getMeetingWaitingList(@Body GetMeetingWaitingListReq getMeetingWaitingListReq);

    @WupFunc("getMeetingInfo")
    Observable<GetMeetingInfoRsp> getMeetingInfo(@Body GetMeetingInfoReq getMeetingInfoReq);

    @WupFunc("muteMeetingUser")
    Observable<MuteMeetingUserRsp> muteMeetingUser(@Body MuteMeetingUserReq muteMeetingUserReq);

    @WupFunc("beginMeeting")
    Observable<BeginMeetingRsp> beginMeeting(@Body BeginMeetingReq beginMeetingReq);

    /**
     * Routed to "nimojavaui". The remote function is getLiveRoomInfoByAnchorId, although the Java
     * method is named getLiveRoomInfoById. It returns the LiveRoomView type directly, not a Rsp
     * type.
     */
    @WupFunc(servant = "nimojavaui", value = "getLiveRoomInfoByAnchorId")
    Observable<LiveRoomView> getLiveRoomInfoById(LiveRoomParam liveRoomParam);

    // 获取魅力值
    @WupFunc("getCharmValue")
    Observable<CharmValueRsq> getCharmValue(@Body GetCharmValueReq getCharmValueReq);

    // 控制魅力值
    @WupFunc("controlCharmValue")
    Observable<ControlCharmValueRsp> controlCharmValue(@Body ControlCharmValueReq controlCharmValueReq);

    // 猜拳
    @WupFunc("fingerGuessingGame")
    Observable<FingerGuessingGameRsp> fingerGuessingGame(@Body FingerGuessingGameReq fingerGuessingGameReq);

    // 色子游戏
    @WupFunc("diceGame")
    Observable<DiceGameRsp> diceGame(@Body DiceGameReq diceGameReq);

    //获取直播SDK Token
    @WupFunc("getHuyaSdkToken")
    Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken(@Body GetHuyaSdkTokenReq tokenReq);

    // 修改直播名
    @WupFunc("updateLiveTitle")
    Observable<UpdateLiveTitleRsp> updateLiveTitle(@Body UpdateLiveTitleReq updateLiveTitleReq);
}

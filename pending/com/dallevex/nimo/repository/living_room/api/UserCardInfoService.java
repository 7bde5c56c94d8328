package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanReq;
import com.calnorel.wup.nimobase.VoiceRoomBanRsp;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanReq;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Mixes user info card, room list and voice-room ban calls. The types come from nimobase,
 * userinfocard and voiceroomclub.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface UserCardInfoService {

    /**
     * "lifBanUserMessage" and its types are spelled "Lif", while voiceRoomLiftBan uses "Lift".
     * Both spellings must stay exactly as written.
     */
    @WupFunc("lifBanUserMessage")
    Observable<LifBanUserMessageRsp> lifBanUserMessage(
            @Body LifBanUserMessageReq req);

    @WupFunc("getUserInfoCard")
    Observable<GetUserInfoCardRsp> getUserInfoCard(
            @Body GetUserInfoCardReq req);

    @WupFunc("getUserRoomList")
    Observable<GetUserRoomListRsp> getUserRoomList(
            @Body GetUserRoomListReq req);

    @WupFunc("voiceRoomBan")
    Observable<VoiceRoomBanRsp> voiceRoomBan(
            @Body VoiceRoomBanReq req);

    @WupFunc("voiceRoomLiftBan")
    Observable<VoiceRoomLiftBanRsp> voiceRoomLiftBan(
            @Body VoiceRoomLiftBanReq req);

}

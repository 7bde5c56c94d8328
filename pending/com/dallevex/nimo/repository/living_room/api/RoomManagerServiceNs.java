package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.GetRoomManagerListReq;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.calnorel.wup.nimobase.UserEventReq;
import com.calnorel.wup.nimobase.UserEventRsp;
import com.calnorel.wup.nimobase.UserHeartBeatReq;
import com.calnorel.wup.nimobase.UserHeartBeatRsp;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListReq;
import com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Room-manager calls for ordinary rooms and for voice rooms. The voice-room variants take separate
 * request and response types, and those types cannot be swapped with the ordinary ones.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface RoomManagerServiceNs {

    /**
     * Returns TafNoReturnRsp, so success carries no payload. Callers learn the outcome only from
     * completion or error; fireRoomManager works the same way.
     */
    @WupFunc("setRoomManager")
    Observable<TafNoReturnRsp> setRoomManager(
            @Body SetRoomManagerReq req);

    @WupFunc("getRoomManagerList")
    Observable<GetRoomManagerListRsp> getRoomManagerList(
            @Body GetRoomManagerListReq req);

    /**
     * "OnUserEvent" and "OnUserHeartBeat" start with a capital letter, unlike the Java method
     * names and the other strings in this interface.
     */
    @WupFunc("OnUserEvent")
    Observable<UserEventRsp> onUserEvent(
            @Body UserEventReq req);

    @WupFunc("OnUserHeartBeat")
    Observable<UserHeartBeatRsp> onUserHeartBeat(
            @Body UserHeartBeatReq req);

    @WupFunc("checkRoomManager")
    Observable<CheckRoomManagerRsp> checkRoomManager(
            @Body CheckRoomManagerReq req);

    @WupFunc("fireRoomManager")
    Observable<TafNoReturnRsp> fireRoomManager(
            @Body FireRoomManagerReq req);

    /**
     * Unlike setRoomManager and fireRoomManager, the voice-room set and fire calls return a typed
     * response.
     */
    @WupFunc("setVoiceRoomManager")
    Observable<SetVoiceRoomManagerRsp> setVoiceRoomManager(
            @Body SetVoiceRoomManagerReq req);

    @WupFunc("getVoiceRoomManagerList")
    Observable<GetVoiceRoomManagerListRsp> getVoiceRoomManagerList(
            @Body GetVoiceRoomManagerListReq req);

    @WupFunc("fireVoiceRoomManager")
    Observable<FireVoiceRoomManagerRsp> fireVoiceRoomManager(
            @Body FireVoiceRoomManagerReq req);

}

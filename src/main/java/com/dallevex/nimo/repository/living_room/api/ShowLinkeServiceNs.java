package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.nimobase.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Audience-side link-mic calls. All of their request and response types come from
 * linkmicserverbase.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface ShowLinkeServiceNs {

    @WupFunc("askAudienceLinkMicUp")
    Observable<AskAudienceLinkMicUpRsp> askAudienceLinkMicUp(
            @Body AskAudienceLinkMicUpReq req);

    @WupFunc("getLinkMicList")
    Observable<GetLinkMicListRsp> getLinkMicList(
            @Body GetLinkMicListReq req);

    @WupFunc("getAudienceLinkMicWaitList")
    Observable<GetAudienceLinkMicWaitListRsp> getAudienceLinkMicWaitList(
            @Body GetAudienceLinkMicWaitListReq req);

    /**
     * The Java method is doAudienceLinkMicHeartbeat, but the remote string and both types include
     * "Wait". Search for either name when tracing this call.
     */
    @WupFunc("doAudienceLinkMicWaitHeartbeat")
    Observable<AudienceLinkMicWaitHeartbeatRsp> doAudienceLinkMicHeartbeat(
            @Body AudienceLinkMicWaitHeartbeatReq req);

    @WupFunc("RoomHeartBeat")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq req);
}

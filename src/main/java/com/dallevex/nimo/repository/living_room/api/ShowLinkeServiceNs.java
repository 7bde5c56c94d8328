/*
 * Declares the link-mic and room-mic calls of the show room on the "nimoui" servant. The first
 * group uses linkmicserverbase types for audience link-mic requests, the wait list and the wait
 * heartbeat. A room heartbeat follows, then nimobase room-mic calls, which cover requests,
 * results, info and lists, the push address and stop. The last five calls report user joins,
 * leaves, mic up and down, and events, and return no payload.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RequestUpMcReq;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestStopWaitReq;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.RequestStopMCReq;
import com.calnorel.wup.nimobase.ReportUserUpMcReq;
import com.calnorel.wup.nimobase.ReportUserLeavedReq;
import com.calnorel.wup.nimobase.ReportUserJoinedReq;
import com.calnorel.wup.nimobase.ReportUserEventReq;
import com.calnorel.wup.nimobase.ReportUserDownMcReq;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McReqResult;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcInfoReq;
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

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface ShowLinkeServiceNs {

    /**
     * Asks to bring an audience member up on link mic; the wait list and heartbeat calls below
     * cover the waiting side.
     */
    @WupFunc("askAudienceLinkMicUp")
    Observable<AskAudienceLinkMicUpRsp> askAudienceLinkMicUp(
            @Body AskAudienceLinkMicUpReq req);

    /**
     * Reads the current link-mic list as a GetLinkMicListRsp.
     */
    @WupFunc("getLinkMicList")
    Observable<GetLinkMicListRsp> getLinkMicList(
            @Body GetLinkMicListReq req);

    /**
     * Reads the audience waiting list for link mic.
     */
    @WupFunc("getAudienceLinkMicWaitList")
    Observable<GetAudienceLinkMicWaitListRsp> getAudienceLinkMicWaitList(
            @Body GetAudienceLinkMicWaitListReq req);

    /**
     * The method name leaves out "Wait", which the function string
     * "doAudienceLinkMicWaitHeartbeat" contains, so the string and not the method name must be
     * kept when renaming.
     */
    @WupFunc("doAudienceLinkMicWaitHeartbeat")
    Observable<AudienceLinkMicWaitHeartbeatRsp> doAudienceLinkMicHeartbeat(
            @Body AudienceLinkMicWaitHeartbeatReq req);

    /**
     * The method name starts with an upper-case letter to match the function string
     * "RoomHeartBeat".
     */
    @WupFunc("RoomHeartBeat")
    Observable<RoomHeartBeatRsp> RoomHeartBeat(@Body RoomHeartBeatReq req);

    /**
     * The room mic (Mc) calls of the show room, the same remote functions ShowLinkeService sends over
     * HTTP.
     */
    @WupFunc("RequestStopWait")
    Observable<RequestStopWaitRsp> requestStopWait(@Body RequestStopWaitReq req);

    /**
     * Sends a request to go up on the room mic.
     */
    @WupFunc("RequestUpMc")
    Observable<RequestUpMcRsp> requestUpMc(@Body RequestUpMcReq req);

    /**
     * The body type is McReqResult, with no Req suffix, unlike every other request in this
     * interface.
     */
    @WupFunc("SendMcReqResult")
    Observable<McReqResultRsp> sendMcReqResult(@Body McReqResult req);

    /**
     * Reads room-mic details for one room.
     */
    @WupFunc("GetRoomMcInfo")
    Observable<GetRoomMcInfoRsp> getRoomMcInfo(@Body GetRoomMcInfoReq req);

    /**
     * Reads the room-mic list.
     */
    @WupFunc("GetRoomMcList")
    Observable<GetRoomMcListRsp> getRoomMcList(@Body GetRoomMcListReq req);

    /**
     * Fetches the push address for the room as a GetRoomPushUrlRsp.
     */
    @WupFunc("GetRoomPushUrl")
    Observable<GetRoomPushUrlRsp> getRoomPushUrl(@Body GetRoomPushUrlReq req);

    /**
     * Ends the room mic; the function string uses "MC" in capitals, unlike the other room-mic
     * names.
     */
    @WupFunc("RequestStopMC")
    Observable<RequestStopMCRsp> requestStopMC(@Body RequestStopMCReq req);

    /**
     * Reports a user going up on mic; like the four reports below it, it returns TafNoReturnRsp
     * and carries no payload.
     */
    @WupFunc("ReportUserUpMc")
    Observable<TafNoReturnRsp> reportUserUpMc(@Body ReportUserUpMcReq req);

    /**
     * The counterpart report for a user going down from the mic.
     */
    @WupFunc("ReportUserDownMc")
    Observable<TafNoReturnRsp> reportUserDownMc(@Body ReportUserDownMcReq req);

    /**
     * Reports a user joining; reportUserLeaved is its pair.
     */
    @WupFunc("ReportUserJoined")
    Observable<TafNoReturnRsp> reportUserJoined(@Body ReportUserJoinedReq req);

    /**
     * Reports a user leaving.
     */
    @WupFunc("ReportUserLeaved")
    Observable<TafNoReturnRsp> reportUserLeaved(@Body ReportUserLeavedReq req);

    /**
     * Reports a general user event with the same TafNoReturnRsp result as the other reports.
     */
    @WupFunc("ReportUserEvent")
    Observable<TafNoReturnRsp> reportUserEvent(@Body ReportUserEventReq req);
}

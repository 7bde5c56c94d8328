package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;

import io.reactivex.Observable;

public interface IShowLinkModel {

    Observable<AskAudienceLinkMicUpRsp> askLinkMicUp(long roomId);

    /**
     * Same request as askLinkMicUp, with an extra position index.
     */
    Observable<AskAudienceLinkMicUpRsp> askLinkMicUpWithType(long lAnchorUid, int index);

    /**
     * The wait list is keyed by anchorId, not roomId.
     */
    Observable<GetAudienceLinkMicWaitListRsp> getLinkMicWaitList(long anchorId);

    /**
     * The room mic (Mc) calls of the show room. Each takes the room id; useNs picks the NS
     * transport, otherwise the HTTP service.
     */
    Observable<RequestStopWaitRsp> requestStopWait(long roomId, boolean useNs);

    Observable<RequestUpMcRsp> requestUpMc(long roomId, boolean useNs);

    /**
     * The anchor's answer to a mic request of user uid: agree or not.
     */
    Observable<McReqResultRsp> mcReqResult(long roomId, boolean agree, long uid, boolean useNs);

    Observable<GetRoomMcInfoRsp> getRoomMcInfo(long roomId, boolean useNs);

    Observable<GetRoomMcListRsp> getRoomMcList(long roomId, boolean useNs);

    Observable<GetRoomPushUrlRsp> getRoomPushUrl(long roomId, boolean useNs);

    Observable<RequestStopMCRsp> requestStopMc(long roomId, boolean useNs);

    /**
     * Reports of the current user's own mic and channel state in the room.
     */
    Observable<TafNoReturnRsp> reportUpMc(long roomId, boolean useNs);

    Observable<TafNoReturnRsp> reportDownMc(long roomId, boolean useNs);

    Observable<TafNoReturnRsp> reportJoinChannel(long roomId, boolean useNs);

    Observable<TafNoReturnRsp> reportLeaveChannel(long roomId, boolean useNs);

    Observable<TafNoReturnRsp> reportUserEvent(long roomId, int type, boolean useNs);
}

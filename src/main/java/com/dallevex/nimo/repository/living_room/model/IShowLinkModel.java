package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;

import io.reactivex.Observable;

public interface IShowLinkModel {

    Observable<AskAudienceLinkMicUpRsp> askLinkMicUp(long roomId);

    /**
     * Same request as askLinkMicUp, with an extra type.
     */
    Observable<AskAudienceLinkMicUpRsp> askLinkMicUpWithType(long roomId, int type);

    /**
     * The wait list is keyed by anchorId, not roomId.
     */
    Observable<GetAudienceLinkMicWaitListRsp> getLinkMicWaitList(long anchorId);
}

package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.ReportShareReq;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

public interface ILivingRoomShareReportModel {


    /**
     * livingUserId is an int while shareRoomPrivilege is a long. The reply type TafNoReturnRsp
     * carries no payload.
     */
    Observable<TafNoReturnRsp> reportRoomShare(long roomId, int channelType,int originId);

    /**
     * Reports a share the caller has described in full; useNs picks the NS transport, otherwise
     * the HTTP service.
     */
    Observable<TafNoReturnRsp> reportShare(ReportShareReq req, boolean useNs);
}

package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

public interface ILivingRoomShareReportModel {


    /**
     * livingUserId is an int while shareRoomPrivilege is a long. The reply type TafNoReturnRsp
     * carries no payload.
     */
    Observable<TafNoReturnRsp> reportRoomShare(long shareRoomPrivilege, int livingUserId,int shareRoomSource);

}

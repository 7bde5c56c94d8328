package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Single WUP call on the "nimoui" servant. It returns the family clump info list for a room.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface FamilyClumpAwardServiceNs {
    @WupFunc("getRoomFamilyClumpInfoList")
    Observable<GetRoomFamilyClumpInfoListRsp> getRoomFamilyClumpInfoList(@Body GetRoomFamilyClumpInfoListReq request);
}

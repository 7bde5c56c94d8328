package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetRoomAudienceListReq;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LivingShowTopServiceNs {
    /**
     * Uses the same capitalised GetShowRoomAudienceList name as the Retrofit version; keep both in
     * step if the remote name changes.
     */
    @WupFunc("GetShowRoomAudienceList")
    Observable<GetRoomAudienceListRsp> getShowRoomAudienceList(@Body GetRoomAudienceListReq getRoomAudienceListReq);
}

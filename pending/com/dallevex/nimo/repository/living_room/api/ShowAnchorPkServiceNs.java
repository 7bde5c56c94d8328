package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.DoPKRidiculeReq;
import com.calnorel.wup.nimobase.DoPKRidiculeRsp;
import com.calnorel.wup.nimobase.GetPKRidiculeListReq;
import com.calnorel.wup.nimobase.GetPKRidiculeListRsp;
import com.calnorel.wup.nimobase.PKFanListReq;
import com.calnorel.wup.nimobase.PKFanListRsp;
import com.calnorel.wup.nimobase.PKSummaryReq;
import com.calnorel.wup.nimobase.PKSummaryRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * PK summary, fan list and ridicule calls share this interface, and it uses the same "nimoui"
 * string as many other interfaces here.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface ShowAnchorPkServiceNs {

    @WupFunc("getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(
            @Body PKSummaryReq req);

    @WupFunc("getPKFanList")
    Observable<PKFanListRsp> getPKFanList(
            @Body PKFanListReq req);

    /**
     * The list and do calls take distinct request types, so a GetPKRidiculeListReq cannot be
     * passed to doPKRidicule.
     */
    @WupFunc("getPKRidiculeList")
    Observable<GetPKRidiculeListRsp> getPKRidiculeList(
            @Body GetPKRidiculeListReq req);

    @WupFunc("doPKRidicule")
    Observable<DoPKRidiculeRsp> doPKRidicule(
            @Body DoPKRidiculeReq req);

}

package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.ReportShareReq;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * WUP counterpart of LivingRoomShareReportService, with the same function name and request type,
 * sent to the "nimoui" servant.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomShareReportServiceNs {

    @WupFunc("reportShare")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq req);

}

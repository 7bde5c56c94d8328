package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimosailactivity.UserEventReportReq;
import com.calnorel.wup.nimosailactivity.UserEventReportRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface UserEventReportTafService {

    /**
     * Declared with "nimosailui". The Java name reportTafUserEvent differs from "userEventReport",
     * so search by either name.
     */
    @WupFunc("userEventReport")
    Observable<UserEventReportRsp> reportTafUserEvent(@Body UserEventReportReq req);
}

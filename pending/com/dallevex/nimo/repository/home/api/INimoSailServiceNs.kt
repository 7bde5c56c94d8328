package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimosailactivity.NewUserInstallEventReportReq
import com.calnorel.wup.nimosailactivity.NewUserInstallEventReportRsp
import com.calnorel.wup.nimosailactivity.RegisterEventReportReq
import com.calnorel.wup.nimosailactivity.RegisterEventReportRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface INimoSailServiceNs {
    /**
     * The remote function is newUserEventReport, but it takes the install-event request and
     * response types.
     */
    @WupFunc("newUserEventReport")
    fun newUserEventReport(@Body request: NewUserInstallEventReportReq): Observable<NewUserInstallEventReportRsp>

    /**
     * This separate registration-event report uses the same nimosailui servant as
     * newUserEventReport.
     */
    @WupFunc("registerEventReport")
    fun registerEventReport(@Body request: RegisterEventReportReq): Observable<RegisterEventReportRsp>
}

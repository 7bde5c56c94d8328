package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetAreasReq
import com.calnorel.wup.nimo_buss.RegionListView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface AreaServiceNS {

    /**
     * The response is wrapped in NSResponse, unlike services returning the raw response type. The
     * remote function is getAreas.
     */
    @WupFunc("getAreas")
    fun loadAreas(@Body data: GetAreasReq): Observable<NSResponse<RegionListView>>

}

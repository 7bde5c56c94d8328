package com.dallevex.nimo.repository.room_list.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetRecreationListReq
import com.calnorel.wup.nimo_buss.GetRecreationListRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 娱乐
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface EntertainmentService {
    /**
     * Uses servant "xyzui"; the request's page contexts carry paging state between calls.
     */
    @WupFunc("getRecreationList")
    fun getRecreationList(@Body req: GetRecreationListReq): Observable<GetRecreationListRsp>
}

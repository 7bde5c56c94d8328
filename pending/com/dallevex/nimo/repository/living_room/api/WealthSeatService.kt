package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * A single call on the nimoui servant. It returns the raw Rsp type with no NSResponse wrapper
 * around it.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface WealthSeatService {

    /**
     * 获取财富座位详情
     */
    @WupFunc("getWealthSeatDetailInfo")
    fun getWealthSeatDetailInfo(@Body req: GetWealthSeatDetailInfoReq): Observable<GetWealthSeatDetailInfoRsp>

}

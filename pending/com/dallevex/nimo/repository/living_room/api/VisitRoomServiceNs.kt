package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Despite the Ns suffix, this reply is the bare GetCheckRoomStatusRsp, not wrapped in NSResponse
 * as in OperationActivitiesServiceNS.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface VisitRoomServiceNs {
    @WupFunc("getCheckRoomStatus")
    fun getCheckRoomStatus(@Body req: GetCheckRoomStatusReq): Observable<GetCheckRoomStatusRsp>
}

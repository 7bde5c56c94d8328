package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.RoomActivityListReq
import com.calnorel.wup.nimo_buss.RoomActivityView
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryReq
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Both calls go to the xyzui servant. Unlike most services here, their replies arrive wrapped in
 * NSResponse, so callers must unwrap them before reading the payload.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface OperationActivitiesServiceNS {
    @WupFunc("roomActivityList")
    fun getOperationActivities(@Body req: RoomActivityListReq): Observable<NSResponse<RoomActivityView>>

    @WupFunc("birthdayActivityEntry")
    fun queryBirthdayEntry(@Body req: BirthdayActivityEntryReq): Observable<NSResponse<BirthdayActivityEntryRsp>>
}

package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp
import io.reactivex.Observable

/**
 * Unlike most services here, the response arrives wrapped in NSResponse, so GetCPGiftRecordRsp is
 * read through it.
 */
@WupServant("xyzui")
@NSApi(protocol = WupProtocol::class)
interface CPGiftRecordService {
    @WupFunc("getCPGiftRecord")
    fun getCPGiftRecord(req: GetCPGiftRecordReq) : Observable<NSResponse<GetCPGiftRecordRsp>>
}

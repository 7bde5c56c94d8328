package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import io.reactivex.Observable

/**
 * Served by "nimosailui". getLiveHouseShow takes a director show request and returns the live
 * house show response.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface LiveHouseService {
    /**
     * 获取livehouse Show信息
     */
    @WupFunc("getLiveHouseShow")
    fun getLiveHouseShow(req : LiveHouseDirectorShowReq) : Observable<LiveHouseDirectorShowRsp>
}

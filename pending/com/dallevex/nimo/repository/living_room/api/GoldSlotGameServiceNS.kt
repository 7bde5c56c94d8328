package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :金币老虎机相关请求 NetService
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface GoldSlotGameServiceNS {

    /**
     * 老虎机  白名单
     */
    @WupFunc("checkBlackWhiteList")
    fun getGoldSlotWhiteList(@Body req: BlackWhiteListReq) : Observable<BlackWhiteListRsp>
}

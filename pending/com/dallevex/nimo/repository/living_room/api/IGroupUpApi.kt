package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimosailactivity.QueryShareRewardReq
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :组队吃鸡礼包领取
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface IGroupUpApi {

    /**
     * Served by "nimosailui". The related lottery result lookup in IGroupUpResultApi goes to
     * "nimoui" instead.
     */
    @WupFunc("queryShareReward")
    fun queryShareReward(@Body req : QueryShareRewardReq) : Observable<QueryShareRewardRsp>

}

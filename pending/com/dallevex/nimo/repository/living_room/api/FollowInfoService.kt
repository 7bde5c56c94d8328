package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Both calls take the same request and response types. They differ only in the remote function:
 * another anchor's follow list versus fan list.
 */
@WupServant("nimojavaui")
@NSApi(protocol = WupProtocol::class)
interface FollowInfoService {

    /**
     * 获取某个主播关注的主播列表
     */
    @WupFunc("getAnotherAnchorFollowList")
    fun getAnotherAnchorFollowList(
        @Body req: GetAnchorFollowOrFanListReq
    ): Observable<GetAnchorFollowOrFanListRsp>

    /**
     * 获取某个主播的粉丝列表
     */
    @WupFunc("getAnotherAnchorFanList")
    fun getAnotherAnchorFanList(
        @Body req: GetAnchorFollowOrFanListReq
    ): Observable<GetAnchorFollowOrFanListRsp>
}

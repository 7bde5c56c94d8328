package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.starlevelbase.GetStarLevelReq
import com.calnorel.wup.starlevelbase.GetStarLevelRsp
import io.reactivex.Observable
import retrofit2.http.Body

@WupServant("nimoui")
@NSApi(protocol = WupProtocol::class)
interface DailyTaskService {
    /**
     * Despite the interface name, the only call is getStarLevel on servant "nimoui".
     */
    @WupFunc("getStarLevel")
    fun getStarLevel(@Body req: GetStarLevelReq): Observable<GetStarLevelRsp>
}

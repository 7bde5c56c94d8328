package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveconfigservant.GetBGMListReq
import com.calnorel.wup.liveconfigservant.GetBGMListRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Requests go to servant "nimoui". The Observable emits GetBGMListRsp directly, not wrapped in
 * NSResponse.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface BGMListService {
    @WupFunc("getBGMList")
    fun getBGMList(@Body req: GetBGMListReq): Observable<GetBGMListRsp>
}

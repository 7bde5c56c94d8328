package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq
import com.calnorel.wup.nimo_buss.LiveRoomListView
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :热门类型直播间结束接下来直播推荐列表
 */
@WupServant("xyzui")
@NSApi(protocol = WupProtocol::class)
interface ILivingRoomOffLineService {
    /**
     * The Kotlin name getGameRoomRecommend differs from the remote call. The annotation names
     * getShowRoomOfflineRecommendForNew on servant "xyzui".
     */
    @WupFunc("getShowRoomOfflineRecommendForNew")
    fun getGameRoomRecommend(
        @Body req: GetShowRoomOfflineRecommendForNewReq
    ): Observable<LiveRoomListView>
}

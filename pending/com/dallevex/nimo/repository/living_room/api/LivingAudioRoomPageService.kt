package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.ConsumeStatisticsReq
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorReq
import com.calnorel.wup.nimo_buss.FavorRsp
import io.reactivex.Observable

/**
 * desc   :
 * 1：房间收藏
 * 2：获取房间送礼统计
 */
@WupServant("nimojavaui")
@NSApi(protocol = WupProtocol::class)
interface LivingAudioRoomPageService {
    /**
     * <pre>
     * desc   : 房间收藏
     * </pre>
     */
    @WupFunc("favor")
    fun favor(req: FavorReq) : Observable<FavorRsp>

    /**
     * <pre>
     * desc   : 取消房间收藏
     * </pre>
     */
    @WupFunc("disFavor")
    fun disFavor(req: FavorReq) : Observable<FavorRsp>

    /**
     * <pre>
     * desc   : 是否收藏接口
     * </pre>
     */
    @WupFunc("isFavourite")
    fun isFavourite(req: FavorReq) : Observable<FavorRsp>


    /**
     * <pre>
     * desc   : 获取房间送礼统计
     * </pre>
     */
    @WupFunc("sumOfConsumeByRoomId")
    fun sumOfConsumeByRoomId(req: ConsumeStatisticsReq): Observable<ConsumeStatisticsRsp>
}

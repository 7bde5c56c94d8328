package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimolottery.GetAnchorLotteryListReq
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp
import io.reactivex.Observable

/**
 * Served by "nimosailui". getAnchorLotteryList returns the lottery list for the anchor named in
 * the request.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface FortuneBagService {
    /**
     * 获取对应主播的抽奖列表
     */
    @WupFunc("getAnchorLotteryList")
    fun getAnchorLotteryList(req: GetAnchorLotteryListReq): Observable<GetAnchorLotteryListRsp>

}

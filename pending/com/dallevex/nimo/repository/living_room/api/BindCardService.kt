package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnchorReq
import com.calnorel.wup.nimo_buss.BankCardRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Served by "nimojavaui". The remote function isBindCard answers whether a withdrawal may be made.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface BindCardService {

    /**
     * 是否可以进行提现操作
     */
    @WupFunc("isBindCard")
    fun isBindCard(@Body req: AnchorReq): Observable<BankCardRsp>

}

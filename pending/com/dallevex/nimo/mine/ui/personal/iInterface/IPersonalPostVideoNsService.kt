package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CategoryTagList
import com.calnorel.wup.nimo_buss.CategoryTagListReq

import io.reactivex.Observable

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface IPersonalPostVideoNsService {
    @WupFunc("getCategoryTagList")
    fun getCategoryTagList(req: CategoryTagListReq): Observable<CategoryTagList>
}

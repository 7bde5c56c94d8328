/*
 * Declares the remote call for the WUP protocol under servant "nimojavaui" and function
 * "getAppletsPositionExtList". NimoMiniAppModelImpl gets an implementation through NS.get and
 * calls it with its built request.
 */
package com.dallevex.nimo.common.rnmodules

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import io.reactivex.Observable

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface NimoMiniAppServiceNs {
    @WupFunc("getAppletsPositionExtList")
    fun getAppletsPositionExtList(model: GetPositionExtListReq?): Observable<GetPositionExtListResp>
}

/*
 * Builds a GetPositionExtListReq carrying the current user id and host app id, passes it to the
 * service implementation from NS.get, and returns an Observable. That Observable subscribes on the
 * IO scheduler, resubscribes on error and maps each result through HttpResultFunc.
 */
package com.dallevex.nimo.common.rnmodules

import com.duowan.MidExtComm.ExtCommonRequest
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import com.dallevex.oak.miniapp.proxy.MiniAppProxy
import com.dallevex.nimo.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NimoMiniAppModelImpl {
    /**
     * Fills only tId when it is null, and always sets the host id. The id goes into a new
     * ExtCommonRequest when none exists, or into the existing one's sHostId.
     */
    private fun buildRequest(): GetPositionExtListReq {
        val model = GetPositionExtListReq()
        val userId = MiniAppProxy.getUserIdDelegate().userId
        if (model.tId == null) {
            model.tId = userId
        }
        val hostId = MiniAppProxy.getHostDelegate().hostAppId
        if (model.request == null) {
            model.request = ExtCommonRequest("", "", hostId)
        } else {
            model.request.sHostId = hostId
        }
        return model
    }

    fun getPositionExtList(): Observable<GetPositionExtListResp> {
        val request = buildRequest()
        val observable = NS.get(NimoMiniAppServiceNs::class.java).getAppletsPositionExtList(request)
        return observable
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(HttpResultFunc())
    }
}

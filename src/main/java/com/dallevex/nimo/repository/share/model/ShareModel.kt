/*
 * Builds share requests, stamps each with the current user id from CommonRequestParamsHelper, and
 * returns the matching ShareService call as an Observable.
 */
package com.dallevex.nimo.repository.share.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.helper.CommonRequestParamsHelper
import com.dallevex.nimo.repository.share.api.ShareService
import com.calnorel.wup.liveshareservant.LiveShareInternalReq
import com.calnorel.wup.liveshareservant.LiveShareInternalRsp
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class ShareModel : BaseModel() {

    /**
     * rUid becomes the list of receiving user ids and lAnchorId names the anchor being shared.
     * Threading comes from BaseModel's applySchedulers.
     */
    fun requestLiveShare(rUid: ArrayList<Long>, lAnchorId: Long): Observable<LiveShareInternalRsp> {
        val req = LiveShareInternalReq()
        req.lAnchorId = lAnchorId
        req.vRecvUids = rUid
        req.tUserId = CommonRequestParamsHelper.createRequestUserId()
        return NS.get(ShareService::class.java)
            .liveShareInternal(req).applySchedulers()
    }


    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread, so
     * subscribers can touch views in their callbacks.
     */
    fun getRecentContacts2(): Observable<RecentContactsRsp>{
        val req = RecentContactsReq()
        req.tUserId = CommonRequestParamsHelper.createRequestUserId()
        return NS.get(ShareService::class.java).getRecentContacts(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}

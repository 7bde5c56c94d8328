package com.dallevex.nimo.repository.share.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveshareservant.LiveShareInternalReq
import com.calnorel.wup.liveshareservant.LiveShareInternalRsp
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Calls go through WupProtocol to the "nimoui" servant. Each funcName string must match the
 * server-side function name exactly.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface ShareService {

    /**
     * Request carries the anchor id, the recipient uids and the sender's user info.
     */
    @WupFunc("liveShareInternal")
    fun liveShareInternal(@Body body: LiveShareInternalReq): Observable<LiveShareInternalRsp>

    @WupFunc("getRecentContacts")
    fun getRecentContacts(@Body body: RecentContactsReq): Observable<RecentContactsRsp>
}

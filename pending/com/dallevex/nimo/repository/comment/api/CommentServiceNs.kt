package com.dallevex.nimo.repository.comment.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface CommentServiceNs {
    /**
     * Sent as addVideoComment on the nimojavaui servant; the Kotlin name addComment is never sent.
     */
    @WupFunc("addVideoComment")
    fun addComment(@Body req: NimoAddCommentReq): Observable<NimoAddCommentRsp>
}

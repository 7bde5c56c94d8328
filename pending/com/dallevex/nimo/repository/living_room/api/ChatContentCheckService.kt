package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import com.calnorel.wup.messageaudit.ChatContentAuditRsp
import io.reactivex.Observable

/**
 * desc   :聊天内容检测
 */
@WupServant("nimoui")
@NSApi(protocol = WupProtocol::class)
interface ChatContentCheckService {
    /**
     * Chat content audit call: servant "nimoui", remote function "chatContentAudit", answered by
     * ChatContentAuditRsp.
     */
    @WupFunc("chatContentAudit")
    fun chatContentAudit(req: ChatContentAuditReq):Observable<ChatContentAuditRsp>
}

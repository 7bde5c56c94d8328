/*
 * Passes chat-content audit requests and CP gift record requests straight to service interfaces
 * looked up through NS.get. Each method is a one-line pass-through that returns the service's
 * Observable unchanged.
 */
package com.dallevex.nimo.repository.living_room.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.repository.living_room.api.CPGiftRecordService
import com.dallevex.nimo.repository.living_room.api.ChatContentCheckService
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import com.calnorel.wup.messageaudit.ChatContentAuditRsp
import io.reactivex.Observable

/**
 * desc: 内容审核
 */
class ChatContentCheckModel {

    /**
     * The audit result arrives as the bare response type, unlike the gift record call below.
     */
    fun auditChatContent(req: ChatContentAuditReq): Observable<ChatContentAuditRsp> {
        return NS.get(ChatContentCheckService::class.java).chatContentAudit(req)
    }

    /**
     * Gift records arrive wrapped in NSResponse, so callers must unwrap the response themselves.
     */
    fun fetchCpGiftRecord(req: GetCPGiftRecordReq): Observable<NSResponse<GetCPGiftRecordRsp>> {
        return NS.get(CPGiftRecordService::class.java).getCPGiftRecord(req)
    }
}

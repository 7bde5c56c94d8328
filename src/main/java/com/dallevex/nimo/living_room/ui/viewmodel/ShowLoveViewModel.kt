/*
 * Audits text through ChatContentCheckModel before it is used, and fetches a CP gift record for an
 * anchor. Both requests are stamped with the current user id and run through BaseViewModel's
 * subscribeWithCallbacks. The audit answers through the caller's callbacks rather than through
 * LiveData, while the gift record is published to giftRecordLiveData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.model.ChatContentCheckModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.giftreportbase.CPGiftRecord
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.messageaudit.ChatContentAuditReq

class  ShowLoveViewModel : BaseViewModel() {
    val allowedLiveData = MutableLiveData<Boolean>()

    val contentLiveData = MutableLiveData<String>()

    val codeLiveData = MutableLiveData<Int>()

    val giftRecordLiveData = MutableLiveData<CPGiftRecord>()

    private val chatAuditModel = ChatContentCheckModel()
    var isLoading: Boolean = false

    fun checkContent(content:String,contentPass:((String)->Unit),notAllowed:((String)->Unit)){
        subscribeWithCallbacks(
            chatAuditModel.auditChatContent(ChatContentAuditReq(RepositoryUtil.buildUserId(),LivingRoomManager.getInstance().anchorId,content)),
            {
                // Only iCode 300, 301, 302 or 303 rejects the content, and the server message is
                // passed on. A null response or any other code, such as 0 or 500, lets the content
                // through.
                if (it == null || (it.iCode != 300 && it.iCode != 301 && it.iCode != 302 && it.iCode != 303)) {
                    contentPass.invoke(content)
                } else {
                    notAllowed.invoke(it.sErrMsg)
                }
            },
            {
                // The failure callback rejects the content with an empty message.
                notAllowed.invoke("")
            }
        )
    }

    fun loadCpGiftRecord(cpRecord: Int, anchorId:Long) {
        subscribeWithCallbacks(
            chatAuditModel.fetchCpGiftRecord(GetCPGiftRecordReq(RepositoryUtil.buildUserId(),cpRecord,anchorId))
        ,{
            // Only the first record is published, and only when code is 0 and vRecord has entries;
            // any other result publishes null.
            if (it != null && it.code == 0 && it.data != null && it.data.vRecord != null && it.data.vRecord.size > 0) {
                giftRecordLiveData.setValue(it.data.vRecord[0])
            } else {
                giftRecordLiveData.setValue(null)
            }
        },{
            giftRecordLiveData.setValue(null)
        })
    }
}

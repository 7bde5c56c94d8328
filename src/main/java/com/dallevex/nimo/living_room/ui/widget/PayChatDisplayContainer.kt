package com.dallevex.nimo.living_room.ui.widget

import com.calnorel.wup.paychat.PayChatRecord

/**
 * Any PayChatRecord field not listed here keeps its default value in the copy.
 */
fun PayChatRecord.copyRecord(): PayChatRecord {
    val record = PayChatRecord()
    record.lAnchorId = lAnchorId
    record.lUid = lUid
    record.sNickName = sNickName
    record.sAvatarUrl = sAvatarUrl
    record.iType = iType
    record.sContent = sContent
    record.lSendTime = lSendTime
    record.iTimeLeftS = iTimeLeftS
    record.mExtraData = mExtraData
    record.tRichTextItem = tRichTextItem
    record.iSource = iSource
    record.iRuleType = iRuleType
    return record
}

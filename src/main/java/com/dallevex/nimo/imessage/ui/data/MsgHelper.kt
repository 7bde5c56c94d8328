/*
 * Builds locally made message items that wrap a string resource as message bytes with a negative
 * data type, and decides whether a received message is flagged sensitive from one bit of its
 * MsgCommType.
 */
package com.dallevex.nimo.imessage.ui.data

import com.dallevex.nimo.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.mine.bean.MsgDataItem
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.msgcenterstruct.MsgCommType
import com.calnorel.wup.msgcenterstruct.MsgItem

object MsgHelper {

    fun getSpecialReminderItem(): MsgDataItem {
        val content = ResourceUtils.getString(R.string.special_reminder_12)
        // Time stays 0; this tip alone uses type -101, while the other two use -99.
        return buildMsgDataItem(content, dataType = -101);
    }

    fun getReceiverReminderItem(): MsgDataItem {
        val content = ResourceUtils.getString(R.string.im_receiver_reminder)
        return buildMsgDataItem(content, dataType = -99)
    }

    fun getAccountTipsItem(time: Long): MsgDataItem {
        val content = ResourceUtils.getString(R.string.im_account_tips)
        return buildMsgDataItem(content, time, -99)
    }

    fun buildMsgDataItem(tip: String, time: Long? = 0L, dataType: Int? = 0): MsgDataItem {
        val msgItem = MsgItem()
        // Null arguments fall back to 0, and the text is stored as UTF-8 bytes.
        msgItem.iDataType = dataType ?: 0
        msgItem.vData = tip.toByteArray()
        msgItem.lTime = time ?: 0L

        val msgDataItem = MsgDataItem()
        msgDataItem.msgItem = msgItem
        return msgDataItem
    }

    /**
     * 是否是敏感聊天
     */
    fun isSensitiveMessage(item: MsgDataItem?): Boolean {
        if (item == null) {
            return false
        }
        if (item.msgItem == null) {
            return false
        }
        // Messages sent by the logged-in user are never sensitive.
        if (item.msgItem.lSndrUid == UserMgr.getInstance().udbUserId) {
            return false
        }
        // A missing data type, or one that is not MsgCommType, counts as not sensitive.
        val msgType: Any = item.msgDataType ?: return false
        if (msgType !is MsgCommType) {
            return false
        }
        if (msgType.iSensitive > 0) {
            // Tests the fourth bit from the right (value 8): 9 is "1001" and gives true, while 5
            // is "101", too short, and gives false.
            val mBinary = Integer.toBinaryString(msgType.iSensitive)
            if (mBinary.length >= 4) {
                val tabType = mBinary.substring(mBinary.length - 4, mBinary.length - 3).toInt()
                return tabType == 1
            }
        }
        return false
    }
}

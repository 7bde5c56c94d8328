/*
 * Shortens a nickname so that it and the text of a matching decoration prefix (app id 25050, view
 * type 1) fit in 16 characters, adding "..." when it cuts.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common

import com.duowan.taf.jce.JceInputStream
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.MsgCommDecoText

object NickNameHandler {

    @JvmStatic
    fun truncateNickName(messageNotice: MessageNotice, nickName: String):String{
        var fullName = nickName
        try {
            val decorationPrefix = messageNotice.vDecorationPrefix
            val prefixSize = decorationPrefix.size
            // Only the first matching entry whose combined length passes 16 cuts the name and
            // returns; matching entries that fit leave it unchanged and the loop goes on.
            for (i in 0 until prefixSize) {
                val decorationInfo = decorationPrefix[i]
                if (decorationInfo != null && decorationInfo.iAppId == 25050 && decorationInfo.iViewType == 1) {
                    val decoText = MsgCommDecoText()
                    val jceInputStream = JceInputStream(decorationInfo.vData)
                    decoText.readFrom(jceInputStream)
                    val decorationPrefixTxt = decoText.sTxt
                    val fullLength = fullName.length + decorationPrefixTxt.length
                    if (fullLength > 16) {
                        // Example: a 14-character name with a 5-character prefix totals 19, so the
                        // first 11 characters are kept and "..." is appended.
                        fullName = fullName.substring(0, 16 - decorationPrefixTxt.length) + "..."
                        return fullName
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fullName
    }
}

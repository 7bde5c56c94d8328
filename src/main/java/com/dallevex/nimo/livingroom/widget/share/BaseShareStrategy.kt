/*
 * Fills share text with the current room's anchor name and room type. It is also the default
 * strategy: its id-based methods return empty text unless a subclass overrides them.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean

/**
 *  通用分享文案处理策略
 *
 */
open class BaseShareStrategy : ShareStrategy {

    override   fun buildContent(id: Long): String {
        return ""
    }

    open fun getShareContentByIndex(id: Long, index: Int = 0): String {
        return ""
    }

    /**
     * Matching is case-sensitive. With no room bean, both names become empty, and the other listed
     * placeholders are always removed; for example, "Watch {$ANCHOR_NAME}" with anchor "Ann" gives
     * "Watch Ann".
     */
    override   fun buildContent(content : String) : String {
        val roomBean = LivingRoomManager.getInstance().getRoomProperty().propertiesValue as RoomBean?

        val name = roomBean?.anchorName ?: ""
        val gameType = roomBean?.roomTypeName ?: ""

        var shareContent =  content.replace("{\$ANCHOR_NAME}", name, false)
        shareContent     =  shareContent.replace("{\$GAME_TYPE}", gameType, false)
        shareContent     =  shareContent.replace("{\$USER_NAME}", "", false)
        shareContent     =  shareContent.replace("{\$SCHEDULE_NAME}", "", false)
        shareContent     =  shareContent.replace("{\$VIDEO_NAME}", "", false)
        shareContent     =  shareContent.replace("{\$ROOM_TITLE}", "", false)
        shareContent     =  shareContent.replace("{\$PICKME_GIFTNAME}", "", false)

        return shareContent
    }
}

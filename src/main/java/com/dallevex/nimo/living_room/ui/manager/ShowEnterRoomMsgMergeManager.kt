/*
 * Sets up BaseMsgMergeManager's hooks for new-user room-enter notices in the show chat room. The
 * merge interval comes from the RoomEnterMsgConfig switch in seconds and falls back to 500 ms.
 * Only the logged-in user's own notice is accepted for the queue, and the accepted notice is kept
 * in currentNotice. Showing forwards the notice to the fragment only when it is a
 * LivingShowChatRoomFragment.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice

open class ShowEnterRoomMsgMergeManager:BaseMsgMergeManager() {
    override fun getMergeInterval(): Long {
        var duration = 500L
        val displayInterval =
            SwitchManager.getInstance().getConfig(RoomEnterMsgConfig::class.java) as RoomEnterMsgConfig?
        if (displayInterval != null && displayInterval.duration > 0) {
            // Seconds become milliseconds; for example, duration 2 gives 2000. A missing config or
            // a non-positive duration keeps 500.
            duration = (displayInterval.duration * 1000).toLong()
        }
        return duration
    }

    override fun tryMerge(notice: AbsNotice<*>?): Boolean {
        if (notice?.getData() is NewUserEnterRoomNotice) {
            val data = notice.getData() as NewUserEnterRoomNotice
            val roomId = data.lRoomId
            // Returns true when the notice belongs to a room other than the current one. Notices
            // of other data types, including a null notice, also return true.
            return roomId != LivingRoomManager.getInstance().getRoomId()
        }
      return true
    }

    override fun canQueue(notice: AbsNotice<*>?): Boolean {
        if (notice == null){
            return false
        }

        if (notice.getData() is NewUserEnterRoomNotice) {
            val data = notice.getData() as NewUserEnterRoomNotice
            val userId = data.lUserId
            // Accepts only a positive id equal to the logged-in user's. Accepting the notice also
            // stores it in currentNotice.
            val canQueue =  userId > 0 && userId == UserMgr.getInstance().getUserId()
            if (canQueue){
                currentNotice = notice
            }
           return canQueue
        }
        return false
    }

    override fun getNoticeType(): Int {
        return 16
    }

    override fun isBusy(): Boolean {
        return false
    }

    override  fun showNotice(notice: AbsNotice<*>?) {
        // With any other fragment type, the notice is dropped without showing anything.
        if(fragment is LivingShowChatRoomFragment){
            (fragment as LivingShowChatRoomFragment).sendNotice(notice)
        }
    }


}

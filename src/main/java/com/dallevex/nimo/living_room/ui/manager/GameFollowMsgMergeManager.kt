/*
 * Tunes the base merge manager for notices whose data is a TransDownAnchorPacketRsp. The merge
 * interval comes from switch config, and the manager counts as busy while merging or while the
 * host fragment is visible. Only packets addressed to the current user are queued, and shown
 * notices are posted to a LivingPublicFragment. setPending lets outside code raise or clear the
 * merging flag that isBusy reads.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp

open class GameFollowMsgMergeManager : BaseMsgMergeManager() {
    override fun getMergeInterval(): Long {
        val config = SwitchManager.getInstance().getConfig(RoomFollowMsgConfig::class.java)
        var min = 500L
        if (config != null) {
            if (config.duration > 0) {
                // The configured duration is scaled by 1000 into milliseconds, so 2 gives 2000 ms.
                // Missing config, or a duration of 0 or less, leaves the 500 ms default.
                min = (config.duration * 1000).toLong()
            }
        }
        return min
    }

    override fun isBusy(): Boolean {
        return if (merging) {
            true
        } else {
            fragment != null && fragment!!.isVisible
        }
    }

    override fun tryMerge(content: AbsNotice<*>?): Boolean {
        // A merge is reported as successful only while the fragment exists and is visible; the
        // content itself is not inspected.
        val icon: Boolean = fragment != null && fragment!!.isVisible
        return icon
    }

    override fun getNoticeType(): Int {
        return 7
    }

    override fun canQueue(c: AbsNotice<*>?): Boolean {
        if (c == null) return false
        if (c.getData() is TransDownAnchorPacketRsp) {
            val info = c.getData() as TransDownAnchorPacketRsp
            val fanId = info.fanId
            val myId = UserMgr.getInstance().getUdbUserId()
            // Only a positive fanId equal to UserMgr.getInstance().getUdbUserId() is queued. Accepting it also sets
            // currentNotice.
            val isImportant = fanId > 0L && fanId == myId
            if (isImportant) {
                currentNotice = c
            }
            return isImportant
        } else {
            return false
        }
    }

    override fun showNotice(content: AbsNotice<*>?) {
        // If the fragment is any other type or null, nothing is posted.
        if (fragment is LivingPublicFragment) {
            val livingPublicFragment = fragment as LivingPublicFragment
            livingPublicFragment.postNotice(content)
        }
    }

    fun setPending(b: Boolean) {
        // Setting this true makes isBusy return true whatever the fragment's visibility.
        merging = b
    }
}

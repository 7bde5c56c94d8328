/*
 * Contract for an ordered session store behind a message-center list: replaceSessions rebuilds the
 * whole list, and the other methods read entries or remove them by position or by value.
 */
package com.dallevex.nimo.imessage.ui.adapter.center

import com.calnorel.wup.msgcenterstruct.MsgSession

interface ICenterAdapterDao {

    fun replaceSessions(data: List<MsgSession>)

    fun getSessionList(): List<MsgSession>

    fun getSessionAt(position: Int): MsgSession?

    fun getSessionCount(): Int

    fun removeSessionAt(position: Int): MsgSession?

    fun removeSession(msgSession: MsgSession): Boolean

    fun indexOf(msgSession: MsgSession): Int

    fun getDisplayCount(): Int

    /**
     * Implementations return the current index of their divider entry, or -1 when there is none.
     */
    fun getSentinelIndex(): Int

    fun removeSentinel()

    fun getCollapsedSessions(): List<MsgSession>
}

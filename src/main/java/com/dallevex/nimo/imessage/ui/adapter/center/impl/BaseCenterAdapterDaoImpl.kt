/*
 * Holds the arranged session list shared by every center type. replaceSessions clears the list and
 * refills it with the subclass's arrangeSessions result, and the other methods read from it or
 * remove from it. The sentinel ids mark the synthetic divider and header entries.
 */
package com.dallevex.nimo.imessage.ui.adapter.center.impl

import com.dallevex.nimo.imessage.ui.adapter.center.ICenterAdapterDao
import com.calnorel.wup.msgcenterstruct.MsgSession

abstract class BaseCenterAdapterDaoImpl : ICenterAdapterDao {

    companion object {
        const val SENTINEL_ID_HEADER: Long = -998
        const val SENTINEL_ID_DIVIDER: Long = -999
    }

    /**
     * Public and mutable, so any code holding this reference sees every later replaceSessions
     * change.
     */
    var sessions: ArrayList<MsgSession> = ArrayList()

    override fun replaceSessions(data: List<MsgSession>) {
        sessions.clear()
        sessions.addAll(arrangeSessions(data))
    }

    override fun getSessionList(): List<MsgSession> {
        return sessions
    }

    override fun getSessionAt(position: Int): MsgSession? {
        // Returns null for any position outside 0 to size - 1, which includes every position on an
        // empty list.
        return if (position in 0..sessions.size.minus(1)) sessions[position] else null
    }

    override fun getSessionCount(): Int {
        return sessions.size
    }

    override fun removeSessionAt(position: Int): MsgSession? {
        // Returns null when the position is at or past the end.
        return if (position < sessions.size) sessions.removeAt(position) else null

    }

    override fun removeSession(msgSession: MsgSession): Boolean {
        return sessions.remove(msgSession)
    }

    override fun indexOf(msgSession: MsgSession): Int {
        return sessions.indexOf(msgSession)
    }

    abstract fun arrangeSessions(data: List<MsgSession>): List<MsgSession>

    /**
     * Default for types without collapsing: returns a new empty list on each call.
     */
    override fun getCollapsedSessions(): List<MsgSession> {
        return ArrayList()
    }
}

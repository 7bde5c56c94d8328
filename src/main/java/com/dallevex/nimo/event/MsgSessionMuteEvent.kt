/*
 * Mutable event, with @JvmField exposing sessionId and muteStatus to Java as plain fields.
 */
package com.dallevex.nimo.event

class MsgSessionMuteEvent(@JvmField var sessionId: Long, @JvmField var muteStatus:Int)

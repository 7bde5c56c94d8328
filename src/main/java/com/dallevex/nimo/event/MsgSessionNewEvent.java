/*
 * EventCenter subtype typed for a MsgSession that also exposes its own public session field.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.MsgSession;

public class MsgSessionNewEvent extends EventCenter<MsgSession> {

    public MsgSession session;
}

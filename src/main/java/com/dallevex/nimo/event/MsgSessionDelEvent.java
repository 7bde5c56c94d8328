/*
 * Plain holder of one public session-deletion notification, null until assigned.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.SessionDelNotify;

public class MsgSessionDelEvent {
    public SessionDelNotify sessionDelNotify;
}

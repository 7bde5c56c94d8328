/*
 * Plain holder of one public mark-read notification, null until assigned.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;

public class MsgMarkReadNotifyNewEvent {
    public MsgMarkReadNotify markReadNotify;
}

/*
 * EventCenter subtype typed for a recall notice; it also declares its own public recallNotice
 * field of the same type.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;

/**
 * 撤回通知
 *
 */
public class MsgItemRecallEvent extends EventCenter<PictureMsgIllegalRecallNotice> {
    public PictureMsgIllegalRecallNotice recallNotice;

}

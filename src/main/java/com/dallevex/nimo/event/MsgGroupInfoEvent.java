/*
 * EventCenter subtype typed for a message group info response; it declares no constructors of its
 * own.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;

public class MsgGroupInfoEvent extends EventCenter<GetMsgGroupInfoRsp> {
}

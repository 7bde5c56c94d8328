package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

/**
 * 消息群聊移除群成员View
 */
public interface IMessageGroupMemberRemoveView extends IBaseActivityView {

    /**
     * 移除群聊成员回调
     *
     * @param rsp RemoveMsgGroupMemberRsp
     */
    void onRemoveMsgGroupMemberResult(RemoveMsgGroupMemberRsp rsp);
}

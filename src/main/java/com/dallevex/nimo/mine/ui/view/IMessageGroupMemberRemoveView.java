/*
 * Declares one callback through which the raw response to removing members from a message group
 * reaches the screen.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

public interface IMessageGroupMemberRemoveView extends IBaseActivityView {

    /**
     * 移除群成员结果
     *
     * @param rsp 移除群成员响应
     */
    void onMemberRemoved(RemoveMsgGroupMemberRsp rsp);
}

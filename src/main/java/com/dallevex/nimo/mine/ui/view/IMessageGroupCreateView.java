/*
 * Declares the two callbacks of a message-group creation screen, each passing the raw server
 * response: one after the group is created and one after its avatar or name is set.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

public interface IMessageGroupCreateView extends IBaseActivityView {

    /**
     * 创建群结果
     */
    void onGroupCreated(CreateMsgGroupRsp rsp);

    /**
     * 设置群头像/名字
     */
    void onGroupInfoUpdated(UpdateMsgGroupInfoRsp rsp);
}

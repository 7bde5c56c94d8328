package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

/**
 * 消息群聊创建群View
 */
public interface IMessageGroupCreateView extends IBaseActivityView {

    /**
     * 创建消息群回调
     *
     * @param rsp CreateMsgGroupRsp
     */
    void onCreateMsgGroupResult(CreateMsgGroupRsp rsp);

    /**
     * 更新消息群信息回调
     *
     * @param rsp UpdateMsgGroupInfoRsp
     */
    void onUpdateMsgGroupInfoResult(UpdateMsgGroupInfoRsp rsp);
}

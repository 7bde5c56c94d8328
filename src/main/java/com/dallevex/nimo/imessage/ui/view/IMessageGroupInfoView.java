package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;

/**
 * 消息群聊群信息View
 */
public interface IMessageGroupInfoView extends IBaseActivityView {

    /**
     * 获取消息群信息回调
     *
     * @param rsp GetMsgGroupInfoRsp
     */
    void onGetMsgGroupInfoResult(GetMsgGroupInfoRsp rsp);

    /**
     * 获取消息群成员信息列表回调
     *
     * @param rsp GetMsgGroupMemberInfoListRsp
     */
    void onGetMsgGroupMemberInfoListResult(GetMsgGroupMemberInfoListRsp rsp);

    /**
     * 退出消息群回调
     *
     * @param rsp ExitMsgGroupRsp
     */
    void onExitMsgGroupResult(ExitMsgGroupRsp rsp);
}

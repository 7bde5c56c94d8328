package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;

/**
 * 消息群聊添加群成员View
 */
public interface IMessageGroupAddUserView extends IBaseActivityView {

    /**
     * 邀请加入群回调
     *
     * @param rsp InviteUserJoinMsgGroupRsp
     */
    void onInviteUserJoinResult(InviteUserJoinMsgGroupRsp rsp);

}

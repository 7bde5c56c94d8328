/*
 * Declares a single callback that passes the raw response to inviting users into a message group
 * back to the screen.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;

public interface IMessageGroupAddUserView extends IBaseActivityView {

    /**
     * 邀请成员进群结果
     */
    void onInviteUsersResult(InviteUserJoinMsgGroupRsp rsp);
}

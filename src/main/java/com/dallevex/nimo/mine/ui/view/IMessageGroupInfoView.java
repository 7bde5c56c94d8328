/*
 * Declares how a group-info screen receives server responses unchanged: the group's details, its
 * member list and the result of leaving the group. Each method takes the whole response object
 * rather than unpacked fields.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;

public interface IMessageGroupInfoView extends IBaseActivityView{
    /**
     * 显示群聊信息
     */
    void showGroupInfo(GetMsgGroupInfoRsp groupInfoRsp);

    /**
     * 显示群成员
     */
    void showGroupMembers(GetMsgGroupMemberInfoListRsp rsp);

    /**
     * 退出群聊结果
     */
    void onGroupExited(ExitMsgGroupRsp rsp);

}

package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import java.util.ArrayList;

/**
 * Session view. onMessageReceived delivers the message body as raw bytes and also passes a list of
 * user ids.
 */
public interface IMessageSessionView extends IBaseActivityView {

    /**
     * 显示会话
     *
     */
    void showSession(MsgSession msgSession , String targetName , boolean isLiving , boolean liveStatus);

    /**
     * 显示会话为空
     */
    void showSessionEmpty();

    /**
     * 显示会话对方在线状态
     *
     */
    void onOnlineStatusChanged(boolean isOnline);

    /**
     * 显示群聊标题
     */
    void showSessionGroupInfo(GetMsgGroupInfoRsp rsp);

    /**
     * 收到消息回调
     *
     * @param msgId    消息id
     * @param msgType  消息类型
     * @param data     消息内容
     * @param senderId 发送者id
     * @param topic    主题
     */
    void onMessageReceived(long msgId, int msgType, byte[] data, long senderId, String topic, ArrayList<Long> userIds);
}

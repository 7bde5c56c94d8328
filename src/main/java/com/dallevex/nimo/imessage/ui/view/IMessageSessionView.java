package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import java.util.ArrayList;

/**
 * 消息会话View
 */
public interface IMessageSessionView extends IBaseActivityView {

    /**
     * 获取消息会话回调
     *
     * @param item                 MsgSessionDataBean item
     * @param msgTargetNickname    消息目标昵称
     * @param isGroupChat          isGroupChat
     * @param isPullToRefreshLayut isPullToRefreshLayut
     */
    void showSessionData(MsgSessionDataBean item, String msgTargetNickname, boolean isGroupChat, boolean isPullToRefreshLayut);

    /**
     * 获取用户信息卡片回调
     *
     * @param rsp GetUserInfoCardRsp
     */
    void onUserInfoCardLoaded(GetUserInfoCardRsp rsp);

    /**
     * 获取消息会话群信息回调
     *
     * @param rsp GetMsgGroupInfoRsp
     */
    void onMsgSessionGroupInfoLoaded(GetMsgGroupInfoRsp rsp);

    /**
     * Shows the loading state when isShow is true and hides it when false.
     */
    void showLoading(boolean isShow);

    /**
     * Signals that a refresh of the session has finished.
     */
    void onRefreshComplete();

    /**
     * Reports that loading failed because of a network error.
     */
    void onNetworkError();

    /**
     * 消息会话消息显示回调
     *
     * @param mSenderID      发送者id
     * @param mMsgType       消息类型
     * @param mMsg           消息结构数据
     * @param mServerTime    消息服务器时间
     * @param mContentID     消息内容id
     * @param gegisterTopics 聊天页所注册的topic数据
     */
    void onSessionMessageReceived(long mSenderID, int mMsgType, byte[] mMsg, long mServerTime, String mContentID, ArrayList<Long> gegisterTopics);

}

package com.dallevex.hysignal.wrapper.business;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * description：消息推送基础业务
 */
public interface PushBiz {

    /**
     * addPushListener 添加一个推送消息的监听器
     */
    void addPushListener(NSLongLinkApi.PushListener pushListener);

    /**
     * 添加一个推送状态监听
     */
    boolean addPushStatListener(NSLongLinkApi.PushStatListener pushStatListener);

    /**
     * removePushListener 移除一个推送消息的监听器
     */
    void removePushListener(NSLongLinkApi.PushListener pushListener);

    /**
     * @return 移除监听成功则返回true，否则返回false
     * @see #addPushStatListener(NSLongLinkApi.PushStatListener)
     */
    boolean removePushStatListener(NSLongLinkApi.PushStatListener pushStatListener);

    /**
     * @return 返回消息推送状态
     */
    int getPushState();
}

/*
 * Declares subscription operations for push message types. Types can be registered or unregistered
 * one call at a time with a push data type, or as a batch without one. It also covers uid
 * unsubscription, live groups and clearing all registrations. Results come back through the
 * listener passed to each call rather than through return values, since every method returns void.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;

import java.util.ArrayList;

/**
 * description：注册业务
 */
public interface RegisterBiz {

    /**
     * @description 注册消息
     */
    void registerPushMsgWithType(ArrayList<String> msgTypeInfo, int pushDataType, RegisterPushMsgListener registerPushMsgListener);

    /**
     * @description 取消注册
     */
    void unregisterPushMsgWithType(ArrayList<String> msgTypeInfo, int pushDataType, UnRegisterPushMsgListener unRegisterPushMsgListener);

    /**
     * @description 批量注册
     */
    void registerPushMsgs(ArrayList<String> msgTypeInfos, RegisterPushMsgListener listener);

    /**
     * @description 批量去注册
     */
    void unregisterPushMsgs(ArrayList<String> msgTypeInfos, UnRegisterPushMsgListener listener);

    /**
     * @description 取消uid订阅
     */
    void unregisterUidPushMsg(long uid, UnRegisterPushMsgListener listener);

    /**
     * Deprecated with no doc comment. It takes the same uid and listener types as
     * unregisterUidPushMsg above.
     */
    @Deprecated
    void unregisterPushMsgForUid(long uid, UnRegisterPushMsgListener unRegisterPushMsgListener);

    /**
     * @description 注册直播分组
     */
    @Deprecated
    void registerLiveGroup(long groupId, String source, RegisterLiveGroupListener registerLiveGroupListener);

    /**
     * @description 清除注册信息
     */
    void clearRegistrations();

}

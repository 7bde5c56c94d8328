/*
 * Adapts the registration API onto the RegisterBiz from Hal. It registers and unregisters push
 * message ids, optionally with a priority, and joins live room channel groups. Each call wraps the
 * caller's listener in a library listener that tolerates a null caller listener and copies the
 * library's result info (code and message) into the API's own RegistResultInfo, passing a null
 * result through as null. The unregister variants share wrapUnRegisterListener, while register
 * builds its adapter inline.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.RegisterBiz;
import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

public class HyRegisterImpl implements NSRegisterApi {

    private final RegisterBiz registerBiz;

    public HyRegisterImpl() {
        // Fetched once at construction; every method goes through this instance.
        registerBiz = Hal.getRegisterBiz();
    }

    @Override
    public void registerPushMsg(ArrayList<String> mids, RegisterPushMsgListener registerListener) {
        // 没传优先级时默认用 5
        registerPushMsgWithPriority(mids, 5, registerListener);
    }

    /**
     * Group register events become join outcomes and group unregister events become leave outcomes
     * on the same caller listener.
     */
    @Override
    public void joinChannel(long liveRoomId, String channelGroupName, JoinChannelListener joinListener) {
        registerBiz.registerLiveGroup(liveRoomId, channelGroupName, new RegisterLiveGroupListener() {
            @Override
            public void onGroupRegistered() {
                if (joinListener != null) {
                    joinListener.onJoinSucceed();
                }
            }

            @Override
            public void onGroupRegisterFailed() {
                if (joinListener != null) {
                    joinListener.onJoinFailed();
                }
            }

            @Override
            public void onGroupUnregistered() {
                if (joinListener != null) {
                    joinListener.onLeaveSucceed();
                }
            }

            @Override
            public void onGroupUnregisterFailed() {
                if (joinListener != null) {
                    joinListener.onLeaveFailed();
                }
            }
        });
    }

    @Override
    public void unregisterPushMsg(ArrayList<String> mids, UnRegisterPushMsgListener unRegisterListener) {
        registerBiz.unregisterPushMsgs(mids,wrapUnRegisterListener(unRegisterListener));
    }

    @Override
    public void registerPushMsgWithPriority(ArrayList<String> mids, int priority, RegisterPushMsgListener registerListener) {
        // The priority is handed on as the type argument of registerPushMsgWithType.
        registerBiz.registerPushMsgWithType(mids, priority, new com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {
                // A null caller listener makes the callback a no-op, but the registration itself
                // still goes ahead.
                if (registerListener == null) {
                    return;
                }

                if (registResultInfo != null) {
                    // Only code and message are copied. For example, a library result with code 0
                    // and message "ok" becomes new RegistResultInfo(0, "ok").
                    RegistResultInfo resultInfo = new RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMsg());
                    registerListener.onRegisterSucceed(resultInfo);
                } else {
                    registerListener.onRegisterSucceed(null);
                }
            }

            @Override
            public void onRegisterFailed(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {
                if (registerListener == null) {
                    return;
                }

                if (registResultInfo != null) {
                    RegistResultInfo resultInfo = new RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMsg());
                    registerListener.onRegisterFailed(resultInfo);
                } else {
                    registerListener.onRegisterFailed(null);
                }
            }

        });
    }

    @Override
    public void unregisterPushMsgWithPriority(ArrayList<String> mids, int priority, UnRegisterPushMsgListener unRegisterListener) {
        registerBiz.unregisterPushMsgWithType(mids,priority,wrapUnRegisterListener(unRegisterListener));
    }

    @Override
    public void unregisterPushMsgForUid(long uid, UnRegisterPushMsgListener unRegisterListener) {
        registerBiz.unregisterPushMsgForUid(uid,wrapUnRegisterListener(unRegisterListener));
    }

    @Override
    public void clearRegistrations() {
        registerBiz.clearRegistrations();
    }

    /**
     * Builds a new adapter on every call, so no adapter is reused and nothing is kept for later
     * removal.
     */
    private com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener wrapUnRegisterListener(UnRegisterPushMsgListener unregisterListener) {
        return new com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {
                if (unregisterListener != null) {
                    if (registResultInfo != null) {
                        RegistResultInfo resultInfo = new RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMsg());
                        unregisterListener.onUnRegisterSucceed(resultInfo);
                    } else {
                        unregisterListener.onUnRegisterSucceed(null);
                    }
                }
            }

            @Override
            public void onUnRegisterFailed(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {
                if (unregisterListener != null) {
                    if (registResultInfo != null) {
                        RegistResultInfo resultInfo = new RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMsg());
                        unregisterListener.onUnRegisterFailed(resultInfo);
                    } else {
                        unregisterListener.onUnRegisterFailed(null);
                    }
                }
            }
        };
    }
    @Override
    public void unregisterUidPushMsg(long uid, UnRegisterPushMsgListener unRegisterListener)
    {
        // Uses the same adapter shape as the other unregister calls, with only the uid as the
        // target.
        registerBiz.unregisterUidPushMsg(uid,wrapUnRegisterListener(unRegisterListener));
    }

}

/*
 * Declares the registration calls of the long link and the callbacks that report how they ended.
 * Each (un)register call takes a list of mids and a listener that gets a RegistResultInfo on
 * success or on failure. joinChannel reports through JoinChannelListener, which covers both
 * joining and leaving.
 */
package com.dallevex.mtp.hyns.api;

import java.util.ArrayList;

/**
 * Subscribes the long link to the push messages of groups (mids), so that the servers push them.
 */
public interface NSRegisterApi {

    /** The server's answer to a (un)registration. */
    class RegistResultInfo {
        /**
         * Both values are set once in the constructor and only read through the getters, so an
         * instance cannot change after it is made.
         */
        private final int code;
        private final String msg;

        public RegistResultInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Success and failure arrive through separate methods with the same kind of payload, so the
     * method that is called is what tells the two apart.
     */
    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo resultInfo);

        void onRegisterFailed(RegistResultInfo resultInfo);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo resultInfo);

        void onUnRegisterFailed(RegistResultInfo resultInfo);
    }

    /**
     * One listener hears both sides of a channel membership, join and leave, and none of the four
     * callbacks carries a result value.
     */
    interface JoinChannelListener {
        void onJoinSucceed();

        void onJoinFailed();

        void onLeaveSucceed();

        void onLeaveFailed();
    }

    void registerPushMsg(ArrayList<String> mids, RegisterPushMsgListener registerListener);

    void joinChannel(long liveRoomId, String channelGroupName, JoinChannelListener joinListener);

    void unregisterPushMsg(ArrayList<String> mids, UnRegisterPushMsgListener unRegisterListener);

    /**
     * Same shape as registerPushMsg plus a priority; this interface sets no range for that value.
     */
    void registerPushMsgWithPriority(ArrayList<String> mids, int priority, RegisterPushMsgListener registerListener);

    void unregisterPushMsgWithPriority(ArrayList<String> mids, int priority, UnRegisterPushMsgListener unRegisterListener);

    void unregisterPushMsgForUid(long uid, UnRegisterPushMsgListener unRegisterListener);

    void unregisterUidPushMsg(long uid, UnRegisterPushMsgListener unRegisterListener);

    /**
     * Takes no listener, so its outcome is reported through none of the callbacks declared here.
     */
    void clearRegistrations();
}

/*
 * Event carrying a code and an optional UserInfoData payload.
 */
package com.dallevex.nimo.event;

public class UserInfoEvent extends EventCenter<UserInfoEvent.UserInfoData> {

    public UserInfoEvent() {
    }

    public UserInfoEvent(int code, UserInfoData data) {
        super(code, data);
    }

    public UserInfoEvent(int code) {
        super(code);
    }

    /**
     * Plain public holder of a user id, nickname and a from string; the fields start at 0 and
     * null.
     */
    public static class UserInfoData {
        public long userId;
        public String nickname;
        public String from;
    }
}

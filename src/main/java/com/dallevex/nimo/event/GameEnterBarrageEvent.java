/*
 * Pairs a user count with a NewUserEnterRoomNotice. Both fields are public and also have getters
 * and setters, so direct writes and setter calls change the same state.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class GameEnterBarrageEvent {
    public int userCount;
    public NewUserEnterRoomNotice notice;

    public GameEnterBarrageEvent(int userCount, NewUserEnterRoomNotice notice) {
        this.userCount = userCount;
        this.notice = notice;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public NewUserEnterRoomNotice getNotice() {
        return notice;
    }

    public void setNotice(NewUserEnterRoomNotice notice) {
        this.notice = notice;
    }
}

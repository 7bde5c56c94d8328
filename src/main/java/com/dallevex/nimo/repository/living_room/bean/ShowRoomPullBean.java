/*
 * Carries the result of fetching pull info for a room: the room id plus either the response or the
 * Throwable that was raised. The setters are independent, so nothing clears one of these fields
 * when the other is set.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.GetPullInfoRsp;

public class ShowRoomPullBean {
    long mRoomId;
    private GetPullInfoRsp pullInfoRsp;
    private Throwable throwable;

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public GetPullInfoRsp getPullInfoRsp() {
        return pullInfoRsp;
    }

    public void setPullInfoRsp(GetPullInfoRsp pullInfoRsp) {
        this.pullInfoRsp = pullInfoRsp;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}

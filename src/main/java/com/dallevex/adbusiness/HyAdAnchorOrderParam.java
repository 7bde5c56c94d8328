package com.dallevex.adbusiness;

/**
 * Report values of an anchor order ad: the position type (uid), order count (presenterUid),
 * whether it is the current order (traceId), the order key, and the play position and duration in
 * ms for conversion progress.
 */
public class HyAdAnchorOrderParam {

    private int uid;
    private int presenterUid;
    private boolean traceId;
    private String key;
    private long curPosition;
    private long duration;

    public HyAdAnchorOrderParam(int uid, int presenterUid, boolean traceId, String key) {
        this.uid = uid;
        this.presenterUid = presenterUid;
        this.traceId = traceId;
        this.key = key;
    }

    public int getUid() {
        return uid;
    }

    public int getPresenterUid() {
        return presenterUid;
    }

    public boolean getTraceId() {
        return traceId;
    }

    public String getKey() {
        return key;
    }

    public long getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

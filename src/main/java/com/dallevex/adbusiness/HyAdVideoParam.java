package com.dallevex.adbusiness;

/**
 * State of a video ad's play for its reports: play action, positions in ms, buffer flag, net type
 * and ratio.
 */
public class HyAdVideoParam {

    private int action;
    private long curPosition;
    private long totalDuration;
    private long playTime;
    private int bufferFlag;
    private int netType;
    private int ratio;

    /**
     * A play of a video of the given duration (ms) on the given net type and ratio.
     */
    public static HyAdVideoParam createPlay(int duration, int netType, int ratio) {
        HyAdVideoParam param = new HyAdVideoParam();
        param.totalDuration = duration;
        param.netType = netType;
        param.ratio = ratio;
        return param;
    }

    /**
     * A state report of a video of the given duration (ms), played up to its end.
     */
    public static HyAdVideoParam createState(int duration) {
        HyAdVideoParam param = new HyAdVideoParam();
        param.totalDuration = duration;
        param.curPosition = duration;
        param.playTime = duration;
        return param;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public int getBufferFlag() {
        return bufferFlag;
    }

    public int getNetType() {
        return netType;
    }

    public int getRatio() {
        return ratio;
    }
}

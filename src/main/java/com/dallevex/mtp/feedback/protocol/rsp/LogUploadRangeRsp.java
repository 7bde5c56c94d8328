package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * JSON answer of getRemoteFileRange: the first and last day for which the log service holds logs
 * of a feedback.
 */
public class LogUploadRangeRsp {
    private String result;
    private long beginTime;
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "LogUploadRangeRsp{result=" + result + ", beginTime=" + beginTime + ", endTime=" + endTime + "}";
    }
}

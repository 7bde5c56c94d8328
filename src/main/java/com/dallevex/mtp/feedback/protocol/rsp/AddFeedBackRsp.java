package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * JSON answer of addFeedBack: whether the feedback was taken ("1"), whether the server wants the
 * logs of it ("1"), the feedback id and the log window (epoch ms) and size limit for the upload.
 */
public class AddFeedBackRsp {
    private String result;
    private String isRequireLog;
    private String fbId;
    private long logBeginTime;
    private long logEndTime;
    private long maxFileSize;
    private String description;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getIsRequireLog() {
        return isRequireLog == null ? "" : isRequireLog;
    }

    public String getFbId() {
        return fbId;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddFeedBackRsp{result=" + result + ", isRequireLog=" + isRequireLog + ", fbId=" + fbId
                + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime + ", maxFileSize=" + maxFileSize
                + ", description=" + description + "}";
    }
}

package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * JSON answer of isNeedUploadLog: whether logs are wanted ("1"), the shared size limit, and one
 * entry per feedback whose logs the server asks for.
 */
public class IsNeedUploadLogRsp {
    private String result;
    private String isRequireLog;
    private long maxFileSize;
    private List<FeedbackData> feedback;

    public boolean isRequireLog() {
        return "1".equals(isRequireLog);
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public List<FeedbackData> getFeedback() {
        return feedback;
    }

    @Override
    public String toString() {
        return "IsNeedUploadLogRsp{result=" + result + ", isRequireLog=" + isRequireLog + ", maxFileSize="
                + maxFileSize + ", feedback=" + feedback + "}";
    }

    public static class FeedbackData {
        private String fbId;
        private long logBeginTime;
        private long logEndTime;
        /** "1" when the device details have to be sent before the logs. */
        private String isRequireSupplementary;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public boolean isRequireSupplementary() {
            return "1".equals(isRequireSupplementary);
        }

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                    + ", isRequireSupplementary=" + isRequireSupplementary + "}";
        }
    }
}

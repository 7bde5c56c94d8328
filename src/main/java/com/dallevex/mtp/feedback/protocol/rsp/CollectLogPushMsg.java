package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The JSON message of a collect-log push (carried in {@link HuYaUdbNotify}'s message): the
 * feedback to collect logs for and the size limit of the upload.
 */
public class CollectLogPushMsg {
    private long maxFileSize;
    private Detail details;

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public Detail getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "CollectLogPushMsg{maxFileSize=" + maxFileSize + ", details=" + details + "}";
    }

    public static class Detail {
        private String appId;
        private String fbId;
        private String appVersion;
        /** The device type the push is meant for ("android", "ios", ...). */
        private String deviceType;
        private long logBeginTime;
        private long logEndTime;
        /** Epoch ms after which the push is no longer acted on. */
        private long logDeadlineTime;

        public String getAppId() {
            return appId;
        }

        public String getFbId() {
            return fbId;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public boolean isAndroidDevice() {
            return "android".equalsIgnoreCase(deviceType);
        }

        @Override
        public String toString() {
            return "Detail{appId=" + appId + ", fbId=" + fbId + ", appVersion=" + appVersion + ", deviceType="
                    + deviceType + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                    + ", logDeadlineTime=" + logDeadlineTime + "}";
        }
    }
}

package com.dallevex.mtp.hyns;

/**
 * How an {@link NSFunction} sends its request: how often it tries again after a failed attempt,
 * the time that all attempts together may take (milliseconds, 0 for no limit), the channel and
 * priority, whether the request counts against the flow limit, and its trace id.
 */
public final class NSSettings {

    private final int retryCount;
    private final int channelSelect;
    private final int totalTimeout;
    private final int priority;
    private final boolean limitFlow;
    private final String traceId;

    private NSSettings(Builder builder) {
        retryCount = builder.retryCount;
        channelSelect = builder.channelSelect;
        totalTimeout = builder.totalTimeout;
        priority = builder.priority;
        limitFlow = builder.limitFlow;
        traceId = builder.traceId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getChannelSelect() {
        return channelSelect;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isLimitFlow() {
        return limitFlow;
    }

    public String getTraceId() {
        return traceId;
    }

    public static final class Builder {
        private int retryCount;
        private int channelSelect;
        private int totalTimeout;
        private int priority;
        private boolean limitFlow;
        private String traceId;

        public Builder setRetryCount(int retryCount) {
            this.retryCount = Math.max(0, retryCount);
            return this;
        }

        public Builder setChannelSelect(int channelSelect) {
            this.channelSelect = channelSelect;
            return this;
        }

        public Builder setTotalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setLimitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public NSSettings build() {
            return new NSSettings(this);
        }
    }
}

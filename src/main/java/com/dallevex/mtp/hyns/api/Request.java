/*
 * Carries one signal-channel request: the Builder collects values through chained setters, and
 * build passes the builder to the private constructor, which copies every field one to one.
 * Payload and routing data are public fields, and the send options are private fields read through
 * getters. No setter or the constructor applies defaults, checks or copies, so unset values stay
 * null, 0 or false, and arrays, maps and lists are shared with whoever passed them in. linkTypeId
 * is the only field that can change after build.
 */
package com.dallevex.mtp.hyns.api;

import java.util.List;
import java.util.Map;

/**
 * A request over the signal channel: a command id and cgi with a JCE-encoded body, and how it is
 * to be carried (long link only, over HTTP, send only, retries, timeouts).
 */
public class Request {

    /**
     * These final fields hold the caller's own array, maps and list, not copies, so changes a
     * caller makes to them after build show through here.
     */
    public final byte[] body;
    public final Map<String, String> headers;
    public final List<String> hostList;
    public final Map<String, String> extraParams;
    public final int timeout;
    public final String traceId;
    public final Object userContext;
    /** The link the request goes out on; set again for each link a request is sent on. */
    public int linkTypeId;

    private final int cmdId;
    private final String cgi;
    private final int retryCount;
    private final int channelSelect;
    /**
     * Kept apart from the public timeout field; the class gives neither a unit and checks no
     * relation between the two.
     */
    private final int totalTimeout;
    private final int priority;
    private final boolean limitFlow;
    private final boolean sendOnly;
    private final boolean useHttp;
    private final boolean longLinkOnly;

    /**
     * Copies each builder field as it stands. For example, a Request built with only cmdId(5) has
     * null body, headers, hostList and extraParams, and 0 for retryCount, timeout and priority.
     */
    private Request(Builder builder) {
        body = builder.body;
        headers = builder.headers;
        hostList = builder.hostList;
        extraParams = builder.extraParams;
        timeout = builder.timeout;
        traceId = builder.traceId;
        userContext = builder.userContext;
        // Starts from the builder's value (0 unless linkTypeId was called); as the one non-final
        // field it can be reassigned on a built Request.
        linkTypeId = builder.linkTypeId;
        cmdId = builder.cmdId;
        cgi = builder.cgi;
        retryCount = builder.retryCount;
        channelSelect = builder.channelSelect;
        totalTimeout = builder.totalTimeout;
        priority = builder.priority;
        limitFlow = builder.limitFlow;
        sendOnly = builder.sendOnly;
        useHttp = builder.useHttp;
        longLinkOnly = builder.longLinkOnly;
    }

    public int getCmdId() {
        return cmdId;
    }

    public String getCgi() {
        return cgi;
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

    /**
     * The three flags are independent: nothing here rejects, for example, useHttp and longLinkOnly
     * both being true.
     */
    public boolean isSendOnly() {
        return sendOnly;
    }

    public boolean isUseHttp() {
        return useHttp;
    }

    public boolean isLongLinkOnly() {
        return longLinkOnly;
    }

    /**
     * Each setter overwrites its field and returns the same builder, so calls chain and the last
     * call for a field wins.
     */
    public static class Builder {
        private byte[] body;
        private Map<String, String> headers;
        private List<String> hostList;
        private Map<String, String> extraParams;
        private int timeout;
        private String traceId;
        private Object userContext;
        private int linkTypeId;
        private int cmdId;
        private String cgi;
        private int retryCount;
        private int channelSelect;
        private int totalTimeout;
        private int priority;
        private boolean limitFlow;
        private boolean sendOnly;
        private boolean useHttp;
        private boolean longLinkOnly;

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * Stored as given, negatives included; unlike NSSettings.Builder.setRetryCount, nothing
         * clamps it to 0.
         */
        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder channelSelect(int channelSelect) {
            this.channelSelect = channelSelect;
            return this;
        }

        public Builder totalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder limitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder sendOnly(boolean sendOnly) {
            this.sendOnly = sendOnly;
            return this;
        }

        public Builder useHttp(boolean useHttp) {
            this.useHttp = useHttp;
            return this;
        }

        public Builder longLinkOnly(boolean longLinkOnly) {
            this.longLinkOnly = longLinkOnly;
            return this;
        }

        public Builder linkTypeId(int linkTypeId) {
            this.linkTypeId = linkTypeId;
            return this;
        }

        /**
         * Keeps the map reference itself; passing null, or never calling this, leaves headers null
         * in the built Request, and the same holds for hostList and extraParams.
         */
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder hostList(List<String> hostList) {
            this.hostList = hostList;
            return this;
        }

        public Builder extraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder userContext(Object userContext) {
            this.userContext = userContext;
            return this;
        }

        /**
         * Returns a new Request on each call and leaves the builder usable. Two Requests built
         * from one builder share the same body array and collection references.
         */
        public Request build() {
            return new Request(this);
        }
    }
}

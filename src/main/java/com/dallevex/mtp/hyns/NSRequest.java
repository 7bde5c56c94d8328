/*
 * The Builder collects the settings, and build makes an NSRequest that copies the headers, host
 * list and extra params. Later changes to the builder or to the caller's collections therefore do
 * not reach a built request. Null collections become empty ones, so the getters never return null.
 * The body is not stored; it is produced by the encoder each time getBody is called.
 */
package com.dallevex.mtp.hyns;

import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request that a {@link NSTransporter} sends: a POST (or GET) of the encoded body to the
 * url, with the cgi as its path and the extra params as its query; with a host list, the hosts
 * stand in turn in place of the url's host.
 */
public class NSRequest {

    /** Builds the body when the request is sent. */
    public interface OnParamEncode {
        /**
         * This is called on every getBody call, so the encoding runs again each time the body is
         * read.
         */
        byte[] encode();
    }

    private final String url;
    private final OnParamEncode paramEncoder;
    private final String contentType;
    private final Map<String, String> headers;
    private final int timeout;
    private final Object tag;
    private final String cgi;
    private final int method;
    private final List<String> hostList;
    private final Map<String, String> extraParams;

    private NSRequest(Builder builder) {
        url = builder.url;
        paramEncoder = builder.paramEncoder;
        contentType = builder.contentType;
        // The headers are copied into a plain HashMap, unlike the host list and extra params, so
        // the map from getHeaders can still be changed by whoever holds it. Null gives an
        // immutable empty map.
        headers = builder.headers == null ? Collections.<String, String>emptyMap()
                : new HashMap<>(builder.headers);
        timeout = builder.timeout;
        tag = builder.tag;
        cgi = builder.cgi;
        method = builder.method;
        // The list is copied before it is wrapped, so later changes to the list given to
        // setHostList are not seen.
        hostList = builder.hostList == null ? Collections.<String>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(builder.hostList));
        extraParams = builder.extraParams == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(builder.extraParams));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
        // With no encoder the body is an empty array, not null, so callers can read its length,
        // which is 0.
        return paramEncoder == null ? new byte[0] : paramEncoder.encode();
    }

    public String getContentType() {
        return contentType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Milliseconds; 0 keeps the transporter's own timeout. */
    public int getTimeout() {
        return timeout;
    }

    public Object getTag() {
        return tag;
    }

    public String getCgi() {
        return cgi;
    }

    /** One of {@link com.dallevex.mtp.http.Request.Method}; POST unless set. */
    public int getMethod() {
        return method;
    }

    public List<String> getHostList() {
        return hostList;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public static final class Builder {
        private String url;
        private OnParamEncode paramEncoder;
        private String contentType = "application/multipart-formdata; charset=UTF-8";
        private Map<String, String> headers;
        /**
         * Left at 0 unless set, which keeps the transporter's own timeout.
         */
        private int timeout;
        private Object tag;
        private String cgi;
        /**
         * Written fully qualified because this package has no import of the http Request class.
         */
        private int method = com.dallevex.mtp.http.Request.Method.POST;
        private List<String> hostList;
        private Map<String, String> extraParams;

        public Builder setCgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        /**
         * Only the reference is kept here; the copy happens in build, so changes made before build
         * are included.
         */
        public Builder setHostList(List<String> hostList) {
            this.hostList = hostList;
            return this;
        }

        public Builder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParamEncoder(OnParamEncode paramEncoder) {
            this.paramEncoder = paramEncoder;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each build takes its own snapshot, so one builder can make several requests.
         */
        public NSRequest build() {
            return new NSRequest(this);
        }
    }
}

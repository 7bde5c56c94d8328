package com.dallevex.mtp.hyns;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request that a {@link NSTransporter} sends: a POST of the encoded body to the url.
 */
public class NSRequest {

    /** Builds the body when the request is sent. */
    public interface OnParamEncode {
        byte[] encode();
    }

    private final String url;
    private final OnParamEncode paramEncoder;
    private final String contentType;
    private final Map<String, String> headers;
    private final int timeout;
    private final Object tag;

    private NSRequest(Builder builder) {
        url = builder.url;
        paramEncoder = builder.paramEncoder;
        contentType = builder.contentType;
        headers = builder.headers == null ? Collections.<String, String>emptyMap()
                : new HashMap<>(builder.headers);
        timeout = builder.timeout;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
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

    public static final class Builder {
        private String url;
        private OnParamEncode paramEncoder;
        private String contentType = "application/multipart-formdata; charset=UTF-8";
        private Map<String, String> headers;
        private int timeout;
        private Object tag;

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

        public NSRequest build() {
            return new NSRequest(this);
        }
    }
}

/*
 * Converts between a request-parameter object and its body bytes. fromBytes wraps the bytes in an
 * anonymous NetworkParams: the bytes become the body, the file path is null, and every other
 * setting forwards live to the template given to the constructor. toBytes returns the body of
 * whatever params it is given. As a result, encode(decode(b)) returns the very same array b, not a
 * copy. Because the template is shared, a timeout set on any decoded object changes it for all the
 * others.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class NetParamsBytesParser<Rsp> extends Parser<NetworkParams<Rsp>,byte[]> {

    /**
     * Template that every decoded object reads from on each call; because it is held by reference,
     * one instance can back many decoded objects at once.
     */
    private NetworkParams<Rsp> networkParams;

    @Override
    public NetworkParams<Rsp> decode(byte[] o) throws ParseException {
        return fromBytes(o);
    }

    @Override
    public byte[] encode(NetworkParams<Rsp> o) throws ParseException {
        return toBytes(o);
    }

    public NetParamsBytesParser(NetworkParams<Rsp> networkParams) {
        this.networkParams = networkParams;
    }


    public byte[] toBytes(NetworkParams<Rsp> content) throws ParseException {
        // Returns the body as is, with no copy or serialization; for an object built by
        // fromBytes(b), this returns b itself.
        return content.getBody();
    }

    public NetworkParams<Rsp> fromBytes(final byte[] bytes) throws ParseException {
        // Each call builds a new wrapper, but all wrappers from one parser share the same
        // template.
        return new NetworkParams<Rsp>() {

            @Override
            public long getTtl() {
                return networkParams.getTtl();
            }

            @Override
            public long getSoftTtl() {
                return networkParams.getSoftTtl();
            }

            @Override
            public int getRetryCount() {
                return networkParams.getRetryCount();
            }

            @Override
            public int getTimeout() {
                return networkParams.getTimeout();
            }

            @Override
            public int getMaxRetryCount() {
                return networkParams.getMaxRetryCount();
            }

            @Override
            public int getMethod() {
                return networkParams.getMethod();
            }

            @Override
            public String getUrl() {
                return networkParams.getUrl();
            }

            @Override
            public Map<String, String> getHeaders() {
                return networkParams.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return networkParams.getBodyContentType();
            }

            @Override
            public Map<String, String> getRequestParams() {
                return networkParams.getRequestParams();
            }

            @Override
            public byte[] getBody() {
                // The body is the captured input array; the template's own body is never
                // consulted.
                return bytes;
            }

            @Override
            public Request.Priority getPriority() {
                return networkParams.getPriority();
            }

            @Override
            public int getRetryInterval() {
                return networkParams.getRetryInterval();
            }

            @Override
            public String getCacheKey() {
                return networkParams.getCacheKey();
            }

            @Override
            public boolean shouldCache() {
                return networkParams.shouldCache();
            }

            @Override
            public String getServiceName() {
                return networkParams.getServiceName();
            }

            @Override
            public String getFunctionName() {
                return networkParams.getFunctionName();
            }

            @Override
            public Class<? extends Rsp> getResponseClass() {
                return networkParams.getResponseClass();
            }

            @Override
            public boolean shouldRetry() {
                return networkParams.shouldRetry();
            }


            @Override
            public void setTimeout(int timeout) {
                // Mutates the shared template rather than this wrapper, so the change outlives
                // this object.
                networkParams.setTimeout(timeout);
            }

            @Override
            public String getFilePath() {
                // Always null, whatever the template holds.
                return null;
            }
        };
    }
}

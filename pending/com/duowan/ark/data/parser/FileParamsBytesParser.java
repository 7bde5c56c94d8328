/*
 * Turns a raw byte array into a request-parameter object by wrapping it in an anonymous
 * NetworkParams. In that object the bytes are the body and the file path is null, and every other
 * setting forwards live to the NetworkParams given to the constructor. decode and encode are thin
 * entry points that go straight to fromBytes and toBytes. The template is read again on each call,
 * so later changes to it show through every object this parser has decoded.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class FileParamsBytesParser<Rsp> extends Parser<FileParams,byte[]>{
    /**
     * Template shared by reference with every object fromBytes returns; it is never copied, so all
     * of them report the same URL, headers, TTLs and retry settings.
     */
    private NetworkParams<Rsp> networkParams;

    @Override
    public FileParams decode(byte[] o) throws ParseException {
        return fromBytes(o);
    }

    @Override
    public byte[] encode(FileParams o) throws ParseException {
        return toBytes(o);
    }

    public FileParamsBytesParser(NetworkParams<Rsp> params) {
        this.networkParams = params;
    }

    public byte[] toBytes(FileParams content) throws ParseException {
        return null;
    }

    public FileParams fromBytes(final byte[] bytes) throws ParseException {
        // The array is captured as a final reference and is not copied, so writes to the caller's
        // array after decoding are visible through getBody.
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
            public void setTimeout(int timeout) {
                // Writes through to the shared template, so the new timeout is also seen by the
                // template's other users and by every other object decoded by this parser.
                networkParams.setTimeout(timeout);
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
                // The only value taken from the decoded input rather than the template; for
                // example, decoding a 12-byte array gives a body of exactly those 12 bytes.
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
            public String getFilePath() {
                // Always null, whatever file path the template holds.
                return null;
            }
        };
    }
}

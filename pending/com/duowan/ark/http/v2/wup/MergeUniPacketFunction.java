/*
 * Sends several UniPacketFunction requests as one HTTP call and hands each its own part of the
 * answer. The constructor points every wrapped function at a private FakeHttpTransporter, whose
 * transport only records the listener it is given and sends nothing. getBody tags each function's
 * packet with its array index as request id and joins the encoded packets. parseResponses splits
 * the reply by each packet's length prefix and places each packet by its request id. onResponse
 * then feeds element i to the listener stored for mFunctions[i], so a wrapped function gets its
 * part only if its transport was called before the merged reply arrives.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.ServiceResponse;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.ArrayUtils;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 将请求合并在一起，然后发送，并解包返回的结果。
 * 必须是UniPacket传输过程的合并、解包
 */
public abstract class MergeUniPacketFunction extends HttpFunction<ServiceResponse[]> {
    /**
     * Stands in for the network for the wrapped functions: listeners are keyed by the function's
     * HttpParams and stay in the map until dispatchResult delivers a result to them.
     */
    private static class FakeHttpTransporter extends HttpTransporter {
        private Map<HttpParams, TransportRequestListener<HttpResult>> listeners = new HashMap<HttpParams, TransportRequestListener<HttpResult>>();

        @Override
        public boolean isCacheEnabled(Params params) {
            // Returns true, after calling the stored listener's onStart, only while a listener is
            // registered for these params; otherwise it returns false.
            return cancelRequest((HttpParams) params);
        }

        @Override
        public void transport(HttpParams params,
                TransportRequestListener<HttpResult> listener) {
            // A second transport with equal params replaces the earlier listener, since the
            // HashMap keeps one entry per key.
            listeners.put(params, listener);
        }

        public void dispatchResult(HttpParams params, HttpResult result, Transporter<?, ?> transporter) {
            // A function whose transport was never called has no listener, so its result is
            // dropped without notice.
            if (listeners.get(params) == null) {
                return;
            }
            // A DataException thrown by onSuccess goes to the same listener's onError; after
            // either outcome the entry is removed.
            try {
                listeners.get(params).onSuccess(result, transporter);
            } catch (DataException e) {
                listeners.get(params).onError(e, transporter);
            }
            listeners.remove(params);
        }

        public boolean cancelRequest(HttpParams params) {
            TransportRequestListener<HttpResult> listenner = listeners.get(params);
            if (listenner != null) {
                listenner.onStart();
                return true;
            }
            return false;
        }
    }

    private FakeHttpTransporter transporter = new FakeHttpTransporter();
    private UniPacketFunction<?, ?>[] mFunctions;

    public MergeUniPacketFunction(UniPacketFunction<?, ?>... functions) {
        super();
        mFunctions = functions;

        for (int i = 0; i < functions.length; i++) {
            // Every wrapped function gets the shared fake transporter, so its transport call only
            // records its listener instead of sending a request of its own.
            functions[i].setTransporter(transporter);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancelling the merged call also cancels each wrapped function.
        for (UniPacketFunction<?, ?> function : mFunctions) {
            function.cancel();
        }
    }

    @Override
    public void onResponse(ServiceResponse[] data, Transporter<?, ?> transporter) {
        super.onResponse(data, transporter);
        // Index i in data matches mFunctions[i] because parseResponses placed each packet at its
        // request id, which getBody set to the function's index; this.transporter is the fake one,
        // transporter the one that delivered the merged reply.
        for (int i = 0; i < data.length; i++) {
            this.transporter.dispatchResult(mFunctions[i], new HttpResult(data[i]), transporter);
        }
    }

    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
    }

    @Override
    protected Object decodeResponse(NetworkResult networkResult) throws DataException {
        return parseResponses(networkResult);
    }

    /**
     * Cached merged answers are ignored, so nothing reaches the wrapped functions from the cache.
     */
    @Override
    public void onCacheResponse(ServiceResponse[] cache, boolean isFresh) { }

    @Override
    public String getName() {
        return MergeUniPacketFunction.class.getSimpleName();
    }

    @Override
    public Class<? extends ServiceResponse[]> getResponseType() {
        return ServiceResponse[].class;
    }

    protected ServiceResponse[] parseResponses(NetworkResult result) throws DataException {
        // Example: packets of 30 and 50 bytes make an 80-byte reply; the first getInt reads 30,
        // those 30 bytes are copied out, then the next 50 follow the same way.
        ByteBuffer byteBuffer = ByteBuffer.wrap(((NetworkResponse)result.networkResponse).data);
        // Slots for functions whose packet is missing from the reply stay null.
        ServiceResponse[] results = new ServiceResponse[mFunctions.length];

        while (byteBuffer.hasRemaining() == true) {
            // each packet starts with its own total length
            if (byteBuffer.remaining() < 4) {
                break;
            }
            // mark and reset only peek at the length, because the length counts its own four bytes
            // and the whole packet, prefix included, is copied into data.
            byteBuffer.mark();

            int length = byteBuffer.getInt();
            byteBuffer.reset();
            // A length below 4 or past the end stops parsing, keeping the slots already filled;
            // any remaining bytes are ignored.
            if (length < 4 || length > byteBuffer.remaining()) {
                break;
            }

            byte[] data = new byte[length];
            byteBuffer.get(data);

            UniPacket uniPackage = new UniPacket();
            uniPackage.decode(data);

            int position = uniPackage.getRequestId();
            // Request ids outside the function range are skipped; a repeated id overwrites the
            // earlier slot.
            if (position < 0 || position >= results.length) {
                continue;
            }
            results[position] = new ServiceResponse(data, uniPackage);

            KLog.info(MergeUniPacketFunction.class.getSimpleName(), "position %d resturned, size = %d", position, data.length);
        }
        return results;
    }

    @Override
    protected byte[] getBody() {
        // Each packet gets request id i before encoding so parseResponses can put its reply back
        // in slot i; with no functions the body is an empty array.
        byte[][] datas = new byte[mFunctions.length][];
        int len = 0;
        if (mFunctions.length > 0) {
            for (int i = 0; i < mFunctions.length; i++) {
                UniPacket up = mFunctions[i].getUniPacket();
                up.setRequestId(i);
                datas[i] = up.encode();
                len += datas[i].length;
            }
        }

        // The body is sized to the sum of all encoded lengths and filled by ArrayUtils.merge from
        // datas.
        byte[] merge = new byte[len];
        ArrayUtils.merge(merge, datas);
        return merge;
    }

    @Override
    public String getContentType() {
        return "application/multipart-formdata";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}

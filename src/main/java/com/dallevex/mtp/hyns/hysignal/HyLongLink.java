/*
 * Exposes long-link signalling through NSLongLinkApi. newCall picks one of three Call adapters
 * from the request flags. Push and push-data listeners are routed either to HySignalWrapper or to
 * HySignalClient. Link control goes to HySignalClient or straight to StnLogic's native layer. The
 * HTTP adapter sends the raw request body through NSFunction and the injected NSTransporter, then
 * maps failures back to a signal error type and code by walking the exception cause chain.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.android.volley.VolleyError;
import com.dallevex.hal.Hal;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.business.BaseBiz;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.tencent.mars.stn.StnLogic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HyLongLink implements NSLongLinkApi {

    private static final String TAG = "HyLongLink";
    /**
     * Content type sent with the raw body on the HTTP path in CallDelegate.
     */
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    /**
     * Maps each caller's data listener to the bridge registered for it. Removal needs this lookup
     * because the wrapper only knows the bridge.
     */
    private final Map<PushDataListener, PushListener> pushListenerMap = new ConcurrentHashMap<>();
    /**
     * Taken from Hal once, when the object is built. It creates signal calls and receives client
     * parameter updates.
     */
    private final BaseBiz baseBiz = Hal.getBaseBiz();
    /**
     * Only the HTTP-path CallDelegate uses the transporter.
     */
    private final NSTransporter transporter;

    public HyLongLink(NSTransporter transporter) {
        this.transporter = transporter;
    }

    @Override
    public Call newCall(Request request) {
        // A null request yields a null Call rather than an exception, so callers must check the
        // result.
        if (request == null) {
            return null;
        }
        // The send-only flag is tested first, so a send-only request skips both the signal and
        // HTTP paths even when isUseHttp is true.
        if (request.isSendOnly()) {
            return new SendOnlyCallDelegate(request);
        }
        // Requests not flagged for HTTP go straight over the signal link
        if (!request.isUseHttp()) {
            com.dallevex.hysignal.core.Call call = baseBiz.createCall(request);
            return new RawSignalCallDelegate(call, request);

        }
        // Reached only when the request is neither send-only nor kept off HTTP.
        return new CallDelegate(request, transporter);
    }

    // Returns the deepest Volley, data or signal exception in the cause chain
    public static Throwable unwrapError(DataException e) {
        // Starts from e and overwrites result with each matching cause, so the deepest match wins.
        // For example, a DataException caused by a VolleyError caused by an IOException returns
        // the VolleyError. A chain with no match returns e itself.
        Throwable result = e;
        Throwable cause = e.getCause();
        while (cause != null) {
            if (cause instanceof VolleyError
                    || cause instanceof DataException
                    || cause instanceof HySignalException) {
                result = cause;
            }
            cause = cause.getCause();
        }
        return result;
    }

    @Override
    public void addPushListener(PushListener listener) {
        HySignalLog.info(TAG, "addPushListener, listener: %s", listener == null ? "null" : listener.toString());
        HySignalWrapper.getInstance().addPushListener(listener);
    }

    @Override
    public void removePushListener(PushListener listener) {
        HySignalLog.info(TAG, "removePushListener, listener: %s", listener == null ? "null" : listener.toString());
        // A null listener is only logged on removal and is never passed to the wrapper.
        if (listener != null) {
            HySignalWrapper.getInstance().removePushListener(listener);
        }
    }

    @Override
    public boolean addPushDataListener(LinkType type, PushDataListener dataListener) {
        // type is dereferenced for logging, so a null type throws before any registration happens.
        HySignalLog.info(TAG, "addPushListener, link: %s, listener: %s", type.getName(),
                dataListener == null ? "null" : dataListener.toString());
        if (type == LinkType.DEF_PUSH_LONG_LINK) {
            // The default push link is bridged through the wrapper's push listeners
            PushListener pushListener = new PushListener() {
                @Override
                public void onPush(HySignalMessage message) {
                    if (dataListener != null) {
                        dataListener.onPushData(message);
                    }
                }

                @Override
                public void onLinkStateChange(int state) {

                }
            };
            // The new bridge is registered before the previous one is removed. Adding the same
            // dataListener twice therefore replaces its bridge instead of leaving two that would
            // both deliver each message.
            HySignalWrapper.getInstance().addPushListener(pushListener);
            PushListener previous = pushListenerMap.put(dataListener, pushListener);
            if (previous != null) {
                HySignalWrapper.getInstance().removePushListener(previous);
            }
            return true;
        }
        // Other link types are handled by the client's own bookkeeping, and pushListenerMap is not
        // touched.
        return HySignalClient.getInstance().addPushDataListener(type, dataListener);
    }

    @Override
    public boolean removePushDataListener(LinkType type, PushDataListener listener) {
        HySignalLog.info(TAG, "removePushListener, link: %s, listener: %s", type.getName(),
                listener == null ? "null" : listener.toString());
        if (type == LinkType.DEF_PUSH_LONG_LINK) {
            // The null check must come first, because ConcurrentHashMap.containsKey throws
            // NullPointerException on a null key.
            if (listener == null
                    || !pushListenerMap.containsKey(listener)) {
                return false;
            }
            // The wrapper is unregistered and true is returned without asking the client.
            HySignalWrapper.getInstance().removePushListener(pushListenerMap.remove(listener));
            return true;
        }
        return HySignalClient.getInstance().removePushDataListener(type, listener);
    }

    @Override
    public int getLongLinkStatus() {
        return HySignalClient.getInstance().getLongLinkStatus();
    }

    @Override
    public void updateClientParams(Map<String, String> clientParams) {
        baseBiz.updateParams(clientParams);
    }

    @Override
    public void setLinkTimeout(LinkType type, long duration) {
        HySignalClient.getInstance().setLinkTimeout(type, duration);
    }

    @Override
    public boolean connectLongLink(LinkType type) {
        return HySignalClient.getInstance().connectLongLink(type);
    }

    @Override
    public boolean disconnectLongLink(LinkType type) {
        try {
            // StnLogic is called directly, not through HySignalClient. An UnsatisfiedLinkError
            // from the native call is logged and turned into false.
            StnLogic.disconnectLonglink(type.getTypeId());
            return true;
        } catch (UnsatisfiedLinkError e) {
            HySignalLog.error(TAG, "disconnectLongLink failed: %s", e.toString());
            return false;
        }
    }

    @Override
    public boolean addPushStatListener(PushStatListener listener) {
        return HySignalWrapper.getInstance().addPushStatListener(listener);
    }

    @Override
    public boolean removePushStatListener(PushStatListener listener) {
        return HySignalWrapper.getInstance().removePushStatListener(listener);
    }

    @Override
    public void setCustomIPList(LinkType type, String[] ipList, int ipType) {
        try {
            // Follows the same native-call pattern as disconnectLongLink, but a failure is only
            // logged because the method returns nothing.
            StnLogic.setCustomIPList(type.getTypeId(), ipList, ipType);
        } catch (UnsatisfiedLinkError e) {
            HySignalLog.error(TAG, "setCustomIPList failed: %s", e.toString());
        }
    }

    @Override
    public void setHeartbeat(boolean isEnable, long interval) {
        HySignalClient.getInstance().setHeartbeat(isEnable, interval);
    }

    /**
     * Fire-and-forget adapter: enqueue hands the request to StnLogic and never invokes the
     * callback, and cancel has nothing to stop.
     */
    private static class SendOnlyCallDelegate implements Call {

        private final Request request;

        public SendOnlyCallDelegate(Request request) {
            this.request = request;
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void enqueue(Callback callback) {
            // Channel, command id, cgi and raw body go straight to the native send-only task, and
            // the given callback is ignored.
            StnLogic.startSendOnlyTask(request.getChannelSelect(), request.getCmdId(),
                    request.getCgi(), request.body);
        }

        @Override
        public void cancel() {

        }
    }

    /**
     * Wraps a core signal call created by BaseBiz and turns its HySignalError into the type and
     * code pair the API callback expects.
     */
    private static class RawSignalCallDelegate implements Call {

        private final com.dallevex.hysignal.core.Call signalCall;
        private final Request request;

        public RawSignalCallDelegate(com.dallevex.hysignal.core.Call signalCall, Request request) {
            this.signalCall = signalCall;
            this.request = request;
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void enqueue(Callback callback) {
            signalCall.enqueue(new com.dallevex.hysignal.core.Callback() {
                @Override
                public void onResponse(byte[] bytes, HySignalError error) {
                    if (callback != null) {
                        // error is dereferenced even on success, so the core callback must always
                        // supply a non-null HySignalError.
                        callback.onResponse(bytes, error.getErrorType(), error.getErrorCode());
                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Cancellation is delegated to the core call, which decides what the callback then
            // receives.
            signalCall.cancel();
        }
    }

    /**
     * HTTP-path adapter that builds an NSMethod around the raw request and runs it through
     * NSFunction with the shared transporter. Its settings are copied from the request.
     */
    private static class CallDelegate implements Call {

        private final Request request;
        private final NSFunction<byte[]> function;

        public CallDelegate(final Request request, NSTransporter transporter) {
            this.request = request;
            // The constructor arguments are all null because every value the request needs comes
            // from the overrides below.
            NSMethod method = new NSMethod(null, null, null, null) {
                @Override
                public NSRequest createRequest() {
                    return NSRequest.newBuilder()
                            .setUrl("https://cdnws.api.example")
                            .setParamEncoder(new NSRequest.OnParamEncode() {
                                @Override
                                public byte[] encode() {
                                    // The encoder returns the caller's body array unchanged, so
                                    // the raw bytes are sent without parameter encoding.
                                    return request.body;
                                }
                            })
                            .setCgi(request.getCgi())
                            .setContentType(CONTENT_TYPE)
                            .setMethod(com.android.volley.Request.Method.POST)
                            .setTag("HYSIGNAL_RAW")
                            .setHeaders(request.headers)
                            .setHostList(request.hostList)
                            .setExtraParams(request.extraParams)
                            .setTimeout(request.timeout)
                            .build();
                }

                @Override
                public NSResponse<?> parseResponse(NSResult result, DataListener listener) throws NSException {
                    // result.response must be a NetworkResponse, or the cast throws
                    // ClassCastException. Its body bytes become the response data, and both
                    // trailing codes are 0.
                    return new NSResponse<>(((NetworkResponse) result.response).data, result.response, 0, 0);
                }

                @Override
                public Object getContext() {
                    return request.userContext;
                }
            };
            function = new NSFunction<>(method, transporter);
            // Retry count, channel, total timeout, priority, flow limit and trace id all come from
            // the request. One Request therefore describes both the payload and how NSFunction
            // schedules it.
            function.setSettings(new NSSettings.Builder()
                    .setRetryCount(request.getRetryCount())
                    .setChannelSelect(request.getChannelSelect())
                    .setTotalTimeout(request.getTotalTimeout())
                    .setPriority(request.getPriority())
                    .setLimitFlow(request.isLimitFlow())
                    .setTraceId(request.traceId)
                    .build());
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void enqueue(final Callback callback) {
            // setCallback comes before execute so the adapter is in place when the request starts.
            function.setCallback(new NSCallback<byte[]>() {
                @Override
                public void onResponse(NSResponse<byte[]> response) {
                    if (callback != null) {
                        // Success reports the body with type and code both 0.
                        callback.onResponse(response.getData(), 0, 0);
                    }
                }

                @Override
                public void onError(NSException error) {
                    // For example, an NSException whose cause chain ends in a HySignalException
                    // reports that exception's type and code. If a VolleyError sits deeper in the
                    // chain, unwrapError returns the VolleyError, and the result falls through to
                    // 9990, 9990.
                    Throwable throwable = unwrapError(error);
                    HySignalException exception = null;
                    if (throwable instanceof HySignalException) {
                        exception = ((HySignalException) throwable);
                    }
                    if (callback != null) {
                        if (exception != null) {
                            callback.onResponse(null,
                                    exception.getErrorType(), exception.getErrorCode());
                        } else {
                            callback.onResponse(null, 9990, 9990);
                        }
                    }
                }

                @Override
                public void onCancelled() {
                    if (callback != null) {
                        // Cancellation reports null data with type 10 and code -9990.
                        callback.onResponse(null, 10, -9990);
                    }
                }
            });
            function.execute();
        }

        @Override
        public void cancel() {
            function.cancel();
        }
    }
}

/*
 * OkHttp interceptor that first lets an optional RequestInterceptor replace the outgoing request.
 * It then stamps the request's RequestTag with the send time and reports the request to an
 * ApiTracker. After the call proceeds, it reports the response and lets an optional
 * ResponseInterceptor replace it. If proceeding fails, it reports a bodiless synthetic response
 * whose code marks the kind of failure, then rethrows the original exception. The two hooks are
 * set after construction and are read anew on each call.
 */
package com.dallevex.nimo.network.interceptor;

import com.dallevex.nimo.network.ApiTracker;
import huya.com.network.base.request.RequestTag;
import com.dallevex.nimo.network.listener.RequestInterceptor;
import com.dallevex.nimo.network.listener.ResponseInterceptor;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HostInterceptor implements Interceptor {
    private ApiTracker tracker;
    private ResponseInterceptor responseInterceptor;
    private RequestInterceptor requestInterceptor;

    public HostInterceptor(ApiTracker tracker) {
        this.tracker = tracker;
    }

    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
    }

    public void setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        this.responseInterceptor = responseInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if(requestInterceptor != null) {
            // The replaced request is the one that gets tagged, tracked and sent down the chain.
            request = requestInterceptor.interceptRequest(request);
        }

        // Null when the request carries no RequestTag, in which case no send time is recorded.
        RequestTag tag = request.tag(RequestTag.class);
        if(tag != null) {
            tag.setRequestTime(System.currentTimeMillis());
        }

        if(tracker != null) {
            tracker.onRequest(request);
        }

        try {
            Response response = chain.proceed(request);
            if(tracker != null) {
                // The tracker sees the response before the response hook runs, so it records what
                // the server returned rather than the replaced response.
                tracker.onResponse(response);
            }
            if(responseInterceptor != null) {
                response = responseInterceptor.interceptResponse(response);
            }
            return response;
        } catch (Exception e) {
            // 602 is the default; a SocketException gives 600 and an UnknownHostException gives
            // 601, so a failed DNS lookup is reported as 601. An exception thrown by the tracker
            // or the response hook above also lands here.
            int code = 602;
            if(e instanceof SocketException) {
                code = 600;
            } else if(e instanceof UnknownHostException) {
                code = 601;
            }

            if(tracker != null)
                tracker.onResponse(new Response.Builder().protocol(Protocol.HTTP_1_1).code(code).message("").request(request).body((ResponseBody) null).build());

            // Rethrowing keeps the failure visible to the caller; the synthetic response only goes
            // to the tracker.
            throw e;
        }
    }
}

package com.dallevex.nimo.network.interceptor;

import huya.com.network.ApiTracker;
import huya.com.network.base.request.RequestTag;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.listener.ResponseInterceptor;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Order per call: request interceptor, timestamp, tracking, proceed, tracking, response
 * interceptor.
 */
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
        Request request = chain.a();

        if(requestInterceptor != null) {
            // The returned request replaces the original for every later step, including tagging
            // and sending.
            request = requestInterceptor.interceptRequest(request);
        }

        RequestTag tag = request.a(RequestTag.class);
        if(tag != null) {
            // Stamped after the request interceptor has run, right before the request is sent.
            tag.setTimestamp(System.currentTimeMillis());
        }

        if(tracker != null) {
            tracker.trackRequest(request);
        }

        try {
            Response response = chain.a(request);
            if(tracker != null) {
                // The tracker sees the response before responseInterceptor can replace it.
                tracker.trackResponse(response);
            }
            if(responseInterceptor != null) {
                response = responseInterceptor.interceptResponse(response);
            }
            return response;
        } catch (Exception e) {
            // 602 is used for any failure that is neither a SocketException nor an
            // UnknownHostException.
            int code = 602;
            if(e instanceof SocketException) {
                code = 600;
            } else if(e instanceof UnknownHostException) {
                code = 601;
            }

            // A made-up response with the code is reported so the tracker records a result for
            // failed requests too.
            if(tracker != null)
                tracker.trackResponse(new Response.Builder().a(Protocol.HTTP_1_1).a(code).a("").a(request).a((ResponseBody) null).a());

            // The original exception is rethrown, so callers still see the failure after tracking.
            throw e;
        }
    }
}

/*
 * OkHttp interceptor that lets an optional RequestInterceptor rewrite each outgoing request,
 * reroutes it through HostUrlManager, stamps its RequestTag with the send time and reports sending
 * to an ApiTracker. A successful response goes to the tracker before the optional
 * ResponseInterceptor, so the tracker sees it unmodified. On failure the tracker gets a synthetic
 * response whose code classifies the exception, and the exception is then rethrown.
 */
package huya.com.network.interceptor;

import huya.com.network.ApiTracker;
import huya.com.network.base.request.RequestTag;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.listener.ResponseInterceptor;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import com.dallevex.nimo.network.host.HostUrlManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * host intercepter
 */

public class HostInterceptor implements Interceptor {

    private ApiTracker apiTracker;

    private RequestInterceptor mRequestInterceptor;

    private ResponseInterceptor mResponseInterceptor;

    public HostInterceptor(ApiTracker apiTracker) {
        this.apiTracker = apiTracker;
    }

    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        mRequestInterceptor = requestInterceptor;
    }

    public void setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        mResponseInterceptor = responseInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mRequestInterceptor != null) {
            request = mRequestInterceptor.intercept(request);
        }
        // Rerouting runs after the custom request hook, so HostUrlManager sees the URL as that
        // hook left it.
        request = routeHost(request);

        // The tag is read from the final request, and its time is set after rerouting, just before
        // the call proceeds.
        RequestTag requestTag = request.tag(RequestTag.class);
        if (requestTag != null) {
            requestTag.setRequestTime(System.currentTimeMillis());
        }

        if (apiTracker != null) {
            apiTracker.onRequestSend(request);
        }

        try {
            Response response = chain.proceed(request);
            if (apiTracker != null) {
                apiTracker.onResponseReturn(response);
            }
            if (mResponseInterceptor != null) {
                response = mResponseInterceptor.intercept(response);
            }
            return response;
        } catch (Exception e) {
            // Codes 600–602 classify the failure: 600 for a SocketException, 601 for an
            // UnknownHostException and 602 for anything else, such as a SocketTimeoutException.
            // Exceptions thrown after proceed, by the tracker or the response hook, also land
            // here, so the tracker can then see both the real and a synthetic response.
            int code;
            if (e instanceof SocketException) {
                code = 600;
            } else if (e instanceof UnknownHostException) {
                code = 601;
            } else {
                code = 602;
            }
            if (apiTracker != null) {
                // report the failure to the tracker as a synthetic response
                Response response = new Response.Builder()
                        .protocol(Protocol.HTTP_1_1)
                        .code(code)
                        .message("")
                        .request(request)
                        .body((ResponseBody) null)
                        .build();
                apiTracker.onResponseReturn(response);
            }
            // Rethrows the original exception so callers still see it. Java's precise rethrow lets
            // a caught Exception satisfy throws IOException, because the try body throws only
            // IOException or unchecked exceptions.
            throw e;
        }
    }

    /**
     * With the server setting (HostUrlManager.SERVER_PROPERTY) the request goes to that server, its
     * original host in the X-Origin-Host header.
     */
    private Request routeHost(Request request) {
        HttpUrl url = request.url();
        HttpUrl target = HostUrlManager.redirectToServer(url);
        // Compared by reference: only a different instance from redirectToServer counts as a
        // redirect, and an equal but distinct HttpUrl would still be rebuilt.
        if (target == url) {
            return request;
        }
        // header() replaces any existing value of that header with the host from before the
        // redirect.
        return request.newBuilder().url(target).header(HostUrlManager.ORIGIN_HOST_HEADER, url.host()).build();
    }
}

/*
 * Hook whose returned response is the one HostInterceptor hands back in place of the received one.
 */
package com.dallevex.nimo.network.listener;

import okhttp3.Response;

public interface ResponseInterceptor {
    Response interceptResponse(Response response);
}

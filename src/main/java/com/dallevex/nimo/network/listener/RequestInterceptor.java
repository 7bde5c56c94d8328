/*
 * Hook whose returned request is the one HostInterceptor sends in place of the given one.
 */
package com.dallevex.nimo.network.listener;

import okhttp3.Request;

public interface RequestInterceptor {
    Request interceptRequest(Request request);
}

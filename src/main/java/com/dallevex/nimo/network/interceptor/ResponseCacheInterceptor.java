/*
 * Makes conditional requests keyed by a LocalCacheKey request header. An ETag stored under that
 * key is sent as If-None-Match, and the response's etag header is stored under the key afterward.
 * Requests without the header pass through unchanged and nothing is saved for them.
 */
package com.dallevex.nimo.network.interceptor;

import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseCacheInterceptor implements Interceptor {
    private static final String PREFERENCE_NAME = "preference_http_cache";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String cacheKey = original.header("LocalCacheKey");
        String cachedEtag = getCachedEtag(cacheKey);
        Request cacheRequest = original;
        if(!TextUtils.isEmpty(cachedEtag)) {
            cacheRequest = original.newBuilder().header("If-None-Match", cachedEtag).build();
        }

        Response response = chain.proceed(cacheRequest);
        // When the response has no etag header, null is passed on and written under the key if one
        // is present.
        saveEtag(cacheKey, response.header("etag"));

        return  response;
    }

    private void saveEtag(String cacheKey, String etag) {
        // Without a key there is nowhere to store the ETag, so it is dropped.
        if(TextUtils.isEmpty(cacheKey)) {
            return;
        }

        SharedPreferenceManager.putString(PREFERENCE_NAME, cacheKey, etag);
    }

    private String getCachedEtag(String cacheKey) {
        if(!TextUtils.isEmpty(cacheKey)) {
            // With nothing stored, the default "" makes the isEmpty check above skip the
            // If-None-Match header.
            return SharedPreferenceManager.getString(NetworkCoreManager.getInstance().getContext(), PREFERENCE_NAME, cacheKey, "");
        }

        return null;
    }

}

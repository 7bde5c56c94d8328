/*
 * Interceptor that keeps ETags in the preference_http_cache SharedPreferences store, keyed by the
 * value of the request's NiMoETagLocalCacheKey header. A stored tag is sent as If-None-Match, and
 * the response's etag header then overwrites it.
 */
package huya.com.network.interceptor;

import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义ETag拦截器，本地缓存ETag,添加If-None-Match字段并且由服务器返回等同于ETag的内容
 */
public class ResponseCacheInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests without this header skip both the lookup and the store.
        String localETagKey = request.header("NiMoETagLocalCacheKey");
        String etag = readEtag(localETagKey);
        // An empty stored value, which is also the read default, adds no header.
        if (!TextUtils.isEmpty(etag)) {
            request = request.newBuilder().header("If-None-Match", etag).build();
        }
        Response response = chain.proceed(request);
        String updateTag = response.header("etag");
        // Written on every response, so a response without an etag header passes a null value to
        // putString for that key.
        writeEtag(localETagKey, updateTag);
        return response;
    }

    private static final String PREFERENCE_HTTP_CACHE = "preference_http_cache";

    private String readEtag(String key) {
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = SharedPreferenceManager.getString(PREFERENCE_HTTP_CACHE, key, "");
        }
        return value;
    }

    private void writeEtag(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferenceManager.putString(PREFERENCE_HTTP_CACHE, key, value);
    }
}

/*
 * Hands out a JSON Web Token per mini app, keyed by extUuid, from an in-memory cache, and fetches
 * a new one through NetService when the entry is missing or expired. getToken checks and clears
 * the cache under lock, then sends the request. The reply stores the token with the
 * elapsed-realtime fetch time and the server-given lifetime before passing it to the callback.
 * Failures are not cached, so the next getToken asks again.
 */
package com.dallevex.oak.miniapp.core;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonWebTokenManager {
    public interface GetJwtCallback {
        void onSuccess(String jwt);
        void onError(int code, String err, Exception exception);
    }

    /**
     * Tokens count as expired this many milliseconds early, so one handed out is not about to
     * lapse while in use.
     */
    private static final int EXPIRY_MARGIN_MS = 5 * 1000;

    private final Object lock = new Object();

    private final Map<String, JwtCacheEntry> cache = Collections.synchronizedMap(new HashMap<String, JwtCacheEntry>());

    public static JsonWebTokenManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final JsonWebTokenManager instance = new JsonWebTokenManager();
    }

    private JsonWebTokenManager() {
    }

    public void getToken(@NonNull final ExtMain main, @NonNull final GetJwtCallback callback) {
        final String extuuid = main.extUuid;
        // The lock serialises the check but not the network round trip, so concurrent callers for
        // an extUuid with no valid token each send their own request.
        synchronized (lock) {
            if (cache.containsKey(extuuid)) {
                JwtCacheEntry entry = cache.get(extuuid);
                if (entry != null && !entry.isExpired()) {
                    // Runs on the caller's thread while lock is held.
                    callback.onSuccess(entry.jwt);
                    return;
                }
            }

            // 清除过期的缓存数据
            cache.remove(extuuid);

            // 重新请求获取Token
            requestToken(main, callback);
        }
    }

    private synchronized void requestToken(@NonNull final ExtMain main, @NonNull final GetJwtCallback callback) {
        GetJWTReq req = new GetJWTReq();
        req.appId = main.authorAppId;
        req.extUuid = main.extUuid;
        req.pid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        req.roomId = MiniAppProxy.getLiveInfoDelegate().getRoomId();
        NetService.fetchJwt(req, new RequestCallback<GetJWTReq, GetJWTResp>() {
            @Override
            public void onSuccess(@NonNull GetJWTReq req, @NonNull GetJWTResp resp) {
                // Only res 0 stores the token; any other code goes to the callback with the
                // server's message and no exception.
                if (resp.response.res == 0) {
                    synchronized (lock) {
                        // The fetch time is taken when the reply arrives, not at send, so the
                        // lifetime counts from then.
                        JwtCacheEntry cacheEntry = new JwtCacheEntry(SystemClock.elapsedRealtime(), resp.expire, resp.jwt);
                        cache.put(main.extUuid, cacheEntry);
                        callback.onSuccess(resp.jwt);
                    }
                } else {
                    callback.onError(resp.response.res, resp.response.msg, null);
                }
            }

            @Override
            public void onError(@NonNull GetJWTReq req, @Nullable Exception reason) {
                // Network failures use code -1.
                callback.onError(-1, "request getJWT failed", reason);
            }
        });
    }

    private static class JwtCacheEntry {
        long fetchTimeMs;
        long expireSeconds;
        String jwt;

        JwtCacheEntry(long fetchTimeMs, long expireSeconds, String jwt) {
            this.fetchTimeMs = fetchTimeMs;
            this.expireSeconds = expireSeconds;
            this.jwt = jwt;
        }

        /**
         * Example: an entry fetched at 100000 ms with expire 60 s expires once elapsed time passes
         * 100000 + 60000 - 5000 = 155000 ms; an expire of 5 s or less makes it expire as soon as
         * the clock moves on.
         */
        boolean isExpired() {
            return fetchTimeMs + expireSeconds * 1000L - EXPIRY_MARGIN_MS <
                    SystemClock.elapsedRealtime();
        }
    }
}

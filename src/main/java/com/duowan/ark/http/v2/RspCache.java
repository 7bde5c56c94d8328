package com.duowan.ark.http.v2;

/**
 * A parsed response as a cache keeps it: the response and the times (ms since the epoch) after
 * which it is stale (soft expiry: still shown, but refreshed) and expired (no longer used).
 */
public class RspCache<T> {

    public final T data;
    public final long softExpireTime;
    public final long expireTime;

    public RspCache(T data, long softExpireTime, long expireTime) {
        this.data = data;
        this.softExpireTime = softExpireTime;
        this.expireTime = expireTime;
    }

    /** No response: always expired. */
    public static <T> RspCache<T> empty() {
        return new RspCache<>(null, 0, 0);
    }

    public boolean isExpired() {
        return expireTime < System.currentTimeMillis();
    }

    /** True when there is no response (as {@link #empty()} gives). */
    public boolean isEmpty() {
        return data == null;
    }

    /** True once the response is stale: still usable, but to be fetched again. */
    public boolean needsRefresh() {
        return softExpireTime < System.currentTimeMillis();
    }
}

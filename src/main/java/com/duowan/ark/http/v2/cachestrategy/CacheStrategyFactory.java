/*
 * Creates a new strategy instance on every call, chosen by CacheType. Instances come back without
 * an HttpTransporter, so the caller must set one before fetching.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.http.v2.CacheType;

/**
 * 根据缓存类型 产生一个缓存策略
 *
 */
public class CacheStrategyFactory {

    /**
     * A null cacheType throws NullPointerException at the switch. Any constant not listed falls to
     * the default and gets NetOnly.
     */
    public static <T> BaseNetworkStrategy<T> createStrategy(CacheType cacheType) {

        switch (cacheType) {
            case NetFirst:
                return new NetFirst<>();
            case CacheOnly:
                return new CacheOnly<>();
            case NetOnly:
                return new NetOnly<>();
            case CacheFirst:
                return new CacheFirst<>();
            case CacheThenNet:
                return new CacheThenNet<>();
            default:
                // NOTE: fall back to no cache
                return new NetOnly<>();
        }
    }
}

package com.duowan.ark.http.v2;

/**
 * How a network function uses its cache (see the strategies in cachestrategy).
 */
public enum CacheType {
    NetFirst, CacheOnly, NetOnly, CacheFirst, CacheThenNet
}

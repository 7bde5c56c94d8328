package com.duowan.ark.data.transporter.param;

/**
 * A network function's request with its caching: kept in memory and in a file under its key,
 * for the given durations (ms) after the answer came; or answered from the test cache.
 */
public interface NetworkParams<Rsp> extends HttpParams, MemoryParams, FileParams {

    /** Whether a successful answer is kept in the caches. */
    boolean shouldCache();

    long getExpireDuration();

    long getSoftExpireDuration();

    /** Whether the answer comes from the test cache (see CacheAccessor) when it has one. */
    boolean useTestCache();

    String getTestCachePath();

    String getTestCacheKey();

    Class<? extends Rsp> getResponseType();
}

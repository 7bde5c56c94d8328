package com.duowan.ark.data.transporter.param;

import com.android.volley.Cache;

/**
 * A cache entry as the memory-and-file cache strategy hands it to its parser.
 */
public class CacheResult extends Result<Cache.Entry> {

    public CacheResult(Cache.Entry data) {
        super(data);
    }
}

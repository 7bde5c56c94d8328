package com.duowan.ark.data.transporter.param;

import com.android.volley.Cache;

/**
 * A cache entry read from or written to the file cache (null: none).
 */
public class FileResult extends Result<Cache.Entry> {

    public FileResult(Cache.Entry data) {
        super(data);
    }
}

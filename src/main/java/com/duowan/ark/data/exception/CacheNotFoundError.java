package com.duowan.ark.data.exception;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Nothing is kept in the cache for the params.
 */
public class CacheNotFoundError extends DataException {

    public CacheNotFoundError() {
        super("cache not found");
    }
}

/*
 * Keeps responses in a process-wide LRU map keyed by MemoryParams.getKey(), adapting the generic
 * Transporter calls by casting to the memory types. Unlike the file variant, transportMemory reads
 * and calls the listener synchronously on the caller's thread.
 */
package com.duowan.ark.data.transporter;

import android.util.LruCache;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;
import com.duowan.ark.http.v2.RspCache;

public class MemoryTransporter extends Transporter {

    /**
     * The map is static, so every MemoryTransporter shares the same 20 slots; with LruCache's
     * default size of one per entry, putting a 21st distinct key evicts the least recently used
     * one.
     */
    private static LruCache<String, RspCache> cache = new LruCache<String, RspCache>(20);

    @Override
    public void transport(Params params, TransportRequestListener listener) {
        transportMemory((MemoryParams) params, listener);
    }

    @Override
    public void save(Params params, Result result) {
        saveMemory((MemoryParams) params, (MemoryResult) result);
    }

    @Override
    public void saveAndNotify(Params params, Result result, UpdateListener listener) {
        saveMemoryAndNotify((MemoryParams) params, (MemoryResult) result, listener);
    }

    @Override
    public boolean isCacheEnabled(Params params) {
        return isCacheAllowed((MemoryParams) params);
    }

    @Override
    public Result load(Params params) {
        return loadMemory((MemoryParams) params);
    }

    public MemoryResult loadMemory(MemoryParams params) {
        // A missing key yields a MemoryResult wrapping null rather than an exception.
        return new MemoryResult(cache.get(params.getKey()));
    }

    public void transportMemory(MemoryParams params, TransportRequestListener<MemoryResult> listener) {
        try {
            MemoryResult result = loadMemory(params);
            listener.onSuccess(result, this);
        } catch (DataException e) {
            listener.onError(e, this);
        }
    }

    public void saveMemory(MemoryParams params, MemoryResult result) {
        // Putting an existing key again replaces its value and marks it most recently used.
        cache.put(params.getKey(), result.data);
    }

    public void saveMemoryAndNotify(MemoryParams params, MemoryResult rst, UpdateListener listener) {
        saveMemory(params, rst);
        listener.onUpdated();
    }

    public void remove(MemoryParams params) {
        // Removing an absent key leaves the cache unchanged.
        cache.remove(params.getKey());
    }

    public boolean isCacheAllowed(MemoryParams params) {
        return false;
    }
}

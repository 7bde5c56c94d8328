/*
 * Stores and reads Volley cache entries in a file cache addressed by the cache directory and key
 * from FileParams. The generic Transporter calls are adapted by casting their params and results
 * to the file types. Reads go through loadFile, either directly or on HttpFunctionEntry's executor
 * via transportFile. Writes go through buildCacheEntry, which stamps missing expiry times before
 * the entry is saved or updated.
 */
package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.FileResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;
import com.android.volley.Cache;
import com.duowan.ark.http.HttpFunctionEntry;

public class FileTransporter extends Transporter {

    @Override
    public void transport(Params params, TransportRequestListener listener) {
        transportFile((FileParams) params, listener);
    }

    @Override
    public void save(Params params, Result result) {
        saveFile((FileParams) params, (FileResult) result);
    }

    @Override
    public void saveAndNotify(Params params, Result result, UpdateListener listener) {
        saveFileAndNotify((FileParams) params, (FileResult) result, listener);
    }

    @Override
    public boolean isCacheEnabled(Params params) {
        return isCacheAllowed((FileParams) params);
    }

    @Override
    public Result load(Params params) {
        return loadFile((FileParams) params);
    }

    public FileResult loadFile(FileParams params) {
        return new FileResult(HttpFunctionEntry.readFileCache(params.getCacheDir(), params.getKey()));
    }

    /**
     * The load runs on the executor thread, so the listener is called from that thread and not the
     * caller's; only a DataException is routed to onError.
     */
    public void transportFile(final FileParams params, final TransportRequestListener<FileResult> listener) {
        HttpFunctionEntry.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileResult result = loadFile(params);
                    listener.onSuccess(result, FileTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, FileTransporter.this);
                }
            }
        });
    }

    public void saveFile(FileParams params, FileResult result) {
        Cache.Entry entry = buildCacheEntry(params, result);
        HttpFunctionEntry.saveFileCache(params.getCacheDir(), params.getKey(), entry);
    }

    public void saveFileAndNotify(FileParams params, FileResult rst, UpdateListener listener) {
        Cache.Entry entry = buildCacheEntry(params, rst);
        // Unlike saveFile this goes through updateFileCache, and onUpdated fires as soon as that
        // call returns.
        HttpFunctionEntry.updateFileCache(params.getCacheDir(), params.getKey(), entry);
        listener.onUpdated();
    }

    /**
     * Fills a zero softTtl or ttl on the result's own entry with an absolute deadline, now plus
     * the params' duration in milliseconds, and keeps non-zero values; for example, now 1,000,000
     * and getSoftTtl 60,000 give softTtl 1,060,000. A null entry is returned unchanged.
     */
    private Cache.Entry buildCacheEntry(FileParams params, FileResult rst) {
        Cache.Entry entry = rst.data;
        if (entry == null) {
            return entry;
        }
        long now = System.currentTimeMillis();
        if (entry.softTtl == 0) {
            long expire = now + params.getSoftTtl();
            // If the sum overflows to a negative value, as with a duration near Long.MAX_VALUE,
            // the deadline is clamped to Long.MAX_VALUE.
            entry.softTtl = expire < 0 ? Long.MAX_VALUE : expire;
        }
        if (entry.ttl == 0) {
            long ttl = now + params.getTtl();
            entry.ttl = ttl < 0 ? Long.MAX_VALUE : ttl;
        }
        return entry;
    }

    public void remove(FileParams params) {
        // Removal writes a null entry under the same directory and key.
        HttpFunctionEntry.saveFileCache(params.getCacheDir(), params.getKey(), null);
    }

    public boolean isCacheAllowed(FileParams params) {
        return false;
    }
}

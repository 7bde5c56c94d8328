/*
 * Two-level response cache: a memory transporter in front of a file transporter. A read checks
 * memory first and returns an entry only if it has not expired. Otherwise it reads the file entry,
 * parses and validates it, and promotes the result into memory using that entry's own softTtl and
 * ttl. A save writes memory first, then serializes and writes the file. If serialization fails,
 * the memory copy stays updated and the file copy is left as it was. remove clears both levels for
 * the same params.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.android.volley.Cache;
import com.duowan.ark.http.v2.RspCache;

public class CacheStrategy<Rsp> extends Strategy<CacheParams, CacheResult, Rsp> {
    private MemoryTransporter memoryTransporter;
    private FileTransporter fileTransporter;

    public CacheStrategy() {
        // Each CacheStrategy builds its own pair of transporters here; all cache operations in
        // this class go through these two.
        memoryTransporter = new MemoryTransporter();
        fileTransporter = new FileTransporter();
    }

    /**
     * Synchronous counterpart of fetchAsync: memory first, then the file. A miss, or a parse or
     * validate failure, gives null.
     */
    @Override
    public Rsp load(DataEntity<? extends CacheParams, CacheResult, Rsp> caller) {
        CacheParams params = caller.getParams();
        RspCache<Rsp> cache = memoryTransporter.loadMemory(params).data;
        // A null or expired memory entry is not returned; the read falls through to the file
        // level.
        if (cache != null && !cache.isExpired()) {
            return cache.data;
        }
        Cache.Entry entry = fileTransporter.loadFile(params).data;
        if (entry == null) {
            return null;
        }
        try {
            Rsp rsp = caller.parse(new CacheResult(entry));
            caller.validate(rsp);
            // The memory copy takes its lifetimes from the file entry, not from params, so the
            // promoted value expires at the time the file entry says.
            memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl)));
            return rsp;
        } catch (DataException e) {
            return null;
        }
    }

    @Override
    public void fetchAsync(final DataEntity<? extends CacheParams, CacheResult, Rsp> data, final DataListener<Rsp> listener) {
        final CacheParams params = data.getParams();
        MemoryResult memoryResult = memoryTransporter.loadMemory(params);
        RspCache<Rsp> cache = null;
        try {
            cache = (RspCache<Rsp>) memoryResult.data;
        } catch (ClassCastException e) {
            cache = RspCache.empty();
        }
        // Serve from memory while the entry is still valid, otherwise fall back to the file cache.
        if (cache != null && !cache.isExpired()) {
            listener.onData(cache.data, memoryTransporter);
        } else {
            fileTransporter.transport(params, new TransportRequestListener<FileResult>() {
                @Override
                public void onSuccess(FileResult result, Transporter<?, ?> transporter) throws DataException {
                    Cache.Entry entry = result.data;
                    if (entry == null) {
                        // A missing file entry is reported as CacheNotFoundError, not as a null
                        // response, and onFinish still follows.
                        listener.onError(new CacheNotFoundError(), transporter);
                    } else {
                        // If parse or validate throws a DataException, onSuccess exits before
                        // onData, the memory promotion and onFinish; what happens next is up to
                        // the file transporter.
                        Rsp rsp = data.parse(new CacheResult(entry));
                        data.validate(rsp);
                        memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl)));
                        listener.onData(rsp, transporter);
                    }
                    // Reached after either onData or the not-found error, so the listener sees
                    // onFinish exactly once on these paths.
                    listener.onFinish();
                }

                @Override
                public void onError(DataException e, Transporter<?, ?> transporter) {
                    // Before the error is reported, a FileResult with null data is written under
                    // the same params.
                    fileTransporter.save(params, new FileResult(null));
                    listener.onError(e, transporter);
                    listener.onFinish();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    // Progress from the file read is passed straight through; onStart above is not
                    // forwarded.
                    listener.onProgress(progress);
                }
            });
        }

    }

    @Override
    public void save(DataEntity<? extends CacheParams, CacheResult, Rsp> data, Rsp rsp) {
        CacheParams params = data.getParams();
        // Memory lifetimes come from params here, whereas promotion in load and fetchAsync uses
        // the file entry's lifetimes.
        memoryTransporter.save(params, new MemoryResult(new RspCache<Rsp>(rsp, params.getSoftTtl(), params.getTtl())));
        try {
            // A ParseException from serialize is only printed, so the new value is in memory while
            // the file keeps its old content.
            CacheResult cacheResult = data.serialize(rsp);
            fileTransporter.save(params, new FileResult(cacheResult.data));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveWithListener(DataEntity<? extends CacheParams, CacheResult, Rsp> data, Rsp rsp, UpdateListener listener) {
        final CacheParams params = data.getParams();
        // Same order as save, but both levels are also told to notify the given listener; if
        // serialization fails, only the memory level notifies.
        memoryTransporter.saveAndNotify(params, new MemoryResult(new RspCache<Rsp>(rsp, params.getSoftTtl(), params.getTtl())), listener);
        try {
            CacheResult cacheResult = data.serialize(rsp);
            fileTransporter.saveAndNotify(params, new FileResult(cacheResult.data), listener);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(DataEntity<? extends CacheParams, CacheResult, Rsp> Data) {
        CacheParams params = Data.getParams();
        memoryTransporter.remove(params);
        fileTransporter.remove(params);
    }
}

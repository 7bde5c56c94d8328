/*
 * Fetches a response over HTTP and keeps it in two cache levels: the parsed Rsp in memory and the
 * raw bytes with headers in a file. request checks the test cache, then network availability, then
 * transports; on success it parses, validates, delivers to the listener and, if shouldCache,
 * writes both levels. loadCache (blocking) and loadFromCache (callback) read memory first, fall
 * back to the file, and refill memory from a parsed file entry. Subclasses build fetchAsync from
 * request, refreshCache and loadFromCache. save and saveWithListener write nothing, because
 * caching happens only after a network response.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.exception.NoAvailableNetworkException;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.android.volley.Cache;
import com.duowan.ark.http.HttpFunctionEntry;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.RspCache;
import com.duowan.ark.http.v2.test.tools.CacheAccessor;
import com.dallevex.mtp.utils.HandlerExecutor;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.NetworkUtil;

/**
 * 所有网络缓存策略的基类
 *
 */
public abstract class BaseNetworkStrategy<Rsp> extends Strategy<NetworkParams<Rsp>, NetworkResult, Rsp> {

    /**
     * Starts null, so setHttpTransporter must be called before remove, request, refreshCache or any fetch
     * that reaches the network.
     */
    private HttpTransporter httpTransporter = null;
    /**
     * Holds RspCache values keyed by the request params. The default instance can be replaced with
     * setMemoryTransporter before use.
     */
    private MemoryTransporter memoryTransporter = new MemoryTransporter();
    private FileTransporter fileTransporter = new FileTransporter();

    /**
     * Final and empty, so no subclass can add a write path here; cache writes go only through
     * cacheResponse.
     */
    @Override
    public final void save(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity, Rsp inData) {
        // 缓存在网络请求完成后写入
    }

    @Override
    public final void saveWithListener(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                                       Rsp inData, UpdateListener updateListener) {
        // 缓存在网络请求完成后写入
    }

    @Override
    public void remove(DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity) {
        // Only the HTTP transporter is asked to remove the entry for these params.
        httpTransporter.remove(dataEntity.getParams());
    }

    @Override
    public Rsp load(DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity) {
        // At this level a synchronous load always yields null; CacheOnly overrides it to read
        // through loadCache.
        return null;
    }

    public void refreshCache(DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity) {
        // The null listener fetches and, when shouldCache is set, caches the response without
        // notifying anyone. request null-checks every listener call for this reason, though
        // onSuccess then logs "listener is null!" on each refresh.
        request(dataEntity, null);
    }

    public void request(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                        final DataListener<Rsp> listener) {
        final NetworkParams<Rsp> networkParams = dataEntity.getParams();
        // An enabled test cache with a stored key wins over everything, so the network check below
        // is skipped entirely.
        if (tryServeFromCache(listener, networkParams)) return;

        // 先检查网络
        if (!NetworkUtil.isNetworkAvailable(HttpFunctionEntry.getContext())) {
            // The offline error is posted to callbackExecutor instead of being delivered on the
            // caller's thread, and it goes out even before any transport is attempted.
            HttpFunctionEntry.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new NoAvailableNetworkException(), httpTransporter);
                    }
                }
            });
            return;
        }

        requestNetwork(dataEntity, listener, networkParams);
    }

    private void requestNetwork(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                               final DataListener<Rsp> listener, final NetworkParams<Rsp> networkParams) {
        // Adapts the transporter's callbacks to the DataListener, which may be null when called
        // from refreshCache.
        httpTransporter.transport(networkParams, new TransportRequestListener<HttpResult>() {

            @Override
            public void onSuccess(HttpResult res, Transporter<?, ?> transporter) throws DataException {
                if (listener != null) {
                    // 从网络取到的数据
                    listener.onProgress(105);
                }
                final NetworkResponse response = res.data;
                // parse or validate may throw DataException out of onSuccess. That happens before
                // onData and before caching, so a response that fails validation never reaches
                // either cache.
                Rsp rsp = dataEntity.parse(new NetworkResult(response));
                if (listener != null) {
                    listener.onProgress(109);
                }
                dataEntity.validate(rsp);
                if (listener != null) {
                    listener.onData(rsp, transporter);
                } else
                    KLog.error("bug", "listener is null!");

                // The cache is written only after the listener already has the data, so a slow
                // file write does not delay delivery.
                if (networkParams.shouldCache()) {
                    if (listener != null) {
                        listener.onProgress(110);
                    }
                    cacheResponse(response, rsp, networkParams);
                    if (listener != null) {
                        listener.onProgress(111);
                    }
                }

                if (listener != null) {
                    listener.onProgress(112);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                if (listener != null) {
                    listener.onError(e, transporter);
                }
            }

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    /**
     * Memory keeps the parsed Rsp, while the file keeps the raw bytes and headers so they can be
     * parsed again later. Both times are stored as absolute times: durations 60000 and 30000 with
     * now = 1000 give ttl 61000 and softTtl 31000 (the times the entry expires and goes stale).
     */
    private void cacheResponse(NetworkResponse response, Rsp rsp, NetworkParams<Rsp> networkParams) {
        Cache.Entry cacheEntry = new Cache.Entry();
        cacheEntry.data = response.data;
        long now = System.currentTimeMillis();
        cacheEntry.ttl = networkParams.getExpireDuration() + now;
        cacheEntry.softTtl = networkParams.getSoftExpireDuration() + now;

        cacheEntry.responseHeaders = response.headers;
        // Memory and file get the same softTtl and ttl, so both levels go stale and expire at the
        // same moments.
        memoryTransporter.saveMemory(networkParams, new MemoryResult(new RspCache<Rsp>(rsp, cacheEntry.softTtl, cacheEntry.ttl)));
        fileTransporter.saveFile(networkParams, new FileResult(cacheEntry));
    }

    /**
     * Returns true only when the test cache is enabled and holds the key. The read then runs later
     * on readCacheExecutor, so true means the answer is scheduled, not yet delivered.
     */
    private boolean tryServeFromCache(final DataListener<Rsp> listener, final NetworkParams<Rsp> networkParams) {
        // 如果开启了测试缓存且存在缓存，直接从中读取
        if (networkParams.useTestCache()) {
            final CacheAccessor cacheAccessor = new CacheAccessor(networkParams.getTestCachePath());
            if (cacheAccessor.isCached(networkParams.getTestCacheKey())) {
                readCacheExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The object read for getResponseType is cast to Rsp without a check.
                        Rsp rsp = (Rsp) cacheAccessor.readObject(networkParams.getTestCacheKey(), networkParams.getResponseType());
                        if (listener != null) {
                            listener.onData(rsp, httpTransporter);
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Blocking two-level lookup. Each miss shown here, whether memory empty, no file entry or a
     * parse/validate failure, ends in RspCache.empty() rather than null.
     */
    public RspCache<Rsp> loadCache(DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity) {
        final NetworkParams<Rsp> networkParams = dataEntity.getParams();

        MemoryResult memoryResult = memoryTransporter.loadMemory(networkParams);

        RspCache<Rsp> rspCache = null;
        try {
            // The cast checks only that the stored object is an RspCache. Any other type is
            // replaced in memory by an empty RspCache, so later lookups fall through to the file
            // instead of failing the cast again.
            rspCache = (RspCache<Rsp>) memoryResult.data;
        } catch (ClassCastException e) {
            rspCache = RspCache.empty();
            memoryTransporter.saveMemory(networkParams, new MemoryResult(rspCache));
        }

        if (rspCache != null && !rspCache.isEmpty()) {
            return rspCache;
        }
        // fall back to file
        FileResult fileResult = fileTransporter.loadFile(networkParams);
        Cache.Entry entry = fileResult.data;
        if (entry == null) {
            return RspCache.empty();
        }

        // parse and cache memory
        try {
            // Only the stored body bytes are parsed; the headers saved by cacheResponse are not
            // passed into this NetworkResponse.
            Rsp rsp = dataEntity.parse(new NetworkResult(new NetworkResponse(entry.data)));
            // Memory is filled only after validate passes, so a value that fails it is not served
            // later as a memory hit.
            dataEntity.validate(rsp);

            // The entry's absolute softTtl and ttl are copied as they are, so refilling memory
            // does not extend the expiry.
            memoryTransporter.saveMemory(networkParams, new MemoryResult(new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl)));

            return new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl);

        } catch (DataException e) {
            // do nothing
        }
        return RspCache.empty();
    }

    /**
     * 先读内存缓存，没有则读文件缓存
     *
     * @param dataEntity 数据实体
     * @param listener 外部 listener
     */
    public void loadFromCache(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                              final DataListener<RspCache<Rsp>> listener) {
        // Callback form of loadCache. A memory hit is answered immediately on the calling thread;
        // a miss goes through transportFile. Here listener is called without null checks, so it
        // must be non-null.
        final NetworkParams<Rsp> networkParams = dataEntity.getParams();
        MemoryResult memoryResult = memoryTransporter.loadMemory(networkParams);

        RspCache<Rsp> rspCache = null;
        try {
            // Unlike loadCache, a value of the wrong type is treated as a miss but is not
            // overwritten in memory.
            rspCache = (RspCache<Rsp>) memoryResult.data;
        } catch (ClassCastException e) {
            rspCache = RspCache.empty();
        }

        if (rspCache != null && !rspCache.isEmpty()) {
            listener.onData(rspCache, memoryTransporter);
            return;
        }

        fileTransporter.transportFile(networkParams, new TransportRequestListener<FileResult>() {
            @Override
            public void onSuccess(FileResult res, Transporter<?, ?> transporter) throws DataException {
                Cache.Entry entry = res.data;
                RspCache<Rsp> rspCache = null;
                // A missing file entry is reported as an empty RspCache through onData, not as an
                // error; callers tell a miss from a hit through isExpired.
                if (entry == null) {
                    rspCache = RspCache.empty();
                } else {
                    // A parse or validate failure is thrown out of onSuccess before memory is
                    // filled or the listener is called.
                    Rsp rsp = dataEntity.parse(new NetworkResult(new NetworkResponse(entry.data)));
                    // As in loadCache, memory is filled only after validate passes.
                    dataEntity.validate(rsp);

                    memoryTransporter.saveMemory(networkParams, new MemoryResult(new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl)));

                    rspCache = new RspCache<Rsp>(rsp, entry.softTtl, entry.ttl);
                }
                listener.onData(rspCache, transporter);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                // 清空缓存！
                fileTransporter.saveFile(networkParams, new FileResult(null));
                listener.onError(e, fileTransporter);
            }

            @Override
            public void onStart() {
                listener.onFinish();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        });
    }


    /**
     * The setters return this so they can be chained after CacheStrategyFactory.createStrategy;
     * setHttpTransporter has to be among them before any network use.
     */
    public BaseNetworkStrategy<Rsp> setMemoryTransporter(MemoryTransporter transporter) {
        this.memoryTransporter = transporter;
        return this;
    }
    public BaseNetworkStrategy<Rsp> setFileTransporter(FileTransporter transporter) {
        this.fileTransporter = transporter;
        return this;
    }
    public BaseNetworkStrategy<Rsp> setHttpTransporter(HttpTransporter httpTransporter) {
        this.httpTransporter = httpTransporter;
        return this;
    }

    /*
     * Shared Executors
     */
    private static final HandlerExecutor readCacheExecutor = new HandlerExecutor("http_function_read_cache");
}

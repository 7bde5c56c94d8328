/*
 * Base for cached requests whose entity is its own CacheParams. Each strategy it creates is a new
 * CacheStrategy, and entries go to the data layer's file cache folder with a one-day ttl and a
 * one-minute soft ttl. Every listener and update callback given a body here is empty, so
 * subclasses override the ones they need and must supply the key, version, parser, onProgress and
 * onData.
 */
package com.duowan.ark.data;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.android.volley.Cache;
import com.duowan.ark.http.HttpFunctionEntry;

public abstract class MemoryDiscFunction<Rsp> extends DataFunction<CacheParams, CacheResult, Rsp> implements CacheParams {

    /**
     * Encode unwraps a CacheResult to its Cache.Entry, and decode wraps an entry in a new
     * CacheResult.
     */
    private static Parser<CacheResult, Cache.Entry> entryParser = new Parser<CacheResult, Cache.Entry>() {
        @Override
        public Cache.Entry encode(CacheResult data) throws ParseException {
            return data.data;
        }

        @Override
        public CacheResult decode(Cache.Entry data) throws ParseException {
            return new CacheResult(data);
        }
    };

    @Override
    public CacheParams getParams() {
        return this.getCacheParams();
    }

    public CacheParams getCacheParams() {
        // Returns this object, so getParams and getCacheParams both hand the strategy this
        // instance.
        return this;
    }

    @Override
    protected Strategy<CacheParams, CacheResult, Rsp> createStrategy() {
        return new CacheStrategy<>();
    }

    public static void main(String[] args) {
        // Anonymous subclass that fills in the remaining members with empty bodies or nulls, then
        // starts an asynchronous fetch through a new CacheStrategy.
        MemoryDiscFunction<String> function = new MemoryDiscFunction<String>() {

            @Override
            public CacheParams getParams() {
                return super.getCacheParams();
            }

            @Override
            public String getKey() {
                return null;
            }

            @Override
            protected Parser<CacheResult, String> createParser() {
                return null;
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onData(String data, Transporter<?, ?> transporter) {

            }

            @Override
            public String getVersion() {
                return null;
            }
        };
        function.fetchAsync();
    }

    @Override
    public void onError(DataException dataException, Transporter<?, ?> transporter) {

    }

    @Override
    public void onUpdateFailed(DataException e) {

    }

    /**
     * 缓存有效期：一天
     */
    @Override
    public long getTtl() {
        // 86400000 is 24 × 60 × 60 × 1000, which is one day in milliseconds.
        return 86400000L;
    }

    /**
     * 一分钟
     */
    @Override
    public long getSoftTtl() {
        // 60000 is 60 × 1000, which is one minute in milliseconds.
        return 60000L;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUpdated() {

    }

    @Override
    public void onUpdateFinished() {

    }

    /**
     * The file level keeps its entries in the data layer's file cache folder.
     */
    @Override
    public String getCacheDir() {
        return HttpFunctionEntry.getFileCacheDir();
    }
}

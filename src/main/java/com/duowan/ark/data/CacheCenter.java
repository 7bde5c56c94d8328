/*
 * Reads and writes cached responses by string key or by CacheParams, each call building a fresh
 * CacheStrategy and a DataEntity for it. The entity pairs params (key, times, version, folder)
 * with a parser chain that converts between the stored Cache.Entry, its CacheResult wrapper and an
 * RspCache holding the caller's parsed response. The caller's Parser turns raw bytes into Rsp on
 * reads and back into bytes on writes. Sync reads return what the strategy loads, async reads
 * report to a DataListener, and an optional Validator is run through the entity's validate hook.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.exception.ValidationException;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.validator.Validator;
import com.android.volley.Cache;
import com.duowan.ark.http.HttpFunctionEntry;
import com.duowan.ark.http.v2.RspCache;

public class CacheCenter {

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


    public <Rsp> void requestAsync(String key, Parser<byte[], Rsp> parser, DataListener<RspCache<Rsp>> listener) {
        requestAsync(key, parser, null, listener);
    }

    public <Rsp> void requestAsync(String key, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator, DataListener<RspCache<Rsp>> listener) {
        // Nothing is returned here; the result or failure reaches the listener through the
        // strategy.
        new CacheStrategy<RspCache<Rsp>>().fetchAsync(createKeyEntity(key, parser, validator), listener);
    }

    public <Rsp> RspCache<Rsp> requestSync(String key, Parser<byte[], Rsp> parser) {
        return requestSync(key, parser, (Validator<RspCache<Rsp>>) null);
    }

    public <Rsp> RspCache<Rsp> requestSync(String key, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator) {
        // Blocks the caller until the strategy's load returns for the key-only entity.
        return new CacheStrategy<RspCache<Rsp>>().load(createKeyEntity(key, parser, validator));
    }

    /**
     * Saves through a key-only entity with no validator; the stored RspCache carries expire as its
     * soft expiry and last as its expiry.
     */
    public <Rsp> void store(String key, long expire, long last, Rsp data, Parser<byte[], Rsp> parser) {
        // Example: store("k", 60000, 86400000, data, p) builds RspCache(data, 60000, 86400000),
        // which decode turns into an entry with softTtl 60000 and ttl 86400000.
        new CacheStrategy<RspCache<Rsp>>().save(createKeyEntity(key, parser, null), new RspCache<>(data, expire, last));
    }

    public <Rsp> void store(CacheParams cacheParams, Rsp data, Parser<byte[], Rsp> parser, UpdateListener listener) {
        // Both times in the RspCache are 0, so the entry built by decode gets ttl and softTtl of
        // 0.
        new CacheStrategy<RspCache<Rsp>>().saveWithListener(createEntity(cacheParams, parser, null), new RspCache<>(data, 0, 0), listener);
    }

    /**
     * Chains entryParser with a parser between Cache.Entry and RspCache, giving the
     * Parser<CacheResult, RspCache<Rsp>> the entity needs, with the payload bytes handled by the
     * caller's parser.
     */
    private static <Rsp> Parser<CacheResult, RspCache<Rsp>> toCacheParser(final Parser<byte[], Rsp> parser) {
        Parser<Cache.Entry, RspCache<Rsp>> cacheParser = new Parser<Cache.Entry, RspCache<Rsp>>() {

            @Override
            public Cache.Entry decode(RspCache<Rsp> data) throws ParseException {
                // Copies the expiry and stale times so that the stored entry keeps the response's
                // timing.
                Cache.Entry entry = new Cache.Entry();
                entry.ttl = data.expireTime;
                entry.softTtl = data.softExpireTime;
                entry.data = parser.decode(data.data);
                return entry;
            }

            @Override
            public RspCache<Rsp> encode(Cache.Entry data) throws ParseException {
                // A missing entry becomes RspCache.empty() instead of being passed to the byte
                // parser.
                if (data == null) {
                    return RspCache.empty();
                }
                Rsp rsp = parser.encode(data.data);
                // Soft time goes second and hard time third, the same order store uses for
                // RspCache(data, expire, last).
                return new RspCache<Rsp>(rsp, data.softTtl, data.ttl);
            }
        };

        return entryParser.andThen(cacheParser);
    }

    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> createEntity(final CacheParams cacheParams, final Parser<byte[], Rsp> parser, final Validator<RspCache<Rsp>> validator) {
        // The parser comes from createParser during DataEntity construction, built from the
        // captured parser, and getParams returns the captured cacheParams.
        return new DataEntity<CacheParams, CacheResult, RspCache<Rsp>>() {

            @Override
            public CacheParams getParams() {
                return this.getCacheParams();
            }

            @Override
            protected Parser<CacheResult, RspCache<Rsp>> createParser() {
                return toCacheParser(parser);
            }

            @Override
            public void validate(RspCache<Rsp> rsp) throws ValidationException {
                // A null validator accepts every response.
                if (validator != null) {
                    validator.validate(rsp);
                }
            }

            public CacheParams getCacheParams() {
                return cacheParams;
            }
        };
    }

    /**
     * Key-only params in the data layer's file cache folder: ttl and soft ttl are both 0, and no
     * version is given.
     */
    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> createKeyEntity(final String key, final Parser<byte[], Rsp> parser, final Validator<RspCache<Rsp>> validator) {
        return createEntity(new CacheParams() {

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public long getTtl() {
                return 0;
            }

            @Override
            public long getSoftTtl() {
                return 0;
            }

            @Override
            public String getVersion() {
                return null;
            }

            @Override
            public String getCacheDir() {
                return HttpFunctionEntry.getFileCacheDir();
            }
        }, parser, validator);
    }
}

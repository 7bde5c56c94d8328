package com.duowan.ark.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.HandlerExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Shared parts of the data layer: the app context, the thread that file loads run on, the main
 * thread executor for answers, and one Volley disk cache per cache folder, where entries are kept
 * by key.
 */
public final class HttpFunctionEntry {

    public static final HandlerExecutor executor = new HandlerExecutor("ArkFileCacheThread");

    /** Where answers that need no work are handed to the listeners: the main thread. */
    public static final Executor callbackExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static final Map<String, DiskBasedCache> CACHES = new HashMap<>();

    private HttpFunctionEntry() {
    }

    /** The entry kept under key in cacheDir; null when there is none. */
    public static Cache.Entry readFileCache(String cacheDir, String key) {
        return cache(cacheDir).get(key);
    }

    /** Keeps entry under key in cacheDir; a null entry removes what was kept. */
    public static void saveFileCache(String cacheDir, String key, Cache.Entry entry) {
        if (entry == null) {
            cache(cacheDir).remove(key);
        } else {
            cache(cacheDir).put(key, entry);
        }
    }

    /** Replaces what is kept under key in cacheDir with entry. */
    public static void updateFileCache(String cacheDir, String key, Cache.Entry entry) {
        saveFileCache(cacheDir, key, entry);
    }

    public static Context getContext() {
        return MTPApi.CONTEXT.getContext();
    }

    /** The folder of the data layer's file cache: "ark" in the app's cache folder. */
    public static String getFileCacheDir() {
        return new File(getContext().getCacheDir(), "ark").getPath();
    }

    private static DiskBasedCache cache(String cacheDir) {
        synchronized (CACHES) {
            DiskBasedCache cache = CACHES.get(cacheDir);
            if (cache == null) {
                cache = new DiskBasedCache(new File(cacheDir));
                cache.initialize();
                CACHES.put(cacheDir, cache);
            }
            return cache;
        }
    }
}

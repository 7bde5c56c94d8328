/*
 * Process-wide bitmap cache: a lazily created singleton wrapping AndroidLruCache with a byte
 * budget derived from the heap limit. Callers store bitmaps by key, optionally without replacing
 * an existing entry, and read them back with or without an exact size check.
 */
package com.dallevex.nimo.common_utils;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.baseapi.util.LogUtil;

public class BitmapPoolUtil {
    private static final String TAG = "BitmapPoolUtil";
    public static final String vipPrefix = "NobleVIP_";
    public static final String subVipPrefix = "NobleSubVIP_";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BitmapPoolUtil instance;
    private AndroidLruCache memoryCache;

    private BitmapPoolUtil() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        ActivityManager am = (ActivityManager) CommonManager.getAppContext().getSystemService("activity");
        // Example: a 256 MB heap limit gives 16 MB on low-RAM devices and 32 MB on all others.
        int maxSize = maxMemory / 16;
        if (!this.isLowRamDevice(am)) {
            maxSize = maxMemory / 8;
        }

        LogUtil.info("BitmapPoolUtil", "current pool memory cache size " + maxSize);
        this.memoryCache = new AndroidLruCache(maxSize);
    }

    public static BitmapPoolUtil getInstance() {
        if (instance == null) {
            synchronized (BitmapPoolUtil.class) {
                if (instance == null) {
                    instance = new BitmapPoolUtil();
                }
            }
        }

        return instance;
    }

    public void put(Object key, Bitmap bitmap, boolean overwrite) {
        if (!overwrite) {
            this.putIfAbsent(key, bitmap);
        } else {
            this.memoryCache.put(key, bitmap);
        }

    }

    public void putIfAbsent(Object key, Bitmap value) {
        Bitmap oldValue = this.get(key);
        if (oldValue == null) {
            this.memoryCache.put(key, value);
        }

    }

    private boolean isLowRamDevice(ActivityManager m) {
        // Before KitKat the low-RAM query does not exist, so those devices get the smaller budget.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? m.isLowRamDevice() : true;
    }

    public void remove(Object key) {
        this.memoryCache.remove(key);
    }

    public Bitmap get(Object key) {
        return this.memoryCache.get(key);
    }

    public Bitmap getWithSize(Object key, int width, int height) {
        Bitmap bitmap = this.memoryCache.get(key);
        // A recycled bitmap, or one of another size, yields null but stays in the cache.
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() == width && bitmap.getHeight() == height ? bitmap : null;
    }

    public void clear() {
        try {
            // Exceptions from clearing are printed, not thrown.
            if (this.memoryCache != null) {
                this.memoryCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

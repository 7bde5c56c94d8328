/*
 * Holds one process-wide bitmap cache, sized from the heap limit, with keyed put, lookup and
 * removal on top of AndroidLruCache. putBitmap either replaces the bitmap or fills only an empty
 * key. getBitmapOfSize also checks recycling and exact dimensions, and clearCache empties the
 * whole cache.
 */
package com.dallevex.nimo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;

public class BitmapPoolUtil {

    public static final String NOBLE_VIP_PREFIX         = "NobleVIP_";
    public static final String NOBLE_SUB_VIP_PREFIX     = "NobleSubVIP_";
    public static final String VOICE_MEMBER_KEY         = "voice_member";
    private static final String TAG = "BitmapPoolUtil";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile BitmapPoolUtil instance;
    private AndroidLruCache cache;

    private BitmapPoolUtil() {
        long max = Runtime.getRuntime().maxMemory(); //  bytes
        ActivityManager activityManager = (ActivityManager) AppProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // The cache gets one eighth of the heap limit, or one sixteenth on low-RAM devices; a 256
        // MB limit gives 32 MB or 16 MB.
        int memSize = (int) (max / 8);
        if (isLowRamDevice(activityManager)) {
            memSize = (int) (max / 16);
        }
        LogUtil.debug(TAG, "current pool memory cache size " + memSize);
        cache = new AndroidLruCache(memSize);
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

    public void putBitmap(Object key, Bitmap bitmap, boolean localUpdate) {
        if (!localUpdate) {
            // false keeps any bitmap already under the key; true overwrites it.
            putBitmapIfAbsent(key, bitmap);
        } else {
            cache.put(key, bitmap);
        }
    }
    public void putBitmapIfAbsent(Object key, Bitmap bitmap) {
        // This lookup counts as a cache hit or miss and marks an existing entry as recently used.
        if (getBitmap(key) == null) {
            cache.put(key, bitmap);
        }
    }
    private boolean isLowRamDevice(ActivityManager activityManager) {
        boolean isLowRamDevice = true;
        // Below KitKat there is no isLowRamDevice call, so those devices are treated as low RAM
        // and get the smaller cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isLowRamDevice = activityManager.isLowRamDevice();
        }
        return isLowRamDevice;
    }
    public void remove(Object key) {
        cache.remove(key);
    }

    public Bitmap getBitmap(Object key) {
        return cache.getBitmap(key);
    }

    public Bitmap getBitmapOfSize(Object key, int width, int height) {
        Bitmap bitmap = cache.getBitmap(key);
        // A recycled bitmap, or one with other dimensions, returns null but stays in the cache.
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return null;
    }

    public void clearCache() {
        try {
            if (cache != null) {
                cache.evictAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the bitmap under the key, replacing any bitmap already there (a recycled one too).
     */
    public void putBitmap(Object key, Bitmap bitmap) {
        putBitmap(key, bitmap, true);
    }
}

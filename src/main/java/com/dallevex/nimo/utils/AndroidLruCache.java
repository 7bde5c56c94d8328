/*
 * Wraps android.util.LruCache as a bitmap cache whose size is counted in bytes rather than
 * entries. Each bitmap is stored with its allocation byte count taken at put time. sizeOf reports
 * that stored number, so eviction keeps the sum of these counts within the capacity.
 */
package com.dallevex.nimo.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.core.graphics.BitmapCompat;

import java.util.Objects;

final class AndroidLruCache {
    final LruCache<Object, AndroidLruCache.BitmapAndSize> cache;

    public AndroidLruCache(int maxByteCount) {
        // LruCache rejects a maximum of zero, so 0 is raised to 1; the capacity is a byte count.
        this.cache = new android.util.LruCache<Object, BitmapAndSize>(maxByteCount == 0 ? 1 : maxByteCount) {
            @Override
            protected int sizeOf(Object key, AndroidLruCache.BitmapAndSize value) {
                return this.sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(Object key, AndroidLruCache.BitmapAndSize value) {
                return value.byteCount;
            }
        };
    }

    public Bitmap getBitmap(Object key) {
        AndroidLruCache.BitmapAndSize bitmapAndSize = this.cache.get(key);
        return bitmapAndSize != null ? bitmapAndSize.bitmap : null;
    }

    public void put(Object key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            int byteCount = BitmapCompat.getAllocationByteCount(bitmap);
            // A bitmap larger than the whole cache is not stored, and any older entry under the
            // key is removed; with a capacity of 1000 and a 1200-byte bitmap, the key ends up
            // absent.
            if (byteCount > this.getMaxSize()) {
                this.cache.remove(key);
            } else {
                this.cache.put(key, new AndroidLruCache.BitmapAndSize(bitmap, byteCount));
            }

        } else {
            throw new NullPointerException("key == null || bitmap == null");
        }
    }

    public void remove(Object key) {
        Objects.requireNonNull(key, "key == null");
        this.cache.remove(key);
    }

    /**
     * sizeOf is overridden, so this is the total of the stored byte counts, not the number of
     * entries.
     */
    public int getSize() {
        return this.cache.size();
    }

    public int getMaxSize() {
        return this.cache.maxSize();
    }

    public void evictAll() {
        this.cache.evictAll();
    }

    /**
     * Hits and misses are counted by get calls, which getBitmap makes.
     */
    public int getHitCount() {
        return this.cache.hitCount();
    }

    public int getMissCount() {
        return this.cache.missCount();
    }

    public int getPutCount() {
        return this.cache.putCount();
    }

    public int getEvictionCount() {
        return this.cache.evictionCount();
    }

    static final class BitmapAndSize {
        final Bitmap bitmap;
        final int byteCount;

        BitmapAndSize(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }
}

/*
 * Bitmap cache over android.util.LruCache that weighs each entry by the bytes its bitmap
 * allocates, so maxSize is a byte budget. The byte count is stored beside the bitmap at put time
 * and sizeOf reads it back, which keeps LruCache's running total consistent. The remaining methods
 * delegate to the cache.
 */
package com.dallevex.nimo.common_utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BitmapCompat;

import java.util.Objects;

final class AndroidLruCache {
    final LruCache<Object, BitmapAndSize> cache;

    public AndroidLruCache(int maxSize) {
        // LruCache throws for a size of zero or less, so a size of zero becomes one byte, which is
        // too small to hold any real bitmap.
        this.cache = new LruCache<Object, BitmapAndSize>(maxSize == 0 ? 1 : maxSize) {
            protected int sizeOf(@NonNull Object key, @NonNull AndroidLruCache.BitmapAndSize value) {
                return value.size;
            }
        };
    }

    @Nullable
    public Bitmap get(@NonNull Object key) {
        AndroidLruCache.BitmapAndSize bitmapAndSize = this.cache.get(key);
        return bitmapAndSize != null ? bitmapAndSize.bitmap : null;
    }

    public void put(@NonNull Object key, @NonNull Bitmap bitmap) {
        if (key != null && bitmap != null) {
            int added = BitmapCompat.getAllocationByteCount(bitmap);
            // A bitmap bigger than the whole budget is not stored, and any older entry under the
            // key is dropped. For example, a 1080x1080 ARGB_8888 bitmap allocates 4,665,600 bytes.
            if (added > this.maxSize()) {
                this.cache.remove(key);
            } else {
                this.cache.put(key, new AndroidLruCache.BitmapAndSize(bitmap, added));
            }
        } else {
            throw new NullPointerException("key == null || bitmap == null");
        }
    }

    public void remove(@NonNull Object key) {
        Objects.requireNonNull(key, "key == null");
        this.cache.remove(key);
    }

    public int size() {
        return this.cache.size();
    }

    public int maxSize() {
        return this.cache.maxSize();
    }

    public void clear() {
        this.cache.evictAll();
    }

    public int hitCount() {
        return this.cache.hitCount();
    }

    public int missCount() {
        return this.cache.missCount();
    }

    public int putCount() {
        return this.cache.putCount();
    }

    public int evictionCount() {
        return this.cache.evictionCount();
    }

    static final class BitmapAndSize {
        final Bitmap bitmap;
        final int size;

        BitmapAndSize(Bitmap bitmap, int size) {
            this.bitmap = bitmap;
            this.size = size;
        }
    }
}

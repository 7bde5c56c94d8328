/*
 * Keeps two process-wide pools of ARGB_8888 bitmaps, each paired with a direct ByteBuffer, keyed
 * by bitmap width: acquire serves the primary pool and acquireSecondary the secondary one. Lookup
 * accepts any cached width from the requested width up to 1.5 times it, and otherwise creates,
 * stores and returns a new object. Each pool is an LruCache bounded to 10 MiB by width × height ×
 * 4 bytes. Lookup does not remove the entry, so one object can back several shells; its state flag
 * (1 free, 2 busy) guards drawing and recycling.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dallevex.nimo.utils.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShellCache {

	/**
	 * A bitmap together with a direct buffer that holds a copy of its pixels.
	 */
	public static class CacheObject {
		private Bitmap bitmap;
		private ByteBuffer buffer;
		private boolean external;
		private int byteSize = 0;
		public AtomicInteger state = new AtomicInteger(1);
		/**
		 * Wraps a bitmap the caller already owns, copies its pixels at once and marks it external;
		 * its byte size stays 0.
		 */
		public CacheObject(Bitmap bitmap) {
			LogUtil.debug("testBitmap", "CacheObject init1, bitmapRecycled = "+bitmap.isRecycled());
			this.bitmap = bitmap;
			this.buffer = ByteBuffer.allocateDirect(this.bitmap.getByteCount());
			copyPixels();
			this.external = true;
		}
		private CacheObject(int width, int height) {
			LogUtil.debug("testBitmap", "CacheObject init2");
			this.bitmap = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
			this.buffer = ByteBuffer.allocateDirect(this.bitmap.getByteCount());
			this.buffer.order(ByteOrder.nativeOrder());
			// Used by the LRU size accounting; it assumes 4 bytes per pixel, as in ARGB_8888.
			this.byteSize = width * height * 4;
		}
		public Bitmap getBitmap() {
			return bitmap;
		}

		public ByteBuffer getBuffer() {
			return buffer;
		}

		public boolean isExternal() {
			return external;
		}

		/**
		 * Clears the buffer, copies the bitmap into it and rewinds it, so readers start at byte 0;
		 * it is synchronized against concurrent copies.
		 */
		protected synchronized void copyPixels() {
			((Buffer) this.buffer).clear();
			this.bitmap.copyPixelsToBuffer(this.buffer);
			((Buffer) this.buffer).position(0);
		}

		protected int getByteSize() {
			return byteSize;
		}
	}

	private FuzzyCache fuzzyCache = null;
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	/**
	 * 10 MiB, counted in the bytes reported by entrySize.
	 */
	private static final int MAX_CACHE_SIZE = 10240 * 1024;
	/**
	 * Passed to FuzzyCache as the tolerance divisor, so widths up to 1.5 × the request match.
	 */
	private static final int CACHE_COUNT = 2;
	private static ShellCache sCache = null;
	private static ShellCache sSecondaryCache = null;

	private ShellCache(int resources) {
		fuzzyCache = new FuzzyCache(MAX_CACHE_SIZE, resources);
	}

	/**
	 * The pool is created on first use; the height is not part of the lookup, so a hit may have a
	 * different height.
	 */
	public static synchronized CacheObject acquire(int w, int h) {
		if (sCache == null)
			sCache = new ShellCache(CACHE_COUNT);
		return sCache.fuzzyCache.findApproximate(w, h, w);
	}

	public static synchronized CacheObject acquireSecondary(int w, int h) {
		if (sSecondaryCache == null)
			sSecondaryCache = new ShellCache(CACHE_COUNT);
		return sSecondaryCache.fuzzyCache.findApproximate(w, h, w);
	}

	private class FuzzyCache {

		private int tolerance = 1;
		private List<Integer> keys = null;
		private final LruCache<Integer, CacheObject> lruCache;

		public FuzzyCache(int maxSize, int tolerance) {
			this.tolerance = tolerance;
			keys = new LinkedList<Integer>();
			lruCache = new LruCache<Integer, CacheObject>(maxSize) {
				@Override
				protected int sizeOf(Integer key, CacheObject value) {
					return entrySize(key, value);
				}

				@Override
				protected void entryRemoved(boolean evicted, Integer key,
						CacheObject oldValue, CacheObject newValue) {
					releaseEntry(evicted, key, oldValue, newValue);
				}
			};
		}

		/**
		 * Takes the first key k with m <= k <= m + m / tolerance; with m = 100 and tolerance 2 any
		 * width from 100 to 150 matches.
		 */
		public CacheObject findApproximate(int w, int h, int m) {
			int key = -1;
			synchronized (lruCache) {
				for (Integer k : keys) {
					if (k >= m && k - m <= m / tolerance) {
						key = k;
						break;
					}
				}
			}
			// When no key matched, key stays -1 and the get misses, so a new object is created.
			CacheObject b = lruCache.get(key);
			if (b == null)
				return create(w, h);
			if (b.bitmap.isRecycled()) {
				// Removing it calls releaseEntry, which drops the key from the list before a
				// replacement is created.
				lruCache.remove(key);
				return create(w, h);
			}
			return b;
		}

		private CacheObject create(int w, int h) {
			CacheObject object = new CacheObject(w, h);
			// Stored under the requested width; an existing entry with that width is replaced and
			// released through entryRemoved.
			this.lruCache.put(w, object);
			synchronized (lruCache) {
				keys.add(w);
			}
			return object;
		}

		protected int entrySize(Integer key, CacheObject value) {
			return value.getByteSize();
		}

		/**
		 * Runs on eviction, on replacement and on explicit removal. The bitmap is recycled only
		 * when its state can go from 1 to 2; an object that is being drawn keeps its bitmap.
		 */
		protected void releaseEntry(boolean evicted, Integer key,
				CacheObject oldValue, CacheObject newValue) {
			synchronized (lruCache) {
				keys.remove(key);
			}
			if (oldValue != null && oldValue.bitmap != null && oldValue.state.compareAndSet(1, 2)) {
				oldValue.bitmap.recycle();
				oldValue.state.set(1);
			}
		}
	}
}

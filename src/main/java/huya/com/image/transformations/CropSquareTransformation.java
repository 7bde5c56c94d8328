/*
 * Center-crops a bitmap to a square whose side is the larger of the requested width and height,
 * e.g. a 200x300 request gives a 300x300 crop.
 */
package huya.com.image.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import huya.com.image.transformations.base.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Class description::
 * Crop square
 */

public class CropSquareTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.CropSquareTransformation." + VERSION;

    /**
     * Set only inside transform, so it is 0 until the first transform and afterwards holds the
     * last requested side; equals, hashCode and the cache key all read it, so their results depend
     * on that call.
     */
    private int size;

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        size = Math.max(outWidth, outHeight);
        return TransformationUtils.centerCrop(pool, bitmap, size, size);
    }

    @Override public String toString() {
        return "CropSquareTransformation(size=" + size + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation &&
               ((CropSquareTransformation) o).size == size;
    }

    @Override public int hashCode() {
        return -789843280 + size * 10;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + size).getBytes(CHARSET));
    }
}

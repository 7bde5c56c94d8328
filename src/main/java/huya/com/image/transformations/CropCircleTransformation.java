/*
 * Crops a bitmap to a circle sized to the requested output using Glide's
 * TransformationUtils.circleCrop. It holds no settings, so every instance is equal, shares one
 * constant hash code and writes the same fixed ID into the disk cache key.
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
 * Crop circle
 */
@Deprecated
public class CropCircleTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // A fixed key means all circle crops of the same source share one disk cache entry.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return 1288474723;
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }
}

/*
 * Validates the requested size, replaces each SIZE_ORIGINAL side with the bitmap's own side, runs
 * the subclass's bitmap transform with the application context and Glide's shared bitmap pool, and
 * wraps any new result for that pool; subclasses also define the cache identity Glide uses for the
 * result.
 */
package huya.com.image.transformations.base;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * Base of the bitmap transformations that need the context: resolves the original size, takes
 * the bitmap pool of Glide and hands the bitmap to {@link #transform(Context, BitmapPool, Bitmap,
 * int, int)}. A transformation that returns its input leaves the resource as it was.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                            int outWidth, int outHeight) {
        // Each side must be positive or SIZE_ORIGINAL; a width of 0 or any other negative value
        // throws before any bitmap is touched.
        if (!(outWidth > 0 || outWidth == Target.SIZE_ORIGINAL)
                || !(outHeight > 0 || outHeight == Target.SIZE_ORIGINAL)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Example: a 400 x 300 bitmap asked for SIZE_ORIGINAL by 100 reaches the subclass as 400
        // by 100.
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), bitmapPool, toTransform, targetWidth, targetHeight);

        // Handing back the input keeps the incoming resource as is, so it is not wrapped a second
        // time.
        if (toTransform.equals(transformed)) {
            return resource;
        }
        return BitmapResource.obtain(transformed, bitmapPool);
    }

    protected abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                                        @NonNull Bitmap toTransform, int outWidth, int outHeight);

    /**
     * Equal transformations must write the same bytes here and agree on equals and hashCode, or
     * Glide can mix up cached results.
     */
    @Override
    public abstract void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();
}

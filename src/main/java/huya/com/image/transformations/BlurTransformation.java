/*
 * Blurs a bitmap cheaply by first shrinking it by the sampling factor and then running FastBlur on
 * the small copy. Radius and sampling are the only state, and they feed equals, hashCode and the
 * disk cache key, so differently blurred results are cached apart; changing radius or sampling
 * alone changes the key.
 */
package huya.com.image.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import huya.com.image.transformations.base.BitmapTransformation;
import huya.com.image.transformations.base.FastBlur;

import java.security.MessageDigest;

/**
 * Class description::
 * Blurs bitmap
 */

public class BlurTransformation extends BitmapTransformation {

    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation." + VERSION;

    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division, so sampling must be nonzero and sizes truncate: a 401x300 source with
        // sampling 4 gives a 100x75 bitmap, which is returned at that smaller size rather than at
        // outWidth by outHeight.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source drawn at the origin fill the
        // smaller bitmap, and the filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built only from radius and sampling, so equal transformations hash alike.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}

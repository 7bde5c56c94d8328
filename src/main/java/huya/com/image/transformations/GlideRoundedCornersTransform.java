/*
 * Center-crops a bitmap to the requested size through CenterCrop, then redraws it onto a new
 * ARGB_8888 bitmap filled only inside a rectangle whose chosen corners are rounded by one radius.
 * The CornerType picks which of the four corners get the radius; drawRoundedCorners turns it into
 * the eight-value radii array and drawRoundRect paints the shader-filled path. Radius and corner
 * type make up equals, hashCode and the disk cache key, so each combination is cached separately.
 */
package huya.com.image.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Class description::
 * 圆角
 */
public class GlideRoundedCornersTransform extends CenterCrop {
    /**
     * Fixed prefix bytes written first into every disk cache key, before the radius and corner
     * type.
     */
    private static final byte[] CACHE_KEY_BYTES = "com.dallevex.liteimageGlideRoundedCornersTransform.1".getBytes(CHARSET);
    private float radius;
    private CornerType cornerType;


    /**
     * Each value maps to one radii array in drawRoundedCorners; a value without a case there makes
     * transform throw, and a null corner type fails at the switch with a NullPointerException.
     */
    public enum CornerType {
        //All four corners are rounded
        ALL,

        //top left
        TOP_LEFT,

        //top right
        TOP_RIGHT,

        //bottom left
        BOTTOM_LEFT,

        //bottom right
        BOTTOM_RIGHT,


        //top left and top right are round
        TOP,

        //bottom left and bottom right corner rounded
        BOTTOM,

        //top left and bottom left are round
        LEFT,

        //top right and bottom right corner rounded
        RIGHT,

        //top left and bottom right are round
        TOP_LEFT_BOTTOM_RIGHT,

        //top right and bottom left are round
        TOP_RIGHT_BOTTOM_LEFT,

        //top left, top right, and bottom right corners rounded
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,

        //top left, top right, and bottom left corners rounded
        TOP_LEFT_TOP_RIGHT_BOTTOM_LEFT,

        //top right, bottom right, bottom left corners rounded
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,

        //top left, bottom right, and bottom left corners rounded
        TOP_LEFT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    /**
     * @param radius   corner radius
     * @param cornerType corner type
     */
    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop first scales and crops the source to outWidth by outHeight, so the corners
        // are rounded on the final-size image rather than on the original.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return applyRoundedCorners(pool, bitmap);
    }

    private Bitmap applyRoundedCorners(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // The result is taken from Glide's pool to reuse memory, and a fresh bitmap is created
        // only if the pool returns null. It matches the cropped bitmap's size so the shader maps
        // pixel for pixel.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The path never extends past the bitmap's bounds, so the clamped edges are not reached;
        // the shader paints the cropped image's pixels wherever the path is filled, and
        // anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRoundedCorners(canvas, paint, path, width, height);

        return result;
    }

    // Picks the corner radii for the configured corner type
    private void drawRoundedCorners(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Radii go in x/y pairs in top-left, top-right, bottom-right, bottom-left order; e.g. LEFT
        // with radius 12 gives {12,12,0,0,0,0,12,12}, rounding the top-left and bottom-left
        // corners only. The default branch is reached only by an enum value that has no case here.
        switch (cornerType) {
            case ALL:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }

    }

    private void drawRoundRect(float[] radius, Canvas canvas, Paint paint, Path path, int width, int height) {
        // radius holds 8 values: x/y pairs clockwise from the top-left corner
        path.addRoundRect(new RectF(0, 0, width, height), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);

    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Float.compare treats NaN radii as equal and tells 0.0 from -0.0, matching floatToIntBits
        // in hashCode so equal objects hash alike.
        return Float.compare(other.radius, radius) == 0 && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        int result = -2083934214;
        result = 31 * result + Float.floatToIntBits(radius);
        result = 31 * result + (cornerType == null ? 0 : cornerType.hashCode());
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // Appends the radius and the corner name after the fixed prefix; radius 8 with TOP adds
        // the text 8.0|TOP, and a null corner type writes null.
        messageDigest.update((radius + "|" + String.valueOf(cornerType)).getBytes(CHARSET));
    }
}

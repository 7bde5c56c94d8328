package com.dallevex.nimo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for avatars and icons: scaling, circle and rounded crops, framing an avatar in a
 * border, and drawables to bitmaps. Each returns a new bitmap (null for a null or recycled input)
 * and leaves the input as it is.
 */
public class BitmapUtils {

    private static boolean usable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (!usable(bitmap) || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scaled to a square of size pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return scaleBitmap(bitmap, size, size);
    }

    public static Bitmap scale(Bitmap bitmap, int size) {
        return scaleBitmap(bitmap, size, size);
    }

    /**
     * Scaled so that its height is size pixels, keeping its aspect ratio (icons in a text line).
     */
    public static Bitmap resize(Bitmap bitmap, int size) {
        if (!usable(bitmap) || size <= 0 || bitmap.getHeight() == 0) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * (size / (float) bitmap.getHeight())));
        return Bitmap.createScaledBitmap(bitmap, width, size, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        return resize(bitmap, size);
    }

    /**
     * The centre square of the bitmap cut to a circle.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        if (!usable(bitmap)) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (size <= 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    public static Bitmap convertBitmap(Bitmap bitmap) {
        return processBitmap(bitmap);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float cornerRadius) {
        if (!usable(bitmap)) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);
        return output;
    }

    /**
     * The content drawn inside the frame, inset by borderWidth on each side, on a bitmap of the
     * frame's size.
     */
    public static Bitmap compose(Bitmap frame, Bitmap content, int borderWidth) {
        if (!usable(frame) || !usable(content)) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(frame, 0, 0, paint);
        Rect dst = new Rect(borderWidth, borderWidth, frame.getWidth() - borderWidth, frame.getHeight() - borderWidth);
        if (dst.width() > 0 && dst.height() > 0) {
            canvas.drawBitmap(content, null, dst, paint);
        }
        return output;
    }

    /**
     * The drawable drawn at its own size (1x1 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

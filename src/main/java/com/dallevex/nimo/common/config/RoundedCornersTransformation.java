package com.dallevex.nimo.common.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the corners of an image with the given radius (in pixels; half the size gives a circle)
 * and draws a border of borderWidth pixels in borderColor inside its edge. A borderWidth of 0
 * draws no border.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.dallevex.nimo.common.config.RoundedCornersTransformation.1";

    private final int radius;
    private final int borderColor;
    private final int borderWidth;

    public RoundedCornersTransformation(Context context, int radius, int borderColor, int borderWidth) {
        this.radius = radius;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // The stroke is centred on the path, so the path is inset by half the width to keep
            // the whole border inside the image.
            float inset = borderWidth / 2f;
            float borderRadius = Math.max(0, radius - inset);
            canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), borderRadius, borderRadius, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.borderColor == borderColor && other.borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + borderColor + "_" + borderWidth).getBytes(CHARSET));
    }
}

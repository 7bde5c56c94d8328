package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fills the width it is given and takes the height that keeps the picture's
 * aspect ratio (banners, cover shots), so a loaded image is neither cropped nor letterboxed.
 * Until a drawable with a size is set it measures like a plain ImageView.
 */
public class NiMoFitScaleImageView extends AppCompatImageView {

    public NiMoFitScaleImageView(Context context) {
        this(context, null);
    }

    public NiMoFitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoFitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}

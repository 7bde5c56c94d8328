/*
 * Draws a progress fill that takes the shape of the view's own background bitmap. onMeasure caches
 * the measured size and the background bitmap, and it creates the fill rectangle. setScale stores
 * the fill fraction and requests a redraw. onDraw then stretches the rectangle to that fraction of
 * the width and composites it over the bitmap with SRC_IN, so the fill colour appears only where
 * the bitmap is opaque. setLand chooses one of three background images from position and day/night
 * mode, and it sets the matching fill colour, so setPosition has to run before setLand. The
 * background must be a BitmapDrawable, because onMeasure and onDraw cast it to that type.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.LogUtil;

public class RewardProgressView extends View {
    private static final String TAG = "RewardProgressView";
    private RectF rect;
    private  Paint paint;
    private PorterDuffXfermode xfermode;
    private double scale;
    private int position;
    private Bitmap bitmap;
    private int measuredWidth;
    private int measuredHeight;
    private boolean land;

    /**
     * The fraction of the width to fill, with no clamping here. For example, 0.5 on a 200px-wide
     * view gives rect.right = 100. postInvalidate lets callers on any thread schedule the redraw.
     */
    public void setScale(double s) {
        this.scale = s;
        postInvalidate();
    }


    public RewardProgressView(@NonNull Context context) {
        super(context);
        init(context, null);

    }

    public RewardProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RewardProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xFFFFEFDF);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        scale = 0;
        setPosition(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        bitmap = ((BitmapDrawable) getBackground()).getBitmap();

        // The rectangle is created only once, on the first measure pass where both sides are
        // non-zero. onDraw reads it without a null check, so a measure pass with a real size must
        // come before any draw.
        if (rect == null && measuredWidth > 0 && measuredHeight > 0) {
            rect = new RectF(0, 0, measuredWidth, measuredHeight);
            LogUtil.d(TAG,"totalW=%s,totalH=%s ", measuredWidth, measuredHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the right edge follows scale. Left, top and bottom keep the values from the first
        // measure.
        rect.right = (float) (measuredWidth * scale);

        // An offscreen layer is needed so that SRC_IN composites the rectangle against this bitmap
        // alone, and not against whatever the parent has already drawn underneath.
        int layerId = canvas.saveLayer(0, 0, measuredWidth, measuredHeight, paint, Canvas.ALL_SAVE_FLAG);

        // Re-fetches the bitmap if it was never set, has been recycled, or no longer matches the background.
        if (null == bitmap  || bitmap.isRecycled() || bitmap != ((BitmapDrawable) getBackground()).getBitmap()) {
            bitmap = ((BitmapDrawable) getBackground()).getBitmap();
        }

        canvas.drawBitmap(bitmap, 0, 0, null);

        // With SRC_IN the rectangle keeps its colour only where the bitmap pixels have alpha. The
        // result is the bitmap's outline filled up to rect.right.
        paint.setXfermode(xfermode);

        canvas.drawRect(rect, paint);

        // The same paint is passed to saveLayer on the next draw, so the xfermode is cleared
        // before the layer is restored.
        paint.setXfermode(null);

        canvas.restoreToCount(layerId);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public boolean isLand() {
        return land;
    }

    /**
     * land is only stored. The background depends on position: 1 and 4 share image 1, 2 and 5
     * share image 2, 3 and 6 share image 3, and any other position leaves the background
     * unchanged.
     */
    public void setLand(boolean land) {
        this.land = land;
        boolean nightShift = NightShiftManager.getInstance().isNightMode();

        switch (position) {
            case 1:
            case 4:
                if (nightShift) {
                    setBackgroundResource(R.drawable.img_treasure_progressbar1_night);
                } else {
                    setBackgroundResource(R.drawable.img_treasure_progressbar1);
                }
                break;
            case 2:
            case 5:
                if (nightShift) {
                    setBackgroundResource(R.drawable.img_treasure_progressbar2_night);
                } else {
                    setBackgroundResource(R.drawable.img_treasure_progressbar2);
                }
                break;
            case 3:
            case 6:
                if (nightShift) {
                    setBackgroundResource(R.drawable.img_treasure_progressbar3_night);
                } else {
                    setBackgroundResource(R.drawable.img_treasure_progressbar3);
                }
                break;
        }

        // The fill colour follows night mode even when the position matched no case above.
        if (nightShift) {
            paint.setColor(0xFF826847);
        } else {
            paint.setColor(0xFFFFEFDF);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Draws one colour swatch. An outer circle drawn only as a blurred glow sits around a solid inner
 * circle, both in the same colour and centred at size / 2. Status 1 or 3 adds a pooled bitmap on
 * top. Size and radii are set only by the seven-argument constructor; the other constructors leave
 * them at 0, so nothing visible is drawn. updateStatus redraws; the plain setters do not.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dallevex.nimo.utils.BitmapPoolUtil;

public class BarrageColorView extends View {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;

    /**
     * Opaque red in ARGB.
     */
    private int color = 0xFFFF0000;
    private int barrageType = 1;
    /**
     * The default status draws no bitmap overlay.
     */
    private int status = STATE_SECOND;

    private Paint fillPaint;
    private Paint bitmapPaint;

    private Context context;
    /**
     * These are read as diameters and halved when drawing. For example, an outCircleSize of 40
     * gives a radius of 20.
     */
    private int size;
    private int outerRadius;
    private int innerRadius;

    private BlurMaskFilter blurFilter;

    public BarrageColorView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public BarrageColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, int color, int type, int status, int size, int outCircleSize, int innerCircleSize) {
        this(context);
        this.color = color;
        this.barrageType = type;
        this.status = status;
        this.size = size;
        this.outerRadius = outCircleSize;
        this.innerRadius = innerCircleSize;
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // BlurMaskFilter needs software rendering, because hardware-accelerated drawing does not
        // apply it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measurement comes from the spec and minimum size only; size does not affect it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(color);
        if (blurFilter == null) {
            // Created once and reused. A radius of 8 with OUTER draws only the glow outside the
            // circle.
            blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.OUTER);
        }
        fillPaint.setMaskFilter(blurFilter);
        // Integer division: a size of 45 puts the centre at 22.
        canvas.drawCircle(size / 2, size / 2, outerRadius / 2, fillPaint);
        // The filter is cleared so the inner circle has a sharp edge.
        fillPaint.setMaskFilter(null);
        canvas.drawCircle(size / 2, size / 2, innerRadius / 2, fillPaint);
        if (status == STATE_FIRST) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(2131232796);

            if (bitmap != null && !bitmap.isRecycled()) {
                // The bitmap is centred and raised by 1 px. With size 40 and a 20x20 bitmap, left
                // is 10 and top is 9. The STATE_THIRD branch instead moves it 1 px right, to left
                // 11 and top 10.
                canvas.drawBitmap(bitmap, size / 2 - bitmap.getWidth() / 2, size / 2 - (bitmap.getHeight() / 2 + 1), bitmapPaint);
            }
        } else if (status == STATE_THIRD) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(2131232790);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, size / 2 - (bitmap .getWidth() / 2 - 1), size / 2 - (bitmap.getHeight() / 2), bitmapPaint);
            }
        }
        canvas.save();
    }

    /**
     * Invalidates only when the status actually changes.
     */
    public void updateStatus(int status) {
        if (this.status != status) {
            this.status = status;
            invalidate();
        }
    }

    /**
     * This setter and the ones below do not invalidate, so new values appear on the next draw.
     * barrageType is only stored and returned, never drawn.
     */
    public void setmColor(int color) {
        this.color = color;
    }

    public int getmBarrageType() {
        return barrageType;
    }

    public void setmBarrageType(int barrageType) {
        this.barrageType = barrageType;
    }

    public void setmStatus(int status) {
        this.status = status;
    }

    public int getmStatus() {
        return this.status;
    }
}

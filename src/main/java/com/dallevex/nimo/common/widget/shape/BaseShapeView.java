/*
 * Clips a FrameLayout and its children to a shape. After a layout pass that reports changed
 * bounds, the assigned ShapePathManager rebuilds its path for the content area, which is the size
 * minus padding. A mask bitmap of that size is then fetched from a shared pool, or rendered and
 * pooled. dispatchDraw draws that mask over the children with DST_IN, so only pixels under the
 * mask's opaque area remain. setShapePathManager does not rebuild anything itself, so a manager
 * set later takes effect at the next changed layout. Clicks on the view are forwarded to an
 * optional ShapeClickListener.
 */
package com.dallevex.nimo.common.widget.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.utils.BitmapPoolUtil;

public class BaseShapeView extends FrameLayout implements View.OnClickListener {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ShapeClickListener clickListener;
    private ShapePathManager shapePathManager;
    protected int width, height;
    protected PorterDuffXfermode xfermode;
    protected int offsetX, offsetY;

    protected Bitmap shapeBitmap;

    protected boolean translateToPadding;

    public interface ShapeClickListener {
        void onShapeClick(View view);
    }

    public BaseShapeView(Context context) {
        super(context);
        init();
    }

    public BaseShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setColor(0xffff0000);
        setDrawingCacheEnabled(true);
        // A software layer gives the view its own offscreen buffer, so DST_IN removes pixels from
        // this view's drawing rather than from what lies beneath it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.0f);
        // The view listens to its own clicks so onClick can forward them to clickListener; a later
        // setOnClickListener call replaces this routing.
        setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask is rebuilt only when bounds change, so a relayout at the same size keeps the
        // current mask.
        if (changed) {
            updateShapeBitmap();
        }
    }

    private void updateShapeBitmap() {
        if (shapePathManager != null) {
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            if (width > 0 && height > 0 && shapePathManager != null) {
                // The mask excludes padding: a 200x100 view with 10px padding on every side gives
                // 180x80 and a key ending in -180-80.
                int measureWidth = width - getPaddingLeft() - getPaddingRight();
                int measureHeight = height - getPaddingTop() - getPaddingBottom();

                // The path is rebuilt even when a pooled bitmap is found, so the manager's path
                // follows this size either way.
                shapePathManager.updatePath(measureWidth, measureHeight);
                // Masks are pooled by path manager and content size, so only views sharing one
                // path manager at equal size share one bitmap.
                String shapeBitmapKey = "shape-" + System.identityHashCode(shapePathManager)
                        + "-" + measureWidth + "-" + measureHeight;

                Bitmap shapeBitmap = BitmapPoolUtil.getInstance().
                        getBitmapOfSize(
                                shapeBitmapKey,
                                measureWidth,
                                measureHeight
                        );

                // A pooled bitmap is reused only if it is not recycled; otherwise the mask is
                // rendered from the freshly updated path and offered to the pool under the same
                // key.
                if (shapeBitmap != null && !shapeBitmap.isRecycled()) {
                    BaseShapeView.this.shapeBitmap = shapeBitmap;
                } else {
                    BaseShapeView.this.shapeBitmap = shapePathManager
                            .createBitmap(
                                    width - getPaddingLeft() - getPaddingRight(),
                                    height - getPaddingTop() - getPaddingBottom()
                            );

                    BitmapPoolUtil.getInstance().putBitmapIfAbsent(shapeBitmapKey,BaseShapeView.this.shapeBitmap);
                }
            }
        }
        // Invalidation is posted in every case, so the new mask, or its absence, shows on the next
        // frame.
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and the mask goes on top: DST_IN keeps existing pixels scaled
        // by the mask's alpha, so everything outside the shape becomes transparent.
        super.dispatchDraw(canvas);
        canvas.save();
        // The mask is sized to the content area, so translating by the padding lines it up with
        // that area; without the translation the mask starts at the view's top-left corner.
        if (translateToPadding) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        if (shapeBitmap != null && !shapeBitmap.isRecycled()) {
            paint.setXfermode(xfermode);
            canvas.drawBitmap(shapeBitmap, 0, 0, paint);
            // The xfermode is cleared so that later draws with this shared paint are not masked.
            paint.setXfermode(null);
        }
        canvas.restore();
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onShapeClick(v);
        }
    }

    public void setShapePathManager(ShapePathManager shapePathManager) {
        this.shapePathManager = shapePathManager;
    }

    public ShapePathManager getShapePathManager() {
        return shapePathManager;
    }

    public void setShapeClickListener(ShapeClickListener listener) {
        this.clickListener = listener;
    }
}

/*
 * Frame layout that fades its children out toward chosen edges by masking them with alpha
 * gradients. The enabled edges and gradient lengths come from XML attributes or the setters.
 * Changes to them, to padding or to size only set dirty bits. dispatchDraw rebuilds the rectangle
 * and shader of each dirty edge, draws the children into an offscreen layer, then paints each
 * enabled gradient over the layer with DST_IN, so the content keeps only the gradient's alpha. The
 * rects and paints are shared between the update methods and dispatchDraw, and a dirty bit is
 * cleared only when its gradient is rebuilt.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;

public class FadingEdgeLayout extends FrameLayout {
    /**
     * Bit flags combined in the edges attribute; for example FADE_TOP | FADE_RIGHT = 9 fades the
     * top and right edges.
     */
    public static final int FADE_TOP = 1;
    public static final int FADE_BOTTOM = 1 << 1;
    public static final int FADE_LEFT = 1 << 2;
    public static final int FADE_RIGHT = 1 << 3;


    /**
     * In dp, converted to pixels in initFromAttributes; at a density of 2 this gives 160 px.
     */
    private static final int DEFAULT_GRADIENT_SIZE = 80;
    /**
     * One bit per edge, meaning that edge's rect and shader must be rebuilt before the next masked
     * draw.
     */
    private static final int DIRTY_TOP = 1;
    private static final int DIRTY_BOTTOM = 1 << 1;
    private static final int DIRTY_LEFT = 1 << 2;
    private static final int DIRTY_RIGHT = 1 << 3;
    /**
     * Under DST_IN only alpha matters. Top and left use transparent-to-opaque running from the
     * outer edge inward, while bottom and right run from inner to outer and so use the reverse.
     */
    private static final int[] FADE_TO_OPAQUE_COLORS = {0, 0xFF000000};
    private static final int[] FADE_FROM_OPAQUE_COLORS = {0xFF000000, 0};

    private boolean fadeTop;
    private boolean fadeBottom;
    private boolean fadeLeft;
    private boolean fadeRight;
    /**
     * Gradient lengths in pixels; each is clamped to the content size when built, and a value of
     * zero or less stops that edge from being drawn.
     */
    private int topGradientSize;
    private int leftGradientSize;
    private int bottomGradientSize;
    private int rightGradientSize;
    private int dirtyFlags;
    private Rect topRect;
    private Rect leftRect;
    private Rect bottomRect;
    private Rect rightRect;
    private Paint topPaint;
    private Paint leftPaint;
    private Paint bottomPaint;
    private Paint rightPaint;


    /**
     * Without attributes every length gets the default but no edge is enabled, so nothing fades
     * until setFadeEdges is called.
     */
    public FadingEdgeLayout(Context context) {
        super(context);
        initFromAttributes(null, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs, defStyle);
    }

    /**
     * Unlike setGradientSizes, this marks the edge dirty and redraws even when the value is
     * unchanged.
     */
    public void setGradientSizeTop(int topGradientSize) {
        this.topGradientSize = topGradientSize;
        dirtyFlags |= DIRTY_TOP;
        invalidate();
    }

    /**
     * Attributes are read by position in the FadingEdgeLayout styleable: index 0 holds the edge
     * flags, and indexes 1 to 4 hold the bottom, left, right and top lengths.
     */
    private void initFromAttributes(AttributeSet attrs, int defStyle) {
        int defaultGradientSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_GRADIENT_SIZE, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout, defStyle, 0);
            int edges = a.getInt(0, 0);
            fadeTop = (edges & FADE_TOP) == FADE_TOP;
            fadeBottom = (edges & FADE_BOTTOM) == FADE_BOTTOM;
            fadeLeft = (edges & FADE_LEFT) == FADE_LEFT;
            fadeRight = (edges & FADE_RIGHT) == FADE_RIGHT;
            topGradientSize = a.getDimensionPixelSize(4, defaultGradientSize);
            bottomGradientSize = a.getDimensionPixelSize(1, defaultGradientSize);
            leftGradientSize = a.getDimensionPixelSize(2, defaultGradientSize);
            rightGradientSize = a.getDimensionPixelSize(3, defaultGradientSize);
            // Only enabled edges with a positive length are marked here; the first onSizeChanged
            // marks all four anyway, because the old size is 0.
            if (fadeTop && topGradientSize > 0) {
                dirtyFlags |= DIRTY_TOP;
            }
            if (fadeLeft && leftGradientSize > 0) {
                dirtyFlags |= DIRTY_LEFT;
            }
            if (fadeBottom && bottomGradientSize > 0) {
                dirtyFlags |= DIRTY_BOTTOM;
            }
            if (fadeRight && rightGradientSize > 0) {
                dirtyFlags |= DIRTY_RIGHT;
            }
            a.recycle();
        } else {
            bottomGradientSize = topGradientSize = leftGradientSize = rightGradientSize = defaultGradientSize;
        }

        // All four paints share one DST_IN mode, and each gets its own shader from its update
        // method.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setXfermode(xfermode);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setXfermode(xfermode);
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setXfermode(xfermode);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(xfermode);

        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();
    }

    /**
     * Marks only the edges whose length changed, but it redraws whenever any bit is set, including
     * bits left from earlier calls.
     */
    public void setGradientSizes(int top, int left, int bottom, int right) {
        if (topGradientSize != top) {
            topGradientSize = top;
            dirtyFlags |= DIRTY_TOP;
        }

        if (leftGradientSize != left) {
            leftGradientSize = left;
            dirtyFlags |= DIRTY_LEFT;
        }

        if (bottomGradientSize != bottom) {
            bottomGradientSize = bottom;
            dirtyFlags |= DIRTY_BOTTOM;
        }

        if (rightGradientSize != right) {
            rightGradientSize = right;
            dirtyFlags |= DIRTY_RIGHT;
        }

        if (dirtyFlags != 0) {
            invalidate();
        }
    }

    /**
     * Toggling an edge either way marks it dirty; a disabled edge is rebuilt but not drawn.
     */
    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        if (fadeTop != top) {
            fadeTop = top;
            dirtyFlags |= DIRTY_TOP;
        }

        if (fadeLeft != left) {
            fadeLeft = left;
            dirtyFlags |= DIRTY_LEFT;
        }

        if (fadeBottom != bottom) {
            fadeBottom = bottom;
            dirtyFlags |= DIRTY_BOTTOM;
        }

        if (fadeRight != right) {
            fadeRight = right;
            dirtyFlags |= DIRTY_RIGHT;
        }

        if (dirtyFlags != 0) {
            invalidate();
        }
    }

    /**
     * The rects are inset by padding, so each side whose padding changes is marked before super
     * applies the new values.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (getPaddingLeft() != left) {
            dirtyFlags |= DIRTY_LEFT;
        }

        if (getPaddingTop() != top) {
            dirtyFlags |= DIRTY_TOP;
        }

        if (getPaddingRight() != right) {
            dirtyFlags |= DIRTY_RIGHT;
        }

        if (getPaddingBottom() != bottom) {
            dirtyFlags |= DIRTY_BOTTOM;
        }

        super.setPadding(left, top, right, bottom);
    }

    /**
     * A width change marks the left and right gradients, and a height change marks the top and
     * bottom ones.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            dirtyFlags |= DIRTY_LEFT;
            dirtyFlags |= DIRTY_RIGHT;
        }
        if (h != oldh) {
            dirtyFlags |= DIRTY_TOP;
            dirtyFlags |= DIRTY_BOTTOM;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        final boolean draw = fadeTop || fadeBottom || fadeLeft || fadeRight;

        // No need to blend if nothing is visible
        // or we are not drawing any fading edge
        if (getVisibility() == GONE || width == 0 || height == 0 || !draw) {
            super.dispatchDraw(canvas);
            return;
        }

        // Rebuilding here rather than in the setters makes the gradients use the final width,
        // height and padding.
        if ((dirtyFlags & DIRTY_TOP) == DIRTY_TOP) {
            dirtyFlags &= ~DIRTY_TOP;
            updateTopGradient();
        }
        if ((dirtyFlags & DIRTY_LEFT) == DIRTY_LEFT) {
            dirtyFlags &= ~DIRTY_LEFT;
            updateLeftGradient();
        }
        if ((dirtyFlags & DIRTY_BOTTOM) == DIRTY_BOTTOM) {
            dirtyFlags &= ~DIRTY_BOTTOM;
            updateBottomGradient();
        }

        if ((dirtyFlags & DIRTY_RIGHT) == DIRTY_RIGHT) {
            dirtyFlags &= ~DIRTY_RIGHT;
            updateRightGradient();
        }

        // The layer keeps DST_IN from erasing pixels the parent already drew; the children are
        // masked inside the layer and composited at restoreToCount.
        final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);


        if (fadeTop && topGradientSize > 0) {
            canvas.drawRect(topRect, topPaint);
        }
        if (fadeBottom && bottomGradientSize > 0) {
            canvas.drawRect(bottomRect, bottomPaint);
        }
        if (fadeLeft && leftGradientSize > 0) {
            canvas.drawRect(leftRect, leftPaint);
        }
        if (fadeRight && rightGradientSize > 0) {
            canvas.drawRect(rightRect, rightPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * Example: a height of 300 with top and bottom padding of 10 gives 280 of content; a length of
     * 80 gives a rect from y 10 to 90 that goes from transparent to opaque, while a length of 400
     * is clamped to 280.
     */
    private void updateTopGradient() {
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int size = Math.min(topGradientSize, height);
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getWidth() - getPaddingRight();
        final int bottom = top + size;

        topRect.set(left, top, right, bottom);

        final LinearGradient gradient = new LinearGradient(left, top, left, bottom,
                FADE_TO_OPAQUE_COLORS, null, Shader.TileMode.CLAMP);
        topPaint.setShader(gradient);
    }

    /**
     * Same as the top gradient but horizontal, clamped to the content width and starting at the
     * left padding.
     */
    private void updateLeftGradient() {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int size = Math.min(leftGradientSize, width);
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = left + size;
        final int bottom = getHeight() - getPaddingBottom();
        leftRect.set(left, top, right, bottom);

        final LinearGradient gradient = new LinearGradient(left, top, right, top,
                FADE_TO_OPAQUE_COLORS, null, Shader.TileMode.CLAMP);
        leftPaint.setShader(gradient);
    }

    /**
     * Example: with a top padding of 10, a content height of 280 and a length of 80, top = 10 +
     * 280 - 80 = 210 and bottom = 290; the gradient goes from opaque at 210 to transparent at 290.
     */
    private void updateBottomGradient() {
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int size = Math.min(bottomGradientSize, height);
        final int left = getPaddingLeft();
        final int top = getPaddingTop() + height - size;
        final int right = getWidth() - getPaddingRight();
        final int bottom = top + size;
        bottomRect.set(left, top, right, bottom);

        final LinearGradient gradient = new LinearGradient(left, top, left, bottom,
                FADE_FROM_OPAQUE_COLORS, null, Shader.TileMode.CLAMP);
        bottomPaint.setShader(gradient);
    }

    /**
     * Mirrors the bottom gradient horizontally: left = paddingLeft + width - size, and alpha falls
     * to zero at the right content edge.
     */
    private void updateRightGradient() {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int size = Math.min(rightGradientSize, width);
        final int left = getPaddingLeft() + width - size;
        final int top = getPaddingTop();
        final int right = left + size;
        final int bottom = getHeight() - getPaddingBottom();
        rightRect.set(left, top, right, bottom);

        final LinearGradient gradient = new LinearGradient(left, top, right, top,
                FADE_FROM_OPAQUE_COLORS, null, Shader.TileMode.CLAMP);
        rightPaint.setShader(gradient);
    }
}

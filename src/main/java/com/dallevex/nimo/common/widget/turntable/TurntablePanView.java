/*
 * Draws itemCount equal pie sectors in alternating colors, lays each label along its sector's
 * middle radius, and stretches a ring bitmap over the square. It spins the whole view through its
 * rotation property so that a chosen sector settles at 12 o'clock. Callers set configs and content
 * and then call reset, which loads the bitmap and computes the sector angle that drawing and
 * spinning rely on. The rotation and lastIndex fields carry the resting offset from one spin to
 * the next, and spin events go to a RotateListener.
 */
package com.dallevex.nimo.common.widget.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;

import java.util.List;

public class TurntablePanView extends View {
    /**
     * Degrees per sector, 360 / itemCount; zero until reset computes it.
     */
    private float sectorAngle;
    private float margin = 23f;
    private Context context;
    private Paint sectorPaint;
    private Paint textPaint;
    private TextPaint ellipsizePaint;
    private Path textPath;
    private int itemCount;
    private List<String> content;
    private RectF sectorRect;
    private int center;
    private int radius;
    private float startAngle;
    private int spinCount = 3;
    private Rect ringRect;
    private TurntableView.Configs configs;

    private Bitmap ringBitmap;
    private int duration = 75;
    private float textSize = 14f;
    private int textColor = Color.BLACK;
    private boolean rotating = false;
    private ObjectAnimator animator;
    /**
     * Start value for the next spin: rotateTo sets it to the whole-degree target, and the end
     * listener then subtracts the spinCount full turns, leaving about -lastIndex * sectorAngle;
     * the view's own rotation keeps the larger value, but the two differ by whole turns, so the
     * next spin starts at the same visible angle.
     */
    private float rotation = 0f;
    private RotateListener rotateListener;
    private int lastIndex;
    private int diameter;
    public TurntablePanView(Context context) {
        super(context);
        initView(context, null);
    }


    public TurntablePanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TurntablePanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void setConfigs(TurntableView.Configs configs) {
        spinCount = configs.getSpinCount();
        textColor = configs.getTextColor();
        textSize = configs.getTextSize();
        duration = configs.getDuration();
        margin = configs.getMargin();
        this.configs = configs;
    }

    public void setContent(TurntableItems turntableItems) {
        itemCount = turntableItems.getCount();
        content = turntableItems.getItems();
    }

    /**
     * Attributes are read by raw position in R.styleable.TurntableView: index 5 feeds duration
     * (default 0) and index 4 feeds spinCount (default 3); setConfigs later overwrites both.
     */
    private void initView(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TurntableView);
            try {
                duration = a.getInteger(5, 0);
                spinCount = a.getInteger(4, 3);
            } finally {
                a.recycle();
            }
        }

        this.context = context;

        setBackgroundColor(Color.TRANSPARENT);

        sectorPaint = new Paint();
        sectorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sectorPaint.setAntiAlias(true);
        sectorPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * The target is spinCount turns, minus the new sector's angle, plus the resting offset and the
     * previous sector's angle, which cancel each other. Example with 6 items (60 degrees) and
     * spinCount 3, from rest: rotateTo(2) animates 0 to 960 and settles at -120. rotateTo(5) then
     * gives 1080 - 300 - 120 + 120 = 780, animates -120 to 780 and settles at -300, putting sector
     * 5 at the top.
     */
    public void rotateTo(final int index) {
        if (rotating) return;
        float target = spinCount * 360;
        target -= index * sectorAngle;
        target += rotation;
        target += lastIndex == 0 ? 0 : lastIndex * sectorAngle;
        int degrees = (int) target;
        // Drives View.setRotation, turning the whole view about its pivot; the start value is the
        // field, not getRotation(), which may be whole turns larger.
        animator = ObjectAnimator.ofFloat(this, "rotation", rotation, degrees);
        rotation = degrees;
        lastIndex = index;
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rotateListener != null) {
                    rotateListener.onRotationUpdate(animation);
                }
            }
        });
        final float[] progress = {0};
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cosine ease-in-out: input 0 gives cos(pi)/2 + 0.5 = 0, input 0.5 gives 0.5, and
                // input 1 gives 1, so the spin speeds up and then slows to a stop.
                progress[0] = (float) (Math.cos(Math.PI * (input + 1)) / 2f) + 0.5f;
                return progress[0];
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label lookup wraps by itemCount, so index 8 on a 6-sector wheel reports
                // label 2; without a listener the rotating flag is left unchanged.
                if (rotateListener != null) {
                    // onAnimationEnd also runs when cancelAnimation ends the spin early, which
                    // jumps the wheel to the requested index.
                    rotateListener.onItemSelected(index, content.get(index % itemCount));
                    setRotating(false);
                }
                rotation -= (360 * spinCount);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read, and the height is set equal to it, so the view is square;
        // UNSPECIFIED keeps 500 px and AT_MOST caps at 500. Example: EXACTLY 1080 with a 23 dp
        // margin at density 3 gives center 540 and radius 540 - 69 = 471.
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureDiameter = 500;
        int lineLength = MeasureSpec.getSize(widthMeasureSpec);
        switch (measureMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                measureDiameter = Math.min(measureDiameter, lineLength);
                break;
            case MeasureSpec.EXACTLY:
                measureDiameter = lineLength;
                break;
        }
        diameter = measureDiameter;
        center = diameter / 2;
        radius = diameter / 2 - TurntableView.dpToPx(context, margin);
        setMeasuredDimension(diameter, diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount > 0) {
            getPaddingLeft();
            getPaddingRight();
            getPaddingTop();
            getPaddingBottom();
            getWidth();
            getHeight();
            // centre the first sector on 12 o'clock
            float startAngle = -(sectorAngle / 2) - 90;
            // Each sector starts where the previous one ended; with 6 items, sector 0 spans -120
            // to -60 degrees, with canvas angles running clockwise from 3 o'clock.
            float angle = startAngle;
            this.startAngle = startAngle;
            for (int index = 0; index < itemCount; index++) {
                sectorPaint.setColor(getSectorColor(index));
                canvas.drawArc(getSectorRectF(), angle, sectorAngle, true, sectorPaint);
                textPaint.setColor(textColor);
                drawLabel(angle, content.get(index), textPaint, canvas);
                angle += sectorAngle;
            }
            canvas.drawBitmap(ringBitmap, null, getRingRect(), sectorPaint);
        }
    }

    private void drawLabel(float angle, String label, Paint textPaint, Canvas canvas) {

        CharSequence ellipsized = TextUtils.ellipsize(label, getTextPaint(textPaint), radius * 0.5f, TextUtils.TruncateAt.END);
        String drawText = ellipsized.toString();
        if (textPath == null) {
            textPath = new Path();
            textPath.moveTo(center, center);
            textPath.lineTo(center, center - radius);
            textPath.close();
        }

        canvas.save();
        // Rotating by angle minus startAngle, i.e. index * sectorAngle, moves the cached upright
        // path from center to top onto this sector's middle radius.
        canvas.rotate(angle - startAngle, center, center);

        float width = textPaint.measureText(drawText);

        // The horizontal offset centers the text at 0.6 of the radius; since the ellipsized width
        // is at most half the radius, the text spans at least 0.35 r to at most 0.85 r. The
        // vertical offset moves it off the line by textSize / 3 converted as dp.
        canvas.drawTextOnPath(drawText, textPath, radius / 2 - width / 2 + radius * .1f, TurntableView.dpToPx(context, textSize / 3), textPaint);
        canvas.restore();
    }

    /**
     * Must follow setConfigs and setContent, since it reads configs for the bitmap and itemCount
     * for the angle (e.g. 8 items give 45 degrees). getScale makes textSize count as sp, and
     * clearing both rotations puts sector 0 back at the top.
     */
    public void reset() {
        ringBitmap = BitmapFactory.decodeResource(context.getResources(), configs.getBackgroundResId());
        if (itemCount != 0)
            sectorAngle = (float) (360 / ((double) itemCount));
        setRotation(0);
        rotation = 0;
        lastIndex = 0;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize * getScale());
        invalidate();
    }

    private int getSectorColor(int index) {
        // With an odd count, sectors 0 and itemCount - 1 are neighbours and, with two colors,
        // would share colors[0] (e.g. 5 items: indices 0 and 4), so sector 0 takes firstColor;
        // colors must be non-null and non-empty.
        if ((itemCount % 2 != 0) && (index == 0)) {
            return configs.getFirstColor();
        }
        return configs.getColors()[index % configs.getColors().length];
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Built once from center and radius at the first draw; later measure passes rebuild neither
     * this nor the ring rect.
     */
    public RectF getSectorRectF() {
        if (sectorRect == null) {
            sectorRect = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        return sectorRect;
    }

    public Rect getRingRect() {
        if (ringRect == null) {
            ringRect = new Rect(0, 0, diameter, diameter);
        }
        return ringRect;
    }

    public boolean isRotating() {
        return rotating;
    }

    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    /**
     * Copies the given paint on the first call only; later calls return that copy whatever paint
     * is passed.
     */
    public TextPaint getTextPaint(Paint textPaint) {
        if (ellipsizePaint == null) {
            ellipsizePaint = new TextPaint(textPaint);
        }
        return ellipsizePaint;
    }

    private float getScale() {
        TextView textView = new TextView(context);
        textView.setTextSize(1f);
        return textView.getTextSize();
    }

    public void cancelAnimation() {
        // Does nothing before the first rotateTo; end() jumps the animation to its final value.
        if (animator != null) {
            animator.end();
        }
    }
}

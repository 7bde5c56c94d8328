/*
 * A fixed-size follow button drawn on a canvas that animates through three states. In STATE_IDLE
 * it draws a filled pill with the label. startAnimation switches to STATE_STARTING and runs a 500
 * ms animator that shrinks the pill into a circle at its right end. When that ends, the state
 * becomes STATE_ANIMATING, and onDraw grows a check mark a few pixels per frame by reposting its
 * own redraw. Once the check is complete, the view flips 90 degrees about the circle centre, reset
 * restores the idle pill and the finish listener is called. Size, paints and text are fixed once,
 * when the view is built from its attributes.
 */
package com.dallevex.nimo.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class StarWallFollowAnimButton extends View {
    public static final int STATE_IDLE = 0;//idle
    public static final int STATE_STARTING = 1;//开始转化为动画
    public static final int STATE_ANIMATING = 2;//开始旋转进入动画
    private String text;

    private OnAnimFinishListener animFinishListener;

    private int state = STATE_IDLE;

    /**
     * Set for the whole run: startAnimation refuses while it is true, and the slide animator stops
     * itself once it is cleared.
     */
    private boolean isRunning = false;

    /**
     * Half the height; it is both the end-cap radius of the pill and the radius of the final
     * circle.
     */
    private float radius;

    private int width;
    private int height;
    private List<Animator> animators;

    private int textColor;

    private Paint fillPaint;

    private Paint textPaint;

    private Paint linePaint;

    private int strokeWidth = 4;

    /**
     * slideOffset is the distance between the centres of the pill's two end circles. restOffset is
     * the full-pill value, width - 2 × radius, that slideOffset animates down from and returns to.
     */
    private int slideOffset;
    private int restOffset;

    /**
     * The horizontal length in pixels of the check's first stroke, grown by strokeStep each frame.
     */
    private int strokeProgress = 0;

    private boolean showPlusSign;

    public StarWallFollowAnimButton(Context context) {
        this(context, null);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initFromAttributes(attrs);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming specs and always takes the size computed from the text in
        // initFromAttributes.
        setMeasuredDimension(width ,height);


    }

    /**
     * Per-frame check-mark state: the first stroke's vertical length, the second stroke's running
     * end point relative to the stroke start, and whether the second stroke and the flip have
     * begun. reset zeroes all of it.
     */
    private int strokeOffsetY = 0;
    private int secondStrokeStartX = 0;
    private int secondStrokeStartY = 0;
    /**
     * The number of pixels each stroke grows per drawn frame, so the check's speed follows the
     * redraw rate.
     */
    int strokeStep = 2;

    boolean secondStrokeStarted = false;
    private boolean flipPosted = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == STATE_IDLE || state == STATE_STARTING) {
            //绘制动画矩形

            int right = (int) (width-radius);
            // Both end circles sit radius above the bottom edge, and the right one is radius in
            // from the right edge. With slideOffset = width - 2 × radius, the left circle's centre
            // is at x = radius, so the shape fills the whole width; as slideOffset falls to 0, the
            // pill collapses into the right circle.
            int left = right;
            int bottom = (int)(height-radius);
            int top = bottom;

            // 左边矩形

            canvas.drawCircle(right,bottom,radius,fillPaint);
            canvas.drawRect(right - slideOffset, top - radius, left, bottom + radius, fillPaint);
            canvas.drawCircle(right - slideOffset, bottom, radius, fillPaint);

            if (state == STATE_IDLE) {
                // The label is drawn at half the paint's size, which is doubled back afterwards,
                // so with the 28 sp paint the text shows at 14 sp even though the width was
                // measured at 28 sp.
                textPaint.setTextSize(textPaint.getTextSize()/2);
                // Placing the baseline at the centre plus half the adjusted text height centres
                // the label vertically; CENTER alignment centres it horizontally.
                canvas.drawText(text, width / 2, height / 2 + measureTextHeight(text, textPaint) / 2F, textPaint);
                textPaint.setTextSize(textPaint.getTextSize()*2);
            }

        } else if (state == STATE_ANIMATING) {

            int cx = (int) (width-radius);
            int cy = (int)(height-radius);

            canvas.drawCircle(cx,cy,radius,fillPaint);

            // 绘制打勾的一半
            if (strokeProgress < radius / 3F) {
                // The first stroke runs down and to the right at 45 degrees until its length
                // reaches radius / 3. With a radius of 37 that threshold is 12.33, so the stroke
                // stops at 14 after 7 frames.
                strokeProgress += strokeStep;
                // 同步递增纵向偏移
                strokeOffsetY += strokeStep;
            }
            int startX = (int) (cx - radius / 2F);
            canvas.drawLine(startX, cy, startX + strokeProgress, cy + strokeOffsetY, linePaint);

            // In the same frame the first stroke finishes, the second stroke starts from its end
            // and climbs up and to the right by strokeStep per frame.
            if (strokeProgress >= radius / 3F) {

                if (!secondStrokeStarted) {
                    secondStrokeStartX = strokeProgress;
                    secondStrokeStartY = strokeOffsetY;
                    secondStrokeStarted = true;
                }

                // 绘制打勾的另一半
                secondStrokeStartX += strokeStep;
                secondStrokeStartY -= strokeStep;

                // The start is pulled back by half the stroke width so the two lines join without
                // a gap.
                canvas.drawLine(startX + strokeProgress - strokeWidth / 2, cy + strokeOffsetY, startX + secondStrokeStartX, cy + secondStrokeStartY, linePaint);
            }

            // Redraws about every 6 ms until the second stroke's x passes radius. Then the pivot
            // moves to the circle centre and the flip starts after 300 ms, posted once per run.
            if (secondStrokeStartX <= radius) {
                postInvalidateDelayed(6);
            } else if (!flipPosted) {
                flipPosted = true;
                setPivotX(cx);
                setPivotY(cy);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playRotationAnimation();
                    }
                }, 300);
            }
        }


    }

    private void playRotationAnimation() {
        // Turns the whole view to 90 degrees around the pivot set in onDraw, ending edge-on. This
        // animator is not added to the animators list, so cancelAnimations and detaching do not
        // stop it.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(StarWallFollowAnimButton.this, "rotationY", 0, 90);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(300);
        rotate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view returns to the idle pill at rotationY 0 before the listener hears the
                // finish; a cancel resets without notifying.
                reset();

                if (animFinishListener != null) {
                    animFinishListener.onAnimFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                reset();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotate.start();
    }

    public void reset() {
        // Restores every field the run changed, including the pill width and the flip, then
        // redraws; it does not cancel running animators.
        state = STATE_IDLE;
        isRunning = false;
        restOffset = slideOffset = (int) (width - radius * 2);
        strokeProgress = strokeOffsetY = secondStrokeStartX = secondStrokeStartY = 0;
        secondStrokeStarted = false;
        flipPosted = false;
        setRotationY(0);
        invalidate();
    }

    public void startAnimation() {
        // The call is ignored while a run is in progress or the view is not idle.
        if (state != STATE_IDLE || isRunning) {
            return;
        }

        state = STATE_STARTING;
        isRunning = true;

        startShrinkAnimation();
    }


    public void setOnAnimFinishListener(OnAnimFinishListener finishListener) {
        this.animFinishListener = finishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels and drops the list, so the slide animator no longer updates this view after it
        // leaves the window.
        releaseAnimators();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change, whether shown or hidden, on this view or an ancestor cancels the
        // slide.
        cancelAnimations();
    }


    public void cancelAnimations() {
        //取消动画
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
        //全部回到初始位置
        if (slideOffset != restOffset) {
            slideOffset = restOffset;
        }
    }


    private void initFromAttributes(AttributeSet attributeSet) {
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.AnimFollowBtn);
        // Attribute index 0 is the fill colour, falling back to R.color.common_color_ffc000, and
        // index 1 turns on the "+ " prefix, which is true by default.
        textColor = array.getColor(0, getContext().getResources().getColor(R.color.common_color_ffc000));
        showPlusSign = array.getBoolean(1,true);
        array.recycle();
        if(showPlusSign){
            text = "+ " + ResourceUtils.getString5(R.string.follow);
        }else{
            text = ResourceUtils.getString5(R.string.follow);
        }

        fillPaint = new Paint();
        fillPaint.setAntiAlias(false);
        fillPaint.setColor(textColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(ResourcesCompat.getColor(getResources(),android.R.color.white,getContext().getTheme()));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(spToPx(28));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ResourcesCompat.getColor(getResources(),android.R.color.white,getContext().getTheme()));

        // Width is the text width at 28 sp divided by 5 and then multiplied by 6, in integer
        // steps, and height is 25 dp; width is capped at three times the height. For example, a
        // height of 75 px and a text width of 200 px give 240, a ratio of 3.2, so the width
        // becomes 225.
        width = measureTextWidth(textPaint, text) / 5 * 6;
        height = DensityUtil.dpToPx(NiMoApplication.getContext(), 25);
        if ((float)width / (float)height > 3){
            width = height * 3;
        }
        // Integer division happens before the float conversion, so a height of 75 gives a radius
        // of 37.0.
        radius = height / 2;
        restOffset = slideOffset = (int) (width - radius * 2);
    }

    private void releaseAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
            animators = null;
        }
    }

    private void startShrinkAnimation() {
        // 滑动动画
        if (state == STATE_STARTING) {
            // Slides slideOffset from the full-pill value down to 0 over 500 ms and tracks the
            // animator so it can be cancelled.
            ValueAnimator offsetAnimator = startOffsetAnimator(restOffset, 0);
            getAnimators().add(offsetAnimator);
        }
    }

    private ValueAnimator startOffsetAnimator(int startValue, int endValue) {
        ValueAnimator offsetAnimator = ValueAnimator.ofInt(startValue, endValue);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame stores the new offset and redraws; once isRunning is cleared, the
                // animator cancels itself on its next frame.
                if (isRunning) {
                    slideOffset = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                } else {
                    valueAnimator.cancel();
                }
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isRunning = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isRunning = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Switching to STATE_ANIMATING and redrawing starts the check mark, which then
                // drives itself from onDraw.
                state = STATE_ANIMATING;
                invalidate();

            }
        });
        offsetAnimator.setDuration(500);
        offsetAnimator.start();
        return offsetAnimator;
    }

    private List<Animator> getAnimators() {
        if (animators == null) {
            animators = new ArrayList<>();
        }
        return animators;
    }



    private int spToPx(float sp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Uses scaledDensity, so the user's font scale applies, and rounds to the nearest pixel.
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }

    private int measureTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Returns the text's glyph-bounds height scaled by 29/33; it is used only to centre the
        // label vertically.
        return (int) (rect.height() / 33f * 29);
    }

    private int measureTextWidth(Paint paint, String str) {
        // Sums each character's width rounded up, so the total can slightly exceed the paint's own
        // measure; null or empty text gives 0.
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    public interface OnAnimFinishListener {
        /**
         * Called once per completed run, after the flip ends and the view has been reset.
         */
        void onAnimFinish();
    }

}

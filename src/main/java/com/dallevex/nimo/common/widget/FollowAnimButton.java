/*
 * A follow button drawn entirely on a canvas: it starts as a pill with a "+ follow" label, shrinks
 * into a circle, draws a white check mark stroke by stroke, then flips out of sight.
 * startAnimation moves the state from STATE_TEXT to STATE_ANIMATING and starts a ValueAnimator
 * that shrinks collapseOffset to 0, redrawing on each frame; its end callback switches to
 * STATE_CHECKED. In that state onDraw advances the check-stroke fields itself and re-invalidates
 * every 6 ms until the check is complete, then posts the rotationY flip, which notifies the
 * listener and hides the view. The size is fixed at construction from the label width and a 25 dp
 * height.
 */
package com.dallevex.nimo.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 关注按钮
 * <p>
 * Animation 逻辑:
 * <p>
 * 1.先 矩形缩小成圆形;
 * <p>
 * 2.显示勾;
 * <p>
 * 3.圆形翻转消失
 */

public class FollowAnimButton extends View {

    private Paint circlePaint;
    private Paint textPaint;

    private Paint checkPaint;
    private int buttonWidth;
    private int buttonHeight;


    /**
     * STATE_TEXT draws the full pill with its label, STATE_ANIMATING draws the shrinking pill
     * without a label, and STATE_CHECKED draws the circle with the check mark.
     */
    public static final int STATE_TEXT = 0;
    public static final int STATE_ANIMATING = 1;
    public static final int STATE_CHECKED = 2;

    /**
     * Half of buttonHeight; both ends of the pill and the final circle use it.
     */
    private float radius;

    /**
     * Horizontal distance between the centres of the pill's left and right end circles: at
     * maxCollapseOffset (width minus one diameter) the pill fills the view, and at 0 the two
     * circles coincide into one.
     */
    private int collapseOffset;
    private int maxCollapseOffset;

    private int state = STATE_TEXT;
    private String text;
    private List<Animator> animators;
    private OnAnimFinishListener finishListener;
    /**
     * Set when the collapse starts and cleared only by its cancellation; once it is false, the
     * update listener stops applying values and cancels the animator.
     */
    private boolean running = false;

    public FollowAnimButton(Context context) {
        this(context, null);
    }

    public FollowAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored, and the view always reports the size computed
        // from the label in initView.
        setMeasuredDimension(buttonWidth, buttonHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case STATE_TEXT:
            case STATE_ANIMATING: {
                // Centre of the right end circle, one radius in from the right and bottom edges.
                int l = (int) (buttonWidth - radius);
                int t = (int) (buttonHeight - radius);


                // The pill is painted as right circle, a rectangle collapseOffset wide, and a left
                // circle; e.g. width 200 and radius 20 give l = 180, and a collapseOffset of 160
                // puts the left centre at 20, touching the left edge.
                canvas.drawCircle(l, t, radius, circlePaint);
                canvas.drawRect(l - collapseOffset, t - radius, l, t + radius, circlePaint);
                canvas.drawCircle(l - collapseOffset, t, radius, circlePaint);

                if (state == STATE_TEXT) {
                    // The size is halved only for this draw and then doubled back, so textPaint
                    // keeps the 28 sp size that buttonWidth was measured with; the label is
                    // therefore drawn at half the size the width was computed for. The baseline is
                    // the vertical middle plus half the text height, and CENTER alignment centres
                    // it on buttonWidth / 2.
                    textPaint.setTextSize(textPaint.getTextSize() / 2);
                    canvas.drawText(text, buttonWidth / 2, (buttonHeight / 2 + (getTextHeight(text, textPaint) / 2f)), textPaint);
                    textPaint.setTextSize(textPaint.getTextSize() * 2);
                }
                break;
            }
            case STATE_CHECKED: {
                canvas.save();
                // Same centre as the collapsed circle, so the check is drawn on the shape left by
                // the collapse.
                float cx = (int) (buttonWidth - radius);
                float cy = (int) (buttonHeight - radius);

                canvas.drawCircle(cx, cy, radius, circlePaint);

                // The first stroke grows down and to the right by strokeStep on each axis per
                // frame until it reaches radius / 3; with radius 20 it goes 2, 4, 6, 8 and stops
                // after four frames.
                if (firstStrokeLength < radius / 3f) {
                    firstStrokeLength += strokeStep;
                    checkOffsetY += strokeStep;
                }
                // The check starts half a radius left of the centre, at the centre's height.
                int checkLineStartX = (int) (cx - radius / 2f);
                int checkLineStartY = (int) cy;

                canvas.drawLine(checkLineStartX, checkLineStartY, checkLineStartX + firstStrokeLength,
                        checkLineStartY + checkOffsetY, checkPaint);
                if (firstStrokeLength >= radius / 3f) {
                    // On its first frame the second stroke copies the first stroke's end point, so
                    // it begins where the first ended; from then on it grows right and rises by
                    // strokeStep per frame. Its start is moved back by half strokeWidth so the two
                    // thick lines overlap at the joint.
                    if (!secondStrokeStarted) {
                        secondStrokeLength = firstStrokeLength;
                        secondStrokeOffsetY = checkOffsetY;
                        secondStrokeStarted = true;
                    }
                    secondStrokeLength += strokeStep;
                    secondStrokeOffsetY -= strokeStep;

                    canvas.drawLine(checkLineStartX + firstStrokeLength - strokeWidth / 2,
                            checkLineStartY + checkOffsetY,
                            checkLineStartX + secondStrokeLength,
                            checkLineStartY + secondStrokeOffsetY,
                            checkPaint);
                }

                // The pivot is the circle centre, so the flip turns the circle about its own axis.
                // The flip runs 300 ms after the check is complete, posted once.
                if (secondStrokeLength > radius) {
                    // onDraw keeps running after the check is complete, e.g. during the flip, so
                    // this flag makes sure the flip is posted only once.
                    if (flipPosted) {
                        break;
                    }
                    flipPosted = true;
                    setPivotX(cx);
                    setPivotY(cy);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFlipAnimation();
                        }
                    }, 300);
                } else {
                    // Each draw schedules the next about 6 ms later, so the speed of the check
                    // depends on how often frames are drawn, not on a fixed duration.
                    postInvalidateDelayed(6);
                }
            }
        }
    }

    /**
     * Acts only from STATE_TEXT while no collapse is running, so repeated calls, or calls after
     * the check, do nothing.
     */
    public void startAnimation() {
        if (state == STATE_TEXT && !running) {
            state = STATE_ANIMATING;
            running = true;
            startCollapseAnimation();
        }
    }

    /**
     * Turns the view 90 degrees about the Y axis in 300 ms so it ends edge-on; at the end the
     * listener is notified and the view becomes GONE.
     */
    private void startFlipAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotationY",
                0f, 90f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public void setOnAnimFinishListener(OnAnimFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The list itself is dropped too; getAnimators recreates it if a collapse is started
        // later.
        releaseAnimators();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change of this view or of an ancestor stops the collapse. A
        // ValueAnimator's cancel also fires its end callback, so a collapse cancelled midway jumps
        // to STATE_CHECKED.
        cancelAnimators();
    }

    /**
     * Cancels and empties the tracked animators but keeps the list. collapseOffset is reset to its
     * maximum so the pill is drawn at full width again.
     */
    public void cancelAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }

        if (collapseOffset != maxCollapseOffset) {
            collapseOffset = maxCollapseOffset;
        }
    }

    private void initView() {
        // The label is "+", two spaces, and the localized follow string.
        StringBuilder sb = new StringBuilder();
        sb.append("+");
        sb.append("  ");
        sb.append(ResourceUtils.getString(R.string.follow));
        text = sb.toString();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(false);
        circlePaint.setColor(ResourcesCompat.getColor(getResources(),
                R.color.common_color_ffc000, getContext().getTheme()));


        checkPaint = new Paint();
        checkPaint.setAntiAlias(true);
        // strokeWidth is declared at the end of the class, but field initializers run before the
        // constructor body, so it is already 4 here.
        checkPaint.setStrokeWidth(strokeWidth);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setColor(ResourcesCompat.getColor(getResources(),
                android.R.color.white, getContext().getTheme()));


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // 28 sp is the size used to measure buttonWidth; onDraw draws the label at half this size.
        textPaint.setTextSize(spToPx(28));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ResourcesCompat.getColor(getResources(),
                android.R.color.white, getContext().getTheme()));

        // The width is the sum of the rounded-up width of each character at 28 sp.
        buttonWidth = getTextWidth(textPaint, text);
        buttonHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 25);

        // Integer division, so an odd height rounds the radius down.
        radius = buttonHeight / 2;
        // Both are set so the first draw shows the full pill; e.g. width 200 and radius 20 give
        // 160.
        maxCollapseOffset = collapseOffset = (int) (buttonWidth - radius * 2f);
    }


    /**
     * Unlike cancelAnimators, this nulls the list and leaves collapseOffset as it is.
     */
    private void releaseAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
            animators = null;
        }
    }


    /**
     * 缩小动画
     */
    private void startCollapseAnimation() {
        if (state == STATE_ANIMATING) {
            // Counts collapseOffset down from its maximum to 0 over 500 ms; each value redraws the
            // pill one step narrower.
            ValueAnimator animator = ValueAnimator.ofInt(maxCollapseOffset, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (running) {
                        collapseOffset = (int) animation.getAnimatedValue();
                        invalidate();
                    } else {
                        animation.cancel();
                    }
                }
            });


            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    running = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    running = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Reached on normal completion and also after cancel; the invalidate starts
                    // the self-driving check loop in onDraw.
                    state = STATE_CHECKED;
                    invalidate();
                }
            });
            animator.setDuration(500);
            animator.start();

            // Registered so that cancelAnimators and releaseAnimators can stop it.
            getAnimators().add(animator);
        }
    }

    private List<Animator> getAnimators() {
        if (animators == null) {
            animators = new ArrayList<>();
        }
        return animators;
    }

    private int spToPx(float sp) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel; e.g. 28 sp at a scaledDensity of 3 gives 84.5, which
        // truncates to 84.
        return (int) (sp * fontScale + 0.5f);
    }

    private int getTextHeight(String src, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(src, 0, src.length(), rect);
        // The bounds height is scaled by 29/33; e.g. 33 px becomes 29 px.
        return (int) ((rect.height() / 33f) * 29f);
    }

    /**
     * Returns 0 for a null or empty string.
     */
    private int getTextWidth(Paint paint, String str) {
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
        void onFinish();
    }

    /**
     * Progress of the check strokes in pixels. Nothing resets these fields, so each instance draws
     * the check only once.
     */
    private int firstStrokeLength = 0;
    private int checkOffsetY = 0;

    private int secondStrokeLength = 0;
    private int secondStrokeOffsetY = 0;

    /**
     * Pixels added to a stroke on each frame.
     */
    int strokeStep = 2;

    private int strokeWidth = 4;

    boolean secondStrokeStarted = false;

    private boolean flipPosted = false;

}

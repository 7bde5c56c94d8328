/*
 * Draws a countdown ring: a full background circle plus an arc that shrinks clockwise on a timer
 * and can grow back to full when stopped. A Handler on the constructing thread's looper drives the
 * ticks. Each tick moves startAngle forward and shrinks sweepAngle by stepAngle, and the finish
 * listener is called when the sweep reaches zero. startCountdown stops any current run, waits for
 * the fill-back animation from stopAndAnimate, then restarts from full; startFromAngle resumes
 * from a given angle. The state field, read by the tick handler and the animator and set by the
 * restart runnables and stopping code, decides which of them may change the angles.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftCircleTimeFinishListener;
import com.dallevex.nimo.utils.LogUtil;

public class GiftCircleTimeView extends View {

    public static final int START_ANGLE = -90;
    public static final int FULL_SWEEP = 360;
    /**
     * With the default 20 steps, each tick moves 360/20/5 = 3.6 degrees. That gives 100 ticks of
     * 200 ms, so a full countdown lasts 20 s; in general it lasts stepCount seconds.
     */
    public static final int DEFAULT_STEPS = 20;
    private static final int TICK_MS = 200;
    private static final int ANIMATION_MS_FACTOR = 400;
    private static final int STEP_DIVISOR = 5;
    private static final int STATE_RUNNING = 0;
    private static final int STATE_STOPPED = 1;
    private static final int QUARTER_TURN = 90;

    private Paint arcPaint;
    private Paint circlePaint;
    private RectF arcBounds = null;
    /**
     * Half the stroke width, used to inset the arc and the circle so the centered stroke fits
     * inside the view.
     */
    private int halfStrokeWidth = 0;

    /**
     * 0 means the size comes from the measure spec; otherwise setSizeAndStroke forces a square of
     * this many pixels.
     */
    private int fixedSize = 0;
    private float startAngle = START_ANGLE;
    private float sweepAngle = FULL_SWEEP;

    private int stepCount = 0;

    private IGiftCircleTimeFinishListener finishListener;
    /**
     * Starts stopped; only the runnables posted by startCountdown and startFromAngle set it to
     * running.
     */
    private volatile int state = STATE_STOPPED;

    /**
     * Degrees moved per 200 ms tick, set by computeStepAngle.
     */
    private float stepAngle = 0;

    /**
     * delay进行循环计时
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks are ignored once stopped. When the sweep is already 0, the listener is called
            // and no further tick is posted, so the loop ends. A sweep clamped to 0 on one tick
            // therefore fires the listener on the next tick, 200 ms later.
            if (state == STATE_RUNNING) {
                if (sweepAngle != 0) {
                    startAngle += stepAngle;
                    sweepAngle -= stepAngle;
                    LogUtil.log("GiftCircleTimeView", "GiftCircleTimeView view : " + this + "      mStartAngle : " + startAngle + "      mSweepAngle : " + sweepAngle);
                    if (sweepAngle < 0) {
                        sweepAngle = 0;
                    }
                    sendEmptyMessageDelayed(0, TICK_MS);
                    invalidate();
                } else {
                    if (finishListener != null) {
                        finishListener.onCircleTimeFinish();
                    }
                }
            }
        }
    };

    /**
     * 获取当前的时间
     */
    public long getNowTime() {
        //当前的角度转换回来的时间
        float pastTime = (FULL_SWEEP - sweepAngle) / stepAngle * TICK_MS * 1.0f;
        // Ticks elapsed times TICK_MS: a sweep of 324 gives (360 - 324) / 3.6 * 200 = 2000.
        LogUtil.log("GiftCircleTimeView", "getNowTime pastTime : " + pastTime + "      long : " + (long) pastTime);
        return (long) pastTime;
    }

    public GiftCircleTimeView(Context context) {
        this(context, null);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Entries are read by index: 0 is the circle color (default transparent), 1 the round cap
        // (default on), 2 the step count (default 20), 3 the arc color (default gray) and 4 the
        // stroke width (default 0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftCircleTimeView);

        final int circleColor = typedArray.getColor(0, Color.TRANSPARENT);
        final int sectorColor = typedArray.getColor(3, Color.GRAY);
        final int sectorStroke = typedArray.getDimensionPixelSize(4, 0);

        boolean hasRoundCap = typedArray.getBoolean(1, true);

        stepCount = typedArray.getInteger(2, DEFAULT_STEPS); //一共的步数

        // Must run after stepCount is read, while sweepAngle still holds its initial 360.
        computeStepAngle();

        typedArray.recycle();

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(sectorStroke);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        if (hasRoundCap) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        arcPaint.setColor(sectorColor);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(sectorStroke);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(circleColor);

        arcBounds = new RectF();

        halfStrokeWidth = (sectorStroke >> 1);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In spec mode the arc bounds use the width for both sides, so the arc is a square sized
        // by the width even when the height differs.
        if (fixedSize == 0) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);

            arcBounds.set(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, width - halfStrokeWidth);
        } else {
            final int size = fixedSize;
            setMeasuredDimension(size, size);

            arcBounds.set(halfStrokeWidth, halfStrokeWidth, size - halfStrokeWidth, size - halfStrokeWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circle is centered at half the width on both axes, matching the square arc bounds.
        final int halfWidth = getWidth() >> 1;
        canvas.drawCircle(halfWidth, halfWidth, halfWidth - halfStrokeWidth, circlePaint); //外面的圆圈
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);  //真正的进度展示
    }

    private void computeStepAngle() {
        // Divides the current sweepAngle rather than a fixed 360, so calling setTime during a
        // countdown spreads only the remaining sweep over the new step count.
        final float sa = sweepAngle / stepCount;  //每步转多少度
        stepAngle = sa / STEP_DIVISOR;
        LogUtil.log("GiftCircleTimeView", "computeSweepAngle      mInvalidateTimeAngle : " + stepAngle + "      sa : " + sa);
    }

    public void setFinishListener(IGiftCircleTimeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置礼物的动画时间
     */
    public void setTime(int stepCount) {
        // Rejected because stepCount is the divisor in computeStepAngle.
        if (stepCount == 0) {
            throw new IllegalArgumentException("time can not set 0");
        }
        this.stepCount = stepCount;
        computeStepAngle();
    }

    public void setSizeAndStroke(int fixedSize, int strokeWidth) {
        // Applies only when the new size differs from both the stored fixed size and the current
        // width; otherwise the stroke width is left unchanged too. requestLayout makes onMeasure
        // rebuild the arc bounds.
        if (this.fixedSize != fixedSize && fixedSize != getWidth()) {
            if (circlePaint != null) {
                circlePaint.setStrokeWidth(strokeWidth);
            }
            if (arcPaint != null) {
                arcPaint.setStrokeWidth(strokeWidth);
            }
            this.halfStrokeWidth = (strokeWidth >> 1);
            this.fixedSize = fixedSize;
            requestLayout();
        }
    }

    /**
     * 开始倒计时动画(重置到初始的角度，重新执行延时)
     */
    public void startCountdown() {
        if (handler != null) {
            // Pending ticks and earlier restart runnables are removed before stopping, so only one
            // countdown runs. The restart waits for the returned fill-back duration, then resets
            // to a full ring and ticks at once.
            handler.removeCallbacksAndMessages(null);
            int delay = stopAndAnimate();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    state = STATE_RUNNING;
                    resetAngles();
                    handler.sendEmptyMessage(0);
                }
            }, delay);
        }
    }

    /**
     * 根据已展示的角度，进行倒计时动画
     */
    public void startFromAngle(final int startAngle) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            LogUtil.log("GiftCircleTimeView", "jdoe startTime mStartAngle : " + startAngle);
            // Unlike startCountdown, there is no fill-back step and the restart is posted with no
            // delay.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = STATE_RUNNING;
                    setAngles(startAngle);
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }

    /**
     * 清空handler，返回停止并动画最终位置的经过的时间
     */
    public int stopAndAnimate() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // When already stopped, it returns 0 without animating, so a repeat call does nothing
            // beyond clearing messages.
            if (state == STATE_STOPPED) {
                return 0;
            } else {
                state = STATE_STOPPED;
            }
        }
        return animateSweepToEnd();
    }

    /**
     * 进度条刚开始转动，角度太小，就先重置
     * 继续去执行完动画
     */
    private int animateSweepToEnd() {
        float value = FULL_SWEEP - sweepAngle;
        // If 90 degrees or less has elapsed, the ring snaps back to full with no delay. Otherwise
        // the fill-back lasts elapsed × 400 / 360 ms, so 180 degrees elapsed gives 200 ms.
        if (value <= QUARTER_TURN) {
            resetAngles();
            invalidate();
            return 0;
        }

        final int duration = (int) (value * ANIMATION_MS_FACTOR / FULL_SWEEP);

        ValueAnimator va = ValueAnimator.ofFloat(sweepAngle, FULL_SWEEP);
        va.setDuration(duration);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames stop applying once a countdown runs again. Growing sweepAngle by the
                // delta while pulling startAngle back by the same delta keeps the arc's end point
                // fixed.
                if (state == STATE_RUNNING) return;
                // 根据动画进度更新扫过的角度(直到360)
                float angleProgress = (float) animation.getAnimatedValue();
                float value = angleProgress - sweepAngle;
                startAngle = startAngle - value;
                sweepAngle = angleProgress;

                invalidate();
            }
        });
        va.start();
        return duration;
    }

    private void resetAngles() {
        startAngle = START_ANGLE;
        sweepAngle = FULL_SWEEP;
    }

    private void setAngles(int startAngle) {
        // An input of 90 gives start 0 and sweep 270, the same picture as 90 degrees elapsed from
        // the top.
        this.startAngle = startAngle - QUARTER_TURN;
        this.sweepAngle = FULL_SWEEP - startAngle;
    }

    /**
     * Returns the raw drawing start angle, which includes the -90 offset of START_ANGLE, not the
     * elapsed angle.
     */
    public float getNowPastAngle() {
        return this.startAngle;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and resets, so a detached view keeps no pending ticks and shows a full ring if it
        // is attached again.
        state = STATE_STOPPED;
        resetAngles();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

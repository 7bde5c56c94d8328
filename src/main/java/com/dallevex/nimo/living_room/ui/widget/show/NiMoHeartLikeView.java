/*
 * Floats "like" images up from the bottom-right corner of this layout. showHeart takes an
 * ImageView from a pool of up to 20, fills it from a URL or a random default drawable, and adds it
 * with the shared bottom-right layout params. An animator set then plays two parts in order: a 200
 * ms fade and scale-in, then a 2800 ms quadratic Bezier flight toward the top edge that fades and
 * shrinks the view. An end listener removes the view and returns it to the pool. The view size
 * recorded in onSizeChanged drives all the path geometry.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * 点赞动画
 */
public class NiMoHeartLikeView extends RelativeLayout {
    /**
     * Raises the start point of the flight path by this many pixels. While it is zero or negative,
     * onMeasure also re-measures the children.
     */
    private int verticalOffset;
    private int marginLeft, marginRight, marginBottom, marginTop;
    private int likeHeight, likeWidth;
    private int viewWidth, viewHeight;
    private ViewPool viewPool;
    private Random random;
    private ArrayList<Drawable> likeDrawables;

    /**
     * One LayoutParams object is shared by every heart view. Each new view starts bottom-right
     * with the attribute margins before the animator moves it by setX and setY.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public NiMoHeartLikeView(Context context) {
        this(context, null);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }


    private void applyAttributes(AttributeSet attributeSet) {
        // Reads the size and four margins by styleable index, defaulting each to 0 px when the
        // attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.NiMoHeartLikeView);
        likeHeight = array.getDimensionPixelSize(0, 0);
        likeWidth = array.getDimensionPixelSize(5, 0);
        marginLeft = array.getDimensionPixelSize(2, 0);
        marginTop = array.getDimensionPixelSize(4, 0);
        marginRight = array.getDimensionPixelSize(3, 0);
        marginBottom = array.getDimensionPixelSize(1, 0);
        array.recycle();//注意回收
        likeDrawables = new ArrayList<>();
        // The default list holds one drawable. A heart shown without a URL picks from this list.
        likeDrawables.add(loadDrawable(2131233329));
        // Built only once per view and then reused by every heart.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(likeWidth, likeHeight);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        }
        random = new Random();
        viewPool = new ViewPool();
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    /**
     * load {@link Drawable}
     */
    private Drawable loadDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public class ViewPool {
        /**
         * Holds up to 20 released views. A release beyond that is dropped, and releasing a view
         * already in the pool throws IllegalStateException.
         */
        private Pools.SynchronizedPool<ImageView> pool = new Pools.SynchronizedPool<>(20);

        /**
         * Reuses a pooled view when one is free; otherwise creates a new ImageView on this
         * layout's context.
         */
        public ImageView obtain() {
            ImageView view = pool.acquire();
            return view != null ? view : new ImageView(NiMoHeartLikeView.this.getContext());
        }

        /**
         * Only ImageView instances can be recycled, because of the cast.
         */
        public void recycle(View view) {
            pool.release((ImageView) view);
        }
    }


    /**
     * Replaces the default list. It must not be empty when showHeart is called with an empty URL,
     * since the random index needs a positive size.
     */
    public void setLikeDrawables(ArrayList<Drawable> drawables) {
        likeDrawables = drawables;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // While verticalOffset is zero or negative, each child is measured again with the parent's
        // own specs.
        if (verticalOffset <= 0) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for showHeart and the path geometry. Both stay 0 until the first size change.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * show a heart
     */
    public void showHeart(String url, boolean rounded) {
        // Nothing is shown before the layout has a size, because the path and control point are
        // derived from it.
        if (viewWidth == 0 || viewHeight == 0) return;
        //obtain an image view from the pool
        final ImageView goodView = viewPool.obtain();
        // Only an empty string selects a local drawable. A null URL goes to the image loader
        // branch, with the resource as placeholder.
        if (!"".equals(url)) {
            if (rounded) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).placeHolder(2131233329).asCircle().into(goodView);
            } else {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).placeHolder(2131233329).into(goodView);
            }
        } else {
            goodView.setImageDrawable(likeDrawables.get(random.nextInt(likeDrawables.size())));
        }
        // The view must be attached before animating so the animator's property changes show on
        // screen.
        goodView.setLayoutParams(layoutParams);
        addView(goodView);
        animateView(goodView);
    }

    /**
     * 动画编排/创建入口
     */
    private void animateView(View target) {
        AnimatorSet set = createFadeAnimator(target);
        ValueAnimator valueAnimator = createCurveAnimator(target);
        valueAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        // The fade set finishes before the curve starts, so the flight always begins at full alpha
        // and scale.
        animatorSet.playSequentially(set, valueAnimator);
        animatorSet.addListener(new AnimationEndListener(target));
        animatorSet.start();
    }

    /**
     * fade animator creator
     * 1.alpha
     * 2.scaleX
     * 3.scaleY
     */
    private AnimatorSet createFadeAnimator(View target) {
        // Starts nearly invisible and at one tenth size, so the heart appears to pop in.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        set.setDuration(200);
        set.setTarget(target);
        return set;
    }

    /**
     * create a {@link ValueAnimator}
     */
    private ValueAnimator createCurveAnimator(View target) {
        //计算动画控制点
        CurveEvaluator evaluator = new CurveEvaluator(randomPoint(1));
        // Start point example: width 720, likeWidth 60, marginRight 20, marginLeft 0 gives x =
        // 640. Height 1280, likeHeight 60, offset 0 gives y = 1220.
        PointF start = new PointF(viewWidth - (likeWidth + marginRight + marginLeft), viewHeight - verticalOffset - likeHeight);
        // The end x is a third of the width, shifted left or right by 0 to 199 pixels. Width 720
        // gives 240 ± up to 199. The end y of 0 is the top edge.
        PointF end = new PointF(viewWidth / 3 + (random.nextBoolean() ? 1 : -1) * random.nextInt(200), 0);
        LogUtil.e("evaluate-start", start.x + "," + start.y);
        LogUtil.e("evaluate-end", end.x + "," + end.y);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, start, end);
        // Linear timing over 2800 ms, so the fade in CurveUpdateLister follows elapsed fraction
        // evenly.
        valueAnimator.setDuration(2800);
        valueAnimator.addUpdateListener(new CurveUpdateLister(target));
        valueAnimator.setTarget(target);
        return valueAnimator;
    }

    /**
     * create a control point
     *
     * @return a {@link PointF}
     */
    private PointF randomPoint(int index) {
        PointF point = new PointF();
        // With index 1, as used here, the control point lies anywhere across the width and in the
        // top quarter of the height. This pulls the curve sideways and upward.
        if (index == 1) {
            point.x = random.nextInt(viewWidth);
            point.y = random.nextInt(viewHeight / 4);
            LogUtil.e("evaluate-1", point.x + "," + point.y);
        } else {
            // The other branch places the point a third to seven-twelfths across and in the third
            // quarter of the height.
            point.x = viewWidth / 3 + random.nextInt(viewWidth / 4);
            point.y = viewHeight / 2 + random.nextInt(viewHeight / 4);
            LogUtil.e("evaluate-2", point.x + "," + point.y);
        }
        return point;
    }

    /**
     * 曲线动画/控制点生成器
     */
    private class CurveEvaluator implements TypeEvaluator {
        /**
         * control2 stays null when the one-point constructor is used, which selects the quadratic
         * formula below.
         */
        private PointF control1;
        private PointF control2;

        @Override
        public Object evaluate(float time, Object startValue, Object endValue) {
            return interpolate(time, (PointF) startValue, (PointF) endValue);
        }

        /**
         * create a curve Evaluator with only has one Control Point
         *
         * @param control1 {@link PointF}
         */
        public CurveEvaluator(PointF control1) {
            this.control1 = control1;
        }

        /**
         * create a curve Evaluator with two Control Point
         *
         * @param control1 {@link PointF}
         * @param control2 {@link PointF}
         */
        public CurveEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }

        /**
         * interpolate Method about Bezier and Evaluator
         */
        public PointF interpolate(float time, PointF pointF1, PointF pointF2) {
            float timeLeft = 1.0f - time;
            PointF point = new PointF();
            // Cubic Bezier with two control points: (1-t)³·P0 + 3(1-t)²t·C1 + 3(1-t)t²·C2 + t³·P3.
            if (control2 != null) {
                point.x = (float) Math.pow(timeLeft, 3) * pointF1.x + (float) Math.pow(timeLeft, 2) * 3 * time * control1.x + timeLeft * 3 * (float) Math.pow(time, 2) * control2.x + (float) Math.pow(time, 3) * pointF2.x;
                point.y = (float) Math.pow(timeLeft, 3) * pointF1.y + (float) Math.pow(timeLeft, 2) * 3 * time * control1.y + timeLeft * 3 * time * time * control2.y + (float) Math.pow(time, 3) * pointF2.y;
            } else {
                // Quadratic Bezier: (1-t)²·P0 + 2t(1-t)·C1 + t²·P2. With start x 600, control x
                // 300 and end x 200 at t = 0.5: 0.25·600 + 0.5·300 + 0.25·200 = 350.
                point.x = (float) Math.pow(timeLeft, 2) * pointF1.x + 2 * time * timeLeft * control1.x + (float) Math.pow(time, 2) * pointF2.x;
                point.y = (float) Math.pow(timeLeft, 2) * pointF1.y + 2 * time * timeLeft * control1.y + (float) Math.pow(time, 2) * pointF2.y;
            }
            return point;
        }
    }

    /**
     * 曲线动画/透明度/放大  变化
     */
    private class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public CurveUpdateLister(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Moves the view by absolute x and y inside this layout, overriding the layout params'
            // position.
            PointF pointF = (PointF) valueAnimator.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            float percent = valueAnimator.getAnimatedFraction();
            float alpha = 0;
            // Alpha and scale use the same value. At fraction 0.1 it is 0.95, at 0.5 it is 0.65,
            // and at 1.0 it is 0.3.
            if (percent < 0.2) {//透明度的设置根据动画执行的百分比而设置,而不是动画执行的时长
                alpha = 1 - (percent * 0.5f);
            } else if (percent > 0.2 && percent < 0.9 || percent > 0.9) {
                alpha = 1 - (percent * 0.7f);
            }
            target.setAlpha(alpha);
            target.setScaleY(alpha);
            target.setScaleX(alpha);
        }
    }

    /**
     * 飘向结束监听者
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {
        private View target;

        public AnimationEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            target.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The listener removes itself first. Otherwise the restart below would end in this
            // method again and loop forever.
            animation.removeListener(this);
            // Replays the same set instantly through a reversing interpolator, so the closing pass
            // adds no visible duration.
            animation.setDuration(0);
            animation.setInterpolator(new ReverseInterpolator());
            // The closing pass hides the view at start. At end it detaches the view and releases
            // it to the pool for the next showHeart.
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    target.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView(target);
                    viewPool.recycle(target);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation.start();
        }
    }

    /**
     * reverseInterpolator
     */
    public class ReverseInterpolator implements Interpolator {
        private final Interpolator delegate;

        public ReverseInterpolator(Interpolator delegate) {
            this.delegate = delegate;
        }

        public ReverseInterpolator() {
            this(new LinearInterpolator());
        }

        @Override
        public float getInterpolation(float v) {
            // Mirrors the delegate's output, so with the default linear delegate 0 maps to 1 and 1
            // maps to 0.
            return 1f - delegate.getInterpolation(v);
        }
    }

}

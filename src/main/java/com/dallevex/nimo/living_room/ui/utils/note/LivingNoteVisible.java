/*
 * Static helpers that show or hide node views and fragments, either running the animation at once
 * on the view's ViewPropertyAnimator or returning an ObjectAnimator for the caller to run. Fade,
 * vertical slide and horizontal slide each come in a run-now and a create form; the slide forms
 * size the move from the view's width or height, measure the view when it has not been laid out,
 * and fall back to an instant visibility change or an alpha-only animator when the size is still
 * zero. Run-now forms leave hidden views INVISIBLE rather than GONE, so they keep their layout
 * space.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.utils.CommonUtil;

public class LivingNoteVisible {

    public interface OnVisibleChangedListener {
        /**
         * 隐藏、显示动画完成回调
         *
         * @param visible true - 显示完成，显示结束动画。 false - 隐藏完成，显示开始动画。
         */
        void onVisibleChanged(boolean visible);
    }

    // Fragment

    /**
     * 设置Fragmnet显示、隐藏。
     *
     * @param visible  是否显示
     * @param animated 动画标志，同时作为节点的可见状态flag
     * @param fragment 显示、隐藏的Fragment控制器
     */
    public static void setFragmentVisible(boolean visible, boolean animated, Fragment fragment, ILivingNode node) {
        // The flag is set from animated before any check, so it changes even when the method
        // returns early for a finishing activity.
        node.setVisibleFlag(animated);

        // 容错检查
        FragmentActivity frmActivity = fragment.getActivity();
        // With no activity the check is skipped and the fragment is still toggled.
        if (frmActivity != null && isActivityGone(frmActivity)) {
            return;
        }

        // A transaction is preferred so the FragmentManager records the hidden state;
        // commitAllowingStateLoss lets this run after the activity has saved its state.
        FragmentManager fmtMgr = fragment.getFragmentManager();
        if (fmtMgr != null) {
            FragmentTransaction trans = fmtMgr.beginTransaction();
            if (trans != null) {
                if (visible) {
                    trans.show(fragment);
                } else {
                    trans.hide(fragment);
                }
                trans.commitAllowingStateLoss();
                return;
            }
        }

        // 无法获取事务时直接操作View
        if (fragment.getView() != null) {
            // Reached only when there is no fragment manager or no transaction; the view becomes
            // INVISIBLE, not GONE.
            fragment.getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private static boolean isActivityGone(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }


    // 透明显示、隐藏

    private static final long FADE_DURATION = 150;

    public static void fade(View view, boolean visible, OnVisibleChangedListener listener) {
        fadeWithDuration(view, visible, FADE_DURATION, listener);
    }

    public static void fadeWithDuration(View view, boolean visible, long duration, OnVisibleChangedListener listener) {
        // Cancelling first stops an in-flight fade before the new one replaces its listener. The
        // new fade starts from the current alpha, not from 0 or 1.
        view.animate().cancel();
        view.animate()
                .alpha(visible ? 1f : 0f)
                .setDuration(duration)
                .setListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Making the view visible at the start lets a fade-in be seen on a view
                        // that was INVISIBLE.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hiding switches to INVISIBLE only after alpha has reached 0.
                        if (!visible) {
                            view.setVisibility(View.INVISIBLE);
                        }
                        if (listener != null) {
                            listener.onVisibleChanged(visible);
                        }
                    }
                }).start();
    }

    public static Animator createFadeAnimator(boolean visible, OnVisibleChangedListener listener) {
        // No target is set here, so the caller must attach the view before starting, and this
        // animator never changes visibility. Both alpha ends are given, so a fade-in always starts
        // from 0 and a fade-out from 1.
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(FADE_DURATION);
        animator.setValues(PropertyValuesHolder.ofFloat(View.ALPHA,
                visible ? 0.0f : 1.0f,
                visible ? 1.0f : 0.0f));
        if (listener != null) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }
            });
        }

        return animator;
    }

    // 垂直展开

    private static final long SLIDE_DURATION = FADE_DURATION;

    /**
     * 垂直展开、收缩动画
     *
     * @param container 动画容器
     * @param visible   是否可见
     * @param listener  可见状态变化回调
     */
    public static void slideVertical(View container, boolean visible, OnVisibleChangedListener listener) {
        // slideVertical passes reversal true and slideVerticalInverse false.
        slideVerticalAnimated(container, visible, listener, true);
    }

    /**
     * 垂直展开、收缩动画，反向。
     *
     * @param container 动画容器
     * @param visible   是否可见
     * @param listener  可见状态变化回调
     */
    public static void slideVerticalInverse(View container, boolean visible, OnVisibleChangedListener listener) {
        slideVerticalAnimated(container, visible, listener, false);
    }

    /**
     * 垂直展开、收缩动画。
     * creates an animator that slides and fades the container.
     *
     * @param container 动画容器
     * @param show      显示还是隐藏
     * @param listener  可见状态变化回调
     * @return Animator 创建的动画
     */
    public static Animator createVerticalAnimator(View container, boolean show, OnVisibleChangedListener listener) {
        return createVerticalFadeAnimator(container, show, listener, true);
    }

    /**
     * 垂直展开、收缩动画，反向
     *
     * @param container 动画容器
     * @param show      显示还是隐藏
     * @param listener  可见状态变化回调
     * @return Animator 创建的动画
     */
    public static Animator createVerticalAnimatorInverse(View container, boolean show, OnVisibleChangedListener listener) {
        return createVerticalFadeAnimator(container, show, listener, false);
    }

    // 水平展开

    private static final long LONG_DURATION = 400;

    /**
     * 水平展开、收缩。
     * creates and run an animator to display the container with a fade animation.
     *
     * @param container 动画容器
     * @param show      显示还是隐藏
     * @param listener  可见状态变化回调
     */
    public static void slideHorizontal(View container, boolean show, OnVisibleChangedListener listener) {
        // The plain horizontal slide passes reversal false, the opposite of the vertical one.
        slideHorizontalAnimated(container, show, listener, false);
    }

    /**
     * 水平展开、收缩，反向。
     * creates and run an animator to display the container with a fade animation.
     *
     * @param container 动画容器
     * @param show      显示还是隐藏
     * @param listener  可见状态变化回调
     */
    public static void slideHorizontalInverse(View container, boolean show, OnVisibleChangedListener listener) {
        slideHorizontalAnimated(container, show, listener, true);
    }

    public static Animator createHorizontalAnimator(View container, boolean visible, OnVisibleChangedListener listener) {
        return createHorizontalAnimatorWithDuration(container, visible, listener, LONG_DURATION);
    }

    public static Animator createHorizontalAnimatorWithDuration(View container, boolean visible, OnVisibleChangedListener listener, long duration) {
        return createHorizontalFadeAnimator(container, visible, listener, false, duration);
    }

    public static Animator createHorizontalInverseAnimator(View container, boolean show, OnVisibleChangedListener listener) {
        return createHorizontalInverseAnimatorWithDuration(container, show, listener, LONG_DURATION);
    }

    public static Animator createHorizontalInverseAnimatorWithDuration(View container, boolean visible, OnVisibleChangedListener listener, long duration) {
        return createHorizontalFadeAnimator(container, visible, listener, true, duration);
    }

    // 水平展开、收缩。
    private static void slideHorizontalAnimated(View container, boolean show, OnVisibleChangedListener listener, boolean reversal) {
        container.animate().cancel();

        // getWidth is 0 before layout, so the measured width is tried next.
        float layoutWidth = container.getWidth() != 0 ? container.getWidth() : container.getMeasuredWidth();
        if (0f >= layoutWidth) {
            // 等待进行动画操作的元素，必须为在父容器中并且已经显示的才能执行动画操作
            // 不在父容器中，getWidth，getHeight只能返回0，需要手动测量
            container.measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, giving the width the view asks for with no
            // parent limit.
            layoutWidth = container.getMeasuredWidth();
        }

        // If there is still no width, visibility changes at once and the listener is called
        // synchronously.
        if (0f >= layoutWidth) {
            container.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (listener != null) {
                listener.onVisibleChanged(show);
            }
            return;
        }

        if (!reversal) {
            // 非反向时，位移方向反转
            layoutWidth = -layoutWidth;
        }

        // Example with width 300 and reversal false: layoutWidth becomes -300, so showing starts
        // at translationX 300 and slides to 0, and hiding slides to -300. With reversal true,
        // showing starts at -300 and hiding ends at 300. Hiding first snaps the view back to
        // translationX 0.
        if (container.getTranslationX() != (show ? -layoutWidth : 0)) {
            container.setTranslationX(show ? -layoutWidth : 0);
        }

        // Alpha animates from its current value alongside the move, over the fixed 400 ms
        // LONG_DURATION.
        container.animate().setListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                container.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                if (listener != null) {
                    listener.onVisibleChanged(show);
                }
            }
        }).translationX(show ? 0 : layoutWidth)
                .alpha(show ? 1f : 0f)
                .setDuration(LONG_DURATION).start();
    }

    // 水平展开、收缩动画，可反向。
    private static Animator createHorizontalFadeAnimator(View container, boolean show, OnVisibleChangedListener listener, boolean reversal, long duration) {
        // Sized the same way as slideHorizontalAnimated, but with no instant fallback.
        float layoutWidth = container.getWidth() != 0 ? container.getWidth() : container.getMeasuredWidth();
        if (0f >= layoutWidth) {
            // 等待进行动画操作的元素，必须为在父容器中并且已经显示的才能执行动画操作
            // 不在父容器中，getWidth，getHeight只能返回0，需要手动测量
            container.measure(0, 0);
            layoutWidth = container.getMeasuredWidth();
        }

        ObjectAnimator animator = new ObjectAnimator();

        PropertyValuesHolder alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA,
                show ? 0.0f : 1.0f,
                show ? 1.0f : 0.0f);

        PropertyValuesHolder translationPropertyValuesHolder = null;
        // With no usable width only the alpha holder is set, so the animator just fades.
        if (0f < layoutWidth) {
            // 位移方向取决于是否反向以及是否为RTL布局
            if (reversal) {
                if (CommonUtil.isRtlLayout()) {
                    layoutWidth = -layoutWidth;
                }
            } else {
                if (!CommonUtil.isRtlLayout()) {
                    layoutWidth = -layoutWidth;
                }
            }

            translationPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    show ? -layoutWidth : 0f,
                    show ? 0f : layoutWidth);
        }

        if (translationPropertyValuesHolder != null) {
            animator.setValues(alphaPropertyValuesHolder, translationPropertyValuesHolder);
        } else {
            animator.setValues(alphaPropertyValuesHolder);
        }
        animator.setDuration(duration);

        if (listener != null) {
            // The listener fires only at the end, for both show and hide; no target is set, so the
            // caller attaches the view.
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(show);
                }
            });
        }
        return animator;
    }

    // 垂直展开、收缩。reversal为true则方向颠倒
    private static void slideVerticalAnimated(View container, boolean show, OnVisibleChangedListener listener, boolean reversal) {
        container.animate().cancel();
        // Height falls back to the measured height, then to measure(0, 0), as in the horizontal
        // slide.
        float layoutHeight = container.getHeight() == 0? container.getMeasuredHeight(): container.getHeight();
        if (0f >= layoutHeight) {
            // 容器是否为，在父容器中并且已经显示的
            container.measure(0, 0);
            layoutHeight = container.getMeasuredHeight();
        }

        // With no height, visibility changes at once and the listener is called synchronously.
        if (0f >= layoutHeight) {
            container.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (listener != null) {
                listener.onVisibleChanged(show);
            }
            return;
        }

        // Example with height 200: reversal false shows from translationY -200 down to 0 and hides
        // to 200; reversal true shows from 200 and hides to -200. Hiding first snaps back to 0.
        if (reversal) {
            layoutHeight = -layoutHeight;
        }

        if (container.getTranslationY() != (show ? -layoutHeight : 0)) {
            container.setTranslationY(show ? -layoutHeight : 0);
        }

        // Unlike the horizontal slide, only translation animates, over the 150 ms SLIDE_DURATION;
        // alpha is left as it is.
        container.animate()
                .translationY(show ? 0 : layoutHeight)
                .setDuration(SLIDE_DURATION)
                .setListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        container.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                        if (listener != null) {
                            listener.onVisibleChanged(show);
                        }
                    }
                }).start();
    }

    // 垂直展开、收缩动画，可反向。
    private static Animator createVerticalFadeAnimator(View container, boolean show, OnVisibleChangedListener listener, boolean reversal) {
        float layoutHeight = container.getHeight() == 0? container.getMeasuredHeight(): container.getHeight();
        if (0f >= layoutHeight) {
            // 容器是否为，在父容器中并且已经显示的？
            container.measure(0, 0);
            layoutHeight = container.getMeasuredHeight();
        }

        ObjectAnimator animator = new ObjectAnimator();

        PropertyValuesHolder alphPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA,
                show ? 0.0f : 1.0f,
                show ? 1.0f : 0.0f);

        PropertyValuesHolder translationPropertyValuesHolder = null;
        // Only a positive height adds translation, with the same offsets as slideVerticalAnimated
        // for the same reversal; otherwise the animator just fades.
        if (0f < layoutHeight) {
            if(reversal) {
                layoutHeight = -layoutHeight;
            }

            translationPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                    show ? -layoutHeight : 0f,
                    show ? 0f : layoutHeight);
        }

        if (translationPropertyValuesHolder != null) {
            animator.setValues(alphPropertyValuesHolder, translationPropertyValuesHolder);
        } else {
            animator.setValues(alphPropertyValuesHolder);
        }
        animator.setDuration(SLIDE_DURATION);

        if (listener != null) {
            // Hiding notifies at the start and showing at the end, so the listener hears of a hide
            // before the view fades out.
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (!show) {
                        listener.onVisibleChanged(show);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (show) {
                        listener.onVisibleChanged(show);
                    }
                }
            });
        }
        return animator;
    }

}

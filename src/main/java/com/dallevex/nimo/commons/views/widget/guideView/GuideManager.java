package com.dallevex.nimo.commons.views.widget.guideView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * One guide overlay built by {@link GuideBuilder}: a dimmed mask over the window (or over the
 * activity's content when the builder's expand is off) with a hole around the target view, and
 * the builder's components laid out around that hole. show adds it to the activity, dismiss
 * removes it and tells the builder's listener how it went (the code passed to dismiss; a tap
 * gives {@link #DISMISS_TOUCH}, the back key {@link #DISMISS_BACK}).
 */
public class GuideManager {

    public static final int DISMISS_TOUCH = 1;
    public static final int DISMISS_BACK = 3;

    private static final long FADE_IN_MS = 300L;

    private final GuideBuilder builder;
    private boolean cancelable = true;
    private boolean shouldCheckLocInWindow = true;
    private boolean showAnimation = true;
    private MaskView maskView;
    private ViewGroup parent;

    public GuideManager(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * With true (the default) the back key dismisses the guide.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * With true (the default) the target is placed from its position in the window; with false from
     * its position on the screen.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    /**
     * With true (the default) the guide fades in.
     */
    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public boolean isShowing() {
        return maskView != null && maskView.getParent() != null;
    }

    /**
     * Does nothing while the guide is showing, or when the activity is gone or no target can be
     * found.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        View target = builder.getTargetView();
        if (target == null && builder.getTargetViewId() != View.NO_ID) {
            target = activity.findViewById(builder.getTargetViewId());
        }
        if (target == null) {
            return;
        }
        parent = builder.isExpand()
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        maskView = new MaskView(activity);
        maskView.setTargetRect(targetRect(target));
        addComponents(activity, maskView);
        parent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.requestFocus();
        if (showAnimation) {
            ObjectAnimator.ofFloat(maskView, View.ALPHA, 0f, 1f).setDuration(FADE_IN_MS).start();
        }
        GuideBuilder.OnVisibilityChangedListener listener = builder.getOnVisibilityChangedListener();
        if (listener != null) {
            listener.onShown();
        }
    }

    /**
     * Removes the guide and passes type on to the listener; does nothing when it is not showing.
     */
    public void dismiss(int type) {
        if (!isShowing()) {
            return;
        }
        parent.removeView(maskView);
        maskView = null;
        parent = null;
        GuideBuilder.OnVisibilityChangedListener listener = builder.getOnVisibilityChangedListener();
        if (listener != null) {
            listener.onDismiss(type);
        }
    }

    /**
     * The target's bounds in the overlay's coordinates, grown by the builder's padding.
     */
    private Rect targetRect(View target) {
        int[] loc = new int[2];
        int[] parentLoc = new int[2];
        if (shouldCheckLocInWindow) {
            target.getLocationInWindow(loc);
            parent.getLocationInWindow(parentLoc);
        } else {
            target.getLocationOnScreen(loc);
            parent.getLocationOnScreen(parentLoc);
        }
        int left = loc[0] - parentLoc[0];
        int top = loc[1] - parentLoc[1];
        return new Rect(left - builder.getHighTargetPaddingLeft(),
                top - builder.getHighTargetPaddingTop(),
                left + target.getWidth() + builder.getHighTargetPaddingRight(),
                top + target.getHeight() + builder.getHighTargetPaddingBottom());
    }

    /**
     * Each component's view goes beside the target by its layout gravity (start, top, end, bottom,
     * or over it), aligned by its size code (start, center, end) and moved by its offsets in dp.
     */
    private void addComponents(Context context, MaskView mask) {
        List<IUiComponent> components = builder.getComponents();
        Rect rect = mask.targetRect;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (IUiComponent component : components) {
            View view = component.createView(inflater);
            if (view == null) {
                continue;
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int x;
            int y;
            switch (component.getLayoutGravity()) {
                case IUiComponent.ALIGN_START:
                    x = rect.left - width;
                    y = align(component.getPriority(), rect.top, rect.bottom, height);
                    break;
                case IUiComponent.ALIGN_END:
                    x = rect.right;
                    y = align(component.getPriority(), rect.top, rect.bottom, height);
                    break;
                case IUiComponent.ALIGN_TOP:
                    x = align(component.getPriority(), rect.left, rect.right, width);
                    y = rect.top - height;
                    break;
                case IUiComponent.ALIGN_BOTTOM:
                    x = align(component.getPriority(), rect.left, rect.right, width);
                    y = rect.bottom;
                    break;
                default:
                    x = rect.centerX() - width / 2;
                    y = rect.centerY() - height / 2;
                    break;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = x + dp(context, component.getXOffset());
            params.topMargin = y + dp(context, component.getYOffset());
            mask.addView(view, params);
        }
    }

    private static int align(int size, int start, int end, int length) {
        switch (size) {
            case IUiComponent.SIZE_SMALL:
                return start;
            case IUiComponent.SIZE_LARGE:
                return end - length;
            default:
                return (start + end - length) / 2;
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The dimmed layer: a black mask at the builder's alpha with the target cut out (unless the
     * builder overlays the target), outlined unless the builder says no stroke.
     */
    private class MaskView extends FrameLayout {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Rect targetRect = new Rect();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setFocusable(true);
            setFocusableInTouchMode(true);
            maskPaint.setColor(Color.BLACK);
            maskPaint.setAlpha(builder.getAlpha());
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(dp(context, 1));
        }

        void setTargetRect(Rect rect) {
            targetRect = rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            float corner = builder.getHighTargetCorner();
            RectF hole = new RectF(targetRect);
            if (!builder.isOverlayTarget()) {
                canvas.drawRoundRect(hole, corner, corner, clearPaint);
            }
            if (!builder.isNoStroke()) {
                canvas.drawRoundRect(hole, corner, corner, strokePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inTarget = targetRect.contains((int) event.getX(), (int) event.getY());
            if (builder.isOutsideTouchable() && !inTarget) {
                // Let the views below take the touch.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && builder.isAutoDismiss()) {
                dismiss(DISMISS_TOUCH);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
                dismiss(DISMISS_BACK);
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }
    }
}

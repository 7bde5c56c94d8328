/*
 * Lets a child be dragged inside this FrameLayout with ViewDragHelper, then on release either
 * springs it back to where the drag began or slides it out of the layout. Movement is limited on
 * each side by ranges read from XML attributes. When directionLocked is set, the limit on the
 * dragDirection side is lifted, and a release beyond settleThreshold in that direction settles the
 * child outside. Touch events are routed into the helper, computeScroll drives the settle
 * animation frame by frame, and the optional OnDragListener hears the start and end of each drag.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.dallevex.nimo.R;

public class DragFrameLayout extends FrameLayout {
    private ViewDragHelper dragHelper;
    private boolean directionLocked = false;//是否锁定拖拽方向：true：只能向dragDirection所确定的方向上拖拽
    private int dragDirection;//拖拽方向
    private int settleThreshold;//拖拽滑动离开的阈值，超过该阈值时，拖拽离开，否则弹回

    /**
     * Maximum distances in pixels the child may move left, right, up and down from capturedLeft
     * and capturedTop.
     */
    private int leftRange;
    private int rightRange;
    private int topRange;
    private int bottomRange;
    /**
     * Child position when the drag was captured; the clamps, the threshold checks and the
     * spring-back target are all measured from it.
     */
    private int capturedLeft;
    private int capturedTop;

    /**
     * 代表可以拖动控件向左滑动
     */
    public static final int DIRECTION_LEFT = 1;
    /**
     * 代表可以拖动控件向右滑动
     */
    public static final int DIRECTION_RIGHT = 2;
    /**
     * 代表可以拖动控件向上滑动
     */
    public static final int DIRECTION_UP = 3;
    /**
     * 代表可以拖动控件向下滑动
     */
    public static final int DIRECTION_DOWN = 4;

    public DragFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        setupDragHelper();
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Without XML attributes every field keeps its zero default: each range is 0, which pins
        // the child to its captured position, and dragDirection 0 matches no direction constant.
        if (attrs == null) {
            return;
        }
        // Fallback for the threshold and each range is twice a dimension resource.
        int defaultThreshold = context.getResources().getDimensionPixelOffset(2131165337) * 2;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
        // Values are read by index within the DragFrameLayout styleable, so these indices must
        // follow that styleable's attribute order.
        directionLocked = typedArray.getBoolean(0, false);
        dragDirection = typedArray.getInteger(5, DIRECTION_RIGHT);
        settleThreshold = typedArray.getDimensionPixelOffset(6, defaultThreshold);
        leftRange = typedArray.getDimensionPixelOffset(2, defaultThreshold);
        rightRange = typedArray.getDimensionPixelOffset(3, defaultThreshold);
        topRange = typedArray.getDimensionPixelOffset(4, defaultThreshold);
        bottomRange = typedArray.getDimensionPixelOffset(1, defaultThreshold);
        typedArray.recycle();
    }

    private void setupDragHelper() {
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child can be captured, by any pointer.
                return true;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                // Records where this drag starts, so later limits are measured from the child's
                // position at that moment, not from its layout position.
                capturedLeft = capturedChild.getLeft();
                capturedTop = capturedChild.getTop();
                if (dragListener != null) {
                    dragListener.onDragStart(capturedChild);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Clamps left to capturedLeft - leftRange through capturedLeft + rightRange,
                // except that a locked drag has no bound on its own side; for example, with
                // capturedLeft 0, ranges of 100 and a lock to RIGHT, -150 becomes -100 while 300
                // stays 300.
                if (left < capturedLeft - leftRange) {
                    if (!directionLocked || dragDirection != DIRECTION_LEFT) {
                        left = capturedLeft - leftRange;
                    }
                } else if (left > capturedLeft + rightRange) {
                    if (!directionLocked || dragDirection != DIRECTION_RIGHT) {
                        left = capturedLeft + rightRange;
                    }
                }
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same rule vertically with topRange and bottomRange; the up or down side stays
                // open when the drag is locked to that direction.
                if (top < capturedTop - topRange) {
                    if (!directionLocked || dragDirection != DIRECTION_UP) {
                        top = capturedTop - topRange;
                    }
                } else if (top > capturedTop + bottomRange) {
                    if (!directionLocked || dragDirection != DIRECTION_DOWN) {
                        top = capturedTop + bottomRange;
                    }
                }
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                boolean needSettle = false;
                // An unlocked drag always springs back, and needSettle stays false, so onDragEnd
                // reports no close.
                if (!directionLocked) {
                    dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                } else {
                    // A dragDirection that matches none of the cases starts no settle, so the
                    // child stays where it was released and needSettle stays false.
                    switch (dragDirection) {
                        case DIRECTION_LEFT:
                            // Compares the distance dragged from the captured position with the
                            // threshold, e.g. capturedLeft 0 and released at -150 give 150 > threshold,
                            // so the child slides out.
                            needSettle = capturedLeft - releasedChild.getLeft() > settleThreshold;
                            if (needSettle) {
                                // Target left is getLeft() - getWidth(); for example, layout left
                                // 0 and width 1080 give -1080.
                                dragHelper.settleCapturedViewAt(getLeft() - getWidth(), capturedTop);
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_RIGHT:
                            needSettle = releasedChild.getLeft() - capturedLeft > settleThreshold;
                            if (needSettle) {
                                // Target left is getRight(), for example 1080 for a layout
                                // spanning 0 to 1080.
                                dragHelper.settleCapturedViewAt(getRight(), capturedTop);
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_UP:
                            needSettle = capturedTop - releasedChild.getTop() > settleThreshold;
                            if (needSettle) {
                                // Vertical counterparts use getTop() - getHeight() going up and
                                // getBottom() going down.
                                dragHelper.settleCapturedViewAt(capturedLeft, getTop() - getHeight());
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_DOWN:
                            needSettle = releasedChild.getTop() - capturedTop > settleThreshold;
                            if (needSettle) {
                                dragHelper.settleCapturedViewAt(capturedLeft, getBottom());
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                    }
                }
                if (dragListener != null) {
                    // isClose is true only for a locked drag released beyond settleThreshold in
                    // its direction.
                    dragListener.onDragEnd(releasedChild, needSettle);
                }
                // Starts the redraw loop; computeScroll keeps invalidating while the settle runs.
                invalidate();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper decide when to take touches away from children, which is how a drag
        // begins.
        return dragHelper != null ? dragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        // Always consumes the event so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) moves the child one step and returns true while the settle is
        // still running, so each frame schedules the next.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    private OnDragListener dragListener;

    public OnDragListener getDragListener() {
        return dragListener;
    }

    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * onDragEnd receives needSettle from the release callback as isClose.
     */
    public interface OnDragListener {
        /**
         * @param view: 开始拖动的子View
         */
        void onDragStart(View view);

        /**
         * @param view:    结束拖动的子View
         * @param isClose: 当前拖动是否是想要关闭或者离开view
         */
        void onDragEnd(View view, boolean isClose);
    }
}

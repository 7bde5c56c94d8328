/*
 * Turns raw touch events on a view into tap, double-tap and direction-locked scroll callbacks for
 * the live room. attachTouchListener routes each touch event through onTouch into a
 * GestureDetector that calls back into this same object. onDown records the down position, the
 * first onScroll locks an axis, and later scroll events go to the horizontal or vertical listener.
 * On up or cancel, onTouch reports the total offset from the down position along the locked axis
 * and clears the lock before the detector sees the event; onTouchEnd does the same for a view that
 * feeds its own detector. All four listeners are optional and each is null-checked before use.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.nimo.utils.LogUtil;

public class NiMoShowLiveGesture extends GestureDetector.SimpleOnGestureListener {
    private static final String logTag = "NiMoShowLiveGesture";

    /**
     * Axis lock for the current gesture. It is INVALID until the first scroll event, then held
     * until up or cancel resets it, so a drag that starts horizontal stays horizontal even if it
     * later moves more vertically.
     */
    private ScrollDirection scrollDirection = ScrollDirection.INVALID;
    private GestureDetector gestureDetector;

    private PraiseActionEvent praiseListener;
    private DoubleClickActionEvent doubleClickListener;
    private HorizontalScrollEvent horizontalScrollListener;
    private VerticalScrollEvent verticalScrollListener;

    /**
     * Raw screen coordinates of the last down event. The end offsets are measured from these, and
     * resetScrollState sets them back to 0.
     */
    private float downRawX = 0f;
    private float downRawY = 0f;

    /**
     * Comparisons throughout use the int value rather than the constant itself; each constant has
     * a distinct value, so both give the same answer.
     */
    public enum ScrollDirection {
        INVALID(-1),
        HORIZONTAL_LEFT(1),
        HORIZONTAL_RIGHT(2),
        VERTICAL_UP(3),
        VERTICAL_DOWN(4);

        int value;

        ScrollDirection(int v) {
            this.value = v;
        }
    }

    public interface PraiseActionEvent {
        void onPraiseClick();
    }

    public interface DoubleClickActionEvent {
        void onDoubleClick();
    }

    /**
     * toLeft is true for HORIZONTAL_LEFT. onHorizontalScroll fires on each scroll event and
     * onHorizontalScrollOffset once at gesture end with the raw x offset. onHorizontalTouchState
     * gets true on down and false on a single tap up.
     */
    public interface HorizontalScrollEvent {
        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean toLeft);

        void onHorizontalScrollOffset(float offset, boolean toLeft);

        void onHorizontalTouchState(boolean down, MotionEvent event);
    }

    /**
     * down and toBottom are true for VERTICAL_DOWN, meaning the finger moved to a larger y.
     */
    public interface VerticalScrollEvent {
        void onVerticalScrollOffset(float offset, boolean down);

        void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean toBottom);
    }

    /**
     * The detector delivers its callbacks to this object, so the listener setters can be called at
     * any time and take effect on the next event.
     */
    public NiMoShowLiveGesture(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public void setPraiseListener(PraiseActionEvent praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setDoubleClickListener(DoubleClickActionEvent doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setHorizontalScrollListener(HorizontalScrollEvent horizontalScrollListener) {
        this.horizontalScrollListener = horizontalScrollListener;
    }

    public void setVerticalScrollListener(VerticalScrollEvent verticalScrollListener) {
        this.verticalScrollListener = verticalScrollListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new gesture starts unlocked, so the next scroll event picks its axis afresh.
        scrollDirection = ScrollDirection.INVALID;
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        if (horizontalScrollListener != null) {
            horizontalScrollListener.onHorizontalTouchState(true, e);
        }
        // Returning true makes the detector report the down as handled. onTouch passes that result
        // back to the view, which keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Only the down coordinates are cleared; a tap has no locked direction to drop.
        resetScrollState(false);
        if (praiseListener != null) {
            praiseListener.onPraiseClick();
        }
        if (horizontalScrollListener != null) {
            horizontalScrollListener.onHorizontalTouchState(false, e);
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (doubleClickListener != null) {
            doubleClickListener.onDoubleClick();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Without both events there is no start point to measure from, so the default behaviour is
        // used.
        if (e1 == null || e2 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        float x1 = e1.getRawX();
        float y1 = e1.getRawY();
        float x2 = e2.getRawX();
        float y2 = e2.getRawY();

        //是否为左右滑动
        if (scrollDirection.value == ScrollDirection.INVALID.value) {
            // Picks the axis with the larger travel from the down event, and a tie goes vertical.
            // Example: down at (100, 500) and now at (40, 510) gives 60 > 10, and since 100 > 40
            // the result is HORIZONTAL_LEFT.
            if (Math.abs(x1 - x2) > Math.abs(y1 - y2)) {
                resolveDirection(x1, x2, true);
            } else {
                resolveDirection(y1, y2, false);
            }
        }
        LogUtil.logFormat("NiMoShowLiveGesture", "mScrollDirection.vale=%d", scrollDirection.value);
        if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {  //左右滑动
            if (horizontalScrollListener != null) {
                horizontalScrollListener.onHorizontalScroll(e1, e2, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            } //上下滑动
        } else {
            if (verticalScrollListener != null) {
                // In the vertical case, up or down is re-resolved on each event from the down y,
                // so it can flip as the finger reverses while the axis stays vertical. This
                // happens only when a vertical listener is set.
                resolveDirection(y1, y2, false);
                verticalScrollListener.onVerticalScroll(e1, e2, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListener(View decorView) {
        if (decorView == null) {
            return;
        }
        // Replaces any touch listener already on the view.
        decorView.setOnTouchListener((v, e) -> onTouch(v, e));
    }

    private boolean onTouch(View v, MotionEvent e) {
        if (gestureDetector == null) {
            return false;
        }

        int action = e.getAction();
        // The end offset is reported and the lock cleared before the detector sees this event.
        // Example: down rawX 300 and up rawX 120 give -180 with toLeft true.
        if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {

            if ((scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value
                    || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value)
                    && horizontalScrollListener != null) {
                horizontalScrollListener.onHorizontalScrollOffset(e.getRawX() - downRawX, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);

            } else if ((scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value
                    || scrollDirection.value == ScrollDirection.VERTICAL_UP.value)
                    && verticalScrollListener != null) { //上下滑动
                verticalScrollListener.onVerticalScrollOffset(e.getRawY() - downRawY, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }

            resetScrollState(true);
        }
        // The detector's result is returned, so the view consumes the events the detector handles.
        return gestureDetector.onTouchEvent(e);
    }

    private void resetScrollState(boolean resetDirection) {
        downRawX = 0f;
        downRawY = 0f;
        if (resetDirection) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    /**
     * start > end means the coordinate decreased: left on the x axis, up on the y axis. Equal
     * values count as right or down.
     */
    private void resolveDirection(float start, float end, boolean isHorizontal) {
        if (start > end) {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_LEFT : ScrollDirection.VERTICAL_UP;
        } else {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_RIGHT : ScrollDirection.VERTICAL_DOWN;
        }
    }

    /**
     * For a view that feeds its own GestureDetector built on this listener: call on up or cancel,
     * before the detector sees the event. Reports the offset of a locked scroll and ends the lock,
     * as the attached touch listener does.
     */
    public void onTouchEnd(MotionEvent e) {
        if ((scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value
                || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value)
                && horizontalScrollListener != null) {
            horizontalScrollListener.onHorizontalScrollOffset(e.getRawX() - downRawX, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
        } else if ((scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value
                || scrollDirection.value == ScrollDirection.VERTICAL_UP.value)
                && verticalScrollListener != null) {
            verticalScrollListener.onVerticalScrollOffset(e.getRawY() - downRawY, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
        }
        resetScrollState(true);
    }
}

/*
 * Turns a downward pull on the content into a refresh. onInterceptTouchEvent and onTouchEvent
 * share downY and dragging. A drag starts once the finger is more than the touch slop below downY
 * while the content cannot scroll further up. On release, the distance from downY decides whether
 * the spinner shows and onRefresh fires. downY is recorded only by onInterceptTouchEvent on
 * ACTION_DOWN, and no new drag starts while refreshing or disabled.
 */
package com.dallevex.nimo.commons.views.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh container: pulling its content down from the top and letting go past the
 * trigger distance shows the spinner and tells the listener; setRefreshing(false) ends it.
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final int triggerDistance;
    private final ProgressBar progressView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels: at density 2.0 a release must be 128 px below the down point.
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(progressView, params);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the spinner only; the listener is told only of a refresh the user pulled.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progressView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            // Keeps the spinner drawn above the content child.
            progressView.bringToFront();
        }
    }

    /**
     * Skips the spinner wherever bringToFront has moved it, and returns null when the spinner is
     * the only child.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressView) {
                return child;
            }
        }
        return null;
    }

    private boolean contentAtTop() {
        View content = content();
        // canScrollVertically(-1) is true while the content can still scroll up, so a pull counts
        // only once the content shows its top; no content counts as at top.
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop starts a drag; upward moves never do.
                if (!dragging && ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                break;
            // Every other action, pointer changes included, clears the drag.
            default:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child, and later events come to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            boolean handled = super.onTouchEvent(event);
            if (refreshing || !isEnabled()) {
                return handled;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && event.getY() - downY > touchSlop && contentAtTop()) {
                dragging = true;
            }
            // Claiming ACTION_DOWN keeps the gesture's later moves coming here, so a drag can
            // still start.
            return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                dragging = false;
                // With a 128 px trigger, a release 150 px below the down point starts a refresh,
                // and one 100 px below only ends the drag.
                if (event.getY() - downY >= triggerDistance) {
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                // Moves during a drag are consumed and change nothing.
                return true;
        }
    }
}

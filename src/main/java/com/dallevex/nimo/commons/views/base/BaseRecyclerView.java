package com.dallevex.nimo.commons.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports a tap on one of its rows to an OnItemClickListener, with the row's
 * view, its adapter position and the adapter. Taps between rows, or on rows that are being removed,
 * are not reported.
 */
public class BaseRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int adapterPosition, @Nullable Adapter<?> adapter);
    }

    private OnItemClickListener onItemClickListener;
    private final GestureDetector gestureDetector;
    private boolean canScroll = true;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatchItemClick(e);
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only watches the gesture: the row's own touch handling goes on as before.
                if (onItemClickListener != null) {
                    gestureDetector.onTouchEvent(e);
                }
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * With false the list no longer scrolls by dragging; taps on its rows are still reported.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        if (!canScroll) {
            stopScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercept = super.onInterceptTouchEvent(e);
        return canScroll && intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScroll) {
            // The down event already reached the gesture detector through the item touch
            // listener; the rest of the gesture goes to it here, so a tap is still seen.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN && onItemClickListener != null) {
                gestureDetector.onTouchEvent(e);
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean dispatchItemClick(MotionEvent e) {
        OnItemClickListener listener = onItemClickListener;
        if (listener == null) {
            return false;
        }
        View child = findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION) {
            return false;
        }
        listener.onItemClick(child, position, getAdapter());
        return true;
    }
}

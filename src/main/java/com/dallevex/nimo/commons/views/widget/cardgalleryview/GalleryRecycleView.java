/*
 * Each time horizontal scrolling comes to rest, this list finds the card whose centre lies nearest
 * its own centre and tells a registered listener that card's adapter position, but only when it
 * differs from the last one reported. GalleryScaleHelper also calls dispatchPageSelected once
 * after its first layout, so that call and later idle events share the remembered selection.
 */
package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card gallery list that tells which card came to rest in its centre.
 */
public class GalleryRecycleView extends RecyclerView {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private OnPageChangeListener onPageChangeListener;
    private int selectedPosition = NO_POSITION;

    public GalleryRecycleView(Context context) {
        super(context);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so cards passing the centre during a drag or fling are not
        // reported.
        if (state == SCROLL_STATE_IDLE) {
            dispatchPageSelected(findCenterPosition());
        }
    }

    /** The adapter position of the card nearest the list's centre, or NO_POSITION. */
    public int findCenterPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses integer halving of left plus right; e.g. a child spanning 30 to 331 has centre
            // 180.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            // Strict less-than keeps the earlier child on a tie; with no children the result stays
            // NO_POSITION.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    /** Tells the listener once per new centred card. */
    void dispatchPageSelected(int position) {
        // NO_POSITION (no children, or a child not bound to the adapter) is ignored and leaves the
        // old selection in place.
        if (position == NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }
}

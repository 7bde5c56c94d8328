/*
 * Turns RecyclerView scroll events into three abstract callbacks for a subclass. Each scroll adds
 * dy to a running total, takes the height of the first visible item until one is found, and
 * reports both with the scroll direction. When scrolling stops, it reports the first visible
 * item's top offset. It calls onReachBottom if the last visible position lies within the adapter's
 * preload offset of the end. Grid, staggered-grid and linear layout managers are handled; any
 * other manager fails the LinearLayoutManager cast.
 */
package com.dallevex.nimo.commons.views.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Only ever added to, so it holds the vertical scroll accumulated since this listener was
     * created; upward scrolls with negative dy reduce it.
     */
    private int totalDy;
    /**
     * Zero until a first visible item with a view holder is found; once non-zero it is not
     * measured again.
     */
    private int itemHeight;
    /**
     * Written by the position helpers for staggered grids and used only to size their arrays.
     */
    private int spanCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // judge scroll distances
        totalDy = totalDy + dy;
        // item height

        if (itemHeight == 0) {
            // The view holder can be null before layout, in which case the height is retried on
            // the next scroll.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getFirstVisiblePosition(recyclerView));
            if (viewHolder != null && viewHolder.itemView != null) {
                itemHeight = viewHolder.itemView.getHeight();
            }
        }

        onScrollChanged(recyclerView,totalDy,itemHeight, dy < 0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Needs a layout manager; the end check applies only when scrolling is idle and at least
        // one child is attached.
        boolean isBottom = layoutManager.getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && isAtEnd(recyclerView);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisiblePosition = getFirstVisiblePosition(recyclerView);
            // A negative position means no item is visible; returning here also skips
            // onReachBottom.
            if (firstVisiblePosition < 0) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
            // A null view holder throws inside the try, the trace is printed, and the bottom check
            // below still runs.
            try {
                int height = viewHolder.itemView.getHeight();
                int bottom = viewHolder.itemView.getBottom();
                // bottom − height is the item's top edge: bottom 120 and height 300 give −180,
                // i.e. 180 px scrolled past.
                int dy = bottom - height;
                onItemOffset(recyclerView, dy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (isBottom) {
            // need to update data
            onReachBottom(recyclerView);
        }
    }

    /**
     * Determine whether we need to load more data
     */
    public boolean isAtEnd(RecyclerView recyclerView) {
        int lastItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
            int[] lastPositions = new int[spanCount];
            gridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastItemPosition = findMax(lastPositions);
        } else {
            LinearLayoutManager gridLayoutManager = (LinearLayoutManager) layoutManager;
            lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        }
        // By default more is loaded once the last item is visible; a SnapPlayAdapter can make this
        // start earlier.
        int preloadOffset = 1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SnapPlayAdapter) {
            preloadOffset = ((SnapPlayAdapter) adapter).getPreloadOffset();
        }
        // Example with 20 items: an offset of 1 needs last visible position 19, an offset of 3
        // needs 17 or more. The last clause requires the item count to be at least the attached
        // child count.
        return layoutManager.getChildCount() > 0
                && lastItemPosition >= layoutManager.getItemCount() - preloadOffset
                && layoutManager.getItemCount() > (layoutManager.getChildCount() - 1);
    }

    /**
     * Return the maximum position
     */
    private int findMax(int[] positions) {
        // Needs at least one element, which a span count of one or more gives. Example: [7, 9, 8]
        // gives 9.
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Gets the last visible position
     */
    private  int getLastVisiblePosition(RecyclerView recyclerView) {
        int position;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.getSpanCount();
            int[] into = new int[spanCount];
            staggeredGridLayoutManager.findLastVisibleItemPositions(into);
            position = findMax(into);
        } else {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return position;
    }

    /**
     * Get the first visible position
     */
    private  int getFirstVisiblePosition(RecyclerView recyclerView) {
        int position;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.getSpanCount();
            int[] into = new int[spanCount];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
            // For staggered grids the first span's first visible position is used, not the
            // smallest across spans: spans reporting [4, 3] give 4.
            position = into[0];
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return position;
    }

    /**
     * Scroll Action
     */
    public abstract void onScrollChanged(RecyclerView recyclerView, int dy, int itemH, boolean isScrolledUp);

    /**
     * Reaches the bottom
     */
    public abstract void onReachBottom(RecyclerView recyclerView);

    /**
     * Called with the top offset of the first visible item when scrolling stops
     */
    public abstract void onItemOffset(RecyclerView recyclerView, int dy);
}

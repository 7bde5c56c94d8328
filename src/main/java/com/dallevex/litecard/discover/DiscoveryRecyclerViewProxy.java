/*
 * Wraps a RecyclerView.LayoutManager and forwards child management, measurement, scrolling and
 * recycling calls to it or to the given Recycler, so layout code can work through one narrow
 * object. A new child is obtained and measured by addViewForPosition and must then be placed with
 * layoutView. The proxy holds no state beyond the layout manager.
 */
package com.dallevex.litecard.discover;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DiscoveryRecyclerViewProxy {

    private RecyclerView.LayoutManager layoutManager;

    public DiscoveryRecyclerViewProxy(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void detachView(View view) {
        // Detaching removes the view from the child list without recycling it, so attachView can
        // reattach it in the same pass.
        layoutManager.detachView(view);
    }

    public void attachView(View view) {
        layoutManager.attachView(view);
    }

    public void removeAndRecycle(View view, RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleView(view, recycler);
    }

    public void recycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        // Goes to the recycler directly without removing the view from the layout manager, unlike
        // removeAndRecycle.
        recycler.recycleView(view);
    }

    public void scrapAllViews(RecyclerView.Recycler recycler) {
        // Every attached child is detached into scrap, where the next layout pass can reuse it by
        // position.
        layoutManager.detachAndScrapAttachedViews(recycler);
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    /**
     * The child is appended after the existing children and measured with no space already used,
     * so its size is ready before layoutView places it.
     */
    public View addViewForPosition(int position, RecyclerView.Recycler recycler) {
        View child = recycler.getViewForPosition(position);
        layoutManager.addView(child);
        layoutManager.measureChildWithMargins(child, 0, 0);

        return child;
    }

    public void layoutView(View child, int left, int top, int right, int bottom) {
        layoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    public View getChildAt(int position) {
        return layoutManager.getChildAt(position);
    }

    public int getDecoratedLength(View view) {
        // Returns the adapter position of the view as the layout manager reports it.
        return layoutManager.getPosition(view);
    }

    public int getTotalWidth(View view) {
        // The cast needs MarginLayoutParams, which RecyclerView's own layout params extend.
        // Example: a measured width of 300 with margins of 8 and 8 gives 316.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    public int getTotalHeight(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    public int getWidth() {
        return layoutManager.getWidth();
    }

    public int getHeight() {
        return layoutManager.getHeight();
    }

    public void offsetChildrenHorizontal(int amount) {
        layoutManager.offsetChildrenHorizontal(amount);
    }

    public void offsetChildrenVertical(int amount) {
        layoutManager.offsetChildrenVertical(amount);
    }

    public void requestLayout() {
        layoutManager.requestLayout();
    }

    public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
        layoutManager.startSmoothScroll(scroller);
    }

    public void removeAllViews() {
        layoutManager.removeAllViews();
    }
}

package com.dallevex.litecard.discover;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes all child and recycler operations for the layout code through one wrapped LayoutManager.
 */
public class DiscoveryRecyclerViewProxy {

    private RecyclerView.LayoutManager layoutManager;

    public DiscoveryRecyclerViewProxy(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void detachView(View view) {
        layoutManager.h(view);
    }

    public void attachView(View view) {
        layoutManager.g(view);
    }

    public void removeAndRecycle(View view, RecyclerView.Recycler recycler) {
        layoutManager.a(view, recycler);
    }

    public void recycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.a(recycler);
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.a(view);
    }

    public void scrapAllViews(RecyclerView.Recycler recycler) {
        layoutManager.c(recycler);
    }

    public int getChildCount() {
        return layoutManager.F();
    }

    public int getItemCount() {
        return layoutManager.N();
    }

    /**
     * The returned view has already been added to the layout manager.
     */
    public View addViewForPosition(int position, RecyclerView.Recycler recycler) {
        View child = recycler.c(position);
        layoutManager.addView(child);
        layoutManager.b(child, 0, 0);

        return child;
    }

    public void layoutView(View child, int left, int top, int right, int bottom) {
        layoutManager.b(child, left, top, right, bottom);
    }

    public View getChildAt(int position) {
        return layoutManager.i(position);
    }

    public int getDecoratedLength(View view) {
        return layoutManager.d(view);
    }

    /**
     * Assumes the child's layout params are MarginLayoutParams; other params throw
     * ClassCastException. The left and right margins are added to the value the layout manager
     * returns.
     */
    public int getTotalWidth(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.l(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    /**
     * Same margin rule as getTotalWidth, applied on the vertical axis.
     */
    public int getTotalHeight(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.m(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    public int getWidth() {
        return layoutManager.I();
    }

    public int getHeight() {
        return layoutManager.J();
    }

    public void offsetChildrenHorizontal(int amount) {
        layoutManager.j(amount);
    }

    public void offsetChildrenVertical(int amount) {
        layoutManager.k(amount);
    }

    public void requestLayout() {
        layoutManager.y();
    }

    public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
        layoutManager.a(scroller);
    }

    public void removeAllViews() {
        layoutManager.removeAllViews();
    }
}

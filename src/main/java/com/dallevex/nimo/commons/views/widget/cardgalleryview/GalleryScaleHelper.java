/*
 * Turns a RecyclerView into a snapping card gallery whose side cards shrink with distance from the
 * centre. attachToRecyclerView installs a LinearSnapHelper and a scroll listener that rescales the
 * visible cards on every scroll step. It then posts a scroll to currentPosition, followed by a
 * first scale and page report. applyScale keeps currentPosition on the card covering the centre,
 * so getCurrentPosition follows the user. Padding and neighbour width live in
 * GalleryAdapterHelper's static fields, shared process-wide, and are read when the posted scroll
 * runs.
 */
package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.DensityUtil;

/**
 * Makes a horizontal list a card gallery: cards snap to the centre, the list starts at
 * {@link #setCurrentPosition(int)}, and with scaling on the cards beside the centre one are shown
 * smaller (down to 90% height) the farther they are from the centre.
 */
public class GalleryScaleHelper {

    /**
     * With scaling on, a card one full card width or more from the centre is drawn at 90% height.
     */
    private static final float MIN_SCALE = 0.9f;

    /** 1: the side cards are scaled down; 0: all cards keep their size. */
    private final int scaleMode;
    /**
     * Starting card before attaching; applyScale overwrites it afterwards.
     */
    private int currentPosition;
    private RecyclerView recyclerView;

    public GalleryScaleHelper(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** dp on each side of a card. */
    public void setPagePadding(int pagePadding) {
        GalleryAdapterHelper.pagePadding = pagePadding;
    }

    /** dp of the neighbour cards left showing. */
    public void setLeftCardWidth(int leftCardWidth) {
        GalleryAdapterHelper.leftCardWidth = leftCardWidth;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // Attaching the same list again is ignored, so the snap helper and scroll listener are not
        // added twice.
        if (recyclerView == null || this.recyclerView == recyclerView) {
            return;
        }
        this.recyclerView = recyclerView;
        // LinearSnapHelper refuses to attach while another fling listener is set, so any existing
        // one is cleared first.
        recyclerView.setOnFlingListener(null);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyScale();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // The offset is pagePadding plus leftCardWidth in dp, 15 + 15 = 30 dp with the
                    // defaults.
                    int offset = DensityUtil.dip2px(recyclerView.getContext(),
                            GalleryAdapterHelper.pagePadding + GalleryAdapterHelper.leftCardWidth);
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(currentPosition, offset);
                }
                // The second post lets the scroll's layout happen before scaling and reporting the
                // page.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        applyScale();
                        if (recyclerView instanceof GalleryRecycleView) {
                            ((GalleryRecycleView) recyclerView).dispatchPageSelected(currentPosition);
                        }
                    }
                });
            }
        });
    }

    private void applyScale() {
        if (recyclerView == null) {
            return;
        }
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Zero-width children are reset to full height and skipped, which also avoids dividing
            // by zero below.
            if (child.getWidth() == 0) {
                child.setScaleY(1f);
                continue;
            }
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // For example, a 300 px card 150 px from the centre gives fraction 0.5 and scaleY 1 -
            // 0.1 × 0.5 = 0.95. Any other scaleMode gives fraction 0 and full height.
            float fraction = scaleMode == 1 ? Math.min(1f, distance / child.getWidth()) : 0f;
            child.setScaleY(1f - (1f - MIN_SCALE) * fraction);
            // The card whose half-width covers the centre becomes current. If none covers it,
            // currentPosition keeps its old value.
            if (distance < child.getWidth() / 2f) {
                currentPosition = recyclerView.getChildAdapterPosition(child);
            }
        }
    }
}

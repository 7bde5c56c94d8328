/*
 * Describes one layout as fractional cells looked up by link index, plus an aspect ratio, an
 * offset pair and a priority. Cells sit either in a list, where position is the index, or in a
 * SparseArray keyed by explicit index; once any keyed cell exists, lookups use only the keyed
 * cells. Instances come only from the nested Builder.
 */
package com.dallevex.link.linklayout;

import android.graphics.RectF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class LinkLayoutParams {

    private final List<RectF> rects;
    private final SparseArray<RectF> indexedRects;
    private final boolean indexed;
    private final int aspectHeight;
    private final int aspectWidth;
    private final int priority;
    private final int offsetX;
    private final int offsetY;

    private LinkLayoutParams(List<RectF> rects, SparseArray<RectF> indexedRects, int ratioWidth, int ratioHeight,
                             int offsetX, int offsetY, int priority) {
        this.rects = rects;
        this.indexedRects = indexedRects;
        this.indexed = (indexedRects != null);
        this.aspectWidth = ratioWidth;
        this.aspectHeight = ratioHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.priority = priority;
    }


    public boolean isIndexed() {
        return indexed;
    }


    /**
     * Returns null when no cell matches, e.g. index 2 of a two-cell list or an absent key; with
     * neither collection set, every index gives null.
     */
    public RectF getRect(int linkIndex) {
        if (indexed && indexedRects != null) {
            return indexedRects.get(linkIndex);
        }
        if (rects != null && linkIndex < rects.size()) {
            return rects.get(linkIndex);
        }
        return null;
    }

    public int getAspectWidth() {
        return aspectWidth;
    }


    public int getAspectHeight() {
        return aspectHeight;
    }


    public int getOffsetX() {
        return offsetX;
    }


    public int getOffsetY() {
        return offsetY;
    }


    public int getPriority() {
        return priority;
    }

    /**
     * Starts from 16:9, zero offsets and priority -1; collections are created lazily, so an unused
     * one reaches the params as null.
     */
    public static class Builder {
        private List<RectF> rects;
        private SparseArray<RectF> indexedRects;
        private int aspectWidth = 16;
        private int aspectHeight = 9;
        private int offsetX = 0;
        private int offsetY = 0;
        private int priority = -1;

        public Builder addRect(RectF rect) {
            if (rects == null) {
                rects = new ArrayList<>();
            }
            rects.add(rect);
            return this;
        }

        /**
         * Putting the same index again replaces the earlier cell.
         */
        public Builder putRect(int index, RectF rect) {
            if (indexedRects == null) {
                indexedRects = new SparseArray<>();
            }
            indexedRects.put(index, rect);
            return this;
        }

        public Builder setAspectRatio(int aspectWidth, int aspectHeight) {
            this.aspectWidth = aspectWidth;
            this.aspectHeight = aspectHeight;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Hands over its own list and map, so adding cells to this Builder after build also
         * changes the built params.
         */
        public LinkLayoutParams build() {
            return new LinkLayoutParams(rects, indexedRects, aspectWidth, aspectHeight,
                    offsetX, offsetY, priority);
        }
    }
}

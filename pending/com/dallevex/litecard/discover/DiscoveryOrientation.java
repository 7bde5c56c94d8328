/*
 * Supplies the axis-specific arithmetic for the discovery layout. Each orientation constant builds
 * a Helper whose methods read and move only the x coordinate (HORIZONTAL) or only the y coordinate
 * (VERTICAL). Layout code can then measure distances, shift points, offset children, test
 * visibility and decide whether more children must be laid out, without branching on orientation
 * itself. Helpers hold no state, and points passed in for output are written in place.
 */
package com.dallevex.litecard.discover;

import android.graphics.Point;
import android.view.View;

public enum DiscoveryOrientation {
    HORIZONTAL {
        @Override
        Helper createHelper() {
            return new HorizontalHelper();
        }
    },
    VERTICAL {
        @Override
        Helper createHelper() {
            return new VerticalHelper();
        }
    };

    /**
     * Returns a new helper instance on every call.
     */
    abstract Helper createHelper();

    /**
     * Operations on points and layout that differ only by axis. The caller owns the points and
     * passes them in.
     */
    interface Helper {
        float getDistance(Point from, int targetX, int targetY);

        int getStartOffset(int space);

        int getEndOffset(int space);

        int getStartValue(int x, int y);

        int getEndValue(int x, int y);

        int getMainAxisValue(int x, int y);

        boolean isVertical();

        boolean isHorizontal();

        void offsetChildren(int amount, DiscoveryRecyclerViewProxy layout);

        void subtractOffset(Point from, int offset, Point out);

        void moveByDirection(DiscoveryDirection direction, int offset, Point targetPoint);

        boolean isPointVisible(Point itemCoordToAnchor, int itemHalfWidth, int itemHalfHeight, int parentSize, int parentPadding, boolean hideOutOfBounds);

        boolean needsFill(DiscoveryScrollLayoutManager layout);
    }

    protected static class HorizontalHelper implements Helper {
        @Override
        public float getDistance(Point from, int targetX, int targetY) {
            // Signed distance along x only; the y arguments are ignored, so a target to the left
            // gives a negative result.
            return targetX - from.x;
        }

        @Override
        public int getStartOffset(int space) {
            // On this axis the whole space goes to the start and none to the end; VerticalHelper
            // does the opposite.
            return space;
        }

        @Override
        public int getEndOffset(int space) {
            return 0;
        }

        @Override
        public int getStartValue(int x, int y) {
            return x;
        }

        @Override
        public int getEndValue(int x, int y) {
            return x;
        }

        @Override
        public int getMainAxisValue(int x, int y) {
            return x;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return true;
        }

        @Override
        public void offsetChildren(int amount, DiscoveryRecyclerViewProxy layout) {
            layout.offsetChildrenHorizontal(amount);
        }

        @Override
        public void subtractOffset(Point from, int offset, Point out) {
            // Writes into out rather than returning a new point, and leaves y as it was.
            out.set(from.x - offset, from.y);
        }

        @Override
        public void moveByDirection(DiscoveryDirection direction, int offset, Point targetPoint) {
            // The sign of the step comes from direction.applyTo; only x moves.
            targetPoint.set(targetPoint.x + direction.applyTo(offset), targetPoint.y);
        }

        /**
         * With hideOutOfBounds false, every item counts as visible. Otherwise the item's
         * horizontal span must overlap the parent widened by the padding on both sides. Example:
         * parentSize 1000, padding 20, centre x 1030 and half width 40 give start 990 < 1020 and
         * end 1070 > -20, so the item is visible.
         */
        @Override
        public boolean isPointVisible(Point itemCoordToAnchor, int itemHalfWidth, int itemHalfHeight, int parentSize, int parentPadding, boolean hideOutOfBounds) {
            boolean inBounds = true;
            if (hideOutOfBounds) {
                int startBounds = itemCoordToAnchor.x - itemHalfWidth;
                int endBounds = itemCoordToAnchor.x + itemHalfWidth;
                inBounds = startBounds < parentSize + parentPadding && endBounds > -parentPadding;
            }
            return inBounds;
        }

        /**
         * More children are needed when the first child's left edge lies inside the extended area
         * and earlier items exist. The same holds when the last child's right edge lies inside it
         * and later items exist. Example: width 1080 and extra space 200 give bounds -200 and
         * 1280, so a last child ending at 1100 that isn't the final item triggers a fill.
         */
        @Override
        public boolean needsFill(DiscoveryScrollLayoutManager layout) {
            View first = layout.getFirstChild();
            View last = layout.getLastChild();

            int startBound = -layout.getExtraLayoutSpace();
            int endBound = layout.getWidth() + layout.getExtraLayoutSpace();

            boolean needsStartFill = layout.getDecoratedLeft(first) > startBound && layout.getPosition(first) > 0;
            boolean needsEndFill = layout.getDecoratedRight(last) < endBound && layout.getPosition(last) < layout.getItemCount() - 1;

            return needsStartFill || needsEndFill;
        }
    }

    protected static class VerticalHelper implements Helper {
        @Override
        public float getDistance(Point from, int targetX, int targetY) {
            return targetY - from.y;
        }

        @Override
        public int getStartOffset(int space) {
            // Mirror of the horizontal split: nothing at the start, the whole space at the end.
            return 0;
        }

        @Override
        public int getEndOffset(int space) {
            return space;
        }

        @Override
        public int getStartValue(int x, int y) {
            return y;
        }

        @Override
        public int getEndValue(int x, int y) {
            return y;
        }

        @Override
        public int getMainAxisValue(int x, int y) {
            return y;
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public void offsetChildren(int amount, DiscoveryRecyclerViewProxy layout) {
            layout.offsetChildrenVertical(amount);
        }

        @Override
        public void subtractOffset(Point from, int offset, Point out) {
            // Writes into out, and leaves x as it was.
            out.set(from.x, from.y - offset);
        }

        @Override
        public void moveByDirection(DiscoveryDirection direction, int offset, Point targetPoint) {
            targetPoint.set(targetPoint.x, targetPoint.y + direction.applyTo(offset));
        }

        /**
         * Always tests the vertical span against the parent widened by padding on both sides;
         * hideOutOfBounds and itemHalfWidth take no part.
         */
        @Override
        public boolean isPointVisible(Point itemCoordToAnchor, int itemHalfWidth, int itemHalfHeight, int parentSize, int parentPadding, boolean hideOutOfBounds) {
            int startBounds = itemCoordToAnchor.y - itemHalfHeight;
            int endBounds = itemCoordToAnchor.y + itemHalfHeight;
            return startBounds < parentSize + parentPadding && endBounds > -parentPadding;
        }

        /**
         * Same rule as the horizontal version, using top and bottom edges and the layout's height.
         */
        @Override
        public boolean needsFill(DiscoveryScrollLayoutManager layout) {
            View first = layout.getFirstChild();
            View last = layout.getLastChild();

            int startBound = -layout.getExtraLayoutSpace();
            int endBound = layout.getHeight() + layout.getExtraLayoutSpace();

            boolean needsStartFill = layout.getDecoratedTop(first) > startBound && layout.getPosition(first) > 0;
            boolean needsEndFill = layout.getDecoratedBottom(last) < endBound && layout.getPosition(last) < layout.getItemCount() - 1;

            return needsStartFill || needsEndFill;
        }
    }
}

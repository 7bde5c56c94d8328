/*
 * Scales each item view by how far it sits from the centre, after applying the configured x and y
 * pivots. The scale falls linearly from minScale + scaleRange at position 0 to minScale at
 * distance 1. The Builder derives scaleRange from its maximum and the minimum when build is
 * called.
 */
package com.dallevex.litecard.discover;

import android.view.View;

import androidx.annotation.FloatRange;

public class DiscoveryScaleTransformer implements DiscoveryScrollItemTransformer {

    private DiscoveryPivot pivotX = DiscoveryPivot.X.CENTER.create();
    private DiscoveryPivot pivotY = DiscoveryPivot.Y.CENTER.create();

    private float minScale = 0.8f;

    private float scaleRange = 0.2f;

    @Override
    public void transform(View view, float position) {
        pivotX.applyTo(view);
        pivotY.applyTo(view);

        // With the defaults, position 0 gives 1.0, 0.5 gives 0.9 and 1 gives 0.8. Nothing clamps
        // the result, so position 2 gives 0.6.
        float scale = minScale + ((1 - Math.abs(position)) * scaleRange);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static class Builder {
        /**
         * build returns this same instance, so calling it twice yields one shared transformer.
         */
        private DiscoveryScaleTransformer transformer = new DiscoveryScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(@FloatRange(from = 0.01) float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(@FloatRange(from = 0.01) float scale) {
            this.maxScale = scale;
            return this;
        }

        public Builder setPivotX(DiscoveryPivot.X pivotX) {
            return setPivotX(pivotX.create());
        }

        public Builder setPivotX(DiscoveryPivot pivotX) {
            checkAxis(pivotX, 0);
            transformer.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(DiscoveryPivot.Y pivotY) {
            return setPivotY(pivotY.create());
        }

        public Builder setPivotY(DiscoveryPivot pivotY) {
            checkAxis(pivotY, 1);
            transformer.pivotY = pivotY;
            return this;
        }

        public DiscoveryScaleTransformer build() {
            // Computed here, so setMinScale and setMaxScale can be called in any order before
            // build.
            transformer.scaleRange = maxScale - transformer.minScale;
            return transformer;
        }

        private void checkAxis(DiscoveryPivot pivot, int axis) {
            // Axis 0 is expected for x pivots and axis 1 for y pivots.
            if (pivot.getAxis() != axis) {
                throw new IllegalArgumentException("You passed a DiscoveryPivot for wrong axis.");
            }
        }
    }
}

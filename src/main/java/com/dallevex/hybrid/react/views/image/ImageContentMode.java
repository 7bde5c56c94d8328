/*
 * Maps the integer contentMode prop to a Fresco scale type: 0 stretches to fill (FIT_XY), 1 fits
 * inside without cropping, 2 fills and crops.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageContentMode {

    public static ScalingUtils.ScaleType fromContentMode(@Nullable int contentMode) {
        switch (contentMode) {
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 2:
                return ScalingUtils.ScaleType.CENTER_CROP;
            // Any other code, such as -1 or 3, falls back to CENTER_CROP, the same result as 2.
            default:
                return defaultScaleType();
        }
    }

    public static ScalingUtils.ScaleType defaultScaleType() {
        return ScalingUtils.ScaleType.CENTER_CROP;
    }
}

// Stand-in for React Native's com.facebook.react.views.image.ImageResizeMode: a component's
// resizeMode as the drawee scale type.
package com.facebook.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

public class ImageResizeMode {

    /** contain, cover, stretch, center, repeat; null is cover; any other value is refused. */
    public static ScalingUtils.ScaleType toScaleType(@Nullable String resizeModeValue) {
        if (resizeModeValue == null || "cover".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        }
        if ("contain".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        }
        if ("stretch".equals(resizeModeValue) || "repeat".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.FIT_XY;
        }
        if ("center".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.CENTER_INSIDE;
        }
        throw new JSApplicationIllegalArgumentException("Invalid resize mode: '" + resizeModeValue + "'");
    }
}

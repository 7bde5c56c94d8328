/*
 * Helpers that accept null and turn a view's hardware layer on or off, and end or cancel
 * animators.
 */
package com.dallevex.nimo.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtil {

    public static void enableHardwareLayer(View animView) {
        if (isLayerSupported() && animView != null) {
            animView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public static void disableHardwareLayer(View animView) {
        if (isLayerSupported() && animView != null) {
            animView.setLayerType(View.LAYER_TYPE_NONE, null);

        }
    }

    public static void endAnimator(ObjectAnimator animator) {
        if (animator != null) {
            // The listeners are removed first, so ending jumps to the final value without firing
            // any end callbacks.
            animator.removeAllListeners();
            animator.end();
        }
    }

    public static void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            // Listeners are kept here, so the cancel and end callbacks still run.
            animator.cancel();
        }
    }

    private static boolean isLayerSupported() {
        // Always true, so the layer helpers only check for null.
        return true;
    }
}

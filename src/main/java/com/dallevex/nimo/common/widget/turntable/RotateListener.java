/*
 * Callbacks for spin frames, the sector and label a spin lands on, and center-image taps.
 */
package com.dallevex.nimo.common.widget.turntable;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    void onRotationUpdate(ValueAnimator animation);

    void onItemSelected(int index, String label);

    void onCenterClick(ImageView centerImageView);
}

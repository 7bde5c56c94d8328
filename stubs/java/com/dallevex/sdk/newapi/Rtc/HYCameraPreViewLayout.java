// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network, renderers) can't run here. It lets the app's code run:
// the layout the camera preview shows in is a plain FrameLayout (no camera, no renderer).
package com.dallevex.sdk.newapi.Rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HYCameraPreViewLayout extends FrameLayout {

    public HYCameraPreViewLayout(Context context) {
        super(context);
    }

    public HYCameraPreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

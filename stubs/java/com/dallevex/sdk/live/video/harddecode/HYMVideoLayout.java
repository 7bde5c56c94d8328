// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the layout a player renders its video into is a plain FrameLayout (no renderer inside).
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HYMVideoLayout extends FrameLayout {

    private boolean mZOrderMediaOverlay;
    private boolean mZOrderOnTop;

    public HYMVideoLayout(Context context) {
        super(context);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kept for the renderer's surface, which the engine would place above or below others. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        mZOrderMediaOverlay = isMediaOverlay;
    }

    public void setZOrderOnTop(boolean onTop) {
        mZOrderOnTop = onTop;
    }
}

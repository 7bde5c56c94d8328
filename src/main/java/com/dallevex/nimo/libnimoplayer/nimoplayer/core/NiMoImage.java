/*
 * Computes the on-screen size of a video inside a parent for each ScaleType, writing width and
 * height into the caller's array.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoImage {
    public static void computeDisplaySize(ScaleType type, int videoWidth, int videoHeight, int parentWidth,
                                          int parentHeight, float[] displaySize) {

        float fitScale = 1.0f * videoWidth / parentWidth;
        float fillScale = 1.0f * videoHeight / parentHeight;
        switch (type) {
            case Overspread:
                displaySize[0] = parentWidth;
                displaySize[1] = parentHeight;
                break;
            // Matches the relatively shorter side so the video covers the parent: 1920x1080 in
            // 1080x1920 gives fitScale 1.78 over fillScale 0.56, so 3413.3x1920.
            case ClipOverspread:
                if (fitScale > fillScale) {
                    displaySize[0] = videoWidth * 1.0f * parentHeight / videoHeight;
                    displaySize[1] = parentHeight;
                } else {
                    displaySize[0] = parentWidth;
                    displaySize[1] = parentWidth * 1.0f * videoHeight / videoWidth;
                }
                break;
            case Original:
                displaySize[0] = videoWidth;
                displaySize[1] = videoHeight;
                break;
            // Fit matches the relatively wider side so the video lies inside: the same case gives
            // 1080x607.5. A zero parent or video side makes these divisions yield Infinity or NaN.
            default:
                if (fitScale > fillScale) {
                    displaySize[0] = parentWidth;
                    displaySize[1] = videoHeight * 1.0f * parentWidth / videoWidth;
                } else {
                    displaySize[0] = videoWidth * 1.0f * parentHeight / videoHeight;
                    displaySize[1] = parentHeight;
                }
        }
    }

    public enum ScaleType {
        Fit,
        Overspread,
        Original,
        ClipOverspread
    }
}

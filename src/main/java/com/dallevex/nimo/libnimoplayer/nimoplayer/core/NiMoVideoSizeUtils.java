/*
 * Works out how a video of a given size is placed inside a measured view area. It returns a width,
 * a height and the top-left offsets for aspect fit, for two cropping fill modes and for stretching
 * to the view.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * @Description:    视频显示计算工具类
 */
public class NiMoVideoSizeUtils {
    private static final String TAG = "NiMoVideoSizeUtils";

    /**
     * offsetX and offsetY place the scaled video inside the measured area and go negative when the
     * video is cropped.
     */
    public static class Size {
        /// The width
        public int width;

        //The height.
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Size() {
            this.width = 0;
            this.height = 0;
        }

        public int offsetX;
        public int offsetY;
    }

    public static Size calcFitSize(int videoWidth, int videoHeight,
                                   int measureWidth, int measureHeight, NiMoScaleMode scaleMode) {
        NiMoLogManager.debug(TAG, "Before CalcFitSize(%d, %d, %d, %d, %s)",
                videoWidth, videoHeight, measureWidth, measureHeight, scaleMode.toString());

       // A mode that none of the branches below matches returns the video's own size with zero
       // offsets.
       Size result = new Size(videoWidth, videoHeight);

        if (NiMoScaleMode.AspectFit == scaleMode) {
            // Compares the two aspect ratios by cross-multiplying instead of dividing; for
            // example, a 1920x1080 video in a 1000x1000 view (1920000 is not below 1080000) takes
            // the else branch and gives 1000x563 at offsetY 218.
            if (measureHeight * videoWidth < measureWidth * videoHeight) {
                // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel.
                result.width = (int) ((double) measureHeight / videoHeight * videoWidth + 0.5);
                result.height = measureHeight;
                result.offsetX = (measureWidth - result.width) / 2;
                result.offsetY = 0;
            } else {
                result.width = measureWidth;
                result.height = (int) ((double) measureWidth / videoWidth * videoHeight + 0.5);
                result.offsetX = 0;
                result.offsetY = (measureHeight - result.height) / 2;
            }
        }
        else if (NiMoScaleMode.ClipToBounds == scaleMode) {
            // This is the reverse of aspect fit: the scaled video covers the whole area. The same
            // 1920x1080 video in a 1000x1000 view gives 1778x1000 at offsetX -389.
            if (measureHeight* videoWidth < measureWidth* videoHeight) {
                result.width = measureWidth;
                result.height = (int)((double)measureWidth / videoWidth* videoHeight+ 0.5);
                result.offsetX = 0;
                result.offsetY = (measureHeight- result.height) / 2;
            } else {
                result.width = (int)((double)measureHeight / videoHeight* videoWidth+ 0.5);
                result.height = measureHeight;
                result.offsetX = (measureWidth- result.width) / 2;
                result.offsetY = 0;
            }
        }
        else if (NiMoScaleMode.ClipToBounds2 == scaleMode) {
            // Uses the same computation as ClipToBounds.
            if (measureHeight* videoWidth < measureWidth* videoHeight) {
                result.width = measureWidth;
                result.height = (int)((double)measureWidth / videoWidth* videoHeight+ 0.5);
                result.offsetX = 0;
                result.offsetY = (measureHeight- result.height) / 2;
            } else {
                result.width = (int)((double)measureHeight / videoHeight* videoWidth+ 0.5);
                result.height = measureHeight;
                result.offsetX = (measureWidth- result.width) / 2;
                result.offsetY = 0;
            }
        }
        else if (NiMoScaleMode.FillParent == scaleMode) {
            // Stretches to the view and ignores the aspect ratio.
            result.height = measureHeight;
            result.width = measureWidth;
            result.offsetX = 0;
            result.offsetY = 0;
        }

        NiMoLogManager.debug(TAG, "After CalcFitSize(%d, %d, %d, %d)",
                result.offsetX, result.offsetY, result.width, result.height);

        return result;
    }
}

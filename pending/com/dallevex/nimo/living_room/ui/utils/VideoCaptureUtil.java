package com.dallevex.nimo.living_room.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.dallevex.nimo.utils.LogUtil;

/**
 * Builds one frame from a local base bitmap plus up to two overlays drawn in the bottom-right
 * corner, and hands it to the listener.
 */
public class VideoCaptureUtil {
    private static final String TAG = "VideoCaptureUtil";
    private static VideoCaptureUtil instance;
    private Bitmap baseBitmap;
    private Bitmap overlayBitmap; // 第一路覆盖
    private Bitmap thumbnailBitmap; //第二路覆盖
    private int frameCount = 0;
    private CaptureVideoFrame captureListener;
    public interface CaptureVideoFrame{
        void onFrameCaptured(Bitmap bitmap);
    }

    private VideoCaptureUtil() {
    }

    public static VideoCaptureUtil getInstance() {
        if (instance == null) {
            synchronized (VideoCaptureUtil.class) {
                if (instance == null) {
                    instance = new VideoCaptureUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Scaled to 42%, e.g. 720x1280 becomes about 302x538. It is recycled after the next
     * composition, so it must be set again for later ones.
     */
    public void setThumbnail(Bitmap thumbnailBitmap){
        Matrix matrix = new Matrix();
        float scale = (float) 0.42;
        matrix.postScale(scale, scale);
        this.thumbnailBitmap = Bitmap.createBitmap(thumbnailBitmap, 0, 0, thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight(), matrix, true);
    }

    /**
     * Output is ARGB_8888 and the same size as the base; it is never recycled here, so the
     * listener owns it.
     */
    private void composeFrame() {
        if (baseBitmap == null || baseBitmap.isRecycled()) {
            return;
        }
        int baseWidth = baseBitmap.getWidth();
        int baseHeight = baseBitmap.getHeight();
        Bitmap finalBitmap = Bitmap.createBitmap(baseWidth,baseHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, null);

        int marginRight = 14;
        if(overlayBitmap != null && !overlayBitmap.isRecycled()) {
            int oWidth = overlayBitmap.getWidth();
            int oHeight = overlayBitmap.getHeight();
            // The overlay's bottom edge sits 100px above the base's bottom, 14px from the right.
            // For a 720x1280 base and a 180x320 overlay this gives rect (526, 540)-(706, 860).
            int marginBottom = baseHeight - (oHeight * 2 + 100);
            Rect overlayRect = new Rect(0, 0, oWidth, oHeight);
            Rect overlayRectF = new Rect(baseWidth - oWidth - marginRight, (marginBottom),
                    baseWidth - marginRight, (marginBottom + oHeight));
            canvas.drawBitmap(overlayBitmap, overlayRect, overlayRectF, null);
            LogUtil.debug("LivingShowLinkerFragment","drawBitmaps:==========picNum:"+2);
        }
        if(thumbnailBitmap != null && !thumbnailBitmap.isRecycled()){
            int tWidth = thumbnailBitmap.getWidth();
            int tHeight = thumbnailBitmap.getHeight();
            // The thumbnail's bottom edge sits 80px above the base's bottom.
            int marginBottom = baseHeight - (tHeight  +80);
            Rect overlayRect = new Rect(0, 0, tWidth, tHeight);
            Rect overlayRectF = new Rect(baseWidth - tWidth - marginRight, marginBottom,
                    baseWidth -  marginRight, tHeight+marginBottom);
            canvas.drawBitmap(thumbnailBitmap, overlayRect, overlayRectF, null);
            LogUtil.debug("LivingShowLinkerFragment","drawBitmaps:==========picNum:"+3);
        }
        if(captureListener != null){
            captureListener.onFrameCaptured(finalBitmap);
        }
        // All inputs are recycled and the count is reset, so each composition starts from scratch.
        baseBitmap.recycle();
        baseBitmap = null;
        if(overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
        if(thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
            thumbnailBitmap = null;
        }
        frameCount = 0;
    }

    /**
     * The first local frame becomes the base; the first other frame becomes the overlay at half
     * scale, and any later ones are ignored. Every call counts toward mPicNum, and composition
     * runs only when the count equals it exactly.
     */
    public void addFrame(Bitmap bitmap, int mPicNum, boolean isLocal) {

        Matrix matrix = new Matrix();
        float scale = 0;
        matrix.postRotate(scale);

        // baseBitmap
        if(baseBitmap == null && isLocal){
            baseBitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            //本地缓存帧数据
        }else{
            // 缩放拼的图片
           if(overlayBitmap == null){
                scale = (float) 0.5;
                matrix.postScale(scale, scale);
                overlayBitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        frameCount++;
        if(mPicNum == frameCount){
            composeFrame();
        }
        // The caller's bitmap is always recycled, so it must not be used after this call.
        bitmap.recycle();
    }

    public void setCaptureListener(CaptureVideoFrame listener){
        captureListener=listener;
    }
}

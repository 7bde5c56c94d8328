/*
 * Draws a texture into an offscreen RGBA framebuffer at the encode size and reads the pixels back
 * as a byte array. init builds the drawing program once, for a 2D or an external texture.
 * drainData then creates or resizes the framebuffer lazily, builds a crop-and-flip transform from
 * the preview and encode aspect ratios, draws, and copies the pixels out. uninit frees the program
 * and the GL objects. All of these GL calls need the same GL context to be current on the calling
 * thread.
 */
package com.dallevex.sdk.api;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.dallevex.sdk.live.gles.FullFrameRect;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HYDrawUtil {
    private final String TAG = "HYDrawUtil";
    /**
     * True only after init succeeds; drainData returns null and uninit does nothing while it is
     * false.
     */
    private boolean mIsInited = false;
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    private int mEncodeWidth = 0;
    private int mEncodeHeight = 0;
    private float[] mEncodeTransform = null;
    /**
     * -1 marks that no GL texture or framebuffer is currently allocated.
     */
    private int mTextureId = -1;
    private int mFrameBufferId = -1;
    /**
     * mPixelArray and mPixelBuf hold encodeWidth*encodeHeight*4 bytes, one per RGBA channel, and
     * are reallocated only when the encode size changes.
     */
    private byte[] mPixelArray = null;
    private ByteBuffer mPixelBuf = null;
    private FullFrameRect mFullFrameRect = null;
    private static HYDrawUtil sInstall;
    public HYDrawUtil(){

    }

    /**
     * Creates one shared instance lazily; the constructor is public, so separate instances with
     * their own GL state can also exist.
     */
    public static HYDrawUtil getInstance() {
        if (sInstall == null) {
            synchronized (HYDrawUtil.class) {
                if (null == sInstall) {
                    sInstall = new HYDrawUtil();
                }
            }
        }
        return sInstall;
    }

    /**
     * Returns true at once if already initialised. On an exception it logs, leaves mIsInited false
     * and returns false, so the call can be retried.
     */
    public boolean init(boolean isTextureExt){
        try {
            if(mIsInited){
                return true;
            }
            YCLog.info(TAG, "init EGLContext isTextureExt:"+isTextureExt);
            Texture2dProgram.ProgramType programType = Texture2dProgram.ProgramType.TEXTURE_2D;
            if(isTextureExt){
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT;
            }
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(programType));
            mIsInited = true;
        }catch (Exception e){
            YCLog.error(TAG, "init failed with exception " + YCLog.getExceptionString(e));
        }
        return mIsInited;
    }

    /**
     * Does nothing unless initialised. It deletes GL objects, so it must run with the context that
     * created them, and init must run again before drainData yields data.
     */
    public void uninit(){
        if(!mIsInited){
            return;
        }
        if(mFullFrameRect != null){
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }
        destoryFrameBuffer();
        mPreviewWidth = 0;
        mPreviewHeight = 0;
        mEncodeWidth = 0;
        mEncodeHeight = 0;
        mEncodeTransform = null;
        mIsInited = false;
    }

    /**
     * Centre-crops the preview to the encode aspect ratio. Example: preview 1280x720 gives a ratio
     * of about 1.778, and encode 720x1280 gives 0.5625. That takes the else branch: x is scaled by
     * about 0.316 and shifted by about 0.342, so only the central 31.6% of the width is sampled
     * and nothing is stretched. The other branch crops the height in the same way.
     */
    private void updateTransform(float[] encodeTransform,int rotation){
        if (mEncodeTransform == null) {
            mEncodeTransform = new float[16];
        }
        System.arraycopy(encodeTransform, 0, mEncodeTransform, 0, encodeTransform.length);
        float previewRatio = mPreviewWidth*1.0f/mPreviewHeight;
        float encodeRatio = mEncodeWidth*1.0f/mEncodeHeight;
        if(encodeRatio > previewRatio){
            Matrix.translateM(mEncodeTransform, 0, 0,(1-(previewRatio/encodeRatio ))/2.0f,0);
            Matrix.scaleM(mEncodeTransform, 0, 1.0f, previewRatio/encodeRatio , 1);
        }else{
            Matrix.translateM(mEncodeTransform, 0, (1-(encodeRatio/previewRatio))/2.0f,0,0);
            Matrix.scaleM(mEncodeTransform, 0, encodeRatio/previewRatio,  1, 1);
        }
        // Android Matrix calls post-multiply, so these steps act on a coordinate in reverse order.
        // For rotation 180, translate(-1,-1), the 180 degree turn, translate(-1,0) and the x
        // mirror combine to (x,y)->(x,1-y), a vertical flip applied before the crop.
        Matrix.scaleM(mEncodeTransform, 0, -1.0f, 1.0f, 1.0f);
        Matrix.translateM(mEncodeTransform, 0, -1.0f, 0.0f, 0.0f);
        if (rotation == 90|| rotation == 270) {
            Matrix.rotateM(mEncodeTransform, 0, rotation, 0.0f, 0.0f, 1.0f);
            if (rotation == 90) {
                Matrix.translateM(mEncodeTransform, 0, 0.0f, -1.0f, 0.0f);
            } else {
                Matrix.translateM(mEncodeTransform, 0, -1.0f, 0.0f, 0.0f);
            }
        }else if (rotation == 180) {
            Matrix.rotateM(mEncodeTransform, 0, 180.0f, 0.0f, 0.0f, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, -1.0f, -1.0f, 0.0f);
        }
    }

    /**
     * Returns null when not initialised, when an encode dimension is not positive, or on any
     * exception. The returned array is the shared mPixelArray, overwritten by the next call, so
     * callers must copy it if they keep it.
     */
    public byte[] drainData(int textureId,int encodeWidth, int encodeHeight,int previewWidth, int previewHeight, int rotation, float[] encodeTransform) {
        if(!mIsInited || encodeWidth <= 0 || encodeHeight <= 0){
            return null;
        }
        try{
            SystemClock.uptimeMillis();
            initFrameBuffer( encodeWidth, encodeHeight, previewWidth, previewHeight);
            SystemClock.uptimeMillis();
            // The viewport matches the encode size, so the draw fills the whole target texture.
            GLES20.glViewport(0, 0, encodeWidth, encodeHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            updateTransform(encodeTransform,180);
            mFullFrameRect.drawFrame(textureId, mEncodeTransform, -1);
            SystemClock.uptimeMillis();
            ((Buffer) mPixelBuf).clear();
            GLES20.glReadPixels(0, 0, encodeWidth, encodeHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelBuf);
            // Rebinds the default framebuffer so later drawing on this context is not sent to the
            // offscreen target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            ByteBuffer bb = mPixelBuf;
            SystemClock.uptimeMillis();
            if(null == bb){
                return null;
            }
            bb.get(mPixelArray);
            SystemClock.uptimeMillis();
            return mPixelArray;
        }catch (Exception e){
            YCLog.error(TAG, "drainData failed with exception " + YCLog.getExceptionString(e));
        }
        return null;
    }

    private void initFrameBuffer(int encodeWidth, int encodeHeight, int previewWidth, int previewHeight) {
        // Allocates on first use and reallocates only on a size change. For example, 720x1280
        // followed by 540x960 destroys the old objects and creates new ones, while a repeated
        // 720x1280 reuses them.
        if(mFrameBufferId == -1 || mTextureId == -1){
            createFrameBuffer(encodeWidth, encodeHeight);
        }else if(encodeWidth != mEncodeWidth || encodeHeight != mEncodeHeight){
            destoryFrameBuffer();
            createFrameBuffer(encodeWidth, encodeHeight);
        }
        // Stored on every call, because updateTransform uses only these values' ratio and they may
        // change without the encode size changing.
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
    }

    private void createFrameBuffer(int encodeWidth, int encodeHeight){
        mEncodeWidth = encodeWidth;
        mEncodeHeight = encodeHeight;
        mTextureId = genTexture(GLES20.GL_TEXTURE_2D, mEncodeWidth, mEncodeHeight);
        //生成frame buffer
        int [] outFrameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, outFrameBuffer, 0);
        mFrameBufferId = outFrameBuffer[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // For example, 720x1280 gives 3,686,400 bytes, the exact size glReadPixels writes for
        // GL_RGBA with GL_UNSIGNED_BYTE.
        mPixelArray = new byte[mEncodeWidth*mEncodeHeight*4];
        mPixelBuf = ByteBuffer.allocateDirect(mEncodeWidth * mEncodeHeight * 4);
        mPixelBuf.order(ByteOrder.nativeOrder());
    }

    private void destoryFrameBuffer(){
        // Each handle is reset to -1 after deletion, so repeated calls do nothing more.
        if(mTextureId != -1){
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }
        if(mFrameBufferId != -1){
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
            mFrameBufferId = -1;
        }
        if(mPixelBuf != null){
            ((Buffer) mPixelBuf).clear();
            mPixelBuf = null;
        }
        mPixelArray = null;
    }

    /**
     * Creates a texture with linear filtering and edge clamping. The null data allocates
     * width*height RGBA storage without uploading any pixels.
     */
    private int genTexture(int type, int width, int height) {
        int[] texture_id = new int[1];
        GLES20.glGenTextures(1, texture_id, 0);
        GLES20.glBindTexture(type, texture_id[0]);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width,height,
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return texture_id[0];
    }
}

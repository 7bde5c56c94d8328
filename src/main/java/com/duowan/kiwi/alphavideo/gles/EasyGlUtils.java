/*
 * Sets filtering and wrap modes on whatever texture is bound to the target, so the caller binds
 * the texture first.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Texture parameters of the bound texture: linear filtering, edges clamped.
 */
public class EasyGlUtils {

    private EasyGlUtils() {
    }

    /**
     * Uses the external OES target, as a SurfaceTexture needs. The texture must be bound on that
     * target.
     */
    public static void useOESParameter() {
        useParameter(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public static void useTexParameter() {
        useParameter(GLES20.GL_TEXTURE_2D);
    }

    private static void useParameter(int target) {
        // Linear filtering for both shrinking and enlarging, with no mipmap filter.
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping stops samples at a frame edge from wrapping around to the opposite side.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}

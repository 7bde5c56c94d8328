package com.dallevex.mint.common.gpuImage.util;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.gles.GlUtil;

import java.nio.FloatBuffer;

/**
 * Texture, framebuffer and texture-coordinate helpers for the draws.
 */
public class GlHelper {

    /** Identity texture matrix, shared: never modify it. */
    public static final float[] DEFAULT_TEX_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(DEFAULT_TEX_MATRIX, 0);
    }

    private GlHelper() {
    }

    /**
     * Texture coordinates of a normalised crop (0..1 each way) for a full-viewport triangle strip
     * (bottom left, bottom right, top left, top right); the crop 0,0,1,1 gives the whole texture.
     */
    public static FloatBuffer createTexCoordBuffer(float left, float top, float right,
                                                   float bottom) {
        return GlUtil.createFloatBuffer(new float[]{
                left, top,
                right, top,
                left, bottom,
                right, bottom,
        });
    }

    /**
     * A new RGBA texture of the size, with linear filtering and edges clamped.
     */
    public static int createTexture(int target, int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(target, 0);
        GlUtil.checkGlError("createTexture");
        return textures[0];
    }

    /**
     * Deletes the texture if there is one.
     *
     * @return -1, the "no texture" id, to assign back
     */
    public static int deleteTexture(int textureId) {
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        return -1;
    }

    public static int createFramebuffer() {
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GlUtil.checkGlError("glGenFramebuffers");
        return framebuffers[0];
    }

    /**
     * Attaches the texture as the framebuffer's colour buffer, leaving the framebuffer unbound.
     */
    public static void attachTextureToFramebuffer(int framebufferTarget, int framebufferId,
                                                  int textureTarget, int textureId) {
        GLES20.glBindFramebuffer(framebufferTarget, framebufferId);
        GLES20.glFramebufferTexture2D(framebufferTarget, GLES20.GL_COLOR_ATTACHMENT0,
                textureTarget, textureId, 0);
        int status = GLES20.glCheckFramebufferStatus(framebufferTarget);
        GLES20.glBindFramebuffer(framebufferTarget, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("framebuffer not complete: 0x" + Integer.toHexString(status));
        }
    }

    /**
     * Deletes the framebuffer if there is one.
     *
     * @return -1, the "no framebuffer" id, to assign back
     */
    public static int deleteFramebuffer(int framebufferId) {
        if (framebufferId > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        }
        return -1;
    }
}

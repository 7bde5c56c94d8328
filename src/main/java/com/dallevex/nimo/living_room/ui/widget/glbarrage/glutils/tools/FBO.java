/*
 * Creates a framebuffer with textureCount empty RGBA textures of one size, ready to be rendered
 * into. create attaches texture i to colour attachment i and checks completeness while the
 * framebuffer is still bound. It then unbinds both, so the caller finds the default framebuffer
 * and no texture bound. bind must come before drawing into it; unbind returns drawing to the
 * default framebuffer but leaves the viewport at this size, so the caller resets it. release
 * zeroes its fields, so a second call does nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools;

import android.opengl.GLES20;

/**
 * A framebuffer with colour textures of the given size.
 */
public class FBO {
    private int framebuffer;
    private int[] textures;
    private final int width;
    private final int height;

    private FBO(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns null when the size is empty or the framebuffer is not complete; nothing is left
     * allocated then.
     */
    public static FBO create(int width, int height, int textureCount) {
        if (width <= 0 || height <= 0 || textureCount <= 0) {
            return null;
        }
        FBO fbo = new FBO(width, height);
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        fbo.framebuffer = ids[0];
        fbo.textures = new int[textureCount];
        GLES20.glGenTextures(textureCount, fbo.textures, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo.framebuffer);
        for (int i = 0; i < textureCount; i++) {
            // Passing null data allocates storage without filling it. Linear filtering without
            // mipmaps, together with clamp-to-edge wrapping, keeps a texture whose sides are not
            // powers of two complete in GLES 2.0.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fbo.textures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0 + i,
                    GLES20.GL_TEXTURE_2D, fbo.textures[i], 0);
        }
        // The check must run before the unbind below, because it reads the framebuffer that is
        // currently bound.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            fbo.release();
            return null;
        }
        return fbo;
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * index runs from 0 to textureCount - 1, and this is only valid before release.
     */
    public int getTexture(int index) {
        return textures[index];
    }

    public void release() {
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = null;
        }
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            framebuffer = 0;
        }
    }
}

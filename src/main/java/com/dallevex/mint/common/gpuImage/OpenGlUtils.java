package com.dallevex.mint.common.gpuImage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Texture creation and upload for the draws.
 */
public class OpenGlUtils {

    /** The id meaning "no texture yet". */
    public static final int NO_TEXTURE = -1;

    private OpenGlUtils() {
    }

    /**
     * A new single-channel (luminance) texture of the size, as a plane of a YUV frame is held.
     */
    public static int createTexture(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        setParameters();
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textures[0];
    }

    /**
     * Uploads the bitmap: into a new texture when usedTexId is {@link #NO_TEXTURE}, else over the
     * existing one (which must have the bitmap's size).
     *
     * @param recycle whether to recycle the bitmap afterwards
     * @return the texture id
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int textureId;
        if (usedTexId == NO_TEXTURE) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            setParameters();
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            textureId = usedTexId;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return textureId;
    }

    private static void setParameters() {
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}

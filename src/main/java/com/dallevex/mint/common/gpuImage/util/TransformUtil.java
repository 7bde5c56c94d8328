package com.dallevex.mint.common.gpuImage.util;

import android.opengl.Matrix;

/**
 * Texture matrices for drawing frames that come from other producers.
 */
public class TransformUtil {

    /**
     * Identity matrix, to be replaced by the producer's own texture matrix.
     */
    public static float[] createTexMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /**
     * Flips the texture vertically (t becomes 1 - t): frames whose first row is the top, like
     * decoded buffers, are drawn upright in GL's bottom-up space.
     */
    public static float[] createBaseMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, 0f, 1f, 0f);
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        return matrix;
    }
}

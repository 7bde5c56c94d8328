/*
 * Keeps the view-projection matrix that barrage drawing reads. init fixes the view at eyeZ,
 * looking toward eyeZ + 1 with y up, and computes the product. Each setHorizontalBounds call
 * recomputes it with the new left and right. Call init before reading the matrix: the view array
 * stays all zeros until then, so any product with it is zero.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools;

import android.opengl.Matrix;

/**
 * Orthographic camera at eyeZ looking along +z. The horizontal bounds follow the view's aspect
 * ratio (setHorizontalBounds); the vertical ones are fixed at construction.
 */
public class Camera {
    /**
     * These defaults of -1 to 1 hold until the first setHorizontalBounds call.
     */
    private float left = -1;
    private float right = 1;
    private final float top;
    private final float bottom;
    private final float near;
    private final float far;
    private final float eyeZ;

    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private final float[] viewProjection = new float[16];

    public Camera(float top, float bottom, float near, float far, float eyeZ) {
        this.top = top;
        this.bottom = bottom;
        this.near = near;
        this.far = far;
        this.eyeZ = eyeZ;
    }

    public void init() {
        Matrix.setLookAtM(view, 0, 0, 0, eyeZ, 0, 0, eyeZ + 1, 0, 1, 0);
        update();
    }

    public void setHorizontalBounds(float left, float right) {
        this.left = left;
        this.right = right;
        update();
    }

    private void update() {
        // orthoM takes bottom before top. The product is projection times view, so a point passes
        // through the view first.
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far);
        Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0);
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    /**
     * This returns the live array, so later updates overwrite what the caller holds.
     */
    public float[] getViewProjection() {
        return viewProjection;
    }
}

/*
 * Draws YUV frames from AIBeautySoftData by reusing YUV420Draw's plane buffering and upload, but
 * always through the rect helper, with an optional fixed base matrix in front of the texture
 * matrix. setData only buffers the frame, so uploadData must still run with a current GL context
 * before draw has textures. draw sets the viewport and spreads the frame over the rects.
 * drawWithSize draws the frame once over a target of the given size.
 */
package com.dallevex.mint.common.draw.aibeauty;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.draw.YUV420Draw;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.gpuImage.util.TransformUtil;

import java.util.Collections;
import java.util.List;

public class AIBeautySoftDraw extends YUV420Draw {
    private static final String TAG = "AIBeautySoftDraw";
    private static final float[] baseMatrix = TransformUtil.createBaseMatrix();
    private final float[] tempMatrix = new float[16];
    private final boolean useBaseMatrix;

    public AIBeautySoftDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normalCrop, boolean useBaseMatrix) {
        super(0, canvasWidth, canvasHeight, viewport, normalCrop);
        this.useBaseMatrix = useBaseMatrix;
        Matrix.setIdentityM(tempMatrix, 0);
        // The texture matrix starts from the default texture matrix instead of the identity
        // inherited from YUV420Draw.
        this.texMatrix = GlHelper.DEFAULT_TEX_MATRIX;
        // The helper is created here with the viewport as its only rect, so it is never null in
        // this class.
        multiDrawHelper = new MultiDrawHelper();
        multiDrawHelper.updateRects(Collections.singletonList(viewport), viewport);
    }

    public AIBeautySoftDraw(IDraw other, boolean useBaseMatrix) {
        super(other);
        this.useBaseMatrix = useBaseMatrix;
        Matrix.setIdentityM(tempMatrix, 0);
        this.texMatrix = GlHelper.DEFAULT_TEX_MATRIX;
        multiDrawHelper = new MultiDrawHelper();
        multiDrawHelper.updateRects(Collections.singletonList(other.getViewport()), other.getViewport());
    }

    public void setTexMatrix(float[] texMatrix) {
        this.texMatrix = texMatrix;
    }

    public void setData(AIBeautySoftData frameData) {
        setFrameData(frameData.width, frameData.height, frameData.planeCount, frameData.strides, frameData.offsets, frameData.data);
    }

    @Override
    protected boolean isMultiDraw() { return true; }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] matrix) {
        if (viewport == null) {
            Log.e(TAG, "draw, mPutRect == null");
            return;
        }

        if (width != 0 && height != 0 && !isEmpty()) {
            GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
            float[] texMtx = texMatrix;
            if (useBaseMatrix) {
                // tempMatrix is reused and holds baseMatrix times texMatrix for this draw.
                Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, texMatrix, 0);
                texMtx = tempMatrix;
            }
            multiDrawHelper.drawWithTextureSize(getFrameRect(), texMtx, yTextureId, uTextureId, vTextureId);
        } else {
            Log.w(TAG, "draw: data is not ready");
        }
    }

    @Override
    public void drawWithSize(FullFrameRect extDraw, FullFrameRect normalDraw, int width, int height) {
        if (this.width != 0 && this.height != 0 && !isEmpty()) {
            GLES20.glViewport(0, 0, width, height);
            float[] texMtx = texMatrix;
            if (useBaseMatrix) {
                Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, texMatrix, 0);
                texMtx = tempMatrix;
            }
            // The rects are bypassed, and the whole frame is drawn once into the target.
            getFrameRect().drawFrameWithOffsetDefault(yTextureId, uTextureId, vTextureId, texMtx);
        } else {
            Log.w(TAG, "draw: data is not ready");
        }
    }

    @Override
    public void setRects(List<Rect> rects) {
        multiDrawHelper.updateRects(rects, viewport);
    }

    public void resetRects() {
        multiDrawHelper.updateRects(Collections.singletonList(viewport), viewport);
    }
}

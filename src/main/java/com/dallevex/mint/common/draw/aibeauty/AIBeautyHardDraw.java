/*
 * Draws the single texture from an AIBeautyHardData frame through the external drawer, optionally
 * multiplying its texture matrix by a fixed base matrix first. setData stores the texture id and,
 * when any source or target size changes, recomputes the crop so only the target part of the
 * source is sampled. draw spreads the frame over the helper's rects inside the viewport.
 * drawWithSize draws the frame once over a whole target of the given size.
 */
package com.dallevex.mint.common.draw.aibeauty;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.TransformUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.List;

public class AIBeautyHardDraw extends IDraw {

    private static final String TAG = "AIBeautyHardDraw";
    /**
     * This matrix is shared by all instances and is only read.
     */
    private static final float[] baseMatrix = TransformUtil.createBaseMatrix();


    private int textureId = -1;
    private float[] texMatrix = TransformUtil.createTexMatrix();
    /**
     * This scratch array holds baseMatrix times texMatrix and is reused on each draw, so no array
     * is allocated per frame.
     */
    private final float[] tempMatrix = new float[16];
    /**
     * The helper starts with the viewport as its only rect, so draw covers the viewport until
     * setRects changes that.
     */
    private final MultiDrawHelper multiDrawHelper = new MultiDrawHelper();

    // 纹理的实际宽高
    private int srcWidth;
    private int srcHeight;

    // 纹理的目标宽高
    private int dstWidth;
    private int dstHeight;

    private FloatBuffer texCoordBuffer;

    private final boolean useBaseMatrix;


    public AIBeautyHardDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normalCrop, boolean useBaseMatrix) {
        super(canvasWidth, canvasHeight, viewport, normalCrop);
        this.useBaseMatrix = useBaseMatrix;
        Matrix.setIdentityM(tempMatrix, 0);
        multiDrawHelper.updateRects(Collections.singletonList(viewport), viewport);
    }

    public AIBeautyHardDraw(IDraw other, boolean useBaseMatrix) {
        super(other);
        this.useBaseMatrix = useBaseMatrix;
        Matrix.setIdentityM(tempMatrix, 0);
        multiDrawHelper.updateRects(Collections.singletonList(other.getViewport()), other.getViewport());
    }



    @Override
    public void copyFrom(IDraw other) {
        super.copyFrom(other);
        if (other instanceof AIBeautyHardDraw) {
            setRects(((AIBeautyHardDraw) other).getRects());
        }
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it affect the next
     * draw.
     */
    public void setTexMatrix(float[] texMatrix) {
        this.texMatrix = texMatrix;
    }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] matrix) {
        if (textureId == -1) {
            MintLog.e(TAG, "draw, has no data");
            return;
        }

        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
        // This draw always uses the external drawer; normalDraw is ignored here.
        FullFrameRect drawer = extDraw;
        if (drawer == null) {
            MintLog.e(TAG, "draw, drawExt is null.");
            return;
        }
        float[] texMtx = texMatrix;
        // The product is baseMatrix × texMatrix, so texMatrix transforms the coordinates first and
        // the base matrix second.
        if (useBaseMatrix) {
            Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, texMtx, 0);
            texMtx = tempMatrix;
        }
        multiDrawHelper.draw(drawer, texMtx, textureId);
    }

    @Override
    public void drawWithSize(FullFrameRect extDraw, FullFrameRect normalDraw, int width, int height) {
        if (textureId == -1) {
            MintLog.e(TAG, "draw, has no data");
            return;
        }
        // This fills the whole target from its origin and ignores the rects and the crop.
        GLES20.glViewport(0, 0, width, height);
        FullFrameRect drawer = extDraw;
        if (drawer == null) {
            MintLog.e(TAG, "draw, drawExt is null.");
            return;
        }
        float[] texMtx = texMatrix;
        if (useBaseMatrix) {
            Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, texMtx, 0);
            texMtx = tempMatrix;
        }
        drawer.drawFrame(textureId, texMtx, -1);
    }

    @Override
    public void release() {
        // This only forgets the id; the GL texture that came in through setData is not deleted.
        textureId = -1;
    }

    public void setData(Object data) {
        if (!(data instanceof AIBeautyHardData)) {
            MintLog.e(TAG, "draw data type is not correct");
            return;
        }
        AIBeautyHardData frameData = (AIBeautyHardData) data;
        textureId = frameData.textureId;
        // The texture id is taken on every call, but geometry is recomputed only when one of the
        // four sizes changes.
        boolean lastSizeChanged = this.srcWidth != frameData.srcWidth
                || this.srcHeight != frameData.srcHeight
                || this.dstWidth != frameData.dstWidth
                || this.dstHeight != frameData.dstHeight;
        if (lastSizeChanged) {
            this.srcWidth = frameData.srcWidth;
            this.srcHeight = frameData.srcHeight;
            this.dstWidth = frameData.dstWidth;
            this.dstHeight = frameData.dstHeight;
            onGeometryChanged();
        }
    }

    @Override
    protected void onGeometryChanged() {
        boolean lastSizeChanged = srcWidth != dstWidth
                || srcHeight != dstHeight;
        RectF cropRect;
        if (normRect == null) {
            cropRect = new RectF(0, 0, 1, 1);
        } else {
            cropRect = new RectF(normRect);
        }
        // The crop shrinks by dst/src on each axis. For example, a source of 1280x720 and a target
        // of 1200x720 give right = 0.9375 and bottom = 1.
        if (lastSizeChanged) {
            cropRect.right = cropRect.right * dstWidth / srcWidth;
            cropRect.bottom = cropRect.bottom * dstHeight / srcHeight;
        }
        // The helper is given the full source size together with the trimmed crop.
        multiDrawHelper.setSize(srcWidth, srcHeight, viewport, cropRect);
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }


    public void setRects(List<Rect> rects) {
        multiDrawHelper.updateRects(rects, viewport);
    }

    /**
     * This restores one rect covering the viewport, as after construction.
     */
    public void resetRects() {
        multiDrawHelper.updateRects(Collections.singletonList(viewport), viewport);
    }

    public List<Rect> getRects() {
        return multiDrawHelper.getRects();
    }
}

/*
 * Draws a Bitmap as a GL texture into a viewport of the canvas. The upload is lazy: setBitmap
 * drops the held texture id only when a different Bitmap object arrives, and draw calls
 * updateTexture whenever the held id equals NO_TEXTURE. Texture coordinates come from the
 * normalized rect and are rebuilt after every upload, while the texture matrix sets the
 * orientation in the canvas.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;

public class BitmapDraw extends IDraw {

    private static final String TAG = "BitmapDraw";

    /** 图片的纹理ID */
    private int textureId = OpenGlUtils.NO_TEXTURE;
    /** Bitmap 纹理坐标 */
    private FloatBuffer texCoordBuffer;
    /** 目前使用的 Bitmap */
    private Bitmap bitmap;
    /** bitmap 宽 */
    private int bitmapWidth = 0;
    /** bitmap 高 */
    private int bitmapHeight = 0;
    /** 纹理矩阵，标明纹理坐标方向 */
    private float[] texMatrix = GlUtil.IDENTITY_MATRIX;

    public BitmapDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        super(canvasWidth, canvasHeight, viewport, normRect);
    }

    /** 设置要绘制的 Bitmap，Bitmap 变化时释放旧纹理 */
    public void setBitmap(Bitmap bitmap) {
        // Compared by reference, so drawing new pixels into the same Bitmap object does not
        // trigger a reload.
        boolean newBit = bitmap != this.bitmap;
        if(newBit) {
            this.bitmap = bitmap;
            this.textureId = GlHelper.deleteTexture(textureId);
        }
    }

    public void setGeometry(int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.viewport = viewport;
        this.normRect = normRect;
    }

    /** 设置纹理矩阵，校正 bitmap 纹理于 canvas 中显示的正确方向 */
    public void setTexMatrix(float[] texMatrix) {
        this.texMatrix = texMatrix;
    }

    @Override
    protected void onGeometryChanged(){
        // A null rect means the full texture, 0 to 1 on both axes.
        if(normRect == null) {
            normRect = new RectF(0, 0, 1, 1);
        }
        texCoordBuffer = GlHelper.createTexCoordBuffer(normRect.left, normRect.top, normRect.right, normRect.bottom);
    }

    /** 刷新 Bitmap 纹理 */
    private void updateTexture() {
        if(bitmap == null || bitmap.isRecycled()) {
            releaseTexture();
        } else {
            // A size equal to the last upload passes the held id on to loadTexture; a different
            // size first frees it and zeroes the stored size, then loads with NO_TEXTURE.
            if(bitmap.getWidth() == bitmapWidth && bitmap.getHeight() == bitmapHeight) {
                textureId = OpenGlUtils.loadTexture(bitmap, textureId, false);
            } else {
                releaseTexture();
                textureId = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
            }
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            onGeometryChanged();
        }
    }

    /** 释放 Bitmap 纹理 */
    private void releaseTexture() {
        textureId = GlHelper.deleteTexture(textureId);
        // Zeroing the stored size makes the next upload take the new-texture path.
        bitmapWidth = 0;
        bitmapHeight = 0;
    }

    @Override
    public void draw(FullFrameRect oesDrawer, FullFrameRect drawer, float[] matrix) {
        // The upload happens before the drawer null check, so it runs even when drawing is then
        // skipped.
        if(textureId == OpenGlUtils.NO_TEXTURE) {
            updateTexture();
        }
        // GL viewports count from the bottom, so y is canvasHeight - viewport.bottom; for example,
        // height 1280 and bottom 1000 give y 280.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(),
                viewport.height());
        if(drawer == null) {
            MintLog.e(TAG, "draw, draw2d is null.");
            return;
        }
        drawer.drawFrameWithBuffer(textureId, texCoordBuffer, texMatrix, -1);
    }

    @Override
    public void release() {
        releaseTexture();
    }

    @Override
    public boolean isEmpty() {
        // Empty whenever there is nothing to upload, even if a texture id is still held.
        return bitmap == null || bitmap.isRecycled();
    }

}

/*
 * Draws one existing GL texture into a viewport of the canvas, sampling only the normalized crop
 * area. setTexture stores the id and target and builds texture coordinates for the crop once. draw
 * then chooses the 2D drawer or the external drawer from the stored target.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;

/**
 * texture直接渲染，内容的纹理坐标从normalCrop获得
 */
public class TextureDraw extends IDraw {
    private static final String TAG = "TextureDraw";

    /**
     * A value of -1 means no texture has been set; both draw and isEmpty test for it.
     */
    protected int textureId = -1;
    protected int textureTarget = GLES20.GL_TEXTURE_2D;

    private FloatBuffer texCoordBuffer;

    public TextureDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normalCrop) {
        super(canvasWidth, canvasHeight, viewport, normalCrop);
    }

    public TextureDraw(IDraw other) {
        super(other);
    }

    public void setTexture(int texture, int textureTarget, int width, int height) {
        this.textureId = texture;
        this.textureTarget = textureTarget;
        // The coordinates are built only on the first call that sees a crop, and later calls keep
        // them even if the crop changes.
        if (texCoordBuffer == null && normRect != null) {
            texCoordBuffer = GlHelper.createTexCoordBuffer(normRect.left, normRect.top, normRect.right, normRect.bottom);
        }
    }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] mvpMatrix) {
        if (textureId == -1) {
            Log.d(TAG, "mTextureId is invalid.");
            return;
        }
        // GL puts the viewport origin at the bottom left, so the top-down Rect is flipped: on a
        // canvas 1080 high, a bottom of 1000 gives y = 80.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
        FullFrameRect drawer = textureTarget == GLES20.GL_TEXTURE_2D ? normalDraw : extDraw;

        if (drawer == null){
            MintLog.e(TAG, "draw, drawer is null.");
            return;
        }
        drawer.drawFrameWithBuffer(textureId, texCoordBuffer, mvpMatrix, -1);
    }

    @Override
    public void release() {
        // Donothing
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }
}

/*
 * Draws an externally supplied texture into one or more rects inside its viewport through a
 * MultiDrawHelper. It starts with a single rect equal to the viewport; setRects replaces it and
 * resetVertices restores it. setTexture records the id and target and passes the texture size and
 * normalized rect on, so texture coordinates are rebuilt when they change.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Collections;
import java.util.List;

/**
 * 将自身纹理绘制到一个或多个区域的绘制组件。
 */
public class SelfTextureDraw extends IDraw {

    private static final String TAG = "SelfTextureDraw";

    private int textureId = -1;

    private int textureTarget = GLES20.GL_TEXTURE_2D;

    private final MultiDrawHelper drawHelper = new MultiDrawHelper();

    public SelfTextureDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        super(canvasWidth, canvasHeight, viewport, normRect);
        // 初始化顶点数据
        List<Rect> rectList = Collections.singletonList(viewport);
        drawHelper.updateRects(rectList, viewport);
    }

    public SelfTextureDraw(IDraw oo) {
        // Copies the source's geometry except its id, so the vertex setup below uses the same
        // viewport object.
        super(oo);
        // 初始化顶点数据。
        drawHelper.updateRects(Collections.singletonList(oo.viewport), oo.viewport);
    }

    @Override
    public void copyFrom(IDraw oo) {
        super.copyFrom(oo);
        if(oo instanceof SelfTextureDraw) {
            // The other draw's rects are rebuilt against this draw's viewport, which super has
            // just copied.
            setRects(((SelfTextureDraw) oo).getRects());
        }
    }

    @Override
    public void draw(FullFrameRect oesDrawer, FullFrameRect drawer, float[] matrix) {
        if(textureId == -1) {
            Log.d(TAG, "draw, mTextureId is invalid.");
            return;
        }
        FullFrameRect targetDrawer = textureTarget == GLES20.GL_TEXTURE_2D ? drawer : oesDrawer;
        if(targetDrawer == null) {
            MintLog.e(TAG, "draw, drawer is null.");
            return;
        }
        // A bottom-origin GL viewport made from the top-origin rect, as in BitmapDraw.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(),
                viewport.height());
        drawHelper.draw(targetDrawer, matrix, textureId);
    }

    @Override
    public void drawWithSize(FullFrameRect oesDrawer, FullFrameRect drawer, int width, int height) {
        if(textureId == -1) {
            Log.d(TAG, "draw, mTextureId is invalid.");
            return;
        }
        FullFrameRect targetDrawer = textureTarget == GLES20.GL_TEXTURE_2D ? drawer : oesDrawer;
        if(targetDrawer == null) {
            MintLog.e(TAG, "draw, drawer is null.");
            return;
        }

        // Ignores the rects, viewport and texture coordinates: the whole texture fills a width by
        // height viewport with the identity matrix.
        GLES20.glViewport(0, 0, width, height);

        targetDrawer.drawFrame(textureId, GlUtil.IDENTITY_MATRIX, -1);
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }

    public void setTexture(int textureId, int textureTarget, int textureWidth, int textureHeight) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        // The helper rebuilds texture coordinates only when the size or normRect differ from the
        // last call.
        drawHelper.setSize(textureWidth, textureHeight, viewport, normRect);
    }

    public void resetVertices() {
        drawHelper.updateRects(Collections.singletonList(viewport), viewport);
    }

    public void setRects(List<Rect> rects) {
        // Rects are in the same pixel space as the viewport and are placed relative to it.
        drawHelper.updateRects(rects, viewport);
    }

    public List<Rect> getRects() {
        return drawHelper.getRects();
    }

    @Override
    public void release() {
        // nothing to do.
    }

}

package com.dallevex.mint.common.draw.link;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.draw.TextureDraw;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.util.List;

/**
 * Draws the hardware-decoded frames (an external OES texture) of one linked user (id = uid) at
 * its place on the mix canvas; until the first frame comes, the background bitmap is drawn there.
 * With user rects set, only those parts of the frame are drawn, each at its own place.
 */
public class LinkHardDraw extends TextureDraw {
    private final BitmapDraw backgroundDraw;
    private MultiDrawHelper multiDrawHelper;
    private int width;
    private int height;

    public LinkHardDraw(long uid, int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        super(canvasWidth, canvasHeight, viewport, normRect);
        this.id = uid;
        backgroundDraw = new BitmapDraw(canvasWidth, canvasHeight, viewport, null);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundDraw.setBitmap(bitmap);
    }

    public void setData(LinkHardData data) {
        if (data == null || data.glTextureId == -1) {
            return;
        }
        boolean sizeChanged = width != data.width || height != data.height;
        width = data.width;
        height = data.height;
        setTexture(data.glTextureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, data.width, data.height);
        if (sizeChanged && multiDrawHelper != null) {
            multiDrawHelper.setSize(width, height, viewport, normRect != null ? normRect : new RectF(0, 0, 1, 1));
        }
    }

    /**
     * Null or empty rects draw the whole frame again.
     */
    public void setUserRects(List<Rect> rects) {
        if (rects == null || rects.isEmpty()) {
            multiDrawHelper = null;
            return;
        }
        if (multiDrawHelper == null) {
            multiDrawHelper = new MultiDrawHelper();
        }
        multiDrawHelper.updateRects(rects, viewport);
        multiDrawHelper.setSize(width, height, viewport, normRect != null ? normRect : new RectF(0, 0, 1, 1));
    }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] mvpMatrix) {
        if (isEmpty()) {
            if (!backgroundDraw.isEmpty()) {
                backgroundDraw.draw(extDraw, normalDraw, mvpMatrix);
            }
            return;
        }
        MultiDrawHelper helper = multiDrawHelper;
        if (helper != null && extDraw != null) {
            GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
            helper.draw(extDraw, mvpMatrix, textureId);
            return;
        }
        super.draw(extDraw, normalDraw, mvpMatrix);
    }

    @Override
    public void release() {
        super.release();
        backgroundDraw.release();
    }
}

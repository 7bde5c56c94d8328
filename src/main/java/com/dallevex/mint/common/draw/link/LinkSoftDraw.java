package com.dallevex.mint.common.draw.link;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.YUV420Draw;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.util.List;

/**
 * Draws the software-decoded frames of one linked user (id = uid) at its place on the mix canvas;
 * until the first frame comes, the background bitmap (e.g. a "no video" picture) is drawn there.
 * With user rects set, only those parts of the frame are drawn, each at its own place.
 */
public class LinkSoftDraw extends YUV420Draw {
    private final BitmapDraw backgroundDraw;

    public LinkSoftDraw(long uid, int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        super(uid, canvasWidth, canvasHeight, viewport, normRect);
        backgroundDraw = new BitmapDraw(canvasWidth, canvasHeight, viewport, null);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundDraw.setBitmap(bitmap);
    }

    /**
     * Takes the frame; uploadData() then moves it to the textures on the GL thread.
     */
    public void setData(LinkSoftData data) {
        if (data == null || data.data == null || data.strides == null || data.offsets == null) {
            return;
        }
        setFrameData(data.width, data.height, Math.min(data.strides.length, data.offsets.length),
                data.strides, data.offsets, data.data);
    }

    /**
     * Null or empty rects draw the whole frame again.
     */
    public void setUserRects(List<Rect> rects) {
        if (rects == null || rects.isEmpty()) {
            setRects(null);
        } else {
            setRects(rects);
        }
    }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] mvpMatrix) {
        if ((width == 0 || height == 0 || super.isEmpty()) && !backgroundDraw.isEmpty()) {
            backgroundDraw.draw(extDraw, normalDraw, mvpMatrix);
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

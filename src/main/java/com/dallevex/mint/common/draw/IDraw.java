/*
 * Base for the components a DrawData draws. Each keeps an id, the canvas size, a viewport rect in
 * canvas pixels and a normalized texture rect, and subclasses supply draw, release and isEmpty.
 * Copying geometry calls onGeometryChanged so that a subclass can rebuild data derived from it.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.FullFrameRect;

public abstract class IDraw {

    protected long id;

    protected int canvasWidth;

    protected int canvasHeight;

    protected Rect viewport;

    protected RectF normRect;

    /**
     * DrawData.drawAll skips components with this set to false.
     */
    protected boolean enabled = true;

    public IDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF normRect){
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.viewport = viewport;
        this.normRect = normRect;
    }

    public IDraw(IDraw component) {
        // The id is not copied here and stays 0.
        this(component.canvasWidth, component.canvasHeight, component.viewport, component.normRect);
    }

    public IDraw(long id, int canvasWidth, int canvasHeight, Rect viewport, RectF normRect) {
        this.id = id;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.viewport = viewport;
        this.normRect = normRect;
    }

    public void copyFrom(IDraw dd) {
        if(dd == null) {
            return;
        }
        id = dd.id;
        canvasWidth = dd.canvasWidth;
        canvasHeight = dd.canvasHeight;
        // The Rect objects are shared with the source, not cloned.
        viewport = dd.viewport;
        normRect = dd.normRect;
        onGeometryChanged();
    }

    /**
     * Hook run after copyFrom; BitmapDraw rebuilds its texture coordinates here.
     */
    protected void onGeometryChanged()
    {

    }

    public long getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public Rect getViewport() {
        return viewport;
    }

    public RectF getNormRect() {
        return normRect;
    }

    public abstract void draw(FullFrameRect oesDrawer, FullFrameRect drawer, float[] defaultMtx);

    /**
     * Does nothing unless overridden; SelfTextureDraw overrides it.
     */
    public void drawWithSize(FullFrameRect oesDrawer, FullFrameRect drawer, int width, int height) {

    }

    public abstract void release();

    public abstract boolean isEmpty();

}

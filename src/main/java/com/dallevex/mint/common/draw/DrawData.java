/*
 * Holds an ordered list of draw components for one output of a given size and passes drawing,
 * texture updates and release on to them. The self-texture setters find the component that draws
 * the frame's own texture and hand it the new id, doing nothing or logging when no matching
 * component is present.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.List;

/**
 * Bitmap 帧，包含任意 IDraw。
 */
public class DrawData {

    private static final String TAG = "DrawData";

    public String label;

    public Rect region;

    public int width;

    public int height;

    public int priority = 6;

    public List<IDraw> drawList;

    public DrawData(int width, int height, List<IDraw> drawList) {
        this.width = width;
        this.height = height;
        this.drawList = drawList;
    }

    /** 是否只是自身的纹理 */
    public boolean isOnlySelfTexture() {
        // True only for a list of exactly one element that is an OnlySelfTextureDraw.
        return drawList != null && drawList.size() == 1 &&
                drawList.get(0) instanceof OnlySelfTextureDraw;
    }

    /** 获取列表里的自身纹理 */
    public SelfTextureDraw getSelfTextureDraw() {
        if(drawList == null || drawList.size() == 0) {
            return null;
        }

        // Returns the first match, so any later SelfTextureDraw entries are never reached.
        for(IDraw draw : drawList) {
            if(draw instanceof SelfTextureDraw) {
                return (SelfTextureDraw) draw;
            }
        }
        return null;
    }

    /** 绘制全部已启用的绘制组件 */
    public void drawAll(FullFrameRect oesDrawer, FullFrameRect drawer, float[] defaultMtx) {
        // List order is draw order, so later components draw after earlier ones; null and disabled
        // entries are skipped.
        for(IDraw draw : drawList) {
            if(draw == null || !draw.isEnabled()) {
                continue;
            }
            draw.draw(oesDrawer, drawer, defaultMtx);
        }
    }

    /** 自身纹理信息更新 */
    public void setSelfTexture(int texId, int textureTarget, int width, int height) {
        SelfTextureDraw selfTextureDraw = getSelfTextureDraw();
        if(selfTextureDraw != null) {
            selfTextureDraw.setTexture(texId, textureTarget, width, height);
        }
    }

    /** 自身纹理信息更新 */
    public void setOnlySelfTexture(int texId, int textureTarget) {
        if(!isOnlySelfTexture()) {
            MintLog.e(TAG, "setOnlySelfTexture, is not only self.");
            return;
        }
        // The cast holds because isOnlySelfTexture has checked the type of the single element.
        OnlySelfTextureDraw draw = (OnlySelfTextureDraw) drawList.get(0);
        draw.setTexture(texId, textureTarget);
    }

    public void releaseAll() {
        if(drawList == null) {
            return;
        }
        for(IDraw draw : drawList) {
            if(draw == null) {
                continue;
            }
            draw.release();
        }
    }

    @Override
    public String toString() {
        return TAG;
    }

}

/*
 * Holds one touch gesture's data: a scale factor with a changed flag, or a current and previous
 * position.
 */
package com.dallevex.nimo.demand.model;

/**
 * 手势触摸信息
 */
public class TouchInfo {
    public int pointerCount;
    //缩放相关
    public float scale;
    public boolean scaled;


    public float x;
    public float y;


    public float previousX;
    public float previousY;

    public TouchInfo(float scale) {
        this.scale = scale;
        // A scale of exactly 1.0f counts as unscaled; 1.01f sets scaled to true.
        this.scaled = scale != 1.0f;
    }

    public TouchInfo(float x, float y) {
        this.x = x;
        this.y = y;
    }

}

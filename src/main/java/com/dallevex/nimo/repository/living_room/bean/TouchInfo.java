/*
 * The two constructors cover the two gestures: one sets only scaleRatio for a zoom, the other only
 * the drag distances. rawX, rawY, isZoom, moveDirection and pointerCount keep their defaults until
 * callers set them.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 直播画面上的一次触摸：缩放时带缩放比例与缩放中心，拖动时带位移与方向
 */
public class TouchInfo {
    public float scaleRatio;
    public float rawX;
    public float rawY;
    public float distanceX;
    public float distanceY;
    public boolean isZoom;
    public int moveDirection;
    public int pointerCount;

    public TouchInfo(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public TouchInfo(float distanceX, float distanceY) {
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }
}

/*
 * Holds the three scroll values. They are set together through the full constructor or one at a
 * time through setters, and read back through getPagePosition and isUpScroll.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 秀场竖屏上下滑动切换房间的状态：页位置、是否换页、是否上滑
 */
public class LivingShowScrollBean {
    private int pagePosition;
    private boolean positionChange;
    private boolean upScroll;

    /**
     * Leaves pagePosition at 0 and both flags false until the setters run.
     */
    public LivingShowScrollBean() {
    }

    public LivingShowScrollBean(int pagePosition, boolean positionChange, boolean upScroll) {
        this.pagePosition = pagePosition;
        this.positionChange = positionChange;
        this.upScroll = upScroll;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setPositionChange(boolean positionChange) {
        this.positionChange = positionChange;
    }

    public boolean isUpScroll() {
        return upScroll;
    }

    public void setUpScroll(boolean upScroll) {
        this.upScroll = upScroll;
    }
}

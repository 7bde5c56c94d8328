/*
 * Holds a width and a height, both 0 until set, since only the default constructor exists.
 */
package com.dallevex.nimo.event;

public class H5WebSizeBean {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}

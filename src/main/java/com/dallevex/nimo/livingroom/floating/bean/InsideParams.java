package com.dallevex.nimo.livingroom.floating.bean;

import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;

/**
 * Position and size of the floating window when it floats inside the app's own screens (no
 * overlay permission): x and y from the top left of the activity's content.
 */
public class InsideParams implements IFloatParams {

    private int x;
    private int y;
    private int width;
    private int height;
    private int alpha = 255;

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void copyFrom(IFloatParams other) {
        if (other == null) {
            return;
        }
        x = other.getX();
        y = other.getY();
        width = other.getWidth();
        height = other.getHeight();
        alpha = other.getAlpha();
    }
}

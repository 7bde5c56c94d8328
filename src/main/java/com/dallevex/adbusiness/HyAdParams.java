package com.dallevex.adbusiness;

/**
 * Size of the view an ad was clicked in and the touch down / up points, in pixels; all 0 when
 * unknown. GDT click urls carry them.
 */
public class HyAdParams {

    public int width;
    public int height;
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    public static final class Builder {

        private Builder() {
        }

        public static HyAdParams build(int width, int height, int downX, int downY, int upX, int upY) {
            HyAdParams params = new HyAdParams();
            params.width = width;
            params.height = height;
            params.downX = downX;
            params.downY = downY;
            params.upX = upX;
            params.upY = upY;
            return params;
        }
    }
}

package com.dallevex.mint.common.draw.link;

/**
 * The latest software-decoded frame of a linked user: YUV420 planes in data at the given strides
 * and offsets, scaled to width x height from a source srcWidth wide; extraInfo is the frame's
 * layout text (see DrawUtil.parseCloudSeiInfos).
 */
public class LinkSoftData {
    public byte[] data;
    public int width;
    public int height;
    public int srcWidth;
    public int[] strides;
    public int[] offsets;
    public String extraInfo;

    public LinkSoftData(byte[] data, int width, int height, int srcWidth, int[] strides, int[] offsets, String extraInfo) {
        update(data, width, height, srcWidth, strides, offsets, extraInfo);
    }

    public void update(byte[] data, int width, int height, int srcWidth, int[] strides, int[] offsets, String extraInfo) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.srcWidth = srcWidth;
        this.strides = strides;
        this.offsets = offsets;
        this.extraInfo = extraInfo;
    }
}

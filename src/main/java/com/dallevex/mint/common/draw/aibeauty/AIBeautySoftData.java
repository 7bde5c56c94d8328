package com.dallevex.mint.common.draw.aibeauty;

/**
 * A beautified frame in memory: YUV420 planes in data, at the given strides and offsets.
 */
public class AIBeautySoftData {
    public int width;
    public int height;
    public int planeCount;
    public int[] strides;
    public int[] offsets;
    public byte[] data;

    public AIBeautySoftData(int width, int height, int planeCount, int[] strides, int[] offsets, byte[] data) {
        this.width = width;
        this.height = height;
        this.planeCount = planeCount;
        this.strides = strides;
        this.offsets = offsets;
        this.data = data;
    }
}

package com.dallevex.mint.common.draw.aibeauty;

/**
 * A beautified frame as a texture: src is the texture's size, dst the part of it that holds the
 * picture.
 */
public class AIBeautyHardData {
    public int textureId;
    public int srcWidth;
    public int srcHeight;
    public int dstWidth;
    public int dstHeight;

    public AIBeautyHardData(int textureId, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        this.textureId = textureId;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.dstWidth = dstWidth;
        this.dstHeight = dstHeight;
    }
}

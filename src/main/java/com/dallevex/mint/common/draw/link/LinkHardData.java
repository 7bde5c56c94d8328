package com.dallevex.mint.common.draw.link;

/**
 * The latest hardware-decoded frame of a linked user: the external (OES) texture glTextureId fed
 * by the decoder's SurfaceTexture, its size and rotation, and the frame's layout text.
 */
public class LinkHardData {
    public int surfaceTextureId;
    public int glTextureId;
    public int width;
    public int height;
    public int rotation;
    public String extraInfo;

    public LinkHardData(int surfaceTextureId, int glTextureId, int width, int height, int rotation, String extraInfo) {
        update(surfaceTextureId, glTextureId, width, height, rotation, extraInfo);
    }

    public void update(int surfaceTextureId, int glTextureId, int width, int height, int rotation, String extraInfo) {
        this.surfaceTextureId = surfaceTextureId;
        this.glTextureId = glTextureId;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.extraInfo = extraInfo;
    }
}

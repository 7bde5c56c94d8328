package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * Sent with the "video starts rendering" message (200/3/10002): when the first frame of a pull
 * was rendered, and the stream it belongs to.
 */
public class NiMoRenderStartBack {

    /**
     * When the first frame was rendered, in milliseconds.
     */
    public long renderStartTime;

    public NiMoVideoUri videoUri;
}

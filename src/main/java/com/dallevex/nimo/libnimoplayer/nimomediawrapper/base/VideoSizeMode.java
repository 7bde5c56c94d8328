package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * The shape of the video being played, from its width and height.
 */
public enum VideoSizeMode {
    VERTICAL,
    HORIZONTAL,
    OTHER
}

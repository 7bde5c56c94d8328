package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * How the offscreen surface draws the video on the display surface: whole video inside it, video
 * stretched to it, or video filling it with the overflow cut.
 */
public enum NiMoScaleMode {
    AspectFit,
    FillParent,
    ClipToBounds,
    // clips like ClipToBounds
    ClipToBounds2
}

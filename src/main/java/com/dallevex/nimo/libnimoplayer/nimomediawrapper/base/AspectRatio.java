package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * How a render view fits the video into its bounds.
 */
public enum AspectRatio {
    /** The whole video, letterboxed. */
    FIT_PARENT,
    /** Fills the view, cropping the video. */
    FILL_PARENT,
    /** Stretches the video to the view. */
    MATCH_PARENT
}

package com.dallevex.mint.common.capability;

/**
 * What the capture side collected for a frame; a {@code FrameData} carries it along. The code
 * reads no member of it yet.
 */
public class VideoCollect {
}

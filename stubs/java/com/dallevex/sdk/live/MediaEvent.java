// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network, renderers) can't run here. It lets the app's code run:
// the event types the engine reports about streams.
package com.dallevex.sdk.live;

public class MediaEvent {

    public static class HYStreamDelayStatics {
    }

    public static class HYStreamFrameTsInfo {
    }

    /** One SEI unit the decoder found in a video frame: its type and its bytes. */
    public static class OneVideoSei {
        public int type;
        public byte[] sei;
    }
}

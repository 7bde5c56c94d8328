// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network, renderers) can't run here. It lets the app's code run:
// the settings of a publisher.
package com.dallevex.sdk.newapi.Rtc;

public class HYPublisherConfig {

    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}

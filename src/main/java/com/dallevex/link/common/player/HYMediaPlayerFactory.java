/*
 * Creates the hardware-decode player when hardDecode is true, otherwise the software one, then
 * applies the subscription, enabled and stream-name settings to either.
 */
package com.dallevex.link.common.player;

public class HYMediaPlayerFactory {

    public static BaseHYMediaPlayer createPlayer(boolean hardDecode, boolean videoSubscribed, boolean enabled, String streamName) {
        BaseHYMediaPlayer result;
        if (hardDecode) {
            result = new HYMediaHardDecodePlayer();
        } else {
            result = new HYMediaSoftDecodePlayer();
        }
        result.setVideoSubscribed(videoSubscribed);
        result.setEnabled(enabled);
        result.setStreamName(streamName);
        return result;
    }
}

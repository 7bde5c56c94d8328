/*
 * Lets a component expose its current audio capture and push rates, bitrate, sample rate and
 * channel count.
 */
package com.dallevex.mint.common.apm.data;

public interface IAudioStatisticsProvider {

    int getAudioCaptureFps();

    int getAudioPushFps();

    int getAudioBitrate();

    int getAudioSampleRate();

    int getAudioChannelCount();
}

/*
 * Holds audio encoding settings for a cloud-mix output: sample rate, codec name and channel count.
 * Values are stored as given; unset numbers are 0 and codec is null.
 */
package com.dallevex.wrapper.cloudmix;

public class AudioBean {

    private int sampleRate;
    private String codec;
    private int channels;

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }
}

/*
 * Pairs one audio and one video encoding setting for an output stream; either is null until set.
 */
package com.dallevex.wrapper.cloudmix;

public class CodecBean {

    private AudioBean audio;
    private VideoBean video;

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}

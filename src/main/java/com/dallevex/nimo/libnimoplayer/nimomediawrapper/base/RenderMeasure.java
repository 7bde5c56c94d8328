package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * The video's size, sample aspect, rotation and the aspect ratio that a render view lays the
 * video out by.
 */
public class RenderMeasure {

    private int videoWidth;
    private int videoHeight;
    private int sampleWidth;
    private int sampleHeight;
    private int videoRotation;
    private AspectRatio aspectRatio = AspectRatio.FIT_PARENT;

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoSampleSize(int sampleWidth, int sampleHeight) {
        this.sampleWidth = sampleWidth;
        this.sampleHeight = sampleHeight;
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}

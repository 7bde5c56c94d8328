/*
 * Plain holder of four flags, all false until set: hardware or software decoding, and whether
 * audio and video are recorded.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * The decode way asked for when a player is created, and what it records.
 */
public class NiMoDecodeWay {
    /**
     * hardware and software are separate fields; nothing here keeps them exclusive, so both or
     * neither may be true.
     */
    private boolean hardware;
    private boolean software;
    private boolean recordAudio;
    private boolean recordVideo;

    public boolean isHardware() {
        return hardware;
    }

    public void setHardware(boolean hardware) {
        this.hardware = hardware;
    }

    public boolean isSoftware() {
        return software;
    }

    public void setSoftware(boolean software) {
        this.software = software;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public boolean isRecordVideo() {
        return recordVideo;
    }

    public void setRecordVideo(boolean recordVideo) {
        this.recordVideo = recordVideo;
    }
}

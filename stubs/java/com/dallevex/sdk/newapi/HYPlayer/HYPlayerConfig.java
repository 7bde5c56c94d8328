// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// a VOD player's recorder settings.
package com.dallevex.sdk.newapi.HYPlayer;

public class HYPlayerConfig {
    private String recorderCacheDir;
    private int maxRecordSeconds;

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public void setMaxRecordSeconds(int maxRecordSeconds) {
        this.maxRecordSeconds = maxRecordSeconds;
    }

    String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    int getMaxRecordSeconds() {
        return maxRecordSeconds;
    }
}

package com.dallevex.nimo.event;

/**
 * Progress of a dynamic feature's install: the feature, its state (1 pending, 2 downloading with
 * progress, 5 installed, ...) and the download progress (the share of the bytes downloaded, 0 to 1).
 */
public class FeatureInstallStateEvent {
    public String featureName;
    public int state;
    public float progress;
}

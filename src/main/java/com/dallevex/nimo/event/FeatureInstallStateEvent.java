package com.dallevex.nimo.event;

/**
 * Progress of a dynamic feature's install: the feature, its state (1 pending, 2 downloading with
 * progress, 5 installed, ...) and the download progress in percent.
 */
public class FeatureInstallStateEvent {
    public String featureName;
    public int state;
    public int progress;
}

package com.dallevex.mtp.api;

/**
 * The app's version as its package states it.
 */
public interface AppInfoApi {

    /**
     * The version name ("1.2.3", maybe with a "-suffix").
     */
    String getVersion();

    /**
     * The build number (the version code).
     */
    long getBuildNumber();
}
